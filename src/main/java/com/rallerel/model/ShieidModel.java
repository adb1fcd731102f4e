package com.rallerel.model;

import java.util.List;

public class ShieidModel {


    /**
     * id : d04227aa4da7470e895002ed9aee5591
     * effect : 0
     * effectLevel : null
     * fullName : null
     * coverUrl : null
     * thirdId : null
     * thirdName : null
     * mobile : null
     * fields : []
     * users : []
     * sex : 0
     * percentage : null
     * sign : null
     * fansNum : 0
     * likeNum : 0
     * attentionNum : 0
     * creationNum : 0
     * fieldsId : null
     * districtCountyId : 511703
     * politicalStatus : null
     * age : null
     * authStatus : 0
     * status : 0
     * followStatus : 0
     * unFollowMsg : false
     * workArea : 大力
     * jobTitleId : 0
     * badgeUrl : null
     * badgeId : 0
     * userId : 0
     * visitorNum : 0
     * authType : 0
     * isIdentityAuth : 0
     * isApplyAuth : 0
     * isAttention : 0
     * perfect : false
     * isCreateGroup : 0
     * userType : 0
     */

    public String id;
    public int effect;
    /**
     * These are Object because the sample only shows them as null, so their real type is not fixed
     * here.
     */
    public Object effectLevel;
    public Object fullName;
    public String nickName;
    public String headUrl;
    public Object coverUrl;
    public Object thirdId;
    public Object thirdName;
    public String imPassword;
    public String mobile;
    public String organization;
    public String jobTitle;
    public Object percentage;
    public String sign;
    public int fansNum;
    public int likeNum;
    public int attentionNum;
    public int creationNum;
    public Object fieldsId;
    public int districtCountyId;
    public Object age;
    public int authStatus;
    public int status;
    public String workArea;
    /**
     * A long, matching UserModel.jobTitleId.
     */
    public long jobTitleId;
    public Object badgeUrl;
    public int badgeId;
    public int visitorNum;
    public int authType;
    public int isIdentityAuth;
    public String showUserName;
    public int isApplyAuth;
    public int isAttention;
    public boolean perfect;
    public int isCreateGroup;
    public int userType;
    public long userId;
    /**
     * The element type is unspecified, and the sample shows an empty array.
     */
    public List<?> fields;
    public int followStatus;
    public boolean unFollowMsg;
    /**
     * The sample sends null. As an int this field keeps 0.
     */
    public int politicalStatus;
    public int sex;
    /**
     * Not present in the sample payload.
     */
    public String shieldId;
}
