/*
 * Renders live chat messages as a sender nickname followed by emoji-expanded text. Messages the
 * current user sent are styled through the selected state on both views.
 */
package com.rallerel.ui.adapter;

import android.text.Spannable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.EaseSmileUtils;
import com.rallerel.zhengying.R;

/***
 * 直播交互聊天
 */
public class LiveInteractAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {

	public LiveInteractAdapter() {
		super(R.layout.item_live_interact);
	}

	@Override
	protected void convert(BaseViewHolder helper, EMMessage item) {
		TextView tvName = helper.getView(R.id.tvName);
		TextView tvValue = helper.getView(R.id.tvValue);
		// Starts as the logged-in user and switches to the sender only for messages not sent from
		// this client, so the user's own messages show their own nickname.
		String chatId = EMClient.getInstance().getCurrentUser();
		if (item.direct() != EMMessage.Direct.SEND){
			chatId = item.getFrom();
		}
		tvName.setText(ChatUtils.getNickName(chatId)+"：");
		// Every message in this list must carry a text body, or this cast throws
		// ClassCastException.
		EMTextMessageBody txtBody = (EMTextMessageBody) item.getBody();
		Spannable span = EaseSmileUtils.getSmiledText(mContext, txtBody.getMessage());
		tvValue.setText(span, TextView.BufferType.SPANNABLE);
		tvName.setSelected(item.direct() == EMMessage.Direct.SEND);
		tvValue.setSelected(item.direct() == EMMessage.Direct.SEND);
	}
}
