/*
 * Lists chat conversations and special summary rows, each wrapped in a ConversationModel. Rows
 * with an EMConversation take their icon, name, last-message text, time and unread count from it.
 * Rows without one use the model's own content, count and time, and types 101 and 102 get fixed
 * icons and titles. The nickname and head-icon maps hold values per chat id and fall back to
 * ChatUtils lookups when an id has no entry. ViewHold attaches a badge to vNum once per holder,
 * and convert only sets its number.
 */
package com.rallerel.ui.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.rallerel.app.MyApplication;
import com.rallerel.model.ConversationModel;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

import java.util.Date;
import java.util.HashMap;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MessageAdapter extends BaseQuickAdapter<ConversationModel, MessageAdapter.ViewHold> {

    /**
     * Per-chat-id overrides filled by putNickName and putHeadIcon. Nothing here removes entries,
     * so they last as long as the adapter.
     */
    private HashMap<String, String> nickNameMap = new HashMap<>();
    private HashMap<String, String> headIconMap = new HashMap<>();

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(ViewHold helper, ConversationModel model) {
        EMConversation item = model.conversation;
        View vRoot = helper.getView(R.id.vRoot);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvTime = helper.getView(R.id.tvTime);


        if (item != null) {
            GlideUtils.loadHeadIcon(ivIcon, getHeadIcon(item.conversationId()));
            if (ChatUtils.isStickTop(item)) {
                vRoot.setBackgroundResource(R.drawable.selector_common_list2);
            } else {
                vRoot.setBackgroundResource(R.drawable.selector_common_list);
            }
            tvContent.setText(ChatUtils.pareseConversationContent(item, item.getLastMessage()));
            tvTime.setText(AppUtils.formatMessageTime(new Date(item.getLastMessage().getMsgTime())));
            String nickName = getNickName(item.conversationId());
            // A null or empty nickname falls back to the raw conversation id so the name view
            // still shows something.
            if(TextUtils.isEmpty(nickName)){
                nickName = item.conversationId();
            }

            tvName.setText(nickName);
            helper.badge.setBadgeNumber(item.getUnreadMsgCount());
        }else{
            vRoot.setBackgroundResource(R.drawable.selector_common_list);
            tvContent.setText(model.content);
            helper.badge.setBadgeNumber(model.num);
            // A time of 0 shows an empty string rather than the formatted epoch start.
            tvTime.setText(model.time == 0 ? "" : AppUtils.formatMessageTime(new Date(model.time)));
            if(model.type == 101){
                ivIcon.setImageResource(R.drawable.img_m228);
                tvName.setText("群通知");
            }else if(model.type == 102){
                ivIcon.setImageResource(R.drawable.img_m227);
                tvName.setText("未关注人私信");
            }
        }
    }
    /**
     * Returns false only when the chat id already maps to an equal name, which lets a caller tell
     * whether the stored value changed. name must not be null, because equals is called on it when
     * the key exists.
     */
    public boolean putNickName(String chatId, String name){
        boolean result = true;
        if(nickNameMap.containsKey(chatId) && name.equals(nickNameMap.get(chatId))){
            result = false;
        }else{
            nickNameMap.put(chatId,name);
        }
        return result;
    }

    /**
     * Map entries take priority over ChatUtils. A lookup result is not stored, so ChatUtils is
     * asked again on every bind for ids with no entry.
     */
    public String getNickName(String chatId){
        String result = "";
        if(nickNameMap.containsKey(chatId)){
            result = nickNameMap.get(chatId);
        }else{
            result =  ChatUtils.getNickName(chatId);
        }
        return result;
    }

    /**
     * Same contract as putNickName: true means the stored icon was added or replaced.
     */
    public boolean putHeadIcon(String chatId, String headIcon){
        boolean result = true;
        if(headIconMap.containsKey(chatId) && headIcon.equals(headIconMap.get(chatId))){
            result = false;
        }else{
            headIconMap.put(chatId,headIcon);
        }
        return result;
    }

    public String getHeadIcon(String chatId){
        String result = "";
        if(headIconMap.containsKey(chatId)){
            result = headIconMap.get(chatId);
        }else{
            result =  ChatUtils.getHeadIcon(chatId);
        }
        return result;
    }

    static class ViewHold extends BaseViewHolder {
        @BindView(R.id.vNum)
        View vNum;

        Badge badge;

        public ViewHold(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // ButterKnife.bind must run first, because bindTarget needs vNum to be filled in. The
            // badge is built from the application context rather than the row's own context.
            badge = new QBadgeView(MyApplication.getContext()).bindTarget(vNum);
            badge.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            badge.setBadgeTextSize(10, true);
            badge.setBadgePadding(4, true);
        }
    }
}
