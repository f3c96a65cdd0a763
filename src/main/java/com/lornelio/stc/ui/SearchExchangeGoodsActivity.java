/*
 * Searches exchange goods by a typed key and shows the results in a two-column, paged grid with
 * pull-to-refresh. The search button stores the trimmed key and reloads page 1, and pull gestures
 * change currentPage. requestGoodsList sends both currentPage and key, replacing the grid on page
 * 1 and appending on later pages. Tapping a product opens ChoiceExchangeGoodsActivity with that
 * product.
 */
package com.lornelio.stc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.appsdream.nestrefresh.base.AbsRefreshLayout;
import cn.appsdream.nestrefresh.base.OnPullListener;

import com.lornelio.stc.R;
import com.lornelio.stc.adapter.AverageSpaceDecoration;
import com.lornelio.stc.adapter.MallGoodsAdapter;
import com.lornelio.stc.bean.GoodsInfoBean;
import com.lornelio.stc.databinding.ActivitySearchExchangeGoodsBinding;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.utils.CommUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class SearchExchangeGoodsActivity extends BaseActivity<ActivitySearchExchangeGoodsBinding> {

    private MallGoodsAdapter adapter;
    private final int REQUEST_CODE_EXCHANGE = 8942;
    /**
     * Search text sent with every request; it changes only when the search button is pressed, so
     * refreshing and paging keep using the last submitted key.
     */
    private String key = "";
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_exchange_goods;
    }

    @Override
    protected void initView() {
        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> finish());
        dataBinding.layoutTitle.searchOperation.setOnClickListener(v -> {
            // Trimmed so leading or trailing spaces don't change the query; every new search
            // starts again at page 1.
            key = dataBinding.layoutTitle.inputSearchKey.getText().toString().trim();
            currentPage = 1;
            requestGoodsList();
        });

        // The tapped product is passed as a parcelable under
        // ChoiceExchangeGoodsActivity.KEY_GOODS_BEAN.
        adapter = new MallGoodsAdapter(this, bean -> {
            Intent intent = new Intent(SearchExchangeGoodsActivity.this, ChoiceExchangeGoodsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(ChoiceExchangeGoodsActivity.KEY_GOODS_BEAN, bean);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_EXCHANGE);
        });

        dataBinding.refreshGoods.setPullRefreshEnable(true);
        dataBinding.refreshGoods.setPullLoadEnable(true);
        dataBinding.refreshGoods.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onRefresh(AbsRefreshLayout layout) {
                currentPage = 1;
                requestGoodsList();
            }

            @Override
            public void onLoading(AbsRefreshLayout layout) {
                // Next page with the same key; onError steps the page back if the request fails.
                currentPage += 1;
                requestGoodsList();
            }
        });

        dataBinding.layoutEmpty.emptyText.setText("该商品还未上架");
        // Two equal columns, with AverageSpaceDecoration spacing the items 9dp apart.
        dataBinding.goodsList.setLayoutManager(new GridLayoutManager(this, 2));
        dataBinding.goodsList.addItemDecoration(new AverageSpaceDecoration(this, CommUtils.dp2px(9)));
        dataBinding.goodsList.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // The first load runs before any search, with key still at its initial value.
        requestGoodsList();
    }

    private void requestGoodsList() {
        NetService.getInstance().getService()
                .requestGoodsList(currentPage, key)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<List<GoodsInfoBean>>>(this) {
                    @Override
                    public void onResult(Response<List<GoodsInfoBean>> response) {
                        // Page 1 replaces whatever the grid held, so results for an earlier key
                        // don't linger; later pages append.
                        if (currentPage == 1) {
                            adapter.clearAndNewData(response.data);
                        } else {
                            adapter.addToLast(response.data);
                        }
                        // An empty result hides the refresh layout and shows the empty view, so
                        // pulling is unavailable until a search returns goods.
                        if (adapter.getItemCount() == 0) {
                            dataBinding.layoutEmpty.layoutRoot.setVisibility(View.VISIBLE);
                            dataBinding.refreshGoods.setVisibility(View.GONE);
                        } else {
                            dataBinding.layoutEmpty.layoutRoot.setVisibility(View.GONE);
                            dataBinding.refreshGoods.setVisibility(View.VISIBLE);
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void onError() {
                        super.onError();
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (currentPage > 1) currentPage--;
                        // Ends the pull indicator after a failure.
                        dataBinding.refreshGoods.onLoadFinished();
                    }
                });
    }

    /**
     * Adds ending the pull indicator to the base cleanup.
     */
    @Override
    public void closeResource() {
        super.closeResource();
        dataBinding.refreshGoods.onLoadFinished();
    }
}
