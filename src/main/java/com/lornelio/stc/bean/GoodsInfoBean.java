/*
 * Describes a product offered for exchange and can be passed through Android Parcels. It writes
 * id, name, image, wgc and delivery type in one fixed order, and the Parcel constructor reads them
 * back in that order.
 */
package com.lornelio.stc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class GoodsInfoBean implements Parcelable {
    /**
     * 兑换订单id
     */
    public long id;
    /**
     * 商品名称
     */
    public String productName;
    /**
     * 图片地址
     */
    public String imageUrl;
    /**
     * 预计使用STC数量
     */
    public String wgc;
    /**
     * 发货类型：LOGISTICS 物流; VOUCHER 券
     */
    public String deliverType;

    /**
     * Declared so that an empty bean can still be created; otherwise the Parcel constructor would
     * be the only one.
     */
    public GoodsInfoBean() {

    }

    protected GoodsInfoBean(Parcel in) {
        id = in.readLong();
        productName = in.readString();
        imageUrl = in.readString();
        wgc = in.readString();
        deliverType = in.readString();
    }

    /**
     * Equality uses id alone, so a change to the name, image or wgc does not make two beans
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GoodsInfoBean bean = (GoodsInfoBean) o;
        return id == bean.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
        @Override
        public GoodsInfoBean createFromParcel(Parcel in) {
            return new GoodsInfoBean(in);
        }

        @Override
        public GoodsInfoBean[] newArray(int size) {
            return new GoodsInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor: one long followed by four strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(productName);
        dest.writeString(imageUrl);
        dest.writeString(wgc);
        dest.writeString(deliverType);
    }
}
