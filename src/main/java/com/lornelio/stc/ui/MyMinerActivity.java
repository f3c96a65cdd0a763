/*
 * Shows two pages of miner lists, one per level, under tabs whose titles carry counts passed in
 * the launching intent. The counts only label the tabs; each page is a MyMinerListFragment for its
 * level, built once in initView.
 */
package com.lornelio.stc.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lornelio.stc.R;
import com.lornelio.stc.databinding.ActivityMyMinerBinding;
import com.lornelio.stc.ui.fragment.MyMinerListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyMinerActivity extends BaseActivity<ActivityMyMinerBinding> {


    /**
     * Intent extra keys for the level counts shown in the tab titles; callers starting this
     * activity put the counts under these keys.
     */
    public static String KEY_LEVEL_FIRST = "level_1";
    public static String KEY_LEVEL_SECOND = "level_2";

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_miner;
    }

    @Override
    protected void initView() {
        // Counts default to 0 when the intent has no extras or lacks a key, e.g. only level_1=3
        // gives tabs "一级(3)" and "二级(0)".
        int level1 = 0, level2 = 0;
        if (getIntent().getExtras() != null) {
            level1 = getIntent().getExtras().getInt(KEY_LEVEL_FIRST, 0);
            level2 = getIntent().getExtras().getInt(KEY_LEVEL_SECOND, 0);
        }

        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> finish());
        dataBinding.layoutTitle.titleName.setText(getString(R.string.str_my_miner));

        // Level 1 is page 0 and level 2 is page 1, matching the order of titles below.
        fragmentList.add(MyMinerListFragment.getInstance(MyMinerListFragment.LEVEL_1));
        fragmentList.add(MyMinerListFragment.getInstance(MyMinerListFragment.LEVEL_2));

        titles.add("一级(" + level1 + ")");
        titles.add("二级(" + level2 + ")");

        // Only the visible page is resumed; getItem and getPageTitle index the two parallel lists
        // by position.
        dataBinding.minerPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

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

        dataBinding.tab.setViewPager(dataBinding.minerPager);

    }
}
