/*
 * Lets a user type an invite code and bind it to their account. On confirm, the code length is
 * checked and the code is passed, with the stored app user id, to the presenter built from
 * mContext. When invite_code_bind is called back, the activity shows a toast, sets result -1
 * (Activity.RESULT_OK) and finishes. The help text opens a page in WebViewActivity. bindLifecycle
 * hands out this activity's lifecycle transformer for request streams.
 */
package com.zenrivan.shop.main.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

public class InviteActivity extends BaseActivity<InviteContract.View, InviteContract.Presenter> implements InviteContract.View {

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
    @BindView(R.id.edit_invite)
    EditText editInvite;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.help)
    TextView mTVHelp;

    private String mCode;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar for the status bar and asks for dark status-bar text.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        // The back arrow closes the screen without setting a result.
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("输入邀请码");
    }

    @Override
    public InviteContract.Presenter createPresenter() {
        return new InvitePresenter(mContext);
    }

    @Override
    public void initData() {

    }

    @Override
    public InviteContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initViews() {
        // OR-ing in the underline flag keeps the existing paint flags while making the help text
        // look like a link.
        mTVHelp.setPaintFlags(mTVHelp.getPaintFlags() |
                Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void getError(int errcode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated fields and the @OnClick handler are filled only by this call, after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.confirm_btn, R.id.help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // Codes shorter than 8 characters get a prompt and are not sent; there is no other
                // check. For example, "ABC1234" (7 characters) is rejected, while "ABC12345" is
                // sent.
                String code = editInvite.getText().toString();
                if (code.length() < 8) {
                    ToastUtil.showShortToast("请输入邀请码");
                    return;
                }
                // The app user id is read from PreferencesManager at click time, not cached.
                mPresenter.invite_code_bind(code, PreferencesManager.getInstance().getAppUserId());
                break;
            case R.id.help:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://www.shop.example/h5/index/about.html?id=4");
                startActivity(intent);
                break;
        }
    }

    /**
     * setResult(-1) is Activity.RESULT_OK, so the launching screen learns the bind completed
     * before this one closes.
     */
    @Override
    public void invite_code_bind() {
        ToastUtil.showShortToast("绑定成功");
        setResult(-1);
        finish();
    }

    /**
     * Returns bindToLifecycle() so a caller can bind its stream to this activity's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
