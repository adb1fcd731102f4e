/*
 * Shows one course as a header and a list of its lessons, with buttons that reverse the list and
 * that play, pause or resume lessons. The header comes from the detail request started in initUi.
 * The lessons come from startLoadData, which the base list class runs. detailModel stays null
 * until the detail request succeeds, so the share, play and item-tap paths do nothing before then.
 * The highlighted row in CourseAdapter follows playback: it is set on taps, mirrored when the list
 * is reversed, and updated by CoursePlayEvent and PlayStatusChangeEvent.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.app.GlideApp;
import com.rallerel.app.GlideRequests;
import com.rallerel.app.MyApplication;
import com.rallerel.base.BaseListActivity;
import com.rallerel.constants.UMEvent;
import com.rallerel.event.CheckPlayEvent;
import com.rallerel.event.CoursePlayEvent;
import com.rallerel.event.PlayControllEvent;
import com.rallerel.event.PlayStatusChangeEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.CourseDetailModel;
import com.rallerel.model.CourseListModel;
import com.rallerel.plugin.floatview.FloatingView;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.CourseAdapter;
import com.rallerel.ui.dialog.ShareDialog;
import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.ui.widgets.PulllZoomScrollView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.zhengying.R;

import java.util.Collections;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

public class CourseListActivity extends BaseListActivity {

    @BindView(com.rallerel.R.id.scrollView)
    PulllZoomScrollView scrollView;
    @BindView(R.id.vTitleBg)
    View vTitleBg;
    @BindView(R.id.vTop)
    View vTop;
    @BindView(R.id.vStatus)
    View vStatus;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvInfos)
    TextView tvInfos;
    @BindView(R.id.tvall)
    TextView tvall;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvPlay)
    DrawableTextView tvPlay;
    @BindView(R.id.tvOrder)
    DrawableTextView tvOrder;
    @BindView(R.id.vControll)
    View vControll;

    /**
     * Typed reference to the adapter made in getAdapter, used for the selected-position and
     * image-url calls.
     */
    private CourseAdapter courseAdapter;
    /**
     * Null until the detail request succeeds; handlers check it before using the course name,
     * intro or cover image.
     */
    private CourseDetailModel detailModel;
    private String id;

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Read from the extra that getIntent(Context, String) writes; both requests send it as
        // their id parameter.
        id = getIntent().getStringExtra("id");
    }

    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rows are redrawn on each return to this screen, so their look is rebuilt from the
        // adapter's current selection; this is skipped while the list is empty.
        if (adapter.getItemCount() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return courseAdapter = new CourseAdapter();
    }

    @Override
    public void initUi() {
        // The loading view stays up until loadDetailData reports success or error; its retry
        // repeats only the detail request, not the lesson list.
        vLoading.loading();
        StatusBarUtils.setStatusHightView(activity, vStatus);
        scrollView.setNestedScrollingEnabled(false);
        vLoading.setRefreshListener(v -> loadDetailData());
        loadDetailData();
    }

    @OnClick({R.id.ivBack, R.id.ivMore, R.id.tvOrder, R.id.tvPlay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMore:
                if (detailModel != null) {
                    if (!AppUtils.isLogin()) {
                        startActivity(PhoneLoginActivity.class);
                    } else {
                        new ShareDialog(activity, id, 3).show();
                    }
                }
                break;
            case R.id.tvOrder:
                // The label is picked from the selection state before the next line flips it. An
                // unselected button gets 正序 and becomes selected; a selected one gets 倒序 and
                // becomes unselected.
                tvOrder.setText(tvOrder.isSelected() ? "倒序" : "正序");
                view.setSelected(!view.isSelected());
                Collections.reverse(adapter.getData());
                if (courseAdapter.getSelectPosition() >= 0) {
                    // Index p in a list of n items maps to n-1-p, so the same lesson stays
                    // highlighted after the in-place reverse; with 10 lessons, row 2 becomes row
                    // 7. A negative value means no selection and is left as is.
                    courseAdapter.setSelectPosition(adapter.getData().size() - 1 - courseAdapter.getSelectPosition());
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvPlay:
                if (detailModel != null) {
                    // The current label decides which floating-view button state to set and which
                    // analytics event to log.
                    if ("全部播放".equals(getValue(tvPlay))) {
                        FloatingView.get().getView().updatePlayButtonSelected(true);
                        UMEvent.event(UMEvent.E_074);
                    } else if ("暂停播放".equals(getValue(tvPlay))) {
                        FloatingView.get().getView().updatePlayButtonSelected(false);
                        UMEvent.event(UMEvent.E_075);
                    } else if ("继续播放".equals(getValue(tvPlay))) {
                        FloatingView.get().getView().updatePlayButtonSelected(true);
                        UMEvent.event(UMEvent.E_076);
                    }
                    // With no lesson selected yet, playback starts from row 0 of the list in its
                    // current order, using the course cover image.
                    if (courseAdapter.getSelectPosition() < 0) {
                        courseAdapter.setSelectPosition(0);
                        FloatingView.get().play(activity, adapter.getData(), 0, detailModel.img);
                    }
                    // This flips like the order button. The first tap on an unselected button
                    // shows 暂停播放, selects it and posts RESUME; the next tap shows 继续播放, unselects
                    // it and posts PAUSE.
                    tvPlay.setText(tvPlay.isSelected() ? "继续播放" : "暂停播放");
                    view.setSelected(view.isSelected() ? false : true);
                    EventBus.getDefault().post(new PlayControllEvent(view.isSelected() ? PlayControllEvent.PlayType.RESUME : PlayControllEvent.PlayType.PAUSE));
                }
                break;
        }
    }

    @Override
    public boolean isFitSystemWindows() {
        return false;
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }

    @Override
    public boolean isBarDark() {
        return false;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_course_list;
    }

    @Override
    public void completeLoadDataFinish() {
        super.completeLoadDataFinish();
        if (adapter.getData() != null && !adapter.getData().isEmpty()) {
            EventBus.getDefault().post(new CheckPlayEvent());
        }
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        // A CoursePlayEvent selects the row whose id, as a string, equals the song id; if no row
        // matches, the old selection stays.
        if (event instanceof CoursePlayEvent) {
            for (CourseListModel bean : courseAdapter.getData()) {
                if (String.valueOf(bean.id).equals(((CoursePlayEvent) event).song.getId())) {
                    courseAdapter.setSelectPosition(courseAdapter.getData().indexOf(bean));
                    break;
                }
            }
        } else if (event instanceof PlayStatusChangeEvent) {
            PlayStatusChangeEvent statusChange = (PlayStatusChangeEvent) event;
            // Unlike the branch above, a status change with no matching row leaves position at -1,
            // which clears the highlight.
            int position = -1;
            for (int i = 0; i < courseAdapter.getData().size(); i++) {
                CourseListModel bean = courseAdapter.getItem(i);
                if (statusChange.song.getId().equals(String.valueOf(bean.id))) {
                    position = i;
                    break;
                }
            }
            courseAdapter.setSelectPosition(position);
        }
    }

    private void loadDetailData() {
        HttpParam param = new HttpParam();
        param.put("id", id);

        // On success the header is built before the scroll view gets its alpha and zoom views, and
        // then the loading view is cleared; on failure the loading view shows its error state.
        RxManager.http(RetrofitUtils.getApi().courseDetail(param), false, model -> {
            if (model.success()) {
                detailModel = model.dataToObject(CourseDetailModel.class);
                buildView();
                scrollView.bindAlphaView(vTop, vTitleBg);
                scrollView.setZoomView(ivTop);
                vLoading.success();
            } else {
                vLoading.error();
            }
        });
    }

    private void buildView() {
        if (detailModel != null) {
            GlideRequests glideRequests = GlideApp.with(MyApplication.getContext());
            // The header background is a fixed drawable blurred with radius 25 and sampling 3; the
            // course image goes only into the icon.
            glideRequests.load(R.drawable.img_m247).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(ivTop);
            GlideUtils.loadImage(ivIcon, detailModel.img);

            tvTitle.setText(detailModel.name);
            tvInfo.setText(detailModel.intro);

            // Splits the intro across two views: it counts the characters tvInfo shows on its
            // first line and puts the rest into tvInfos. With a 50-character intro of which 18
            // fit, tvInfos gets characters 18 to 49; if the whole intro fits, tvInfos is left
            // unchanged.
            Layout layout = tvInfo.getLayout();
            String desc = "";
            String desc1 = layout.getText().toString();
            int lineEnd = layout.getLineEnd(0);
            int start = layout.getLineStart(0);
            desc += desc1.substring(start, lineEnd);
            int showLength = desc.length();//在一行内实际显示字符串的长度

            if (detailModel.intro.length() > showLength) {
                String desc2 = detailModel.intro.substring(showLength);
                tvInfos.setText(desc2);
            }


            // Opens the full description screen, which reads the name, intro, cover image and id
            // back from these extras.
            tvall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, CourseMoreActivity.class);
                    intent.putExtra("title", detailModel.name);
                    intent.putExtra("intro", detailModel.intro);
                    intent.putExtra("img", detailModel.img);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });

            courseAdapter.setImageUrl(detailModel.img);
        }
    }

    /**
     * Runs once after the next layout pass, removing its listener first so later layouts do not
     * repeat it. When the text spans more than two lines, it is replaced with part of itself plus
     * a 查看更多> suffix, and a tap opens the same screen as tvall.
     */
    public void setLines(TextView tv2) {
        ViewTreeObserver vto = tv2.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = tv2.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
                if (tv2.getLineCount() > 2) {
                    int allTextLength = tv2.getText().length();
                    int lineEndIndex = tv2.getLayout().getLineEnd(0);
                    String sbs = tv2.getText().toString().substring(allTextLength - lineEndIndex, allTextLength);

                    sbs.substring(0, sbs.length() - 10);
                    sbs = sbs + "... 查看更多>";
                    tv2.setText(sbs);
                    tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, CourseMoreActivity.class);
                            intent.putExtra("title", detailModel.name);
                            intent.putExtra("intro", detailModel.intro);
                            intent.putExtra("img", detailModel.img);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks for up to 2000 lessons for the current page with orderBy 1. On success the rows go to
     * the base class, the play and order bar shows once there are rows, and tvNum shows the count,
     * e.g. 已更新12讲 for 12 lessons.
     */
    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("id", id);
        param.put("current", getPageIndex());
        param.put("size", 2000);
        param.put("orderBy", 1);

        RxManager.http(RetrofitUtils.getApi().courseInfo(param), false, model -> {
            if (model.success()) {
                completeLoadData(model.dataToList("records", CourseListModel.class));
                if (adapter.getItemCount() > 0) {
                    vControll.setVisibility(View.VISIBLE);
                }
                vLoading.success();
                tvNum.setText(String.format("已更新%d讲", adapter.getItemCount()));
            } else {
                completeLoadDataError();
                vLoading.error();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Playback needs the course cover image, so taps are ignored until the detail request has
        // succeeded.
        if (detailModel == null) {
            return;
        }
        // Other music is paused before the tapped lesson starts in the floating player; the voice
        // screen opens after that.
        AppUtils.pauseMusic(activity);
        courseAdapter.setSelectPosition(position);
        FloatingView.get().play(activity, adapter.getData(), position, detailModel.img);
        startActivity(CourseVoiceActivity.class);
    }
}
