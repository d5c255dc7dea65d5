/*
 * Relays four server requests to the attached view mView: an activity list, a picture save, an
 * activity's goods list and forwarding images. Three go through SelectSpecialForwardingModel;
 * activity_forwarding goes through HotFragmentModel instead. Each method passes
 * mView.bindLifecycle() to the model, then decodes the string response in an
 * ObserverResponseListener. Code "0" leads to a Gson parse and a view callback, and any other code
 * leads to getError(2). In onError, a JsonSyntaxException also gives 2 and any other throwable
 * gives 1. No toasts are shown.
 */
package com.zenrivan.shop.main.tab1.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.SelectSpecialForwardActivityEntity;
import com.zenrivan.shop.entitys.SelectSpecialForwardSaveEntity;
import com.zenrivan.shop.main.tab1.contract.SelectSpecialForwardingContract;
import com.zenrivan.shop.main.tab1.model.HotFragmentModel;
import com.zenrivan.shop.main.tab1.model.SelectSpecialForwardingModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectSpecialForwardingPresenter extends SelectSpecialForwardingContract.Presenter {
    /**
     * Serves activity_list, save_picture and get_activity_goods_list.
     */
    private SelectSpecialForwardingModel model = new SelectSpecialForwardingModel();
    /**
     * Used only for activity_forwarding, the same endpoint SearchResultPresenter calls.
     */
    private HotFragmentModel modelHot = new HotFragmentModel();
    private Context context;

    public SelectSpecialForwardingPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void activity_list(String timestamp) {
        // mView is dereferenced before any check, so a view must be attached when this is called.
        // The callbacks check mView again since they run once the response arrives.
        model.activity_list(context, timestamp, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onNext(String s) {
                if (mView != null) {
                    if (mView != null && getCode(s).equals("0")) {
                        // The full response, not just its data part, is parsed as a BaseListEntity
                        // of SelectSpecialForwardActivityEntity.
                        BaseListEntity entity = (BaseListEntity) getObject(s, new TypeToken<BaseListEntity<SelectSpecialForwardActivityEntity>>() {
                        }.getType());
                        mView.activity_list(entity);
                    } else {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A JSON parse failure is reported as 2, like a non-"0" code. Any other
                    // throwable is reported as 1.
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
    public void save_picture(String timestamp, String goodsId, String userid, String activityId, String type) {
        model.save_picture(context, timestamp, goodsId, userid, activityId, type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    // Elements are SelectSpecialForwardSaveEntity. With no view attached, nothing
                    // happens whatever the code.
                    BaseListEntity entity = (BaseListEntity) getObject(s, new TypeToken<BaseListEntity<SelectSpecialForwardSaveEntity>>() {
                    }.getType());
                    mView.save_picture(entity);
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
    public void get_activity_goods_list(String timestamp, String id) {
        model.activity_get_activity_goods_list(context, timestamp, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    // Elements are the SelectSpecialForwardGoodsEntity type nested in
                    // SelectSpecialForwardActivityEntity, parsed from the whole response.
                    BaseListEntity entity = (BaseListEntity) getObject(s, new TypeToken<BaseListEntity<SelectSpecialForwardActivityEntity.SelectSpecialForwardGoodsEntity>>() {
                    }.getType());
                    mView.get_activity_goods_list(entity);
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
    public void activity_forwarding(String timestamp, String goodsid, String activityid, String url) {
        modelHot.activity_forwarding(context, timestamp, goodsid, activityid, url, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Returns early with no view, and with getError(2) on a non-"0" code. Only then is
                // the data part read.
                if (mView == null) {
                    return;
                }
                if (!getCode(s).equals("0")) {
                    mView.getError(2);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(getData(s));
                    // datalist is read as a raw string and decoded into String[] by getObject. If
                    // it is missing or the data part is not an object, the catch prints the stack
                    // trace and the view gets nothing.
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
