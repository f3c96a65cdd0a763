// Stand-in for the real-name SDK's RPResult: the outcome of a face check.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL
}
