package com.lornelio.stc.comm;

import java.math.BigDecimal;

/**
 * Hash-rate units for CommUtils.getHashRateValue/getHashRateUnit: decimal (SI) steps of 1000 hashes.
 */
public class Constants {
    public static final BigDecimal K = new BigDecimal("1000");
    public static final BigDecimal M = K.multiply(K);
    public static final BigDecimal G = M.multiply(K);
    public static final BigDecimal T = G.multiply(K);
    public static final BigDecimal P = T.multiply(K);
}
