/*
 * Builds the label lists for the app's pop-up menus, tab bars, channel lists, complaint reasons
 * and settings pages, each as a fresh ArrayList filled in a fixed order. Most methods take no
 * input and return the same labels on every call; a few take a flag or a string and change one
 * label, insert the caller's text, or add or drop entries. Because each call makes a new list, a
 * caller may add to or remove from the result without affecting later calls. Several methods come
 * in pairs whose lists differ in one label, so the other entries keep the same positions in both.
 * getChatPopList is the only method here that reads stored state, a boolean preference read
 * through PreferenceUtils.
 */
package com.rallerel.utils;

import com.rallerel.app.MyApplication;
import com.rallerel.model.ChatPopModel;
import com.rallerel.model.KeyValueModel;
import com.rallerel.model.ListPopModel;
import com.rallerel.model.SettingModel;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途描述：各类列表、菜单选项的文字
 * <p>====================================</p>
 */
public class StrUtils {

    //===============================PopupWindows========================================================================

    public static List<String> getClearStrList() {
        List<String> strList = new ArrayList<>();
        strList.add("清空");
        return strList;
    }

    /**
     * 无关注的动态、话题、文章的item
     */
    public static List<String> getNoFollowedNewsStrList() {
        // Holds collect and complaint; getNoFollowedNewsStrList2 swaps the first label for
        // cancel-collect, so complaint sits at index 1 in both lists.
        List<String> strList = new ArrayList<>();
        strList.add("收藏");
        strList.add("投诉");
        return strList;
    }

    /**
     * Variant for an item that is already collected: same length and order as
     * getNoFollowedNewsStrList, with only index 0 changed to cancel-collect.
     */
    public static List<String> getNoFollowedNewsStrList2() {
        List<String> strList = new ArrayList<>();
        strList.add("取消收藏");
        strList.add("投诉");
        return strList;
    }

    /**
     * 动态、话题、文章的单项点击
     */
    public static List<String> getNewsStrList() {
        // Adds unfollow between collect and complaint, so complaint moves to index 2 here, unlike
        // in the two-entry lists above.
        List<String> strList = new ArrayList<>();
        strList.add("收藏");
        strList.add("取消关注");
        strList.add("投诉");
        return strList;
    }

    /**
     * Mirrors getNewsStrList with cancel-collect at index 0; unfollow and complaint keep indices 1
     * and 2.
     */
    public static List<String> getNewsStrList2() {
        List<String> strList = new ArrayList<>();
        strList.add("取消收藏");
        strList.add("取消关注");
        strList.add("投诉");
        return strList;
    }

    //自己的动态、话题、文章的item
    public static List<String> getNewsStrList3() {
        // Offers delete alone, with no collect, unfollow or complaint entry, so index 0 is the
        // only position a handler sees.
        List<String> strList = new ArrayList<>();
        strList.add("删除");
        return strList;
    }

    /**
     * 收藏页面的item
     */
    public static List<String> getCollectionStrList1() {
        // Same entries in the same order as getNoFollowedNewsStrList; the two lists are built
        // separately, so editing one method does not change the other.
        List<String> strList = new ArrayList<>();
        strList.add("收藏");
        strList.add("投诉");
        return strList;
    }

    /**
     * Pairs with getCollectionStrList1 the way getNoFollowedNewsStrList2 pairs with its first
     * list: index 0 becomes cancel-collect and index 1 stays complaint.
     */
    public static List<String> getCollectionStrList2() {
        List<String> strList = new ArrayList<>();
        strList.add("取消收藏");
        strList.add("投诉");
        return strList;
    }

    /**
     * 赞的item
     */
    public static List<String> getZanStrList() {
        // Has collect and complaint with no cancel-collect variant, so the first label is the same
        // whatever the item's collected state.
        List<String> strList = new ArrayList<>();
        strList.add("收藏");
        strList.add("投诉");
        return strList;
    }

