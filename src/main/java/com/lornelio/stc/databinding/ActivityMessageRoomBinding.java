/*
 * Declares the message room binding: a text input, the root LinearLayout, an included title
 * binding, a message RecyclerView inside a NestRefreshLayout, and a send TextView. Unlike most
 * layouts here, the root itself is exposed as layoutRoot. The title arrives as a nested binding
 * rather than a view.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.appsdream.nestrefresh.normalstyle.NestRefreshLayout;

/** Binding for layout/activity_message_room.xml. */
public abstract class ActivityMessageRoomBinding extends ViewDataBinding {

    @NonNull
    public final EditText input;

    @NonNull
    public final LinearLayout layoutRoot;

    /**
     * Held as a nested binding; the concrete subclass invalidates, checks and executes it together
     * with this one.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView messages;

    @NonNull
    public final NestRefreshLayout refreshMessage;

    @NonNull
    public final TextView send;

    /**
     * Each argument is stored as given, with no null check here.
     */
    protected ActivityMessageRoomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText input
            , LinearLayout layoutRoot
            , LayoutTitleBinding layoutTitle
            , RecyclerView messages
            , NestRefreshLayout refreshMessage
            , TextView send) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.layoutRoot = layoutRoot;
        this.layoutTitle = layoutTitle;
        this.messages = messages;
        this.refreshMessage = refreshMessage;
        this.send = send;
    }
}
