/*
 * Loads one message list for a user, filtered by type_id and from, and hands it to the view.
 * message_message_list forwards to MessageModel.get_message_list with the view's lifecycle
 * transformer. On code "0", the whole reply is parsed as a BaseListEntity of MessageEntity. A
 * non-zero code or a JsonSyntaxException reports error 2, and any other failure reports 1.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.MessageEntity;
import com.zenrivan.shop.main.tab5.contract.MessageListContract;
import com.zenrivan.shop.main.tab5.model.MessageModel;

public class MessageListPresenter extends MessageListContract.Presenter{

    private MessageModel model = new MessageModel();
    private Context context;

    public MessageListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void message_message_list(String app_user_id, String type_id, String from) {
        // The contract's message_message_list calls the model's get_message_list; type_id and from
        // pass through unchanged as strings.
        model.get_message_list(context, app_user_id, type_id, from, mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                if (mView!=null){
                    if (mView!=null){
                        if (getCode(value).equals("0")){
                            // The TypeToken keeps the MessageEntity element type so getObject can
                            // build the generic list entity.
                            BaseListEntity<MessageEntity> listEntity = getObject(value, new TypeToken<BaseListEntity<MessageEntity>>() {}.getType());
                            mView.message_list(listEntity);
                        }else {
                            mView.getError(2);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    if (e instanceof JsonSyntaxException){
                        mView.getError(2);
                    }else {
                        mView.getError(1);
                    }
                }
            }
        });
    }
}
