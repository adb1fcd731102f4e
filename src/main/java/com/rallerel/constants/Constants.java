/*
 * Holds the app's shared constants: string keys used to pass values between parts of the app, and
 * integer or string codes that tag chat, publishing, news, share, comment, dialog and request
 * types. Every field is a public static final primitive or String, so each is a compile-time
 * constant copied into the classes that read it, and changing a value means recompiling those
 * callers. Several code groups reuse the same numbers, so a value only has meaning inside the
 * group it is compared against.
 */
package com.rallerel.constants;

/**
 * Only public static final fields, read by name.
 */
public class Constants {

    /**
     * A fixed remote audio address; anything that plays it needs network access.
     */
    public static final String MP3_URL_TEST = "http://sf-sycdn.kuwo.cn/resource/n2/35/9/186415334.mp3";
    public static final String USER_INVALID = "用户登录失效，请重新登录"; //用户失效
    public static final String LOGIN_FAIL = "登录失败";
    public static final String HEAD_ICON = "head_icon";
    public static final String HEAD_ICON_GROUP = "head_icon_group";
    public static final String NICK_NAME = "nick_name";
    public static final String NICK_NAME_GROUP = "nick_name_group";
    public static final String FOCUS_STATUS = "focus_status";
    public static final String FOCUS_STATUS2 = "focus_status2";
    /**
     * These three stand in for member entries but use the negative strings -1, -2 and -3, so they
     * must never equal a real id they are compared with.
     */
    public static final String MEMBER_ADD="-1";
    public static final String MEMBER_REMOVE="-2";
    public static final String MEMBER_MORE="-3";
    public static final String IN_GROUP_MY_NAME="in_group_my_name";
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    /**
     * These keys are matched by exact text, so renaming one stops it from reaching values written
     * under the old string.
     */
    public static final String CONVERSATION_EXT_PINGBI = "pingbi";
    public static final String CONVERSATION_EXT_STICK_TOP = "stickTop";
    public static final String CONVERSATION_EXT_CHAT_EMPTY = "chatEmpty";
    public static final String CHATID = "chatId";
    public static final String EMPTY_CHAT_TYPE = "empty_chat_type";

    //清空聊天记录的方式 1.屏蔽  2.解除屏蔽  3.单纯清空聊天记录  4.删除好友或者退群
    public static final int EMPTY_CHAT_TYPE_PINGBI = 1;
    public static final int EMPTY_CHAT_TYPE_PINGBI_CANCEL = 2;
    public static final int EMPTY_CHAT_TYPE_NONE = 3;
    public static final int EMPTY_CHAT_TYPE_DELETE = 4;

    //CHAT除了本地类型外自定义的几种类型
    public static final int CONVERSATION_TYPE_GROUP_NOTIFICATION = 101;
    public static final int CONVERSATION_TYPE_UNFOCUS_NOTIFICATION = 102;

    //会话类型
    public static final int CHATTYPE_SINGLE = 1;//会话类型 1为个人聊天
    public static final int CHATTYPE_GROUP = 2;//会话类型 2为群组聊天


    /**
     * Measured in seconds, so 60 is one minute; code working in milliseconds must scale it (60 *
     * 1000 = 60000).
     */
    public static final int CHAT_MAX_RECORD_SECOND = 60;

    //popwindow的分栏标志
    public static final String POP_FIELDS_GROUP_ARRAY = "pop_fields_group_array";
    public static final String POP_FIELDS_HOT_ARRAY = "pop_fields_hot_array";
    public static final String POP_FIELDS_TOPIC_ARRAY = "pop_fields_topic_array";
    public static final int POP_FIELDS_HOT = 1;
    public static final int POP_FIELDS_TOPIC = 2;
    public static final int POP_FIELDS_GROUP = 3;

    public static final int PASSWORD_TYPE_UPDATE = 1;//密码 1修改
    public static final int PASSWORD_TYPE_SETTING = 2;//密码 2设置

    /**
     * The 1011 to 1013 range keeps these clear of REQUEST_CODE_1 to REQUEST_CODE_6.
     */
    public static final int SELECT_TYPE_DOMAIN = 1011;
    public static final int SELECT_TYPE_JOB = 1012;
    public static final int SELECT_TYPE_CITY = 1013;

