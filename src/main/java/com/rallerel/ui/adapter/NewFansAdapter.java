/*
 * Lists new-follower notifications, each showing the sender's head icon, name and push time.
 * Tapping the user area marks the push read and opens that user's profile. Tapping the follow
 * button first requires login, then sends a follow request through HttpUtils.focusUser. On success
 * it posts a NewFans event on the default EventBus so subscribers elsewhere can react.
 */
package com.rallerel.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.event.NewFans;
import com.rallerel.model.NofityBaseModel;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ButtonUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;

public class NewFansAdapter extends BaseQuickAdapter<NofityBaseModel, BaseViewHolder> {
    public NewFansAdapter() {
        super(R.layout.item_layout_new_fens);
    }

    @Override
    protected void convert(BaseViewHolder helper, NofityBaseModel item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvJob = helper.getView(R.id.tvJob);
        TextView tvLabel = helper.getView(R.id.tvLabel);
        TextView tvAttent = helper.getView(R.id.tvAttent);
        TextView tvtime = helper.getView(R.id.tvtime);
        // getFromUser() is dereferenced here and again in both click handlers without a check, so
        // each item must carry a sender.
        GlideUtils.loadHeadIcon(ivIcon, item.getFromUser().getHeadUrl());
        tvName.setText(item.getFromUser().getShowUserName());
        tvtime.setText(item.getShowPushDate());
        helper.getView(R.id.vUserRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HttpParam params = new HttpParam();
                params.put("pushId", item.getId());
                // The callback is null, so the read request's outcome is not awaited and the
                // profile opens straight after the request is sent.
                RxManager.http(RetrofitUtils.getApi().pushRead(params), null);


                mContext.startActivity(PersonDetailActivity.getIntentById(mContext, String.valueOf(item.getFromUser().getId())));
            }
        });


        tvAttent.setText(item.isFollow() ? "已关注" : "+关注");
        tvAttent.setSelected(item.isFollow());
        tvAttent.setOnClickListener(v -> {
            if (!AppUtils.isLogin()) {
                // A logged-out user is sent to phone login and no follow request is made.
                mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                return;
            }

            // Rapid repeated taps on this view id return early, before the button is disabled or
            // any request is made.
            if (ButtonUtils.isFastDoubleClick(v.getId()))
                return;
            // Disabled until the callback runs, which re-enables it whether or not the request
            // succeeded, so one button has at most one follow request in flight.
            tvAttent.setEnabled(false);

            HttpUtils.focusUser(String.valueOf(item.getFromUser().getId()), item.isFollow() ? 1 : 0, model -> {
                if (model.success()) {
                    EventBus.getDefault().post(new NewFans());
                    tvAttent.setSelected(!tvAttent.isSelected());
                }
                tvAttent.setEnabled(true);
            });

        });


    }
}
