package com.obtetor.chatui.adapter;

/**
 * Declares no members and carries no state or behaviour.
 */
class Placeholder {
}
