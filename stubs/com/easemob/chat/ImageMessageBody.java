// Stand-in for the chat SDK (not served): an image message's content.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {
    public ImageMessageBody(File image) {
        super(image);
    }
}
