/*
 * Holds the fields of one lesson and carries them across a Parcel: writeToParcel writes the eight
 * strings and then duration, and the Parcel constructor reads them back in that same order, which
 * CREATOR uses to rebuild the object. duration is the only field that can change after
 * construction.
 */
package com.rallerel.plugin.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One lesson of a course as the player knows it. duration is in ms and stays 0 until the
 * player has measured it.
 */
public class Song implements Parcelable {

    private String id;
    private String chapterName;
    private String columnId;
    private String audioUrl;
    private String videoUrl;
    private String intro;
    /**
     * URL of the lesson's text page.
     */
    private String content;
    private String imageUrl;
    /**
     * Not a constructor argument; set later with setDuration and carried through the Parcel.
     */
    private int duration;

    public Song(String id, String chapterName, String columnId, String audioUrl, String videoUrl,
                String intro, String content, String imageUrl) {
        this.id = id;
        this.chapterName = chapterName;
        this.columnId = columnId;
        this.audioUrl = audioUrl;
        this.videoUrl = videoUrl;
        this.intro = intro;
        this.content = content;
        this.imageUrl = imageUrl;
    }

    /**
     * Reads in the order writeToParcel writes; adding or moving a field in one without the other
     * shifts every following value into the wrong field.
     */
    protected Song(Parcel in) {
        id = in.readString();
        chapterName = in.readString();
        columnId = in.readString();
        audioUrl = in.readString();
        videoUrl = in.readString();
        intro = in.readString();
        content = in.readString();
        imageUrl = in.readString();
        duration = in.readInt();
    }

    /**
     * Android uses this to rebuild Songs from a Parcel, and newArray to make arrays of them.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getIntro() {
        return intro;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel's writeString and readString accept null, so any of these fields may be null and
        // still come back as null.
        dest.writeString(id);
        dest.writeString(chapterName);
        dest.writeString(columnId);
        dest.writeString(audioUrl);
        dest.writeString(videoUrl);
        dest.writeString(intro);
        dest.writeString(content);
        dest.writeString(imageUrl);
        dest.writeInt(duration);
    }
}