    /**
     * 创建的item---------------已发布的item
     */
    public static List<String> getMyCreaterStrList() {
        // Returns delete alone; getMyCreaterStrLists adds a pin toggle in front of it.
        List<String> strList = new ArrayList<>();
        strList.add("删除");
        return strList;
    }

    /**
     * istop chooses the first label: false gives pin and true gives unpin. Delete is added after
     * the if/else on both paths, so it sits at index 1 either way; for istop=true the result is
     * [取消置顶, 删除].
     */
    public static List<String> getMyCreaterStrLists(boolean istop) {
        List<String> strList = new ArrayList<>();
        if (!istop) {
            strList.add("置顶");
        } else {
            strList.add("取消置顶");
        }

        strList.add("删除");
        return strList;
    }

    //---------------已屏蔽的item

    public static List<String> getShieidStrList(String tag) {
        // tag goes in unchanged at index 0, ahead of view-user and unblock, so the list has three
        // entries whatever tag holds; a null tag is stored as a null element because ArrayList
        // accepts null.
        List<String> strList = new ArrayList<>();
        strList.add(tag);
        strList.add("查看用户");
        strList.add("解除屏蔽");
        return strList;
    }

    //===============================PopupWindows========================================================================

    //===============================频道========================================================================

    //默认频道
    public static List<KeyValueModel> getDefaultChannelList() {
        // Each channel pairs a string key from "1" to "4" with its display name; the keys are
        // strings, not numbers, so a lookup must compare them as text.
        List<KeyValueModel> strList = new ArrayList<>();
        strList.add(new KeyValueModel("1", "全部关注"));
        strList.add(new KeyValueModel("2", "特别关注"));
        strList.add(new KeyValueModel("3", "认证关注"));
        strList.add(new KeyValueModel("4", "好友圈"));
        return strList;
    }

    //===============================频道========================================================================

    //===============================TabLayout========================================================================

    //获取领域详情
    public static List<String> getDomainDetailTitles() {
        // Five tabs; compared with getPersonDetailTabTitle the first label differs and a community
        // tab is added at the end, while indices 1 to 3 hold the same labels in both.
        List<String> stringList = new ArrayList<>();
        stringList.add("综合");
        stringList.add("话题");
        stringList.add("文章");
        stringList.add("政英");
        stringList.add("社群");
        return stringList;
    }

    //获取个人详情
    public static List<String> getPersonDetailTabTitle() {
        // Same four labels in the same order as getTabList in the discovery section.
        List<String> stringList = new ArrayList<>();
        stringList.add("全部");
        stringList.add("话题");
        stringList.add("文章");
        stringList.add("政英");
        return stringList;
    }

    //获取群聊天、更多列表
    public static List<String> getChatGroupMoreList() {
        // Complaint then leave-group; getChatGroupMoreList2 puts leave-group at index 0 instead,
        // so a handler that dispatches by position must know which of the two lists it showed.
        List<String> stringList = new ArrayList<>();
        stringList.add("投诉");
        stringList.add("退出该群");
        return stringList;
    }

    //获取群聊天、更多列表
    public static List<String> getChatGroupMoreList2() {
        // Leave-group then dismiss-group, with no complaint entry.
        List<String> stringList = new ArrayList<>();
        stringList.add("退出该群");
        stringList.add("解散该群");
        return stringList;
    }

    //视频详情
    public static List<String> getVideoTabTitles() {
        // Comments tab at index 0, likes tab at index 1.
        List<String> stringList = new ArrayList<>();
        stringList.add("评论");
        stringList.add("点赞");
        return stringList;
    }
    //===============================TabLayout========================================================================

    //===============================投诉========================================================================

    public static List<String> getComplaintList() {
        // Five general reasons ending with other at index 4, the same last label and position as
        // in getComplaintGroupList.
        List<String> stringList = new ArrayList<>();
        stringList.add("垃圾广告信息");
        stringList.add("色情低俗");
        stringList.add("政治敏感");
        stringList.add("违法");
        stringList.add("其他");
        return stringList;
    }

