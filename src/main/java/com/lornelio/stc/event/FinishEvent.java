/*
 * Holds one public integer, type, as this event's only data.
 */
package com.lornelio.stc.event;

public class FinishEvent {

    public int type;
}
