/*
 * Shows a paged news list that refreshes from page 1 and loads more by advancing the page counter.
 * Both pull gestures set currentPage and call requestNewsList, which runs the request on an IO
 * thread and handles the result on the main thread. After each successful response, the list or
 * the empty placeholder is shown depending on how many items the adapter now holds. On failure,
 * the counter steps back and the pull layout is told loading has finished.
 */
package com.lornelio.stc.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.appsdream.nestrefresh.base.AbsRefreshLayout;
import cn.appsdream.nestrefresh.base.OnPullListener;

import com.lornelio.stc.R;
import com.lornelio.stc.adapter.InfoAdapter;
import com.lornelio.stc.bean.NewsInfoBean;
import com.lornelio.stc.databinding.FragmentInfoBinding;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Paged news list with pull-to-refresh and load-more. currentPage is the page last requested and
 * starts at 1 (a failed load gives its page back); onResult reads the page its request asked for to
 * decide whether to replace or append.
 */
public class InfoFragment extends BaseFragment<FragmentInfoBinding> {
    private InfoAdapter adapter;
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    public void startRequest(boolean showLoading) {}
    @Override
    public void initView() {
        // The adapter outlives every request, so later pages are appended to the rows it already
        // holds.
        adapter = new InfoAdapter(requireContext());
        dataBinding.infoList.setLayoutManager(new LinearLayoutManager(requireContext()));
        dataBinding.infoList.setAdapter(adapter);

        dataBinding.refreshInfo.setPullRefreshEnable(true);
        dataBinding.refreshInfo.setPullLoadEnable(true);
        // Each callback updates currentPage before requesting, so requestNewsList always reads the
        // page that was just chosen.
        dataBinding.refreshInfo.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onRefresh(AbsRefreshLayout absRefreshLayout) {
                currentPage = 1;
                requestNewsList();
            }

            @Override
            public void onLoading(AbsRefreshLayout absRefreshLayout) {
                currentPage++;
                requestNewsList();
            }
        });

        // The placeholder starts hidden, and only a response that leaves the adapter empty shows
        // it.
        dataBinding.layoutEmpty.layoutRoot.setVisibility(View.GONE);
        dataBinding.layoutEmpty.emptyText.setText("暂无资讯");
    }

    @Override
    public void initData() {
        // The first load uses the initial page of 1, so it takes the replace branch in onResult.
        requestNewsList();
    }

    void requestNewsList() {
        // The page is copied into a local. If a refresh resets currentPage while a load-more is
        // still in flight, the late load-more still appends instead of being taken for a refresh.
        int page = currentPage;
        NetService.getInstance().getService().requestNewsList(page)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<List<NewsInfoBean>>>(this) {
                    @Override
                    public void onResult(Response<List<NewsInfoBean>> data) {
                        if (page == 1) {
                            // The adapter is cleared first so a refresh replaces old rows instead
                            // of stacking a second copy above them.
                            adapter.clear();
                            adapter.addToFirst(data.data);
                        } else {
                            adapter.addToLast(data.data);
                        }

                        // This uses the adapter's total count, not the size of this response. If
                        // page 3 comes back empty while 20 rows are shown, the list stays visible.
                        if (adapter.getItemCount() == 0) {
                            dataBinding.layoutEmpty.layoutRoot.setVisibility(View.VISIBLE);
                            dataBinding.refreshInfo.setVisibility(View.GONE);
                        } else {
                            dataBinding.layoutEmpty.layoutRoot.setVisibility(View.GONE);
                            dataBinding.refreshInfo.setVisibility(View.VISIBLE);
                        }
                    }
                }, new ErrorConsumer(this){
                    @Override
                    public void onError() {
                        super.onError();
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (currentPage > 1) currentPage--;
                        // This ends the pull layout's refresh or loading state so the user can
                        // pull again after the failure.
                        dataBinding.refreshInfo.onLoadFinished();
                    }
                });
    }

    @Override
    public void closeResource() {
        super.closeResource();

        // The same call also runs when the base class releases resources, so the pull indicator
        // never stays stuck.
        dataBinding.refreshInfo.onLoadFinished();
    }
}
