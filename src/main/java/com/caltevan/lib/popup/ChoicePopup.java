/*
 * Full-screen popup that lists strings in a vertical list and reports which one was tapped.
 * Callers fill it with setChoiceList, set an OnChoiceListener and call showPopup, which toggles
 * the window. A row tap passes the row index to the listener and dismisses. The cancel control and
 * the backdrop dismiss without reporting. The choices list is shared with ChoiceAdapter, so
 * updates happen in place.
 */
package com.caltevan.lib.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.ChoiceAdapter;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.layout.MostRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChoicePopup extends PopupWindow {

    private View contentView;
    private ChoiceAdapter choiceAdapter;
    /**
     * Shared by reference with ChoiceAdapter, so refill it and never reassign it.
     */
    private List<String> choices = new ArrayList<>();
    private OnChoiceListener choiceListener;

    public ChoicePopup (Context context){
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_lib_choice,null);
        setContentView(contentView);
        setOutsideTouchable(true);

        initView(context);

        // With clipping off, the window may extend past the screen edges.
        this.setClippingEnabled(false);
    }

    public ChoicePopup setChoiceList(List<String> strings){
        choices.clear();
        choices.addAll(strings);
        choiceAdapter.notifyDataSetChanged();
        return this;
    }

    public ChoicePopup setOnChoiceListener(OnChoiceListener choiceListener){
        this.choiceListener = choiceListener;
        return this;
    }

    /**
     * Toggles the window: a call while it is showing dismisses it, otherwise it is shown at the
     * top.
     */
    public ChoicePopup showPopup(){
        if (isShowing()){
            dismiss();
        }else {
            // Set before showing, because the style is applied when the window is shown.
            setAnimationStyle(R.style.PickerDialogStyle);
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    private void initView(Context context){
        MostRecyclerView choiceList = contentView.findViewById(R.id.popup_choice_list);

        contentView.findViewById(R.id.popup_choice_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.popup_choice_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        choiceList.setLayoutManager(new LinearLayoutManager(context));
        choiceAdapter = new ChoiceAdapter(choices);
        choiceList.setAdapter(choiceAdapter);
        choiceList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is relative to the last list given to setChoiceList. With no listener
                // set, the tap still dismisses.
                if (choiceListener != null){
                    choiceListener.onChoice(position);
                }
                dismiss();
            }
        });
    }

}
