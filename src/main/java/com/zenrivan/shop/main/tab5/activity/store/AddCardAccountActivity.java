/*
 * Screen for entering or editing a bank card account: name, card number, bank and phone. When the
 * bundle holds a non-empty "id", initData asks the presenter for the stored account, and
 * shop_get_bank_account_data fills the form and keeps the entity. Submitting checks the four
 * fields in order, then sends them with the kept entity's id, or with an empty id if none was
 * loaded. A successful save shows a toast and closes the screen.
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

public class AddCardAccountActivity extends BaseActivity<AddCardAccountContract.View, AddCardAccountContract.Presenter> implements AddCardAccountContract.View {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.etBank)
    EditText etBank;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Account loaded from the server; it stays null when the screen opens without an id, and the
     * submit then sends an empty id.
     */
    private WithdrawalAccountEntity mEntity;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mIvShare)
    ImageButton mIvShare;
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the immersion bar settings to the toolbar, with dark status-bar text.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The toolbar title reads "Add bank card account".
        mTvTitle.setText("添加银行卡账户");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addcardaccount;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public AddCardAccountContract.Presenter createPresenter() {
        return new AddCardAccountPresenter(mContext);
    }

    @Override
    public AddCardAccountContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        // Existing data is loaded only for a non-empty id; with an empty id the form starts blank.
        if (!getBundleValue("id").equals("")) {
            mPresenter.shop_get_bank_account_data(getAppUserId(),getBundleValue("id")
            );
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the submit click after the base class has run its setup.
        ButterKnife.bind(this);
    }

    /**
     * Fields are checked in the order name, number, bank, phone, and the first empty one shows its
     * prompt and stops the submit. For example, with the name filled and the number empty, only
     * the card-number prompt appears and nothing is sent.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        String name = etName.getText().toString();
        String numer = etNumber.getText().toString();
        String bank = etBank.getText().toString();
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showLongToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(numer)) {
            ToastUtil.showLongToast("请输入卡号");
            return;
        }
        if (TextUtils.isEmpty(bank)) {
            ToastUtil.showLongToast("请输入开户行");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showLongToast("请输入联系方式");
            return;
        }
        // Arguments are matched by position: the number is sent as bank_card and the bank text as
        // bank_name.
        mPresenter.shop_bank_action(getAppUserId(),name,numer,bank,phone,mEntity == null ? "" : mEntity.getId());


    }

    @Override
    public void shop_get_bank_account_data(WithdrawalAccountEntity mEntity) {
        // Kept so that a later submit carries this account's id.
        this.mEntity = mEntity;
        etName.setText(mEntity.getName());
        etBank.setText(mEntity.getBank_name());
        etNumber.setText(mEntity.getBank_card());
        etPhone.setText(mEntity.getPhone());
    }

    @Override
    public void updateUI() {
        // Shows "Saved successfully" and closes the screen.
        ToastUtil.showLongToast("保存成功");
        finish();
    }

    @Override
    public void getError(int type) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Passes the base activity's lifecycle transformer to the presenter, which hands it on to
        // the model's subscribe call.
        return bindToLifecycle();
    }
}
