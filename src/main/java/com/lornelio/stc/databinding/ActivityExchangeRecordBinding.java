/*
 * Declares the typed view handles for the exchange record screen: a list inside a refresh
 * container, plus two included layouts, a title and an empty-state block, each exposed as its own
 * binding. The values come from the subclass constructor and never change.
 */
package com.lornelio.stc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.appsdream.nestrefresh.normalstyle.NestRefreshLayout;

/** Binding for layout/activity_exchange_record.xml. */
public abstract class ActivityExchangeRecordBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView exchangeRecordList;

    @NonNull
    public final LayoutSimpleEmptyBinding layoutEmpty;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final NestRefreshLayout refreshExchangeRecord;

    /**
     * Assigns each handle in parameter order; the subclass supplies them cast from its mapped view
     * array.
     */
    protected ActivityExchangeRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView exchangeRecordList
            , LayoutSimpleEmptyBinding layoutEmpty
            , LayoutTitleBinding layoutTitle
            , NestRefreshLayout refreshExchangeRecord) {
        super(bindingComponent, root, localFieldCount);
        this.exchangeRecordList = exchangeRecordList;
        this.layoutEmpty = layoutEmpty;
        this.layoutTitle = layoutTitle;
        this.refreshExchangeRecord = refreshExchangeRecord;
    }
}
