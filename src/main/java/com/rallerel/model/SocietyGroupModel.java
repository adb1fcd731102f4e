/*
 * Group record with descriptive strings, MemberModel creator, updater and owner, and FieldsKVModel
 * and MemberModel lists. It can be passed between Android components through a Parcel.
 * writeToParcel and the Parcel constructor must walk the same fields in the same order, because a
 * Parcel stores values by position, not by name. Only the fields written there survive the round
 * trip: groupNoticeUrl is not written, nor anything held by BaseTypeModel, so those come back at
 * their defaults.
 */
package com.rallerel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SocietyGroupModel extends BaseTypeModel implements Parcelable {


    /**
     * groupId : fff
     * groupName : fff
     * groupDes : 宇宙纵横第一群
     * address : 广东省深圳市  罗湖区
     * cityId : 110000
     * announcement : dfdfd
     * createDate : 2018-12-26 18:48:22
     * updateDate : 2018-12-26 18:48:32
     * groupCode : 93872029103823268752696
     * maxusers : 200
     * publics : true
     * members_only : false
     * allowinvites : false
     * fieldList : [{"createDate":"2018-12-26 18:48:22","dataId":"fff","dataIndex":0,"fieldId":"18331e7f59bf4f06a2fa90c945bf3d4a","fieldName":"挖很大，二次废","id":"1","ownerType":1},{"createDate":"2018-12-26 18:48:22","dataId":"fff","dataIndex":0,"fieldId":"65383e685ac24d4a9b21ecb78488b98a","fieldName":"完全，温热1","id":"2","ownerType":1}]
     * memberNumber : 2
     * joinGroup : false
     */

    public String groupNoticeUrl;
    public String groupId;
    public String groupName;
    public String groupHeadUrl;
    public String coverUrl;
    public String groupDes;
    public String address;
    public String cityId;
    public String announcement;
    public String createDate;
    public MemberModel createUser;
    public String updateDate;
    public MemberModel updateUser;
    public String groupCode;
    public int maxusers;
    public boolean publics;
    public boolean members_only;
    public boolean allowinvites;
    public MemberModel owner;
    public int memberNumber;
    public boolean joinGroup;
    public String userInGroupName;
    public int status;
    public List<FieldsKVModel> fieldList;
    public List<MemberModel> memberList;
    public List<MemberModel> adminGroupList;

    /**
     * Builds an empty group; every field stays at its default until set.
     */
    public SocietyGroupModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract for the constructor below. Note that status comes right
        // after groupCode and before maxusers, not in declaration order.
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.groupHeadUrl);
        dest.writeString(this.coverUrl);
        dest.writeString(this.groupDes);
        dest.writeString(this.address);
        dest.writeString(this.cityId);
        dest.writeString(this.announcement);
        dest.writeString(this.createDate);
        // writeParcelable accepts null, so a missing createUser, updateUser or owner comes back
        // null.
        dest.writeParcelable(this.createUser, flags);
        dest.writeString(this.updateDate);
        dest.writeParcelable(this.updateUser, flags);
        dest.writeString(this.groupCode);
        dest.writeInt(this.status);
        dest.writeInt(this.maxusers);
        // Booleans travel as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.publics ? (byte) 1 : (byte) 0);
        dest.writeByte(this.members_only ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowinvites ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.owner, flags);
        // writeTypedList writes -1 for a null list, which createTypedArrayList turns back into
        // null; an empty list stays empty.
        dest.writeTypedList(this.fieldList);
        dest.writeTypedList(this.memberList);
        dest.writeTypedList(this.adminGroupList);
        dest.writeInt(this.memberNumber);
        dest.writeByte(this.joinGroup ? (byte) 1 : (byte) 0);
        dest.writeString(this.userInGroupName);
    }

    protected SocietyGroupModel(Parcel in) {
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.groupHeadUrl = in.readString();
        this.coverUrl = in.readString();
        this.groupDes = in.readString();
        this.address = in.readString();
        this.cityId = in.readString();
        this.announcement = in.readString();
        this.createDate = in.readString();
        // Uses MemberModel's class loader so the nested parcelable can be found when
        // unmarshalling.
        this.createUser = in.readParcelable(MemberModel.class.getClassLoader());
        this.updateDate = in.readString();
        this.updateUser = in.readParcelable(MemberModel.class.getClassLoader());
        this.groupCode = in.readString();
        this.status = in.readInt();
        this.maxusers = in.readInt();
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.publics = in.readByte() != 0;
        this.members_only = in.readByte() != 0;
        this.allowinvites = in.readByte() != 0;
        this.owner = in.readParcelable(MemberModel.class.getClassLoader());
        // Each list is rebuilt through the element type's own CREATOR, so FieldsKVModel and
        // MemberModel must keep theirs in step with their own write order.
        this.fieldList = in.createTypedArrayList(FieldsKVModel.CREATOR);
        this.memberList = in.createTypedArrayList(MemberModel.CREATOR);
        this.adminGroupList = in.createTypedArrayList(MemberModel.CREATOR);
        this.memberNumber = in.readInt();
        this.joinGroup = in.readByte() != 0;
        this.userInGroupName = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild groups; newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<SocietyGroupModel> CREATOR = new Parcelable.Creator<SocietyGroupModel>() {
        @Override
        public SocietyGroupModel createFromParcel(Parcel source) {
            return new SocietyGroupModel(source);
        }

        @Override
        public SocietyGroupModel[] newArray(int size) {
            return new SocietyGroupModel[size];
        }
    };
}
