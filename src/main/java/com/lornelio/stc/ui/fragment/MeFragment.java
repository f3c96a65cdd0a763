/*
 * Profile screen that shows the nickname, account, balance and avatar from the app-wide user
 * object, with rows that open other screens. initView registers with EventBus, styles the row
 * backgrounds and sets the click handlers. Both initData and UserInfoChangeEvent call
 * initBaseInfo, so the header redraws from the current user whenever that event is posted.
 * startRequest is empty, and no network request is made here.
 */
package com.lornelio.stc.ui.fragment;

import android.content.Intent;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.lornelio.stc.R;
import com.lornelio.stc.comm.ImageLoader;
import com.lornelio.stc.databinding.FragmentMeBinding;
import com.lornelio.stc.event.UserInfoChangeEvent;
import com.lornelio.stc.ui.AboutUsActivity;
import com.lornelio.stc.ui.App;
import com.lornelio.stc.ui.AuthenticationResultActivity;
import com.lornelio.stc.ui.ExchangeRecordActivity;
import com.lornelio.stc.ui.FeedbackActivity;
import com.lornelio.stc.ui.MyAssetsActivity;
import com.lornelio.stc.ui.PersonalSettingActivity;
import com.lornelio.stc.ui.RealNameAuthenticationActivity;
import com.lornelio.stc.utils.CommUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment<FragmentMeBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void startRequest(boolean showLoading) {}

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        // The head gets a bottom-rounded background. The exchange record row is rounded at the
        // top, the about-us row at the bottom, and the rows between have no rounding, so those
        // rows read as one block.
        int bgColor = ContextCompat.getColor(App.getInstance(), R.color.main_color);
        dataBinding.viewHead.setBackground(CommUtils.getBottomRoundRectBg(bgColor, bgColor, 0, 20));
        dataBinding.viewAssets.setBackground(CommUtils.getRoundRectBg(Color.WHITE, Color.WHITE, 0, 5));
        dataBinding.viewExchangeRecord.setBackground(CommUtils.getTopRoundRectBg(Color.WHITE, Color.WHITE, 0, 5));
        dataBinding.viewRealNameAuthentication.setBackground(CommUtils.getRoundRectBg(Color.WHITE, Color.WHITE, 0, 0));
        dataBinding.viewPersonalSettings.setBackground(CommUtils.getRoundRectBg(Color.WHITE, Color.WHITE, 0, 0));
        dataBinding.viewFeedback.setBackground(CommUtils.getRoundRectBg(Color.WHITE, Color.WHITE, 0, 0));
        dataBinding.viewAboutUs.setBackground(CommUtils.getBottomRoundRectBg(Color.WHITE, Color.WHITE, 0, 5));

        dataBinding.assetsMore.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), MyAssetsActivity.class);
            startActivity(intent);
        });

        dataBinding.viewExchangeRecord.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), ExchangeRecordActivity.class);
            startActivity(intent);
        });

        dataBinding.viewRealNameAuthentication.setOnClickListener(view -> {
            Intent intent;
            // Users who have passed face verification see the result screen with KEY_SUCCESS set
            // to true. Everyone else starts the real-name verification flow.
            if (App.getInstance().user.isFacePassed) {
                intent = new Intent(getContext(), AuthenticationResultActivity.class);
                intent.putExtra(AuthenticationResultActivity.KEY_SUCCESS, true);
            } else {
                intent = new Intent(getContext(), RealNameAuthenticationActivity.class);
            }
            startActivity(intent);
        });

        dataBinding.viewPersonalSettings.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), PersonalSettingActivity.class);
            startActivity(intent);
        });

        dataBinding.viewFeedback.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), FeedbackActivity.class);
            startActivity(intent);
        });

        dataBinding.viewAboutUs.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), AboutUsActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        initBaseInfo();
    }

    /**
     * This runs on the main thread because initBaseInfo writes directly to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseInfoChangeEvent(UserInfoChangeEvent event) {
        initBaseInfo();
    }

    private void initBaseInfo() {
        // Every value is read fresh from App.getInstance().user on each call, so the header
        // matches whatever the user object holds at that moment.
        dataBinding.nickName.setText(App.getInstance().user.nickname);
        // The phone number is prefixed with the account label text before display.
        dataBinding.accountNumber.setText("账号：" + App.getInstance().user.mobile);
        dataBinding.accountBalance.setText(App.getInstance().user.stcAmount);

        // The avatar is drawn as a circle, with the white avatar icon used as the placeholder
        // image.
        ImageLoader.displayCircleImage(App.getInstance().user.avatar, R.mipmap.icon_avatar_white, dataBinding.headImage);
    }

    @Override
    public void onDestroy() {
        // Unregistering mirrors the registration in initView and happens before the base class
        // tears down the fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
