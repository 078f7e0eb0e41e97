package com.obtetor.chatui.adapter;

/**
 * Package-private class with no members and no behaviour.
 * Declares no members and carries no state or behaviour.
 */
class Placeholder {
}
