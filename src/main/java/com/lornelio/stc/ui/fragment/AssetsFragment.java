/*
 * Lists asset records of one kind, income or expenditure, with pull-to-refresh and load-more
 * paging. The kind is fixed at creation through getInstance's argument bundle and read back in
 * initView, where it also sets the adapter's mode. Every pull calls requestDatas with the shared
 * currentPage counter: refresh resets it to 1, load-more advances it, and a failure on a later
 * page steps it back. Each result is handled on the main thread and switches the screen between
 * the list and the empty-state layout.
 */
package com.lornelio.stc.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.appsdream.nestrefresh.base.AbsRefreshLayout;
import cn.appsdream.nestrefresh.base.OnPullListener;

import com.lornelio.stc.R;
import com.lornelio.stc.adapter.RevenueExpenditureAdapter;
import com.lornelio.stc.bean.AssetsBean;
import com.lornelio.stc.databinding.FragmentAssetsBinding;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class AssetsFragment extends BaseFragment<FragmentAssetsBinding> {

    private static final String KEY_TYPE = "type";
    /**
     * These values are sent as the type in the request and stored under KEY_TYPE; any value other
     * than INCOME puts the adapter in its non-income mode.
     */
    public static int INCOME = 1;
    public static int EXPEND = 2;
    private RevenueExpenditureAdapter adapter;
    private int type = INCOME;
    private int currentPage = 1;

    public static AssetsFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        AssetsFragment fragment = new AssetsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assets;
    }

    @Override
    public void initView() {
        // If the argument is missing, for example when the fragment is built without getInstance,
        // this falls back to INCOME.
        type = getArguments().getInt(KEY_TYPE, INCOME);
        dataBinding.refreshAssets.setPullRefreshEnable(true);
        dataBinding.refreshAssets.setPullLoadEnable(true);
        dataBinding.refreshAssets.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onRefresh(AbsRefreshLayout layout) {
                currentPage = 1;
                requestDatas();
            }

            @Override
            public void onLoading(AbsRefreshLayout layout) {
                // The counter moves before the request is sent, so once pages 1 and 2 have loaded,
                // this asks for page 3.
                currentPage++;
                requestDatas();
            }
        });
        adapter = new RevenueExpenditureAdapter(requireContext(), type == INCOME);
        dataBinding.assetsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        dataBinding.assetsList.setAdapter(adapter);
    }

    @Override
    public void startRequest(boolean showProgress) {

    }

    @Override
    public void initData() {
        requestDatas();
    }

    private void requestDatas() {
        NetService.getInstance().getService().requestAssetsList(type, currentPage)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<List<AssetsBean>>>(this) {
                    @Override
                    public void onResult(Response<List<AssetsBean>> listResponse) {
                        // Page 1, whether it comes from the first load or from a refresh, goes
                        // through addToFirst; later pages go through addToLast.
                        if (currentPage == 1) {
                            adapter.addToFirst(listResponse.data);
                        } else {
                            adapter.addToLast(listResponse.data);
                        }
                        // The count is checked after merging, so the empty layout appears only
                        // when nothing at all is loaded, not when a later page comes back empty.
                        if (adapter.getItemCount() == 0) {
                            dataBinding.layoutEmpty.layoutRoot.setVisibility(View.VISIBLE);
                            dataBinding.layoutEmpty.emptyText.setText(getString(R.string.str_empty_assets));
                            dataBinding.refreshAssets.setVisibility(View.GONE);
                        } else {
                            dataBinding.layoutEmpty.layoutRoot.setVisibility(View.GONE);
                            dataBinding.refreshAssets.setVisibility(View.VISIBLE);
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void onError() {
                        super.onError();
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (currentPage > 1) currentPage--;
                        dataBinding.refreshAssets.onLoadFinished();
                    }
                });
    }

    @Override
    public void closeResource() {
        super.closeResource();
        // Ends the refresh layout's pull or load animation; onResult does not end it itself.
        dataBinding.refreshAssets.onLoadFinished();
    }
}
