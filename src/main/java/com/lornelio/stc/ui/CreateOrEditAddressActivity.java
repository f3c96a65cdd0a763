/*
 * Lets the user create a new delivery address, or edit or delete an existing one, and returns the
 * outcome to the starting screen. The working ReceivingAddressBean is either new (create mode) or
 * taken from the extras (edit mode). Text watchers copy each change of name, mobile and detail
 * into it, and the region picker writes the joined province, city and district names into it. Save
 * sends those fields to the create or edit request. Each success finishes with RESULT_OK and
 * extras that name the action: KEY_CREATE true for create, KEY_CREATE false with position and bean
 * for edit, and KEY_DELETE with position for delete.
 */
package com.lornelio.stc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONArray;
import com.lornelio.stc.R;
import com.lornelio.stc.bean.ProvinceBean;
import com.lornelio.stc.bean.ReceivingAddressBean;
import com.lornelio.stc.databinding.ActivityCreateOrEditAddressBinding;
import com.lornelio.stc.dialog.AddressSelectedDialog;
import com.lornelio.stc.dialog.CommTowButtonDialog;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.utils.CommUtils;
import com.lornelio.stc.utils.FileUtils;
import com.lornelio.stc.utils.TextWatcherAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增编辑地址
 */
public class CreateOrEditAddressActivity extends BaseActivity<ActivityCreateOrEditAddressBinding> {
    /**
     * Boolean extra: true or absent opens create mode and false opens edit mode. It is also put on
     * the save result so the caller can tell a create from an edit.
     */
    public static final String KEY_CREATE = "is_create";
    private boolean isCreate;
    private ReceivingAddressBean addressBean;
    private AddressSelectedDialog dialog;
    private List<ProvinceBean> provinceBeanList;
    /**
     * Last picked indices into the province, city and district lists. It is null until the first
     * pick and is passed to dialog.setSelect each time the region field is tapped.
     */
    private int[] selectArray;
    /**
     * Index of the edited address in the caller's list, echoed back in edit and delete results; it
     * stays 0 in create mode.
     */
    int position;

