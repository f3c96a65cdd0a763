/*
 * Holds a server reply's code, message and data; success means code equals 200.
 */
package com.lornelio.stc.net;

public class Response<T> {

    public int code;
    public String msg;
    public T data;

    public boolean success() {
        return this.code == 200;
    }

}
