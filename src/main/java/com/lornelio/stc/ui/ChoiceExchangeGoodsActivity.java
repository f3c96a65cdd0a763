/*
 * Shows one goods item handed in by the caller and lets the user exchange it, picking a delivery
 * address first when the goods need one. initView reads the GoodsInfoBean from the extras and
 * wires the buttons, and initData fills the goods views from that same bean. The address row
 * starts the address list for a result, and onActivityResult stores the returned
 * ReceivingAddressBean in addressBean, which the exchange click then sends. A successful exchange
 * opens a success screen, and when that screen returns RESULT_OK this one passes RESULT_OK to its
 * own caller and closes.
 */
package com.lornelio.stc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lornelio.stc.R;
import com.lornelio.stc.bean.GoodsInfoBean;
import com.lornelio.stc.bean.ReceivingAddressBean;
import com.lornelio.stc.comm.ImageLoader;
import com.lornelio.stc.databinding.ActivityChoiceExchangeGoodsBinding;
import com.lornelio.stc.dialog.AuthenticationDialog;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.utils.CommUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 选择要交换的商品详情页
 */
public class ChoiceExchangeGoodsActivity extends BaseActivity<ActivityChoiceExchangeGoodsBinding> {
    /**
     * Extra key for the Parcelable goods bean; the mall list puts the tapped item under it.
     */
    public static final String KEY_GOODS_BEAN = "bean";
    private GoodsInfoBean bean;
    /**
     * Request code that lets onActivityResult tell the success screen's result from the address
     * list's result; the two codes only need to differ.
     */
    private final int REQUEST_CODE_EXCHANGE = 4607;
    /**
     * Null until an address comes back from the list; while it is null, the exchange click refuses
     * any goods whose id is not 1.
     */
    private ReceivingAddressBean addressBean;
    private final int REQUEST_CODE_ADDRESS = 4590;

    @Override
    protected void initView() {
        dataBinding.layoutTitle.titleName.setText(getString(R.string.str_choice_exchange_goods));
        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> finish());
        // The caller must put a GoodsInfoBean under KEY_GOODS_BEAN.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(KEY_GOODS_BEAN)) {
            bean = getIntent().getExtras().getParcelable(KEY_GOODS_BEAN);
        } else {
            finish();
        }
        // Goods with id 1 skip the address: the address row is hidden and the user's mobile number
        // is shown in place of the promise text. Any other id needs an address before the exchange
        // request is sent.
        if (bean.id == 1L) {
            dataBinding.layoutAddress.setVisibility(View.GONE);
            dataBinding.goodsEnsure.setText("充值手机号：" + App.getInstance().user.mobile);
        } else {
            dataBinding.layoutAddress.setVisibility(View.VISIBLE);
            dataBinding.goodsEnsure.setText(getString(R.string.str_promise));
        }
        // Until an address is chosen, only the add-address prompt shows; onActivityResult swaps
        // these two views once a bean comes back.
        dataBinding.addAddReceiveAddress.setVisibility(View.VISIBLE);
        dataBinding.layoutReceiverInfo.setVisibility(View.GONE);

        dataBinding.exchange.setOnClickListener(v -> {
            // Without face verification the user is offered the real-name screen, and no request
            // is sent.
            if (!App.getInstance().user.isFacePassed) {
                AuthenticationDialog.newInstance().withContent("根据平台相关规定，需先进行实名认证").withListener(() -> startActivity(new Intent(this, RealNameAuthenticationActivity.class))).show();
            } else {
                if (bean.id != 1L && addressBean == null) {
                    CommUtils.toast("请输入详细收货地址");
                    return;
                }
                // For id 1 the address id is sent as 0 because no address is picked there. The
                // request runs on the io scheduler and its result is handled on the main thread.
                NetService.getInstance()
                        .getService()
                        .requestExchangeGoods(bean.id != 1L ? addressBean.id : 0, bean.id)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SuccessConsumer<Response<String>>(this) {
                            @Override
                            public void onResult(Response<String> response) {
                                Intent intent = new Intent(ChoiceExchangeGoodsActivity.this, ExchangeSuccessActivity.class);
                                // Started for a result so that the success screen's RESULT_OK can
                                // also close this screen.
                                startActivityForResult(intent, REQUEST_CODE_EXCHANGE);
                            }
                        }, new ErrorConsumer(this));
            }
        });
        // Opens the address list in select mode and passes the current choice, if any.
        dataBinding.layoutAddress.setOnClickListener(v -> {
            Intent intent = new Intent(this, ReceivingAddressActivity.class);
            intent.putExtra(ReceivingAddressActivity.KEY_SELECT, true);
            Bundle bundle = new Bundle();
            if (addressBean != null) {
                bundle.putParcelable(ReceivingAddressActivity.KEY_BEAN, addressBean);
            }
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_ADDRESS);
        });
    }

    @Override
    protected void initData() {
        ImageLoader.displayImage(bean.imageUrl, R.mipmap.icon_goods_empty, dataBinding.goodsImage);
        dataBinding.goodsName.setText(bean.productName);
        dataBinding.goodsValue.setText(bean.wgc);
        dataBinding.goodsNeedValue.setText("需消耗：" + bean.wgc + getString(R.string.str_balance_unit));
        dataBinding.goodsDeliveryMode.setText("配送方式：" + bean.deliverType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_exchange_goods;
    }

    /**
     * Needs a non-null addressBean; it is called only right after one has been stored.
     */
    private void setAddressInfo() {
        dataBinding.receiverName.setText(addressBean.shippingReceiverName);
        dataBinding.receiverMobile.setText(addressBean.shippingMobileNo);
        dataBinding.receiverAddress.setText(addressBean.shippingAddress + "  " + addressBean.shippingAddressDetail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous address and the current layout stay as
        // they are.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EXCHANGE:
                    // Reports RESULT_OK to this screen's caller, then closes it.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case REQUEST_CODE_ADDRESS:
                    // A result without a bean keeps the previous address and the current layout.
                    if (data != null && data.getExtras() != null && data.getExtras().containsKey(ReceivingAddressActivity.KEY_BEAN)) {
                        addressBean = data.getExtras().getParcelable(ReceivingAddressActivity.KEY_BEAN);
                        dataBinding.addAddReceiveAddress.setVisibility(View.GONE);
                        dataBinding.layoutReceiverInfo.setVisibility(View.VISIBLE);
                        setAddressInfo();
                    }
                    break;
            }
        }
    }
}
