/*
 * Wraps a single EditText as a search box. Text edits go to an optional OnTextChangeedListener.
 * Pressing the keyboard's search action passes the current text to an optional OnDoSearchListener
 * and then hides the keyboard. The cancel view closes the hosting Activity, and focus() raises the
 * keyboard after a short delay.
 */
package com.rallerel.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.utils.AppUtils;
import com.rallerel.zhengying.R;

/**
 * 搜索控件
 *
 */
public class SearchInputView extends BaseView implements TextWatcher {
    @BindView(R.id.etInput)
    EditText etInput;

    private OnTextChangeedListener listener;
    private OnDoSearchListener searchListener;

    public SearchInputView( Context context) {
        super(context);
    }

    public SearchInputView( Context context,  AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_search_input;
    }

    @Override
    protected void initView(TypedArray types) {
        etInput.addTextChangedListener(this);
        // Returns true for every editor action, so all IME actions are consumed here. Only
        // IME_ACTION_SEARCH starts a search, and the keyboard is hidden on search even when no
        // search listener is set.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchListener !=null){
                    searchListener.doSearch(getInputValue());
                }
                AppUtils.hideSoftInput(etInput);
            }
            return true;
        });
    }

    @Override
    protected int[] getStyleResId() {
        // No custom attributes are declared, so the TypedArray passed to initView is not read.
        return new int[0];
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Casts the context to Activity, so this view must be inflated with an Activity context for
     * cancel to work.
     */
    @OnClick(R.id.vCancel)
    public void vCancel(){
        ((Activity)getContext()).finish();

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onTextChanged(s, start, before, count);
        }
    }

    public void setOnDoSearchListener(OnDoSearchListener listener) {
        this.searchListener = listener;
    }
    @Override
    public void afterTextChanged(Editable s) {

    }

    public String getInputValue() {
        return etInput.getText().toString();
    }
    public void setInputValue(String value) {
        etInput.setText(value);
    }

    public void setListener(OnTextChangeedListener listener) {
        this.listener = listener;
    }


   public  interface  OnTextChangeedListener{
        void onTextChanged(CharSequence text, int start, int before, int count) ;
    }

    public  interface  OnDoSearchListener{
        void doSearch(String keyword) ;
    }

    public void focus(){
        // A no-argument Handler attaches to the calling thread's Looper, so focus() must run on a
        // thread that has one, normally the main thread. The keyboard request runs 300 ms later.
        new Handler().postDelayed(()->{
            AppUtils.showSoftInput(etInput);
        },300);
    }
}
