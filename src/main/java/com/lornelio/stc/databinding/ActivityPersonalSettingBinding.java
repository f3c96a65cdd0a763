/*
 * Declares the personal-settings binding with ten final handles. These are row containers
 * (layoutHeadImage, layoutNickName, layoutChangePhone), their content views (headImage, nickName,
 * account), the TextViews layoutMyAddress, layoutChangeGesturePattern and quiltLogin, and the
 * included titleLayout binding. Some names starting with layout are TextViews while others are
 * LinearLayouts, so check the type before use.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_personal_setting.xml. */
public abstract class ActivityPersonalSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView account;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final TextView layoutChangeGesturePattern;

    @NonNull
    public final LinearLayout layoutChangePhone;

    @NonNull
    public final LinearLayout layoutHeadImage;

    @NonNull
    public final TextView layoutMyAddress;

    @NonNull
    public final LinearLayout layoutNickName;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final TextView quiltLogin;

    @NonNull
    public final LayoutTitleBinding titleLayout;

    /**
     * Arguments are stored as given in alphabetical field order; the subclass casts slots 7, 3, 9,
     * 6, 2, 8, 4, 5, 10 and 1 to match.
     */
    protected ActivityPersonalSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView account
            , ImageView headImage
            , TextView layoutChangeGesturePattern
            , LinearLayout layoutChangePhone
            , LinearLayout layoutHeadImage
            , TextView layoutMyAddress
            , LinearLayout layoutNickName
            , TextView nickName
            , TextView quiltLogin
            , LayoutTitleBinding titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.account = account;
        this.headImage = headImage;
        this.layoutChangeGesturePattern = layoutChangeGesturePattern;
        this.layoutChangePhone = layoutChangePhone;
        this.layoutHeadImage = layoutHeadImage;
        this.layoutMyAddress = layoutMyAddress;
        this.layoutNickName = layoutNickName;
        this.nickName = nickName;
        this.quiltLogin = quiltLogin;
        this.titleLayout = titleLayout;
    }
}
