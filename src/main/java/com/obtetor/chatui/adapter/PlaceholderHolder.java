/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obtetor.chatui.adapter;

class PlaceholderHolder {

}//  占位符
