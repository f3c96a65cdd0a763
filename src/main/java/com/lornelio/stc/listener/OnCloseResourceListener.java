/*
 * Declares one callback that implementers use to release the resources they hold.
 */
package com.lornelio.stc.listener;

public interface OnCloseResourceListener {
    /**
     * 关闭资源
     */
    void closeResource();
}
