package com.rallerel.model;

import java.util.List;

/**
 * User profile built on BaseTypeModel, so it carries an item type for multi-type lists.
 */
public class UserModel extends BaseTypeModel {


    /**
     * id : 0S0bb_qb0
     * effect : 0
     * effectLevel : 92
     * thirdId : 0S0bb_qb0
     * thirdName : system
     * jobTitle : 记者
     * fields : [{"fieldId":"3818d6b38b7347baa3fe62bb4ea20efd","fieldName":"娱乐圈 "}]
     * sex : 0
     * percentage : 100
     * sign : 股票卖掉发了
     * fansNum : 0
     * likeNum : 0
     * attentionNum : 0
     * creationNum : 0
     * fieldsId : null
     * districtCountyId : 330382
     * politicalStatus : 2
     * age : 29
     * authStatus : 4
     * followStatus : 0
     * unFollowMsg :
     * workArea : 粤西途中
     * jobTitleId : 13
     * badgeId : 1
     * visitorNum : 0
     * authType : null
     */

    public String id;
    public String headUrl;
    public String showUserName;
    public String coverUrl;
    public String fullName;
    public String jobTitle;
    public String nickName;
    public String organization;
    public int authStatus;
    /**
     * Text, although the sample sends a number.
     */
    public String effectLevel;
    public int attentionNum;
    public int fansNum;
    public String sign;
    public String thirdName;
    public int districtCountyId;
    public String workArea;
    public int age;
    public int sex;
    public String mobile;
    public int likeNum;
    public boolean perfect;
    public int politicalStatus;
    public List<IdNameModel> fields;
    public int effect;
    /**
     * Text, although the sample sends 100.
     */
    public String percentage;
    public String imPassword;
    public int followStatus;
    /**
     * A numeric id, separate from the text id.
     */
    public long userId;
    /**
     * A boolean, while the sample shows an empty value.
     */
    public boolean unFollowMsg;
    public String fieldsId;
    public long jobTitleId;
    public int creationNum;
    /**
     * Text, and the sample shows null.
     */
    public String authType;
    public String badgeUrl;
    public int status;
    public int visitorNum;
    public int isIdentityAuth;
}
