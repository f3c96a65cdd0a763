/*
 * Shows one level of the user's miners as a paged list with pull-to-refresh and load-more.
 * getInstance stores the level in the arguments, and initView reads it, wires the refresh layout
 * and loads page 1. Each pull then resets or advances currentPage and calls requestMinerList with
 * the same level. Results go to the adapter, and the page then switches between the list and an
 * empty view with a recruit button.
 */
package com.lornelio.stc.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.appsdream.nestrefresh.base.AbsRefreshLayout;
import cn.appsdream.nestrefresh.base.OnPullListener;

import com.lornelio.stc.R;
import com.lornelio.stc.adapter.MyMinerListAdapter;
import com.lornelio.stc.bean.MinerInfo;
import com.lornelio.stc.databinding.FragmentMyMinerListBinding;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.ui.ShareActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * <p>
 * 说明：我的矿工页面，展示一级矿工和二级矿工列表
 * <p>
 */
public class MyMinerListFragment extends BaseFragment<FragmentMyMinerListBinding> {

    private MyMinerListAdapter minerListAdapter;
    /**
     * 1-based page of the latest list request; refresh resets it and load-more advances it.
     */
    private int currentPage = 1;
    /**
     * Level values passed to getInstance and sent to the server as text.
     */
    public static int LEVEL_1 = 1;
    public static int LEVEL_2 = 2;
    private static final String KEY_LEVEL = "miner_level";

    /**
     * Create the fragment through this factory: initView reads the level from the arguments set
     * here, and getInt cannot be called on a fragment without arguments.
     */
    public static MyMinerListFragment getInstance(int level) {
        MyMinerListFragment fragment = new MyMinerListFragment();

        Bundle args = new Bundle();
        args.putInt(KEY_LEVEL, level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void startRequest(boolean showDialog) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_miner_list;
    }

    @Override
    public void initView() {
        // Falls back to LEVEL_1 when the bundle has no level.
        final int level = getArguments().getInt(KEY_LEVEL, LEVEL_1);

        dataBinding.myMinerList.refreshMiner.setPullLoadEnable(true);
        dataBinding.myMinerList.refreshMiner.setPullRefreshEnable(true);
        dataBinding.myMinerList.refreshMiner.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onRefresh(AbsRefreshLayout absRefreshLayout) {
                currentPage = 1;
                requestMinerList(level);
            }

            @Override
            public void onLoading(AbsRefreshLayout absRefreshLayout) {
                // Advanced before the request is sent; the error handler steps it back if that
                // page fails.
                currentPage++;
                requestMinerList(level);
            }
        });

        minerListAdapter = new MyMinerListAdapter(getContext());
        dataBinding.myMinerList.minerList.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.myMinerList.minerList.setAdapter(minerListAdapter);

        currentPage = 1;
        requestMinerList(level);

    }

    private void requestMinerList(int level) {
        int page = currentPage;
        // The level is sent as its decimal text, so LEVEL_2 becomes "2".
        NetService.getInstance()
                .getService()
                .requestMinerList(level + "", page)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<List<MinerInfo>>>(this) {
                    @Override
                    public void onResult(Response<List<MinerInfo>> data) {
                        // The page this request asked for, not currentPage when the response
                        // arrives.
                        if (page == 1) {
                            minerListAdapter.addToFirst(data.data);
                        } else {
                            minerListAdapter.addToLast(data.data);
                        }

                        // The choice uses the adapter's total count, so an empty later page keeps
                        // a non-empty list visible.
                        if (minerListAdapter.getItemCount() == 0) {
                            runWithEmpty();
                        } else {
                            runWithHasMiner();
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void onError() {
                        super.onError();
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (currentPage > 1) currentPage--;
                        dataBinding.myMinerList.refreshMiner.onLoadFinished();
                    }
                });
    }

    @Override
    public void closeResource() {
        super.closeResource();
        // Also ends the refresh layout's loading state.
        dataBinding.myMinerList.refreshMiner.onLoadFinished();
    }

    private void runWithHasMiner() {
        dataBinding.myMinerList.layoutList.setVisibility(View.VISIBLE);
        dataBinding.myMinerEmpty.layoutEmpty.setVisibility(View.GONE);
    }

    /**
     * The recruit button appears only in the empty view and opens the share screen; its listener
     * is set again each time this runs.
     */
    private void runWithEmpty() {
        dataBinding.myMinerList.layoutList.setVisibility(View.GONE);
        dataBinding.myMinerEmpty.layoutEmpty.setVisibility(View.VISIBLE);

        dataBinding.myMinerEmpty.recruitMiner.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ShareActivity.class);
            startActivity(intent);
        });
    }
}
