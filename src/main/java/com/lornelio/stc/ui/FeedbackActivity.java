/*
 * Collects free-text feedback and submits it to the server, closing the screen after a successful
 * submission. A text watcher switches the commit button between the full main color when the field
 * has text and the half color when it is empty. Errors go to the shared ErrorConsumer and leave
 * the screen open.
 */
package com.lornelio.stc.ui;

import androidx.core.content.ContextCompat;

import com.lornelio.stc.R;
import com.lornelio.stc.databinding.ActivityFeedbackBinding;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.utils.CommUtils;
import com.lornelio.stc.utils.TextWatcherAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    @Override
    public void initView() {
        dataBinding.layoutTitle.titleName.setText(getString(R.string.str_feedback));
        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> finish());

        int color = ContextCompat.getColor(FeedbackActivity.this, R.color.main_color);
        int halfColor = ContextCompat.getColor(FeedbackActivity.this, R.color.main_half_color);
        dataBinding.feedBack.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so clearing the field restores the half-color look. The
                // check counts any character, so a field holding only spaces still shows the full
                // color.
                if (s != null && s.length() > 0) {
                    dataBinding.commit.setBackground(CommUtils.getRoundRectBg(color, color, 0, 4));
                } else {
                    dataBinding.commit.setBackground(CommUtils.getRoundRectBg(halfColor, halfColor, 0, 4));
                }
            }
        });

        // The starting look matches an empty field, because the watcher only runs once the text
        // changes.
        dataBinding.commit.setBackground(CommUtils.getRoundRectBg(halfColor, halfColor, 0, 4));
        dataBinding.commit.setOnClickListener(v -> {
            // The text is sent exactly as typed, with no trimming.
            String feedback = dataBinding.feedBack.getText().toString();
            // The request runs on the io scheduler and results arrive on the main thread, where
            // the success callback shows a toast and finishes the activity.
            NetService.getInstance().getService().requestFeedback(feedback)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuccessConsumer<Response<String>>(FeedbackActivity.this) {
                        @Override
                        public void onResult(Response<String> response) {
                            CommUtils.toast("意见反馈成功");
                            finish();
                        }
                    }, new ErrorConsumer(FeedbackActivity.this));
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
