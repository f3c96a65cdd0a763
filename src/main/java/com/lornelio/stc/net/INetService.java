/*
 * Declares the app's REST calls as a Retrofit interface, which NetService turns into a live proxy.
 * Each method returns an RxJava Observable of Response wrapping the payload type, matching the
 * SuccessConsumer and ErrorConsumer types. Form-encoded POST and PUT methods send their @Field
 * values as a form body, while GET and DELETE put @Query values in the URL. @Path fills the depth
 * segment, and the avatar upload sends a single multipart part. Several list calls take a current
 * query value.
 */
package com.lornelio.stc.net;

import com.lornelio.stc.bean.AssetsBean;
import com.lornelio.stc.bean.AuthenticationBean;
import com.lornelio.stc.bean.ExchangeBean;
import com.lornelio.stc.bean.GameBean;
import com.lornelio.stc.bean.GoodsInfoBean;
import com.lornelio.stc.bean.MinePool;
import com.lornelio.stc.bean.MinerInfo;
import com.lornelio.stc.bean.MyAssetsBean;
import com.lornelio.stc.bean.NewAmountBean;
import com.lornelio.stc.bean.NewsInfoBean;
import com.lornelio.stc.bean.NoticeBean;
import com.lornelio.stc.bean.ReceivingAddressBean;
import com.lornelio.stc.bean.TodayAssetsBean;
import com.lornelio.stc.bean.User;
import com.lornelio.stc.bean.WSMessageBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of BASE_URL and drops
 * any path the base URL carries. Three PUT methods share /api/user/info and differ only in the
 * form fields they send. Java parameter names differ from the wire names in places, for example
 * phoneNo is sent as mobile and verifyCode as code; only the annotation strings reach the server.
 */
public interface INetService {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/api/user/login")
    Observable<Response<User>> login(@Field("mobile") String phoneNo,
                                     @Field("code") String code);

    /**
     * 退出登录
     */
    @GET("/api/user/logout")
    Observable<Response<String>> loginOut();

    /**
     * 发送验证码
     */
    @GET("/api/user/sms/send")
    Observable<Response<String>> requestObtainCode(@Query("mobile") String phoneNo,
                                                   @Query("codeType") String codeType);

    /**
     * 验证验证码
     */
    @FormUrlEncoded
    @POST("/api/user/code/verify")
    Observable<Response<String>> requestCheckVerifyCode(@Field("code") String code,
                                                        @Field("codeType") String codeType);

    /**
     * 查询用户信息
     */
    @GET("/api/user/info")
    Observable<Response<User>> requestUserInfo();

    /**
     * 查询字典
     */
    @GET("/api/system/dict")
    Observable<Response<HashMap<String, String>>> requestDict();

    /**
     * 查询矿工列表
     */
    @GET("/api/miner/my/miner/{depth}")
    Observable<Response<List<MinerInfo>>> requestMinerList(@Path("depth") String depth,
                                                           @Query("current") int current);

    /**
     * 查询当前矿池信息
     */
    @GET("/api/miner/mine_field")
    Observable<Response<MinePool>> requestMinePoolInfo();

    /**
     * 查询公告
     */
    @GET("/api/product/billboard")
    Observable<Response<List<NoticeBean>>> requestNoticeList();

    /**
     * 修改用户手机号
     */
    @FormUrlEncoded
    @PUT("/api/user/info")
    Observable<Response<User>> requestChangeMobile(@Field("mobile") String mobile,
                                                   @Field("code") String verifyCode);

    /**
     * 修改用户昵称
     */
    @FormUrlEncoded
    @PUT("/api/user/info")
    Observable<Response<User>> requestChangeNickName(@Field("nickname") String nickname);

    /**
     * 修改用户手势密码
     */
    @FormUrlEncoded
    @PUT("/api/user/info")
    Observable<Response<User>> requestGesturePwd(@Field("gesturePwd") String gesturePwd);


    /**
     * 查询用户资产明细
     */
    @GET("/api/user/accountLog")
    Observable<Response<List<AssetsBean>>> requestAssetsList(@Query("type") int type,
                                                             @Query("current") int current);

    /**
     * 查询用户收货地址列表
     */
    @GET("/api/product/address/list")
    Observable<Response<List<ReceivingAddressBean>>> requestAddressList(@Query("current") int current);

