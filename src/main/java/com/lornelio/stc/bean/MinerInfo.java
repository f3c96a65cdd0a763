/*
 * Describes one miner row: user id, avatar, nickname, mobile number, contributed hash rate and
 * mining flag.
 */
package com.lornelio.stc.bean;

import java.math.BigDecimal;
import java.util.Objects;

public class MinerInfo {

    /**
     * 用户id
     */
    public long userId;
    /**
     * 用户头像
     */
    public String avatar;
    /**
     * 用户昵称
     */
    public String nickname;
    /**
     * 用户手机
     */
    public String mobile;
    /**
     * 用户提供的算力
     */
    public BigDecimal hashPs;
    /**
     * 是否在挖矿
     */
    public boolean isMining;

    /**
     * Only userId counts, so two snapshots of the same miner with different hash rates are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MinerInfo minerInfo = (MinerInfo) o;
        return userId == minerInfo.userId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId);
    }
}
