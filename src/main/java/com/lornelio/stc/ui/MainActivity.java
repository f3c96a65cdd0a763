/*
 * Hosts the five-tab home screen: a ViewPager of fragments linked to a TabLayout whose tabs use
 * custom icon-and-label views. initView fills parallel title and icon lists, builds the tabs from
 * them, marks tab 0 selected and only then attaches the selection listener, so the first select
 * runs no page refresh. Each later selection restyles the old and new tab through changeTabStatus
 * and recolours the status bar for the new position. It may also reload the Mall page, notify the
 * Mine page or refetch the user. The screen closes on a FinishEvent or an intent with type 1, and
 * exits only on two back presses within two seconds.
 */
package com.lornelio.stc.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lornelio.stc.R;
import com.lornelio.stc.adapter.MainPageAdapter;
import com.lornelio.stc.bean.User;
import com.lornelio.stc.databinding.ActivityMainBinding;
import com.lornelio.stc.event.FinishEvent;
import com.lornelio.stc.event.UserInfoChangeEvent;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.ui.fragment.MallFragment;
import com.lornelio.stc.ui.fragment.MineFragment;
import com.lornelio.stc.utils.CommUtils;
import com.lornelio.stc.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final int TIME_EXIT = 2000;
    /**
     * Time of the last back press that only showed the toast; it starts at 0, so the first press
     * never exits.
     */
    private long mBackPressed;
    private MainPageAdapter mAdapter;
    /**
     * Parallel to mTabIcons: index i holds the label of the tab at position i.
     */
    private List<String> mTabTitles = new ArrayList<>(5);
    /**
     * Each entry is {normal icon, selected icon}; index 1 is used while the tab is selected and
     * index 0 otherwise.
     */
    private List<int[]> mTabIcons = new ArrayList<>(5);
    /**
     * Tab currently drawn in the selected style, so it can be switched back when another tab is
     * chosen.
     */
    private TabLayout.Tab mLastSelectedTab;

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.main_color);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // An extra "type" of 1 makes the activity finish; a missing extra reads as 0.
        if (getIntent() != null && getIntent().getIntExtra("type", 0) == 1) {
            finish();
        }

        mTabTitles.add("商城");
        mTabIcons.add(new int[]{R.mipmap.icon_tab_mall_normal, R.mipmap.icon_tab_mall_selected});

        mTabTitles.add("游戏");
        mTabIcons.add(new int[]{R.mipmap.icon_tab_game_normal, R.mipmap.icon_tab_game_selected});

        mTabTitles.add("挖矿");
        mTabIcons.add(new int[]{R.mipmap.icon_tab_mine_normal, R.mipmap.icon_tab_mine_selected});

        mTabTitles.add("资讯");
        mTabIcons.add(new int[]{R.mipmap.icon_tab_info_normal, R.mipmap.icon_tab_info_selected});

        mTabTitles.add("我的");
        mTabIcons.add(new int[]{R.mipmap.icon_tab_me_normal, R.mipmap.icon_tab_me_selected});

        // Tab order below must match the adapter's page order, since the listener casts pages 0
        // and 2 to specific fragment types.
        mAdapter = new MainPageAdapter(getSupportFragmentManager());
        dataBinding.viewPager.setAdapter(mAdapter);

        // The default tabs this creates from the adapter are cleared below and replaced by custom
        // views.
        dataBinding.tab.setupWithViewPager(dataBinding.viewPager);

        // A limit equal to the tab count (5) keeps every page alive while switching.
        dataBinding.viewPager.setOffscreenPageLimit(mTabTitles.size());
        dataBinding.tab.removeAllTabs();
        // 默认加载
        for (int i = 0; i < mTabTitles.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_main_tab, null);
            ImageView imageView = view.findViewById(R.id.icon);
            imageView.setImageResource(mTabIcons.get(i)[0]);
            TextView textView = view.findViewById(R.id.text);
            textView.setText(mTabTitles.get(i));
            // The tag stores the position so changeTabStatus can look up this tab's title and
            // icons.
            view.setTag(i);

            // Tab 0 starts in the selected style, matching the select() call below.
            if (i == 0) {
                imageView.setImageResource(mTabIcons.get(i)[1]);
                textView.setTextColor(getResources().getColor(R.color.main_color));
            }

            dataBinding.tab.addTab(dataBinding.tab.newTab().setCustomView(view));
        }

        // Selecting before the listener is added keeps tab 0's refresh logic from running at
        // startup.
        mLastSelectedTab = dataBinding.tab.getTabAt(0);
        mLastSelectedTab.select();

        statusBarSetting(0);

        dataBinding.tab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Skips the refresh and restyle when the tab is already the one marked selected.
                if (tab == mLastSelectedTab) return;

                // Returning to the Mall tab calls startRequest(true) on its fragment; the cast
                // needs page 0 to be a MallFragment.
                if (tab.getPosition() == 0) {
                    ((MallFragment) mAdapter.getItem(0)).startRequest(true);
                }
                // The Mine page gets onHiddenChanged(false) as if it had just been shown; page 2
                // must be a MineFragment.
                if (tab.getPosition() == 2) {
                    ((MineFragment) mAdapter.getItem(2)).onHiddenChanged(false);
                }
                // Opening the last tab refetches the user so that page sees current data.
                if (tab.getPosition() == 4) {
                    requestUpdateUserInfo();
                }

                if (mLastSelectedTab != null) {
                    changeTabStatus(mLastSelectedTab, false);
                }

                mLastSelectedTab = tab;
                changeTabStatus(mLastSelectedTab, true);
                statusBarSetting(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Fetches the user on a new thread and handles it on the main thread; the result replaces
     * App's shared user and a UserInfoChangeEvent tells subscribers to refresh.
     */
    private void requestUpdateUserInfo() {
        NetService.getInstance().getService().requestUserInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<User>>(this) {
                    @Override
                    public void onResult(Response<User> response) {
                        App.getInstance().user = response.data;
                        EventBus.getDefault().post(new UserInfoChangeEvent());
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Reads the position from the tag set in initView, then uses the selected icon with the main
     * colour, or the normal icon with the default text colour.
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean isSelect) {
        View view = tab.getCustomView();
        Integer current = (Integer) view.getTag();
        ImageView imageView = view.findViewById(R.id.icon);
        TextView textView = view.findViewById(R.id.text);
        if (isSelect) {
            imageView.setImageResource(mTabIcons.get(current)[1]);
            textView.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            imageView.setImageResource(mTabIcons.get(current)[0]);
            textView.setTextColor(getResources().getColor(R.color.default_text_color));
        }
        textView.setText(mTabTitles.get(current));
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible and EventBus rejects registering the
        // same subscriber twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same "type" 1 rule as initView, for intents delivered to an existing instance.
        if (intent != null && intent.getIntExtra("type", 0) == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().isBackground = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any FinishEvent posted on the bus closes this screen, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedFinish(FinishEvent event) {
        finish();
    }

    /**
     * Positions 0, 1 and 3 get a white status bar and title area with the dark-theme flag on;
     * positions 2 and 4 get the main colour with the flag off.
     */
    private void statusBarSetting(int position) {
        StatusBarUtil.setTranslucentStatus(this);
        if (position == 0 || position == 1 || position == 3) {
            dataBinding.viewTitle.setBackgroundColor(Color.WHITE);
            StatusBarUtil.setStatusBarDarkTheme(this, true);
            StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        } else {
            StatusBarUtil.setStatusBarDarkTheme(this, false);
            StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.main_color));
            dataBinding.viewTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a toast press at 10000 ms then another at 11500 ms gives 12000 > 11500, so the
        // activity exits; a second press at 12500 ms only toasts again and resets the time.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        } else {
            CommUtils.toast("再点击一次返回退出程序");
        }
        mBackPressed = System.currentTimeMillis();
    }

}
