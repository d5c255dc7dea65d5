/*
 * Drives the phone-and-SMS login screen. The send button checks the phone number, asks the
 * presenter to send a code and starts a one-minute countdown that locks the button. The login
 * button checks both fields and passes them to the presenter, together with any identity obtained
 * from a SHARE_MEDIA.WEIXIN authorization. That authorization fills three shared fields, which
 * every later phone login carries along. The presenter answers through user_login and wxlogin. A
 * successful login either opens MainActivity or first routes through InviteActivity, whose result
 * returns in onActivityResult.
 */
package com.zenrivan.shop.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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

import cn.jpush.android.api.JPushInterface;

import com.zenrivan.shop.App;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.entitys.UserEntity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.ObservableTransformer;

import java.util.Map;

public class LoginActivity extends BaseActivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {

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
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tvSms)
    TextView tvSms;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.login_bt)
    Button loginBt;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.qq)
    ImageView qq;
    @BindView(R.id.weibo)
    ImageView weibo;
    @BindView(R.id.proto)
    TextView proto;
    @BindView(R.id.proto2)
    TextView proto2;

    /**
     * 验证码倒计时
     **/
    private TimeCount mTime;
    /**
     * The three identity fields start empty, so a plain phone login sends empty strings.
     * authListener.onComplete overwrites them, and they are only read when the login button is
     * pressed.
     */
    private String mWxOpenID = "";//微信openid
    private String mWxNickName = "";//微信昵称
    private String mWxHeadPic = "";//微信头像

    /**
     * 初始化沉浸状态栏
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mTvTitle.setText("登录");
    }

    @Override
    public void initViews() {
        // 60000 ms in total with a 1000 ms tick, so the send button counts down in whole seconds
        // and unlocks after one minute.
        mTime = new TimeCount(60000, 1000);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }

    @Override
    public LoginContract.Presenter createPresenter() {
        // mContext comes from BaseActivity, and the presenter hands it to every model request.
        return new LoginPresenter(mContext);
    }

    @Override
    public void getError(int state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout; those fields
        // stay null until this runs.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tvSms, R.id.login_bt, R.id.weixin, R.id.qq, R.id.weibo, R.id.proto, R.id.proto2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSms:
                String phone1 = editPhone.getText().toString();
                // Accepts only an 11-character string beginning with 1. For example, 12345678901
                // passes, while 2345678901 fails both tests; no per-digit check is made.
                if (phone1.startsWith("1") && phone1.length() == 11) {
                    mPresenter.send_sms(phone1);
                    ToastUtil.showShortToast("验证码已发送，请注意查看手机短信");
                    // The countdown starts as soon as the request is issued, so the button stays
                    // locked for the minute whatever the server answers.
                    mTime.start();
                } else {
                    ToastUtil.showShortToast("请输入正确的手机号");
                }
                break;
            case R.id.login_bt:
                String codeEdit = editCode.getText().toString();
                String phone = editPhone.getText().toString();
                if (phone.startsWith("1") && phone.length() == 11) {
                    // Only the length is checked: any code of four or more characters is sent, and
                    // the server decides whether it matches.
                    if (codeEdit.length() < 4) {
                        ToastUtil.showShortToast("请输入验证码");
                        return;
                    }
                    // If an authorization completed earlier in this screen, this login also
                    // carries that openid, nickname and avatar URL; otherwise all three are empty
                    // strings.
                    mPresenter.user_login(codeEdit, phone, mWxOpenID, mWxNickName, mWxHeadPic);
                } else {
                    ToastUtil.showShortToast("请输入正确的手机号");
                }
                break;
            case R.id.qq:
                break;
            case R.id.weibo:
                break;
            case R.id.weixin:
                doOauth(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.proto:
                // Both agreement links open WebViewActivity and pass the page address in the "url"
                // extra.
                Intent i=new Intent(this, WebViewActivity.class);
                i.putExtra("url","http://www.shop-site.example/h5/index/about.html?id=1");
                startActivity(i);
                break;
            case R.id.proto2:
                Intent i2=new Intent(this, WebViewActivity.class);
                i2.putExtra("url","http://www.shop-site.example/h5/index/about?id=2");
                startActivity(i2);
                break;
        }
    }

    /**
     * 登录授权
     */
    private void doOauth(SHARE_MEDIA share_media) {
        // getPlatformInfo authorizes and fetches the profile in one call. The outcome arrives on
        // authListener, which relies on onActivityResult forwarding the SDK's result.
        UMShareAPI.get(this).getPlatformInfo(this, share_media, authListener);
    }

    /**
     * Receives the outcome of doOauth. On success it keeps the profile fields for a later phone
     * login and asks the presenter whether that openid already maps to an account.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Reads the keys openid, name and iconurl from the profile map the SDK returns.
            mWxOpenID = map.get("openid");
            mWxNickName = map.get("name");
            mWxHeadPic = map.get("iconurl");
            Log.w("openid", mWxOpenID);
            Log.w("nickname", mWxNickName);
            Log.w("headpic", mWxHeadPic);
            mPresenter.get_user_by_openid(mWxOpenID);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Every authorization error shows the same toast about the app not being installed.
            ToastUtil.showShortToast("您的手机没有安装该应用");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtil.showShortToast("您取消了登录");
        }
    };

    @Override
    public void user_login(String code, UserEntity userEntity) {
        // Only code "0" logs the user in. Code "1" shows a toast, and any other code is ignored.
        if (code.equals("0")) {
            App.saveAsPerson(userEntity);
            // Sets the user's id as the push alias so pushes can target this account; 0 is the
            // sequence number passed to the push SDK.
            JPushInterface.setAlias(this.getApplicationContext(),0,userEntity.getId());
            // A superior_user of "0" clears the register flag and opens InviteActivity with
            // request 1001. Only an OK result from that screen completes the login, in
            // onActivityResult.
            if (userEntity.getSuperior_user().equals("0")) {
                PreferencesManager.getInstance(this).setRegister(false);
                startActivityForResult(InviteActivity.class, 1001);
            } else {
                PreferencesManager.getInstance(this).setRegister(true);
                ToastUtil.showShortToast("登录成功");
                startActivity(MainActivity.class);
                finish();
            }
        } else if (code.equals("1")) {
            ToastUtil.showShortToast("您的帐号未绑定手机号，请先绑定");
        }
    }

    @Override
    public void wxlogin(String code) {
        // Reached when the openid lookup returned something other than "0". Only code "3" asks the
        // user to log in with phone and code, and that login then carries the saved identity
        // fields.
        if (code.equals("3")) {
            ToastUtil.showShortToast("请输入手机号码和验证码登录");
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // The presenter wraps each model request with this transformer, tying the request to this
        // activity through bindToLifecycle.
        return bindToLifecycle();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * 验证码计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button locked for the whole minute.
            tvSms.setEnabled(false);
            tvSms.setClickable(false);
            // Integer division drops the remainder, so 42500 ms left shows "42s".
            tvSms.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the label and clicking once the minute runs out.
            tvSms.setEnabled(true);
            tvSms.setClickable(true);
            tvSms.setText("发送验证码");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK first, which delivers the authorization outcome
        // to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. Only an OK return from InviteActivity marks the user
        // registered and opens MainActivity; any other result leaves the login screen open.
        if (requestCode == 1001 && resultCode == -1) {
            PreferencesManager.getInstance(this).setRegister(true);
            startActivity(MainActivity.class);
            finish();
        }
    }
}
