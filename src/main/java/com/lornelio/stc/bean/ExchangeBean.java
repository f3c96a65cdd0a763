/*
 * Describes one exchange order, covering product, payment, shipping and logistics, and can be
 * passed through Android Parcels. writeToParcel writes three longs and then twelve strings. The
 * Parcel constructor reads them back in exactly that order, and CREATOR calls it to rebuild
 * instances. Identity rests only on the order id and the product id.
 */
package com.lornelio.stc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ExchangeBean implements Parcelable {
    /**
     * 兑换订单id
     */
    public long id;
    /**
     * 用户id
     */
    public long userId;
    /**
     * 商品id
     */
    public long productId;
    /**
     * 商品名称
     */
    public String productName;
    /**
     * 图片地址
     */
    public String imageUrl;
    /**
     * 发货类型：LOGISTICS：物流；VOUCHER：券
     */
    public String deliverType;
    /**
     * 预计使用STC数量
     */
    public String payMoney;
    /**
     * 收货地址(省市区拼接后)
     */
    public String shippingAddress;
    /**
     * 收货人姓名
     */
    public String shippingReceiverName;
    /**
     * 收货人手机号
     */
    public String shippingMobileNo;
    /**
     * 订单状态：DELIVERING-> 待发货；DELIVERED-> 已发货；USED ->已使用
     */
    public String orderStatus;
    /**
     * 订单物流公司
     */
    public String logisticCompany;
    /**
     * 订单物流单号
     */
    public String logisticNo;
    /**
     * 下单时间
     */
    public String createTime;
    /**
     * 发货时间
     */
    public String deliverTime;

    /**
     * Without this, the class would have no no-argument constructor, because the Parcel
     * constructor is declared. It lets callers create an empty bean and fill in the public fields.
     */
    public ExchangeBean() {

    }

    /**
     * Reads must follow writeToParcel one for one. Reading userId before id, for example, would
     * silently swap the two values.
     */
    protected ExchangeBean(Parcel in) {
        id = in.readLong();
        userId = in.readLong();
        productId = in.readLong();
        productName = in.readString();
        imageUrl = in.readString();
        deliverType = in.readString();
        payMoney = in.readString();
        shippingAddress = in.readString();
        shippingReceiverName = in.readString();
        shippingMobileNo = in.readString();
        orderStatus = in.readString();
        logisticCompany = in.readString();
        logisticNo = in.readString();
        createTime = in.readString();
        deliverTime = in.readString();
    }

    /**
     * Parcelable needs this static field named CREATOR; newArray only allocates an array of the
     * requested size.
     */
    public static final Creator<ExchangeBean> CREATOR = new Creator<ExchangeBean>() {
        @Override
        public ExchangeBean createFromParcel(Parcel in) {
            return new ExchangeBean(in);
        }

        @Override
        public ExchangeBean[] newArray(int size) {
            return new ExchangeBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero marks the bean as holding no file descriptors or other special objects.
        return 0;
    }

    /**
     * flags is not used. Adding a field means adding a write here and a read at the same position
     * in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(userId);
        dest.writeLong(productId);
        dest.writeString(productName);
        dest.writeString(imageUrl);
        dest.writeString(deliverType);
        dest.writeString(payMoney);
        dest.writeString(shippingAddress);
        dest.writeString(shippingReceiverName);
        dest.writeString(shippingMobileNo);
        dest.writeString(orderStatus);
        dest.writeString(logisticCompany);
        dest.writeString(logisticNo);
        dest.writeString(createTime);
        dest.writeString(deliverTime);
    }

    /**
     * Two orders with the same id and productId are equal even if their status or logistics
     * differ. An updated copy therefore matches the old one in contains or indexOf.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExchangeBean that = (ExchangeBean) o;
        return id == that.id &&
                productId == that.productId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, productId);
    }
}
