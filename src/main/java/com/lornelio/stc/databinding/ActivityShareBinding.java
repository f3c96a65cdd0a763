/*
 * Holds final references to the sixteen views of activity_share: the title include, a QR image,
 * copy, save and link text views, three step views with three matching texts, a divider and four
 * further text views. The protected constructor takes them in alphabetical field order and assigns
 * each one once. A subclass supplies the actual views.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_share.xml. */
public abstract class ActivityShareBinding extends ViewDataBinding {

    @NonNull
    public final TextView copy;

    /**
     * Typed only as View, so any widget-specific call needs a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final TextView save;

    @NonNull
    public final TextView shareLink;

    /**
     * Like stepSecond and stepThird, this is a plain View rather than a text widget.
     */
    @NonNull
    public final View stepFirst;

    @NonNull
    public final View stepSecond;

    @NonNull
    public final View stepThird;

    @NonNull
    public final TextView textFirst;

    /**
     * textMinerFirst, textMinerFirstDesc, textMinerSecond and textMinerSecondDesc are four
     * separate TextViews, each with its own field.
     */
    @NonNull
    public final TextView textMinerFirst;

    @NonNull
    public final TextView textMinerFirstDesc;

    @NonNull
    public final TextView textMinerSecond;

    @NonNull
    public final TextView textMinerSecondDesc;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * The parameter order must match the subclass's super call exactly, because several
     * neighbouring parameters share the type TextView or View. A swap would still compile but
     * would bind the wrong view.
     */
    protected ActivityShareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView copy
            , View divider
            , LayoutTitleBinding layoutTitle
            , ImageView qrCode
            , TextView save
            , TextView shareLink
            , View stepFirst
            , View stepSecond
            , View stepThird
            , TextView textFirst
            , TextView textMinerFirst
            , TextView textMinerFirstDesc
            , TextView textMinerSecond
            , TextView textMinerSecondDesc
            , TextView textSecond
            , TextView textThird) {
        super(bindingComponent, root, localFieldCount);
        this.copy = copy;
        this.divider = divider;
        this.layoutTitle = layoutTitle;
        this.qrCode = qrCode;
        this.save = save;
        this.shareLink = shareLink;
        this.stepFirst = stepFirst;
        this.stepSecond = stepSecond;
        this.stepThird = stepThird;
        this.textFirst = textFirst;
        this.textMinerFirst = textMinerFirst;
        this.textMinerFirstDesc = textMinerFirstDesc;
        this.textMinerSecond = textMinerSecond;
        this.textMinerSecondDesc = textMinerSecondDesc;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
