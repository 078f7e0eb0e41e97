package com.obtetor.chatui.activity;

/**
 * The type of BaiduMapActivity's clickListener field, which the screen never fills.
 */
class MapClickListener {
}
