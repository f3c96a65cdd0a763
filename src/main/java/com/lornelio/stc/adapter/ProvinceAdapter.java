/*
 * Lists provinces through the BaseQuickAdapter library and highlights the selected one. convert
 * colours each name by its status flag, so the caller changes the highlight by editing status and
 * then refreshing the adapter.
 */
package com.lornelio.stc.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.stc.R;
import com.lornelio.stc.bean.ProvinceBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean, com.chad.library.adapter.base.BaseViewHolder> {
    public ProvinceAdapter(int layoutResId, @Nullable List<ProvinceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ProvinceBean item) {
        helper.setText(R.id.textview, item.name);
        helper.setTextColor(R.id.textview, ContextCompat.getColor(mContext, item.status ? R.color.main_color : R.color.color_333333));
        // In this library, setGone with true leaves view_flag visible and with false hides it, so
        // only selected rows show the flag.
        helper.setGone(R.id.view_flag, item.status);
    }
}
