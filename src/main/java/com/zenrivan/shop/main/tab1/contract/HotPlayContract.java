/*
 * Declares material requests: listing, acting on and deleting materials, plus uploading a file by
 * path. The View receives the material list, a file path string and a generic update string, and
 * bindLifecycle supplies an RxJava transformer.
 */
package com.zenrivan.shop.main.tab1.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface HotPlayContract {
    interface View extends BaseView {
        void updateUI(String str);
        void material_list(BaseListEntity mRecommendEntity);
        void imageUpload(String filePath);
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<HotPlayContract.View> {
        public abstract void material_list(String activityId,String filePath);
        public abstract void activity_material_action(String materialId,String materialName,String Remark);
        public abstract void activity_material_delete(String userPhotoId,String appUserId);
        public abstract void files_upload(String filePath);
    }
}
