/*
 * An empty package-private class with no members.
 */
package com.obtetor.chatui.adapter;

class Placeholder {
}
