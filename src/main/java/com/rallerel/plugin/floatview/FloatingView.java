/*
 * Keeps a single AppAudioView and moves it between activity content frames. attach takes it off
 * its old parent, adds it to the new frame and remembers that frame weakly as the container;
 * detach removes it only from the frame it is in. ensureView builds the view lazily on the
 * application context with the stored listener and layout params, so it outlives any activity.
 * remove drops it, and the next access builds a fresh one. play turns courses into songs, posts
 * them to the player on the default EventBus and attaches the view.
 */
package com.rallerel.plugin.floatview;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rallerel.app.MyApplication;
import com.rallerel.event.StartPlayEvent;
import com.rallerel.model.CourseListModel;
import com.rallerel.plugin.player.PlayList;
import com.rallerel.plugin.player.Song;
import com.rallerel.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide floating audio player. One AppAudioView (built on the application context) moves
 * between the content frames of the visible activities; play() hands a course list to the player.
 */
public class FloatingView implements IFloatingView {

    /**
     * volatile makes the double-checked locking in get() hand other threads a fully built
     * instance.
     */
    private static volatile FloatingView instance;

    private AppAudioView enFloatingView;
    /**
     * Held weakly so this singleton does not keep a finished activity's frame alive; getContainer
     * returns null once the frame is collected.
     */
    private WeakReference<FrameLayout> container;
    private ViewGroup.LayoutParams layoutParams;
    private MagnetViewListener magnetViewListener;

    private FloatingView() {
    }

    public static FloatingView get() {
        if (instance == null) {
            synchronized (FloatingView.class) {
                if (instance == null) {
                    instance = new FloatingView();
                }
            }
        }
        return instance;
    }

    /**
     * Plays the list from index: each CourseListModel becomes a Song with the cover, the player
     * gets a StartPlayEvent, and the floating view is shown.
     */
    public void play(Activity activity, List<CourseListModel> list, int index, String coverUrl) {
        play(activity, true, list, index, coverUrl);
    }

    /**
     * @param startPlay not read: a caller that switched the track itself (by SongPlayEvent) did so
     *                  in the player's list, which need not be in the order it shows, so the list
     *                  given still goes to the player.
     */
    public void play(Activity activity, boolean startPlay, List<CourseListModel> list, int index, String coverUrl) {
        List<Song> songs = new ArrayList<>();
        for (CourseListModel model : list) {
            // Numeric ids become strings for Song, and every song gets the same coverUrl.
            songs.add(new Song(String.valueOf(model.id), model.chapterName, String.valueOf(model.columnId),
                    model.audioUrl, model.videoUrl, model.intro, model.detailTextViewUrl, coverUrl));
        }
        // This post does not depend on activity: with a null activity, attach returns at once and
        // the view stays off screen, but the player still gets the list.
        EventBus.getDefault().post(new StartPlayEvent(new PlayList(songs), index));
        // getView builds the view if needed, so the cover can be set before the view is attached.
        getView().setImage(coverUrl);
        AppUtils.setShowAppFloatView(true);
        attach(activity);
    }

    @Override
    public FloatingView add() {
        ensureView();
        // Only places the view in the remembered container; it does nothing if the view already
        // has a parent or no container is still alive.
        addViewToWindow(enFloatingView);
        return this;
    }

    @Override
    public FloatingView remove() {
        if (enFloatingView != null) {
            if (enFloatingView.getParent() != null) {
                ((ViewGroup) enFloatingView.getParent()).removeView(enFloatingView);
            }
            // The listener hears of the removal before the reference is dropped; with no listener
            // this does nothing.
            enFloatingView.onRemove();
            enFloatingView = null;
        }
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        return attach(getActivityRoot(activity));
    }

    @Override
    public FloatingView attach(FrameLayout frameLayout) {
        if (frameLayout == null) {
            return this;
        }
        ensureView();
        // Attaching again to the same frame is a no-op, so repeated attach calls do not remove and
        // re-add the view.
        if (enFloatingView.getParent() == frameLayout) {
            return this;
        }
        // A view can have only one parent, so it is taken off the previous frame before being
        // added here.
        if (enFloatingView.getParent() != null) {
            ((ViewGroup) enFloatingView.getParent()).removeView(enFloatingView);
        }
        container = new WeakReference<>(frameLayout);
        frameLayout.addView(enFloatingView);
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        return detach(getActivityRoot(activity));
    }

    @Override
    public FloatingView detach(FrameLayout frameLayout) {
        if (enFloatingView != null && frameLayout != null && enFloatingView.getParent() == frameLayout) {
            frameLayout.removeView(enFloatingView);
        }
        // The container is forgotten whenever it is this frame, even if the view was not inside
        // it.
        if (getContainer() == frameLayout) {
            container = null;
        }
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
        // The field is kept as well, so a view built later by ensureView gets the same listener.
        if (enFloatingView != null) {
            enFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        layoutParams = params;
        if (enFloatingView != null) {
            enFloatingView.setLayoutParams(params);
        }
        return this;
    }

    /**
     * Built on first use, so callers may touch it before add().
     */
    @Override
    public AppAudioView getView() {
        ensureView();
        return enFloatingView;
    }

    private void ensureView() {
        if (enFloatingView == null) {
            enFloatingView = new AppAudioView(MyApplication.getContext());
            // Params set earlier through layoutParams win; otherwise the defaults apply.
            enFloatingView.setLayoutParams(layoutParams != null ? layoutParams : getDefaultParams());
            enFloatingView.setMagnetViewListener(magnetViewListener);
        }
    }

    private void addViewToWindow(AppAudioView view) {
        FrameLayout frameLayout = getContainer();
        if (frameLayout != null && view.getParent() == null) {
            frameLayout.addView(view);
        }
    }

    private FrameLayout getContainer() {
        return container == null ? null : container.get();
    }

    /**
     * Bottom left, 13 px from the side edge.
     */
    private FrameLayout.LayoutParams getDefaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.START;
        // The 13 px left margin equals FloatingMagnetView's MARGIN_EDGE, so the view starts where
        // a left snap would put it. The bottom margin is 300 px, and the top and right margins
        // keep their current values.
        params.setMargins(13, params.topMargin, params.rightMargin, 300);
        return params;
    }

    private FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        // The window's content frame holds the activity's layout, so the view, added last, draws
        // above it.
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
