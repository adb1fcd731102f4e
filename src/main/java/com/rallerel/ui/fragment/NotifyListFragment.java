/*
 * Header of notification categories: eight rows, v1 to v8, each opening one notification screen,
 * with count text views tv1Num to tv8Num beside them. NotifyListFragment_ViewBinding finds the
 * views and routes clicks on all eight rows to onViewClicked. onClick holds the same mapping for
 * v1 to v6 only, so v7 and v8 have no branch there.
 */
package com.rallerel.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rallerel.base.BaseFragment;
import com.rallerel.event.RxIEvent;
import com.rallerel.ui.activity.NotifyCollectionActivity;
import com.rallerel.ui.activity.NotifyCommentActivity;
import com.rallerel.ui.activity.NotifyForwardActivity;
import com.rallerel.ui.activity.NotifyNewFansActivity;
import com.rallerel.ui.activity.NotifyTopicActivity;
import com.rallerel.ui.activity.NotifyZanActivity;
import com.rallerel.ui.activity.SystemNoticeActivity;
import com.rallerel.ui.activity.TopicDiscussionInvitationActivity;
import com.rallerel.zhengying.R;

public class NotifyListFragment extends BaseFragment implements View.OnClickListener {

    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Each tvNNum belongs with row vN, from tv1Num with v1 up to tv8Num with v8.
     */
    @BindView(R.id.tv1Num)
    TextView tv1Num;
    @BindView(R.id.v1)
    LinearLayout topicLayout;
    @BindView(R.id.tv2Num)
    TextView tv2Num;
    @BindView(R.id.v2)
    LinearLayout forwardLayout;
    @BindView(R.id.tv3Num)
    TextView tv3Num;
    @BindView(R.id.v3)
    LinearLayout commentLayout;
    @BindView(R.id.tv4Num)
    TextView tv4Num;
    @BindView(R.id.v4)
    LinearLayout zanLayout;
    @BindView(R.id.tv5Num)
    TextView tv5Num;
    @BindView(R.id.v5)
    LinearLayout collectionLayout;
    @BindView(R.id.tv6Num)
    TextView tv6Num;
    @BindView(R.id.v6)
    LinearLayout newFansLayout;
    @BindView(R.id.v7)
    LinearLayout systemNoticeLayout;
    @BindView(R.id.tv7Num)
    TextView tv7Num;
    @BindView(R.id.tv8Num)
    TextView tv8Num;
    @BindView(R.id.v8)
    LinearLayout topicInvitationLayout;

    @Override
    protected int getLayoutViewId() {
        // This layout must contain every id used in NotifyListFragment_ViewBinding, because each
        // lookup there is required and throws if the id is missing.
        return R.layout.notifylist_head;
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    protected void initView() {
    }

    /**
     * True only for num > 0; zero and negatives give false.
     */
    public boolean number(int num) {
        return num > 0 ? true : false;
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
    }

    @Override
    public void onClick(View v) {
            // Same targets as onViewClicked for v1 to v6; the ids v7 and v8 match no case and do
            // nothing here.
            switch (v.getId()) {
                case R.id.v1:
                    startActivity(NotifyTopicActivity.class);
                    break;
                case R.id.v2:
                    startActivity(NotifyForwardActivity.class);
                    break;
                case R.id.v3:
                    startActivity(NotifyCommentActivity.class);
                    break;
                case R.id.v4:
                    startActivity(NotifyZanActivity.class);
                    break;
                case R.id.v5:
                    startActivity(NotifyCollectionActivity.class);
                    break;
                case R.id.v6:
                    startActivity(NotifyNewFansActivity.class);
                    break;

            }
    }

    /**
     * ButterKnife wires this to v1 through v8 via NotifyListFragment_ViewBinding. v7 opens the
     * system notice screen.
     */
    @OnClick({R.id.v1, R.id.v2, R.id.v3, R.id.v4, R.id.v5, R.id.v6, R.id.v7, R.id.v8})
    public void onViewClicked(View view) {
        // Each case maps one row id to one Activity class through the base startActivity helper.
        switch (view.getId()) {
            case R.id.v1:
                startActivity(NotifyTopicActivity.class);
                break;
            case R.id.v2:
                startActivity(NotifyForwardActivity.class);
                break;
            case R.id.v3:
                startActivity(NotifyCommentActivity.class);
                break;
            case R.id.v4:
                startActivity(NotifyZanActivity.class);
                break;
            case R.id.v5:
                startActivity(NotifyCollectionActivity.class);
                break;
            case R.id.v6:
                startActivity(NotifyNewFansActivity.class);
                break;
            case R.id.v7:
                startActivity(SystemNoticeActivity.class);
                break;
            // v8 opens TopicDiscussionInvitationActivity; an id outside v1 to v8 matches no case.
            case R.id.v8:
                startActivity(TopicDiscussionInvitationActivity.class);
                break;

        }
    }
}
