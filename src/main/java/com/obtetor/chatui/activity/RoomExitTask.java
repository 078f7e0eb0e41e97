package com.obtetor.chatui.activity;

/**
 * What ExitRoomFailureToast reads of a room exit: the details screen whose progressDialog it
 * dismisses. ChatRoomDetailsActivity offers no exit, so nothing leaves a room from here.
 */
class RoomExitTask {
    ChatRoomDetailsActivity activity;
}
