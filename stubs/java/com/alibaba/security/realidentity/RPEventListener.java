// Stand-in for the real-name SDK's RPEventListener: told when a face check started by
// RPVerify.startByNative has finished.
package com.alibaba.security.realidentity;

public interface RPEventListener {

    void onFinish(RPResult result, String code, String msg);
}
