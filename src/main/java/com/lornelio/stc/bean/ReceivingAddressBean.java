/*
 * Stores one shipping address and can be passed through Android Parcels; MyAddressAdapter displays
 * these beans and updates their fields in place. writeToParcel and the Parcel constructor both use
 * the same order, id followed by four strings. Equality rests on id alone.
 */
package com.lornelio.stc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ReceivingAddressBean implements Parcelable {
    /**
     * 收货地址id
     */
    public long id;
    /**
     * 姓名
     */
    public String shippingReceiverName;
    /**
     * 手机号
     */
    public String shippingMobileNo;
    /**
     * 省/市/区
     */
    public String shippingAddress;
    /**
     * 详细地址
     */
    public String shippingAddressDetail;

    /**
     * Provides a no-argument way to build an empty address, because declaring the Parcel
     * constructor removes the implicit one.
     */
    public ReceivingAddressBean() {

    }

    /**
     * Reads in the same order that writeToParcel writes; any change to one must be mirrored in the
     * other.
     */
    protected ReceivingAddressBean(Parcel in) {
        id = in.readLong();
        shippingReceiverName = in.readString();
        shippingMobileNo = in.readString();
        shippingAddress = in.readString();
        shippingAddressDetail = in.readString();
    }

    public static final Creator<ReceivingAddressBean> CREATOR = new Creator<ReceivingAddressBean>() {
        @Override
        public ReceivingAddressBean createFromParcel(Parcel in) {
            return new ReceivingAddressBean(in);
        }

        @Override
        public ReceivingAddressBean[] newArray(int size) {
            return new ReceivingAddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor: id, name, mobile, region, detail.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(shippingReceiverName);
        dest.writeString(shippingMobileNo);
        dest.writeString(shippingAddress);
        dest.writeString(shippingAddressDetail);
    }

    /**
     * Matching on id alone means an address with the same id equals the stored one, whatever its
     * text fields hold.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReceivingAddressBean bean = (ReceivingAddressBean) o;
        return id == bean.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