    /**
     * Group-specific reasons; like getComplaintList it has five entries with other last, so index
     * 4 means other in both lists.
     */
    public static List<String> getComplaintGroupList() {
        List<String> stringList = new ArrayList<>();
        stringList.add("群成员存在赌博行为");
        stringList.add("群成员存在欺诈骗钱行为");
        stringList.add("不适当信息对我造成骚扰");
        stringList.add("传播谣言");
        stringList.add("其他");
        return stringList;
    }
    //===============================投诉========================================================================

    //===============================黑名单设置屏蔽========================================================================

    public static List<String> getPingbiList() {
        // Keyword blocking at index 0, entry-content blocking at index 1.
        List<String> stringList = new ArrayList<>();
        stringList.add("屏蔽关键字");
        stringList.add("屏蔽词条内容");
        return stringList;
    }
    //===============================屏蔽关键字========================================================================

    //===============================下载========================================================================

    public static List<String> getDownloadList() {
        // Finished downloads come first at index 0, ongoing ones at index 1.
        List<String> stringList = new ArrayList<>();
        stringList.add("已下载");
        stringList.add("正在下载");
        return stringList;
    }

    //===============================下载========================================================================


    //===============================图片========================================================================

    public static List<String> getPictureTypeList() {
        // Picture at index 0, video at index 1.
        List<String> stringList = new ArrayList<>();
        stringList.add("图片");
        stringList.add("视频");
        return stringList;
    }

    //===============================图片========================================================================

    //===============================聊天背景图========================================================================

    public static List<String> getChangeBackgroudList() {
        List<String> stringList = new ArrayList<>();
        stringList.add("切换背景");
        return stringList;
    }

    /**
     * Keeps change-background at index 0 and adds view-large-image at index 1, so index 0 means
     * the same action as in getChangeBackgroudList.
     */
    public static List<String> getChangeBackgroudList1() {
        List<String> stringList = new ArrayList<>();
        stringList.add("切换背景");
        stringList.add("查看大图");
        return stringList;
    }

    /**
     * A single save-image entry.
     */
    public static List<String> getSaveImages() {
        List<String> stringList = new ArrayList<>();
        stringList.add("保存图片");
        return stringList;
    }

    //===============================聊天背景图========================================================================

    //===============================个人设置========================================================================

    public static List<SettingModel> getFanList() {
        // Three options; getFanExtList builds the same three labels in the same order, each with
        // an added description.
        List<SettingModel> modelList = new ArrayList<>();
        modelList.add(new SettingModel("所有人"));
        modelList.add(new SettingModel("我关注的人"));
        modelList.add(new SettingModel("关闭"));
        return modelList;
    }

    public static List<SettingModel> getFanExtList(final String title) {
        List<SettingModel> modelList = new ArrayList<>();
        // title is put into each description by String.format; with title "评论" the first one reads
        // "所有人评论我时，都将在通知页进行数字提醒". The null is passed as SettingModel's second argument for all
        // three entries.
        modelList.add(new SettingModel("所有人", null, String.format("所有人%s我时，都将在通知页进行数字提醒", title)));
        // This description has two %s slots, both filled with title, and a <br> tag between its
        // two sentences.
        modelList.add(new SettingModel("我关注的人", null, String.format("我关注的人%s我时，将在通知页进行数字提醒<br>未关注的人%s我时，将仅进行红点提醒", title, title)));
        modelList.add(new SettingModel("关闭", null, String.format("所有人%s我时，都将仅进行红点提醒", title)));
        return modelList;
    }


    /**
     * Red-dot reminder at index 0, number reminder at index 1.
     */
    public static List<SettingModel> getRemindList() {
        List<SettingModel> modelList = new ArrayList<>();
        modelList.add(new SettingModel("红点提醒"));
        modelList.add(new SettingModel("数字提醒"));
        return modelList;
    }

    /**
     * Unlike getFanList, the third option is my fans instead of off.
     */
    public static List<SettingModel> getSecretList() {
        List<SettingModel> modelList = new ArrayList<>();
        modelList.add(new SettingModel("所有人"));
        modelList.add(new SettingModel("我关注的人"));
        modelList.add(new SettingModel("我的粉丝"));
        return modelList;
    }

