/*
 * Shows exchangeable goods in a two-column grid with pull-to-refresh and pull-to-load-more, paging
 * through requestGoodsList. currentPage is the shared page cursor: refresh resets it to 1,
 * load-more increments it before the request, and a failed load-more decrements it back. Page 1
 * results go to adapter.addToFirst and later pages go to addToLast. Tapping an item opens the
 * goods detail screen with that bean, and the title action opens goods search.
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
import com.lornelio.stc.databinding.ActivityExchangeMallBinding;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.utils.CommUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 兑换商城列表页
 */
public class ExchangeMallActivity extends BaseActivity<ActivityExchangeMallBinding> {
    private MallGoodsAdapter adapter;
    /**
     * Page number sent with each request, counting from 1. Because it starts at 1, the first load
     * from initData takes the same path as a refresh.
     */
    private int currentPage = 1;

    @Override
    protected void initView() {
        dataBinding.layoutTitle.titleName.setText(getString(R.string.str_choice_exchange_goods));
        dataBinding.layoutTitle.titleBack.setOnClickListener(view -> finish());
        dataBinding.layoutTitle.titleMoreOperation.setVisibility(View.VISIBLE);
        dataBinding.layoutTitle.titleMoreOperation.setOnClickListener(v -> {
            startActivity(new Intent(this, SearchExchangeGoodsActivity.class));
        });
        // Tapping a goods item opens its detail screen.
        adapter = new MallGoodsAdapter(this, bean -> {
            //查看详情
            Intent intent = new Intent(this, ChoiceExchangeGoodsActivity.class);
            // The detail screen closes itself unless the bean is under KEY_GOODS_BEAN, so it is
            // put there as a Parcelable.
            Bundle bundle = new Bundle();
            bundle.putParcelable(ChoiceExchangeGoodsActivity.KEY_GOODS_BEAN, bean);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        // Two columns, with a 9dp gap converted to pixels for the spacing decoration.
        dataBinding.goodsList.setLayoutManager(new GridLayoutManager(this, 2));
        dataBinding.goodsList.addItemDecoration(new AverageSpaceDecoration(this, CommUtils.dp2px(9)));
        dataBinding.goodsList.setAdapter(adapter);
        dataBinding.refreshGoods.setPullLoadEnable(true);
        dataBinding.refreshGoods.setPullRefreshEnable(true);
        dataBinding.refreshGoods.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onRefresh(AbsRefreshLayout refreshable) {
                currentPage = 1;
                requestGoodsList();
            }

            @Override
            public void onLoading(AbsRefreshLayout refreshable) {
                // Incremented before the request. For example, after page 3 has loaded, load-more
                // asks for page 4, and if that fails onError sets the cursor back to 3.
                currentPage++;
                requestGoodsList();
            }
        });
    }

    @Override
    protected void initData() {
        requestGoodsList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_mall;
    }

    private void requestGoodsList() {
        NetService.getInstance()
                .getService()
                .requestGoodsList(currentPage, "")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<List<GoodsInfoBean>>>(this) {
                    @Override
                    public void onResult(Response<List<GoodsInfoBean>> response) {
                        // Page 1 covers both the initial load and a refresh and goes to
                        // addToFirst; every later page is appended with addToLast.
                        if (currentPage == 1) {
                            adapter.addToFirst(response.data);
                        } else {
                            adapter.addToLast(response.data);
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void onError() {
                        // Runs the base error handling before the page cursor is adjusted.
                        super.onError();
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (currentPage > 1) currentPage--;
                        // Stops the refresh or load indicator after a failed request.
                        dataBinding.refreshGoods.onLoadFinished();
                    }
                });
    }

    @Override
    public void closeResource() {
        // Adds stopping the pull indicator to the base cleanup.
        super.closeResource();
        dataBinding.refreshGoods.onLoadFinished();
    }
}
