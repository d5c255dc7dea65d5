/*
 * Relays six server requests for goods to the attached view mView, through two model objects.
 * Every method passes mView.bindLifecycle() to its model call along with an
 * ObserverResponseListener that decodes the string response. A code of "0" is success: the body,
 * its data part or a field inside it is parsed with Gson type tokens and passed to the matching
 * view callback. A non-"0" code gives getError(2) for the detail, list and forwarding calls, but a
 * getMessage toast for the cart, buy-now and collect calls. In every onError, a
 * JsonSyntaxException gives getError(2) and any other throwable gives getError(1).
 */
package com.zenrivan.shop.main.tab1.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.ActivityGoodsEntity;
import com.zenrivan.shop.entitys.GoodsEntity;
import com.zenrivan.shop.main.tab1.contract.SearchResultContract;
import com.zenrivan.shop.main.tab1.model.Fragment1Model;
import com.zenrivan.shop.main.tab1.model.HotFragmentModel;
import com.zenrivan.shop.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultPresenter extends SearchResultContract.Presenter {
    /**
     * Only goods_get_list uses model; every other request goes through hotModel.
     */
    private Fragment1Model model = new Fragment1Model();
    private HotFragmentModel hotModel = new HotFragmentModel();
    /**
     * Handed unchanged to each model call and held for the presenter's lifetime.
     */
    private Context context;

    public SearchResultPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void goods_get_list(String keyword, String sortField, String sortOrder, String pageIndex, String pageSize) {
        // mView is dereferenced here without a null check, so this must be called while a view is
        // attached. The callbacks check mView again because they run later, when the response
        // arrives.
        model.goods_get_list(context, keyword, sortField, sortOrder, pageIndex, pageSize, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onNext(String s) {
                if (mView != null) {
                    // The whole response string, not only its data part, is parsed as a
                    // BaseListEntity of ActivityGoodsEntity.
                    if (mView != null && getCode(s).equals("0")) {
                        BaseListEntity entity = (BaseListEntity) getObject(s, new TypeToken<BaseListEntity<ActivityGoodsEntity>>() {
                        }.getType());
                        mView.goods_get_list(entity);
                    } else {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A body that failed JSON parsing is reported like a non-"0" code, as 2. Any
                    // other throwable is reported as 1.
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void goods_get_data(Integer id, String timestamp) {
        hotModel.get_goods_data(context, id, timestamp, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    // Unlike the list call, only the part returned by getData is parsed, directly
                    // into a single GoodsEntity.
                    GoodsEntity entity = (GoodsEntity) getObject(getData(s), new TypeToken<GoodsEntity>() {
                    }.getType());
                    mView.goods_get_data(entity);
                } else if (mView != null) {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void cart_add_cart(Integer goodsId, String quantity, Integer specId, Integer userId, String token, Integer shoppingCartId) {
        hotModel.add_cart(context, goodsId, quantity, specId, userId, token, shoppingCartId, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Success needs both an attached view and code "0". Anything else, including a
                // detached view with code "0", falls to the getMessage toast. A toast does not use
                // mView. On success the view gets no callback, only the fixed toast.
                if (mView != null && getCode(s).equals("0")) {
                    ToastUtil.showLongToast("添加购物车成功！");
                } else {
                    ToastUtil.showLongToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void cart_buy_now(String token, String quantity, String goodsId, String userId, String timestamp, String specId) {
        hotModel.buy_now(context, token, quantity, goodsId, userId, timestamp, specId, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    try {
                        // The data part is read as a JSON object and only its "id" string is
                        // passed on. If it is not an object or has no "id", the JSONException is
                        // printed and the view gets no callback.
                        JSONObject jsonObject = new JSONObject(getData(s));
                        mView.buy_now(jsonObject.getString("id"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void goods_collect(String timestamp, String id) {
        hotModel.goods_collect(context, timestamp, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    // The view is given the id this method was called with, not one read from the
                    // response.
                    mView.updateUI(id);
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void activity_forwarding(String timestamp, String goodsid, String activityid, String url) {
        hotModel.activity_forwarding(context, timestamp, goodsid, activityid, url, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // The payload is parsed only when the code is "0"; any other code reaches the view
                // as error 2.
                if (mView == null) {
                    return;
                }
                if (!getCode(s).equals("0")) {
                    mView.getError(2);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(getData(s));
                    // datalist is taken as a raw string and decoded by getObject into String[]. If
                    // the data part is not an object or lacks datalist, the catch below prints the
                    // stack trace and no view callback runs.
                    String[] imgList = (String[]) getObject(jsonObject.getString("datalist"), new TypeToken<String[]>() {
                    }.getType());
                    mView.activity_forwarding(imgList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }
}