    public static final int SMS_CODE_TYPE_BIND = 1;//验证码 1绑定手机
    public static final int SMS_CODE_TYPE_LOGIN = 2;//验证码 2登录
    public static final int SMS_CODE_TYPE_UPDATE = 3;//验证码 3修改手机号

    /**
     * Keys for the name, title, link and image of one shared item; a reader must use the same four
     * strings.
     */
    public static final String SHARE_NAME = "share_name";
    public static final String SHARE_TITLE = "share_title";
    public static final String SHARE_URL = "share_url";
    public static final String SHARE_IMAGE = "share_image";

    //上传动态的类型 1正影问题  2图片  3视频  4文章
    public static final int PUBLISH_TYPE_ZHENGYING = 1;
    public static final int PUBLISH_TYPE_PICTURE = 2;
    public static final int PUBLISH_TYPE_VIDEO = 3;
    public static final int PUBLISH_TYPE_ARTICLE = 4;
    public static final int PUBLISH_TYPE_TOPIC = 5;
    public static final int PUBLISH_TYPE_SOCIET_GROUP = 6;

    //动态里面的 1图文  2视频 3文章 4话题
    public static final int NEWS_TYPE_PICTURE = 1;
    public static final int NEWS_TYPE_VIDEO = 2;
    public static final int NEWS_TYPE_ARTICLE = 3;
    public static final int NEWS_TYPE_TOPIC = 4;
    public static final int NEWS_TYPE_TOPIC_ANSWER = 5;
    public static final int NEWS_TYPE_TOPIC_ANSWER_TRANSPOND = 6;
    public static final int NEWS_TYPE_TOPIC_ANSWER_TRANSPOND_ZF = 7;
    /**
     * The search item codes reuse 5 to 7, the same values as the three answer codes above, so a
     * value means one or the other only within its own list.
     */
    public static final int NEWS_TYPE_SEARCH_USER = 5;
    public static final int NEWS_TYPE_SEARCH_GROUP = 6;
    public static final int NEWS_TYPE_SEARCH_FIELD = 7;
    public static final int NEWS_TYPE_SEARCH_MORE = 8;

    /**
     * Comment types start at 4, so they do not line up with the news or publish codes of the same
     * kinds.
     */
    public static final int COMMENT_TYPE_NEWS = 4;//评论类型    4是动态评论
    public static final int COMMENT_TYPE_COURSE = 5;//评论类型    5是课程
    public static final int COMMENT_TYPE_COMMENT = 6;//评论类型    6是评论删除

    //分享的类型 类型 1微信  2微信朋友圈  3QQ 5微博 6复制链接
    public static final int SHARE_TYPE_WECHAT = 1;
    public static final int SHARE_TYPE_WECHAT_FRIEND = 2;
    public static final int SHARE_TYPE_QQ = 3;
    public static final int SHARE_TYPE_QZONE = 4;
    public static final int SHARE_TYPE_SINA = 5;
    public static final int SHARE_TYPE_COPY = 6;
    public static final int SHARE_TYPE_SECRET = 7;
    public static final int SHARE_TYPE_FAVORITE = 8;
    public static final int SHARE_TYPE_COMMENT = 11;
    public static final int SHARE_TYPE_COMPLAIN = 9;
    public static final int SHARE_TYPE_ZHENGYING = 10;
    public static final int SHARE_TYPE_REMOVE = 12;
    public static final int SHARE_TYPE_PINGBI = 13;//所有会话 屏蔽
    public static final int SHARE_TYPE_DELETE = 14;//所有会话 删除


    public static final int COMPLAINT_TYPE_COMMON = 1;
    public static final int COMPLAINT_TYPE_GROUP = 2;
    public static final int COMPLAINT_TYPE_USER = 3;

    //我的动态类型 11我发起的 12我收藏的 13我赞过的 14会评论的
    public static final int NEWS_IN_TYPE_MYCREATER = 11;
    public static final int NEWS_IN_TYPE_MYCOLLECTION = 12;
    public static final int NEWS_IN_TYPE_MYZAN = 13;
    public static final int NEWS_IN_TYPE_MI = 14;

