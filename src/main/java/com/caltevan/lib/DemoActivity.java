/*
 * Sets up a demo screen: it inflates activity_demo, attaches a click listener to the
 * text_demo_button view, and passes a list of three TabBean tabs to the demo_choice ChoiceAddress
 * view through setTab. The view lookups depend on those ids existing in activity_demo.
 */
package com.caltevan.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.model.map.ChoiceAddress;

import java.util.ArrayList;
import java.util.List;

public class DemoActivity extends AppCompatActivity {

    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_demo);

        TextView textView = findViewById(R.id.text_demo_button);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        ChoiceAddress choiceAddress = findViewById(R.id.demo_choice);

        List<TabBean> tabs = new ArrayList<>();
        // Each tab gets id 0, and only the second is created chosen, so exactly one choice flag is
        // true in the list given to setTab.
        tabs.add(new TabBean("城际快线", 0, false));
        tabs.add(new TabBean("城际快车", 0, true));
        tabs.add(new TabBean("城际包车", 0, false));

        choiceAddress.setTab(tabs);
    }

    List<String> labels = new ArrayList<>();

    private List<? super Fragment> fragments = new ArrayList<>();


}
