/*
 * Implements every group-change callback of the Hyphenate SDK by writing one fixed log line. No
 * callback reads its group id, names, members or reason, and none changes any state. Adding
 * behaviour means filling in the matching override.
 */
package com.rallerel.inter;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMMucSharedFile;
import com.rallerel.utils.LogUtils;

import java.util.List;

public class MyEMGroupChangeListener implements EMGroupChangeListener {
    /**
     * This override neither accepts nor declines the invitation. groupId, groupName, inviter and
     * reason are all ignored.
     */
    @Override
    public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
        LogUtils.e(">>>>>>>onInvitationReceived.接收到群组加入邀请");
    }

    @Override
    public void onRequestToJoinReceived(String groupId, String groupName, String applyer, String reason) {
        LogUtils.e(">>>>>>>onRequestToJoinReceived.用户申请加入群");

    }

    @Override
    public void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {
        LogUtils.e(">>>>>>>onRequestToJoinAccepted.加群申请被同意");

    }

    @Override
    public void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason) {
        LogUtils.e(">>>>>>>onRequestToJoinDeclined.加群申请被拒绝");

    }

    @Override
    public void onInvitationAccepted(String groupId, String inviter, String reason) {
        LogUtils.e(">>>>>>>onInvitationAccepted.群组邀请被同意");

    }

    @Override
    public void onInvitationDeclined(String groupId, String invitee, String reason) {
        LogUtils.e(">>>>>>>onInvitationDeclined.群组邀请被拒绝");

    }

    /**
     * Unlike most callbacks here, its log line carries only the method name and no description.
     */
    @Override
    public void onUserRemoved(String groupId, String groupName) {
        LogUtils.e(">>>>>>>onUserRemoved.");

    }

    @Override
    public void onGroupDestroyed(String groupId, String groupName) {
        LogUtils.e(">>>>>>>onGroupDestroyed.");

    }

    /**
     * inviteMessage and inviter are not read, so the log line does not say which group was joined.
     */
    @Override
    public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
        LogUtils.e(">>>>>>>onAutoAcceptInvitationFromGroup.接收邀请时自动加入到群组的通知");

    }

    /**
     * The muted member list and the muteExpire value are ignored. Only the fixed line is logged.
     */
    @Override
    public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {
        LogUtils.e(">>>>>>>onMuteListAdded.成员禁言的通知");

    }

    @Override
    public void onMuteListRemoved(String groupId, List<String> mutes) {
        LogUtils.e(">>>>>>>onMuteListRemoved.成员从禁言列表里移除通知");

    }

    @Override
    public void onAdminAdded(String groupId, String administrator) {
        LogUtils.e(">>>>>>>onAdminAdded.增加管理员的通知");

    }

    @Override
    public void onAdminRemoved(String groupId, String administrator) {
        LogUtils.e(">>>>>>>onAdminRemoved.管理员移除的通知");

    }

    /**
     * Neither newOwner nor oldOwner is logged, so the log does not show who took over.
     */
    @Override
    public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {
        LogUtils.e(">>>>>>>onOwnerChanged.群所有者变动通知");

    }

    @Override
    public void onMemberJoined(String groupId, String member) {
        LogUtils.e(">>>>>>>onMemberJoined.群组加入新成员通知");

    }

    @Override
    public void onMemberExited(String groupId, String member) {
        LogUtils.e(">>>>>>>onMemberExited.群成员退出通知");

    }

    @Override
    public void onAnnouncementChanged(String groupId, String announcement) {
        LogUtils.e(">>>>>>>onAnnouncementChanged.群公告变动通知");

    }

    /**
     * The EMMucSharedFile object is not inspected, so the file's details never reach the log.
     */
    @Override
    public void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile) {
        LogUtils.e(">>>>>>>onSharedFileAdded.增加共享文件的通知");

    }

    @Override
    public void onSharedFileDeleted(String groupId, String fileId) {
        LogUtils.e(">>>>>>>onSharedFileDeleted.群共享文件删除通知");

    }
}
