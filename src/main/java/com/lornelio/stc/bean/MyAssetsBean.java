/*
 * Pairs an STC amount string with a list of invite log ids.
 */
package com.lornelio.stc.bean;

import java.util.List;

public class MyAssetsBean {
    /**
     * STC数量
     */
    public String stcAmount;

    /**
     * 邀请用户id
     */
    public List<Long> inviteLogId;
}
