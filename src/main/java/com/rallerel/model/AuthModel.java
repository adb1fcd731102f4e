package com.rallerel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Profile returned by a third-party sign-in: platform user id, nick name, gender and avatar url.
 * Parcelable, as BindPhoneActivity receives it as an intent extra.
 */
public class AuthModel implements Parcelable {

    public String uid;
    public String name;
    public String gender;
    public String iconurl;

    public AuthModel() {
    }

    protected AuthModel(Parcel in) {
        uid = in.readString();
        name = in.readString();
        gender = in.readString();
        iconurl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(iconurl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthModel> CREATOR = new Creator<AuthModel>() {
        @Override
        public AuthModel createFromParcel(Parcel in) {
            return new AuthModel(in);
        }

        @Override
        public AuthModel[] newArray(int size) {
            return new AuthModel[size];
        }
    };
}
