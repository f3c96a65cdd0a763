/*
 * Base for the app's data-bound fragments. onCreateView resets the visibility flags, inflates
 * getLayoutId, binds the view into dataBinding, and then calls initView and initData in that
 * order, so subclasses have their views and adapters ready before the first request. It also
 * tracks visibility through setUserVisibleHint and onViewCreated. It fires onFragmentFirstVisible
 * once per created view, onFragmentVisibleChange(true) on every shown hint, and
 * onFragmentVisibleChange(false) when a hidden hint follows being shown.
 */
package com.lornelio.stc.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.lornelio.stc.listener.OnCloseResourceListener;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment implements OnCloseResourceListener {
    /*
     * 是否初次显示
     * */
    private boolean isFirstVisible;
    /*
     *  是否一个View
     * */
    private boolean isReuseView;
    /*
     * 当前fragment是否可见
     * */
    private boolean isFragmentVisible;
    /*
     *  存储是否创建
     * */
    private View rootView;

    protected T dataBinding;

    public BaseFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initVariable();
        View view = inflater.inflate(getLayoutId(), null);
        dataBinding = DataBindingUtil.bind(view);
        initView();
        initData();
        return view;
    }

    protected void retryRequest() {
        startRequest(false);
    }

    @Override
    public void setUserVisibleHint(boolean isfragmentVisibility) {
        super.setUserVisibleHint(isfragmentVisibility);
        // A hint that arrives before the view exists is ignored here; onViewCreated reads
        // getUserVisibleHint and applies it once rootView is set.
        if (rootView == null) {
            return;
        }

        if (isFirstVisible && isfragmentVisibility) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }

        if (isfragmentVisibility) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }

        // Hidden is reported only after the fragment was shown, so repeated false hints raise no
        // callback.
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        // initVariable sets isReuseView to true, so the stored rootView is what the superclass
        // receives.
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }

    /*
     * 是否与 viewpager 一起使用，用于判断是否显示
     * */
    private void initVariable() {
        // Runs at the start of each onCreateView, so a recreated view gets its first-visible
        // callback again.
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }

    /*
     *  若是初次显示，且已经onCreateView,会调用该方法，在这里实现懒加载
     * */
    protected void onFragmentFirstVisible() {
        // AssetsFragment, GameFragment and ChangeMobileFragment override startRequest with empty
        // bodies and start loading from initData instead.
        startRequest(false);
    }

    /*
     *  fragment可见改变时需要处理的.
     * */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


    public abstract int getLayoutId();

    public abstract void initView();

    public void initData() {
    }

    public abstract void startRequest(boolean showProgress);

    @Override
    public void closeResource() {

    }
}
