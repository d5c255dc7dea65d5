/*
 * Declares the Retrofit service interface the app uses for its HTTP calls to the shop backend. It
 * covers login and account, addresses, messages, activities and forwarding, articles, goods, cart,
 * orders, after-sale, shop payouts and bonuses, plus generic SMS, upload and download calls. No
 * method has a fixed path: each takes its target as the first @Url argument, which Retrofit
 * resolves against the base URL of whatever Retrofit instance creates this interface, so endpoint
 * addresses stay with the callers. Most calls are form-encoded POSTs that return the reply body as
 * an RxJava Observable<String>, leaving parsing to the subscriber; only uploadFile and
 * downLoadFile expose an OkHttp ResponseBody. No request is sent until the returned Observable is
 * subscribed.
 */
package com.zenrivan.shop.api;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    //-------------------------公共请求区-----------------------
    //获取安卓版本更新
    @POST
    Observable<String> getAndroid(@Url String url);

    //短信发送
    @FormUrlEncoded
    @POST
    Observable<String> send_sms(@Url String url, @Field("phone") String phone);

    //文件上传
    @FormUrlEncoded
    @POST
    Observable<String> files_upload(@Url String url, @Field("file_contents") String file_contents);

    /**
     * 文件上传
     *
     * @param fileUrl fileUrl
     * @param file    file
     * @return Observable<ResponseBody>
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url @NonNull String fileUrl, @Part MultipartBody.Part file);

    /**
     * 文件下载(流式下载，边读边保存)
     *
     * @param fileUrl fileUrl
     * @return Observable<ResponseBody>
     */
    //使用 @Streaming 表示返回的数据是以流的形式返回，如果文件过大就需要使用 @Streaming 以防止占用大量内存
    @Streaming
    @GET
    Observable<ResponseBody> downLoadFile(@Url @NonNull String fileUrl);

    //-------------------------公共请求区-----------------------


    //-------------------------login请求区-----------------------
    //登录/注册
    @FormUrlEncoded
    @POST
    Observable<String> user_login(@Url String url, @Field("code") String code, @Field("phone") String phone,
                                  @Field("openid") String openid, @Field("nickname") String nickname, @Field("head_pic") String head_pic);

    //通过openid获取用户信息
    @FormUrlEncoded
    @POST
    Observable<String> user_get_user_by_openid(@Url String url, @Field("openid") String openid);

    //用户地址管理
    @FormUrlEncoded
    @POST
    Observable<String> user_address_info(@Url String url, @Field("id") String id);

    /**
     * Unlike the other address calls, this one carries no app_user_id and no id; its single form
     * key is address, holding whatever text the caller passes.
     */
    @FormUrlEncoded
    @POST
    Observable<String> user_get_address_info(@Url String url, @Field("address") String address);
    //-------------------------login请求区-----------------------

    /**
     * addressList
     */

    @FormUrlEncoded
    @POST
    Observable<String> user_get_address_list(@Url String url, @Field("page_no") Integer page_no, @Field("app_user_id") String app_user_id);

    /**
     * addAddress
     */

    @FormUrlEncoded
    @POST
    Observable<String> user_address_action(@Url String url, @Field("address") String address, @Field("area_id") String area_id, @Field("phone") String phone,
                                           @Field("city_id") String city_id, @Field("province_id") String province_id, @Field("name") String name, @Field("app_user_id") String app_user_id,
                                           @Field("is_default") String is_default, @Field("idcard") String idcard, @Field("id") String id);

    /**
     * deleteAddress
     */
    @FormUrlEncoded
    @POST
    Observable<String> user_address_delete(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);
    //-------------------------address请求区-----------------------

    //-------------------------message请求区-----------------------
    /**
     * messageList
     */

    @FormUrlEncoded
    @POST
    Observable<String> message_get_message_data(@Url String url, @Field("app_user_id") String app_user_id);

    /**
     * Lists messages for one user, filtered by type, one page at a time. page_no is a String here
     * while some other list calls take an Integer; either way Retrofit writes the value's toString
     * into the form.
     */
    @FormUrlEncoded
    @POST
    Observable<String> message_message_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("type") String type, @Field("page_no") String page_no);


    //-------------------------message请求区-----------------------

    //-------------------------user请求区-----------------------
    //我的
    @FormUrlEncoded
    @POST
    Observable<String> user_get_data(@Url String url, @Field("app_user_id") String app_user_id);

    //修改用户信息
    @FormUrlEncoded
    @POST
    Observable<String> user_user_action(@Url String url, @Field("app_user_id") String app_user_id, @Field("username") String username, @Field("head_pic") String head_pic);

    //绑定手机号
    @FormUrlEncoded
    @POST
    Observable<String> user_bind_phone(@Url String url, @Field("phone") String phone, @Field("app_user_id") String app_user_id, @Field("code") String code);


    //绑定邀请码
    @FormUrlEncoded
    @POST
    Observable<String> user_invite_code_bind(@Url String url, @Field("invite_code") String invite_code, @Field("app_user_id") String app_user_id);

    //代理商列表
    @FormUrlEncoded
    @POST
    Observable<String> user_agent_list(@Url String url, @Field("page_no") String page_no, @Field("date") String date, @Field("app_user_id") String app_user_id);

    //我的团队列表
    @FormUrlEncoded
    @POST
    Observable<String> user_my_team_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("page_no") String page_no);

    //提货明细
    @FormUrlEncoded
    @POST
    Observable<String> user_taking_goods_list(@Url String url, @Field("page_no") String page_no, @Field("date") String date, @Field("app_user_id") String app_user_id);

    //流水明细
    @FormUrlEncoded
    @POST
    Observable<String> user_get_statements(@Url String url, @Field("app_user_id") String app_user_id);

    //下载账单
    @FormUrlEncoded
    @POST
    Observable<String> user_download_statements(@Url String url, @Field("app_user_id") String app_user_id, @Field("type") String type, @Field("start_time") String start_time, @Field("end_time") String end_time, @Field("brand_name") String brand_name, @Field("status") String status);

    //购物币明细
    @FormUrlEncoded
    @POST
    Observable<String> user_get_coins_log(@Url String url, @Field("app_user_id") String app_user_id, @Field("page_no") String page_no);

    //余额明细
    @FormUrlEncoded
    @POST
    Observable<String> user_get_money_log(@Url String url, @Field("app_user_id") String app_user_id, @Field("page_no") String page_no);

    //我的发布
    @FormUrlEncoded
    @POST
    Observable<String> user_get_my_article(@Url String url, @Field("app_user_id") String app_user_id, @Field("page_no") String page_no);

    //删除我的发布
    @FormUrlEncoded
    @POST
    Observable<String> user_delete_article(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);

    //充值提现列表
    @FormUrlEncoded
    @POST
    Observable<String> user_recharge_list(@Url String url, @Field("app_user_id") String app_user_id);

    //充值购物币
    @FormUrlEncoded
    @POST
    Observable<String> user_recharge(@Url String url, @Field("pay_type") String pay_type, @Field("app_user_id") String app_user_id, @Field("money") String money);

    //是否设置过支付密码
    @FormUrlEncoded
    @POST
    Observable<String> user_is_set_pay_password(@Url String url, @Field("app_user_id") String app_user_id);

    //设置支付密码
    @FormUrlEncoded
    @POST
    Observable<String> user_set_pay_password(@Url String url, @Field("app_user_id") String app_user_id, @Field("phone") String phone, @Field("code") String code, @Field("pay_password") String pay_password);

    //清空转发记录
    @FormUrlEncoded
    @POST
    Observable<String> user_clear_forward(@Url String url, @Field("app_user_id") String app_user_id);
    //-------------------------user请求区-----------------------

    //-------------------------activity请求区-----------------------
    @FormUrlEncoded
    @POST
    Observable<String> activity_get_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("page_no") Integer page_no, @Field("activity_category") String activity_category);

    //获取品牌活动下的商品
    @FormUrlEncoded
    @POST
    Observable<String> activity_get_activity_goods_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);

    //获取活动品牌列表
    @FormUrlEncoded
    @POST
    Observable<String> activity_brand_list(@Url String url, @Field("activity_name") String activity_name, @Field("status") Integer status, @Field("page_no") Integer page_no);

    //获取活动品牌的分类
    @POST
    Observable<String> activity_category_list(@Url String url);

    //获取活动品牌各个状态下的总数
    @POST
    Observable<String> activity_brand_count(@Url String url);

    //获取活动界面信息
    @FormUrlEncoded
    @POST
    Observable<String> activity_get_data(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id, @Field("page_no") String page_no, @Field("sort_id") String sort_id, @Field("attributes_value") String attributes_value);

    //活动预约
    @FormUrlEncoded
    @POST
    Observable<String> activity_appointment(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);

    //获取活动商品列表
    @FormUrlEncoded
    @POST
    Observable<String> activity_screen_list(@Url String url, @Field("id") String id, @Field("page_no") String page_no);

    //批量转发
    @FormUrlEncoded
    @POST
    Observable<String> activity_batch_forward(@Url String url, @Field("type") String type, @Field("app_user_id") String app_user_id, @Field("goods_id") String goods_id, @Field("price") String price, @Field("activity_id") String activity_id);

    //转发
    @FormUrlEncoded
    @POST
    Observable<String> activity_forward_activity(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id, @Field("is_stockout") String is_stockout, @Field("price") String price, @Field("type") String type, @Field("is_reserve") String is_reserve);

    //商品转发
    @FormUrlEncoded
    @POST
    Observable<String> activity_forwarding(@Url String url, @Field("app_user_id") String app_user_id, @Field("goods_id") String goods_id, @Field("type") String type, @Field("price") String price);


    //获取转发记录
    @FormUrlEncoded
    @POST
    Observable<String> activity_goods_forward_log(@Url String url, @Field("app_user_id") String app_user_id, @Field("goods_id") String goods_id, @Field("activity_id") String activity_id);

    //活动转发删除
    @FormUrlEncoded
    @POST
    Observable<String> activity_delete_forward(@Url String url, @Field("app_user_id") String app_user_id, @Field("activity_id") String activity_id);

    //获取素材列表
    @FormUrlEncoded
    @POST
    Observable<String> activity_get_material_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id, @Field("page_no") String page_no);

    //删除活动素材
    @FormUrlEncoded
    @POST
    Observable<String> activity_material_delete(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);


    //保存图片
    @FormUrlEncoded
    @POST
    Observable<String> activity_save_picture(@Url String url, @Field("app_user_id") String app_user_id, @Field("goods_id") String goods_id, @Field("id") String id, @Field("type") String type, @Field("price") String price);

    //获取活动商品
    @FormUrlEncoded
    @POST
    Observable<String> activity_goods_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id, @Field("page_no") String page_no);

    //获取活动素材
    @FormUrlEncoded
    @POST
    Observable<String> activity_material_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);


    //素材编辑
    @FormUrlEncoded
    @POST
    Observable<String> activity_material_action(@Url String url, @Field("app_user_id") String app_user_id, @Field("goods_id") String goods_id, @Field("pic_url") String pic_url);


    //获取活动列表
    @FormUrlEncoded
    @POST
    Observable<String> activity_activity_list(@Url String url, @Field("app_user_id") String app_user_id);

    //-------------------------activity请求区-----------------------

    //-------------------------found请求区-----------------------
    @POST
    Observable<String> found_get_type(@Url String url);

    /**
     * Fetches one page of found entries for a type_id and user. Passing null for type_id drops
     * that key from the form entirely, whereas an empty string sends type_id with no value.
     */
    @FormUrlEncoded
    @POST
    Observable<String> found_get_list(@Url String url, @Field("type_id") String type_id, @Field("app_user_id") String app_user_id, @Field("page_no") String page_no);

    /**
     * Loads a single found entry by id, sending the caller's app_user_id in the same form body.
     */
    @FormUrlEncoded
    @POST
    Observable<String> found_get_data(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);

    //发布留言
    @FormUrlEncoded
    @POST
    Observable<String> found_article_action(@Url String url, @Field("pic_url") String pic_url, @Field("id") String id, @Field("contents") String contents, @Field("app_user_id") String app_user_id, @Field("parent_id") String parent_id);

    //获取活动列表
    @FormUrlEncoded
    @POST
    Observable<String> found_get_activity_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id, @Field("page_no") String page_no);

    /**
     * Searches articles by keyword with paging. Unlike the neighbouring found calls it sends no
     * app_user_id, so the request built is the same for every user.
     */
    @FormUrlEncoded
    @POST
    Observable<String> found_article_list(@Url String url, @Field("keyword") String keyword, @Field("page_no") String page_no);


    //-------------------------found请求区-----------------------

    //-------------------------help_service请求区-----------------------
    //获取帮助与客服信息
    @POST
    Observable<String> help_service_data(@Url String url);
    //-------------------------help_service请求区-----------------------


    //-------------------------banner请求区-----------------------
    //获取轮播图列表
    @FormUrlEncoded
    @POST
    Observable<String> bnnner_get_list(@Url String url, @Field("page_no") Integer page_no, @Field("app_user_id") String app_user_id);
    //-------------------------banner请求区-----------------------

    //-------------------------goods请求区-----------------------
    //获取热门搜索
    @POST
    Observable<String> goods_hot_search(@Url String url);

    //获取商品信息
    @FormUrlEncoded
    @POST
    Observable<String> goods_get_data(@Url String url, @Field("id") Integer id, @Field("app_user_id") String app_user_id);

    //获取商品列表
    @FormUrlEncoded
    @POST
    Observable<String> goods_get_list(@Url String url, @Field("sort_id") String sort_id, @Field("page_no") String page_no, @Field("app_user_id") String app_user_id, @Field("keyword") String keyword, @Field("attributes_value") String attributes_value);


    //搜索商品
    @FormUrlEncoded
    @POST
    Observable<String> goods_screen_goods(@Url String url, @Field("barcode") String barcode);

    /**
     * Sends a user and a goods id to the collect endpoint. The id is a String here while
     * goods_get_data takes its id as an Integer, so callers holding one form must convert it.
     */
    @FormUrlEncoded
    @POST
    Observable<String> goods_goods_collect(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);

    //-------------------------goods请求区-----------------------

    //-------------------------cart请求区-----------------------
    @FormUrlEncoded
    @POST
    Observable<String> cart_get_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("page_no") String page_no);

    /**
     * Although it is grouped with the cart calls, this list request carries an explicit page_size
     * as well as page_no, a to_user_id next to app_user_id, and a type filter. All five form
     * values are Strings.
     */
    @FormUrlEncoded
    @POST
    Observable<String> count_get_list(@Url String url, @Field("type") String type, @Field("to_user_id") String to_user_id, @Field("page_no") String page_no, @Field("page_size") String page_size, @Field("app_user_id") String app_user_id);

    /**
     * Places an order from the cart entries named by id, with a delivery address_id, optional coin
     * use (coins plus the is_use_coins flag), pay_type and pay_password. All of these travel as
     * form fields in the POST body, and any left null is omitted.
     */
    @FormUrlEncoded
    @POST
    Observable<String> cart_create_order(@Url String url, @Field("coins") String coins, @Field("app_user_id") String app_user_id, @Field("id") String id, @Field("address_id") String address_id, @Field("is_use_coins") String is_use_coins, @Field("pay_type") String pay_type, @Field("pay_password") String pay_password);

    @FormUrlEncoded
    @POST
    Observable<String> cart_confirm_order(@Url String url, @Field("app_user_id") String app_user_id, @Field("coins") String coins, @Field("address_id") String address_id, @Field("id") String id);

    /**
     * Posts only app_user_id. cart_cancel_select_all has the identical single-field shape and
     * differs only in the URL the caller supplies.
     */
    @FormUrlEncoded
    @POST
    Observable<String> cart_select_all(@Url String url, @Field("app_user_id") String app_user_id);

    /**
     * Same as cart_select_all with activity_id added, so the request is keyed by one activity as
     * well as the user. cart_cancel_activity_all takes the same two fields in the same order.
     */
    @FormUrlEncoded
    @POST
    Observable<String> cart_select_activity_all(@Url String url, @Field("activity_id") String activity_id, @Field("app_user_id") String app_user_id);

    /**
     * Counterpart of cart_select_all, with the same lone app_user_id field and a caller-supplied
     * endpoint.
     */
    @FormUrlEncoded
    @POST
    Observable<String> cart_cancel_select_all(@Url String url, @Field("app_user_id") String app_user_id);

    /**
     * Counterpart of cart_select_activity_all, sending activity_id before app_user_id exactly as
     * that method does.
     */
    @FormUrlEncoded
    @POST
    Observable<String> cart_cancel_activity_all(@Url String url, @Field("activity_id") String activity_id, @Field("app_user_id") String app_user_id);

    /**
     * Pages through a user's collected items. page_no is a String, so the caller formats the page
     * number before calling.
     */
    @FormUrlEncoded
    @POST
    Observable<String> cart_collect_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("page_no") String page_no);

    //获取购物车数量
    @FormUrlEncoded
    @POST
    Observable<String> cart_get_cart_num(@Url String url, @Field("app_user_id") String app_user_id);

    //添加购物车
    @FormUrlEncoded
    @POST
    Observable<String> cart_add_cart(@Url String url, @Field("activity_id") Integer activity_id, @Field("app_user_id") String app_user_id, @Field("goods_id") Integer goods_id, @Field("attributes") Integer attributes, @Field("remark") String remark, @Field("num") Integer num);


    //删除购物车
    @FormUrlEncoded
    @POST
    Observable<String> cart_cart_delete(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);

    //购物车备注
    @FormUrlEncoded
    @POST
    Observable<String> cart_add_remark(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id, @Field("remark") String remark);


    //检查库存
    @FormUrlEncoded
    @POST
    Observable<String> cart_check_status(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);


    //重新加入购物车
    @FormUrlEncoded
    @POST
    Observable<String> cart_readd(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);


    //立即购买
    @FormUrlEncoded
    @POST
    Observable<String> cart_buy_now(@Url String url, @Field("app_user_id") String app_user_id, @Field("goods_id") String goods_id, @Field("activity_id") String activity_id, @Field("num") String num, @Field("attributes") String attributes, @Field("remark") String remark);


    //-------------------------cart请求区-----------------------

    //-------------------------order请求区-----------------------
    //修改订单地址
    @FormUrlEncoded
    @POST
    Observable<String> order_address_action(@Url String url, @Field("address_id") String address_id, @Field("app_user_id") String app_user_id, @Field("id") String id);

    //获取订单详情
    @FormUrlEncoded
    @POST
    Observable<String> order_get_data(@Url String url, @Field("id") Integer id, @Field("app_user_id") String app_user_id);

    /**
     * Unlike most list calls, this takes type and status as Integer and has no page_no. A null
     * Integer, like a null String, makes Retrofit leave that key out rather than send zero.
     */
    @FormUrlEncoded
    @POST
    Observable<String> order_get_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("type") Integer type, @Field("keyword") String keyword, @Field("status") Integer status);

    //获取拣货列表
    @FormUrlEncoded
    @POST
    Observable<String> order_pick_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("barcode") String barcode, @Field("page_no") String page_no, @Field("id") String id);

    //订单商品操作
    @FormUrlEncoded
    @POST
    Observable<String> order_order_goods_action(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id, @Field("goods_id") String goods_id, @Field("attributes") String attributes, @Field("remark") String remark, @Field("type") String type);

    //获取订单分拣商品
    @FormUrlEncoded
    @POST
    Observable<String> order_sorting_goods(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);

    //获取订单提货
    @FormUrlEncoded
    @POST
    Observable<String> order_take_order(@Url String url, @Field("id") String id);

    //删除订单
    @FormUrlEncoded
    @POST
    Observable<String> order_delete_order(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);

    //取消订单
    @FormUrlEncoded
    @POST
    Observable<String> order_cancel_order(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);

    //订单评价
    @FormUrlEncoded
    @POST
    Observable<String> order_create_comment(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id, @Field("content") String content, @Field("pic_url") String pic_url);

    //订单支付
    @FormUrlEncoded
    @POST
    Observable<String> order_pay_order(@Url String url, @Field("pay_type") String pay_type, @Field("app_user_id") String app_user_id, @Field("id") String id, @Field("pay_password") String pay_password);
    //-------------------------order请求区-----------------------

    //-------------------------after_sale请求区-----------------------
    //获取商品售后列表
    @FormUrlEncoded
    @POST
    Observable<String> after_get_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("status") String status, @Field("page_no") String page_no);
    //-------------------------after_sale请求区-----------------------

    //-------------------------shop请求区-----------------------
    @FormUrlEncoded
    @POST
    Observable<String> shop_get_data(@Url String url, @Field("app_user_id") String app_user_id);

    /**
     * Posts just app_user_id, the same shape as shop_get_data; the two differ only in the URL
     * passed.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_my_commission(@Url String url, @Field("app_user_id") String app_user_id);

    /**
     * Lists shop orders for a status string, one page at a time. shop_after_list and
     * after_get_list use the same three keys in the same order.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_order_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("status") String status, @Field("page_no") String page_no);

    /**
     * Pages through commission withdrawal records. The request shape (app_user_id, page_no)
     * matches person_withdrawal_list and person_get_bonus_list, so only the URL distinguishes
     * them.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_get_commission_withdrawal(@Url String url, @Field("app_user_id") String app_user_id, @Field("page_no") String page_no);

    /**
     * Sends the user id and a type value, passed as a String, to the share endpoint.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_share_shop(@Url String url, @Field("app_user_id") String app_user_id, @Field("type") String type);

    /**
     * Like shop_get_data and shop_my_commission it posts only app_user_id; the three are
     * distinguished solely by the URL the caller supplies.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_my_shop(@Url String url, @Field("app_user_id") String app_user_id);

    /**
     * Submits shop details: the is_contact flag, wechat_id, shop_logo, wechat_qrcode, the user id
     * and shop_name. The logo and QR code go as plain form strings rather than multipart parts, so
     * any image must already be represented as a string before this call.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_shop_action(@Url String url, @Field("is_contact") String is_contact, @Field("wechat_id") String wechat_id, @Field("shop_logo") String shop_logo, @Field("wechat_qrcode") String wechat_qrcode, @Field("app_user_id") String app_user_id, @Field("shop_name") String shop_name);

    @FormUrlEncoded
    @POST
    Observable<String> shop_after_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("status") String status, @Field("page_no") String page_no);

    /**
     * Reads one bank account record by id for the user. shop_get_ali_account_data has the
     * identical two-field shape and differs only in the URL.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_get_bank_account_data(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);

    /**
     * Sends the same two fields as shop_get_bank_account_data, to whichever URL the caller gives
     * for ali accounts.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_get_ali_account_data(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);

    /**
     * Lists the user's bank accounts. It has no page_no field, so this request cannot ask for a
     * particular page.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_bank_account_list(@Url String url, @Field("app_user_id") String app_user_id);

    /**
     * Sends the holder name, bank_card, bank_name, phone and an id. A null id leaves the id key
     * out of the form, while an empty string sends it blank.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_bank_action(@Url String url, @Field("app_user_id") String app_user_id, @Field("name") String name, @Field("bank_card") String bank_card, @Field("bank_name") String bank_name, @Field("phone") String phone, @Field("id") String id);


    /**
     * Counterpart of shop_bank_account_list for ali accounts, again with only app_user_id and no
     * paging.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_ali_account_list(@Url String url, @Field("app_user_id") String app_user_id);

    /**
     * Writes an ali account with name and account. Here id comes first, whereas shop_bank_action
     * puts it last; the difference affects only call sites, because keys come from the
     * annotations.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_ali_action(@Url String url, @Field("id") String id, @Field("app_user_id") String app_user_id, @Field("name") String name, @Field("account") String account);


    /**
     * Fetches withdrawal data using only app_user_id. Unlike shop_withdrawal_action it carries no
     * amount, account or password.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_withdrawal_data(@Url String url, @Field("app_user_id") String app_user_id);

    /**
     * Removes a bank account by id for the user. shop_ali_delete mirrors it with the same
     * app_user_id and id keys.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_bank_delete(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);

    /**
     * Mirror of shop_bank_delete for ali accounts, with the same two keys in the same order.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_ali_delete(@Url String url, @Field("app_user_id") String app_user_id, @Field("id") String id);

    /**
     * Requests a withdrawal of money to the account given by id and type, with the user's
     * pay_password sent as a form field. person_get_withdrawal_data sends exactly the same five
     * keys in a different parameter order.
     */
    @FormUrlEncoded
    @POST
    Observable<String> shop_withdrawal_action(@Url String url, @Field("id") String id, @Field("type") String type, @Field("app_user_id") String app_user_id, @Field("money") String money, @Field("pay_password") String pay_password);
    //-------------------------shop请求区-----------------------

    //-------------------------person请求区-----------------------
    @FormUrlEncoded
    @POST
    Observable<String> person_bonus_data(@Url String url, @Field("app_user_id") String app_user_id);

    /**
     * Pages through bonus records for the user. person_bonus_data posts app_user_id alone, without
     * page_no.
     */
    @FormUrlEncoded
    @POST
    Observable<String> person_get_bonus_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("page_no") String page_no);

    /**
     * Sends the same id, type, money, app_user_id and pay_password keys as shop_withdrawal_action,
     * so callers must supply an amount and a password; only the URL and the parameter order
     * differ.
     */
    @FormUrlEncoded
    @POST
    Observable<String> person_get_withdrawal_data(@Url String url, @Field("id") String id, @Field("type") String type, @Field("money") String money, @Field("app_user_id") String app_user_id, @Field("pay_password") String pay_password);

    /**
     * Lists results between start_time and end_time for a type, paged. The times are Strings, so
     * their format is whatever the caller builds, and a null bound drops that key from the form.
     */
    @FormUrlEncoded
    @POST
    Observable<String> person_get_results_list(@Url String url, @Field("start_time") String start_time, @Field("end_time") String end_time, @Field("type") String type, @Field("app_user_id") String app_user_id, @Field("page_no") String page_no);

    /**
     * Pages through the user's withdrawal records, using the same two keys as
     * shop_get_commission_withdrawal.
     */
    @FormUrlEncoded
    @POST
    Observable<String> person_withdrawal_list(@Url String url, @Field("app_user_id") String app_user_id, @Field("page_no") String page_no);
    //-------------------------person请求区-----------------------

}
