/*
 * Search bar with a city selector. It wraps a SearchView and a city row whose arrow glyph follows
 * an open/closed flag. A tap on the city row flips cityChosen and reports the new state to the
 * registered OnCheckListener; with no listener set, taps do nothing. The search callbacks are
 * passed straight through to the SearchView.
 */
package com.caltevan.lib.model.map;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.inter.OnCheckListener;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.SearchView;

public class MapSearch extends LinearLayout{

    private Context context;
    private Typeface iconTypeface;

    private TextView choiceIcon;
    private TextView cityText;
    private SearchView searchView;
    private LinearLayout cityLayout;

    /**
     * Open state of the city selector. It changes only through choiceCity, and only while a
     * listener is set.
     */
    private boolean cityChosen = false;
    private OnCheckListener cityCheckListener;

    public MapSearch(Context context) {
        this(context, null);
    }

    public MapSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.model_lib_nap_search,this,true);

        choiceIcon = findViewById(R.id.map_choice_icon);
        cityLayout = findViewById(R.id.map_city_layout);
        cityText = findViewById(R.id.map_city_text);
        searchView = findViewById(R.id.map_search);

        choiceIcon.setTypeface(iconTypeface);
        choiceIcon.setText(getResources().getString(R.string.icon_down_triangle));

        // Taps are ignored until setCityClick registers a listener.
        cityLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cityCheckListener != null){
                    choiceCity();
                }
            }
        });
    }

    /**
     * Flips the selector and tells the listener the new state, then switches the arrow: up when
     * open, down when closed. Example: starting closed, the first call reports true and shows the
     * up arrow; the next reports false and shows the down arrow. Without a listener the state and
     * the arrow stay unchanged.
     */
    public void choiceCity(){
        if(cityCheckListener != null){
            cityChosen = !cityChosen;
            cityCheckListener.onCheck(cityChosen);
            if(cityChosen){
                choiceIcon.setText(getResources().getString(R.string.icon_up_triangle));
            }else{
                choiceIcon.setText(getResources().getString(R.string.icon_down_triangle));
            }
        }
    }

    public ClearEditText getEditView(){
        return searchView.getEditView();
    }

    public boolean isChoiceCity() {
        return cityChosen;
    }

    /**
     * Registering a listener is what enables toggling. Passing null turns it off again, leaving
     * cityChosen at its last value.
     */
    public void setCityClick(OnCheckListener clickListener){
        cityCheckListener = clickListener;
    }

    public void setCityText(String city){
        cityText.setText(city);
    }

    public void setHint(String hint) {
        searchView.setHint(hint);
    }

    /**
     * Hands each of the three callbacks to the SearchView's matching setter.
     */
    public void setSearchListener(SearchView.OnSearchChange changeListener
            , OnClickListener cancelClick, SearchView.OnSearchDelete deleteListener){
        searchView.setOnSearchCallBack(changeListener);
        searchView.setSearchCancel(cancelClick);
        searchView.setOnDeleteCallBack(deleteListener);
    }

    public void showCancelView(boolean isShow){
        searchView.showCancelView(isShow);
    }

    public void showCityView(boolean isShow){
        cityLayout.setVisibility(isShow ? VISIBLE : GONE);
    }

}
