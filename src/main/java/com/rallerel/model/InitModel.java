/*
 * Plain data holder read as one object: download and document links, hot cities, complaint reason
 * lists, several FieldModel lists and positions. Two nested types sit inside. PositionsBean is a
 * plain record. AllCityBean can act as a typed row in a multi-type list adapter and can be passed
 * between Android components through a Parcel.
 */
package com.rallerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class InitModel {


    public String downOrgCertAply;
    public String downOrgCertAtreaty;
    public String downZyUrl;
    public List<AllCityBean> hotCity;
    public List<String> complaint;
    public List<FieldModel> allField;
    public List<FieldModel> groupField;
    public List<FieldModel> topicField;
    public List<FieldModel> hotFields;
    public List<String> userComlaint;
    public List<String> groupComlaint;

    public String zyOrgCertVerrify;
    public String zyOrgCertAtreaty;
    public String orgCertApplyHtml;

    public List<PositionsBean> positions;

    public String userExample;
    public String hyUrl;
    public String useappdocurl;//用户知识产权
    public String policydocurl;//知识产权保护政策


    public static class PositionsBean {
        /**
         * id : 1
         * parentId : null
         * name : 党委书记
         * synopsis : 是否有简述：是
         */

        public long id;
        public String parentId;
        public String name;
        public String synopsis;
    }


    /**
     * City entry whose Parcel round trip covers every field declared here, including pinyin and
     * itemType.
     */
    public static class AllCityBean implements MultiItemEntity,Parcelable {
        /**
         * id : 1
         * adcode : 330000
         * name : 全国
         * lat : -1.0
         * lng : -1.0
         * parentadcode : 0
         * citycode : null
         */

        public int id;
        public String adcode;
        public String name;
        public double lat;
        public double lng;
        public String parentadcode;
        public String citycode;
        public String pinyin;
        public int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes fields in a fixed order that the Parcel constructor reads back one to one.
            // Note that pinyin goes last, after itemType, not in declaration order. Moving a write
            // without moving its read shifts every later value.
            dest.writeInt(this.id);
            dest.writeString(this.adcode);
            dest.writeString(this.name);
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lng);
            dest.writeString(this.parentadcode);
            dest.writeString(this.citycode);
            dest.writeInt(this.itemType);
            dest.writeString(this.pinyin);
        }

        public AllCityBean() {
        }

        protected AllCityBean(Parcel in) {
            // Reads in exactly the order writeToParcel writes.
            this.id = in.readInt();
            this.adcode = in.readString();
            this.name = in.readString();
            this.lat = in.readDouble();
            this.lng = in.readDouble();
            this.parentadcode = in.readString();
            this.citycode = in.readString();
            this.itemType = in.readInt();
            this.pinyin = in.readString();
        }

        /**
         * Android finds this static field by name to rebuild instances; newArray only allocates an
         * array of nulls.
         */
        public static final Parcelable.Creator<AllCityBean> CREATOR = new Parcelable.Creator<AllCityBean>() {
            @Override
            public AllCityBean createFromParcel(Parcel source) {
                return new AllCityBean(source);
            }

            @Override
            public AllCityBean[] newArray(int size) {
                return new AllCityBean[size];
            }
        };
    }
}
