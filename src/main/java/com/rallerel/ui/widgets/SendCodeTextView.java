/*
 * A TextView that requests an SMS code for the number in a bound TextView and then counts down
 * before allowing another request. A Timer thread ticks once per second into setCodeTime.
 * setCodeTime posts each label to a Handler, which sets the text and enables the view only for the
 * retry label.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.rallerel.retrofit.HttpUtils;
import com.rallerel.utils.RegexUtils;
import com.rallerel.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 发送验证码
 *
 */
public class SendCodeTextView extends AppCompatTextView {

    /**
     * Seconds left. Each tick passes the current value and then decrements it, and setCodeTime
     * restores MAX_NUM when the count ends.
     */
    private int curTime = 60;

    private static final int MAX_NUM = 60;
    private TimerTask timerTask;
    private boolean counting;
    private Timer timer = new Timer();
    private TextView tvPhone;
    private int smsType;

    public SendCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("获取验证码");
        // Clicking before bindPhoneTextView throws, so binding is a precondition of use.
        setOnClickListener(v -> {
            if (tvPhone == null) {
                throw new RuntimeException("tvPhone is null");
            }
            start();
        });
        // After the first layout, the measured width is written into the layout params, fixing the
        // width so shorter countdown labels do not resize the view.
        post(() -> getLayoutParams().width = getWidth());
    }

    public void bindPhoneTextView(TextView textView, int smsType) {
        tvPhone = textView;
        this.smsType = smsType;
    }

    private void start() {
        if (TextUtils.isEmpty(tvPhone.getText().toString())) {
            ToastUtils.show("请输入手机号");
            return;
        } else if (!RegexUtils.checkMobile(tvPhone.getText().toString())) {
            ToastUtils.show("手机号格式不正确");
            return;
        }

        timerTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (SendCodeTextView.this) {
                    if (counting) {
                        setCodeTime(curTime--);
                    }
                }
            }
        };

        counting = true;
        // With delay 0 the first tick shows "60s" at once. Ticks then show 60s down to 1s, and the
        // tick about 60 s in passes 0, which shows the retry label and cancels the task.
        timer.schedule(timerTask, 0, 1000); // 1000代表1000毫秒，就是1秒执行一次；

        setEnabled(false);
        // A failed request ends the countdown at once through reset, which re-enables the view.
        HttpUtils.httpSendMsgCode(tvPhone.getText().toString(), smsType, success -> {
            if (!success) {
                reset();
            }
        });
    }

    public void reset() {
        setCodeTime(0);
    }

    public void release() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = null;

        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setText(msg.obj.toString());
            // The view becomes clickable again only when the retry text replaces the countdown
            // label.
            setEnabled("重新发送".equals(msg.obj.toString()));
        }
    };

    private synchronized void setCodeTime(int time) {
        // Ending also cancels the task and puts curTime back to MAX_NUM, so the next start
        // schedules a fresh TimerTask from a full count.
        if (time <= 0) { // 倒计时结束，取消当前任务并重置计时
            counting = false;

            Message message = Message.obtain();
            message.obj = "重新发送";
            handler.sendMessage(message);
            curTime = MAX_NUM;
            timerTask.cancel();
        } else { // 在倒计时内
            Message message = Message.obtain();
            message.obj = time + "s";
            handler.sendMessage(message);

        }
    }
}
