/*
 * Holds a row view together with its data-binding object, created once in the constructor, so
 * subclasses reach the row's child views through the typed dataBinding field.
 */
package com.lornelio.stc.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    T dataBinding = null;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Binding the view here means each holder binds its row exactly once.
        dataBinding = DataBindingUtil.bind(itemView);
    }
}
