/*
 * Base RecyclerView adapter that keeps its items in one list and appends new pages to either end
 * while dropping items it already holds. Subclasses supply onCreateViewHolder and usually override
 * onBindViewHolder to read beans by position. The default binding passes each item to bindItem
 * instead.
 */
package com.lornelio.stc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.stc.ui.BaseActivity;
import com.lornelio.stc.utils.CommUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The constructor casts its argument, so passing a Context that is not a BaseActivity throws
     * ClassCastException.
     */
    protected BaseActivity context;
    protected List<T> beans = new ArrayList<>();

    public BaseAdapter(Context context) {
        this.context = (BaseActivity) context;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindItem(holder, beans.get(position));
    }

    /**
     * 绑定数据
     */
    protected void bindItem(VH holder, T item) {
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position counts as its own view type, so onCreateViewHolder receives the position
        // as viewType.
        return position;
    }

    /**
     * 填充item布局
     *
     * @return View
     */
    protected View inflateView(@LayoutRes int layoutId) {
        // Inflates with a null parent, so the layout's root layout parameters are not applied.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * 添加前面的
     *
     * @param ts 数据
     */
    public void addToFirst(List<T> ts) {
        // removeAll changes the caller's list and compares with equals. Example: beans [A, B] and
        // ts [B, C] leave ts as [C] and beans as [C, A, B].
        if (CommUtils.isEmpty(ts)) return;
        //去重
        ts.removeAll(beans);
        if (CommUtils.isEmpty(ts))
            return;
        beans.addAll(0, ts);
        notifyDataSetChanged();
    }

    /**
     * 添加到后面
     *
     * @param ts 数据
     */
    public void addToLast(List<T> ts) {
        // Same duplicate filter as addToFirst, but survivors are appended: beans [A, B] and ts [B,
        // C] give [A, B, C].
        if (CommUtils.isEmpty(ts))
            return;
        //去重
        ts.removeAll(beans);
        if (CommUtils.isEmpty(ts))
            return;
        beans.addAll(ts);
        notifyDataSetChanged();
    }
}
