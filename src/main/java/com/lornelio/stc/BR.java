/*
 * Declares a single public integer constant, _all, fixed at zero.
 */
package com.lornelio.stc;

public class BR {
  public static final int _all = 0;
}
