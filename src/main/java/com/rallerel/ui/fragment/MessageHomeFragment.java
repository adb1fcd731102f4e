/*
 * Hosts the message home screen: a two-page ViewPager with NotifyListFragment1 at index 0 and
 * MessageListFragment at index 1. The selected page is mirrored on tab1 and tab2, both from tab
 * clicks and from onPageSelected after swipes. The header buttons open user search, a login-gated
 * menu for contacts, group creation and message settings, and a confirmation that marks every
 * conversation read and refreshes the message list. Picking a contact returns through
 * onActivityResult, which sets that contact's name and icon for chat and opens the conversation.
 */
package com.rallerel.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.rallerel.constants.Constants;
import com.rallerel.base.BaseFragment;
import com.rallerel.constants.UMEvent;
import com.rallerel.event.LoginStatusChangeEvent;
import com.rallerel.event.MessageCountEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.ContactsModel;
import com.rallerel.ui.activity.ChatActivity;
import com.rallerel.ui.activity.ContactsActivity;
import com.rallerel.ui.activity.CreateGroupActivity;
import com.rallerel.ui.activity.FindUserListActivity;
import com.rallerel.ui.activity.MessageSettingActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.pop.ListPop;
import com.rallerel.ui.widgets.MyPagerAdapter;
import com.rallerel.ui.widgets.NavTabView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.StrUtils;
import com.rallerel.zhengying.R;

import org.json.JSONArray;
import org.json.JSONException;

public class MessageHomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tab1)
    NavTabView tab1;
    @BindView(R.id.tab2)
    NavTabView tab2;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    private MessageListFragment messageListFragment;

    @Override
    protected int getLayoutViewId() {
        return R.layout.frag_message_home;
    }

    @Override
    protected void initView() {
        // The screen opens on page 1, the message list, with tab2 marked to match.
        tab2.setSelected(true);
        // messageListFragment is kept so the clear action can refresh it.
        pager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), new NotifyListFragment1(), messageListFragment = new MessageListFragment()));
        pager.addOnPageChangeListener(this);
        pager.setCurrentItem(1);
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.ivFind, R.id.ivMore, R.id.ivClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                tab1.setSelected(true);
                tab2.setSelected(false);
                pager.setCurrentItem(0);
                break;
            case R.id.tab2:
                tab1.setSelected(false);
                tab2.setSelected(true);
                pager.setCurrentItem(1);
                break;
            case R.id.ivFind:
                startActivity(FindUserListActivity.class);
                break;
            case R.id.ivMore:
                if (AppUtils.isLogin()) {
                    // Logged-out users go to PhoneLoginActivity instead of seeing the menu. The
                    // pop's positions 0, 1 and 2 map to contacts, group creation and settings.
                    new ListPop(activity, StrUtils.getMessageMoreList(), position -> {

                        // Login is checked again when an entry is picked, and nothing opens if
                        // that check fails.
                        if (AppUtils.isLoginIfNotGoActivity(activity)) {
                            switch (position) {
                                case 0:
                                    UMEvent.event(UMEvent.E_161);
                                    // Request code 1 matches the check in onActivityResult.
                                    startActivityForResult(ContactsActivity.getIntent(activity, true, true, false), 1);
                                    break;
                                case 1:
                                    startActivity(CreateGroupActivity.class);
                                    UMEvent.event(UMEvent.E_155);
                                    break;
                                case 2:
                                    startActivity(MessageSettingActivity.class);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).showAsDropDown(view, 0, -DensityUtils.dp2px(activity, 12));
                } else {
                    startActivity(PhoneLoginActivity.class);
                }
                break;

            case R.id.ivClear:
                new TipDialog(activity)
                        .setContent("您要清除目前未读私信和群消息吗？")
                        .setOnSelectListener(sure -> {
                            // Nothing changes when the dialog is declined.
                            if (sure) {
                                //所有未读消息设置已读
                                EMClient.getInstance().chatManager().markAllConversationsAsRead();
                                //刷新
                                messageListFragment.refresh();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab state in step when the page changes by swipe.
        tab1.setSelected(position == 0);
        tab2.setSelected(position == 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String list = data.getStringExtra("list");
            // The contacts result arrives as a JSON array string under "list". An empty or missing
            // value is ignored.
            if (!TextUtils.isEmpty(list)) {
                try {
                    JSONArray jsonArray = new JSONArray(list);
                    //取第一个，设置昵称
                    ContactsModel model = GsonUtils.parseToObject(jsonArray.getString(0), ContactsModel.class);
                    ChatUtils.setNickName(model.chatId, model.name);
                    ChatUtils.setHeadIcon(model.chatId, model.headIcon);
                    // isGroup chooses between the group and single chat types for the chat screen.
                    startActivity(ChatActivity.getIntent(activity, model.chatId, model.isGroup ? Constants.CHATTYPE_GROUP : Constants.CHATTYPE_SINGLE));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof LoginStatusChangeEvent) {
        } else if (event instanceof MessageCountEvent) {
        }
    }
}
