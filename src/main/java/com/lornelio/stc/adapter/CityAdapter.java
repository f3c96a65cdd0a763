/*
 * Fills each row of a city list from a CityBean: the name is shown, and the status flag picks the
 * main color or a dark gray for the text and sets the marker view's visibility, so the flagged
 * city is marked.
 */
package com.lornelio.stc.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornelio.stc.R;
import com.lornelio.stc.bean.CityBean;

import java.util.List;

/**
 * 城市
 */
public class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public CityAdapter(int layoutId, @Nullable List<CityBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.textview, item.name);
        // Selection color and marker visibility both come from status and stay in step.
        helper.setTextColor(R.id.textview, ContextCompat.getColor(mContext, item.status ? R.color.main_color : R.color.color_333333));
        helper.setGone(R.id.view_flag, item.status);
    }
}
