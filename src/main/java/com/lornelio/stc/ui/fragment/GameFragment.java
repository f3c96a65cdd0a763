/*
 * Lists games with pull-to-refresh and load-more paging, following the same pattern as the assets
 * list but without a type. initView sets up the pull listener, the adapter and the empty text,
 * initData fetches the first page, and requestGameList shares currentPage with the pull callbacks.
 * Results are merged into the adapter on the main thread and switch the screen between the list
 * and the empty-state layout. Errors and closeResource end the pull animation.
 */
package com.lornelio.stc.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.appsdream.nestrefresh.base.AbsRefreshLayout;
import cn.appsdream.nestrefresh.base.OnPullListener;

import com.lornelio.stc.R;
import com.lornelio.stc.adapter.GameAdapter;
import com.lornelio.stc.bean.GameBean;
import com.lornelio.stc.databinding.FragmentGameBinding;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class GameFragment extends BaseFragment<FragmentGameBinding> {
    private GameAdapter adapter;
    /**
     * Page number of the current or next request: 1 after a refresh, raised by each load-more and
     * lowered again by a failed one.
     */
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    public void initView() {
        dataBinding.refreshGames.setPullLoadEnable(true);
        dataBinding.refreshGames.setPullRefreshEnable(true);
        dataBinding.refreshGames.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onRefresh(AbsRefreshLayout layout) {
                currentPage = 1;
                requestGameList();
            }

            @Override
            public void onLoading(AbsRefreshLayout layout) {
                // Raised before the request is sent, so once page 1 has loaded, this requests page
                // 2.
                currentPage++;
                requestGameList();
            }
        });
        adapter = new GameAdapter(requireContext());
        dataBinding.gamesList.setLayoutManager(new LinearLayoutManager(requireContext()));
        dataBinding.gamesList.setAdapter(adapter);
        dataBinding.layoutEmpty.emptyText.setText("游戏还未上架");
        // Kept hidden until the first result shows whether any game is listed.
        dataBinding.layoutEmpty.layoutRoot.setVisibility(View.GONE);
    }

    @Override
    public void startRequest(boolean showProgress) {

    }

    @Override
    public void initData() {
        requestGameList();
    }

    private void requestGameList() {
        NetService.getInstance().getService().requestGameList(currentPage)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<List<GameBean>>>(this) {
                    @Override
                    public void onResult(Response<List<GameBean>> response) {
                        // A refresh and the first load both use page 1 and go through addToFirst;
                        // later pages are appended with addToLast.
                        if (currentPage == 1) {
                            adapter.addToFirst(response.data);
                        } else {
                            adapter.addToLast(response.data);
                        }
                        // Checked after merging, so an empty later page keeps the list visible;
                        // only a total of zero items shows the empty layout.
                        if (adapter.getItemCount() == 0) {
                            dataBinding.layoutEmpty.layoutRoot.setVisibility(View.VISIBLE);
                            dataBinding.refreshGames.setVisibility(View.GONE);
                        } else {
                            dataBinding.layoutEmpty.layoutRoot.setVisibility(View.GONE);
                            dataBinding.refreshGames.setVisibility(View.VISIBLE);
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void onError() {
                        super.onError();
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (currentPage > 1) currentPage--;
                        dataBinding.refreshGames.onLoadFinished();
                    }
                });
    }

    @Override
    public void closeResource() {
        super.closeResource();
        // Ends the refresh layout's pull or load state; onResult does not end it itself.
        dataBinding.refreshGames.onLoadFinished();
    }
}
