/*
 * Exposes the views of a games screen: a pull-to-refresh container, the list it wraps, and the
 * binding of an included empty-state layout. layoutEmpty is a binding object rather than a view,
 * so its views are reached through its own fields.
 */
package com.lornelio.stc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.appsdream.nestrefresh.normalstyle.NestRefreshLayout;

/** Binding for layout/fragment_game.xml. */
public abstract class FragmentGameBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView gamesList;

    /**
     * This is a child binding; the subclass forwards invalidation and rebinding to it.
     */
    @NonNull
    public final LayoutSimpleEmptyBinding layoutEmpty;

    @NonNull
    public final NestRefreshLayout refreshGames;

    protected FragmentGameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView gamesList
            , LayoutSimpleEmptyBinding layoutEmpty
            , NestRefreshLayout refreshGames) {
        super(bindingComponent, root, localFieldCount);
        this.gamesList = gamesList;
        this.layoutEmpty = layoutEmpty;
        this.refreshGames = refreshGames;
    }
}
