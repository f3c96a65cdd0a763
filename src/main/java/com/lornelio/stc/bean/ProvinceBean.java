/*
 * Top of the region tree: a province with its code, name, selection flag and cities.
 */
package com.lornelio.stc.bean;

import java.util.List;
import java.util.Objects;

public class ProvinceBean {
    public String code;
    public String name;
    public boolean status;//是否选中
    public List<CityBean> children;

    /**
     * Only code and name count, so toggling status leaves both equality and the hash unchanged.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProvinceBean that = (ProvinceBean) o;
        return Objects.equals(code, that.code) &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, name);
    }
}
