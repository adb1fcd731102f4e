/*
 * Shows a full-width playback speed popup of a given height with five choices, speed1 preselected.
 * A tap makes only the tapped choice selected, reports its speed to the listener and closes the
 * popup.
 */
package com.rallerel.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rallerel.zhengying.R;

public class VideoAbovePop extends BasePop implements View.OnClickListener {

    private View speed1;
    private View speed2;
    private View speed3;
    private View speed4;
    private View speed5;
    private OnSelectListener listener;

    public VideoAbovePop(Context context,int height,OnSelectListener listener) {
        super(context);
        this.listener = listener;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        // Views are looked up by id on the content view here rather than bound, so these ids must
        // exist in pop_video_above_speed.
        speed1 = getContentView().findViewById(R.id.speed1);
        speed2 = getContentView().findViewById(R.id.speed2);
        speed3 = getContentView().findViewById(R.id.speed3);
        speed4 = getContentView().findViewById(R.id.speed4);
        speed5 = getContentView().findViewById(R.id.speed5);
        speed1.setOnClickListener(this);
        speed2.setOnClickListener(this);
        speed3.setOnClickListener(this);
        speed4.setOnClickListener(this);
        speed5.setOnClickListener(this);
        speed1.setSelected(true);
        // Disabling clipping lets the window be placed partly outside the screen bounds.
        setClippingEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_video_above_speed;
    }

    @Override
    public void onClick(View view) {
        // Comparing each view with the clicked one keeps exactly one choice selected.
        speed1.setSelected(speed1==view);
        speed2.setSelected(speed2==view);
        speed3.setSelected(speed3==view);
        speed4.setSelected(speed4==view);
        speed5.setSelected(speed5==view);
        if(listener!=null){
            listener.select(getSpeed());
        }
        dismiss();
    }

    /**
     * Speeds rise in steps of 0.25 from speed1 to speed5, so selecting speed3 gives 1.50; 0 is
     * returned only when none is selected.
     */
    private float getSpeed(){
        return speed1.isSelected() ? 1.00f :
                speed2.isSelected() ? 1.25f :
                        speed3.isSelected() ? 1.50f :
                                speed4.isSelected() ? 1.75f :
                                        speed5.isSelected() ? 2.00f : 0;
    }

    public interface OnSelectListener{
        void select(float speed);
    }
}
