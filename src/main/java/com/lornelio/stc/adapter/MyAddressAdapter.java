/*
 * Renders a list of receiving addresses and forwards taps to a ClickListener supplied by the host.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder fills the name, mobile number
 * and a combined address line from the bean at that position. removeItem and changeItem edit the
 * inherited beans list, then ask the view to redraw every row. The last row hides its bottom
 * divider.
 */
package com.lornelio.stc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lornelio.stc.R;
import com.lornelio.stc.bean.ReceivingAddressBean;
import com.lornelio.stc.databinding.ItemMyAddressBinding;

public class MyAddressAdapter extends BaseAdapter<ReceivingAddressBean, MyAddressAdapter.MyAddressViewHolder> {
    /**
     * Set once in the constructor; both click handlers call it directly.
     */
    private ClickListener listener;

    public MyAddressAdapter(Context context, ClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_address, parent, false);
        return new MyAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAddressViewHolder holder, int position) {
        ReceivingAddressBean bean = beans.get(position);
        holder.dataBinding.receiverName.setText(bean.shippingReceiverName);
        holder.dataBinding.receiverMobile.setText(bean.shippingMobileNo);
        // Region and detail are joined with two spaces, so "Region A" and "Room 5" show as "Region
        // A  Room 5"; a null part prints as "null", following Java string concatenation.
        holder.dataBinding.addressDetails.setText(bean.shippingAddress + "  " + bean.shippingAddressDetail);

        // The edit button and the whole address block fire different callbacks: changeItem for
        // editing and onItemClick for choosing. Both pass the bean found at the bound position
        // when the tap happens.
        holder.dataBinding.editAddress.setOnClickListener(view -> {
            listener.changeItem(beans.get(position), position);
        });
        holder.dataBinding.layoutAddress.setOnClickListener(view -> {
            listener.onItemClick(beans.get(position), position);
        });

        // Both branches set the visibility because a recycled holder keeps whatever the previous
        // row left. With 3 items, only position 2 hides its divider.
        if (position == getItemCount() - 1) {
            holder.dataBinding.viewBottomLine.setVisibility(View.GONE);
        } else {
            holder.dataBinding.viewBottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Indexes outside the list, such as -1, are ignored. A full refresh is used so that the row
     * that becomes last also gets its divider hidden.
     */
    public void removeItem(int index) {
        if (index >= 0 && index < getItemCount()) {
            beans.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * Copies the five fields into the existing bean instead of replacing the object, so any other
     * reference to that bean sees the new values; the index must already exist.
     */
    public void changeItem(int index, ReceivingAddressBean bean) {
        if (index >= 0 && index < getItemCount()) {
            beans.get(index).id = bean.id;
            beans.get(index).shippingReceiverName = bean.shippingReceiverName;
            beans.get(index).shippingMobileNo = bean.shippingMobileNo;
            beans.get(index).shippingAddress = bean.shippingAddress;
            beans.get(index).shippingAddressDetail = bean.shippingAddressDetail;
            notifyDataSetChanged();
        }
    }


    public static class MyAddressViewHolder extends BaseViewHolder<ItemMyAddressBinding> {

        public MyAddressViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The host decides what selecting or editing an address means; the adapter only reports the
     * bean and its position.
     */
    public interface ClickListener {
        void onItemClick(ReceivingAddressBean bean, int position);

        void changeItem(ReceivingAddressBean bean, int position);
    }
}
