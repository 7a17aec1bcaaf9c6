/*
 * Shows a ticket summary card with start and end cities, stations, price, date and time, inflated
 * from one layout in either constructor. Setters write text into the views found during inflation.
 * Some setters also change visibility: station setters reveal their icon, and long end-city names
 * shrink the text and hide decoration lines. Click listeners for the protocol and start-location
 * rows are attached when their setters run.
 */
package com.caltevan.lib.model;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;

/**
 * Ticket summary card. Both constructors inflate the layout whose views the setters below use.
 */
public class TicketView extends LinearLayout {
    private TextView startCityText;
    private TextView endCityText;
    private TextView startStationText;
    private TextView endStationText;
    private TextView priceText;
    private TextView dateText;
    private TextView timeText;
    private View endLine2;
    private View endLine3;

    private ImageView startIcon;
    private ImageView endIcon;

    private OnClickListener startLocationListener;
    private OnClickListener endLocationListener;
    private OnClickListener protocolListener;

    /**
     * The listener is attached to the protocol row when this is called. The earlier attach during
     * inflation used the field before any listener had been set.
     */
    public void setProtocolListener(OnClickListener protocolListener) {
        this.protocolListener = protocolListener;
        findViewById(R.id.ticket_protocol).setOnClickListener(protocolListener);
    }

    /**
     * Attaches to the start-location row straight away, in the same way as the protocol listener.
     */
    public void setStartLocationListener(OnClickListener startLocationListener) {
        this.startLocationListener = startLocationListener;
        findViewById(R.id.ticket_start_location).setOnClickListener(startLocationListener);
    }

    public void setEndLocationListener(OnClickListener endLocationListener) {
    }

    public TicketView(Context context) {
        super(context);
        initView(context, null);
    }

    public TicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.model_lib_ticket_view, this, true);
        LinearLayout protocolLayout = (LinearLayout) findViewById(R.id.ticket_protocol);

        protocolLayout.setOnClickListener(protocolListener);

        priceText = (TextView) findViewById(R.id.ticket_price);
        startCityText = (TextView) findViewById(R.id.ticket_start_city);
        startStationText = (TextView) findViewById(R.id.ticket_start_station);


        LinearLayout startLayout = (LinearLayout) findViewById(R.id.ticket_start_location);


        startLayout.setOnClickListener(startLocationListener);

        endCityText = (TextView) findViewById(R.id.ticket_end_city);
        endStationText = (TextView) findViewById(R.id.ticket_end_station);


        LinearLayout endLayout = (LinearLayout) findViewById(R.id.ticket_end_location);


        endLayout.setOnClickListener(endLocationListener);

        timeText = (TextView) findViewById(R.id.ticket_time);
        dateText = (TextView) findViewById(R.id.ticket_date);

        startIcon = (ImageView) findViewById(R.id.ticket_start_icon);
        endIcon = (ImageView) findViewById(R.id.ticket_end_icon);
        endLine2 = findViewById(R.id.ticket_end_line_2);
        endLine3 = findViewById(R.id.ticket_end_line_3);
    }

    public void setDate(String date) {
        dateText.setText(date);
    }

    public void setEndCity(String city) {
        endCityText.setText(city);
        // Names of 6 or more characters drop to 18 dip and hide endLine2; names over 12 also hide
        // endLine3. An 8-character name shrinks and hides only endLine2. A later, shorter name
        // does not restore these, because no branch resets them.
        if (city.length() >= 6) {
            endCityText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            endLine2.setVisibility(View.GONE);
            if (city.length() >12) {
                endLine3.setVisibility(View.GONE);
            }
        }
    }

    public void setEndStation(String end) {
        endStationText.setText(end);
        // The end icon appears only once a station is set; setStartStation does the same for the
        // start icon.
        endIcon.setVisibility(View.VISIBLE);
    }

    public void setPrice(String price) {
        // "12.5" becomes "￥12.5", with no space after the sign.
        priceText.setText("￥" + price);
    }

    public void setStartCity(String city) {
        startCityText.setText(city);
    }

    public void setStartStation(String start) {
        startStationText.setText(start);
        startIcon.setVisibility(View.VISIBLE);
    }

    public void setTime(String time) {
        timeText.setText(time);
    }

}
