/*
 * Holds one snapshot of mining-pool figures together with the user's own mining state, and has no
 * behaviour of its own.
 */
package com.lornelio.stc.bean;

import java.math.BigDecimal;

/**
 * Number types differ by field: stcTotal is a long, circulation and reward are strings, and hash
 * rates are BigDecimal, so callers convert each field on its own.
 */
public class MinePool {

    /**
     * STC总计
     */
    public long stcTotal;
    /**
     * STC流通量
     */
    public String stcCirculation;
    /**
     * 未领取的挖矿奖励
     */
    public String notTakeReward;
    /**
     * 上一区块高度
     */
    public long blockHeight;
    /**
     * 上一区块上链时间
     */
    public long blockCreateTime;
    /**
     * 全网区块数量
     */
    public int blockNum;
    /**
     * BigDecimal 全网总算力
     */
    public BigDecimal totalHashPs;
    /**
     * BigDecimal 我的算力
     */
    public BigDecimal myHashPs;
    /**
     * BigDecimal 我的一级矿工算力
     */
    public BigDecimal myMinerHashPs;
    /**
     * 一级矿工数量
     */
    public int myMiner1Count;
    /**
     * 二级矿工数量
     */
    public int myMiner2Count;
    /**
     * 考虑到增加矿工，每增加1个矿工贡献算力
     */
    public String hashPsEarning;
    /**
     * 是否正在挖矿(true-正在挖矿)
     */
    public boolean isMining;

}
