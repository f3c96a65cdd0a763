/*
 * Shows mall goods in rows with the goods image, name and price value, a rounded white card and an
 * exchange button drawn from the main color. clearAndNewData swaps the whole list at once.
 * BaseAdapter's add methods instead merge new pages and drop duplicates. A tap on a card passes
 * the bean at the bound position to the listener given at construction.
 */
package com.lornelio.stc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lornelio.stc.R;
import com.lornelio.stc.bean.GoodsInfoBean;
import com.lornelio.stc.comm.ImageLoader;
import com.lornelio.stc.databinding.ItemMallGoodsBinding;
import com.lornelio.stc.utils.CommUtils;

import java.util.List;

public class MallGoodsAdapter extends BaseAdapter<GoodsInfoBean, MallGoodsAdapter.MallGoodsViewHolder> {

    private GoodsItemClickListener listener;

    public MallGoodsAdapter(Context context, GoodsItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * The parameter shadows the field, so this.beans is the adapter's list. Incoming items are
     * copied in without a duplicate check, and a null list throws from addAll after the old items
     * are already cleared.
     */
    public void clearAndNewData(List<GoodsInfoBean> beans) {
        this.beans.clear();
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MallGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mall_goods, parent, false);
        return new MallGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MallGoodsViewHolder holder, int position) {

        GoodsInfoBean item = beans.get(position);

        // The exchange button gets a transparent fill and is styled from the main color, rebuilt
        // on every bind.
        holder.dataBinding.exchange.setBackground(CommUtils.getRoundRectBg(Color.TRANSPARENT, ContextCompat.getColor(context, R.color.main_color), 1, 3));
        ImageLoader.displayImage(item.imageUrl, R.mipmap.icon_goods_empty, holder.dataBinding.goodsImage);
        holder.dataBinding.goodsName.setText(item.productName);
        holder.dataBinding.goodsValue.setText(item.wgc);
        holder.dataBinding.layoutGoods.setBackground(CommUtils.getRoundRectBg(Color.WHITE, -1, 0, 6));

        holder.dataBinding.layoutGoods.setOnClickListener(v -> {
            // Reads beans at the captured position when tapped, so the listener receives the item
            // now at that index.
            listener.onItemClickListener(beans.get(position));
        });
    }

    public interface GoodsItemClickListener {
        void onItemClickListener(GoodsInfoBean item);
    }


    public static class MallGoodsViewHolder extends BaseViewHolder<ItemMallGoodsBinding> {

        public MallGoodsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
