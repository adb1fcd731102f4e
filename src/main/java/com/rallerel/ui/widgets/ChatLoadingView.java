/*
 * Status indicator for a sent chat message. It shows a spinner while the message is being created
 * or is in progress, nothing on success, and a clickable error icon on failure that notifies an
 * OnResendClickListener.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.zhengying.R;

public class ChatLoadingView extends BaseView {

  @BindView(R.id.vLoading) ProgressBar vLoading;
  @BindView(R.id.ivError) ImageView ivError;

  public ChatLoadingView(Context context) {
    super(context);
  }

  public ChatLoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected int getLayoutId() {
    return R.layout.view_chat_loading;
  }

  @Override protected void initView(TypedArray mTypedArray) {
  }

  private OnResendClickListener listener;

  public interface OnResendClickListener {
    void click();
  }

  public void setOnResendClickListener(OnResendClickListener listener) {
    this.listener = listener;
  }

  /**
   * Clicks do nothing until a listener is registered.
   */
  @OnClick(R.id.ivError) public void errorClick() {
    if (listener != null) {
      listener.click();
    }
  }

  /**
   * The four state methods only toggle the two views, so they can be called in any order; the
   * create and in-progress states produce the same display.
   */
  public void onMessageCreate() {
    vLoading.setVisibility(VISIBLE);
    ivError.setVisibility(INVISIBLE);
  }

  public void onMessageSuccess() {
    // INVISIBLE keeps the space reserved, so the surrounding layout does not shift between states.
    vLoading.setVisibility(INVISIBLE);
    ivError.setVisibility(INVISIBLE);
  }

  public void onMessageError() {
    vLoading.setVisibility(INVISIBLE);
    ivError.setVisibility(VISIBLE);
  }

  public void onMessageInProgress() {
    vLoading.setVisibility(VISIBLE);
    ivError.setVisibility(INVISIBLE);
  }


  @Override protected int[] getStyleResId() {
    return new int[0];
  }
}
