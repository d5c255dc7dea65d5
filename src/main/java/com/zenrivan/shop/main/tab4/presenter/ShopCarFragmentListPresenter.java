/*
 * Presenter for the shopping cart screen: each public method sends one cart request through
 * ShopCartFragmentModel, passing the view's lifecycle transformer, and maps the server's string
 * reply to view callbacks. cart_get_list turns the grouped cart reply into one flat row list, with
 * a header row for each activity group followed by its goods rows, and hands it to the view with
 * the page info and a message array. The other actions share one pattern: when the code read from
 * the reply is "0" the view gets the server message (or the deleted id), otherwise a toast shows
 * that message. Reply parsing uses getCode, getMessage, getData and getObject inherited from the
 * contract's presenter base, and mView is the view attached there.
 */
package com.zenrivan.shop.main.tab4.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.CartDataEntity;
import com.zenrivan.shop.entitys.CartGoodsEntity;
import com.zenrivan.shop.entitys.ShoppingCartEntity;
import com.zenrivan.shop.main.tab4.contract.ShopCarFragmentListContract;
import com.zenrivan.shop.main.tab4.model.ShopCartFragmentModel;
import com.zenrivan.shop.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表逻辑处理类
 * =========================
 */
public class ShopCarFragmentListPresenter extends ShopCarFragmentListContract.Presenter {
    /**
     * Does the network calls; one instance per presenter, made in the constructor.
     */
    private ShopCartFragmentModel model;
    /**
     * Passed to every model call.
     */
    private Context context;

    public ShopCarFragmentListPresenter(Context context) {
        model = new ShopCartFragmentModel();
        this.context = context;
    }

