/*
 * Lists society groups with icon, name, member count, field labels and description, and turns each
 * row's button into a chat-or-join action. A tap sends a logged-out user to the login screen. A
 * members-only group the user has not joined opens the application screen. A joined group opens
 * the group chat at once. Any other group first sends a join request and opens the chat only if
 * the server reports success. Whenever the chat opens, a DeleteGroupEvent carrying the group id is
 * posted on the default EventBus.
 */
package com.rallerel.ui.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.constants.Constants;
import com.rallerel.constants.UMEvent;
import com.rallerel.event.DeleteGroupEvent;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.ChatActivity;
import com.rallerel.ui.activity.GroupApplyActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;

public class SocietyGroupAdapter extends BaseQuickAdapter<SocietyGroupModel,BaseViewHolder> {

    private String id;
    private String userid;

    public SocietyGroupAdapter() {

        super(R.layout.item_society_group_vertical);

    }

    @Override
    protected void convert(BaseViewHolder helper, SocietyGroupModel item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvName = helper.getView(R.id.tvName);
        TextView vAtte = helper.getView(R.id.vAtte);
        GlideUtils.loadHeadIcon(ivIcon,item.groupHeadUrl);
        tvName.setText(item.groupName);
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvLabel = helper.getView(R.id.tvLabel);
        TextView tvDesc = helper.getView(R.id.tvDesc);
        tvNum.setText(String.valueOf(item.memberNumber));
        tvLabel.setText(AppUtils.parseFields(item.fieldList));
        tvDesc.setText(item.groupDes);
        // The label tells the user what the tap will do: start chatting if joinGroup is true,
        // otherwise join.
        vAtte.setText(item.joinGroup ? "开始聊天":"加入社群");
        // The listener is set again on every bind, so it always captures the item currently shown
        // in this recycled row.
        vAtte.setOnClickListener(v -> {
            if (!AppUtils.isLogin()){
                mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
            }else {
                    // members-only groups need an application first
                    if (!item.joinGroup && item.members_only){
                        // Returning here means no membership request is sent for a members-only
                        // group. The user only lands on the application screen for item.groupId,
                        // and event E_143 is logged.
                        GroupApplyActivity.startActivity(mContext,item.groupId);
                        UMEvent.event(UMEvent.E_143);
                        return;
                    }
                    if (item.joinGroup){

                        // Stores the group's name and head icon under its groupCode, then opens
                        // ChatActivity in group mode with that same code.
                        ChatUtils.setNickName(item.groupCode,item.groupName);
                        ChatUtils.setHeadIcon(item.groupCode,item.groupHeadUrl);
                        mContext.startActivity(ChatActivity.getIntent(mContext,item.groupCode, Constants.CHATTYPE_GROUP));
                        // Posted right after the chat activity is started, carrying the groupId
                        // rather than the groupCode.
                        EventBus.getDefault().post(new DeleteGroupEvent(item.groupId));

                    }else {
                        // Disabled until the response callback below runs, so repeated taps cannot
                        // fire a second join request while one is in flight.
                        vAtte.setEnabled(false);
                        HttpParam param = new HttpParam();
                        param.put("groupId",item.groupId);
                        // Login was checked above, so AppUtils.getUser() is read only for a
                        // logged-in user. Its id is sent as the single value of memberIds.
                        param.put("memberIds", AppUtils.getUser().id);
                        RxManager.http(RetrofitUtils.getApi().joinGroupMember(param), model -> {
                            if (model.success()){

                                ChatUtils.setNickName(item.groupCode,item.groupName);
                                ChatUtils.setHeadIcon(item.groupCode,item.groupHeadUrl);
                                mContext.startActivity(ChatActivity.getIntent(mContext,item.groupCode, Constants.CHATTYPE_GROUP));
                                EventBus.getDefault().post(new DeleteGroupEvent(item.groupId));
                            }
                            // Re-enabled whether or not the join succeeded, so a failed join
                            // leaves the button usable for another try.
                            vAtte.setEnabled(true);
                        });
                        // E_144 is logged as soon as the request is issued, before its result is
                        // known.
                        UMEvent.event(UMEvent.E_144);
                    }
            }

        });
    }


}
