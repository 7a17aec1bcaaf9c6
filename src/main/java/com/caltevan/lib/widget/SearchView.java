/*
 * Wraps an inflated search bar: an editable field, an optional back button and an optional cancel
 * button, configured from MySearchView attributes. Text edits and keyboard actions become two
 * callbacks: onSearch with a keyword and onDelete when the field empties. The caller registers
 * both through chained setters. The listeners read the callback fields when an event fires, so
 * callbacks may be set or replaced at any time after construction.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.layout.ClearEditText;

import java.util.Objects;

public class SearchView extends FrameLayout {
    private ClearEditText editView;
    private TextView cancelView;
    private ImageView backView;
    private OnSearchChange searchCallback;
    private OnSearchDelete deleteCallback;
    private LinearLayout backgroundView;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_search_view, this, true);
        backView = findViewById(R.id.widget_search_back);
        editView = findViewById(R.id.widget_search_edit);
        cancelView = findViewById(R.id.widget_search_cancel);
        backgroundView = findViewById(R.id.widget_search_bg);
        // With null attrs, as from the one-argument constructor, the TypedArray yields the
        // defaults: no hint, both buttons as the layout has them, no background change.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MySearchView, 0, 0);
        String hintText = ta.getString(R.styleable.MySearchView_sv_hint);
        editView.setHint(hintText);
        boolean isBackView = ta.getBoolean(R.styleable.MySearchView_sv_is_back, false);
        boolean isCancelView = ta.getBoolean(R.styleable.MySearchView_sv_is_cancel, false);
        int bgRid = ta.getResourceId(R.styleable.MySearchView_sv_bg, 0);
        // Attributes can only reveal the back and cancel views. When an attribute is false, the
        // layout's own visibility stays, and showCancelView can still toggle cancel later.
        if (isBackView) {
            backView.setVisibility(VISIBLE);
        }
        if (isCancelView) {
            cancelView.setVisibility(VISIBLE);
        }
        if (bgRid > 0) {
            backgroundView.setBackgroundResource(bgRid);
        }
        ta.recycle();
        initListeners();
    }

    private void initListeners() {
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit. onSearch receives the raw, untrimmed text on each
                // change that leaves the field non-empty. onDelete fires each time the field
                // becomes empty, for example after deleting the last character.
                if (searchCallback != null && s.toString().length() > 0) {
                    searchCallback.onSearch(s.toString());
                }
                if (deleteCallback != null && s.toString().length() == 0) {
                    deleteCallback.onDelete();
                }
            }
        });
        editView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action or Enter (IME_NULL) counts, and only when a KeyEvent
                // comes with it. The text is trimmed here, unlike in afterTextChanged, so "  tea "
                // is sent as "tea".
                if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH)
                        && event != null) {
                    if (searchCallback != null) {
                        searchCallback.onSearch(Objects.requireNonNull(editView.getText()).toString().trim());
                        // Returns true only when a search callback handled the action; without
                        // one, the editor keeps its default handling.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public ClearEditText getEditView() {
        return editView;
    }

    /**
     * Never returns null; a missing editable yields an empty string.
     */
    public String getText() {
        if (editView.getText() == null) {
            return "";
        }
        return editView.getText().toString();
    }

    public void setHint(String string) {
        editView.setHint(string);
    }

    /**
     * The setters return this so callers can chain them.
     */
    public SearchView setOnDeleteCallBack(OnSearchDelete del) {
        deleteCallback = del;
        return this;
    }

    public SearchView setOnSearchCallBack(OnSearchChange sc) {
        searchCallback = sc;
        return this;
    }

    public interface OnSearchChange {
        void onSearch(String keyword);
    }

    public interface OnSearchDelete {
        void onDelete();
    }

    public SearchView(Context context) {
        super(context);
        initView(context, null);
    }

    public SearchView setSearchBack(View.OnClickListener backListener) {
        backView.setOnClickListener(backListener);
        return this;
    }

    public SearchView setSearchCancel(View.OnClickListener cancelListener) {
        cancelView.setOnClickListener(cancelListener);
        return this;
    }

    public void showCancelView(boolean show) {
        if (show) {
            cancelView.setVisibility(VISIBLE);
        } else {
            cancelView.setVisibility(GONE);
        }
    }
}
