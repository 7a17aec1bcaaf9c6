/*
 * Inflates its layout through view binding into this FrameLayout and wires up the name, back and
 * menu views. XML values are read in two passes: android:text through a one-entry attribute array,
 * and the menu text through the Title styleable. A menu text from XML goes through setMenuText, so
 * it also makes the menu visible. setBackClickListener replaces the default back listener rather
 * than adding to it.
 */
package com.caltevan.driver.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.caltevan.driver.R;
import com.caltevan.driver.databinding.WidgetTitleBinding;

/**
 * Title bar of the screens (layout widget_title): back icon, name, menu text. The name comes from
 * android:text or setTitle, the menu text from app:title_menu_text or setMenuText. Until a back listener is set, the back icon finishes the activity.
 */
public class Title extends FrameLayout {

    private final WidgetTitleBinding binding;

    public Title(Context context) {
        this(context, null);
    }

    public Title(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToParent set to true, the inflated root becomes a child of this view.
        binding = WidgetTitleBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray arr = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = arr.getText(0);
        arr.recycle();
        // A missing attribute reads as null, which leaves the layout's own text in place.
        if (text != null) {
            binding.widgetTitleName.setText(text);
        }
        TypedArray own = context.obtainStyledAttributes(attrs, R.styleable.Title);
        CharSequence menu = own.getText(R.styleable.Title_title_menu_text);
        own.recycle();
        if (menu != null) {
            setMenuText(menu.toString());
        }
        binding.widgetTitleBack.setOnClickListener(view -> {
            // When the context is only a wrapper around an activity, this check fails and the tap
            // does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitle(String title) {
        binding.widgetTitleName.setText(title);
    }

    public TextView getTitleView() {
        return binding.widgetTitleName;
    }

    /**
     * Icon right of the name, e.g. an arrow showing that the title opens a choice.
     */
    public void setTitleIcon(@DrawableRes int icon) {
        // Passing 0 clears the right drawable; the other three sides are always cleared.
        binding.widgetTitleName.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        binding.widgetTitleBack.setOnClickListener(listener);
    }

    /**
     * Takes VISIBLE, INVISIBLE or GONE.
     */
    public void setBackVisibility(int visibility) {
        binding.widgetTitleBack.setVisibility(visibility);
    }

    public void setMenuText(String text) {
        binding.widgetTitleMenuText.setText(text);
        binding.widgetTitleMenuText.setVisibility(VISIBLE);
    }

    /**
     * Returns the menu view itself, not its text.
     */
    public View getMenuText() {
        return binding.widgetTitleMenuText;
    }

    public void setMenuTextClickListener(View.OnClickListener listener) {
        binding.widgetTitleMenuText.setOnClickListener(listener);
    }

    public void setMenuTextVisibility(int visibility) {
        binding.widgetTitleMenuText.setVisibility(visibility);
    }
}
