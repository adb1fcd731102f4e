/*
 * Shows the lesson playlist of one course and marks the lesson that is playing. Lessons come from
 * the same courseInfo request as the course screen. The screen binds to PlaybackService and
 * registers itself as its callback. updatePlayPosition runs after the list loads, after the
 * service connects and on each player callback, and it does nothing until both the service and the
 * rows are present. Tapping a row starts that lesson in the floating player; a title-bar button
 * reverses the order.
 */
package com.rallerel.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.event.SongPlayEvent;
import com.rallerel.model.CourseListModel;
import com.rallerel.plugin.floatview.FloatingView;
import com.rallerel.plugin.player.IPlayback;
import com.rallerel.plugin.player.PlaybackService;
import com.rallerel.plugin.player.Song;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.CoursePlayNameAdapter;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

public class CoursePlayNameListActivity extends BaseListActivity implements IPlayback.Callback {

    CoursePlayNameAdapter courseAdapter;
    private MyServiceConnection serviceConnection;
    private PlaybackService playService;

    public static void startActivity(Context context, String id, String imageUrl) {
        Intent intent = new Intent(context, CoursePlayNameListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return courseAdapter = new CoursePlayNameAdapter();
    }

    @Override
    public void initUi() {
        titleView.setTitle("播放列表");
        titleView.hideLine();
        titleView.setRightText2("正序");
        titleView.setRightTextClickListener2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text and icon flip between 正序 and 倒序 on each tap. The list is then reversed
                // in place and the selected index p becomes n-1-p, so the same lesson stays
                // highlighted.
                if (titleView.getRightText2().equals("正序")) {
                    titleView.setRightText2("倒序");
                    titleView.setRightImage2(R.drawable.img_m159);
                } else {
                    titleView.setRightText2("正序");
                    titleView.setRightImage2(R.drawable.img_m157);
                }
                Collections.reverse(adapter.getData());
                if (courseAdapter.getSelectPosition() >= 0) {
                    courseAdapter.setSelectPosition(adapter.getData().size() - 1 - courseAdapter.getSelectPosition());
                }
                adapter.notifyDataSetChanged();
            }
        });

        serviceConnection = new MyServiceConnection();
        // BIND_AUTO_CREATE starts the service if needed; the connection is kept in a field so
        // onDestroy can unbind it.
        bindService(new Intent(activity, PlaybackService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        courseAdapter.setSelectPosition(position);

        // Posts the tapped index; the floating player is then started at the same index with the
        // cover image passed in as an extra.
        EventBus.getDefault().post(new SongPlayEvent(position));

        FloatingView.get().play(activity, false, adapter.getData(), position, getIntent().getStringExtra("imageUrl"));
    }

    @Override
    public void completeLoadDataFinish() {
        super.completeLoadDataFinish();
        updatePlayPosition();
    }

    /**
     * Looks up the service's playing song by id among the rows. On a match it selects that row and
     * scrolls to it; with no match the selection stays as it was.
     */
    private void updatePlayPosition() {
        if (playService == null || adapter.getData() == null || adapter.getData().isEmpty())
            return;
        Song song = playService.getPlayingSong();
        for (int i = 0; i < courseAdapter.getData().size(); i++) {
            CourseListModel bean = courseAdapter.getItem(i);
            if (song.getId().equals(String.valueOf(bean.id))) {
                courseAdapter.setSelectPosition(i);
                recycler.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * All four player callbacks just re-sync the highlight, so it follows track switches and
     * play-state changes.
     */
    @Override
    public void onSwitchLast(@Nullable Song last) {
        updatePlayPosition();
    }

    @Override
    public void onSwitchNext(@Nullable Song next) {
        updatePlayPosition();
    }

    @Override
    public void onComplete(@Nullable Song next) {
        updatePlayPosition();
    }

    @Override
    public void onPlayStatusChanged(boolean isPlaying) {
        updatePlayPosition();
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("id", getIntent().getStringExtra("id"));
        param.put("current", getPageIndex());
        // Up to 2000 lessons are requested in one page, and load-more is turned off below, so the
        // list holds only this first page.
        param.put("size", 2000);
        param.put("orderBy", 1);

        RxManager.http(RetrofitUtils.getApi().courseInfo(param), false, model -> {
            if (model.success()) {
                completeLoadData(model.dataToList("records", CourseListModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 means no enter animation; the closing screen plays the to_bottom animation.
        overridePendingTransition(0, R.anim.to_bottom);
    }


    @Override
    public boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected boolean isShowAppFloatView() {
        return true;
    }

    /**
     * The callback is removed only if the service connected; unbinding uses the connection made in
     * initUi.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playService != null) {
            playService.unregisterCallback(this);
        }
        unbindService(serviceConnection);
    }

    /**
     * Connects this screen to PlaybackService through its LocalBinder and keeps playService set
     * while the link lasts.
     */
    public class MyServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Once connected, the screen registers for player callbacks and syncs the highlight at
            // once, in case the list loaded first.
            playService = ((PlaybackService.LocalBinder) service).getService();
            playService.registerCallback(CoursePlayNameListActivity.this);
            updatePlayPosition();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The callback is removed and the field cleared, so updatePlayPosition returns early
            // until the service connects again.
            playService.unregisterCallback(CoursePlayNameListActivity.this);
            playService = null;
        }
    }
}
