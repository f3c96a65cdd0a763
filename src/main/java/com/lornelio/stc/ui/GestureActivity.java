/*
 * Runs the gesture-pattern screen in four modes taken from the "type" intent extra. In mode 0 it
 * fetches the user to learn the stored pattern hash. Modes 1 and 3 set a new pattern by drawing it
 * twice, and mode 2 unlocks against the stored hash. Every finished draw goes to onComplete, which
 * compares MD5 hashes of the pattern string against mCode. A match either uploads the hash or
 * loads the dictionary and opens MainActivity. Wrong draws count toward a logout limit, and a
 * FinishEvent posted while the screen is started closes it.
 */
package com.lornelio.stc.ui;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lornelio.stc.R;
import com.lornelio.stc.bean.User;
import com.lornelio.stc.databinding.ActivityGestureBinding;
import com.lornelio.stc.event.FinishEvent;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.utils.CommUtils;
import com.google.gson.JsonSyntaxException;
import com.wangnan.library.listener.OnGestureLockListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GestureActivity extends BaseActivity<ActivityGestureBinding> {

    /**
     * Pattern strings shorter than this are cleared and rejected with a toast before any hash is
     * compared.
     */
    private final static int MIN_LEN = 4;
    /**
     * mRetryTimes is incremented before this check, so the first four mismatches only clear the
     * view and the fifth calls logout(1).
     */
    private final static int MAX_RETRY_TIMES = 5;

    /**
     * Reread from the intent on every onResume, defaulting to 0. requestUserInfo switches it to 2
     * once the server returns a non-empty gesturePwd.
     */
    private int mType;
    /**
     * MD5 hash to match against. In set mode it is the first draw's hash; after requestUserInfo it
     * is the server's gesturePwd. Empty or null means no pattern is known yet, and a failed upload
     * resets it to null.
     */
    private String mCode;
    /**
     * Never reset inside this activity, so misses add up across draws until the limit.
     */
    private int mRetryTimes;
    // The pending tip reset after a wrong pattern; a new draw drops it.
    private Runnable mResetTip;

    @Override
    protected void initView() {
        // 获取密码后回调
        dataBinding.gesture.setGestureLockListener(new OnGestureLockListener() {

            @Override
            public void onStarted() {
                // Starting a new draw cancels a pending tip reset, so the delayed callback cannot
                // overwrite the tip mid-draw.
                App.getInstance().handler.removeCallbacks(mResetTip);
            }

            @Override
            public void onProgress(String s) {
                Log.d("--------", "------progress="+s);
            }

            @Override
            public void onComplete(String gesture) {
                if (gesture.length() < MIN_LEN) {
                    dataBinding.gesture.clearView();
                    CommUtils.toast("请至少连接4个点");
                    return;
                }
                // Mode 0 with a token means requestUserInfo has not moved the screen to mode 2, so
                // the draw is discarded and the user info requested again.
                if (!CommUtils.isEmpty(App.getInstance().token) && mType == 0) {
                    dataBinding.gesture.clearView();
                    resetViewStatus();
                    CommUtils.toast("网络不太顺畅哦");
                    requestUserInfo();
                    return;
                }

                // This is the first draw in a set mode. Its hash becomes the value the confirming
                // draw must match, and a small preview of the pattern is shown.
                if (CommUtils.isEmpty(mCode) && (mType == 3 || mType == 1)) {
                    mCode = CommUtils.getMD5(gesture);
                    dataBinding.tip.setText("再次绘制解锁图案");
                    showGestureResultView(gesture);
                    dataBinding.gesture.clearView();
                } else {
                    // In modes 1 and 3 a match confirms the new pattern and uploads it. In mode 2
                    // a match unlocks and loads the main page.
                    if (mCode.equals(CommUtils.getMD5(gesture))) {
                        if (mType == 1 || mType == 3) {
                            uploadGesture(gesture);
                        } else if (mType == 2) {
                            gotoMainPage();
                        }
                    } else {
                        // The red error tip lasts 1000 ms before mResetTip restores the grey text,
                        // unless onStarted removes it first.
                        dataBinding.tip.setTextColor(Color.parseColor("#F45E54"));
                        dataBinding.tip.setText("手势密码错误，请重新绘制");
                        mResetTip = () -> {
                            dataBinding.tip.setTextColor(Color.parseColor("#333333"));
                            dataBinding.tip.setText("再次绘制解锁图案");
                        };
                        App.getInstance().handler.postDelayed(mResetTip, 1000);
                        mRetryTimes ++;
                        if (mRetryTimes >= MAX_RETRY_TIMES) {
                            App.getInstance().logout(1);
                        } else {
                            dataBinding.gesture.clearView();
                        }
                    }
                }
            }
        });

        // Forgetting the pattern logs out with the same code 1 used after too many wrong draws.
        dataBinding.forget.setOnClickListener(view -> App.getInstance().logout(1));
    }

    /**
     * Builds a 3x3 grid of small squares in container. Index i (0 to 8) is filled when the digit i
     * appears anywhere in the gesture string and hollow otherwise. Squares are one side length
     * apart, so the grid spans five side lengths.
     */
    private void showGestureResultView(String gesture) {
        dataBinding.container.removeAllViews();
        int sideLength = CommUtils.dp2px(9);
        // Subtracting 2.5 side lengths centres the five-side-length grid. For example, with a 27
        // px side on a 1080 px wide screen, x is 472, and index 4 (row 1, column 1) sits at left
        // 526, top 54.
        int x = (int) (CommUtils.getScreen().x / 2 - 2.5f * sideLength);
        int color = Color.parseColor("#F45E54");
        for(int i = 0; i < 9; i++) {
            View view = new View(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sideLength, sideLength);
            params.leftMargin = sideLength * 2 * (i % 3) + x;
            params.topMargin = sideLength * 2 * (i / 3);
            view.setLayoutParams(params);
            if (gesture.contains(String.valueOf(i))) {
                view.setBackground(CommUtils.getRoundBg(color, color, 12));
            } else {
                view.setBackground(CommUtils.getRoundBg(Color.TRANSPARENT, Color.WHITE, 0.5f, 12));
            }
            dataBinding.container.addView(view);
        }
    }

    /**
     * With no known pattern, the preview container and the setup title and tip are shown. With
     * one, the preview and title bar are hidden. Background and text colours are reset in both
     * cases.
     */
    private void resetViewStatus() {
        if (CommUtils.isEmpty(mCode)) {
            dataBinding.container.setVisibility(View.VISIBLE);
        } else {
            dataBinding.container.setVisibility(View.GONE);
            dataBinding.layoutTitle.setVisibility(View.GONE);
        }

        dataBinding.getRoot().setBackgroundColor(Color.WHITE);
        dataBinding.title.setTextColor(Color.BLACK);
        dataBinding.forget.setTextColor(Color.BLACK);
        if (CommUtils.isEmpty(mCode)) {
            dataBinding.title.setText("设置安全手势");
            dataBinding.tip.setTextColor(Color.parseColor("#333333"));
            dataBinding.tip.setText("为了您的账号安全考虑，请设置安全登录手势");
        }
    }

    @Override
    protected void initData() {}

    @Override
    protected void onResume() {
        super.onResume();
        // The view and status are reset before the mode is read, so returning to the screen drops
        // a half-finished draw. Mode 0 without a token logs out with code 0.
        dataBinding.gesture.clearView();
        resetViewStatus();
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 0) { // 正常重启
            if (CommUtils.isEmpty(App.getInstance().token)) {
                App.getInstance().logout(0);
            } else {
                requestUserInfo();
            }
        }
    }

    /**
     * 提交安全手势
     */
    private void uploadGesture(final String gesture) {
        // Sends the MD5 hash rather than the raw pattern. On success the same hash is stored on
        // the App user, then mode 3 simply finishes back to the running app while other modes load
        // the main page.
        NetService.getInstance().getService()
            .requestGesturePwd(CommUtils.getMD5(gesture))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SuccessConsumer<Response<User>>(this) {
                @Override
                public void onResult(Response<User> response) {
                    if (!response.success()) {
                        CommUtils.toast("上传失败，请重新设置");
                        dataBinding.gesture.clearView();
                        // Clearing mCode makes the next draw start the two-draw setup again.
                        mCode = null;
                        return;
                    }
                    App.getInstance().user.gesturePwd = CommUtils.getMD5(gesture);
                    if (mType == 3) { // 设置手势app已处于运行状态
                        finish();
                    } else { // 未设置过手势
                        gotoMainPage();
                    }
                }
            }, new ErrorConsumer(this) {
                @Override
                public void accept(Throwable e) {
                    super.accept(e);
                    // Only these network and parse errors get the extra toast and view reset; all
                    // others are left to ErrorConsumer alone.
                    if (e instanceof SocketTimeoutException || e instanceof SocketException
                            || e instanceof JsonSyntaxException || e instanceof UnknownHostException
                            || e instanceof UnknownServiceException) {
                        CommUtils.toast("网络不太顺畅哦");
                        resetViewStatus();
                    }
                }
            });
    }

    /**
     * Stores the returned user in App and in the "user" cache, then takes its gesturePwd as the
     * hash to match.
     */
    private void requestUserInfo() {
        NetService.getInstance().getService()
                .requestUserInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<User>>(this) {
                    @Override
                    public void onResult(Response<User> response) {
                        if (!response.success()) {
                            CommUtils.toast("获取用户信息失败，请退出重试");
                            return;
                        }

                        App.getInstance().user = response.data;
                        CommUtils.cache("user", response.data);

                        mCode = response.data.gesturePwd;
                        resetViewStatus();
                        // A stored pattern turns the screen into unlock mode 2. With none, mode
                        // stays as read from the intent.
                        if (!CommUtils.isEmpty(mCode)) {
                            dataBinding.tip.setText("请输入手势密码解锁");
                            mType = 2;
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                        if (e instanceof SocketTimeoutException || e instanceof SocketException
                                || e instanceof JsonSyntaxException || e instanceof UnknownHostException
                                || e instanceof UnknownServiceException) {
                            CommUtils.toast("网络不太顺畅哦");
                            resetViewStatus();
                        }
                    }
                });
    }

    /**
     * The dictionary must load into App.dict before MainActivity opens; on error the screen stays
     * open.
     */
    private void gotoMainPage() {
        NetService.getInstance().getService()
                .requestDict()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<HashMap<String, String>>>(GestureActivity.this) {
                    @Override
                    public void onResult(Response<HashMap<String, String>> response) {
                        App.getInstance().dict = response.data;
                        Intent intent = new Intent(GestureActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, new ErrorConsumer(GestureActivity.this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means a FinishEvent closes the screen
        // only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedFinish(FinishEvent event) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back exits the whole app in every mode except 3, where the default key handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && mType != 3) {
            App.getInstance().exitSystem();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesture;
    }

}
