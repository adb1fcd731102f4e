package com.rallerel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group member. deletable 1 marks a member the current user may remove. Parcelable because it
 * travels inside SocietyGroupModel.
 */
public class MemberModel implements Parcelable {

    public String userid;
    public String headUrl;
    public String showUserName;
    public int deletable;

    public MemberModel() {
    }

    protected MemberModel(Parcel in) {
        this.userid = in.readString();
        this.headUrl = in.readString();
        this.showUserName = in.readString();
        this.deletable = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.userid);
        dest.writeString(this.headUrl);
        dest.writeString(this.showUserName);
        dest.writeInt(this.deletable);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MemberModel> CREATOR = new Creator<MemberModel>() {
        @Override
        public MemberModel createFromParcel(Parcel source) {
            return new MemberModel(source);
        }

        @Override
        public MemberModel[] newArray(int size) {
            return new MemberModel[size];
        }
    };
}
