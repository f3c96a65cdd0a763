/*
 * Edits the user's nickname. The field is prefilled from App's user, and both the clear button and
 * the submit button's colour follow whether the field has text. Submitting sends the name to the
 * server; on success App's user is replaced by the returned User, UserInfoChangeEvent is posted
 * and the screen closes.
 */
package com.lornelio.stc.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.lornelio.stc.R;
import com.lornelio.stc.bean.User;
import com.lornelio.stc.databinding.ActivityChangeNickNameBinding;
import com.lornelio.stc.event.UserInfoChangeEvent;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.utils.CommUtils;
import com.lornelio.stc.utils.TextWatcherAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ChangeNickNameActivity extends BaseActivity<ActivityChangeNickNameBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_nick_name;
    }

    @Override
    protected void initView() {
        // These colours only change how the submit button looks; it stays clickable either way,
        // and the empty check happens in its click handler.
        int enableColor = ContextCompat.getColor(this, R.color.main_color);
        int unableColor = ContextCompat.getColor(this, R.color.main_half_color);
        dataBinding.layoutTitle.titleName.setText(getString(R.string.str_change_nick_name));
        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> finish());
        // Requires App's user to be set; the initial branch below mirrors what the text watcher
        // does, because the watcher is added after this prefill.
        dataBinding.changeNickName.setText(App.getInstance().user.nickname);
        if (dataBinding.changeNickName.getText().length() > 0) {
            hasNickName = true;
            dataBinding.cleanInput.setVisibility(View.VISIBLE);
            dataBinding.commit.setBackground(CommUtils.getRoundRectBg(enableColor, enableColor, 0, 4));
        } else {
            hasNickName = false;
            dataBinding.cleanInput.setVisibility(View.INVISIBLE);
            dataBinding.commit.setBackground(CommUtils.getRoundRectBg(unableColor, unableColor, 0, 4));
        }
        dataBinding.cleanInput.setOnClickListener(v -> {
            // setText("") also fires onTextChanged once the watcher is attached, which hides the
            // clear button and dims the submit button.
            dataBinding.changeNickName.setText("");
            dataBinding.cleanInput.setVisibility(View.INVISIBLE);
        });
        dataBinding.changeNickName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every edit, for example typing one character into an empty field
                // gives length 1 and turns the controls on.
                hasNickName = s != null && s.length() > 0;
                if (hasNickName) {
                    dataBinding.cleanInput.setVisibility(View.VISIBLE);
                    dataBinding.commit.setBackground(CommUtils.getRoundRectBg(enableColor, enableColor, 0, 4));
                } else {
                    dataBinding.cleanInput.setVisibility(View.INVISIBLE);
                    dataBinding.commit.setBackground(CommUtils.getRoundRectBg(unableColor, unableColor, 0, 4));
                }
            }
        });
        dataBinding.commit.setOnClickListener(v -> {
            String nickName = dataBinding.changeNickName.getText().toString();
            // An empty field shows a toast and sends no request.
            if (nickName == null || nickName.isEmpty()) {
                CommUtils.toast("昵称不能为空");
                return;
            }
            requestChangeNickName(nickName);
        });
    }

    private void requestChangeNickName(String nickName) {
            // The request runs on the io scheduler and the result is observed on the main thread,
            // so the toast, the user update and finish run on the UI thread; both consumers
            // receive this activity.
            NetService.getInstance().getService().requestChangeNickName(nickName).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                    .mainThread()).subscribe(new SuccessConsumer<Response<User>>(this) {
                @Override
                public void onResult(Response<User> response) {
                    CommUtils.toast("修改昵称成功");
                    // The whole user object is replaced by the server's copy, not just its
                    // nickname, and screens listening for UserInfoChangeEvent refresh from it.
                    App.getInstance().user = response.data;
                    EventBus.getDefault().post(new UserInfoChangeEvent());
                    finish();
                }
            }, new ErrorConsumer(this));
    }

    private boolean hasNickName = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