    public static List<SettingModel> getNumTipList(final String title) {
        List<SettingModel> modelList = new ArrayList<>();
        // title fills both %s slots of the description; the third argument is the boolean true
        // rather than a string, so Java picks SettingModel's (String, String, boolean) constructor
        // here.
        modelList.add(new SettingModel("数字提醒", String.format("开启后，收到%s时，将在通知页进行数字提醒<br>关闭后，收到%s时，将仅在通知页进行红点标注", title, title), true));
        return modelList;
    }

    public static List<SettingModel> getGroupList() {
        List<SettingModel> modelList = new ArrayList<>();
        // Each of the four notification lists built this way has the same second entry, the
        // unread-count reminder, with a null description and true.
        modelList.add(new SettingModel("接收群通知", "开启后，收到群通知时，将在通知页进行数字提醒<br>关闭后，收到群通知时，将仅在通知页进行红点标注", true));
        modelList.add(new SettingModel("未读消息数字提醒", null, true));
        return modelList;
    }

    public static List<SettingModel> getFollerList() {
        List<SettingModel> modelList = new ArrayList<>();
        // The \" escapes put literal double quotes around the bottom tab's name inside the
        // description text.
        modelList.add(new SettingModel("接收特别关注人动态通知", "开启后，特别关注人动态通知时，将在底部\"消息\"进行数字提醒<br>关闭后，特别关注人动态通知时，将仅进行红点标注", true));
        modelList.add(new SettingModel("未读消息数字提醒", null, true));
        return modelList;
    }

    public static List<SettingModel> getDomainList() {
        List<SettingModel> modelList = new ArrayList<>();
        // Same shape as getFollerList; only the notification kind named in the label and the
        // description differs.
        modelList.add(new SettingModel("接收领域动态通知", "开启后，收到领域动态通知时，将在底部\"消息\"进行数字提醒<br>关闭后，收到领域动态通知时，将仅进行红点标注", true));
        modelList.add(new SettingModel("未读消息数字提醒", null, true));
        return modelList;
    }

    public static List<SettingModel> getQuetionList() {
        List<SettingModel> modelList = new ArrayList<>();
        modelList.add(new SettingModel("接收问答动态通知", "开启后，收到问答动态通知时，将在底部\"消息\"进行数字提醒<br>关闭后，收到问答动态通知时，将仅进行红点标注", true));
        modelList.add(new SettingModel("未读消息数字提醒", null, true));
        return modelList;
    }

    public static List<SettingModel> getDefendList() {
        List<SettingModel> modelList = new ArrayList<>();
        // Standard at index 0, enhanced at index 1.
        modelList.add(new SettingModel("标准"));
        modelList.add(new SettingModel("加强"));
        return modelList;
    }

    public static List<SettingModel> getSetConList() {
        List<SettingModel> modelList = new ArrayList<>();
        // The first two options of getFanList, without the off entry.
        modelList.add(new SettingModel("所有人"));
        modelList.add(new SettingModel("我关注的人"));
        return modelList;
    }

    public static List<SettingModel> getFontSizeList() {
        List<SettingModel> modelList = new ArrayList<>();
        // Small, medium and large at indices 0 to 2.
        modelList.add(new SettingModel("小"));
        modelList.add(new SettingModel("中"));
        modelList.add(new SettingModel("大"));
        return modelList;
    }

    public static List<SettingModel> getPictureList() {
        List<SettingModel> modelList = new ArrayList<>();
        // Each option carries a second string describing it; the adaptive one states that below 3G
        // normal images load and on 4G or Wi-Fi high-definition ones load.
        modelList.add(new SettingModel("自适应", "3g以下加载普通图片，4g及Wi-Fi状态加载高清图片"));
        modelList.add(new SettingModel("高清", "质量较高，图片清晰"));
        modelList.add(new SettingModel("普通", "流量最少，速度最快"));
        return modelList;
    }

