/*
 * Represents a district with its code, name and a selection flag; it is the level listed under
 * CityBean.
 */
package com.lornelio.stc.bean;

import java.util.Objects;

/**
 * 区县
 */
public class DistrictCountyBean {
    public String code;
    public String name;
    public boolean status;//是否选中

    /**
     * Only code and name decide equality, so a selected copy and an unselected copy of the same
     * district are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DistrictCountyBean that = (DistrictCountyBean) o;
        return Objects.equals(code, that.code) &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, name);
    }
}