    @Override
    protected void initView() {
        dataBinding.layoutTitle.titleName.setText(getString(R.string.str_address));
        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> finish());
        // Assigns and tests in one step. A missing extra means create mode. Edit mode expects
        // a bean and a position in the extras.
        if (isCreate = getIntent().getBooleanExtra(KEY_CREATE, true)) {
            // Create mode hides the delete action and starts from an empty bean.
            dataBinding.layoutTitle.titleTextOperation.setVisibility(View.GONE);
            addressBean = new ReceivingAddressBean();
        } else {
            Bundle bundle = getIntent().getExtras();
            addressBean = bundle.getParcelable(ReceivingAddressActivity.KEY_BEAN);
            position = bundle.getInt(ReceivingAddressActivity.KEY_POSITION);
            dataBinding.layoutTitle.titleTextOperation.setVisibility(View.VISIBLE);
            // 姓名，手机号，地区
            dataBinding.receiverName.setText(addressBean.shippingReceiverName);
            dataBinding.mobileInput.setText(addressBean.shippingMobileNo);
            dataBinding.addressChoice.setText(addressBean.shippingAddress);
            dataBinding.addressDetailsInput.setText(addressBean.shippingAddressDetail);
        }
        dataBinding.layoutTitle.titleTextOperation.setText(getString(R.string.str_delete));
        dataBinding.layoutTitle.titleTextOperation.setOnClickListener(v -> {
            CommTowButtonDialog.newInstance().withTitle("温馨提示").withContent("地址删除后将不能再找回，确定要删除地址吗？").withCancelText(getString(R.string.str_cancel)).withConfirmText(getString(R.string.str_sure)).withListener(view -> {
                // Deletes by the bean's server id from inside the dialog's listener, so nothing is
                // sent unless that listener fires.
                NetService.getInstance()
                        .getService()
                        .requestDeleteAddress(addressBean.id)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SuccessConsumer<Response<String>>(this) {
                            @Override
                            public void onResult(Response<String> response) {
                                Intent intent = new Intent();
                                // A delete result carries KEY_DELETE and the position but no bean.
                                intent.putExtra(ReceivingAddressActivity.KEY_DELETE, true);
                                intent.putExtra(ReceivingAddressActivity.KEY_POSITION, position);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }, new ErrorConsumer(this));
            }).show();
        });
        dataBinding.receiverName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change overwrites the field, so when save is tapped the bean holds exactly
                // what the inputs show.
                addressBean.shippingReceiverName = s.toString();
            }
        });
        dataBinding.mobileInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addressBean.shippingMobileNo = s.toString();
            }
        });
        dataBinding.addressDetailsInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addressBean.shippingAddressDetail = s.toString();
            }
        });
        int themeColor = ContextCompat.getColor(this, R.color.main_color);
        // Rounded background in the main colour for the save button.
        dataBinding.saveAddress.setBackground(CommUtils.getRoundRectBg(themeColor, themeColor, 0f, 4f));
        dataBinding.saveAddress.setOnClickListener(v -> {
            if (isCreate) {
                requestNewAddress();
            } else {
                requestEditAddress();
            }
        });
        dataBinding.addressChoice.setOnClickListener(v -> {
            // Both dialog and selectArray are set in initData; selectArray is still null before
            // the first pick.
            dialog.setSelect(selectArray);
            dialog.show();
        });
    }

    private void requestNewAddress() {
        // Creates from the four text fields alone; on success the result carries only KEY_CREATE
        // true, with no bean or position.
        NetService.getInstance()
                .getService()
                .requestCreateAddress(addressBean.shippingReceiverName, addressBean.shippingMobileNo, addressBean.shippingAddress, addressBean.shippingAddressDetail)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<String>>(this) {
                    @Override
                    public void onResult(Response<String> response) {
                        Intent intent = new Intent();
                        intent.putExtra(KEY_CREATE, true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, new ErrorConsumer(this));
    }

    private void requestEditAddress() {
        // Sends the server id along with the four fields. On success the edited bean and its list
        // position go back to the caller with KEY_CREATE false.
        NetService.getInstance()
                .getService()
                .requestEditAddress(addressBean.id, addressBean.shippingReceiverName, addressBean.shippingMobileNo, addressBean.shippingAddress, addressBean.shippingAddressDetail)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<String>>(this) {
                    @Override
                    public void onResult(Response<String> response) {
                        Intent intent = new Intent();
                        intent.putExtra(KEY_CREATE, false);
                        Bundle bundle = new Bundle();
                        bundle.putInt(ReceivingAddressActivity.KEY_POSITION, position);
                        bundle.putParcelable(ReceivingAddressActivity.KEY_BEAN, addressBean);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, new ErrorConsumer(this));
    }

    @Override
    protected void initData() {
        // Parses the bundled cities.json into province beans, each holding nested city children,
        // which in turn hold district children.
        provinceBeanList = new ArrayList<>(JSONArray.parseArray(FileUtils.getJson("cities.json", this), ProvinceBean.class));
        dialog = new AddressSelectedDialog(this, provinceBeanList);
        dialog.setAreaPickerViewCallback(selectArray -> {
            // The indices are province, city, district. For example, {2, 0, 5} joins province 2's
            // name, the name of its city 0 and the name of that city's district 5, with no
            // separator, into shippingAddress.
            this.selectArray = selectArray;
            // 省 + 市 + 区
            addressBean.shippingAddress = provinceBeanList.get(selectArray[0]).name
                    + provinceBeanList.get(selectArray[0]).children.get(selectArray[1]).name
                    + provinceBeanList.get(selectArray[0]).children.get(selectArray[1]).children.get(selectArray[2]).name;
            dataBinding.addressChoice.setText(addressBean.shippingAddress);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_or_edit_address;
    }
}
