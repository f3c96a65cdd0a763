/*
 * Holds one message with its sender's id, avatar and nickname, plus a time string.
 */
package com.lornelio.stc.bean;

public class WSMessageBean {
    public String id;
    public String avatar;
    public String userId;
    public String nickname;
    public String message;
    public String localDateTime; //md-hh:mm:ss
}
