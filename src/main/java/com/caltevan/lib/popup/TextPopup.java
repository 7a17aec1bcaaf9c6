/*
 * Shows a full-screen message dialog built from one inflated layout, with an optional title,
 * scrollable content, one or two buttons and a close icon. Callers chain setters that return the
 * same instance. setType reveals the parts they need, the setTitle, setText and setButton methods
 * fill them, listeners are attached, and showPopup puts the dialog on screen. Clicks on the close
 * icon and both buttons reach onClick, which dismisses the popup and calls the matching listener.
 * Every setter writes straight into views found once in initViews.
 */
package com.caltevan.lib.popup;

import android.app.Activity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

public class TextPopup extends PopupWindow implements View.OnClickListener{

    /**
     * Layout variants accepted by setType. TEXT_ONE_BUTTON and any unmatched value leave the
     * inflated layout unchanged.
     */
    public static int TEXT_ONE_BUTTON = 0;
    public static int TEXT_TWO_BUTTON = 1;
    public static int TITLE_ONE_BUTTON = 2;
    public static int TITLE_TWO_BUTTON = 3;
    public static int TITLE_WITH_ONE_CLOSE = 4;
    public static int TITLE_WITH_TWO_CLOSE = 5;

    private View rootView;
    private TextView rightButton, leftButton, contentView, titleView;
    private View divider;
    private OnLeftListener leftListener;
    private OnRightListener rightListener;
    private ImageView closeButton;

    public TextPopup(Activity activity) {
        // The full-screen size lets the inflated layout cover the whole screen behind the dialog.
        super(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        rootView = activity.getLayoutInflater().inflate(R.layout.popup_text, null);
        setContentView(rootView);
        setOutsideTouchable(true);
        initViews();
        // Lets the window extend past the screen bounds instead of being clipped to them.
        setClippingEnabled(false);
    }

    private void initViews() {
        closeButton = rootView.findViewById(R.id.popup_text_close);
        titleView = rootView.findViewById(R.id.popup_text_title);
        contentView = rootView.findViewById(R.id.popup_text);
        rightButton = rootView.findViewById(R.id.popup_text_right);
        leftButton = rootView.findViewById(R.id.popup_text_left);
        divider = rootView.findViewById(R.id.popup_text_line);

        rootView.findViewById(R.id.popup_text_close).setOnClickListener(this);
        // The layout's clicks go to onClick, which has no branch for this id, so a tap there is
        // consumed and does nothing.
        rootView.findViewById(R.id.popup_text_layout).setOnClickListener(this);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.popup_text_close) {
            dismiss();
        } else if (viewId == R.id.popup_text_left) {
            // The left listener runs while the popup is still showing, whereas the right listener
            // runs only after dismissal.
            if (leftListener != null) leftListener.onLeft();
            dismiss();
        } else if (viewId == R.id.popup_text_right) {
            dismiss();
            if (rightListener != null) rightListener.onRight();
        }
    }

    public TextPopup setButton(String left, String right) {
        rightButton.setText(right);
        leftButton.setText(left);
        return this;
    }

    /**
     * Sets only the right button, for one-button layouts. The left button keeps its previous text.
     */
    public TextPopup setButton(String right) {
        rightButton.setText(right);
        return this;
    }

    public TextPopup setButtonLeftColor(int color) {
        leftButton.setTextColor(color);
        return this;
    }

    public TextPopup setOnLeftListener(OnLeftListener listener) {
        leftListener = listener;
        return this;
    }

    public TextPopup setOnRightListener(OnRightListener listener) {
        rightListener = listener;
        return this;
    }

    /**
     * Any '<' in the content sends it through Html.fromHtml. A color of 0 leaves the
     * current text color.
     */
    public TextPopup setText(String content,int color) {
        // Only this contains test decides, so plain content such as "a < b" is parsed as HTML too.
        // Content must not be null.
        if (content.contains("<")) {
            contentView.setText(Html.fromHtml(content));
        } else {
            contentView.setText(content);
        }
        if (color != 0) contentView.setTextColor(color);
        return this;
    }

