/*
 * Holds one income or expenditure record as three strings: a type key, a creation time and an
 * amount.
 */
package com.lornelio.stc.bean;

import java.util.Objects;

public class AssetsBean {
    public String type;
    public String createTime;
    public String amount;

    /**
     * Two records are equal only when type, time and amount all match, so identical entries at the
     * same time compare as duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AssetsBean that = (AssetsBean) o;
        return Objects.equals(type, that.type) &&
                Objects.equals(createTime, that.createTime) &&
                Objects.equals(amount, that.amount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, createTime, amount);
    }
}
