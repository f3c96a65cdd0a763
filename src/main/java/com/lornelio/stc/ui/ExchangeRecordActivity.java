/*
 * Shows a paged list of the user's exchange records with pull-to-refresh and pull-to-load-more,
 * and opens a details screen for a tapped record. The first load and both pull gestures go through
 * requestExchangeList, which reads the shared currentPage field to pick the page. On success the
 * same field decides how results are merged into the adapter. Refresh resets currentPage to 1,
 * load-more increments it before the request, and a failed request for a later page steps it back.
 * After each successful load, the empty-state layout and the refresh layout swap visibility
 * depending on whether the adapter holds any items.
 */
package com.lornelio.stc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.appsdream.nestrefresh.base.AbsRefreshLayout;
import cn.appsdream.nestrefresh.base.OnPullListener;

import com.lornelio.stc.R;
import com.lornelio.stc.adapter.ExchangeRecordAdapter;
import com.lornelio.stc.bean.ExchangeBean;
import com.lornelio.stc.databinding.ActivityExchangeRecordBinding;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ExchangeRecordActivity extends BaseActivity<ActivityExchangeRecordBinding> {

    private ExchangeRecordAdapter adapter;
    /**
     * Page requested next, starting at 1 so the load from initData asks for the first page.
     * onResult compares it with 1 to choose between addToFirst and addToLast, so it must be set
     * before requestExchangeList runs.
     */
    private int currentPage = 1;

    @Override
    protected void initView() {

        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> finish());
        dataBinding.layoutTitle.titleName.setText(getString(R.string.str_exchange_record));

        dataBinding.refreshExchangeRecord.setPullLoadEnable(true);
        dataBinding.refreshExchangeRecord.setPullRefreshEnable(true);
        dataBinding.refreshExchangeRecord.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onRefresh(AbsRefreshLayout refreshView) {
                // Resetting to 1 makes onResult route the response through addToFirst instead of
                // appending it.
                currentPage = 1;
                requestExchangeList();
            }

            @Override
            public void onLoading(AbsRefreshLayout refreshView) {
                // Incremented before the request, so from page 2 the request asks for page 3;
                // onError undoes this if the request fails.
                currentPage++;
                requestExchangeList();
            }
        });


        // Each tapped record is put as a Parcelable under ExchangeRecordDetailsActivity.KEY_BEAN,
        // the key that screen checks for in its initData.
        adapter = new ExchangeRecordAdapter(this, bean -> {
            Intent intent = new Intent(ExchangeRecordActivity.this, ExchangeRecordDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(ExchangeRecordDetailsActivity.KEY_BEAN, bean);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        dataBinding.exchangeRecordList.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.exchangeRecordList.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Uses whatever currentPage holds, which is 1 when the activity starts.
        requestExchangeList();
    }

    private void requestExchangeList() {
        // Network work runs on the io scheduler and callbacks come back on the main thread, so
        // onResult and onError can touch views and the adapter directly.
        NetService.getInstance().getService()
                .requestExchangeList(currentPage)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<List<ExchangeBean>>>(ExchangeRecordActivity.this) {
                    @Override
                    public void onResult(Response<List<ExchangeBean>> response) {
                        // Page 1 results go through addToFirst, and later pages go through
                        // addToLast.
                        if (currentPage == 1) {
                            adapter.addToFirst(response.data);
                        } else {
                            adapter.addToLast(response.data);
                        }

                        // Checks the adapter's total after merging, not this response's size. An
                        // empty later page keeps the list visible, while an empty result with no
                        // items at all shows the empty-state text and hides the refresh layout.
                        if (adapter.getItemCount() == 0) {
                            dataBinding.layoutEmpty.layoutRoot.setVisibility(View.VISIBLE);
                            dataBinding.layoutEmpty.emptyText.setText(getString(R.string.str_empty_exchange_record));
                            dataBinding.refreshExchangeRecord.setVisibility(View.GONE);
                        } else {
                            dataBinding.layoutEmpty.layoutRoot.setVisibility(View.GONE);
                            dataBinding.refreshExchangeRecord.setVisibility(View.VISIBLE);
                        }
                    }
                }, new ErrorConsumer(ExchangeRecordActivity.this) {
                    @Override
                    public void onError() {
                        super.onError();
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (currentPage > 1) currentPage--;
                        // Ends the layout's loading state after a failure so the pull gesture can
                        // be tried again.
                        dataBinding.refreshExchangeRecord.onLoadFinished();
                    }
                });
    }

    @Override
    public void closeResource() {
        super.closeResource();
        // Also ends the refresh layout's loading state whenever the base class closes resources.
        dataBinding.refreshExchangeRecord.onLoadFinished();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record;
    }
}