    public static List<SettingModel> getScopeList() {
        List<SettingModel> modelList = new ArrayList<>();
        // The last option uses the one-argument constructor, so unlike public and friends circle
        // it has no description.
        modelList.add(new SettingModel("公开", "所有人可见"));
        modelList.add(new SettingModel("好友圈", "互相关注好友可见"));
        modelList.add(new SettingModel("仅自己可见"));
        return modelList;
    }
    //===============================个人设置========================================================================


    //===============================聊天框popupWindows========================================================================

    public static List<ChatPopModel> getChatPopList(boolean flag_voice, boolean flag_copy) {
        // Entries are added in a fixed order, voice mode, then copy, then delete, and each carries
        // an int code (3, 4, 2) that does not follow its list position. Delete is added
        // unconditionally, so with both flags false the list holds delete alone.
        List<ChatPopModel> chatPopModels = new ArrayList<>();
        if (flag_voice) {
            //当前播放模式
            boolean isSpeaker = PreferenceUtils.getBoolean(MyApplication.getContext(), "is_speaker_opened", false);
            // The label names the mode to switch to, which is the opposite of the one stored.
            chatPopModels.add(new ChatPopModel(isSpeaker ? "使用听筒模式" : "使用扬声器模式", 3));
        }
        if (flag_copy) {
            chatPopModels.add(new ChatPopModel("复制", 4));
        }
        chatPopModels.add(new ChatPopModel("删除", 2));
        return chatPopModels;
    }

    //------------------------------消息更多列表-----------------------------
    public static List<ListPopModel> getMessageMoreList() {
        // Start chat, create community and message settings, in that order.
        List<ListPopModel> models = new ArrayList<>();
        models.add(new ListPopModel("发起聊天"));
        models.add(new ListPopModel("建社群"));
        models.add(new ListPopModel("消息设置"));
        return models;
    }

    //------------------------------消息更多列表-----------------------------

    //-----------------------首页发布列表--------------------------

    public static List<ListPopModel> getPublishList() {
        List<ListPopModel> modelList = new ArrayList<>();
        // Each entry pairs a drawable resource ID with its label; the image names do not run in
        // list order, so changing an icon means editing the ID on that entry's own line.
        modelList.add(new ListPopModel(R.drawable.img_m4, "写政英"));
        modelList.add(new ListPopModel(R.drawable.img_m2, "写文章"));
        modelList.add(new ListPopModel(R.drawable.img_m5, "写话题"));
        modelList.add(new ListPopModel(R.drawable.img_m7, "建社群"));
        return modelList;
    }


    //-----------------------首页发布列表--------------------------
    //-----------------------在线教学过滤筛选条件--------------------------

    public static List<ListPopModel> getSchoolCourseFilterList() {
        List<ListPopModel> modelList = new ArrayList<>();
        // Time at index 0, popularity at index 1.
        modelList.add(new ListPopModel("时间"));
        modelList.add(new ListPopModel("热度"));
        return modelList;
    }

    //-----------------------在线教学过滤筛选条件--------------------------

    //-----------------------在线教学，个人--------------------------

    public static List<ListPopModel> getSchoolPersonList() {
        List<ListPopModel> modelList = new ArrayList<>();
        // Both labels end with four spaces, so code that compares the selected text with the bare
        // word must trim it first.
        modelList.add(new ListPopModel("全部    "));
        modelList.add(new ListPopModel("原创    "));
        return modelList;
    }

    //-----------------------在线教学，个人--------------------------

    //===============================聊天框popupWindows========================================================================

    //===============================我的粉丝tablayout========================================================================

    public static List<String> getMyFansTabList() {
        List<String> strList = new ArrayList<>();
        // New friends at index 0, all fans at index 1.
        strList.add("新的好友");
        strList.add("全部粉丝");
        return strList;
    }

    //===============================我的粉丝tablayout========================================================================


    //===============================视频倍速========================================================================

