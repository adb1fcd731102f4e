/*
 * Shows the user's influence tasks. It fetches the task list from the server, fills each row's
 * progress and reward texts and the four per-action values, and greys out the button of every
 * completed task. The list is read by position, so the order of entries from the server decides
 * which row each entry fills. onResume reruns the fetch, so the page refreshes each time it
 * returns to the front. Tapping any of the nine task rows opens the screen where that task can be
 * done.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.constants.UMEvent;
import com.rallerel.model.ObtainlnModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.widgets.TitleView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import java.util.List;

/**
 * 获取影响力
 */

public class ObtainInfluenceActivity extends BaseActivity {
    /**
     * The fields below are injected by ButterKnife from activity_obtain_influence, so they can
     * only be used after the view is bound.
     */
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * v1 to v9 are the nine clickable task rows handled in onViewClicked.
     */
    @BindView(R.id.v1)
    LinearLayout v1;
    @BindView(R.id.v2)
    LinearLayout v2;
    @BindView(R.id.v3)
    LinearLayout v3;
    @BindView(R.id.v4)
    LinearLayout v4;
    @BindView(R.id.v5)
    LinearLayout v5;
    @BindView(R.id.v6)
    LinearLayout v6;
    @BindView(R.id.v7)
    LinearLayout v7;
    @BindView(R.id.v8)
    LinearLayout v8;
    @BindView(R.id.v9)
    LinearLayout v9;
    /**
     * Per-row status buttons. init restyles the button whose matching entry is complete, v1 for
     * entry 0 up to v9 for entry 8.
     */
    @BindView(R.id.v1_Button)
    TextView v1Button;
    @BindView(R.id.v2_Button)
    TextView v2Button;
    @BindView(R.id.v3_Button)
    TextView v3Button;
    @BindView(R.id.v4_Button)
    TextView v4Button;
    @BindView(R.id.v5_Button)
    TextView v5Button;
    @BindView(R.id.v6_Button)
    TextView v6Button;
    @BindView(R.id.v7_Button)
    TextView v7Button;
    @BindView(R.id.v8_Button)
    TextView v8Button;
    @BindView(R.id.v9_Button)
    TextView v9Button;
    /**
     * Per-row reward labels, with vN showing the task value of entry N-1.
     */
    @BindView(R.id.v1_YXL)
    TextView v1YXL;
    @BindView(R.id.v2_YXL)
    TextView v2YXL;
    @BindView(R.id.v3_YXL)
    TextView v3YXL;
    @BindView(R.id.v4_YXL)
    TextView v4YXL;
    @BindView(R.id.v5_YXL)
    TextView v5YXL;
    @BindView(R.id.v6_YXL)
    TextView v6YXL;
    @BindView(R.id.v7_YXL)
    TextView v7YXL;
    @BindView(R.id.v8_YXL)
    TextView v8YXL;
    @BindView(R.id.v9_YXL)
    TextView v9YXL;

