/*
 * Shows the user's asset summary above a two-page pager of income and expense lists. initData
 * fills the balance from the user held by App and fetches today's income and expense totals.
 * initView builds the two fragments and their titles and hands them to a FragmentPagerAdapter that
 * the tab strip is linked to.
 */
package com.lornelio.stc.ui;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lornelio.stc.R;
import com.lornelio.stc.bean.TodayAssetsBean;
import com.lornelio.stc.databinding.ActivityMyAssetsBinding;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.ui.fragment.AssetsFragment;
import com.lornelio.stc.utils.CommUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyAssetsActivity extends BaseActivity<ActivityMyAssetsBinding> {

    /**
     * Parallel to titles: page i shows fragmentList[i] under titles[i].
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.main_color);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_assets;
    }

    @Override
    protected void initData() {
        // Requires App's user to be loaded before this screen opens.
        dataBinding.accountBalance.setText(App.getInstance().user.stcAmount);

        NetService.getInstance().getService().requestTodayAssets()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<TodayAssetsBean>>(this) {
                    @Override
                    public void onResult(Response<TodayAssetsBean> response) {
                        // The income and out fields are joined into one line, e.g. income 12 and
                        // out 3 give "今日收入12 今日支出3".
                        dataBinding.revenueExpenditure.setText("今日收入" + response.data.income + " 今日支出" + response.data.out);
                    }
                }, new ErrorConsumer(this));

    }

    @Override
    protected void initView() {

        dataBinding.titleBack.setOnClickListener(v -> finish());

        dataBinding.viewAssets.setBackground(CommUtils.getRoundRectBg(Color.WHITE, Color.WHITE, 0, 5));

        // Income is page 0 and expense is page 1, matching the order of titles below.
        fragmentList.add(AssetsFragment.getInstance(AssetsFragment.INCOME));
        fragmentList.add(AssetsFragment.getInstance(AssetsFragment.EXPEND));

        titles.add("收入");
        titles.add("支出");

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // stays started.
        dataBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        dataBinding.tabLayout.setViewPager(dataBinding.viewPager);
    }
}
