/*
 * Holds one news item with its title, image, web page address, view count and release time.
 */
package com.lornelio.stc.bean;

import java.util.Objects;

public class NewsInfoBean{
    /**
     * id
     */
    public long id;
    /**
     * 标题
     */
    public String title;
    /**
     * 标题图片
     */
    public String titleImage;
    /**
     * 新闻资讯H5地址
     */
    public String newsUrl;
    /**
     * 阅读量
     */
    public int viewCnt;
    /**
     * 发布时间
     */
    public String releaseTime;


    /**
     * Identity is the id alone, so a refreshed copy with a higher view count still equals the old
     * one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NewsInfoBean that = (NewsInfoBean) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
