/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.lornelio.stc;

public class DataBindingInfo {
}
