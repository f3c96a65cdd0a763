/*
 * Holds today's income and outgoing totals as two strings.
 */
package com.lornelio.stc.bean;

public class TodayAssetsBean {

    //今日收入
    public String income;
    //今日支出
    public String out;
}
