/*
 * Shows a list of miners, one row per MinerInfo, with avatar, mobile number, contributed hash rate
 * and mining state. Rows only display data, and no click handling is set on them.
 */
package com.lornelio.stc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lornelio.stc.R;
import com.lornelio.stc.bean.MinerInfo;
import com.lornelio.stc.comm.ImageLoader;
import com.lornelio.stc.databinding.ItemMyMinerListBinding;
import com.lornelio.stc.utils.CommUtils;

public class MyMinerListAdapter extends BaseAdapter<MinerInfo, MyMinerListAdapter.MinerViewHolder> {
    public MyMinerListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MinerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_miner_list, parent, false);
        return new MinerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MinerViewHolder holder, int position) {
        MinerInfo info = beans.get(position);
        // Loads the avatar as a circular image, passing a grey avatar resource along with it.
        ImageLoader.displayCircleImage(info.avatar, R.mipmap.icon_avatar_grey, holder.dataBinding.photo);
        holder.dataBinding.minerPhone.setText(info.mobile);
        // The value and the unit come from separate calls on the same hashPs and are joined with
        // no space between them.
        holder.dataBinding.minerContributeCalculation.setText(CommUtils.getHashRateValue(info.hashPs) + CommUtils.getHashRateUnit(info.hashPs));
        // The label depends only on isMining; false selects the second text.
        holder.dataBinding.minerMiningState.setText(info.isMining ? "正在挖矿" : "暂未挖矿");
    }

    public static class MinerViewHolder extends BaseViewHolder<ItemMyMinerListBinding> {

        public MinerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
