/*
 * Shows a game screen whose title is the string passed under KEY_GAME_NAME and whose back button
 * closes it.
 */
package com.lornelio.stc.ui;

import com.lornelio.stc.R;
import com.lornelio.stc.databinding.ActivityGameBinding;

public class GameActivity extends BaseActivity<ActivityGameBinding> {

    /**
     * Intent extra key for the title; if the extra is missing, getStringExtra yields null.
     */
    public static String KEY_GAME_NAME = "game_name";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void initView() {
        dataBinding.layoutTitle.titleName.setText(getIntent().getStringExtra(KEY_GAME_NAME));
        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> finish());
    }
}