    //建议
    public static final int ITEM_TYPE_VERTICAL = 0;
    public static final int ITEM_TYPE_HORIZONTAL = 1;
    //通讯录
    public static final int ITEM_TYPE_CHILD = 0;
    public static final int ITEM_TYPE_HEAD = 1;
    public static final int ITEM_TYPE_CHILD_CONNECTION = 2;
    public static final int ITEM_TYPE_CHILD_SOCIETY_GROUP = 3;

    /**
     * Both are counts: at most 200 local images and 500 users in a chat group.
     */
    public static final int IMAGE_LOCAL_SEARCH_MAX_COUNT = 200;
    public static final int CHAT_GROUP_MAX_USER = 500;

    /**
     * Two states only; any other value matches neither.
     */
    public static final int DOWNLOAD_STATUS_COMPLETE = 1;
    public static final int DOWNLOAD_STATUS_PROGRESS = 2;

    public static final String DEFAULT_CHANNEL_HOME = "1";
    public static final String DEFAULT_CHANNEL_SPE = "2";

    //活页正影权威课程下面的标签
    public static final String LIST_TYPE_ZHENGYING = "3";
    public static final String LIST_TYPE_ARTICLE = "4";
    public static final String LIST_TYPE_TOPIC = "5";
    public static final String LIST_TYPE_HUATI = "6";
    /**
     * These ids are strings compared as text and reuse digits: LIST_TYPE_ARTICLE and
     * DEFAULT_CHANNEL_CIRCLE are both "4", and DEFAULT_CHANNEL_AUTH below equals
     * LIST_TYPE_ZHENGYING at "3".
     */
    public static final String DEFAULT_CHANNEL_CIRCLE = "4";

    //正影圈下面的标签
    public static final String DEFAULT_CHANNEL_AUTH="3";

    //输入框直接 添加 标签 #
    public static final String INPUT_TAG_EMAIL = "#email";
    public static final String INPUT_TAG_PHONE = "#phone";
    public static final String INPUT_TAG_IDCARD = "#idcard";

    public static final int REQUEST_CODE_1 = 1;
    public static final int REQUEST_CODE_2 = 2;
    public static final int REQUEST_CODE_3 = 3;
    public static final int REQUEST_CODE_4 = 4;
    public static final int REQUEST_CODE_5 = 5;
    public static final int REQUEST_CODE_6 = 6;

    /**
     * Written in hex; 0x1101 to 0x1103 are 4353 to 4355 in decimal, clear of the small
     * REQUEST_CODE values.
     */
    public static final int REQUEST_CODE_FOR_SHARE = 0x1101;
    public static final int REQUEST_CODE_FOR_ICON = 0x1102;
    public static final int REQUEST_CODE_BADGE_ICON = 0x1103;


    /**
     * Values 1 to 4 each appear once but are declared out of numeric order.
     */
    public static final int CHAT_POP_TYPE_DELETE = 2;//删除
    public static final int CHAT_POP_TYPE_RECALL = 1;//撤回
    public static final int CHAT_POP_TYPE_COPY = 4;//复制
    public static final int CHAT_POP_TYPE_SPEAKER = 3;//扬声器与听筒模式

    //DRAWABLE EDITTEXT 四周的位置
    public static final String DRAWABLE_DIRECTION_LEFT="left";
    public static final String DRAWABLE_DIRECTION_UP="up";
    public static final String DRAWABLE_DIRECTION_RIGHT="right";
    public static final String DRAWABLE_DIRECTION_DOWN="down";

    public static final int POSITION_MESSAGE = 1;


    // 分享弹出 调用
    public static final int SHARE_DIALOG_TYPE_INVITE = 1;
    public static final int SHARE_DIALOG_TYPE_NEWS = 2;
    public static final int SHARE_DIALOG_TYPE_COLUMN = 3;
    public static final int SHARE_DIALOG_TYPE_COURSE_VOICE = 4;
    public static final int SHARE_DIALOG_TYPE_COURSE_PAGE = 5;
    public static final int SHARE_DIALOG_TYPE_COURSE_VIDEO = 6;
    public static final int SHARE_DIALOG_TYPE_COURSE_BADGE = 7;
    public static final int SHARE_DIALOG_TYPE_COURSE_RANKING = 8;


    /**
     * User-facing text, like USER_INVALID and LOGIN_FAIL above.
     */
    public static final String EMPTY_VIEW_TIP_ADD="这里什么也没有，快点添加吧";



}
