/*
 * Supplies the main screen's five pages from one list of fragment instances built in the
 * constructor. The pager gets the same instance back for each position.
 */
package com.lornelio.stc.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lornelio.stc.ui.fragment.GameFragment;
import com.lornelio.stc.ui.fragment.InfoFragment;
import com.lornelio.stc.ui.fragment.MallFragment;
import com.lornelio.stc.ui.fragment.MeFragment;
import com.lornelio.stc.ui.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public MainPageAdapter(FragmentManager fm) {
        // With this behavior only the page on screen is moved to the resumed state; the others
        // stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = new ArrayList<>();
        synchronized (mFragments) {
            mFragments.add(new MallFragment());
            mFragments.add(new GameFragment());
            mFragments.add(new MineFragment());
            mFragments.add(new InfoFragment());
            mFragments.add(new MeFragment());
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count is fixed at 5 and must match the number of fragments added in the constructor,
        // or getItem would go past the list.
        return 5;
    }
}
