/*
 * Holds one notice with its content, a sort key and a creation time; equality is left as object
 * identity.
 */
package com.lornelio.stc.bean;

public class NoticeBean {
    /**
     * id
     */
    public long id;
    /**
     * 内容
     */
    public String content;
    /**
     * 排序
     */
    public long sort;
    /**
     * 创建时间
     */
    public String createTime;
}
