/*
 * Builds request paths for a shop backend and hands out one shared Retrofit service for calling
 * it. Each WsMethod constant stands for one remote action, and getUrl turns a constant plus its
 * parameter list into a relative path of the form controller/action.html?sign=... by calling the
 * three-argument getUrl. The signature is the MD5 string of StringUtils.getSing over the
 * parameters, followed by "&token=" and the Token constant. getApiService lazily builds the
 * Retrofit service against HOST under double-checked locking and caches it in a volatile static
 * field for all callers.
 */
package com.zenrivan.shop.api;

import com.zenrivan.shop.base.BaseApi;
import com.zenrivan.shop.utils.StringUtils;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Api接口管理类
 */
public class Api {

    /**
     * Read only when the shared service is first built in the constructor, so changing it after
     * the first getApiService call leaves the cached service on the old host. The getUrl methods
     * never read it; their paths are relative.
     */
    public static String HOST = "http://api.store.example/xcx/";

    public static boolean RefhureshTemp=false;


    /**
     * Only mixed into the signature input after the parameter string; it never appears in the
     * query string that getUrl returns.
     */
    public static final String Token = "YOUR_API_TOKEN";

    /**
     * Each constant is turned into a controller and action pair by the switch in the two-argument
     * getUrl. A new constant needs a matching case there, or getUrl returns the empty string it
     * starts with.
     */
    public enum WsMethod {
        getAndroid,                      //android版本版本
        count_get_list,                  //首页统计数据
        user_get_data,
        user_login,                      //登入界面
        send_sms,                        //验证码
        invite_code_bind,
        bind_phone,                      //修改手机号
        activity_brand_count,            //会场品牌统计
        activity_brand_list,             //品牌列表
        order_get_list,                  //订单列表
        order_get_data,                  //订单详情
        user_get_address_list,           //收货地址列表
        bnnner_get_list,                 //banner图
        activity_get_list,               //卖场列表
        activity_get_data,               //卖场详情
        goods_get_data,                  //商品详情
        cart_add_cart,                   //加入购物车
        activity_category_list,          //卖场商品分类列表
        user_address_action,             //创建地址
        user_address_info,               //获取地址信息
        cart_buy_now,                    //立即购买
        cart_confirm_order,              //确认订单
        cart_create_order,               //创建订单
        order_delete_order,              //删除订单
        order_take_order,                //订单‘确认收货’操作
        order_cancel_order,              //取消订单
        order_sorting_goods,             //落单
        order_pay_order,                 //支付订单
        cart_get_list,                   //购物车商品列表缓存更新
        cart_cart_delete,                //删除购物车
        cart_readd,                      //再次购买
        cart_add_remark,                 //加入备注
        cart_select_all,                 //勾选品牌商品
        cart_cancel_select_all,          //取消勾选品牌商品
        cart_select_activity_all,        //勾选会场
        cart_cancel_activity_all,        //取消会场
        cart_check_status,               //检查购物车状态
        order_address_action,            //修改地址
        cart_collect_list,               //收藏列表
        goods_goods_collect,             //收藏商品
        activity_appointment,            //关注会场
        found_get_type,                  //发现分类列表
        found_get_list,                  //发现产品
        activity_get_material_list,      //会场可用活动素材列表
        found_get_activity_list,         //会场列表
        found_article_action,            //新建文章/编辑文章
        goods_hot_search,                //热门搜索
        goods_get_list,                  //商品搜索
        order_order_goods_action,        //订单商品规格变更
        order_create_comment,            //创建评论
        files_upload,                    //上传图片
        user_get_money_log,              //余额明细
        user_get_coins_log,              //积分明细
        user_get_my_article,             //我的发布
        user_delete_article,             //删除文章
        user_recharge_list,              //充值金额列表
        activity_material_list,          //可用素材列表
        user_recharge,                   //余额充值
        activity_activity_list,          //生成海报
        activity_save_picture,           //保存海报
        activity_forward_activity,       //分享会场
        activity_forwarding,             //根据会场id/商品id进行转发
        person_get_results_list,         //个人业绩列表
        user_get_statements,
        user_download_statements,        //报表下载
        person_get_bonus_list,           //个人付款流水
        person_get_withdrawal_data,      //付款信息
        person_withdrawal_list,          //付款流水列表
        message_get_message_data,        //消息中心
        message_message_list,            //系统消息
        order_pick_list,                 //自提记录
        after_get_list,                  //获取售后列表
        user_address_delete,             //收货地址删除
        activity_goods_list,             //获取商品列表
        activity_batch_forward,          //批量转发
        activity_delete_forward,         //删除转发
        activity_screen_list,            //获取筛选分类列表
        user_user_action,                //店员申请
        found_article_list,              //我的文章
        user_clear_forward,              //清空转发次数
        help_service_data,               //帮助中心
        found_get_data,                  //主播详情
        goods_screen_goods,              //商品筛选
        user_get_address_info,           //地址对应的支持服务
        activity_get_activity_goods_list, //会场商品列表
        activity_material_action,        //添加素材
        activity_material_delete,        //删除素材
        user_get_user_by_openid,         //授权登陆第一步
        user_my_team_list,               //我的团队列表
        cart_get_cart_num,               //购物车数量
        activity_goods_forward_log,       //会场转发日志信息
        user_is_set_pay_password,     //是否设置支付密码
        user_set_pay_password,        //设置支付密码
        user_taking_goods_list,        //提货券列表
        user_agent_list,               //送礼记录
        shop_my_shop,                    //我的店铺
        shop_my_commission,
        shop_share_shop,                 //推荐商家
        shop_shop_action,                //创建我的店铺
        shop_get_data,                   //我的店铺信息
        shop_withdrawal_data,            //提现首页数据
        shop_ali_action,                 //添加/修改支付宝账号
        shop_ali_delete,                 //删除支付宝账号
        shop_bank_action,                //添加/修改银行卡
        shop_order_list,                 //订单列表
        shop_after_list,                 //售后订单列表
        shop_ali_account_list,           //支付宝账户
        shop_get_ali_account_data,       //支付宝账号信息
        shop_bank_account_list,          //银行卡列表
        shop_get_bank_account_data,      //银行卡信息
        shop_bank_delete,                //删除银行卡
        shop_withdrawal_action,          //提现
        shop_get_commission_withdrawal,  //提现详情
        person_bonus_data,               //我的返利页面
    }

