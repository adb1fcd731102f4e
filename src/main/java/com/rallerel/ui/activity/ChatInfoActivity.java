/*
 * Shows the profile of a one-to-one chat partner, along with switches that pin the conversation
 * and block the partner. initView reads the chat id from the intent, gets the conversation from
 * the chat SDK, wires both switches and loads the profile from the server; the refresh listener
 * repeats that load. Turning the block switch stores the flag locally, runs the blacklist change
 * in the background and posts a PingbiEvent. If the background change fails, the flag and switch
 * are rolled back while pingbiReverting keeps the listener idle. submit asks for confirmation
 * before posting a ClearMessageEvent and closing the screen.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.exceptions.HyphenateException;
import com.rallerel.base.BaseActivity;
import com.rallerel.event.PingbiEvent;
import com.rallerel.model.ClearMessageEvent;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatInfoActivity extends BaseActivity {

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvNickName)
    TextView tvName;
    @BindView(R.id.vPingbi)
    SettingRowView vPingbi;
    @BindView(R.id.vStick)
    SettingRowView vStick;
    @BindView(R.id.tvSign)
    TextView tvSign;

    /**
     * Read from the "chatId" extra. It serves as the conversation id, the id in the profile
     * request and the user passed to the blacklist calls.
     */
    private String chatId;
    private EMConversation conversation;
    /**
     * True only while the error path in pingbiHandle sets the switch back. The vPingbi listener
     * returns early during that time.
     */
    private boolean pingbiReverting;

    /**
     * Builds the launch intent. initView reads the value back under the same "chatId" key.
     */
    public static Intent getIntent(Context context, String chatId) {
        Intent intent = new Intent(context, ChatInfoActivity.class);
        intent.putExtra("chatId", chatId);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_chat_info;
    }

    @Override
    protected void initView() {
        chatId = getIntent().getStringExtra("chatId");
        conversation = EMClient.getInstance().chatManager().getConversation(chatId,
                EMConversation.EMConversationType.Chat, true);

        // Each switch is set from the stored state before its listener is attached, so setting the
        // starting value writes nothing back.
        vStick.setChecked(ChatUtils.isStickTop(conversation));
        vStick.setOnCheckedChangeListener((buttonView, isChecked) -> ChatUtils.setStickTop(conversation, isChecked));

        vPingbi.setChecked(ChatUtils.isPingbi(conversation));
        // The local flag is stored before the background call, so ChatUtils and the switch agree
        // at once. PingbiEvent listeners get the new state now and, if the call fails, a second
        // event with the old state.
        vPingbi.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (pingbiReverting) {
                return;
            }
            ChatUtils.setPingbi(conversation, isChecked);
            pingbiHandle(isChecked);
            EventBus.getDefault().post(new PingbiEvent(chatId, isChecked));
        });

        loadData();
        vLoading.setRefreshListener(v -> loadData());
    }

    /**
     * There are three outcomes. On success the header is filled and the name and avatar are cached
     * in ChatUtils under chatId. On fail the server message is shown in the empty state. Anything
     * else shows the error state.
     */
    private void loadData() {
        vLoading.loading();
        HttpParam param = new HttpParam();
        param.put("id", chatId);
        RxManager.http(RetrofitUtils.getApi().getOtherInfo(param), false, model -> {
            if (model.success()) {
                UserModel infoModel = model.dataToObject(UserModel.class);
                GlideUtils.loadHeadIcon(ivIcon, infoModel.headUrl);
                tvName.setText(infoModel.showUserName);
                // An empty signature hides the line instead of showing the prefix with no text
                // after it.
                if (!TextUtils.isEmpty(infoModel.sign)) {
                    tvSign.setText("签名：" + infoModel.sign);
                } else {
                    tvSign.setVisibility(View.GONE);
                }
                vLoading.success();

                ChatUtils.setNickName(chatId, infoModel.showUserName);
                ChatUtils.setHeadIcon(chatId, infoModel.headUrl);
            } else if (model.fail()) {
                vLoading.empty(model.msg);
            } else {
                vLoading.error();
            }
        });
    }

    private void pingbiHandle(boolean isChecked) {
        // The blacklist calls run on the io scheduler. When a HyphenateException occurs, the local
        // flag and the switch are set back and an event with the previous state is posted.
        Observable.create(subscriber -> {
            if (isChecked) {
                try {
                    EMClient.getInstance().contactManager().addUserToBlackList(chatId, true);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                }
            } else {
                try {
                    EMClient.getInstance().contactManager().removeUserFromBlackList(chatId);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                }
            }
            // Success emits one placeholder item. The onNext handler below is empty because the
            // switch already shows the new state.
            subscriber.onNext("");
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(item -> {

        }, throwable -> {
            // If setChecked notifies the listener, this flag makes it return early. The rollback
            // then starts no second blacklist call and posts only the one event below.
            pingbiReverting = true;
            ChatUtils.setPingbi(conversation, !isChecked);
            vPingbi.setChecked(!isChecked);
            pingbiReverting = false;
            EventBus.getDefault().post(new PingbiEvent(chatId, !isChecked));
        });
    }

    /**
     * Clearing only happens after the user confirms. It posts ClearMessageEvent, shows a toast and
     * closes the screen through finishDelay; cancelling does nothing.
     */
    public void submit(View view){
        new TipDialog(activity).setContent(getResources().getString(R.string.clear_chat_message))
                .setOnSelectListener(sure->{
                    if (sure) {
                        EventBus.getDefault().post(new ClearMessageEvent());
                        ToastUtils.show("聊天记录已清空");
                        finishDelay();
                    }
                }).show();
    }
}
