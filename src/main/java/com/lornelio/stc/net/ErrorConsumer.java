/*
 * Handles a failed RxJava stream. It asks the owning activity or fragment to close its resources
 * and prints the stack trace. It then runs the onError hook, empty here for subclasses, and
 * reports the throwable to Bugly's crash service.
 */
package com.lornelio.stc.net;

import com.lornelio.stc.ui.BaseActivity;
import com.lornelio.stc.ui.fragment.BaseFragment;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.rxjava3.functions.Consumer;

public class ErrorConsumer implements Consumer<Throwable> {

    private BaseActivity mActivity;
    private BaseFragment mFragment;

    public ErrorConsumer(BaseActivity activity) {
        mActivity = activity;
    }

    public ErrorConsumer(BaseFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Resources close before the hook runs, and the Bugly report is posted last.
     */
    public void accept(Throwable t) {
        closeResource();
        t.printStackTrace();
        onError();
        CrashReport.postCatchedException(t);
    }

    public void closeResource() {
        if (null != mActivity) {
            mActivity.closeResource();
        }
        if (null != mFragment) {
            mFragment.closeResource();
        }
    }

    public void onError() {

    }
}
