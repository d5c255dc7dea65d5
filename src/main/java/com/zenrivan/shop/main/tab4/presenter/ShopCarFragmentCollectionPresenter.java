/*
 * Presenter for the cart favorites screen. It uses ShopCartCollectionFragmentModel for the
 * favorites list and HotFragmentModel for goods details, add to cart, buy now, collecting,
 * forwarding and saving pictures. Each method passes mView.bindLifecycle() and a listener to a
 * model call. Most onNext handlers treat code "0" as success and give the parsed result to the
 * view; other codes become getError(2) or a toast. Every onError maps a JsonSyntaxException to
 * getError(2) and any other failure to getError(1). Each method dereferences mView when it is
 * called, and the listeners re-check it because the view may be gone by the time the reply
 * arrives.
 */
package com.zenrivan.shop.main.tab4.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.ActivityGoodsEntity;
import com.zenrivan.shop.entitys.GoodsEntity;
import com.zenrivan.shop.entitys.SelectSpecialForwardSaveEntity;
import com.zenrivan.shop.main.tab1.model.HotFragmentModel;
import com.zenrivan.shop.main.tab4.contract.ShopCarFragmentCollectionContract;
import com.zenrivan.shop.main.tab4.model.ShopCartCollectionFragmentModel;
import com.zenrivan.shop.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopCarFragmentCollectionPresenter extends ShopCarFragmentCollectionContract.Presenter {
    private ShopCartCollectionFragmentModel model;
    private HotFragmentModel hotModel;
    private Context context;

    /**
     * The given context is kept and passed to every model call this presenter makes.
     */
    public ShopCarFragmentCollectionPresenter(Context context) {
        this.model = new ShopCartCollectionFragmentModel();
        this.hotModel = new HotFragmentModel();
        this.context = context;
    }

    /**
     * 收藏夹列表
     *
     * @param userId
     */
    @Override
    public void collect_list(String userId, String page) {
        // bindLifecycle is called at request time, so a view must be attached here even though the
        // listener tolerates a null one.
        model.collect_list(context, userId, page, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        if (mView != null) {
                            if (mView != null) {
                                String code = getCode(response);
                                // A non-"0" code yields getError(2), the same value as a JSON
                                // parse failure, while other failures in onError yield 1.
                                if (code.equals("0")) {
                                    // The whole response is parsed as
                                    // BaseListEntity<ActivityGoodsEntity>, not only its data part.
                                    BaseListEntity entity = getObject(response, new TypeToken<BaseListEntity<ActivityGoodsEntity>>() {
                                    }.getType());
                                    mView.collect_list(entity);
                                } else {
                                    mView.getError(2);
                                }
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            if (e instanceof JsonSyntaxException) {
                                mView.getError(2);
                            } else
                                mView.getError(1);
                        }
                    }
                });
    }

    /**
     * 获取商品详情
     *
     * @param goods_id
     */
    @Override
    public void goods_get_data(Integer goods_id, String user_id) {
        // Goods details come from HotFragmentModel, not from the favorites model.
        hotModel.get_goods_data(context, goods_id, user_id, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        if (mView != null) {
                            String code = getCode(response);
                            if (code.equals("0")) {
                                // Only the data part of the response is parsed into GoodsEntity,
                                // unlike collect_list.
                                GoodsEntity goodsEntity = getObject(getData(response), new TypeToken<GoodsEntity>() {
                                }.getType());
                                mView.goods_get_data(goodsEntity);
                            } else {
                                mView.getError(2);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            if (e instanceof JsonSyntaxException) {
                                mView.getError(2);
                            } else
                                mView.getError(1);
                        }
                    }
                });

    }

    /**
     * 添加购物车
     *
     * @param goods_id
     * @param user_id
     * @param count
     * @param goods_spec_id
     */
    @Override
    public void cart_add_cart(Integer goods_id, String user_id, Integer count, Integer activity_id, String specs_name, Integer goods_spec_id) {
        // Outcomes other than success are shown as a long toast with the response message rather
        // than passed to getError.
        hotModel.add_cart(context, goods_id, user_id, count, activity_id, specs_name, goods_spec_id, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        if (mView != null && getCode(response).equals("0")) {
                            ToastUtil.showLongToast("添加购物车成功！");
                        } else {
                            ToastUtil.showLongToast(getMessage(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            if (e instanceof JsonSyntaxException) {
                                mView.getError(2);
                            } else
                                mView.getError(1);
                        }
                    }
                });
    }

    /**
     * 立即购买
     *
     * @param goods_id
     * @param user_id
     * @param count
     * @param activity_id
     * @param goods_spec_id
     */
    @Override
    public void cart_buy_now(String goods_id, String user_id, String count, String activity_id, String goods_spec_id, String specs_name) {
        // Every argument here is a String, unlike the Integers in cart_add_cart. specs_name is
        // passed to the model after goods_spec_id.
        hotModel.buy_now(context, goods_id, user_id, count, activity_id, goods_spec_id, specs_name, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        if (mView != null && getCode(response).equals("0")) {
                            try {
                                // The data part is read as a JSON object and its "id" string is
                                // handed to the view. If "id" is missing, the JSONException is
                                // only printed and the view gets nothing.
                                JSONObject dataObject = new JSONObject(getData(response));
                                mView.buy_now(dataObject.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Failure uses a short toast here, whereas cart_add_cart uses a long
                            // one.
                            ToastUtil.showShortToast(getMessage(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            if (e instanceof JsonSyntaxException) {
                                mView.getError(2);
                            } else
                                mView.getError(1);
                        }
                    }
                });
    }




    /**
     * 商品收藏
     *
     * @param user_id
     * @param goods_id
     */
    @Override
    public void goods_collect(String user_id, String goods_id) {
        hotModel.goods_collect(context, user_id, goods_id, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        if (mView != null && getCode(response).equals("0")) {
                            // The view is told which goods changed, using the goods_id from the
                            // request rather than anything in the response.
                            mView.updateUI(goods_id);
                        } else {
                            ToastUtil.showShortToast(getMessage(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            if (e instanceof JsonSyntaxException) {
                                mView.getError(2);
                            } else
                                mView.getError(1);
                        }
                    }
                });
    }

    @Override
    public void activity_forwarding(String user_id, String activity_id, String content, String type) {
        hotModel.activity_forwarding(context, user_id, activity_id, content, type, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        getCode(response);
                        try {
                            // The "datalist" field inside the data object is parsed into a String
                            // array. A JSONException is only printed, and the view is not called.
                            JSONObject jsonObject = new JSONObject(getData(response));
                            String[] dataEntity = getObject(jsonObject.getString("datalist"), new TypeToken<String[]>() {
                            }.getType());
                            // mView is checked only after parsing, so parsing runs even when the
                            // view is gone.
                            if (mView != null) {
                                mView.activity_forwarding(dataEntity);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView != null) {
                            if (e instanceof JsonSyntaxException) {
                                mView.getError(2);
                            } else
                                mView.getError(1);
                        }
                    }
                });
    }

    /**
     * 总动员保存本地图片
     *
     * @param activity_id
     */
    @Override
    public void save_picture(String activity_id, String user_id,String title,String description,String goods_id) {
        // Title, description and goods_id are passed to the model together with the activity and
        // user ids.
        hotModel.save_picture(context, activity_id, user_id,title,description,goods_id,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (mView != null) {
                    String code = getCode(response);
                    if (code.equals("0")) {
                        // Like collect_list, this parses the whole response, here as
                        // BaseListEntity<SelectSpecialForwardSaveEntity>.
                        BaseListEntity<SelectSpecialForwardSaveEntity> listEntity = getObject(response, new TypeToken<BaseListEntity<SelectSpecialForwardSaveEntity>>() {
                        }.getType());
                        mView.save_picture(listEntity);
                    } else {
                        mView.getError(2);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // Error mapping matches the other methods: parse failure gives 2, anything else
                // gives 1.
                if (mView != null) {
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else
                        mView.getError(1);
                }
            }
        });
    }

    }
