/*
 * Wraps a single STC amount, kept as a string rather than a number.
 */
package com.lornelio.stc.bean;

public class NewAmountBean {
    /**
     * STC数量
     */
    public String stcAmount;
}
