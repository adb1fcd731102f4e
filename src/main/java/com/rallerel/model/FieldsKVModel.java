/*
 * Parcelable pair of a field id and a field name. writeToParcel writes fieldId and then fieldName,
 * and the Parcel constructor reads them back in that same order, so both must change together.
 * CREATOR is what Android uses to rebuild single instances and arrays.
 */
package com.rallerel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FieldsKVModel implements Parcelable {

    public String fieldId;
    public String fieldName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fieldId);
        dest.writeString(this.fieldName);
    }

    public FieldsKVModel() {
    }

    protected FieldsKVModel(Parcel in) {
        this.fieldId = in.readString();
        this.fieldName = in.readString();
    }

    public static final Parcelable.Creator<FieldsKVModel> CREATOR = new Parcelable.Creator<FieldsKVModel>() {
        @Override
        public FieldsKVModel createFromParcel(Parcel source) {
            return new FieldsKVModel(source);
        }

        @Override
        public FieldsKVModel[] newArray(int size) {
            return new FieldsKVModel[size];
        }
    };
}
