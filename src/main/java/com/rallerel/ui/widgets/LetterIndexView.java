/*
 * Vertical alphabet index bar that draws a list of entries from top to bottom and maps each touch
 * to an entry. The touched entry is highlighted, reported to a listener and shown in a centred
 * popup while the finger is down. The first draw also fixes the view's size: the row height comes
 * from the glyph bounds of "A", and the width comes from the first entry drawn. Latin entries each
 * take one row of fixed height. Chinese entries are wrapped with StaticLayout, and their total
 * height is tracked in translateY, which the touch mapping uses when exPosition is positive.
 */
package com.rallerel.ui.widgets;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallerel.utils.AppUtils;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.RegexUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

/*
   1. 设置选中颜色。
   2. 设置背景。
   3. 设置普通颜色
   4. 设置文字大小 通过dimens设置。不是原生的setTextSizeDimenid
   5. 是否一直显示背景
   6. 有数据位置选择的回调
   7. 上方是否带有中间提示框
 */
public class LetterIndexView extends View {

    /**
     * Root view of the hosting activity, found the first time the popup shows and reused after
     * that.
     */
    private View activityRootView;
    private PopupWindow pop;
    private TextView popTextView;
    private int bg = Color.parseColor("#40000000");//背景
    private int textColor = Color.parseColor("#FF565551");//非选中颜色
    private int textColorSelect = Color.parseColor("#FF565551");//选中颜色
    private int textSize = 40;
    private boolean showbg = false;
    private boolean showbgAlways = false;
    private TextPaint paint = new TextPaint();
    /**
     * Height of one Latin row in pixels; it stays 0 until the first draw computes it.
     */
    private int singleHeight;
    private List<String> letterList = new ArrayList<>();
    /**
     * Index of the highlighted entry, or -1 when no finger is down.
     */
    private int choose = -1;
    public OnLetterSelectListener listener;
    /**
     * Last letter passed to the listener. It is kept across touches, so touching the same letter
     * again later does not report it a second time.
     */
    private String lastSelectLetter;
    private boolean showTipPop = true;
    private int exPosition = 0;
    /**
     * Entry hit by the previous touch event, so moving within the same entry does not select it
     * again.
     */
    private int lastItem = -1;
    /**
     * Total height of the Chinese entries drawn so far in the current onDraw pass.
     */
    int translateY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // By default the height is split evenly among the entries. With a height of 520 and 26
        // letters, y = 100 gives 100 / 520 * 26 = 5, the sixth entry "F". Indexes outside 0 to
        // size - 1 are ignored below.
        int item = (int) (event.getY() / getHeight() * letterList.size());

        // With exPosition positive, a touch inside the top translateY pixels picks one of the
        // first three entries, and a touch below that counts whole rows from the bottom of that
        // band.
        if (exPosition > 0) {
            if (event.getY() <= translateY) {
                int exHeight = translateY / 4;//简单点 直接把4等份 分别 0,1,2 赋值吧,第四格堆叠到 2里
                if (event.getY() >= exHeight * 3) {
                    item = 2;
                } else if (event.getY() >= exHeight * 2) {
                    item = 1;
                } else {
                    item = 0;
                }
            } else {
                // Example: with exPosition 1, singleHeight 50 and translateY 80, y = 180 gives
                // (180 - 80) / 50 = 2 rows, so the item is 1 + 2 + 2 = 5.
                item = exPosition + (int) ((event.getY() - translateY) / singleHeight) + 2;
            }
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                // ACTION_DOWN selects any entry that is in range, even the same one as before,
                // because lastItem is only checked on moves.
                if (item >= 0 && item < letterList.size()) {
                    showbg = true;
                    choose = item;
                    invalidate();
                    select(item, letterList.get(choose));
                    showPop(letterList.get(choose));
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling the touch clears the highlight and the background and
                // hides the popup. The popup is created in init, so it is never null here.
                showbg = false;
                choose = -1;
                invalidate();
                pop.dismiss();
                break;
            //滑动中相当于不断的点击某个位置。
            case MotionEvent.ACTION_MOVE:
                // Comparing with lastItem means callbacks, redraws and popup updates happen only
                // when the finger crosses into another entry.
                if (lastItem != item && item >= 0 && item < letterList.size()) {
                    showbg = true;
                    choose = item;
                    invalidate();
                    select(item, letterList.get(choose));
                    showPop(letterList.get(choose));
                }
                break;
        }
        // lastItem is updated on every event, including events whose index is out of range.
        lastItem = item;
        // Returning true takes the whole gesture, so this view keeps getting the move and up
        // events.
        return true;
    }

    private void showPop(String value) {
        if (showTipPop) {
            if (activityRootView == null) {
                // The context is cast to Activity, so when the popup is enabled the view must be
                // created with an activity context.
                activityRootView = AppUtils.getActivityRootView((Activity) getContext());
            }
            // The popup is shown once per gesture, at the centre of the root view; later calls
            // only change its text.
            if (activityRootView != null && !pop.isShowing()) {
                pop.showAtLocation(activityRootView, Gravity.CENTER, 0, 0);
            }
            popTextView.setText(value);
        }
    }