    /**
     * 新增用户收货地址
     */
    @FormUrlEncoded
    @POST("/api/product/address")
    Observable<Response<String>> requestCreateAddress(@Field("shippingReceiverName") String shippingReceiverName,
                                                      @Field("shippingMobileNo") String shippingMobileNo,
                                                      @Field("shippingAddress") String shippingAddress,
                                                      @Field("shippingAddressDetail") String shippingAddressDetail);

    /**
     * 编辑用户收货地址
     */
    @FormUrlEncoded
    @PUT("/api/product/address")
    Observable<Response<String>> requestEditAddress(@Field("id") long id,
                                                    @Field("shippingReceiverName") String shippingReceiverName,
                                                    @Field("shippingMobileNo") String shippingMobileNo,
                                                    @Field("shippingAddress") String shippingAddress,
                                                    @Field("shippingAddressDetail") String shippingAddressDetail);

    /**
     * 删除用户收货地址
     */
    @DELETE("/api/product/address")
    Observable<Response<String>> requestDeleteAddress(@Query("id") long id);

    /**
     * 上传头像
     */
    @Multipart
    @POST("/api/user/avatar")
    Observable<Response<String>> requestChangeAvatar(@Part MultipartBody.Part file);

    /**
     * 是否邀请
     */
    @GET("/api/user/relation/invite")
    Observable<Response<String>> requestInvite();

    /**
     * 开始挖矿
     */
    @GET("/api/miner/mining/start")
    Observable<Response<String>> requestStartMine();

    /**
     * 领取奖励
     */
    @GET("/api/miner/mining/receive_award")
    Observable<Response<String>> requestReceiveReward();

    /**
     * 查询商品列表
     */
    @GET("/api/product/list")
    Observable<Response<List<GoodsInfoBean>>> requestGoodsList(@Query("current") int current,
                                                                @Query("query") String query);

    /**
     * 兑换商品
     */
    @FormUrlEncoded
    @POST("/api/product/buy")
    Observable<Response<String>> requestExchangeGoods(@Field("addressId") long addressId,
                                                      @Field("productId") long productId);

    /**
     * 查询兑换列表
     */
    @GET("/api/product/order")
    Observable<Response<List<ExchangeBean>>> requestExchangeList(@Query("current") int current);

    /**
     * 查询新消息列表
     */
    @GET("/api/user/msg/list")
    Observable<Response<List<WSMessageBean>>> requestMessageList();

    /**
     * 发送消息
     */
    @FormUrlEncoded
    @POST("/api/user/msg/send")
    Observable<Response<String>> requestSendMessage(@Field("message") String message);

    /**
     * 反馈意见
     */
    @FormUrlEncoded
    @POST("/api/user/opinion")
    Observable<Response<String>> requestFeedback(@Field("opinion") String opinion);

    /**
     * 获取公共资产信息
     */
    @GET("/api/user/public/assets")
    Observable<Response<MyAssetsBean>> requestMyWGCInfo();

    /**
     * 归集资产
     */
    @FormUrlEncoded
    @POST("/api/user/public/prize_pool")
    Observable<Response<NewAmountBean>> requestCollectAssets(@Field("inviteLogId") long inviteLogId);

    /**
     * 获取今日资产信息
     */
    @GET("/api/user/accountLogToday")
    Observable<Response<TodayAssetsBean>> requestTodayAssets();

    /**
     * 实名认证信息
     */
    @FormUrlEncoded
    @POST("/api/user/face")
    Observable<Response<AuthenticationBean>> requestAuthenticationInfo(@Field("certName") String certName,
                                                                       @Field("certNo") String certNo);

    /**
     * 实名认证结果
     */
    @GET("/api/user/face/status")
    Observable<Response<User>> requestAuthenticationResult(@Query("bizId") String bizId);

    /**
     * 查询新闻
     */
    @GET("/api/product/news/list")
    Observable<Response<List<NewsInfoBean>>> requestNewsList(@Query("current") int current);

    /**
     * 查询游戏列表
     */
    @GET("/api/product/game/list")
    Observable<Response<List<GameBean>>> requestGameList(@Query("current") int current);
}
