/*
 * Lists either income or expenditure records; the kind is fixed when the adapter is built. Each
 * row shows a source label looked up from App's shared dict by record type, the amount with its
 * sign, and the creation time string.
 */
package com.lornelio.stc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lornelio.stc.R;
import com.lornelio.stc.bean.AssetsBean;
import com.lornelio.stc.databinding.ItemAssetsRevenueExpenditureBinding;
import com.lornelio.stc.ui.App;

public class RevenueExpenditureAdapter extends BaseAdapter<AssetsBean, RevenueExpenditureAdapter.RevenueExpenditureViewHolder> {
    /**
     * Read only in onBindViewHolder; the constructor argument always overwrites the initial true.
     */
    private boolean isIncome = true;//true-收入，false-支出

    public RevenueExpenditureAdapter(Context context, boolean isIncome) {
        super(context);
        this.isIncome = isIncome;
    }

    @NonNull
    @Override
    public RevenueExpenditureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_assets_revenue_expenditure, parent, false);
        return new RevenueExpenditureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RevenueExpenditureViewHolder holder, int position) {
        AssetsBean bean = beans.get(position);

        // The record type is the key into the dict held by the App instance, which supplies the
        // text shown as the source.
        holder.dataBinding.revenueExpenditureSource.setText(App.getInstance().dict.get(bean.type));

        // Income amounts get a plus prefix, so "12.5" shows as "+12.5". Expenditure amounts are
        // shown exactly as stored, so any minus sign must already be in the string.
        String amount = isIncome ? "+" + bean.amount : bean.amount;
        holder.dataBinding.revenueExpenditureValue.setText(amount);

        holder.dataBinding.revenueExpenditureTime.setText(bean.createTime);
    }

    public static class RevenueExpenditureViewHolder extends BaseViewHolder<ItemAssetsRevenueExpenditureBinding> {

        public RevenueExpenditureViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
