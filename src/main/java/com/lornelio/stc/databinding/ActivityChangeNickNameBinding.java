/*
 * Typed handles on the change-nickname screen: the changeNickName input, the cleanInput image, the
 * commit text and the included title binding. A subclass maps the inflated layout and passes them
 * in, and each is final and assigned once.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_change_nick_name.xml. */
public abstract class ActivityChangeNickNameBinding extends ViewDataBinding {

    @NonNull
    public final EditText changeNickName;

    @NonNull
    public final ImageView cleanInput;

    @NonNull
    public final TextView commit;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    /**
     * Argument order is alphabetical by field name, not the slot order the subclass maps them in.
     */
    protected ActivityChangeNickNameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText changeNickName
            , ImageView cleanInput
            , TextView commit
            , LayoutTitleBinding layoutTitle) {
        super(bindingComponent, root, localFieldCount);
        this.changeNickName = changeNickName;
        this.cleanInput = cleanInput;
        this.commit = commit;
        this.layoutTitle = layoutTitle;
    }
}
