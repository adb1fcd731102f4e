/*
 * Chat message input bar that switches between typed text and a voice area, opens and closes an
 * extra panel of option buttons, and reports actions outward. Typed text leaves through
 * OnSendListener. The emotion button and the panel buttons leave through OnInputCallBack as
 * numeric codes. Touches on the voice area are forwarded to an external OnTouchListener. Text
 * changes swap the add button for the send button. Switching to voice mode or opening the emotion
 * picker closes the panel.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.utils.AppUtils;
import com.rallerel.zhengying.R;

/**
 * 聊天页面输入布局
 */

public class ChatInputView extends BaseView implements TextWatcher {

  @BindView(R.id.ivVoice) ImageView ivVoice;
  @BindView(R.id.ivEmotion) ImageView ivEmotion;
  @BindView(R.id.ivAdd) ImageView ivAdd;
  @BindView(R.id.etInput) EditText etInput;
  @BindView(R.id.vSend) View vSend;
  @BindView(R.id.vVoice) View vVoice;
  @BindView(R.id.vBottom) LinearLayout vBottom;
  @BindView(R.id.tvVoiceTip) TextView tvVoiceTip;
  private OnSendListener listener;
  private View.OnTouchListener touchListener;
  private  OnInputCallBack callBack;



  /**
   * Codes passed here are 1 to 4 for the four panel buttons and 5 for the emotion button.
   */
  public interface OnInputCallBack {
    public void inputBottomSelect(int ids);
  }

  public ChatInputView(Context context) {
    super(context);
  }

  public ChatInputView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected int getLayoutId() {
    return R.layout.view_chat_input;
  }

  public void setListener(OnSendListener listener) {
    this.listener = listener;
  }

  @Override protected void initView(TypedArray mTypedArray) {
    etInput.addTextChangedListener(this);
    // Touches on the voice area are consumed only when an external listener is set and that
    // listener returns true.
    vVoice.setOnTouchListener((v, event) -> (touchListener != null) && touchListener.onTouch(v, event));
  }

  public TextView getVoiceTipTextView() {
    return tvVoiceTip;
  }

  /**
   * Empty text is ignored; the field is cleared after sending even when no listener is set.
   */
  @OnClick(R.id.vSend) public void send() {
    if (!TextUtils.isEmpty(etInput.getText().toString())) {
      if (listener != null) {listener.send(etInput.getText().toString());}
      etInput.setText("");
    }
  }

  @OnClick(R.id.ivAdd) public void addClick() {
    // Hides the keyboard whether the panel is being opened or closed.
    vBottom.setVisibility(vBottom.getVisibility() == VISIBLE ? GONE : VISIBLE);
    AppUtils.hideSoftInput(etInput);
  }

  @OnClick(R.id.ivEmotion) public void emotionClick() {
    if(callBack!=null){
      callBack.inputBottomSelect(5);
    }
    hideBottomView();
  }

  public void hideBottomView() {
    if (vBottom.getVisibility() != GONE) {
      vBottom.setVisibility(GONE);
    }
  }

  public boolean isBottomShowing() {
    return vBottom.getVisibility() == VISIBLE;
  }

  public void setBottomVisibility(int visible) {
    vBottom.setVisibility(visible);
  }

  /**
   * The selected state of the voice icon records the mode. When it is selected (voice mode), the
   * text field goes INVISIBLE and the keyboard is hidden; otherwise the text field takes focus
   * back.
   */
  @OnClick(R.id.ivVoice) public void voiceClick() {
    ivVoice.setSelected(!ivVoice.isSelected());
    etInput.setVisibility(ivVoice.isSelected()? INVISIBLE : VISIBLE);
    vVoice.setVisibility(ivVoice.isSelected()? VISIBLE : GONE);
    if(ivVoice.isSelected()) {
      AppUtils.hideSoftInput(etInput);
    }else{
      etInput.requestFocus();
    }
    hideBottomView();
  }

  /**
   * Dispatches a synthetic ACTION_UP so that a touch gesture in progress ends as if the finger had
   * lifted; the ViewGroup routes it to the child that took the down event.
   */
  public void recordMaxTime(){
    dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
  }

  public void setVoiceTouchListener(View.OnTouchListener touchListener) {
    this.touchListener = touchListener;
  }

  @Override protected int[] getStyleResId() {
    return new int[0];
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  /**
   * Whitespace-only text counts as empty, so it keeps the add button showing; vSend stays
   * INVISIBLE rather than GONE so it holds its place.
   */
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
      ivAdd.setVisibility(VISIBLE);
      vSend.setVisibility(INVISIBLE);
    } else {
      ivAdd.setVisibility(INVISIBLE);
      vSend.setVisibility(VISIBLE);
    }
  }

  @Override public void afterTextChanged(Editable s) {

  }

  @OnClick({R.id.v1, R.id.v2, R.id.v3, R.id.v4}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.v1:
        if(callBack!=null){
          callBack.inputBottomSelect(1);
        }
        break;
      case R.id.v2:
        if(callBack!=null){
          callBack.inputBottomSelect(2);
        }
        break;
      case R.id.v3:
        if(callBack!=null){
          callBack.inputBottomSelect(3);
        }
        break;
      case R.id.v4:
        if(callBack!=null){
          callBack.inputBottomSelect(4);
        }
        break;
    }
  }

  public void setOnInputCallBack(OnInputCallBack callBack){
    this.callBack=callBack;
  }

  public  EditText getInputTextView(){
    return this.etInput;
  }


  public interface OnSendListener {
    void send(String content);
  }
}
