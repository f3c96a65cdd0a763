/*
 * Wraps one WSMessageBean in a public field so it travels as an event.
 */
package com.lornelio.stc.event;

import com.lornelio.stc.bean.WSMessageBean;

public class NewMessageEvent {

    public WSMessageBean bean;
}
