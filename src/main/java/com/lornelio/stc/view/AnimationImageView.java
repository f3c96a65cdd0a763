package com.lornelio.stc.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * An item image of the mall's random layout; it carries the shake animation that MallFragment
 * starts on it.
 */
public class AnimationImageView extends ImageView {

    public AnimationImageView(Context context) {
        super(context);
    }
}
