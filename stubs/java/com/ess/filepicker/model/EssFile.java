// Stand-in for FilePicker (not served): only the members this app calls.
package com.ess.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * Stand-in for FilePicker (com.ess.filepicker, not served): one picked file, given by its path (or url). Its kind is
 * told from the extension.
 */
public class EssFile implements Parcelable {

    private final String path;

    public EssFile(String path) {
        this.path = path;
    }

    public String getAbsolutePath() {
        return path;
    }

    public boolean isImage() {
        return extension().matches("jpg|jpeg|png|gif|webp|bmp");
    }

    public boolean isVideo() {
        return extension().matches("mp4|3gp|mkv|webm|mov|avi");
    }

    private String extension() {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<EssFile> CREATOR = new Creator<EssFile>() {
        @Override
        public EssFile createFromParcel(Parcel source) {
            return new EssFile(source.readString());
        }

        @Override
        public EssFile[] newArray(int size) {
            return new EssFile[size];
        }
    };
}
