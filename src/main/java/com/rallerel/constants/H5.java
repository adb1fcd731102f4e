/*
 * Names the actions and JavaScript callback functions exchanged between the app and web pages,
 * along with the deep-link scheme, and builds the JavaScript call text that invokes a callback
 * with arguments. getJsCallback is the only method and keeps no state.
 */
package com.rallerel.constants;

import com.rallerel.utils.LogUtils;

public class H5 {
    //deep link
    public static final String DEEP_LINK_HTML_URL="url";
    public static final String SCHEME = "zhengying";

    public static final String TOKEN_CALL_BACK = "tokenCallback";
    public static final String USER_IS_LOGIN = "userIsLogin";
    public static final String TYPE_COMMENT = "comment";
    public static final String TYPE_TOPIC_DISCUSS = "topicDiscuss";

    public static final String TYPE_TOPIC_COMMENTSECOND = "commentSecond";
    public static final String TYPE_TOPIC_REPLY = "moreReply";
    public static final String TYPE_TOPIC_COLLECT = "collect";
    public static final String TYPE_TOPIC_ANSWER = "inviteTopicAnswer";
    public static final String TYPE_PERSON_DETAIL = "personDetail";


    public static final String TYPE_IS_LOGIN = "isLogin";
    public static final String TYPE_FIELDS = "fields";

    public static final String TYPE_GOLOGIN = "goLogin";

    //js call back
    public static final String COMMENT_CALL_BACK = "commentCallBack";
    public static final String TOPIC_DISCUSS_CALL_BACK = "topicDiscussCallback";

    public static final String COLLECT_CALL_BACK = "collectCallback";
    public static final String REPLY_CALL_BACK = "moreReplyCallBack";
    public static final String SECONF_CALL_BACK = "commentSecondCallBack";
    public static final String TRANSPOND_CALL_BACK = "transpondCallBack";

    public static final String TYPE_PREVIEW="preview";
    public static final String TYPE_TOPIC_USERCONTENT="transpondUserContent";

    public static final String TYPE_TRANSPOND = "transpond";
    public static final String TYPE_SHARE = "share";
    public static final String SHARE_CALLBACK = "shareBack";



    public static final String TYPE_TOPIC_INVITE = "topicInvite";


    /**
     * Each argument is turned into a single-quoted string, so numbers reach JavaScript as strings
     * too: getJsCallback("shareBack", 1, "a'b") returns shareBack('1','a\'b'). The result is also
     * passed to LogUtils.e.
     */
    public static String getJsCallback(String jsCallback, Object... data) {
        // With a null or empty argument array, the bare name comes back without parentheses, so it
        // is not a call expression.
        if (data == null || data.length == 0) {
            LogUtils.e("JS回调=" + jsCallback);
            return jsCallback;
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : data) {
            // escape so the value stays inside its single-quoted JS string literal
            String value = String.valueOf(o).replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            sb.append(String.format("'%s',", value));
        }
        // Drops the comma after the last argument; the builder always has content here because
        // data has at least one element.
        sb.deleteCharAt(sb.length() - 1);
        String s = String.format("%s(%s)", jsCallback, sb.toString());
        LogUtils.e("JS回调=" + s);
        return s;
    }

}
