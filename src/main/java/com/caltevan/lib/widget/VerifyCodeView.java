/*
 * Shows a six-character verification code one character per TextView, fed by a single EditText
 * whose cursor is hidden. After every text change the watcher copies the EditText contents into
 * editContent, tells the listener whether the input is complete, then rewrites all six boxes from
 * that string. The listener is read inside the watcher at each change, so one set later only sees
 * changes made after that point.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.lib.R;

public class VerifyCodeView extends RelativeLayout {
	
	/**
	 * Used both as the array size and as the loop bound in the watcher, while the constructor
	 * fills exactly indices 0 to 5, so changing this value requires matching changes to the id
	 * lookups.
	 */
	private static int codeLength = 6;	// 验证码长度
	private TextView[] codeViews; // 显示验证码的文本框数组
	private EditText editView; // 输入文本框
	/**
	 * Stays null until the first text change, so getEditContent returns null before any input.
	 */
	private String editContent; // 输入文本内容
	private InputCompleteListener inputCompleteListener; //验证码字符串输入完成之后回调的监听

	/**
	 * 验证码输入框构造器
	 *
	 * @param context
	 */
	public VerifyCodeView(Context context) {
		this(context, null);
	}

	/**
	 * 验证码输入框构造器
	 *
	 * @param context
	 * @param attrs
	 */
	public VerifyCodeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 验证码输入框构造器
	 *
	 * @param context
	 * @param attrs
	 * @param defStyleAttr
	 */
	public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// 把contentView添加进来
		View contentView = View.inflate(context, R.layout.widget_lib_verify_code,this);
		// 初始化各组件
		codeViews = new TextView[codeLength];
		codeViews[0] = (TextView) contentView.findViewById(R.id.tv_0);
		codeViews[1] = (TextView) contentView.findViewById(R.id.tv_1);
		codeViews[2] = (TextView) contentView.findViewById(R.id.tv_2);
		codeViews[3] = (TextView) contentView.findViewById(R.id.tv_3);
		codeViews[4] = (TextView) contentView.findViewById(R.id.tv_4);
		codeViews[5] = (TextView) contentView.findViewById(R.id.tv_5);
		editView = (EditText) contentView.findViewById(R.id.edit_lib_text_view);
		editView.setCursorVisible(false);// 将光标隐藏
		setupTextWatcher();
	}

	/**
	 * 设置相关字符监听，用来动态监听输入的字符串，同步更新视图
	 */
	private void setupTextWatcher() {
		editView.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {//s是每一次改变之后的内容
				// Length at or above codeLength counts as complete: seven typed characters still
				// call inputComplete, and only the first six are shown.
				editContent = editView.getText().toString();
				if (inputCompleteListener != null) {
					if (editContent.length() >= codeLength) {
						inputCompleteListener.inputComplete();
					} else {
						inputCompleteListener.invalidContent();
					}
				}
				// Every box is rewritten on each change so deletions clear the trailing boxes; for
				// input "123", boxes 0 to 2 show 1, 2 and 3 and boxes 3 to 5 are set to empty.
				for (int i = 0; i < codeLength; i++) {//一共codeLength个TextView,一次进行赋值
					if (i < editContent.length()) {//此TextView的值为被输入进去的数据
						codeViews[i].setText(String.valueOf(editContent.charAt(i)));
					} else {//此TextView没有被输入
						codeViews[i].setText("");
					}
				}
			}
		});
	}

	/**
	 * 获取输入框中的验证码字符串
	 *
	 * @return
	 */
	public String getEditContent() {
		return editContent;
	}

	public EditText getEditView() {
		return editView;
	}

	/**
	 * 设置验证码字符串相关监听
	 *
	 * @param inputCompleteListener
	 */
	public void setInputCompleteListener(
			InputCompleteListener inputCompleteListener) {
		this.inputCompleteListener = inputCompleteListener;
	}

	/**
	 * 验证码输入监听器
	 */
	public interface InputCompleteListener {
		/**
		 * Called after any change that leaves the input at codeLength characters or more.
		 */
		void inputComplete();

		/**
		 * Called after every other change, including each deletion back below codeLength.
		 */
		void invalidContent();
	}

}