    @Override
    public void cart_get_list(String userId, String page) {
        // The view's transformer goes with the request, so the view must already be attached when
        // any public method here is called.
        model.get_list(context, userId, page, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        if (mView != null) {
                            // "0" is the success code; any other code is reported as getError(2),
                            // the same code used for a JSON parse failure.
                            if (mView != null && getCode(s).equals("0")) {
                                // Parses the whole reply as a BaseListEntity of CartDataEntity;
                                // the raw type is why the data list is cast below.
                                BaseListEntity mListEntity = getObject(s, new TypeToken<BaseListEntity<CartDataEntity>>() {
                                }.getType());
                                List<ShoppingCartEntity> list = new ArrayList<>();
                                for (CartDataEntity item : (List<CartDataEntity>) mListEntity.getData().getDatalist()) {
                                    ShoppingCartEntity shoppingCartEntity = new ShoppingCartEntity();
                                    // One header copy per group carries the activity fields and
                                    // goods list; the header row and every goods row of that group
                                    // share this same object through setHeard.
                                    CartDataEntity heardItem = new CartDataEntity();
                                    heardItem.setActivity_id(item.getActivity_id());
                                    heardItem.setActivity_name(item.getActivity_name());
                                    heardItem.setIs_end(item.getIs_end());
                                    heardItem.setGoods_list(item.getGoods_list());
                                    heardItem.setIs_can_selected(item.getIs_can_selected());
                                    heardItem.setSelected(item.getSelected());
                                    shoppingCartEntity.setHeard(heardItem);
                                    // In this list 1 marks a group header row and 2 a goods row;
                                    // for two groups with 2 and 1 goods the result is header,
                                    // goods, goods, header, goods, five rows.
                                    shoppingCartEntity.setItemType(1);
                                    list.add(shoppingCartEntity);

                                    for (CartGoodsEntity goodsItem : item.getGoods_list()) {
                                        ShoppingCartEntity goodsshoppingCartEntity = new ShoppingCartEntity();
                                        goodsshoppingCartEntity.setHeard(heardItem);
                                        goodsshoppingCartEntity.setId(goodsItem.getId());
                                        goodsshoppingCartEntity.setUser_id(goodsItem.getUser_id());
                                        goodsshoppingCartEntity.setGoods_list(goodsItem.getGoods_list());
                                        // The activity id comes from the enclosing group, not from
                                        // the goods item.
                                        goodsshoppingCartEntity.setActivity_id(item.getActivity_id());
                                        goodsshoppingCartEntity.setGoods_id(goodsItem.getGoods_id());
                                        goodsshoppingCartEntity.setNum(goodsItem.getNum());
                                        goodsshoppingCartEntity.setAttributes(goodsItem.getAttributes());
                                        goodsshoppingCartEntity.setAttributes_value(goodsItem.getAttributes_value());
                                        goodsshoppingCartEntity.setPrice(goodsItem.getPrice());
                                        goodsshoppingCartEntity.setRemark(goodsItem.getRemark());
                                        goodsshoppingCartEntity.setSelected(goodsItem.getSelected());
                                        goodsshoppingCartEntity.setUpdate_time(goodsItem.getUpdate_time());
                                        goodsshoppingCartEntity.setCreate_time(goodsItem.getCreate_time());
                                        goodsshoppingCartEntity.setGoods_name(goodsItem.getGoods_name());
                                        goodsshoppingCartEntity.setModel_number(goodsItem.getModel_number());
                                        goodsshoppingCartEntity.setOriginal_img(goodsItem.getOriginal_img());
                                        goodsshoppingCartEntity.setIs_timeout(goodsItem.getIs_timeout());
                                        goodsshoppingCartEntity.setColor(goodsItem.getColor());
                                        goodsshoppingCartEntity.setItemType(2);
                                        list.add(goodsshoppingCartEntity);
                                    }
                                }
                                // message_list sits inside the data object, so it is read in two
                                // steps and then converted to a String array.
                                String jsonData = getData(s);
                                String jsonArray = getData(jsonData,"message_list");
                                String message[] = getObject(jsonArray,new TypeToken<String[]>() {
                                }.getType());
                                // Page info from the parsed entity goes to the view with the rows,
                                // so the view can page.
                                mView.get_list(list, mListEntity.getData().getPage(),message);
                            } else {
                                mView.getError(2);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // A Gson JsonSyntaxException reports 2, the same as a non-zero code;
                            // any other failure, such as a network error, reports 1.
                            if (e instanceof JsonSyntaxException) {
                                mView.getError(2);
                            } else {
                                mView.getError(1);
                            }
                        }
                    }
                });
    }

    /**
     * 删除购物车商品
     * @param userId
     * @param id
     */
    @Override
    public void cart_cart_delete(String userId, String id) {
        // Deletes one cart entry by id.
        model.cart_delete(context, userId,id,mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        if (mView != null && getCode(s).equals("0")) {
                            // The view gets back the id that was sent, not one read from the
                            // reply.
                            mView.deleteAfter(id);
                        }else{
                            // A non-zero code shows the server message as a toast.
                            ToastUtil.showShortToast(getMessage(s));
                        }
                    }

                    // Transport failures give no view callback and no toast, here and in every
                    // action below.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 重新加入购物车
     * @param userId
     * @param id
     */
    @Override
    public void cart_readd(String userId, String id) {
        // Puts an entry back into the cart by id; success hands the server message to updateUI.
        model.readd(context,userId,id,mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        if (mView != null && getCode(s).equals("0")) {
                            mView.updateUI(getMessage(s));
                        }else{
                            ToastUtil.showShortToast(getMessage(s));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 提交备注
     * @param userId
     * @param id
     * @param remark
     */
    @Override
    public void cart_add_remark(String userId, String id, String remark) {
        // Sends the remark text for one entry; reply handling matches the other actions.
        model.add_remark(context,userId,id,remark,mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        if (mView != null && getCode(s).equals("0")) {
                            mView.updateUI(getMessage(s));
                        }else{
                            ToastUtil.showShortToast(getMessage(s));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 全选
     * @param userId
     */
    @Override
    public void cart_select_all(String userId) {
        // Selects every cart entry for the user; no id is sent.
        model.select_all(context,userId,mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        if (mView != null && getCode(s).equals("0")) {
                            mView.updateUI(getMessage(s));
                        }else{
                            ToastUtil.showShortToast(getMessage(s));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 取消全选
     * @param userId
     */
    @Override
    public void cart_cancel_select_all(String userId) {
        // Clears the selection of every cart entry for the user.
        model.cancel_select_all(context,userId,mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        if (mView != null && getCode(s).equals("0")) {
                            mView.updateUI(getMessage(s));
                        }else{
                            ToastUtil.showShortToast(getMessage(s));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void cart_select_activity_all(String userId, String id) {
        // Selects all entries of one activity group; id names the group.
        model.select_activity_all(context,userId,id,mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        if (mView != null && getCode(s).equals("0")) {
                            mView.updateUI(getMessage(s));
                        }else{
                            ToastUtil.showShortToast(getMessage(s));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void cart_cancel_activity_all(String userId, String id) {
        // Clears the selection of one activity group given by id.
        model.cancel_activity_all(context, userId, id,mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        if (mView != null && getCode(s).equals("0")) {
                            mView.updateUI(getMessage(s));
                        }else{
                            ToastUtil.showShortToast(getMessage(s));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void cart_check_status(String userId, String id) {
        // Sends one entry id to the check_status call; success and failure are handled like the
        // other actions.
        model.check_status(context, userId, id,mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        if (mView != null && getCode(s).equals("0")) {
                            mView.updateUI(getMessage(s));
                        }else{
                            ToastUtil.showShortToast(getMessage(s));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
