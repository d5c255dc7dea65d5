/*
 * Form for entering an Alipay name and account number. When opened with a non-empty "id" extra,
 * initData asks the presenter for that record, and the reply fills both fields and stores the
 * record in mEntity. On submit, the two fields are checked in order and then sent through
 * shop_ali_action with the stored record's id, or an empty id if no record was loaded. A
 * successful save shows a toast and closes the screen, and the list screen reloads when it
 * restarts.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.entitys.WithdrawalAccountEntity;
import com.zenrivan.shop.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

public class AddAliayAccountActivity extends BaseActivity<AddAliayAccountContract.View, AddAliayAccountContract.Presenter> implements AddAliayAccountContract.View {

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvShare)
    ImageButton mIvShare;
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etAccount)
    EditText etAccount;

    /**
     * Null until an existing record is loaded. Whether it is set decides which id submit sends.
     */
    private WithdrawalAccountEntity mEntity;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is set here the same way for adding and for editing.
        mTvTitle.setText("添加支付宝账户");

    }

    @Override
    public AddAliayAccountContract.Presenter createPresenter() {
        return new AddAliayAccountPresenter(mContext);
    }

    @Override
    public AddAliayAccountContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addaliayccount;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // The request is skipped when the "id" extra equals the empty string, so the form stays
        // blank for a new account.
        if(!getBundleValue("id").equals("")) {
            mPresenter.shop_get_ali_account_data(getAppUserId(), getBundleValue("id"));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        String name=etName.getText().toString();
        String account=etAccount.getText().toString();
        // The name is checked before the account, so only the first empty field is reported.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showLongToast("请输入姓名");
        } else if (TextUtils.isEmpty(account)) {
            ToastUtil.showLongToast("请输入支付宝账户");
        } else {
            // Example: when the screen was opened from the add button, mEntity is still null and
            // the id sent is "". When it was opened from edit, the loaded record's id is sent.
            mPresenter.shop_ali_action(mEntity==null? "" :mEntity.getId(),getAppUserId(),name,account);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void shop_get_ali_account_data(WithdrawalAccountEntity bankAccountEntity) {
        // The record is kept so a later submit sends its id along with the edited fields.
        mEntity=bankAccountEntity;
        etName.setText(bankAccountEntity.getName());
        etAccount.setText(bankAccountEntity.getAccount());
    }

    @Override
    public void updateUI() {
        // Finishing here takes the user back to the list screen, whose onRestart reloads the
        // accounts.
        ToastUtil.showLongToast("保存成功");
        finish();
    }

    @Override
    public void getError(int code) {

    }

}
