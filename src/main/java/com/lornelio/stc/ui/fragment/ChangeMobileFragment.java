/*
 * Handles the first step of changing the phone number: it shows the account's current number, asks
 * the server to send a verification code to it, and checks the code the user types. A successful
 * send starts a 60 second countdown run by TimeHandler, which holds the fragment only weakly,
 * keeps the request button disabled and re-posts itself once a second. The next button is tinted
 * with the full main color once the input holds six characters and with the half color otherwise.
 * A successful check cancels the countdown and asks the hosting ChangeMobileActivity to show
 * fragment 1.
 */
package com.lornelio.stc.ui.fragment;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lornelio.stc.R;
import com.lornelio.stc.databinding.FragmentChangeMobileBinding;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.ui.App;
import com.lornelio.stc.ui.ChangeMobileActivity;
import com.lornelio.stc.utils.CommUtils;
import com.lornelio.stc.utils.TextWatcherAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class ChangeMobileFragment extends BaseFragment<FragmentChangeMobileBinding> {
    /**
     * True only while the trimmed input is exactly 6 characters long.
     */
    private boolean hasVerificationCode = false;
    /**
     * Created in initView on the main thread, so its messages are handled there; every message it
     * posts uses what 0.
     */
    private TimeHandler mHandler;

    public static ChangeMobileFragment getInstance() {
        return new ChangeMobileFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_mobile;
    }

    @Override
    public void initView() {
        mHandler = new TimeHandler(this);
        int mainColor = ContextCompat.getColor(getContext(), R.color.main_color);
        int halfColor = ContextCompat.getColor(getContext(), R.color.main_half_color);
        requestPhoneNumber();
        // Starts in the half color, which matches hasVerificationCode being false until the first
        // text change.
        dataBinding.next.setBackground(CommUtils.getRoundRectBg(halfColor, halfColor, 0, 4));
        dataBinding.next.setOnClickListener(v -> {
            // Only input that is six characters long once trimmed is sent; anything else just
            // shows a toast asking for a correct code.
            if (hasVerificationCode) {
                requestCheckCode();
            } else {
                CommUtils.toast("请输入正确的验证码");
            }
        });
        dataBinding.verificationCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is taken trimmed, as the code is when sent. So "12345 " does not
                // count as 6.
                hasVerificationCode = s != null && s.toString().trim().length() == 6;
                if (hasVerificationCode) {
                    dataBinding.next.setBackground(CommUtils.getRoundRectBg(mainColor, mainColor, 0, 4));
                } else {
                    dataBinding.next.setBackground(CommUtils.getRoundRectBg(halfColor, halfColor, 0, 4));
                }
            }
        });
    }

    @Override
    public void startRequest(boolean showProgress) {

    }

    void requestPhoneNumber() {
        // The number is read once here, so the click listener keeps sending this value even if the
        // user object changes later.
        String phoneNumber = App.getInstance().user.mobile;
        dataBinding.currentPhoneNumber.setText("* 验证当前手机号 " + phoneNumber);
        dataBinding.requestVerificationCode.setOnClickListener(v -> requestVerificationCode(phoneNumber));
    }

    private void requestCheckCode() {
        // Trimmed the same way as in the text watcher, so the code that is checked is exactly the
        // six characters counted there.
        String code = dataBinding.verificationCode.getText().toString().trim();
        NetService.getInstance().getService().requestCheckVerifyCode(code, "1")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<String>>(this) {
                    @Override
                    public void onResult(Response<String> stringResponse) {
                        // Stops any pending countdown tick before moving on, so the handler does
                        // not keep updating this step's button.
                        mHandler.removeMessages(0);
                        try {
                            if (getActivity() instanceof ChangeMobileActivity) {
                                ((ChangeMobileActivity) getActivity()).showFragment(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new ErrorConsumer(ChangeMobileFragment.this));
    }

    private void requestVerificationCode(String phoneNumber) {
        // This call only asks for the code to be sent; on failure nothing is posted, so the button
        // stays clickable.
        NetService.getInstance().getService().requestObtainCode(phoneNumber, "1")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<String>>(this) {
                    @Override
                    public void onResult(Response<String> stringResponse) {
                        CommUtils.toast("验证码发送成功");
                        // Starts the countdown with what 0 and arg1 set to 60 seconds, dropping
                        // one that an earlier tap started.
                        mHandler.removeMessages(0);
                        Message message = Message.obtain(mHandler, 0, 60, 0);
                        mHandler.sendMessage(message);
                    }
                }, new ErrorConsumer(this));
    }

    private static class TimeHandler extends Handler {
        private WeakReference<ChangeMobileFragment> weakReference;

        public TimeHandler(ChangeMobileFragment changeMobileFragment) {
            this.weakReference = new WeakReference<>(changeMobileFragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The fragment may already have been collected; in that case the message is dropped
            // and the countdown ends.
            ChangeMobileFragment changeMobileFragment = weakReference.get();
            if (changeMobileFragment != null) {
                int seconds = msg.arg1;
                // Trace: 60 disables the button and shows 60s, then 59 down to 1 only update the
                // text, each posting the next value a second later; 0 re-enables the button,
                // restores the original label and stops.
                if (seconds == 60) {
                    changeMobileFragment.dataBinding.requestVerificationCode.setClickable(false);
                } else if (seconds == 0) {
                    changeMobileFragment.dataBinding.requestVerificationCode.setClickable(true);
                    changeMobileFragment.dataBinding.requestVerificationCode.setText("获取验证码");
                    return;
                }
                changeMobileFragment.dataBinding.requestVerificationCode.setText(seconds + "s后重新获取");
                seconds--;
                Message message = Message.obtain(this, 0, seconds, 0);
                changeMobileFragment.mHandler.sendMessageDelayed(message, 1000);
            }
        }
    }
}
