/*
 * Pairs an authentication token with a biz id, both as public strings.
 */
package com.lornelio.stc.bean;

public class AuthenticationBean {
    /**
     * token
     */
    public String token;
    /**
     * biz_id
     */
    public String bizId;
}
