/*
 * Parcelable holder of a list of image paths, passed back as an Intent extra.
 */
package market.sr.com.mylibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Result of the picker and beautify screens, returned under the "extra_result_media" extra: the
 * image paths.
 */
public class BLResultParam implements Parcelable {

    private List<String> imageList;

    public BLResultParam(List<String> imageList) {
        this.imageList = imageList;
    }

    protected BLResultParam(Parcel in) {
        // Reads the single list in the form writeToParcel wrote it; any field added later must be
        // written and read in the same order.
        imageList = in.createStringArrayList();
    }

    public List<String> getImageList() {
        return imageList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(imageList);
    }

    @Override
    public int describeContents() {
        // 0 means the content holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this to rebuild the object from the result Intent.
     */
    public static final Creator<BLResultParam> CREATOR = new Creator<BLResultParam>() {
        @Override
        public BLResultParam createFromParcel(Parcel in) {
            return new BLResultParam(in);
        }

        @Override
        public BLResultParam[] newArray(int size) {
            return new BLResultParam[size];
        }
    };
}
