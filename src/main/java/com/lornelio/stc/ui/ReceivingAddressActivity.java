/*
 * Shows the user's receiving addresses in a paged, pull-to-refresh list, and sends create, edit
 * and delete through CreateOrEditAddressActivity. initData reads the select flag and loads page 1.
 * Pull gestures move currentPage and call requestAddressList, whose success handler puts page 1
 * through addToFirst and appends later pages, then switches between the list and the empty group.
 * Results from the editor come back to onActivityResult, which removes a row, replaces a row or
 * reloads. In select mode, tapping an address returns it to the caller and closes the screen.
 */
package com.lornelio.stc.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.appsdream.nestrefresh.base.AbsRefreshLayout;
import cn.appsdream.nestrefresh.base.OnPullListener;

import com.lornelio.stc.R;
import com.lornelio.stc.adapter.MyAddressAdapter;
import com.lornelio.stc.bean.ReceivingAddressBean;
import com.lornelio.stc.databinding.ActivityReceivingAddressBinding;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.utils.CommUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ReceivingAddressActivity extends BaseActivity<ActivityReceivingAddressBinding> implements MyAddressAdapter.ClickListener {
    public static final String KEY_SELECT = "select";
    public static final String KEY_BEAN = "bean";
    public static final String KEY_POSITION = "position";
    public static final String KEY_DELETE = "delete";
    /**
     * Holds the loaded addresses; every change to the list in this class goes through its
     * addToFirst, addToLast, removeItem or changeItem.
     */
    private MyAddressAdapter adapter;
    /**
     * One request code serves create, edit and delete; onActivityResult separates them by the
     * KEY_DELETE and CreateOrEditAddressActivity.KEY_CREATE extras.
     */
    private int REQUEST_CHANGE_ADDRESS = 21998;
    /**
     * Read once from the launching intent in initData; a tap on an address closes this screen only
     * when this is true.
     */
    private boolean isSelect = false;
    /**
     * Page number sent with the next request; 1 means a fresh load, which the success handler
     * treats differently from later pages.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receiving_address;
    }

    @Override
    protected void initView() {
        dataBinding.layoutTitle.titleName.setText(getString(R.string.str_address));
        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> this.finish());
        dataBinding.layoutTitle.titleTextOperation.setText(getString(R.string.str_add_new_address));
        // Title-bar add button; it opens the editor in create mode just as the addNewAddress
        // button below does, so a result from either one reloads page 1.
        dataBinding.layoutTitle.titleTextOperation.setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateOrEditAddressActivity.class);
            intent.putExtra(CreateOrEditAddressActivity.KEY_CREATE, true);
            startActivityForResult(intent, REQUEST_CHANGE_ADDRESS);
        });
        // Gives the addNewAddress button a transparent fill and a main-color outline through
        // CommUtils.getRoundRectBg.
        dataBinding.addNewAddress.setBackground(CommUtils.getRoundRectBg(Color.TRANSPARENT, ContextCompat.getColor(this, R.color.main_color), 1, 5));
        dataBinding.addNewAddress.setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateOrEditAddressActivity.class);
            intent.putExtra(CreateOrEditAddressActivity.KEY_CREATE, true);
            startActivityForResult(intent, REQUEST_CHANGE_ADDRESS);
        });
        // The empty group stays hidden until a response leaves the adapter with no items.
        dataBinding.groupEmpty.setVisibility(View.GONE);

        adapter = new MyAddressAdapter(this, this);
        dataBinding.addressList.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.addressList.setAdapter(adapter);
        dataBinding.refreshAddress.setPullLoadEnable(true);
        dataBinding.refreshAddress.setPullRefreshEnable(true);
        dataBinding.refreshAddress.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onRefresh(AbsRefreshLayout layout) {
                // Pull-down restarts at page 1, and the response handler then passes the data to
                // addToFirst instead of appending it.
                currentPage = 1;
                requestAddressList();
            }

            @Override
            public void onLoading(AbsRefreshLayout layout) {
                // Pull-up asks for the next page, so after pages 1 and 2 it requests 3; onError
                // rolls this back if the request fails.
                currentPage += 1;
                requestAddressList();
            }
        });

    }

    @Override
    protected void initData() {
        // Defaults to false, so a caller that only wants to manage addresses gets a screen that
        // stays open when an address is tapped.
        isSelect = getIntent().getBooleanExtra(KEY_SELECT, false);
        requestAddressList();
    }

    /**
     * Fetches currentPage from the address service on an IO thread and handles the result on the
     * main thread, reading currentPage again when the response arrives to decide where the data
     * goes.
     */
    private void requestAddressList() {
        NetService.getInstance().getService()
                .requestAddressList(currentPage)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<List<ReceivingAddressBean>>>(this) {
                    @Override
                    public void onResult(Response<List<ReceivingAddressBean>> response) {
                        // Page 1 goes through addToFirst and every later page through addToLast,
                        // so a load-more keeps the rows already shown.
                        if (currentPage == 1) {
                            adapter.addToFirst(response.data);
                        } else {
                            adapter.addToLast(response.data);
                        }

                        // With no items, the title add button and the list are hidden and the
                        // empty group is shown; with any items it is the reverse, so each response
                        // leaves exactly one of the list and the empty group visible.
                        if (adapter.getItemCount() == 0) {
                            dataBinding.layoutTitle.titleTextOperation.setVisibility(View.GONE);
                            dataBinding.refreshAddress.setVisibility(View.GONE);
                            dataBinding.groupEmpty.setVisibility(View.VISIBLE);
                        } else {
                            dataBinding.layoutTitle.titleTextOperation.setVisibility(View.VISIBLE);
                            dataBinding.refreshAddress.setVisibility(View.VISIBLE);
                            dataBinding.groupEmpty.setVisibility(View.GONE);
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void onError() {
                        super.onError();
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (currentPage > 1) currentPage--;
                        // Stops the refresh or load-more indicator so the user can pull again.
                        dataBinding.refreshAddress.onLoadFinished();
                    }
                });
    }

    /**
     * Adds ending any running pull indicator on the list to the base cleanup.
     */
    @Override
    public void closeResource() {
        super.closeResource();
        dataBinding.refreshAddress.onLoadFinished();
    }

    /**
     * Only successful results for REQUEST_CHANGE_ADDRESS are handled; the delete flag is checked
     * before the create flag, then create reloads and edit replaces one row in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (REQUEST_CHANGE_ADDRESS == requestCode)) {
            boolean isDelete = data.getBooleanExtra(KEY_DELETE, false);
            if (isDelete) {
                // Row index handed back by the editor; it defaults to 0 when the extra is absent.
                int position = data.getIntExtra(KEY_POSITION, 0);
                adapter.removeItem(position);

                // Deleting the last shown row reloads from page 1, so addresses on later pages
                // come back into view or the empty state appears.
                if (adapter.getItemCount() == 0) {
                    currentPage = 1;
                    requestAddressList();
                }

            } else {
                // A missing KEY_CREATE counts as a new address and reloads from page 1.
                boolean addNew = data.getBooleanExtra(CreateOrEditAddressActivity.KEY_CREATE, true);
                if (addNew) {
                    currentPage = 1;
                    requestAddressList();
                } else {
                    Bundle bundle = data.getExtras();
                    // Both the edited bean and its position must be present; otherwise the list is
                    // left unchanged.
                    if (bundle.containsKey(KEY_BEAN) && bundle.containsKey(KEY_POSITION)) {
                        ReceivingAddressBean addressBean = bundle.getParcelable(KEY_BEAN);
                        int position = data.getIntExtra(KEY_POSITION, 0);
                        adapter.changeItem(position, addressBean);
                    }
                }
            }
        }
    }


    /**
     * Always sets RESULT_OK with the tapped bean, but the caller receives that result only once
     * the activity finishes, which happens here only in select mode.
     */
    @Override
    public void onItemClick(ReceivingAddressBean bean, int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_BEAN, bean);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        if (isSelect) {
            finish();
        }
    }

    /**
     * Opens the editor in edit mode with the bean and its row position, which onActivityResult
     * needs back to replace that row.
     */
    @Override
    public void changeItem(ReceivingAddressBean bean, int position) {
        Intent intent = new Intent(this, CreateOrEditAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_BEAN, bean);
        bundle.putInt(KEY_POSITION, position);
        intent.putExtras(bundle);
        intent.putExtra(CreateOrEditAddressActivity.KEY_CREATE, false);
        startActivityForResult(intent, REQUEST_CHANGE_ADDRESS);
    }
}
