/*
 * Shows a full-screen publish menu over HomeActivity, rotating a view to 90 degrees while it opens
 * and back to 0 when it closes. Each of six menu entries either starts a publish screen, opens a
 * picture or video picker after storing publishType on the activity, or opens CreateGroupActivity;
 * every tap, including on the top and bottom areas, then closes the popup.
 */
package com.rallerel.ui.pop;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.rallerel.ui.activity.CreateGroupActivity;
import com.rallerel.ui.activity.HomeActivity;
import com.rallerel.ui.activity.PublishActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.zhengying.R;

import java.lang.reflect.Field;

public class PublishPop extends BasePop {

    HomeActivity activity;
    View parent;

    public PublishPop(HomeActivity activity,View parent) {
        super(activity);
        this.parent = parent;
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // lets the full-screen popup extend over the status bar area
        if(Build.VERSION.SDK_INT >= 21){
            try {
                // The field is private in PopupWindow, so it is reached by reflection; if it
                // cannot be found or set, the error is only printed and the popup is shown without
                // it.
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(this, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // An animation style of 0 turns off the window's own enter and exit animation, leaving
        // only the rotation.
        setAnimationStyle(0);

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // This rotates the parent passed to showAtLocation, while dismiss rotates the parent field
        // given to the constructor; the two only match if callers pass the same view.
        ObjectAnimator animator =ObjectAnimator.ofFloat(parent,"rotation",90f);
        animator.setDuration(500);
        animator.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ObjectAnimator animator =ObjectAnimator.ofFloat(parent,"rotation",0f);
        animator.setDuration(500);
        animator.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_publish;
    }


    @OnClick({R.id.v1, R.id.v2, R.id.v3, R.id.v4, R.id.v5, R.id.v6, R.id.vTop, R.id.vBottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v1:
                PublishActivity.startActivity(activity, 1);
                break;
            case R.id.v2:
                activity.publishType = 2;
                AppUtils.pictureSelect(activity,false, 9,true, null);
                break;
            case R.id.v3:
                activity.publishType = 3;
                AppUtils.videoSelect(activity, null);
                break;

            case R.id.v4:
                PublishActivity.startActivity(activity, 4);
                break;
            case R.id.v5:
                PublishActivity.startActivity(activity, 5);
                break;
            case R.id.v6:
                activity.startActivity(new Intent(activity, CreateGroupActivity.class));
                break;
            case R.id.vTop:
                dismiss();
                break;
            case R.id.vBottom:
                break;
        }
        // Reached after every case, so each tap, vBottom included, closes the popup.
        dismiss();
    }

}
