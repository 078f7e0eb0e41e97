package com.obtetor.chatui.utils.upload;

import java.util.Map;

/**
 * Hears an ImageUploader: onUploaded with every image sent, onUploadFailed when one could not be
 * sent (the map then holds the local paths), onError with the path of a file that is not there.
 */
public interface ImageLoadListener {
    void onError(String filePath);

    void onUploadFailed(Map map);

    void onUploaded(Map map);
}
