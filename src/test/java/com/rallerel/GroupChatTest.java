package com.rallerel;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.rallerel.model.GroupModel;
import com.rallerel.model.GroupNotifiNumModel;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.ui.activity.ChannelPersonManageActivity;
import com.rallerel.ui.activity.ChatActivity;
import com.rallerel.ui.activity.ContactsActivity;
import com.rallerel.ui.activity.CreateGroupActivity;
import com.rallerel.ui.activity.DomainSelectActivity;
import com.rallerel.ui.activity.GroupApplyActivity;
import com.rallerel.ui.activity.GroupInfoActivity;
import com.rallerel.ui.activity.GroupNotificationListActivity;
import com.rallerel.ui.activity.HomeActivity;
import com.rallerel.ui.dialog.AddChannelDialog;
import com.rallerel.ui.fragment.MessageListFragment;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;
import com.ess.filepicker.FilePickerActivity;
import com.rallerel.model.MemberModel;
import com.rallerel.ui.activity.ChatInfoGroupActivity;
import com.rallerel.ui.activity.ComplaintActivity;
import com.rallerel.ui.activity.GroupMangerActivity;
import com.rallerel.ui.activity.GroupSimpleInfoActivity;
import com.rallerel.ui.activity.MeetingFileActivity;
import com.rallerel.ui.activity.MemberListActivity;
import com.rallerel.ui.activity.TextInputActivity;
import com.rallerel.ui.activity.TextInputUrlActivity;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.ui.widgets.VoiceRecorderView;
import com.rallerel.utils.ChatUtils;
import java.io.File;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PicturePickerActivity;
import com.rallerel.model.UserModel;
import com.rallerel.ui.activity.ChatInfoActivity;
import com.rallerel.ui.activity.ChatRecordManageActivity;
import com.rallerel.ui.activity.CourseListActivity;
import com.rallerel.ui.activity.MessageSettingActivity;
import com.rallerel.ui.activity.UnFocusMessageListActivity;
import com.rallerel.ui.activity.VideoPreviewActivity;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.ui.fragment.MessageHomeFragment;
import com.rallerel.utils.ChatVoicePlayer;
import com.rallerel.utils.FileUtils;
import io.github.rockerhieu.emojicon.emoji.Emojicon;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group jobs and the private chat jobs on their screens, against the backend
 * stand-in and the IM stand-in. The backend starts afresh from its seed for every test and hands out
 * the same ids again, while the IM stand-in keeps its chats for the whole JVM: each user a test logs
 * in starts without chats. No message from someone else can arrive (there is no IM server).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.prepareDevice();
        AppHost.freshEventBus();
    }

    @After
    public void tearDown() {
        AppHost.quiesce();
        AppHost.freshEventBus();
    }

    /** Name, intro, an avatar, a label and a member picked from the contacts → the group's chat opens with the welcome text. */
    @Test
    public void creatingAGroupOpensItsChatWithTheWelcomeText() throws Exception {
        logIn("13800000002");
        deviceFile("DCIM/Camera/群头像.png", 4096);
        CreateGroupActivity create = open(CreateGroupActivity.class);
        type(create, R.id.etName, "读");
        tapText(create, "创建社群");
        assertEquals("群名称至少2位", ShadowToast.getTextOfLatestToast());

        type(create, R.id.etName, "周末读书会");
        type(create, R.id.etIntro, "每周读一本书");
        click(row(create.findViewById(R.id.recycler), 0));
        ContactsActivity contacts = follow(create, ContactsActivity.class);
        await(() -> items(contacts).size() > 0);
        click(row(contacts.findViewById(R.id.recycle), "张伟"));
        assertTrue(AppHost.ticked(row(contacts.findViewById(R.id.recycle), "张伟").findViewById(R.id.vCheckBox)));
        click(row(contacts.findViewById(R.id.recycle), "张伟"));
        assertFalse(AppHost.ticked(row(contacts.findViewById(R.id.recycle), "张伟").findViewById(R.id.vCheckBox)));
        click(row(contacts.findViewById(R.id.recycle), "张伟"));
        tap(contacts, R.id.tv_right);
        returnResult(create, contacts);
        click(((android.view.ViewGroup) create.findViewById(R.id.flexboxLayout)).getChildAt(0));
        Intent labels = shadowOf(create).getNextStartedActivity();
        assertEquals(DomainSelectActivity.class.getName(), labels.getComponent().getClassName());
        shadowOf(create).receiveResult(labels, Activity.RESULT_OK, new Intent().putExtra("list", "[\"{\\\"id\\\":202,\\\"name\\\":\\\"公益\\\"}\"]"));
        tap(create, R.id.ivIcon);
        PicturePickerActivity picker = follow(create, PicturePickerActivity.class);
        check(picker, "群头像.png");
        returnResult(create, picker);

        tapText(create, "创建社群");
        Intent chat = AppHost.nextStarted(create);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        String code = chat.getStringExtra("chatId");
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals("欢迎您加入社群!", lastText(code));

        ChatActivity screen = AppHost.open(chat, ChatActivity.class);
        await(() -> "周末读书会".equals(title(screen)));
        await(() -> items(screen).size() == 1);
        SocietyGroupModel g = groupByCode(code);
        assertEquals("每周读一本书", g.groupDes);
        assertEquals("公益", g.fieldList.get(0).fieldName);
        assertEquals("10003", g.memberList.get(0).userid);
        assertEquals("10002", g.owner.userid);
        assertTrue(g.groupHeadUrl, g.groupHeadUrl.startsWith("http://127.0.0.1:8787/files/"));
    }

    /** A visitor sees the group's info; joining an open group opens its chat and makes the user a member. */
    @Test
    public void joiningAnOpenGroupFromItsInfoOpensTheChat() {
        logIn("13900010001");
        GroupInfoActivity info = openGroupInfo("303");
        assertEquals("数字政务沙龙", text(info, R.id.tvName));
        assertEquals("聊聊政务服务的数字化", text(info, R.id.tvIntro));
        assertEquals("共2人", text(info, R.id.tvNum));
        assertEquals("加入社群", text(info, R.id.btCommit));

        tap(info, R.id.btCommit);
        Intent chat = AppHost.nextStarted(info);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g303", chat.getStringExtra("chatId"));
        assertEquals(2, chat.getIntExtra("chatType", 0));

        GroupInfoActivity again = openGroupInfo("303");
        assertEquals("共3人", text(again, R.id.tvNum));
        assertEquals("开始聊天", text(again, R.id.btCommit));
    }

    /**
     * A members-only group sends the user to the application form; the owner sees the
     * request as the "群通知" row of Messages, agrees, and the applicant is a member; clearing empties the notices.
     */
    @Test
    public void applyingToAVerifiedGroupReachesTheOwnerWhoAgrees() {
        logIn("13900010011");
        String groupId = newGroup("审核群", "");
        AppHost.call(RetrofitUtils.getApi().openInGroupVerify(param("groupId", groupId, "membersOnly", true)));
        logIn("13900010012");
        String applicant = AppUtils.getUser().id;
        GroupInfoActivity info = openGroupInfo(groupId);
        tap(info, R.id.btCommit);
        GroupApplyActivity apply = follow(info, GroupApplyActivity.class);
        tap(apply, R.id.tv_right);
        assertEquals("请输入申请描述", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.etInput, "我也想参加");
        tap(apply, R.id.tv_right);
        await(() -> "申请已提交".equals(ShadowToast.getTextOfLatestToast()));

        logIn("13900010011");
        HomeActivity home = open(HomeActivity.class);
        RecyclerView messages = messageList(home);
        await(() -> hasText(messages, "群通知"));
        assertTrue(hasText(messages, "用户0012申请加入审核群"));
        click(row(messages, "群通知"));
        GroupNotificationListActivity notices = follow(home, GroupNotificationListActivity.class);
        await(() -> items(notices).size() == 1);
        View agree = row(notices.findViewById(R.id.recycle), 0).findViewById(R.id.vSubmit);
        assertEquals("同意", ((TextView) agree).getText().toString());
        assertTrue(hasText(notices.findViewById(R.id.recycle), "我也想参加"));
        click(agree);
        await(() -> "已同意".equals(((TextView) agree).getText().toString()));
        assertTrue(groupDetail(groupId).memberList.stream().anyMatch(m -> m.userid.equals(applicant)));

        tap(notices, R.id.iv_right);
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清空");
        await(() -> "群通知已清空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, AppHost.call(RetrofitUtils.getApi().getGroupNoticeNotRead(new HttpParam())).dataToObject(GroupNotifiNumModel.class).groupNotice);
    }

    /** The chat's title icon opens the group's settings; mute and pin are kept on this device. */
    @Test
    public void groupSettingsShowTheGroupAndKeepMuteAndPin() {
        logIn("13800000001");
        ChatActivity chat = AppHost.open(ChatActivity.getIntent(AppHost.app(), "g301", 2), ChatActivity.class);
        await(() -> "社区志愿者".equals(title(chat)));
        tap(chat, R.id.iv_right);
        ChatInfoGroupActivity settings = follow(chat, ChatInfoGroupActivity.class);
        await(() -> !text(settings, R.id.tvCount).isEmpty());
        assertEquals("社区志愿者", text(settings, R.id.tvNickName));
        assertEquals("周末社区志愿服务", text(settings, R.id.tvSign));
        assertEquals("本周六上午九点在社区服务中心集合", row(settings, R.id.vNotice).getLeftLabelText());
        assertEquals("李明", row(settings, R.id.vNickName).getRightLabel());
        assertEquals("共2人", text(settings, R.id.tvCount));
        assertEquals(2, ((ViewGroup) settings.findViewById(R.id.vMemberParent)).getChildCount());
        assertTrue(settings.findViewById(R.id.vManager).isShown());

        toggle(settings, R.id.vNoDisturb);
        toggle(settings, R.id.vStick);
        ChatInfoGroupActivity again = openSettings("g301");
        assertTrue(row(again, R.id.vNoDisturb).isChecked());
        assertTrue(row(again, R.id.vStick).isChecked());
        assertFalse(ChatUtils.isNoDisturb("g302"));
    }

    /** A message of a muted chat is left out of the new-message notification. */
    @Test
    public void aMutedChatIsLeftOutOfTheNotification() {
        logIn("13800000001");
        ChatUtils.setNoDisturb("10003", true);
        open(HomeActivity.class).onMessageReceived(Arrays.asList(
                EMMessage.createTxtSendMessage("你好", "10002"), EMMessage.createTxtSendMessage("静音消息", "10003")));
        Notification shown = shadowOf((NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("你好", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** The owner writes the notice and its link (a link must start with http); a member's notice row opens nothing. */
    @Test
    public void theOwnerPublishesTheNoticeAndItsLink() {
        logIn("13900010021");
        String code = createGroup("公告群", "10003").groupCode;
        ChatInfoGroupActivity settings = openSettings(code);
        tap(settings, R.id.vNotice);
        TextInputUrlActivity input = follow(settings, TextInputUrlActivity.class);
        type(input, R.id.etInput, "周五下午开会");
        type(input, R.id.etInputs, "www.example.com");
        tap(input, R.id.tv_right);
        assertEquals("链接格式不正确", ShadowToast.getTextOfLatestToast());
        type(input, R.id.etInputs, "http://127.0.0.1:8787/h5/event.html");
        tap(input, R.id.tv_right);
        returnResult(settings, input);
        await(() -> "周五下午开会".equals(groupByCode(code).announcement));
        assertEquals("http://127.0.0.1:8787/h5/event.html", groupByCode(code).groupNoticeUrl);
        ChatInfoGroupActivity again = openSettings(code);
        assertEquals("周五下午开会", row(again, R.id.vNotice).getLeftLabelText());
        assertEquals("群公告链接：http://127.0.0.1:8787/h5/event.html", ((TextView) again.findViewById(R.id.vNotice1).findViewById(R.id.tvName)).getText().toString());

        logIn("13800000003");
        ChatInfoGroupActivity member = openSettings(code);
        tap(member, R.id.vNotice);
        shadowOf(getMainLooper()).idle();
        assertEquals(null, shadowOf(member).getNextStartedActivity());
    }

    /** A member sets its name in the group; the settings and the chat's sender name show it. */
    @Test
    public void aMemberSetsItsNameInTheGroup() {
        logIn("13900010022");
        String code = createGroup("昵称群", "").groupCode;
        ChatInfoGroupActivity settings = openSettings(code);
        enterText(settings, R.id.vNickName, "老周");
        await(() -> "老周".equals(groupByCode(code).userInGroupName));
        assertEquals("老周", row(openSettings(code), R.id.vNickName).getRightLabel());
        assertEquals("老周", ChatUtils.getNickNameInGroup(code, AppUtils.getUser().id));
    }

    /** The owner renames, re-describes and re-labels the group; a member's rename is refused and changes nothing. */
    @Test
    public void theOwnerEditsNameIntroAndLabelsButAMemberCannot() {
        logIn("13900010031");
        String code = createGroup("旧名字", "10003").groupCode;
        ChatInfoGroupActivity settings = openSettings(code);
        tap(settings, R.id.vInfo);
        GroupSimpleInfoActivity info = follow(settings, GroupSimpleInfoActivity.class);
        enterText(info, R.id.v1, "新名字");
        enterText(info, R.id.v2, "新的简介");
        tap(info, R.id.v3);
        Intent labels = shadowOf(info).getNextStartedActivity();
        assertEquals(DomainSelectActivity.class.getName(), labels.getComponent().getClassName());
        shadowOf(info).receiveResult(labels, Activity.RESULT_OK, new Intent().putExtra("list", "[\"{\\\"id\\\":201,\\\"name\\\":\\\"党建\\\"}\"]"));
        await(() -> "新名字".equals(text(settings, R.id.tvNickName)) && "新的简介".equals(text(settings, R.id.tvSign)));
        await(() -> !groupByCode(code).fieldList.isEmpty()); // the labels go in a request of their own
        assertEquals("党建", groupByCode(code).fieldList.get(0).fieldName);

        logIn("13800000003");
        ChatInfoGroupActivity member = openSettings(code);
        tap(member, R.id.vInfo);
        enterText(follow(member, GroupSimpleInfoActivity.class), R.id.v1, "篡改");
        await(() -> "仅群主和管理员可以操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("新名字", groupByCode(code).groupName);
    }

    /** The owner adds a contact (current members are not offered) and removes a member after confirming. */
    @Test
    public void theOwnerAddsAContactAndRemovesAMember() {
        logIn("13800000002");
        String code = createGroup("成员群", "10001").groupCode;
        ChatInfoGroupActivity settings = openSettings(code);
        tap(settings, R.id.vMember);
        MemberListActivity members = follow(settings, MemberListActivity.class);
        await(() -> items(members).size() == 4);
        click(row(members.findViewById(R.id.recycle), 0));
        ContactsActivity contacts = follow(members, ContactsActivity.class);
        await(() -> items(contacts).size() > 0);
        assertFalse(hasText(contacts.findViewById(R.id.recycle), "李明"));
        click(row(contacts.findViewById(R.id.recycle), "张伟"));
        tap(contacts, R.id.tv_right);
        returnResult(members, contacts);
        await(() -> items(members).size() == 5);

        click(row(members.findViewById(R.id.recycle), 1));
        click(row(members.findViewById(R.id.recycle), "李明").findViewById(R.id.ivDelete));
        confirm("确认是否移除成员李明？");
        await(() -> items(members).size() == 4);
        List<MemberModel> now = groupByCode(code).memberList;
        assertEquals(1, now.size());
        assertEquals("10003", now.get(0).userid);
    }

    /** The owner appoints a member admin; removing it asks first, and a cancel keeps it. */
    @Test
    public void theOwnerAppointsAndRemovesAnAdmin() {
        logIn("13800000002");
        String code = createGroup("管理群", "10001,10003").groupCode;
        GroupMangerActivity manager = openManager(code);
        ViewGroup admins = manager.findViewById(R.id.vAdminParent);
        assertEquals(1, admins.getChildCount());
        click(admins.getChildAt(0));
        ContactsActivity contacts = follow(manager, ContactsActivity.class);
        await(() -> items(contacts).size() > 0);
        click(row(contacts.findViewById(R.id.recycle), "李明"));
        tap(contacts, R.id.tv_right);
        returnResult(manager, contacts);
        await(() -> admins.getChildCount() == 2);
        assertEquals("10001", groupByCode(code).adminGroupList.get(0).userid);

        admins.getChildAt(0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        AppHost.quiesce();
        assertEquals(1, groupByCode(code).adminGroupList.size());
        admins.getChildAt(0).performLongClick();
        confirm("是否移除管理员？");
        await(() -> admins.getChildCount() == 1);
        assertEquals(0, groupByCode(code).adminGroupList.size());
        assertEquals(2, groupByCode(code).memberList.size());
    }

    /** The owner lets members invite (a member's member list then offers 添加成员) and makes joining need approval. */
    @Test
    public void theOwnerLetsMembersInviteAndRequiresApproval() {
        logIn("13900010041");
        String code = createGroup("开关群", "10003").groupCode;
        GroupMangerActivity manager = openManager(code);
        toggle(manager, R.id.vAllowInvite);
        toggle(manager, R.id.vJoinAudit);
        await(() -> groupByCode(code).allowinvites && groupByCode(code).members_only);

        logIn("13800000003");
        ChatInfoGroupActivity settings = openSettings(code);
        tap(settings, R.id.vMember);
        MemberListActivity members = follow(settings, MemberListActivity.class);
        await(() -> items(members).size() == 3);
        assertTrue(hasText(members.findViewById(R.id.recycle), "添加成员"));
        assertFalse(hasText(members.findViewById(R.id.recycle), "移除成员"));
    }

    /** The owner hands the group to a member and stays as a member without the managers' page. */
    @Test
    public void theOwnerTransfersTheGroupToAMember() {
        logIn("13900010051");
        String me = AppUtils.getUser().id;
        String code = createGroup("转让群", "10003").groupCode;
        GroupMangerActivity manager = openManager(code);
        tap(manager, R.id.vTranfer);
        ContactsActivity contacts = follow(manager, ContactsActivity.class);
        await(() -> items(contacts).size() > 0);
        click(row(contacts.findViewById(R.id.recycle), "张伟"));
        returnResult(manager, contacts);
        await(() -> "转让成功".equals(ShadowToast.getTextOfLatestToast()));
        SocietyGroupModel group = groupByCode(code);
        assertEquals("10003", group.owner.userid);
        assertEquals(me, group.memberList.get(0).userid);
        assertFalse(openSettings(code).findViewById(R.id.vManager).isShown());
    }

    /** A member leaves from the settings' menu after confirming; the chat closes. */
    @Test
    public void aMemberLeavesTheGroupAndTheChatCloses() {
        logIn("13900010061");
        String code = createGroup("退出群", "10003").groupCode;
        logIn("13800000003");
        ChatActivity chat = AppHost.open(ChatActivity.getIntent(AppHost.app(), code, 2), ChatActivity.class);
        tap(chat, R.id.iv_right);
        ChatInfoGroupActivity settings = follow(chat, ChatInfoGroupActivity.class);
        await(() -> !text(settings, R.id.tvCount).isEmpty());
        tap(settings, R.id.iv_right);
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出该群");
        confirm("是否确认退出该聊");
        await(() -> "已成功退出群聊".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(chat.isFinishing());
        assertFalse(groupByCode(code).joinGroup);
    }

    /** The owner dissolves the group; it is gone at the backend. */
    @Test
    public void theOwnerDissolvesTheGroup() {
        logIn("13900010071");
        String code = createGroup("解散群", "").groupCode;
        ChatInfoGroupActivity settings = openSettings(code);
        tap(settings, R.id.iv_right);
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解散该群");
        confirm("是否确认解散该聊");
        await(() -> "已成功解散群聊".equals(ShadowToast.getTextOfLatestToast()));
        await(settings::isFinishing);
        assertEquals("社群不存在", RetrofitUtils.getApi().getGroupByGroupCode(param("groupCode", code)).toBlocking().first().msg);
    }

    /** A member reports the group with a reason from the start data and a description. */
    @Test
    public void aMemberReportsTheGroup() throws Exception {
        AppHost.open(AppHost.nextStarted(AppHost.launch()), HomeActivity.class);
        logIn("13900010081");
        String code = createGroup("投诉群", "10003").groupCode;
        logIn("13800000003");
        ChatInfoGroupActivity settings = openSettings(code);
        tap(settings, R.id.iv_right);
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "投诉");
        ComplaintActivity complaint = follow(settings, ComplaintActivity.class);
        tap(complaint, R.id.btSubmit);
        assertEquals("请选择投诉项", ShadowToast.getTextOfLatestToast());
        click(row(complaint.findViewById(R.id.recycle), "群内发布不良信息"));
        type(complaint, R.id.etInput, "冒充官方收费");
        tap(complaint, R.id.btSubmit);
        await(() -> complaint.findViewById(R.id.tvComplete).isShown());
        assertEquals("确定", text(complaint, R.id.btSubmit));
    }

    /** A friend group added in its dialog and renamed on its page is listed among the user's groups; 完成 closes the page. */
    @Test
    public void addingAndRenamingAFriendGroup() {
        logIn("13900010121");
        ContactsActivity groups = AppHost.open(ContactsActivity.getIntent(AppHost.app(), true, true, true), ContactsActivity.class);
        AddChannelDialog add = new AddChannelDialog(groups);
        add.show();
        ((EditText) add.findViewById(R.id.etInput)).setText("老同学");
        click(add.findViewById(R.id.vSure));
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        SocietyGroupModel added = AppHost.call(RetrofitUtils.getApi().getUserGroupListPage(param("pageNumber", 1, "pageSize", 1000)))
                .dataToList("list", SocietyGroupModel.class).get(0);
        assertEquals("老同学", added.groupName);

        ChannelPersonManageActivity channel = AppHost.open(ChannelPersonManageActivity.getIntent(AppHost.app(), added.groupId, added.groupName),
                ChannelPersonManageActivity.class);
        enterText(channel, R.id.tvName, "大学同学");
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        ContactsActivity again = AppHost.open(ContactsActivity.getIntent(AppHost.app(), true, true, true), ContactsActivity.class);
        row(again.findViewById(R.id.recycle), "大学同学");
        assertFalse(hasText(again.findViewById(R.id.recycle), "老同学"));
        tap(channel, R.id.tvFinish);
        assertTrue(channel.isFinishing());
    }

    /** Clearing the group's history from its settings empties the open chat. */
    @Test
    public void clearingTheGroupHistoryEmptiesTheChat() {
        logIn("13900010091");
        String code = createGroup("清空群", "").groupCode;
        ChatActivity chat = openChat(code, 2);
        send(chat, "会议改到周三");
        tap(chat, R.id.iv_right);
        ChatInfoGroupActivity settings = follow(chat, ChatInfoGroupActivity.class);
        tapText(settings, "清空聊天记录");
        confirm("确定清空聊天记录吗？");
        assertEquals("聊天记录已清空", ShadowToast.getTextOfLatestToast());
        await(() -> !hasText(chat.findViewById(R.id.recycle), "会议改到周三"));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(code, null, false);
        assertTrue(conversation.getAllMessages().stream().allMatch(m -> m.getIntAttribute("empty_chat_type", 0) == 3));
    }

    /** A file picked on the device is uploaded to the group's meeting files and listed there. */
    @Test
    public void aMeetingFileIsUploadedAndListed() throws Exception {
        logIn("13900010101");
        String code = createGroup("会议群", "").groupCode;
        deviceFile("Documents/议程.pdf", 2048);
        ChatInfoGroupActivity settings = openSettings(code);
        tap(settings, R.id.vMeetingFile);
        MeetingFileActivity files = follow(settings, MeetingFileActivity.class);
        tap(files, R.id.iv_right);
        pick(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView(), "上传");
        FilePickerActivity picker = follow(files, FilePickerActivity.class);
        check(picker, "议程.pdf");
        tapText(picker, "确定");
        returnResult(files, picker);
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        MeetingFileActivity again = AppHost.open(new Intent(AppHost.app(), MeetingFileActivity.class).putExtra("chatId", code), MeetingFileActivity.class);
        await(() -> items(again).size() == 1);
        assertTrue(hasText(again.findViewById(R.id.recycle), "议程.pdf"));
    }

    /** A chat with a user shows the user's name; a text with an emoji from the panel is sent and kept. */
    @Test
    public void sendingATextWithAnEmoji() {
        logIn("13900010201");
        ChatActivity chat = openChat("10004", 1);
        await(() -> "政英资讯".equals(title(chat)));
        type(chat, R.id.etInput, "早上好");
        ((EditText) chat.findViewById(R.id.etInput)).setSelection(3);
        tap(chat, R.id.ivEmotion);
        assertTrue(chat.findViewById(R.id.vEmojiconsLayout).isShown());
        chat.onEmojiconClicked(Emojicon.fromCodePoint(0x1F600));
        tap(chat, R.id.vSend);
        await(() -> hasText(chat.findViewById(R.id.recycle), "早上好\uD83D\uDE00"));
        assertEquals("早上好\uD83D\uDE00", lastText("10004"));
        assertEquals(EMMessage.Status.SUCCESS, conversation("10004").getLastMessage().status());
        assertEquals("", text(chat, R.id.etInput));
    }

    /** Messages lists the chats newest first with the other's name and the last text; a row opens its chat. */
    @Test
    public void messagesListTheChatsAndOpenOne() {
        logIn("13900010202");
        send(openChat("10003", 1), "在吗");
        String code = createGroup("聊天群", "").groupCode;
        send(openChat(code, 2), "大家好");
        HomeActivity home = open(HomeActivity.class);
        RecyclerView list = messageList(home);
        await(() -> hasText(list, "聊天群") && hasText(list, "张伟"));
        assertTrue(hasText(row(list, 0), "聊天群"));
        assertTrue(hasText(row(list, "张伟"), "在吗"));
        click(row(list, "张伟"));
        Intent chat = AppHost.nextStarted(home);
        assertEquals("10003", chat.getStringExtra("chatId"));
        assertEquals(1, chat.getIntExtra("chatType", 0));
    }

    /**
     * Holding the voice button records after the start sound, letting go sends the voice
     * message; tapping it plays it on the earpiece, and its menu switches playback to the speaker.
     */
    @Test
    public void aVoiceMessageIsRecordedSentAndPlayed() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        logIn("13900010203");
        ChatActivity chat = openChat("10003", 1);
        tap(chat, R.id.ivVoice);
        View button = chat.findViewById(R.id.vVoice);
        VoiceRecorderView recorder = chat.findViewById(R.id.vRecord);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        await(recorder::isRecording);
        // what the microphone writes into the recorder's file, for a second
        java.nio.file.Files.write(new File(recorder.getVoiceFilePath()).toPath(), new byte[1600]);
        await(() -> !"0:00".equals(((TextView) recorder.findViewById(R.id.tvTime)).getText().toString()));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        await(() -> conversation("10003") != null && conversation("10003").getLastMessage().status() == EMMessage.Status.SUCCESS);
        EMVoiceMessageBody voice = (EMVoiceMessageBody) conversation("10003").getLastMessage().getBody();
        assertEquals(recorder.getVoiceFilePath(), voice.getLocalUrl());
        View row = row(chat.findViewById(R.id.recycle), 0);
        assertTrue(voice.getLength() > 0 && hasText(row, voice.getLength() + "\""));

        AudioManager audio = (AudioManager) chat.getSystemService(Context.AUDIO_SERVICE);
        ChatVoicePlayer player = ChatVoicePlayer.getInstance(chat);
        await(() -> !player.isPlaying()); // the stop sound
        click(row.findViewById(R.id.vBubbleParent));
        assertTrue(player.isPlaying());
        assertFalse(audio.isSpeakerphoneOn());
        row.findViewById(R.id.vBubbleParent).performLongClick();
        pick(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView(), "使用扬声器模式");
        await(() -> !player.isPlaying());
        click(row.findViewById(R.id.vBubbleParent));
        assertTrue(player.isPlaying());
        assertTrue(audio.isSpeakerphoneOn());
    }

    /**
     * Pictures and a video picked from the album are sent, a picture over 10 MB fails with
     * a message; tapping the picture previews it and tapping the video plays it.
     */
    @Test
    public void picturesAndVideosFromTheAlbumAreSentAndOpen() throws Exception {
        logIn("13900010204");
        FileUtils.initFileCachePath(AppHost.app()); // as the splash screen does
        deviceFile("DCIM/Camera/街景.png", 4096);
        deviceFile("DCIM/Camera/全景.png", 11 * 1024 * 1024);
        video(deviceFile("DCIM/Camera/短片.mp4", 4096));
        ChatActivity chat = openChat("10003", 1);
        tap(chat, R.id.ivAdd);
        tap(chat, R.id.v1);
        PicturePickerActivity picker = follow(chat, PicturePickerActivity.class);
        check(picker, "街景.png");
        check(picker, "全景.png");
        check(picker, "短片.mp4");
        tapText(picker, "完成");
        returnResult(chat, picker);
        await(() -> conversation("10003").getAllMessages().stream().noneMatch(m -> m.status() == EMMessage.Status.INPROGRESS));
        assertEquals("发送失败，需小于10M", ShadowToast.getTextOfLatestToast());
        List<EMMessage> sent = conversation("10003").getAllMessages();
        EMMessage picture = sent.stream().filter(m -> m.getType() == EMMessage.Type.IMAGE && m.status() == EMMessage.Status.SUCCESS).findFirst().get();
        EMMessage video = sent.stream().filter(m -> m.getType() == EMMessage.Type.VIDEO && m.status() == EMMessage.Status.SUCCESS).findFirst().get();
        assertEquals(1, sent.stream().filter(m -> m.status() == EMMessage.Status.FAIL).count());
        assertTrue(new File(((EMVideoMessageBody) video.getBody()).getLocalThumb()).isFile());

        RecyclerView list = chat.findViewById(R.id.recycle);
        click(row(list, items(chat).indexOf(picture)).findViewById(R.id.vBubbleParent));
        assertEquals(PictureExternalPreviewActivity.class.getName(), AppHost.nextStarted(chat).getComponent().getClassName());
        click(row(list, items(chat).indexOf(video)).findViewById(R.id.vBubbleParent));
        assertEquals(VideoPreviewActivity.class.getName(), AppHost.nextStarted(chat).getComponent().getClassName());
    }

    /** A picked file that cannot be sent shows the failed mark; once it can, resending sends it; tapping opens it. */
    @Test
    public void aFailedFileIsResentAndOpens() throws Exception {
        logIn("13900010205");
        File file = deviceFile("Download/纪要.docx", 0);
        ChatActivity chat = openChat("10003", 1);
        tap(chat, R.id.ivAdd);
        tap(chat, R.id.v4);
        FilePickerActivity picker = follow(chat, FilePickerActivity.class);
        check(picker, "纪要.docx");
        tapText(picker, "确定");
        returnResult(chat, picker);
        await(() -> conversation("10003") != null && conversation("10003").getLastMessage().status() == EMMessage.Status.FAIL);
        View failed = row(chat.findViewById(R.id.recycle), 0).findViewById(R.id.ivError);
        await(failed::isShown);

        java.nio.file.Files.write(file.toPath(), new byte[512]);
        click(failed);
        confirm("确认重发该信息？");
        await(() -> conversation("10003").getLastMessage().status() == EMMessage.Status.SUCCESS);
        assertEquals(1, conversation("10003").getAllMsgCount());
        click(row(chat.findViewById(R.id.recycle), 0).findViewById(R.id.vBubbleParent));
        Intent open = AppHost.nextStarted(chat);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(file.getAbsolutePath(), open.getData().getPath());
    }

    /** A shared card in a chat opens its page, and a shared column opens the course list. */
    @Test
    public void sharedCardsOpenTheirPages() {
        logIn("13900010206");
        shareCard("10004", "政英资讯", "城市更新论坛", "http://127.0.0.1:8787/h5/news.html?id=1006");
        shareCard("10004", "分享栏目", "基层治理十讲", "http://127.0.0.1:8787/h5/course.html?id=501");
        ChatActivity chat = openChat("10004", 1);
        RecyclerView list = chat.findViewById(R.id.recycle);
        click(row(list, "城市更新论坛").findViewById(R.id.vBubbleParent));
        Intent web = AppHost.nextStarted(chat);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.toUri(0).contains("news.html?id=1006") || String.valueOf(web.getExtras()).contains("news.html?id=1006"));
        click(row(list, "基层治理十讲").findViewById(R.id.vBubbleParent));
        Intent course = AppHost.nextStarted(chat);
        assertEquals(CourseListActivity.class.getName(), course.getComponent().getClassName());
        assertTrue(String.valueOf(course.getExtras()).contains("501"));
    }

    /** A web address in a sent text is a link, and tapping it opens the address. */
    @Test
    public void aWebAddressInATextOpensWhenTapped() {
        logIn("13900010212");
        ChatActivity chat = openChat("10003", 1);
        send(chat, "http://www.example.com");
        TextView content = row(chat.findViewById(R.id.recycle), "http://www.example.com").findViewById(R.id.tvContent);
        await(() -> content.getLayout() != null);
        float x = content.getTotalPaddingLeft() + content.getLayout().getLineRight(0) / 2;
        float y = content.getTotalPaddingTop() + content.getLayout().getLineBottom(0) / 2f;
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        Intent open = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://www.example.com", open.getDataString());
    }

    /** A message's menu copies its text, and deletes it from the chat and the conversation. */
    @Test
    public void aMessageIsCopiedAndDeleted() {
        logIn("13900010207");
        ChatActivity chat = openChat("10003", 1);
        send(chat, "第一句");
        send(chat, "第二句");
        RecyclerView list = chat.findViewById(R.id.recycle);
        row(list, "第一句").findViewById(R.id.vBubbleParent).performLongClick();
        pick(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView(), "复制");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("第一句", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(list, "第二句").findViewById(R.id.vBubbleParent).performLongClick();
        pick(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView(), "删除");
        await(() -> !hasText(list, "第二句"));
        assertEquals(1, conversation("10003").getAllMsgCount());
        assertEquals("第一句", lastText("10003"));
    }

    /** 发起聊天 picks a contact or, through 社群, one of the user's groups, and opens that chat. */
    @Test
    public void aNewChatStartsWithAContactOrAGroup() {
        logIn("13800000002");
        HomeActivity home = open(HomeActivity.class);
        messageList(home);
        View more = AppHost.fragments(home, MessageHomeFragment.class).get(0).getView().findViewById(R.id.ivMore);
        click(more);
        pick(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView(), "发起聊天");
        Intent pickContact = AppHost.nextStarted(home);
        ContactsActivity contacts = AppHost.open(pickContact, ContactsActivity.class);
        click(row(contacts.findViewById(R.id.recycle), "李明"));
        shadowOf(home).receiveResult(pickContact, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        Intent chat = AppHost.nextStarted(home);
        assertEquals("10001", chat.getStringExtra("chatId"));
        assertEquals(1, chat.getIntExtra("chatType", 0));

        click(more);
        pick(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView(), "发起聊天");
        pickContact = AppHost.nextStarted(home);
        ContactsActivity again = AppHost.open(pickContact, ContactsActivity.class);
        click(row(again.findViewById(R.id.recycle), 0).findViewById(R.id.vGroup));
        ContactsActivity groups = follow(again, ContactsActivity.class);
        click(row(groups.findViewById(R.id.recycle), "党建交流群"));
        returnResult(again, groups);
        // the group picker's intent equals the contact picker's, so Robolectric would route this result to the
        // contact picker's request: it goes to the Messages tab that asked, with the request code it used
        AppHost.fragments(home, MessageHomeFragment.class).get(0).onActivityResult(1, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        chat = AppHost.nextStarted(home);
        assertEquals("g302", chat.getStringExtra("chatId"));
        assertEquals(2, chat.getIntExtra("chatType", 0));
    }

    /** A chat's settings show the user; pin and block are kept, blocking leaves a line in the chat; clearing empties it. */
    @Test
    public void oneToOneSettingsPinBlockAndClear() {
        logIn("13900010208");
        ChatActivity chat = openChat("10003", 1);
        send(chat, "你好");
        tap(chat, R.id.iv_right);
        ChatInfoActivity settings = follow(chat, ChatInfoActivity.class);
        await(() -> "张伟".equals(text(settings, R.id.tvNickName)));
        toggle(settings, R.id.vStick);
        toggle(settings, R.id.vPingbi);
        assertTrue(ChatUtils.isStickTop(conversation("10003")));
        assertTrue(ChatUtils.isPingbi(conversation("10003")));
        await(() -> hasText(chat.findViewById(R.id.recycle), "你已屏蔽张伟的会话"));

        tapText(settings, "清空聊天记录");
        confirm("确定清空聊天记录吗？");
        assertEquals("聊天记录已清空", ShadowToast.getTextOfLatestToast());
        await(settings::isFinishing);
        await(() -> !hasText(chat.findViewById(R.id.recycle), "你好"));
    }

    /** A conversation's menu pins it to the top of Messages, or deletes it with its messages. */
    @Test
    public void aConversationIsPinnedOrDeleted() {
        logIn("13900010209");
        send(openChat("10003", 1), "一");
        send(openChat("10004", 1), "二");
        HomeActivity home = open(HomeActivity.class);
        RecyclerView list = messageList(home);
        await(() -> hasText(list, "张伟") && hasText(list, "政英资讯"));
        assertTrue(hasText(row(list, 0), "政英资讯"));
        row(list, "张伟").performLongClick();
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "消息置顶");
        await(() -> hasText(row(list, 0), "张伟"));

        row(list, "政英资讯").performLongClick();
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除此会话");
        await(() -> !hasText(list, "政英资讯"));
        assertEquals(null, conversation("10004"));
    }

    /** A chat the user did not start with someone it does not follow is grouped under 未关注人私信. */
    @Test
    public void chatsWithUnfollowedPeopleHaveTheirOwnList() {
        logIn("13900010210");
        shareCard("10004", "政英资讯", "城市更新论坛", "http://127.0.0.1:8787/h5/news.html?id=1006");
        HomeActivity home = open(HomeActivity.class);
        RecyclerView list = messageList(home);
        click(row(list, "未关注人私信"));
        UnFocusMessageListActivity unfollowed = follow(home, UnFocusMessageListActivity.class);
        await(() -> items(unfollowed).size() == 1);
        click(row(unfollowed.findViewById(R.id.recycle), 0));
        assertEquals("10004", AppHost.nextStarted(unfollowed).getStringExtra("chatId"));
    }

    /**
     * Receiving messages from unfollowed users is stored on the user; the record manager clears
     * the unfollowed chats, then the group chats, then everything with the group notices.
     */
    @Test
    public void messageSettingsAndChatRecordCleanup() {
        logIn("13900010211");
        String me = AppUtils.getUser().id;
        MessageSettingActivity settings = open(MessageSettingActivity.class);
        toggle(settings, R.id.v2);
        await(() -> AppUtils.getUser().unFollowMsg);
        assertTrue(AppHost.call(RetrofitUtils.getApi().getOtherInfo(param("id", me))).dataToObject(UserModel.class).unFollowMsg);

        send(openChat("10003", 1), "关注的人");
        shareCard("10004", "政英资讯", "城市更新论坛", "http://127.0.0.1:8787/h5/news.html?id=1006");
        String code = createGroup("记录群", "").groupCode;
        ChatUtils.sendTextMessage(code, "群消息", true);
        tap(settings, R.id.v3);
        ChatRecordManageActivity records = follow(settings, ChatRecordManageActivity.class);
        tap(records, R.id.v2);
        confirm("确认是否清空未关注私信");
        assertEquals("未关注私信已清空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, conversation("10004"));
        tap(records, R.id.v3);
        confirm("确认是否清空所有群聊消息");
        assertEquals(null, conversation(code));
        assertEquals("关注的人", lastText("10003"));
        tapText(records, "清空全部消息");
        confirm("确认是否清空全部消息");
        await(() -> "已清空全部消息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, conversation("10003"));
        await(records::isFinishing);
    }

    /** The record manager's 清空所有私信 clears every one-to-one chat, followed or not, and keeps the group chats. */
    @Test
    public void clearingAllPrivateMessagesClearsFollowedChatsToo() {
        logIn("13900010212");
        send(openChat("10003", 1), "关注的人");
        shareCard("10004", "政英资讯", "城市更新论坛", "http://127.0.0.1:8787/h5/news.html?id=1006");
        String code = createGroup("私信群", "").groupCode;
        ChatUtils.sendTextMessage(code, "群消息", true);
        ChatRecordManageActivity records = open(ChatRecordManageActivity.class);
        tap(records, R.id.v1);
        confirm("确认是否清空所以私信");
        assertEquals("所有私信已清空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, conversation("10004"));
        assertEquals(null, conversation("10003"));
        assertEquals("群消息", lastText(code));
    }

    private final Set<String> loggedIn = new HashSet<>();

    /** Logs in; the first time in this test the user's chats left in the IM by earlier tests are gone. */
    private void logIn(String mobile) {
        AppHost.logIn(mobile);
        if (loggedIn.add(mobile)) {
            EMClient.getInstance().chatManager().getAllConversations().clear();
        }
    }

    // ---- arrange through the app's own Api ----

    private static HttpParam param(Object... pairs) {
        HttpParam param = new HttpParam();
        for (int i = 0; i < pairs.length; i += 2) {
            param.put((String) pairs[i], pairs[i + 1]);
        }
        return param;
    }

    /** A group of the logged-in user with these members ("a,b" or ""); answers its groupId. */
    private static String newGroup(String name, String memberIds) {
        return createGroup(name, memberIds).groupId;
    }

    /** A group of the logged-in user with these members ("a,b" or ""). */
    private static GroupModel createGroup(String name, String memberIds) {
        HttpParam param = param("groupName", name);
        if (!memberIds.isEmpty()) {
            param.put("memberIds", memberIds);
        }
        return AppHost.call(RetrofitUtils.getApi().createGroup(param)).dataToObject(GroupModel.class);
    }

    /** The group as the backend now holds it. */
    private static SocietyGroupModel groupDetail(String groupId) {
        return AppHost.call(RetrofitUtils.getApi().findGroupDetail(param("groupId", groupId))).dataToObject(SocietyGroupModel.class);
    }

    private static SocietyGroupModel groupByCode(String code) {
        return AppHost.call(RetrofitUtils.getApi().getGroupByGroupCode(param("groupCode", code))).dataToObject(SocietyGroupModel.class);
    }

    // ---- what the user sees and does ----

    private static <T extends Activity> T open(Class<T> type) {
        return AppHost.open(new Intent(AppHost.app(), type), type);
    }

    private static GroupInfoActivity openGroupInfo(String groupId) {
        GroupInfoActivity info = AppHost.open(new Intent(AppHost.app(), GroupInfoActivity.class).putExtra("id", groupId), GroupInfoActivity.class);
        await(() -> !text(info, R.id.btCommit).isEmpty() && !"".equals(text(info, R.id.tvNum)));
        return info;
    }

    private static ChatInfoGroupActivity openSettings(String code) {
        ChatInfoGroupActivity settings = AppHost.open(ChatInfoGroupActivity.getIntent(AppHost.app(), code), ChatInfoGroupActivity.class);
        await(() -> !text(settings, R.id.tvCount).isEmpty());
        return settings;
    }

    /** The owner's managers' page, from the group's settings. */
    private static GroupMangerActivity openManager(String code) {
        ChatInfoGroupActivity settings = openSettings(code);
        tap(settings, R.id.vManager);
        return follow(settings, GroupMangerActivity.class);
    }

    private static SettingRowView row(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Flips the switch of a settings row. */
    private static void toggle(Activity activity, int id) {
        click(activity.findViewById(id).findViewById(R.id.vSwith));
    }

    /** Taps a row that opens TextInputActivity, types there, saves, and the result comes back. */
    private static void enterText(Activity activity, int rowId, String text) {
        tap(activity, rowId);
        TextInputActivity input = follow(activity, TextInputActivity.class);
        type(input, R.id.etInput, text);
        tap(input, R.id.tv_right);
        returnResult(activity, input);
    }

    /** Types a text message in the chat and sends it; waits until it is sent. */
    private static void send(ChatActivity chat, String text) {
        type(chat, R.id.etInput, text);
        tap(chat, R.id.vSend);
        await(() -> items(chat).stream().anyMatch(m -> ((EMMessage) m).status() == EMMessage.Status.SUCCESS
                && ((EMMessage) m).getBody() instanceof EMTextMessageBody && text.equals(((EMTextMessageBody) ((EMMessage) m).getBody()).getMessage())));
    }

    /** A file of this size under the device's external storage. */
    private static File deviceFile(String path, int size) throws java.io.IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /** Checks the row of the stand-in's file or picture picker that shows this name. */
    private static void check(Activity picker, String name) {
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("the picker does not list " + name);
    }

    /**
     * A chat, once it shows its title and its first page: that page is read on a background thread
     * and replaces the list, so a message sent before it comes would drop out of the list.
     */
    private static ChatActivity openChat(String chatId, int chatType) {
        ChatActivity chat = AppHost.open(ChatActivity.getIntent(AppHost.app(), chatId, chatType), ChatActivity.class);
        await(() -> !title(chat).isEmpty() && (!items(chat).isEmpty() || chat.findViewById(R.id.vEmpty).isShown()));
        return chat;
    }

    /** A card as the share dialog sends it to a chat (ChatUtils.sendTextMessage with the share_* extras). */
    private static void shareCard(String chatId, String name, String title, String url) {
        HashMap<String, String> card = new HashMap<>();
        card.put("share_name", name);
        card.put("share_title", title);
        card.put("share_url", url);
        card.put("share_image", "http://127.0.0.1:8787/img/share.png");
        ChatUtils.sendTextMessage(chatId, title + "：详情", false, card);
        await(() -> conversation(chatId).getLastMessage().status() == EMMessage.Status.SUCCESS);
    }

    /** What the device's media decoder reads from this video: 3 s, and a frame where Robolectric's getFrameAtTime() looks (1 µs). */
    private static void video(File file) {
        DataSource source = DataSource.toDataSource(AppHost.app(), Uri.parse(file.getAbsolutePath()));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addFrame(source, 1, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
    }

    /** Opens the screen the activity started, which must be of that type. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = AppHost.nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return AppHost.open(next, type);
    }

    /** Hands the result of a finished picker back to the screen that started it. */
    private static void returnResult(Activity caller, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(View view) {
        AppHost.click(view);
    }

    /** Taps the button that shows this text. */
    private static void tapText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        click(found.stream().filter(View::hasOnClickListeners).findFirst().orElseThrow(() -> new AssertionError(text)));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String title(Activity activity) {
        return text(activity, R.id.tv_title);
    }

    /** Checks the question of the latest TipDialog and taps its confirm button. */
    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        click(dialog.findViewById(R.id.tvSure));
    }

    /** Taps the list row (of a dialog, a pop-up or a screen) that shows this text. */
    private static void pick(View root, String text) {
        shadowOf(getMainLooper()).idle();
        click(rowOf(withText(root, text)));
    }

    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private static boolean hasText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(RecyclerView list, String text) {
        await(() -> hasText(list, text));
        return rowOf(withText(list, text));
    }

    private static List<?> items(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycle);
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The Messages tab's conversation list. */
    private static RecyclerView messageList(HomeActivity home) {
        home.<com.ashokvarma.bottomnavigation.BottomNavigationBar>findViewById(R.id.navigation).selectTab(3);
        await(() -> !AppHost.fragments(home, MessageListFragment.class).isEmpty());
        return AppHost.fragments(home, MessageListFragment.class).get(0).getView().findViewById(R.id.recycle);
    }

    /** The current user's conversation with this id in the IM stand-in, or null. */
    private static EMConversation conversation(String id) {
        return EMClient.getInstance().chatManager().getConversation(id, null, false);
    }

    /** The text of the newest message of this conversation in the IM stand-in. */
    private static String lastText(String conversationId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId, null, false);
        EMMessage message = conversation.getLastMessage();
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }

    /** Runs the main looper, letting its clock pass, until the condition holds. */
    private static void await(BooleanSupplier condition) {
        AppHost.idleUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
