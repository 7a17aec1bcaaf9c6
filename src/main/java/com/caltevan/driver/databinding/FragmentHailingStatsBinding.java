/*
 * Holds typed references to the views of the fragment_hailing_stats layout and offers the usual
 * static ways to get one. The inflate overloads hand R.layout.fragment_hailing_stats to
 * ViewDataBinding.inflateInternal, bind wraps a view that is already inflated, and the class is
 * abstract, so each path returns a subclass instance. A subclass constructor passes in every view
 * found in the layout, and each field is final and assigned once. Several fields carry a tv prefix
 * but are not TextViews, so the declared type, not the name, decides which methods can be called.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.SwipeRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentHailingStatsBinding extends ViewDataBinding {

    /**
     * orderNumber is a LinearLayout container.
     */
    @NonNull
    public final LinearLayout orderNumber;

    @NonNull
    public final TextView refreshText;

    @NonNull
    public final RecyclerView rvContent;

    /**
     * rvRefresh is the app's own SwipeRefreshLayout from com.caltevan.driver.view.widget, the same
     * type the order tab binding uses.
     */
    @NonNull
    public final SwipeRefreshLayout rvRefresh;

    @NonNull
    public final TextView tvAmountIn;

    @NonNull
    public final TextView tvAmountRank;

    /**
     * tvAmountTotal is a LinearLayout, so text cannot be set on it directly.
     */
    @NonNull
    public final LinearLayout tvAmountTotal;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBalanceCan;

    /**
     * tvBalanceIcon and tvBalanceNotice are ImageViews despite their prefix.
     */
    @NonNull
    public final ImageView tvBalanceIcon;

    @NonNull
    public final ImageView tvBalanceNotice;

    @NonNull
    public final TextView tvClickList;

    @NonNull
    public final TextView tvDriverBalanceApply;

    @NonNull
    public final TextView tvDriverBalanceDate;

    @NonNull
    public final TextView tvDriverRank;

    @NonNull
    public final TextView tvDriverRankType;

    @NonNull
    public final TextView tvDriverRankValue;

    /**
     * tvHailingStatsRank is a FrameLayout container.
     */
    @NonNull
    public final FrameLayout tvHailingStatsRank;

    @NonNull
    public final TextView tvLastWeek;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvOrderInvalidRank;

    @NonNull
    public final TextView tvOrderTelCount;

    @NonNull
    public final TextView tvOrdersRank;

    @NonNull
    public final TextView tvRankTime;

    @NonNull
    public final TextView tvRankType;

    /**
     * tvSeg and tvSegTwo are plain Views with no text.
     */
    @NonNull
    public final View tvSeg;

    @NonNull
    public final View tvSegTwo;

    @NonNull
    public final TextView tvSelfMonth;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final FrameLayout vBalance;

    /**
     * vNoRank is typed only as View.
     */
    @NonNull
    public final View vNoRank;

    @NonNull
    public final LinearLayout vOrderTel;

    @NonNull
    public final View vOrderTelSplit;

    @NonNull
    public final LinearLayout vRank;

    @NonNull
    public final LinearLayout vRankHeader;

    @NonNull
    public final FrameLayout vRankRecent;

    @NonNull
    public final LinearLayout vRankTag;

    /**
     * The view arguments arrive in field declaration order and are stored unchanged. The first
     * three parameters go to ViewDataBinding, which uses _localFieldCount to size its table of
     * observed local fields. Any new view field must be added in the same position in both the
     * parameter list and the subclass that calls this constructor.
     */
    protected FragmentHailingStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout orderNumber, TextView refreshText, RecyclerView rvContent,
                                          SwipeRefreshLayout rvRefresh, TextView tvAmountIn, TextView tvAmountRank,
                                          LinearLayout tvAmountTotal, TextView tvBalance, TextView tvBalanceCan,
                                          ImageView tvBalanceIcon, ImageView tvBalanceNotice, TextView tvClickList,
                                          TextView tvDriverBalanceApply, TextView tvDriverBalanceDate, TextView tvDriverRank,
                                          TextView tvDriverRankType, TextView tvDriverRankValue,
                                          FrameLayout tvHailingStatsRank, TextView tvLastWeek, TextView tvMonth,
                                          TextView tvOrderInvalidRank, TextView tvOrderTelCount, TextView tvOrdersRank,
                                          TextView tvRankTime, TextView tvRankType, View tvSeg, View tvSegTwo,
                                          TextView tvSelfMonth, TextView tvWeek, FrameLayout vBalance, View vNoRank,
                                          LinearLayout vOrderTel, View vOrderTelSplit, LinearLayout vRank,
                                          LinearLayout vRankHeader, FrameLayout vRankRecent, LinearLayout vRankTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderNumber = orderNumber;
        this.refreshText = refreshText;
        this.rvContent = rvContent;
        this.rvRefresh = rvRefresh;
        this.tvAmountIn = tvAmountIn;
        this.tvAmountRank = tvAmountRank;
        this.tvAmountTotal = tvAmountTotal;
        this.tvBalance = tvBalance;
        this.tvBalanceCan = tvBalanceCan;
        this.tvBalanceIcon = tvBalanceIcon;
        this.tvBalanceNotice = tvBalanceNotice;
        this.tvClickList = tvClickList;
        this.tvDriverBalanceApply = tvDriverBalanceApply;
        this.tvDriverBalanceDate = tvDriverBalanceDate;
        this.tvDriverRank = tvDriverRank;
        this.tvDriverRankType = tvDriverRankType;
        this.tvDriverRankValue = tvDriverRankValue;
        this.tvHailingStatsRank = tvHailingStatsRank;
        this.tvLastWeek = tvLastWeek;
        this.tvMonth = tvMonth;
        this.tvOrderInvalidRank = tvOrderInvalidRank;
        this.tvOrderTelCount = tvOrderTelCount;
        this.tvOrdersRank = tvOrdersRank;
        this.tvRankTime = tvRankTime;
        this.tvRankType = tvRankType;
        this.tvSeg = tvSeg;
        this.tvSegTwo = tvSegTwo;
        this.tvSelfMonth = tvSelfMonth;
        this.tvWeek = tvWeek;
        this.vBalance = vBalance;
        this.vNoRank = vNoRank;
        this.vOrderTel = vOrderTel;
        this.vOrderTelSplit = vOrderTelSplit;
        this.vRank = vRank;
        this.vRankHeader = vRankHeader;
        this.vRankRecent = vRankRecent;
        this.vRankTag = vRankTag;
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters
     * and the caller must add the returned root view itself.
     */
    @NonNull
    public static FragmentHailingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit component is passed unchanged to inflateInternal together with this layout's
     * id.
     */
    @NonNull
    @Deprecated
    public static FragmentHailingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHailingStatsBinding>inflateInternal(inflater, R.layout.fragment_hailing_stats, root, attachToRoot, component);
    }

    /**
     * Routes to the two-argument overload, which inflates with a null root and attachToRoot false.
     */
    @NonNull
    public static FragmentHailingStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHailingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHailingStatsBinding>inflateInternal(inflater, R.layout.fragment_hailing_stats, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_hailing_stats, using the default component.
     */
    public static FragmentHailingStatsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHailingStatsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding.bind pick the binding for this layout, and its result
        // is cast to this type.
        return (FragmentHailingStatsBinding)bind(component, view, R.layout.fragment_hailing_stats);
    }
}