    /**
     * Colors the first occurrence of each key with colorSpan and the rest of the text with
     * colorNormal, skipping keys that are absent. For example, in "Pay 10 now, 10 later" with key
     * "10", only the first "10" is colored. This path never parses HTML. With no keys, it falls
     * back to setText(content, colorNormal).
     */
    public TextPopup setText(String content,int colorNormal,int colorSpan,String... span) {
        if (span.length > 0) {
            if (colorNormal != 0) contentView.setTextColor(colorNormal);
            SpannableString spannableString =new SpannableString(content);
            for (String key:span) {
                int startIndex = content.indexOf(key);
                if (startIndex < 0) continue;
                spannableString.setSpan(new ForegroundColorSpan(colorSpan),startIndex,startIndex+key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            contentView.setText(spannableString);
        } else {
            setText(content,colorNormal);
        }
        return this;
    }

    /**
     * Follows the same HTML rule as setText(String, int) but leaves the text color alone.
     */
    public TextPopup setText(String txt) {
        if (txt.contains("<")) {
            contentView.setText(Html.fromHtml(txt));
        } else {
            contentView.setText(txt);
        }
        return this;
    }

    public TextPopup setTextGravity(int gravity) {
        contentView.setGravity(gravity);
        return this;
    }

    public TextPopup setTitle(String title,int color) {
        titleView.setText(title);
        if (color != 0) titleView.setTextColor(color);
        return this;
    }

    public TextPopup setTitle(String title,int color,boolean bold) {
        titleView.setText(title);
        if (color != 0) titleView.setTextColor(color);
        // Fake bold thickens the glyphs through the Paint rather than switching typeface.
        titleView.getPaint().setFakeBoldText(bold);
        return this;
    }

    public TextPopup setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public TextPopup setTitle(String title,int color,int size) {
        titleView.setText(title);
        if (color != 0) titleView.setTextColor(color);
        // The size is read as raw pixels, not sp, so callers must pass an already scaled value.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
        return this;
    }

    /**
     * The branches mostly show views and set padding, and nothing is hidden again except the title
     * in TITLE_WITH_TWO_CLOSE. Calling setType twice with different types therefore combines their
     * effects.
     */
    public TextPopup setType(int type) {
        if (type == TEXT_TWO_BUTTON) {
            leftButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else if (type == TITLE_ONE_BUTTON) {
            titleView.setVisibility(View.VISIBLE);
            // The title carries the top padding, so the content needs only a 10dp gap below it.
            contentView.setPadding(Dip.dip2px(15), Dip.dip2px(10), Dip.dip2px(15), Dip.dip2px(13));
            titleView.setPadding(Dip.dip2px(15), Dip.dip2px(13), Dip.dip2px(15), 0);
        } else if (type == TITLE_TWO_BUTTON) {
            leftButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            contentView.setPadding(Dip.dip2px(15), Dip.dip2px(10), Dip.dip2px(15), Dip.dip2px(13));
            titleView.setPadding(Dip.dip2px(15), Dip.dip2px(13), Dip.dip2px(15), 0);
        } else if (type == TITLE_WITH_ONE_CLOSE) {
            titleView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            contentView.setPadding(Dip.dip2px(15), Dip.dip2px(10), Dip.dip2px(15), Dip.dip2px(13));
            titleView.setPadding(Dip.dip2px(15), 0, Dip.dip2px(15), 0);
        } else if (type == TITLE_WITH_TWO_CLOSE) {
            // This variant shows the close icon and two buttons but no title, with the content
            // centered and 20dp of padding beneath it.
            titleView.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            contentView.setPadding(Dip.dip2px(15), 0, Dip.dip2px(15), Dip.dip2px(20));
            contentView.setGravity(Gravity.CENTER);
        }
        return this;
    }

    /**
     * Works as a toggle: calling it while the popup is showing dismisses it instead.
     */
    public TextPopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(rootView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface OnLeftListener {
        void onLeft();
    }

    public interface OnRightListener {
        void onRight();
    }
}
