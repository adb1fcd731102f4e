package com.rallerel;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rallerel.plugin.floatview.AppAudioView;
import com.rallerel.plugin.floatview.FloatingView;
import com.rallerel.plugin.player.PlaybackService;
import com.rallerel.ui.activity.CourseListActivity;
import com.rallerel.ui.activity.CoursePlayNameListActivity;
import com.rallerel.ui.activity.CourseVideoActivity;
import com.rallerel.ui.activity.CourseVoiceActivity;
import com.rallerel.ui.activity.HomeActivity;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.zhengying.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The course jobs: courses and their lessons from the backend stand-in, played
 * by HomeActivity's PlaybackService (Robolectric's MediaPlayer, given a minute of media per URL).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.freshEventBus();
        AppHost.prepareDevice();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @After
    public void tearDown() {
        AppHost.quiesce();
        AppHost.freshEventBus();
    }

    /**
     * A zhengying:// course link opens the course with its lessons; tapping one plays it
     * and opens the player, and the course then counts one more listener of that lesson.
     */
    @Test
    public void aCourseLinkListsTheLessonsAndPlayingOneCountsAListener() {
        HomeActivity home = home("zhengying://app?type=1&columnInfo=501");
        CourseListActivity course = AppHost.open(shadowOf(home).getNextStartedActivity(), CourseListActivity.class);
        View first = AppHost.row(list(course), "第一讲 什么是基层治理");
        AppHost.idleUntil(() -> "基层治理十讲".equals(text(course, R.id.tvTitle)));
        assertEquals("已更新2讲", text(course, R.id.tvNum));
        int listeners = listeners(text(first, R.id.tvInfo));

        AppHost.click(first);
        assertEquals(CourseVoiceActivity.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());
        AppHost.idleUntil(() -> player().isPlaying());
        assertEquals("601", player().getPlayingSong().getId());

        AppHost.idleUntil(() -> {
            CourseListActivity again = AppHost.open(CourseListActivity.getIntent(home, "501"), CourseListActivity.class);
            return listeners(text(AppHost.row(list(again), "第一讲 什么是基层治理"), R.id.tvInfo)) == listeners + 1;
        });
    }

    /** Reversing the order of the lessons keeps the highlight on the lesson playing. */
    @Test
    public void reversingTheLessonsKeepsTheHighlightOnTheLessonPlaying() {
        CourseListActivity course = AppHost.open(CourseListActivity.getIntent(home(null), "501"), CourseListActivity.class);
        AppHost.idleUntil(() -> "基层治理十讲".equals(text(course, R.id.tvTitle)));
        AppHost.click(AppHost.row(list(course), "第一讲 什么是基层治理"));
        AppHost.idleUntil(() -> player().isPlaying());
        AppHost.idleUntil(() -> AppHost.row(list(course), "第一讲 什么是基层治理").isSelected());

        AppHost.click(course.findViewById(R.id.tvOrder));
        assertTrue(AppHost.row(list(course), "第一讲 什么是基层治理").isSelected());
        assertFalse(AppHost.row(list(course), "第二讲 社区议事会").isSelected());
    }

    /** A link to a course the backend does not have leaves the course screen in its error state. */
    @Test
    public void anUnknownCourseShowsTheErrorState() {
        CourseListActivity course = AppHost.open(CourseListActivity.getIntent(AppHost.app(), "599"), CourseListActivity.class);
        View loading = course.findViewById(R.id.vLoading);
        AppHost.idleUntil(() -> loading.findViewById(R.id.vErrorParent).isShown());
        assertEquals("网络不给力，点击重新加载", text(loading, R.id.tvTipError));
    }

    /**
     * A lesson link plays that lesson alone; the player opens its transcript, jumps 15 s,
     * pauses and resumes it, and says there is no next lesson.
     */
    @Test
    public void aLessonLinkPlaysItAndThePlayerControlsIt() {
        HomeActivity home = home("zhengying://app?type=2&id=601");
        AppHost.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        CourseVoiceActivity voice = AppHost.open(shadowOf(home).getNextStartedActivity(), CourseVoiceActivity.class);
        AppHost.idleUntil(() -> voice.findViewById(R.id.ivPlay).isSelected());
        assertEquals("第一讲 什么是基层治理", text(voice, R.id.tvName));

        AppHost.click(voice.findViewById(R.id.icContent));
        Intent transcript = shadowOf(voice).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), transcript.getComponent().getClassName());
        assertTrue(transcript.getStringExtra("url").endsWith("h5/chapter-601.html"));

        int progress = player().getProgress();
        AppHost.click(voice.findViewById(R.id.ivRightFif2));
        assertTrue(player().getProgress() >= progress + 15_000);
        AppHost.click(voice.findViewById(R.id.ivPlay));
        assertFalse(player().isPlaying());
        assertFalse(voice.findViewById(R.id.ivPlay).isSelected());
        AppHost.click(voice.findViewById(R.id.ivPlay));
        AppHost.idleUntil(() -> player().isPlaying());

        AppHost.click(voice.findViewById(R.id.ivGoRight));
        assertEquals("没有下一个音频", ShadowToast.getTextOfLatestToast());
        assertFalse(player().isPlaying());
    }

    /**
     * The playlist marks the lesson playing, and tapping another row plays that one, whose counts the
     * player then shows; in reverse order too.
     */
    @Test
    public void thePlaylistPlaysTheLessonTapped() {
        CourseVoiceActivity voice = play(home(null), "501", "第二讲 社区议事会");
        AppHost.click(voice.findViewById(R.id.ivList));
        Intent listIntent = shadowOf(voice).getNextStartedActivity();
        assertEquals("501", listIntent.getStringExtra("id"));
        CoursePlayNameListActivity playlist = AppHost.open(listIntent, CoursePlayNameListActivity.class);
        RecyclerView rows = list(playlist);
        AppHost.idleUntil(() -> AppHost.row(rows, "第二讲 社区议事会").isSelected());

        AppHost.click(AppHost.row(rows, "第一讲 什么是基层治理"));
        AppHost.idleUntil(() -> player().isPlaying() && "601".equals(player().getPlayingSong().getId()));
        assertEquals("第一讲 什么是基层治理", text(voice, R.id.tvName));
        AppHost.idleUntil(() -> "1".equals(text(voice, R.id.tvComment))); // its count of comments

        AppHost.click(playlist.findViewById(R.id.tv_right2));
        AppHost.click(AppHost.row(rows, "第二讲 社区议事会"));
        AppHost.idleUntil(() -> player().isPlaying() && "602".equals(player().getPlayingSong().getId()));
    }

    /** A lesson with a video switches from the audio (which pauses) to the video screen. */
    @Test
    public void aLessonWithAVideoSwitchesToTheVideoScreen() {
        CourseVoiceActivity voice = play(home(null), "502", "第一课 一网通办");
        AppHost.click(voice.findViewById(R.id.ivVideo));
        assertFalse(player().isPlaying());
        Intent videoIntent = shadowOf(voice).getNextStartedActivity();
        CourseVideoActivity video = AppHost.open(videoIntent, CourseVideoActivity.class);
        assertEquals("第一课 一网通办", text(video, R.id.tvName));
        assertEquals("一网通办的由来", text(video, R.id.tvIntro));
    }

    /** A like and a comment on a lesson reach the backend, whose counts the next player screen shows. */
    @Test
    public void aLessonCountsItsLikesAndComments() {
        AppHost.logIn("13800000001");
        CourseVoiceActivity voice = play(home(null), "501", "第二讲 社区议事会");
        TextView zan = voice.findViewById(R.id.tvZan);
        AppHost.idleUntil(() -> "0".equals(zan.getText().toString()));
        AppHost.click(zan);
        AppHost.click(voice.findViewById(R.id.tvComment));
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etInput)).setText("议事会的例子很实用");
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.vSend));
        AppHost.idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.idleUntil(zan::isEnabled); // the like's reply has landed too
        AppHost.quiesce();

        CourseVoiceActivity again = AppHost.open(new Intent(AppHost.app(), CourseVoiceActivity.class), CourseVoiceActivity.class);
        TextView zanAgain = again.findViewById(R.id.tvZan);
        AppHost.idleUntil(() -> "1".equals(zanAgain.getText().toString()));
        assertTrue(zanAgain.isSelected());
        assertEquals("1", text(again, R.id.tvComment));
        AppHost.row(list(again), "议事会的例子很实用");
    }

    /** The floating mini player pauses and resumes the lesson; closing it stops the lesson and takes it off the screens. */
    @Test
    public void theMiniPlayerPausesResumesAndCloses() {
        HomeActivity home = home(null);
        CourseListActivity course = AppHost.open(CourseListActivity.getIntent(home, "501"), CourseListActivity.class);
        AppHost.idleUntil(() -> "基层治理十讲".equals(text(course, R.id.tvTitle)));
        AppHost.click(AppHost.row(list(course), "第一讲 什么是基层治理"));
        AppHost.idleUntil(() -> player().isPlaying());
        AppAudioView mini = FloatingView.get().getView();
        assertEquals(course.findViewById(android.R.id.content), mini.getParent());

        tap(mini, R.id.ivPause);
        AppHost.idleUntil(() -> !player().isPlaying());
        tap(mini, R.id.ivPause);
        AppHost.idleUntil(() -> player().isPlaying());

        tap(mini, R.id.ivClose);
        AppHost.idleUntil(() -> !player().isPlaying());
        assertNull(mini.getParent());
        assertFalse(AppUtils.isShowAppFloatView());
    }

    // ---- the device and what the user does ----

    /** HomeActivity, opened by a link when one is given (as the system does for zhengying://). */
    private static HomeActivity home(String link) {
        Intent intent = new Intent(AppHost.app(), HomeActivity.class);
        if (link != null) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        }
        return AppHost.open(intent, HomeActivity.class);
    }

    /** Opens the course, taps the lesson and opens the player screen once it plays. */
    private static CourseVoiceActivity play(HomeActivity home, String courseId, String lesson) {
        CourseListActivity course = AppHost.open(CourseListActivity.getIntent(home, courseId), CourseListActivity.class);
        AppHost.idleUntil(() -> !text(course, R.id.tvTitle).isEmpty()); // a lesson plays with the course's cover: its detail first
        AppHost.click(AppHost.row(list(course), lesson));
        AppHost.idleUntil(() -> player().isPlaying());
        CourseVoiceActivity voice = AppHost.open(shadowOf(course).getNextStartedActivity(), CourseVoiceActivity.class);
        AppHost.idleUntil(() -> lesson.equals(text(voice, R.id.tvName)));
        return voice;
    }

    /** The player service of the device, as any screen binding it gets it. */
    private static PlaybackService player() {
        PlaybackService[] service = new PlaybackService[1];
        AppHost.app().bindService(new Intent(AppHost.app(), PlaybackService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = ((PlaybackService.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        AppHost.idleUntil(() -> service[0] != null);
        return service[0];
    }

    /** A finger down and up on the child of the floating view. */
    private static void tap(AppAudioView mini, int child) {
        mini.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mini.layout(0, 0, mini.getMeasuredWidth(), mini.getMeasuredHeight());
        Rect rect = new Rect();
        View target = mini.findViewById(child);
        target.getDrawingRect(rect);
        mini.offsetDescendantRectToMyCoords(target, rect);
        long now = SystemClock.uptimeMillis();
        mini.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0));
        mini.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycle);
    }

    /** The N of a lesson row's "1秒  N人学过  已学0%". */
    private static int listeners(String info) {
        return Integer.parseInt(info.replaceAll(".*?(\\d+)人学过.*", "$1"));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
