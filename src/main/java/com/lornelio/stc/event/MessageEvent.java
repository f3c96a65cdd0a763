/*
 * Pairs an integer type with a content string, both as public fields.
 */
package com.lornelio.stc.event;

public class MessageEvent {

    public int type;
    public String content;
}
