/*
 * Loads activity goods and handles cart, collect, share and picture-save actions for one screen.
 * Each public method passes its arguments to HotFragmentModel or FragmentMainModel, adding the
 * context and the view's lifecycle binding. It then decodes the JSON reply in an
 * ObserverResponseListener and pushes the result to mView. A getCode of "0" means success, and the
 * payload is decoded with getObject and a Gson TypeToken. Other codes either report an error
 * number to the view or show the server message as a toast. In all but cart_get_cart_num, a
 * JsonSyntaxException maps to getError(2) and any other throwable to getError(1).
 */
package com.zenrivan.shop.main.tab1.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.ActivityDataListEntity;
import com.zenrivan.shop.entitys.ActivityGoodsEntity;
import com.zenrivan.shop.entitys.GoodsEntity;
import com.zenrivan.shop.entitys.SelectSpecialForwardSaveEntity;
import com.zenrivan.shop.entitys.ShareEntity;
import com.zenrivan.shop.main.tab1.contract.HotFragmentContract;
import com.zenrivan.shop.main.tab1.model.FragmentMainModel;
import com.zenrivan.shop.main.tab1.model.HotFragmentModel;
import com.zenrivan.shop.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HotFragmentPresenter extends HotFragmentContract.Presenter {

    /**
     * Serves every request here except activity_forward_activity, which goes through mainModel.
     */
    private HotFragmentModel model;
    private Context context;
    private FragmentMainModel mainModel;

    /**
     * Both models are built once and kept for the presenter's lifetime, and the context given here
     * is passed to every model call.
     */
    public HotFragmentPresenter(Context context) {
        model = new HotFragmentModel();
        mainModel = new FragmentMainModel();
        this.context = context;
    }

    @Override
    public void activity_get_data(String activity_id, String pageid, String pagesize, String sort, String keyword) {
        // mView is dereferenced at once to bind the request to the view's lifecycle, so the view
        // must be attached before this is called. The null checks inside the callbacks only cover
        // a view that detaches while the request is in flight.
        model.get_activity_data(context, activity_id, pageid, pagesize, sort, keyword, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (mView != null) {
                    if (mView != null) {
                        // Code "0" yields a page of goods plus the activity header. Code "1"
                        // toasts the server's message and reports error 3. Any other code reports
                        // error 2.
                        if (getCode(json).equals("0")) {
                            // The whole response string is parsed as a BaseListEntity, so the
                            // goods list is read from the top level of the reply, beside the code.
                            BaseListEntity<ActivityGoodsEntity> entity = getObject(json, new TypeToken<BaseListEntity<ActivityGoodsEntity>>() {
                            }.getType());
                            // The activity header is a separate sub-object pulled out by the key
                            // "activity_info" and parsed on its own.
                            ActivityDataListEntity activity = (ActivityDataListEntity) getObject(getJson(json, "activity_info"), new TypeToken<ActivityDataListEntity>() {
                            }.getType());
                            mView.activity_get_data(entity, activity);
                        } else if (getCode(json).equals("1")) {
                            ToastUtil.showShortToast(getMessage(json));
                            mView.getError(3);
                        } else {
                            mView.getError(2);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Gson syntax failures report the same number as a bad response code (2);
                    // every other throwable reports 1.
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
    public void goods_get_data(Integer goods_id, String activity_id) {
        model.get_goods_data(context, goods_id, activity_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (mView != null) {
                    if (mView != null) {
                        if (getCode(json).equals("0")) {
                            // Unlike the list calls, the goods detail is parsed from getData(json)
                            // rather than from the whole response.
                            GoodsEntity entity = getObject(getData(json), new TypeToken<GoodsEntity>() {
                            }.getType());
                            mView.goods_get_data(entity);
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
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void cart_add_cart(Integer goods_id, String properties, Integer quantity, Integer activity_id, String properties_name, Integer activity_time_id) {
        // Quantity, properties and both activity ids are forwarded unchanged to the model. On code
        // "0" the view is refreshed through updateUI with an empty string and a success toast is
        // shown.
        model.add_cart(context, goods_id, properties, quantity, activity_id, properties_name, activity_time_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (mView != null && getCode(json).equals("0")) {
                    mView.updateUI("");
                    ToastUtil.showShortToast("添加购物车成功！");
                } else {
                    // A non-zero code shows the server message as a long toast, while the other
                    // methods here use short toasts.
                    ToastUtil.showLongToast(getMessage(json));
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
    public void cart_buy_now(String properties, String quantity, String goods_id
            , String properties_name, String activity_log_id, String _activity_id) {
        // All arguments arrive as strings and go to the model in the order received. The reply's
        // data object is expected to carry the new order's "id".
        model.buy_now(context, properties, quantity, goods_id, properties_name, activity_log_id, _activity_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (mView != null && getCode(json).equals("0")) {
                    try {
                        // If the data payload is not a JSON object or lacks "id", the
                        // JSONException is only logged and buy_now is never called on the view.
                        JSONObject jsonObject = new JSONObject(getData(json));
                        mView.buy_now(jsonObject.getString("id"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showShortToast(getMessage(json));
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
    public void goods_collect(String goods_id, String activity_id) {
        model.goods_collect(context, goods_id, activity_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (mView != null && getCode(json).equals("0")) {
                    // The activity_id argument, captured from the enclosing method, is echoed to
                    // updateUI on success, whereas cart_add_cart passes an empty string.
                    mView.updateUI(activity_id);
                } else {
                    ToastUtil.showShortToast(getMessage(json));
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
    public void activity_forwarding(String activity_id, String member_id, String goods_ids, String select_type) {
        model.activity_forwarding(context, activity_id, member_id, goods_ids, select_type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                getCode(json);
                try {
                    // The data payload's "datalist" field is decoded by Gson into the images
                    // array, but "duplicate_str" is read from the full response rather than from
                    // data.
                    JSONObject dataObject = new JSONObject(getData(json));
                    String[] images = getObject(dataObject.getString("datalist"), new TypeToken<String[]>() {
                    }.getType());
                    // mView is checked for null only just before the view is called.
                    if (mView != null) {
                        mView.activity_forwarding(images, getJson(json, "duplicate_str"));
                    }
                } catch (JSONException e) {
                    // A missing data object or "datalist" key is only logged; the view then gets
                    // no activity_forwarding callback.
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

    @Override
    public void activity_forward_activity(String id, String uses, String mobile
            , String goos_id, String goods_img, String type) {
        // This is the one request routed through FragmentMainModel instead of HotFragmentModel.
        mainModel.activity_forward_activity(context, id, uses, mobile, goos_id, goods_img, type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    // getData is applied twice, so the ShareEntity is read from a data object
                    // nested inside the response's own data.
                    ShareEntity entity = getObject(getData(getData(s)), new TypeToken<ShareEntity>() {
                    }.getType());
                    mView.forward_activity(entity);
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
    public void save_picture(String group_id, String member_id, String mobile, String status, String goods_id) {
        model.save_picture(context, group_id, member_id, mobile, status, goods_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s1) {
                if (mView != null) {
                    if (getCode(s1).equals("0")) {
                        // The whole response is parsed as a list of
                        // SelectSpecialForwardSaveEntity. Any non-zero code reports error 2
                        // without a toast.
                        BaseListEntity<SelectSpecialForwardSaveEntity> entity = getObject(s1, new TypeToken<BaseListEntity<SelectSpecialForwardSaveEntity>>() {
                        }.getType());
                        mView.save_picture(entity);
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
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void cart_get_cart_num(String member_id) {
        model.cart_get_cart_num(context, member_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (mView != null && getCode(json).equals("0")) {
                    // The data payload is only logged; the count given to the view is read by the
                    // key "cart_num" from the full response.
                    Log.w("json=", getData(json));
                    mView.cart_get_cart_num(getJson(json, "cart_num"));
                } else {
                    ToastUtil.showShortToast(getMessage(json));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