    public LetterIndexView(Context context) {
        super(context);
        init();
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LetterIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The popup's content is a single TextView inflated without a parent, and the window is
        // sized to wrap it.
        popTextView = (TextView) View.inflate(getContext(), R.layout.view_letter_index_pop, null);
        pop = new PopupWindow(popTextView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // The list starts with the 26 letters A to Z.
        String le[] = getDefaultLetter();
        for (String l : le) {
            letterList.add(l);
        }

        invalidate();//执行ondraw
    }

    public void setTextSizeDimenid(int defStyleDimenResID) {
        this.textSize = (int) getContext().getResources().getDimension(defStyleDimenResID);
        invalidate();
    }

    private boolean isCalWidth = false;

    /**
     * Runs only once, because singleHeight stays non-zero afterwards, so later changes to the text
     * size do not change the row height. It measures with the text size set just before it in
     * onDraw. Example: if "A" is 28 px tall and 8 dp is 24 px on a 3x screen, each row is 52 px
     * and 26 letters make the view 1352 px tall.
     */
    private void calSingleHeight() {
        if (singleHeight == 0) {
            Rect r = new Rect();
            paint.getTextBounds("A", 0, 1, r);
            singleHeight = r.height();
            singleHeight += DensityUtils.dp2px(getContext(), 8);
            if (exPosition > 0) {
                // With exPosition positive, the height counts the Latin rows after the first
                // exPosition + 2 entries and adds translateY for the Chinese band.
                getLayoutParams().height = singleHeight * (letterList.size() - exPosition - 2) + translateY;
            } else {
                getLayoutParams().height = singleHeight * letterList.size();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //draw bg
        if (showbgAlways || showbg)
            canvas.drawColor(bg);

        for (int i = 0; i < letterList.size(); i++) {
            // translateY is reset at the start of each pass because the canvas shifts below add up
            // only within a single draw.
            if (i == 0) {
                translateY = 0;
            }
            paint.setColor(textColor);
            paint.setAntiAlias(true);
            // Chinese entries are drawn 5 px smaller than the letters.
            if (RegexUtils.checkChinese(letterList.get(i))) {
                paint.setTextSize(textSize - 5);
            } else {
                paint.setTextSize(textSize);
            }
            float flotX = paint.measureText(letterList.get(i));
            if (i == choose) {
                paint.setColor(textColorSelect);
            }
            if (RegexUtils.checkChinese(letterList.get(i))) {
                int maxWidth = (int) flotX;
                // Entries longer than two characters get half their one-line width, so
                // StaticLayout wraps them; a four-character label, for example, becomes two lines
                // of two.
                if (letterList.get(i).length() > 2) {
                    maxWidth = maxWidth / 2;
                }
                // The first entry drawn fixes the layout width once, and it is never changed after
                // that.
                if (!isCalWidth) {
                    getLayoutParams().width = maxWidth;
                    isCalWidth = true;
                }
                StaticLayout staticLayout = new StaticLayout(letterList.get(i), paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                staticLayout.draw(canvas);//此处就是开始画了
                // Shifting the canvas down by the block's height places the next entry below it.
                // Latin rows cancel this shift by subtracting translateY.
                canvas.translate(0, staticLayout.getHeight());
                translateY += staticLayout.getHeight();
            } else {
                calSingleHeight();
                if (!isCalWidth) {
                    // When the first entry is Latin, the view becomes twice as wide as that
                    // letter.
                    getLayoutParams().width = (int) flotX * 2;
                    isCalWidth = true;
                }
                canvas.translate(0, 0);
                Rect bounds = new Rect();
                paint.getTextBounds(letterList.get(i), 0, letterList.get(i).length(), bounds);
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // Baseline that centres the glyph box in row i. Because top is negative,
                // (singleHeight - (bottom - top)) / 2 is the spare space above the box, and
                // subtracting top moves from the box top to the baseline. The canvas is already
                // shifted by translateY, so subtracting it keeps row i at singleHeight * i.
                // Example: singleHeight 52, top -38 and bottom 10 give a spare space of 2 and a
                // baseline 40 px into the row.
                int _yPos = (singleHeight * i) + ((singleHeight - fontMetrics.bottom + fontMetrics.top) / 2) - fontMetrics.top - translateY;
                int dx = 0;
                if (letterList.get(i).length() == 1)//单个字母水平居中
                    dx = (int) ((getWidth() - flotX) / 2);
                canvas.drawText(letterList.get(i), dx, _yPos, paint);
            }

            // Reset clears the colour, size and anti-aliasing, which is why each pass of the loop
            // sets them again.
            paint.reset();//重置画笔
        }
        super.onDraw(canvas);
    }

    private String[] getDefaultLetter() {
        // Builds a new array on each call.
        String letters[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
                "U", "V", "W", "X", "Y", "Z"};
        return letters;
    }

    private void select(int id, String letter) {
        // The listener is called only when the letter differs from the last one reported.
        if (!letter.equals(lastSelectLetter)) {
            lastSelectLetter = letter;
            if (listener != null)
                listener.select(id, letter);
        }
    }

    public void setOnLetterSelectListener(OnLetterSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The setters for size, colour and background only store the value, and the change appears on
     * the next redraw.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setBackground(int bg) {
        this.bg = bg;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextColorSelect(int textColorSelect) {
        this.textColorSelect = textColorSelect;
    }

    public void setAlwaysShowBackground(boolean showbgAlways) {
        this.showbgAlways = showbgAlways;
        invalidate();
    }

    public interface OnLetterSelectListener {
        void select(int id, String letter);
    }

    public void setShowPop(boolean show) {
        showTipPop = show;
    }

    /**
     * 有索引的地位
     */
    public void setLocationType() {
        // Puts two Chinese entries, current location and popular, before A to Z. exPosition stays
        // at 0, so the touch mapping still splits the height evenly.
        String defArray[] = getDefaultLetter();
        exPosition = 0;
        letterList.clear();
        letterList.add("当前定位");
        letterList.add("热门");
        for (String l : defArray) {
            letterList.add(l);
        }
        invalidate();
    }

}
