package com.obtetor.chatui.widget.view;

/**
 * Listener its screens hand to a LoadingDialog2. It declares no callback: the dialog only keeps it.
 */
public interface AssessListener {
}
