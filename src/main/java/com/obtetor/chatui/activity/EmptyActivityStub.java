/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obtetor.chatui.activity;

class EmptyActivityStub {
}