    /**
     * Volatile so that a thread taking the unlocked fast path in getApiService sees the service
     * reference only after it has been fully assigned, which double-checked locking depends on.
     */
    private static volatile ApiService apiService;

    /**
     * The first check skips the lock once the service exists. The second check inside the lock
     * stops two threads that both saw null from building the service twice. Every later call
     * returns the same cached instance.
     */
    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (Api.class) {
                if (apiService == null) {
                    // The Api instance is thrown away; it is built only because its constructor
                    // stores the service into the static field as a side effect.
                    new Api();
                }
            }
        }
        return apiService;
    }

    /**
     * Private, so the only path that creates the service is getApiService while it holds the class
     * lock. It asks BaseApi for a Retrofit instance bound to HOST and creates the ApiService proxy
     * from it.
     */
    private Api() {
        apiService = new BaseApi().getRetrofit(HOST).create(ApiService.class);
    }

    /**
     * baseUrl is used as the first path segment, exactly as given, and actionMethod as the second,
     * with ".html" added. The parameter values are not put into the returned string; they reach it
     * only through the sign. For example, baseUrl "count", actionMethod "get_list" and a parameter
     * list whose getSing string is S give "count/get_list.html?sign=" followed by the MD5 string
     * of S + "&token=" + Token.
     */
    public static String getUrl(String baseUrl, String actionMethod, List<NameValuePair> params) {
        String str = String.format("%s/%s.html?sign=%s",
                baseUrl, actionMethod, StringUtils.getMD5Str(
                        StringUtils.getSing(params) + "&token=" + Token));//获取到签名
        return str;
    }

    /**
     * Chooses the controller and action for each constant, then delegates signing and formatting
     * to the three-argument overload. A null action makes the enum switch throw
     * NullPointerException before any case runs. A constant with no case leaves str as the empty
     * string.
     */
    public static String getUrl(WsMethod action, List<NameValuePair> params) {
        String str = "";
        switch (action) {
            // Unlike the other cases, the controller segment here is capitalised, so the path
            // becomes "Version/getAndroid.html?sign=...".
            case getAndroid:
                str = getUrl("Version", "getAndroid", params);
                break;
            // Worked case: count_get_list splits into controller "count" and action "get_list",
            // giving "count/get_list.html?sign=...".
            case count_get_list:
                str = getUrl("count", "get_list", params);
                break;
            case user_get_data:
                str = getUrl("user", "get_data", params);
                break;
            case user_login:
                str = getUrl("user", "login", params);
                break;
            case send_sms:
                str = getUrl("sms", "send_sms", params);
                break;
            case invite_code_bind:
                str = getUrl("user", "invite_code_bind", params);
                break;
            case bind_phone:
                str = getUrl("user", "bind_phone", params);
                break;
            case activity_brand_count:
                str = getUrl("activity", "brand_count", params);
                break;
            case activity_brand_list:
                str = getUrl("activity", "brand_list", params);
                break;
            // Several controllers share the action "get_list" (count, order, banner, activity,
            // cart, found, goods, after). The controller segment alone tells these requests apart.
            case order_get_list:
                str = getUrl("order", "get_list", params);
                break;
            case order_get_data:
                str = getUrl("order", "get_data", params);
                break;
            case user_get_address_list:
                str = getUrl("user", "get_address_list", params);
                break;
            // The constant is spelled bnnner, but the path segment sent is "banner". Renaming the
            // constant does not change the request.
            case bnnner_get_list:
                str = getUrl("banner", "get_list", params);
                break;
            case activity_get_list:
                str = getUrl("activity", "get_list", params);
                break;
            case activity_get_data:
                str = getUrl("activity", "get_data", params);
                break;
            case goods_get_data:
                str = getUrl("goods", "get_data", params);
                break;
            case cart_add_cart:
                str = getUrl("cart", "add_cart", params);
                break;
            case activity_category_list:
                str = getUrl("activity", "category_list", params);
                break;
            case user_address_action:
                str = getUrl("user", "address_action", params);
                break;
            case user_address_info:
                str = getUrl("user", "address_info", params);
                break;
            case cart_buy_now:
                str = getUrl("cart", "buy_now", params);
                break;
            case cart_confirm_order:
                str = getUrl("cart", "confirm_order", params);
                break;
            case cart_create_order:
                str = getUrl("cart", "create_order", params);
                break;
            case order_delete_order:
                str = getUrl("order", "delete_order", params);
                break;
            case order_take_order:
                str = getUrl("order", "take_order", params);
                break;
            case order_cancel_order:
                str = getUrl("order", "cancel_order", params);
                break;
            case order_sorting_goods:
                str = getUrl("order", "sorting_goods", params);
                break;
            case order_pay_order:
                str = getUrl("order", "pay_order", params);
                break;
            case cart_get_list:
                str = getUrl("cart", "get_list", params);
                break;
            // The leading "cart_" names the controller, and the action keeps its own "cart_"
            // prefix, giving "cart/cart_delete.html". goods_goods_collect,
            // order_order_goods_action, user_user_action and shop_shop_action follow the same
            // pattern.
            case cart_cart_delete:
                str = getUrl("cart", "cart_delete", params);
                break;
            case cart_readd:
                str = getUrl("cart", "readd", params);
                break;
            case cart_add_remark:
                str = getUrl("cart", "add_remark", params);
                break;
            case cart_select_all:
                str = getUrl("cart", "select_all", params);
                break;
            case cart_cancel_select_all:
                str = getUrl("cart", "cancel_select_all", params);
                break;
            case cart_select_activity_all:
                str = getUrl("cart", "select_activity_all", params);
                break;
            case cart_cancel_activity_all:
                str = getUrl("cart", "cancel_activity_all", params);
                break;
            case cart_check_status:
                str = getUrl("cart", "check_status", params);
                break;
            case order_address_action:
                str = getUrl("order", "address_action", params);
                break;
            case cart_collect_list:
                str = getUrl("cart", "collect_list", params);
                break;
            case goods_goods_collect:
                str = getUrl("goods", "goods_collect", params);
                break;
            // Here the action keeps the controller word as well, so the path is
            // "activity/activity_appointment.html", not "activity/appointment.html".
            case activity_appointment:
                str = getUrl("activity", "activity_appointment", params);
                break;
            case found_get_type:
                str = getUrl("found", "get_type", params);
                break;
            case found_get_list:
                str = getUrl("found", "get_list", params);
                break;
            case activity_get_material_list:
                str = getUrl("activity", "get_material_list", params);
                break;
            case found_get_activity_list:
                str = getUrl("found", "get_activity_list", params);
                break;
            case found_article_action:
                str = getUrl("found", "article_action", params);
                break;
            case goods_hot_search:
                str = getUrl("goods", "hot_search", params);
                break;
            case goods_get_list:
                str = getUrl("goods", "get_list", params);
                break;
            case order_order_goods_action:
                str = getUrl("order", "order_goods_action", params);
                break;
            case order_create_comment:
                str = getUrl("order", "create_comment", params);
                break;
            // Uses the same signing as every other action. Only the parameter list goes into the
            // sign, and this method adds nothing for the uploaded file.
            case files_upload:
                str = getUrl("files", "upload", params);
                break;
            case user_get_money_log:
                str = getUrl("user", "get_money_log", params);
                break;
            case user_get_coins_log:
                str = getUrl("user", "get_coins_log", params);
                break;
            case user_get_my_article:
                str = getUrl("user", "get_my_article", params);
                break;
            case user_delete_article:
                str = getUrl("user", "delete_article", params);
                break;
            case user_recharge_list:
                str = getUrl("user", "recharge_list", params);
                break;
            case activity_material_list:
                str = getUrl("activity", "material_list", params);
                break;
            case user_recharge:
                str = getUrl("user", "recharge", params);
                break;
            // The action segment is "activity_list" under controller "activity", so a constant
            // name alone does not always tell where the controller part ends; each case spells out
            // both segments.
            case activity_activity_list:
                str = getUrl("activity", "activity_list", params);
                break;
            case activity_save_picture:
                str = getUrl("activity", "save_picture", params);
                break;
            case activity_forward_activity:
                str = getUrl("activity", "forward_activity", params);
                break;
            case activity_forwarding:
                str = getUrl("activity", "forwarding", params);
                break;
            case person_get_results_list:
                str = getUrl("person", "get_results_list", params);
                break;
            case user_get_statements:
                str = getUrl("user", "get_statements", params);
                break;
            case user_download_statements:
                str = getUrl("user", "download_statements", params);
                break;
            case person_get_bonus_list:
                str = getUrl("person", "get_bonus_list", params);
                break;
            case person_get_withdrawal_data:
                str = getUrl("person", "get_withdrawal_data", params);
                break;
            case person_withdrawal_list:
                str = getUrl("person", "withdrawal_list", params);
                break;
            case message_get_message_data:
                str = getUrl("message", "get_message_data", params);
                break;
            case message_message_list:
                str = getUrl("message", "message_list", params);
                break;
            case order_pick_list:
                str = getUrl("order", "pick_list", params);
                break;
            // The only action sent to the "after" controller. The shop-side after-sales list goes
            // to "shop/after_list" instead.
            case after_get_list:
                str = getUrl("after", "get_list", params);
                break;
            case user_address_delete:
                str = getUrl("user", "address_delete", params);
                break;
            case activity_goods_list:
                str = getUrl("activity", "goods_list", params);
                break;
            case activity_batch_forward:
                str = getUrl("activity", "batch_forward", params);
                break;
            case activity_delete_forward:
                str = getUrl("activity", "delete_forward", params);
                break;
            case activity_screen_list:
                str = getUrl("activity", "screen_list", params);
                break;
            case user_user_action:
                str = getUrl("user", "user_action", params);
                break;
            case found_article_list:
                str = getUrl("found", "article_list", params);
                break;
            case user_clear_forward:
                str = getUrl("user", "clear_forward", params);
                break;
            case help_service_data:
                str = getUrl("help", "service_data", params);
                break;
            case found_get_data:
                str = getUrl("found", "get_data", params);
                break;
            case goods_screen_goods:
                str = getUrl("goods", "screen_goods", params);
                break;

            // These cases stand after the plain list above, and their order in the switch has no
            // effect. Each constant matches exactly one case wherever it appears.
            case user_get_address_info: //地址对应的支持服务
                str = getUrl("user", "get_address_info", params);
                break;
            case activity_get_activity_goods_list: //会场商品列表
                str = getUrl("activity", "get_activity_goods_list", params);
                break;
            case activity_material_action: //添加素材库
                str = getUrl("activity", "material_action", params);
                break;
            case activity_material_delete: //删除素材库
                str = getUrl("activity", "material_delete", params);
                break;
            // Every shop_ constant from here on maps to controller "shop", and its action is the
            // rest of the constant name. For example, shop_get_commission_withdrawal becomes
            // "shop/get_commission_withdrawal.html?sign=...".
            case shop_my_shop:
                str = getUrl("shop", "my_shop", params);
                break;
            case shop_my_commission:
                str = getUrl("shop", "my_commission", params);
                break;
            case shop_share_shop:
                str = getUrl("shop", "share_shop", params);
                break;
            case shop_shop_action:
                str = getUrl("shop", "shop_action", params);
                break;

            case shop_get_data:
                str = getUrl("shop", "get_data", params);
                break;
            case shop_withdrawal_data:
                str = getUrl("shop", "withdrawal_data", params);
                break;
            case shop_ali_action:
                str = getUrl("shop", "ali_action", params);
                break;
            case shop_ali_delete:
                str = getUrl("shop", "ali_delete", params);
                break;

            case shop_bank_action:
                str = getUrl("shop", "bank_action", params);
                break;
            case shop_order_list:
                str = getUrl("shop", "order_list", params);
                break;
            case shop_after_list:
                str = getUrl("shop", "after_list", params);
                break;
            case shop_ali_account_list:
                str = getUrl("shop", "ali_account_list", params);
                break;
            case shop_get_ali_account_data:
                str = getUrl("shop", "get_ali_account_data", params);
                break;
            case shop_bank_account_list:
                str = getUrl("shop", "bank_account_list", params);
                break;
            case shop_get_bank_account_data:
                str = getUrl("shop", "get_bank_account_data", params);
                break;
            case shop_bank_delete:
                str = getUrl("shop", "bank_delete", params);
                break;
            case shop_withdrawal_action:
                str = getUrl("shop", "withdrawal_action", params);
                break;
            case shop_get_commission_withdrawal:
                str = getUrl("shop", "get_commission_withdrawal", params);
                break;
            // Goes to the "person" controller, like the other person_ constants, even though it is
            // placed among the shop cases.
            case person_bonus_data:
                str = getUrl("person", "bonus_data", params);
                break;

            // The action keeps the full "get_user_by_openid" name under "user", giving
            // "user/get_user_by_openid.html?sign=...".
            case user_get_user_by_openid://获取用户id
                str = getUrl("user", "get_user_by_openid", params);
                break;
            case user_my_team_list://我的团队列表
                str = getUrl("user", "my_team_list", params);
                break;
            // Builds "cart/get_cart_num.html?sign=..." from whatever parameter list the caller
            // passes; no parameters are added here.
            case cart_get_cart_num://购物车数量
                str = getUrl("cart", "get_cart_num", params);
                break;
            case activity_goods_forward_log://会场转发日志信息
                str = getUrl("activity", "goods_forward_log", params);
                break;
            // Separate from the set_pay_password action below. Both go to the "user" controller
            // and differ only in the action segment.
            case user_is_set_pay_password://是否设置支付密码
                str = getUrl("user", "is_set_pay_password", params);
                break;
            case user_set_pay_password://设置支付密码
                str = getUrl("user", "set_pay_password", params);
                break;
            case user_taking_goods_list: //提货券列表
                str = getUrl("user", "taking_goods_list", params);
                break;
            case user_agent_list: //送礼记录
                str = getUrl("user", "agent_list", params);
                break;
        }
        // Holds the signed relative path for any matched constant. The caller has to join it to a
        // host itself, because neither getUrl method puts HOST in front.
        return str;
    }
}
