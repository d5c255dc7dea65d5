/*
 * The presenter's user_taking_goods_list takes page, page size and month. The view method of the
 * same name takes the list data, a total, an unProfitTotal and a list of MonthEntity.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.MonthEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface TakingGoodsListContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void user_taking_goods_list(BaseListEntity data, String total, String unProfitTotal, List<MonthEntity> months);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void user_taking_goods_list(String page, String pageSize,String month);
    }

}
