/*
 * Shows one exchange record passed in through intent extras, filling goods, order, receiver and
 * logistics fields from the bean and letting the logistics number be copied. The layout depends on
 * the product: productId 1 hides the receiver block and shows the current user's mobile as the
 * recharge target. Any other product shows the shipping details and a promise text. Logistics rows
 * appear only when the record carries a non-empty logistics number.
 */
package com.lornelio.stc.ui;

import android.os.Bundle;
import android.view.View;

import com.lornelio.stc.R;
import com.lornelio.stc.bean.ExchangeBean;
import com.lornelio.stc.comm.ImageLoader;
import com.lornelio.stc.databinding.ActivityExchangeRecordDetailsBinding;
import com.lornelio.stc.utils.CommUtils;

public class ExchangeRecordDetailsActivity extends BaseActivity<ActivityExchangeRecordDetailsBinding> {

    /**
     * Extras key under which the caller stores the ExchangeBean Parcelable; ExchangeRecordActivity
     * uses it when starting this screen.
     */
    public static final String KEY_BEAN = "bean";

    @Override
    protected void initView() {
        dataBinding.layoutTitle.titleName.setText(getString(R.string.str_exchange_record));
        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> finish());

        dataBinding.copyLogisticsNumber.setOnClickListener(v -> {
            // Copies the text currently shown in logisticsNumber, trimmed, which initData set from
            // bean.logisticNo.
            CommUtils.copy(dataBinding.logisticsNumber.getText().toString().trim());
            CommUtils.toast("复制成功");
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without the key nothing is bound and the views keep their layout defaults.
        if (!bundle.containsKey(KEY_BEAN)) {
            return;
        }

        ExchangeBean bean = bundle.getParcelable(KEY_BEAN);
        ImageLoader.displayImage(bean.imageUrl, R.mipmap.icon_goods_empty, dataBinding.goodsImage);
        dataBinding.goodsDeliveryMode.setText("配送方式：" + bean.deliverType);
        dataBinding.goodsValue.setText(bean.payMoney);
        dataBinding.goodsTime.setText(bean.createTime);
        // Concatenating with an empty string turns the numeric id into text for setText.
        dataBinding.goodsNumber.setText(bean.id + "");
        // The order status code is looked up in the app-wide dict map to get the label shown.
        dataBinding.goodsState.setText(App.getInstance().dict.get(bean.orderStatus));
        dataBinding.goodsLogisticsInfo.setText(bean.logisticCompany);
        dataBinding.logisticsNumber.setText(bean.logisticNo);

        // productId 1 has no shipping address; the goodsEnsure line shows the logged-in user's
        // mobile number instead.
        if (bean.productId == 1) {
            dataBinding.layoutReceiverInfo.setVisibility(View.GONE);
            dataBinding.goodsEnsure.setText("充值手机号：" + App.getInstance().user.mobile);
        } else {
            dataBinding.layoutReceiverInfo.setVisibility(View.VISIBLE);
            dataBinding.receiverName.setText(bean.shippingReceiverName);
            dataBinding.receiverMobile.setText(bean.shippingMobileNo);
            dataBinding.receiverAddress.setText(bean.shippingAddress);
            dataBinding.goodsEnsure.setText(getString(R.string.str_promise));
        }

        // Null and empty logistics numbers are treated alike. The divider, title, company, number
        // and copy button are hidden or shown together, so the copy button only appears when there
        // is a number to copy.
        if (bean.logisticNo == null || bean.logisticNo.isEmpty()) {
            dataBinding.viewLine4.setVisibility(View.GONE);
            dataBinding.goodsLogisticsInfoTitle.setVisibility(View.GONE);
            dataBinding.goodsLogisticsInfo.setVisibility(View.GONE);
            dataBinding.logisticsNumber.setVisibility(View.GONE);
            dataBinding.copyLogisticsNumber.setVisibility(View.GONE);
        } else {
            dataBinding.viewLine4.setVisibility(View.VISIBLE);
            dataBinding.goodsLogisticsInfoTitle.setVisibility(View.VISIBLE);
            dataBinding.goodsLogisticsInfo.setVisibility(View.VISIBLE);
            dataBinding.logisticsNumber.setVisibility(View.VISIBLE);
            dataBinding.copyLogisticsNumber.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record_details;
    }
}
