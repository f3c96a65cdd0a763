package com.lornelio.stc.bean;

/**
 * 推送消息数据bean
 */
public class WebSocketBean {
    /**
     * 10001-推送交易消息
     * 10002-聊天室消息
     *
     * 10003-挖矿等级盈利变化
     * 10004-挖矿贡献算力变化
     * 10005-待领取金额变化(待领取余额增加时添加时间标识,我的-算力根据接受时间最新金额展示)
     * 10006-挖矿通知
     * 10007-更新用户信息
     * 10008-区块链高度及待领取余额
     * 10009-刷新用户信息(APP操作成功后前端刷新信息,如:兑换,发布需求,接单等)
     */
    public int code;
    public String msg;
    /**
     * data is a plain string whose meaning depends on code.
     */
    public String data;
}
