/*
 * Represents a city with its code, name, selection flag and a list of districts.
 */
package com.lornelio.stc.bean;

import java.util.List;
import java.util.Objects;

public class CityBean {
    public String code;
    public String name;
    public boolean status;//是否选中，区县使用
    public List<DistrictCountyBean> children;

    /**
     * Equality and hashCode use only code and name. Flipping status or replacing children
     * therefore keeps a city findable in hash-based collections.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CityBean cityBean = (CityBean) o;
        return Objects.equals(code, cityBean.code) &&
                Objects.equals(name, cityBean.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, name);
    }
}
