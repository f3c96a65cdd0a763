/*
 * Renders chat messages as bubbles in one of two layouts per row: the sender's own messages use
 * the self layout, everyone else's use the other layout. The choice comes from comparing each
 * message's userId with the logged-in user's id held by the App instance. The user must therefore
 * be set before any row binds.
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
import com.lornelio.stc.bean.WSMessageBean;
import com.lornelio.stc.comm.ImageLoader;
import com.lornelio.stc.databinding.ItemMessageBinding;
import com.lornelio.stc.ui.App;
import com.lornelio.stc.utils.CommUtils;

public class MessageAdapter extends BaseAdapter<WSMessageBean, MessageAdapter.MessageViewHolder> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        WSMessageBean bean = beans.get(position);
        // Both bubble backgrounds are set on every bind, whichever side ends up visible: main
        // color for own messages, white for others.
        holder.dataBinding.messageSelf.setBackground(CommUtils.getRoundBg(ContextCompat.getColor(context, R.color.main_color), 0, 0, 3));
        holder.dataBinding.messageOther.setBackground(CommUtils.getRoundBg(Color.WHITE, 0, 0, 3));
        // equals is called on bean.userId, so a message with a null userId throws here.
        if (bean.userId.equals(App.getInstance().user.userId)) { // 说话人是自己
            // One layout is shown and the other hidden on every bind, so a view showing one side
            // can switch to the other without stale visibility.
            holder.dataBinding.layoutOther.setVisibility(View.GONE);
            holder.dataBinding.layoutSelf.setVisibility(View.VISIBLE);
            holder.dataBinding.messageSelf.setText(bean.message);
            holder.dataBinding.timeSelf.setText(bean.localDateTime);
            ImageLoader.displayCircleImage(bean.avatar, R.mipmap.icon_avatar_grey, holder.dataBinding.imageSelf);
        } else {
            holder.dataBinding.layoutOther.setVisibility(View.VISIBLE);
            holder.dataBinding.layoutSelf.setVisibility(View.GONE);
            holder.dataBinding.messageOther.setText(bean.message);
            holder.dataBinding.timeOther.setText(bean.localDateTime);
            // Avatars load as circles with a grey avatar placeholder on both sides.
            ImageLoader.displayCircleImage(bean.avatar, R.mipmap.icon_avatar_grey, holder.dataBinding.imageOther);
        }
    }

    public static class MessageViewHolder extends BaseViewHolder<ItemMessageBinding> {

        public MessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
