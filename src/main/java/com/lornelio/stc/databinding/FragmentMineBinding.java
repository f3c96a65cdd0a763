/*
 * Holds the views of a mining screen: block height and time, coin totals and circulation,
 * hash-rate figures for the user and overall, pending amounts, and a set of action texts such as
 * start, receive, share, chat and white paper. All twenty-three views are given to the constructor
 * once and stored in final fields, so a subclass must supply every one of them. The class only
 * keeps references and does no binding logic of its own.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_mine.xml. */
public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final TextView blockHeight;

    @NonNull
    public final TextView blockTime;

    @NonNull
    public final TextView chat;

    @NonNull
    public final TextView coinCirculate;

    @NonNull
    public final TextView coinTotal;

    @NonNull
    public final TextView hashRateBenefit;

    /**
     * The one LinearLayout among the fields, grouping views rather than showing text.
     */
    @NonNull
    public final LinearLayout layoutInfo;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View mineBg;

    @NonNull
    public final TextView mineGroup;

    @NonNull
    public final TextView minePool;

    @NonNull
    public final TextView minerInfo;

    @NonNull
    public final TextView more;

    @NonNull
    public final TextView myHashRate;

    @NonNull
    public final TextView myMiner;

    @NonNull
    public final TextView myMinerHashRate;

    @NonNull
    public final TextView receive;

    @NonNull
    public final TextView share;

    /**
     * Like most fields here, a TextView; any click behaviour is attached elsewhere.
     */
    @NonNull
    public final TextView startMine;

    @NonNull
    public final TextView totalHashRate;

    @NonNull
    public final TextView waitBlock;

    @NonNull
    public final TextView waitStc;

    @NonNull
    public final TextView welfare;

    @NonNull
    public final TextView whitePaper;

    /**
     * Parameters follow alphabetical field order, not layout order, so a subclass must match each
     * mapped view to its parameter by name; swapping two TextView arguments still compiles but
     * binds the wrong views.
     */
    protected FragmentMineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView blockHeight
            , TextView blockTime
            , TextView chat
            , TextView coinCirculate
            , TextView coinTotal
            , TextView hashRateBenefit
            , LinearLayout layoutInfo
            , View mineBg
            , TextView mineGroup
            , TextView minePool
            , TextView minerInfo
            , TextView more
            , TextView myHashRate
            , TextView myMiner
            , TextView myMinerHashRate
            , TextView receive
            , TextView share
            , TextView startMine
            , TextView totalHashRate
            , TextView waitBlock
            , TextView waitStc
            , TextView welfare
            , TextView whitePaper) {
        // A localFieldCount of 0 means the binding observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.blockHeight = blockHeight;
        this.blockTime = blockTime;
        this.chat = chat;
        this.coinCirculate = coinCirculate;
        this.coinTotal = coinTotal;
        this.hashRateBenefit = hashRateBenefit;
        this.layoutInfo = layoutInfo;
        this.mineBg = mineBg;
        this.mineGroup = mineGroup;
        this.minePool = minePool;
        this.minerInfo = minerInfo;
        this.more = more;
        this.myHashRate = myHashRate;
        this.myMiner = myMiner;
        this.myMinerHashRate = myMinerHashRate;
        this.receive = receive;
        this.share = share;
        this.startMine = startMine;
        this.totalHashRate = totalHashRate;
        this.waitBlock = waitBlock;
        this.waitStc = waitStc;
        this.welfare = welfare;
        this.whitePaper = whitePaper;
    }
}
