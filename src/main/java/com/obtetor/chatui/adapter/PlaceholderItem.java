/*
 * Empty class with no fields or methods.
 */
package com.obtetor.chatui.adapter;

class PlaceholderItem {
}
