// Stand-in for the chat SDK (not served): a video message's content, with its thumbnail.
package com.easemob.chat;

import java.io.File;

public class VideoMessageBody extends FileMessageBody {
    private final String localThumb;
    private final int length;

    public VideoMessageBody(File video, String localThumb, int length) {
        super(video);
        this.localThumb = localThumb;
        this.length = length;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public String getThumbnailUrl() {
        return localThumb == null ? null : new File(localThumb).toURI().toString();
    }

    public int getLength() {
        return length;
    }
}
