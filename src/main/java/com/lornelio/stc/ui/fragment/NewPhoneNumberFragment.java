/*
 * Lets the user enter a new phone number and a six-digit code, request that code, and then submit
 * the change of mobile number. Text watchers on both fields set two flags, bindOperation recolours
 * the bind button from them, and a click submits only when both flags hold. A successful code
 * request starts a countdown: TimeHandler gets arg1 60, disables the request button, and reposts
 * itself every second with arg1 one lower until 0 enables it again. A successful change cancels
 * the countdown, replaces the app's user, posts a UserInfoChangeEvent and closes the host if it is
 * a ChangeMobileActivity.
 */
package com.lornelio.stc.ui.fragment;

import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.lornelio.stc.R;
import com.lornelio.stc.bean.User;
import com.lornelio.stc.databinding.FragmentNewPhoneNumberBinding;
import com.lornelio.stc.event.UserInfoChangeEvent;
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

import org.greenrobot.eventbus.EventBus;

public class NewPhoneNumberFragment extends BaseFragment<FragmentNewPhoneNumberBinding> {

    /**
     * Both flags start false, so the button starts in its muted colour; they only track field
     * lengths (11 and 6 characters), not content.
     */
    private boolean hasAccount = false;
    private boolean hasVerificationCode = false;

    public static NewPhoneNumberFragment getInstance() {
        return new NewPhoneNumberFragment();
    }

    @Override
    public void initView() {
        // Same half colour, zero stroke and 4 dp radius that bindOperation uses for the not-ready
        // state, so the first paint matches later ones.
        int defaultColor = ContextCompat.getColor(getContext(), R.color.main_half_color);
        dataBinding.bind.setBackground(CommUtils.getRoundRectBg(defaultColor, defaultColor, 0, 4));
        dataBinding.phoneNumber.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters before any trim, so eleven characters including spaces
                // still set the flag.
                hasAccount = s != null && s.length() == 11;
                bindOperation();
            }
        });

        // Must exist before a code request succeeds, because that callback and every countdown
        // tick post through mHandler.
        mHandler = new TimeHandler(this);
        dataBinding.requestVerificationCode.setOnClickListener(v -> requestVerificationCode());
        dataBinding.verificationCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hasVerificationCode = s != null && s.length() == 6;
                bindOperation();
            }
        });
        dataBinding.bind.setOnClickListener(v -> {
            // The button stays clickable even in its muted colour; these flags decide between
            // submitting and showing a toast.
            if (hasAccount && hasVerificationCode) {
                requestChangePhoneNumber();
            } else {
                CommUtils.toast("请输入手机号和验证码");
            }
        });
    }

    /**
     * Sends the trimmed field values, while the flags were set from untrimmed lengths.
     */
    void requestChangePhoneNumber(){
        String phoneNumber = dataBinding.phoneNumber.getText().toString().trim();
        String code = dataBinding.verificationCode.getText().toString().trim();
        NetService.getInstance()
                .getService()
                .requestChangeMobile(phoneNumber, code)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<User>>(this) {
                    @Override
                    public void onResult(Response<User> result) {
                        CommUtils.toast("手机号修改成功");
                        // Drops pending countdown ticks so none arrive after the activity closes;
                        // 0 is the only message what used here.
                        mHandler.removeMessages(0);
                        App.getInstance().user = result.data;
                        EventBus.getDefault().post(new UserInfoChangeEvent());
                        // With any other host the fragment stays on screen after the success
                        // toast.
                        if (getActivity() instanceof ChangeMobileActivity) {
                            ((ChangeMobileActivity)getActivity()).closeActivity();
                        }
                    }
                }, new ErrorConsumer(this));
    }

    void requestVerificationCode() {
        String phone = dataBinding.phoneNumber.getText().toString().trim();
        // Returns silently unless the trimmed number has exactly 11 characters: no request, no
        // toast.
        if (phone == null || phone.length() != 11) {
            return;
        }

        NetService.getInstance()
                .getService()
                .requestObtainCode(phone, "2")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<String>>(this) {
                    @Override
                    public void onResult(Response<String> result) {
                        CommUtils.toast("验证码发送成功");
                        // what 0 and arg1 60 start the countdown at 60 seconds; the first tick is
                        // handled at once.
                        Message message = Message.obtain(mHandler, 0, 60, 0);
                        mHandler.sendMessage(message);
                    }
                }, new ErrorConsumer(this));

    }

    /**
     * Called from both text watchers on every edit, so the colour always follows the latest pair
     * of flags.
     */
    private void bindOperation() {
        int primaryColor = ContextCompat.getColor(getContext(), R.color.main_color);
        int defaultColor = ContextCompat.getColor(getContext(), R.color.main_half_color);
        if (hasAccount && hasVerificationCode) {
            dataBinding.bind.setBackground(CommUtils.getRoundRectBg(primaryColor, primaryColor, 0, 4));
        } else {
            dataBinding.bind.setBackground(CommUtils.getRoundRectBg(defaultColor, defaultColor, 0, 4));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_phone_number;
    }

    @Override
    public void startRequest(boolean refresh) {

    }

    /**
     * Written in initView and read back by TimeHandler when it schedules the next tick.
     */
    public TimeHandler mHandler;

    /**
     * Holds the fragment only weakly, so pending delayed ticks don't keep it reachable; once it is
     * collected, ticks stop.
     */
    public static class TimeHandler extends Handler {

        private WeakReference<NewPhoneNumberFragment> fragmentWeakReference;

        public TimeHandler(NewPhoneNumberFragment fragment) {
            fragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            NewPhoneNumberFragment fragment = fragmentWeakReference.get();
            if (fragment != null) {
                int arg1 = msg.arg1;
                // Trace: 60 disables the button and shows "60s…", then posts 59 after 1 s; each
                // later value only updates the text; 1 shows "1s…" and posts 0; 0 re-enables the
                // button, resets the label and stops the chain.
                if (arg1 == 60) {
                    fragment.dataBinding.requestVerificationCode.setClickable(false);
                } else if (arg1 == 0) {
                    fragment.dataBinding.requestVerificationCode.setClickable(true);
                    fragment.dataBinding.requestVerificationCode.setText("获取验证码");
                    return;
                }
                fragment.dataBinding.requestVerificationCode.setText(arg1 + "s后重新获取");
                arg1 = arg1 - 1;
                Message message = Message.obtain(this, 0, arg1, 0);
                // Reposts through the fragment's current mHandler, which is this handler unless
                // initView runs again.
                fragment.mHandler.sendMessageDelayed(message, 1000);
            }
        }

    }

}
