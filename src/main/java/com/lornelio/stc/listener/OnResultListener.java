package com.lornelio.stc.listener;

public interface OnResultListener<T> {

    /**
     * 操作完成的回调
     * @param result 返回需要的结果
     */
    public void onComplete(T result);
}
