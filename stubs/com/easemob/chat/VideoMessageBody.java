// Stand-in for the chat SDK (not served): a video message's content, with its thumbnail.
package com.easemob.chat;

import java.io.File;

public class VideoMessageBody extends FileMessageBody {
    private final String localThumb;
    private final int length;
    private final long fileSize;

    public VideoMessageBody(File video, String localThumb, int length, long fileSize) {
        super(video);
        this.localThumb = localThumb;
        this.length = length;
        this.fileSize = fileSize;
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

    public long getVideoFileLength() {
        return fileSize;
    }
}
