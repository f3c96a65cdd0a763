/*
 * Carries no data, so only its class identifies this event.
 */
package com.lornelio.stc.event;

public class NewMineRegisterEvent {
}