    @BindView(R.id.ivLeftFx)
    ImageView ivLeftFx;
    @BindView(R.id.tvNameFx)
    TextView tvNameFx;
    @BindView(R.id.tvNamenumFx)
    TextView tvNamenumFx;
    @BindView(R.id.ivLeftPl)
    ImageView ivLeftPl;
    @BindView(R.id.tvNamePl)
    TextView tvNamePl;
    @BindView(R.id.tvNamenumPl)
    TextView tvNamenumPl;
    @BindView(R.id.tvNameGz)
    TextView tvNameGz;
    @BindView(R.id.tvNameDz)
    TextView tvNameDz;
    @BindView(R.id.tvNameSc)
    TextView tvNameSc;
    @BindView(R.id.tvNameTj)
    TextView tvNameTj;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNamenum)
    TextView tvNamenum;
    @BindView(R.id.ivLeftWZ)
    ImageView ivLeftWZ;
    @BindView(R.id.tvNameinfo)
    TextView tvNameinfo;
    @BindView(R.id.tvNamenuminfo)
    TextView tvNamenuminfo;
    @BindView(R.id.ivLeftHt)
    ImageView ivLeftHt;
    @BindView(R.id.tvNameHt)
    TextView tvNameHt;
    @BindView(R.id.tvNamenumHt)
    TextView tvNamenumHt;
    @BindView(R.id.ivLeftHttl)
    ImageView ivLeftHttl;
    @BindView(R.id.tvNameHttl)
    TextView tvNameHttl;
    @BindView(R.id.tvNamenumHttl)
    TextView tvNamenumHttl;
    @BindView(R.id.tvNameSq)
    TextView tvNameSq;
    @BindView(R.id.tvNamenumSq)
    TextView tvNamenumSq;
    @BindView(R.id.tvNameRz)
    TextView tvNameRz;
    @BindView(R.id.tvNamenumRz)
    TextView tvNamenumRz;
    /**
     * These four show the values of entries 9 to 12 as "value/次"; they have no progress count or
     * button.
     */
    @BindView(R.id.tv_GZ)
    TextView tvGZ;
    @BindView(R.id.tv_DZ)
    TextView tvDZ;
    @BindView(R.id.tv_SC)
    TextView tvSC;
    @BindView(R.id.tv_TJ)
    TextView tvTJ;
    @BindView(R.id.tvNameWz)
    TextView tvNameWz;
    @BindView(R.id.tvNameWznum)
    TextView tvNameWznum;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_obtain_influence;
    }

    @Override
    protected void initView() {
        // The task list request sends no parameters.
        HttpParam param = new HttpParam();
        RxManager.http(RetrofitUtils.getApi().listUserEffectTask(param), false, (HttpModel model) -> {
            if (model.success()) {
                // Uses the dataToList overload without a key, unlike the notification screens,
                // which read a "list" field. Everything below indexes this list directly, so it
                // must hold at least 13 entries or get throws IndexOutOfBoundsException.
                List<ObtainlnModel> obtainlnModels = model.dataToList(ObtainlnModel.class);

                // Entries 0 to 8 each get a progress text built as completeNum/taskNum; 2 done out
                // of 5 gives "2/5". Each entry's position alone decides which text view it fills.
                tvNamenum.setText(obtainlnModels.get(0).getCompleteNum() + "/" + obtainlnModels.get(0).getTaskNum());
                tvNameWznum.setText(obtainlnModels.get(1).getCompleteNum() + "/" + obtainlnModels.get(1).getTaskNum());
                tvNamenumHt.setText(obtainlnModels.get(2).getCompleteNum() + "/" + obtainlnModels.get(2).getTaskNum());
                tvNamenumHttl.setText(obtainlnModels.get(3).getCompleteNum() + "/" + obtainlnModels.get(3).getTaskNum());
                tvNamenumFx.setText(obtainlnModels.get(4).getCompleteNum() + "/" + obtainlnModels.get(4).getTaskNum());
                tvNamenumPl.setText(obtainlnModels.get(5).getCompleteNum() + "/" + obtainlnModels.get(5).getTaskNum());
                tvNamenuminfo.setText(obtainlnModels.get(6).getCompleteNum() + "/" + obtainlnModels.get(6).getTaskNum());
                tvNamenumRz.setText(obtainlnModels.get(7).getCompleteNum() + "/" + obtainlnModels.get(7).getTaskNum());
                tvNamenumSq.setText(obtainlnModels.get(8).getCompleteNum() + "/" + obtainlnModels.get(8).getTaskNum());

                // Reward label for each task: a taskValue of 10 becomes "+10影响力", with row vN
                // taking entry N-1.
                v1YXL.setText("+" + obtainlnModels.get(0).getTaskValue() + "影响力");
                v2YXL.setText("+" +obtainlnModels.get(1).getTaskValue() + "影响力");
                v3YXL.setText("+" +obtainlnModels.get(2).getTaskValue() + "影响力");
                v4YXL.setText("+" +obtainlnModels.get(3).getTaskValue() + "影响力");
                v5YXL.setText("+" +obtainlnModels.get(4).getTaskValue() + "影响力");
                v6YXL.setText("+" +obtainlnModels.get(5).getTaskValue() + "影响力");
                v7YXL.setText("+" +obtainlnModels.get(6).getTaskValue() + "影响力");
                v8YXL.setText("+" +obtainlnModels.get(7).getTaskValue() + "影响力");
                v9YXL.setText("+" +obtainlnModels.get(8).getTaskValue() + "影响力");

                // Entries 9 to 12 only supply a per-time value, so a value of 3 shows as "3/次".
                tvGZ.setText(obtainlnModels.get(9).getTaskValue() + "/次");
                tvDZ.setText(obtainlnModels.get(10).getTaskValue() + "/次");
                tvSC.setText(obtainlnModels.get(11).getTaskValue() + "/次");
                tvTJ.setText(obtainlnModels.get(12).getTaskValue() + "/次");
                // Button states are set last, and only after a successful response; a failed call
                // changes nothing on screen.
                init(obtainlnModels);
            }
        });

    }

    /**
     * Marks finished tasks by checking isComplete on entries 0 to 8 and restyling button vN for
     * entry N-1. Buttons of unfinished tasks are not touched, so they keep whatever look they
     * already have.
     */
    private void init(List<ObtainlnModel> obtainlnModels) {
        if (obtainlnModels.get(0).isComplete()) colorText(v1Button);
        if (obtainlnModels.get(1).isComplete()) colorText(v2Button);
        if (obtainlnModels.get(2).isComplete()) colorText(v3Button);
        if (obtainlnModels.get(3).isComplete()) colorText(v4Button);
        if (obtainlnModels.get(4).isComplete()) colorText(v5Button);
        if (obtainlnModels.get(5).isComplete()) colorText(v6Button);
        if (obtainlnModels.get(6).isComplete()) colorText(v7Button);
        if (obtainlnModels.get(7).isComplete()) colorText(v8Button);
        if (obtainlnModels.get(8).isComplete()) colorText(v9Button);
    }

    /**
     * Gives a button the finished look: the obtainln_text_color background, grey #969696 text and
     * the label "已完成". init calls it for each completed task.
     */
    public void colorText(TextView textView) {
        textView.setBackgroundResource(R.drawable.obtainln_text_color);
        textView.setTextColor(Color.parseColor("#969696"));
        textView.setText("已完成");

    }

    /**
     * Fetches the tasks again on every resume, so progress made on the screens opened from here
     * shows when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
        }

    /**
     * Sends a tapped task row to where the task can be done. v1 to v3 open PublishActivity with 1,
     * 4 and 5 and record UMEvent codes E_022 to E_024. v4 to v6 go to the home screen, v7 and v8
     * open the current user's own detail page, and v9 opens group creation and records E_025.
     */
    @OnClick({R.id.v1, R.id.v2, R.id.v3, R.id.v4, R.id.v5, R.id.v6, R.id.v7, R.id.v8, R.id.v9})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v1:
                PublishActivity.startActivity(activity, 1);
                UMEvent.event(UMEvent.E_022);
                break;
            case R.id.v2:
                PublishActivity.startActivity(activity, 4);
                UMEvent.event(UMEvent.E_023);
                break;
            case R.id.v3:
                PublishActivity.startActivity(activity, 5);
                UMEvent.event(UMEvent.E_024);
                break;
            case R.id.v4:
               // Rows v4, v5 and v6 share one target and record no event.
               intentHome();

                break;
            case R.id.v5:
                intentHome();
                break;
            case R.id.v6:
                intentHome();
                break;
            case R.id.v7:
                // getIntentById takes the current user's id as text.
                startActivity(PersonDetailActivity.getIntentById(activity,AppUtils.getUser().id+""));
                break;
            case R.id.v8:
                startActivity(PersonDetailActivity.getIntentById(activity,AppUtils.getUser().id+""));
                break;
            case R.id.v9:
                startActivity(new Intent(activity, CreateGroupActivity.class));
                UMEvent.event(UMEvent.E_025);
                break;
        }
    }

    /**
     * Starts HomeActivity with the int extra "position" set to 0; rows v4 to v6 share this path.
     */
    private void intentHome() {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("position",0);
        startActivity(intent);
    }
}
