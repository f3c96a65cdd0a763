/*
 * Declares the handles for the gesture screen: a gesture lock view, a container, three text views
 * and a title row. Here layoutTitle is a plain LinearLayout found by id, not a nested binding as
 * in the other screens.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wangnan.library.GestureLockView;

/** Binding for layout/activity_gesture.xml. */
public abstract class ActivityGestureBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView forget;

    @NonNull
    public final GestureLockView gesture;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView title;

    /**
     * Assigns the handles in parameter order; tip, title and forget are all TextViews, so the
     * subclass must pass them in exactly this order.
     */
    protected ActivityGestureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout container
            , TextView forget
            , GestureLockView gesture
            , LinearLayout layoutTitle
            , TextView tip
            , TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.forget = forget;
        this.gesture = gesture;
        this.layoutTitle = layoutTitle;
        this.tip = tip;
        this.title = title;
    }
}
