/*
 * Lists exchange records on top of BaseAdapter's item list. Each row shows the goods image, name,
 * time and paid amount, plus a status text looked up in the App's shared dict by orderStatus. The
 * row sits on a white rounded background. Tapping a row hands its ExchangeBean to the listener
 * given at construction, so the caller decides what a tap does. The listener must not be null, or
 * the first tap throws.
 */
package com.lornelio.stc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lornelio.stc.R;
import com.lornelio.stc.bean.ExchangeBean;
import com.lornelio.stc.comm.ImageLoader;
import com.lornelio.stc.databinding.ItemExchangeBinding;
import com.lornelio.stc.ui.App;
import com.lornelio.stc.utils.CommUtils;

public class ExchangeRecordAdapter extends BaseAdapter<ExchangeBean, ExchangeRecordAdapter.ExchangeRecordViewHolder> {

    private ExchangeRecordItemClickListener listener;

    public ExchangeRecordAdapter(Context context, ExchangeRecordItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ExchangeRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the row's layout parameters from the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_exchange, parent, false);
        return new ExchangeRecordViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ExchangeRecordViewHolder holder, int position) {
        ExchangeBean item = beans.get(position);
        // The goods-empty image is passed as the placeholder for the load of item.imageUrl.
        ImageLoader.displayImage(item.imageUrl, R.mipmap.icon_goods_empty, holder.dataBinding.goodsImage);
        holder.dataBinding.goodsName.setText(item.productName);
        // The record's orderStatus code is the key into the App-wide dict, and its value is the
        // text shown.
        holder.dataBinding.goodsState.setText(App.getInstance().dict.get(item.orderStatus));
        holder.dataBinding.goodsTime.setText(item.createTime);
        holder.dataBinding.goodsValue.setText(item.payMoney);
        holder.dataBinding.itemLayout.setBackground(CommUtils.getRoundRectBg(Color.WHITE, -1, 0, 5));

        holder.dataBinding.itemLayout.setOnClickListener(v -> {
            // The position is captured at bind time, so a tap reports whatever bean is at that
            // index in beans when it happens.
            listener.onItemClickListener(beans.get(position));
        });
    }

    public interface ExchangeRecordItemClickListener {
        void onItemClickListener(ExchangeBean item);
    }

    public static class ExchangeRecordViewHolder extends BaseViewHolder<ItemExchangeBinding> {

        public ExchangeRecordViewHolder(View itemView) {
            super(itemView);
        }
    }
}
