/*
 * Keeps the two handles of activity_web, the included title binding and a WebView, as final fields
 * set once by the protected constructor.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_web.xml. */
public abstract class ActivityWebBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final WebView webView;

    /**
     * The two views are stored as given, and the other arguments go straight to ViewDataBinding.
     */
    protected ActivityWebBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LayoutTitleBinding layoutTitle
            , WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTitle = layoutTitle;
        this.webView = webView;
    }
}
