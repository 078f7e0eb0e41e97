// Stand-in for the chat SDK (not served): content kept in a file. Sending "uploads" the file by
// giving it a remote URL that points at the sender's copy; fetching copies it from that URL.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public abstract class FileMessageBody extends MessageBody implements Parcelable, Cloneable {
    String fileName;
    String localUrl;
    String remoteUrl;

    FileMessageBody(File file) {
        if (file != null) {
            fileName = file.getName();
            localUrl = file.getAbsolutePath();
        }
    }

    FileMessageBody(Parcel in) {
        fileName = in.readString();
        localUrl = in.readString();
        remoteUrl = in.readString();
    }

    /** The receiver's own body: the same remote file, fetched to received/ in its files directory. */
    FileMessageBody copyForReceiver() {
        try {
            FileMessageBody copy = (FileMessageBody) clone();
            copy.localUrl = new File(EMChat.getInstance().getAppContext().getFilesDir(), "received/" + fileName).getPath();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getSecret() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(fileName);
        out.writeString(localUrl);
        out.writeString(remoteUrl);
    }
}