    public static List<String> getSpeedList() {
        List<String> strList = new ArrayList<>();
        // Speeds are display text with a suffix; turning one into a number means stripping that
        // suffix, e.g. "1.25倍速" gives 1.25.
        strList.add("1.0倍速");
        strList.add("1.25倍速");
        strList.add("1.5倍速");
        strList.add("1.75倍速");
        strList.add("2.0倍速");
        return strList;
    }

    //===============================视频倍速========================================================================

    //===============================定时========================================================================

    public static List<String> getTimingList() {
        List<String> strList = new ArrayList<>();
        // Off, finish current section, 30 minutes and 60 minutes; only the last two hold a
        // duration in their text.
        strList.add("不开启");
        strList.add("播完本节");
        strList.add("30分钟");
        strList.add("60分钟");
        return strList;
    }

    //===============================定时========================================================================


    //===============================我的关注========================================================================

    public static List<String> getMyFocusTabList() {
        List<String> strList = new ArrayList<>();
        // People, topics and fields, in that order.
        strList.add("关注的人");
        strList.add("话题");
        strList.add("领域");
        return strList;
    }

    //===============================我的关注========================================================================

    //===============================政英知库========================================================================

    public static List<String> getZhikuList() {
        List<String> strList = new ArrayList<>();
        strList.add("政英内参");
        strList.add("政英观点");
        strList.add("政英成果");
        return strList;
    }
    //===============================政英知库========================================================================

    //===============================发现========================================================================

    public static List<String> getTabList() {
        // Four tabs, the same labels and order as getPersonDetailTabTitle.
        List<String> strList = new ArrayList<>();
        strList.add("全部");
        strList.add("话题");
        strList.add("文章");
        strList.add("政英");
        return strList;
    }

    public static List<String> getTabList2() {
        // Inserts answers at index 1, so topics, articles and the last tab sit one index later
        // than in getTabList.
        List<String> strList = new ArrayList<>();
        strList.add("全部");
        strList.add("回答");
        strList.add("话题");
        strList.add("文章");
        strList.add("政英");
        return strList;
    }

    //===============================发现========================================================================

    //===============================搜索列表========================================================================

    public static List<String> getAllSearchList() {
        // Seven search categories; getMesssgeAllSearchList returns the first three of them, so
        // indices 0 to 2 match between the two lists.
        List<String> strList = new ArrayList<>();
        strList.add("综合");
        strList.add("用户");
        strList.add("社群");
        strList.add("领域");
        strList.add("话题");
        strList.add("文章");
        strList.add("政英");
        return strList;
    }

    //搜索消息列表
    public static List<String> getMesssgeAllSearchList() {
        List<String> strList = new ArrayList<>();
        strList.add("综合");
        strList.add("用户");
        strList.add("社群");
        return strList;
    }

    //搜索个人
    public static List<String> getPersonAllSearchList() {
        // Five entries; from index 2 on it matches getTabList2, with original at index 1 where
        // that list has answers.
        List<String> strList = new ArrayList<>();
        strList.add("综合");
        strList.add("原创");
        strList.add("话题");
        strList.add("文章");
        strList.add("政英");
        return strList;
    }


    //显示消息长按选项
    public static List<String> getMessageLongClickList(boolean isStickTop) {
        // isStickTop picks the first label, unpin when true and pin-message when false;
        // delete-conversation follows at index 1 on both paths.
        List<String> itemList = new ArrayList<>();
        if (isStickTop) itemList.add("取消置顶");
        else itemList.add("消息置顶");
        itemList.add("删除此会话");
        return itemList;
    }

    //===============================搜索列表========================================================================

    //===============================视频会议========================================================================

    public static List<ListPopModel> getMeetingFileMoreList(boolean doing) {
        // doing switches the second label between done and edit; upload stays at index 0.
        List<ListPopModel> modelList = new ArrayList<>();
        modelList.add(new ListPopModel("上传"));
        modelList.add(new ListPopModel(doing ? "完成" : "编辑"));
        return modelList;
    }

    //===============================视频会议========================================================================

}
