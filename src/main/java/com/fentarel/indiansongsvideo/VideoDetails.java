/*
 * Holds one video's id, title, description, thumbnail address and position, and flattens these
 * into a Parcel and back so that a whole list of them can travel inside an intent. A Parcel stores
 * values with no field names, so writeToParcel and the private Parcel constructor must handle the
 * same five fields in the same order.
 */
package com.fentarel.indiansongsvideo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of a category list. Parcelable, since MyAppMainPage hands the whole list to MyYTPlayer
 * in the intent under "arr".
 */
public class VideoDetails implements Parcelable {

    private String videoId;
    private String title;
    private String description;
    private String thumbnailUrl;
    private int position;

    public VideoDetails() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, then the int. A new field
     * must be added at the same place in both, or every later value is read into the wrong field.
     */
    private VideoDetails(Parcel in) {
        videoId = in.readString();
        title = in.readString();
        description = in.readString();
        thumbnailUrl = in.readString();
        position = in.readInt();
    }

    /**
     * Android looks up this static field, which must be named CREATOR, to rebuild each entry when
     * an intent carrying them is read back.
     */
    public static final Creator<VideoDetails> CREATOR = new Creator<VideoDetails>() {
        @Override
        public VideoDetails createFromParcel(Parcel in) {
            return new VideoDetails(in);
        }

        @Override
        public VideoDetails[] newArray(int size) {
            return new VideoDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(thumbnailUrl);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
