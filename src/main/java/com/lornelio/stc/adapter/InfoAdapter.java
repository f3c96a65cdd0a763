/*
 * Lists news items, each with view count, title, release time and a rounded thumbnail. A tap opens
 * WebActivity with a fixed page title and the item's news URL. clear empties the list so a fresh
 * set can be added through BaseAdapter's addToLast or addToFirst.
 */
package com.lornelio.stc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lornelio.stc.R;
import com.lornelio.stc.bean.NewsInfoBean;
import com.lornelio.stc.comm.ImageLoader;
import com.lornelio.stc.databinding.ItemInfoBinding;
import com.lornelio.stc.ui.WebActivity;
import com.lornelio.stc.utils.CommUtils;

public class InfoAdapter extends BaseAdapter<NewsInfoBean, InfoAdapter.InfoViewHolder> {

    public InfoAdapter(Context context) {
        super(context);
    }

    /**
     * Without clearing, new pages would be merged into the old list by BaseAdapter's duplicate
     * filter rather than replacing it.
     */
    public void clear() {
        beans.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info, parent, false);
        return new InfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {

        NewsInfoBean item = beans.get(position);

        // Concatenating with an empty string yields text. An int passed straight to setText would
        // be taken as a string resource id.
        holder.dataBinding.browseNumber.setText("" + item.viewCnt);
        holder.dataBinding.infoName.setText(item.title);
        holder.dataBinding.infoTime.setText(item.releaseTime);
        holder.dataBinding.image.setBackground(CommUtils.getRoundBg(ContextCompat.getColor(context, R.color.color_F2F2F2), 0, 0, 5));
        holder.dataBinding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", "资讯");
            // A null newsUrl becomes an empty string, so WebActivity always finds the "url" extra
            // set.
            intent.putExtra("url", item.newsUrl != null ? item.newsUrl : "");
            context.startActivity(intent);
        });

        // Loads the thumbnail after the grey rounded background is set, using a grey rounded
        // rectangle as placeholder.
        ImageLoader.displayRoundImage(item.titleImage, R.drawable.drawable_round_rectangle_grey, holder.dataBinding.image);
    }

    static class InfoViewHolder extends BaseViewHolder<ItemInfoBinding> {

        public InfoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
