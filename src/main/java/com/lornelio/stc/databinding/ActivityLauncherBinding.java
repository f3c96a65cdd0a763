/*
 * Declares a binding for the launcher layout that exposes no view handles; only the root view and
 * binding component reach the base class.
 */
package com.lornelio.stc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_launcher.xml. */
public abstract class ActivityLauncherBinding extends ViewDataBinding {

    protected ActivityLauncherBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
