/*
 * Fills each row of a district/county list from a DistrictCountyBean: the name goes into the text
 * view, and the bean's status flag picks both the text color and the marker view's visibility, so
 * a flagged entry stands out from the rest.
 */
package com.lornelio.stc.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornelio.stc.R;
import com.lornelio.stc.bean.DistrictCountyBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<DistrictCountyBean, BaseViewHolder> {

    public AreaAdapter(int layoutId, @Nullable List<DistrictCountyBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistrictCountyBean item) {
        helper.setText(R.id.textview, item.name);
        // A true status gives the main color, false gives the dark gray; mContext is the adapter's
        // own context.
        helper.setTextColor(R.id.textview, ContextCompat.getColor(mContext, item.status ? R.color.main_color : R.color.color_333333));
        // The same status flag that colors the text drives the marker view through setGone, so
        // both change together.
        helper.setGone(R.id.view_flag, item.status);
    }
}
