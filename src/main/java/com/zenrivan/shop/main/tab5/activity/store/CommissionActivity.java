/*
 * Shows a user's commission totals and links to the withdrawal screens. The presenter's
 * shop_my_commission request is sent from initData, from pull-to-refresh and on every restart. Its
 * result comes back through the view callback of the same name, which stops the refresh spinner,
 * splits each amount into whole and fractional text, and keeps the withdrawable amount. The
 * withdrawal row then passes that kept amount on to the next screen.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.main.WebViewActivity;

import io.reactivex.ObservableTransformer;

public class CommissionActivity extends BaseActivity<CommissionContract.View, CommissionContract.Presenter> implements CommissionContract.View, SwipeRefreshLayout.OnRefreshListener {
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
    @BindView(R.id.tvInteger)
    TextView tvInteger;
    @BindView(R.id.tvDecimal)
    TextView tvDecimal;
    @BindView(R.id.tvInteger2)
    TextView tvInteger2;
    @BindView(R.id.tvDecimal2)
    TextView tvDecimal2;
    @BindView(R.id.tvnosettlement)
    TextView tvnosettlement;
    @BindView(R.id.tvInteger3)
    TextView tvInteger3;
    @BindView(R.id.tvDecimal3)
    TextView tvDecimal3;
    @BindView(R.id.tvsettlement)
    TextView tvsettlement;
    @BindView(R.id.tvamount)
    TextView tvamount;
    @BindView(R.id.tvamount2)
    TextView tvamount2;
    @BindView(R.id.withdrawal)
    RelativeLayout withdrawal;
    @BindView(R.id.withdrawaldetail)
    RelativeLayout withdrawaldetail;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * Holds the last withdrawable amount received. It stays "" until the first successful load, so
     * a tap on the withdrawal row before then forwards an empty string.
     */
    private String mWithdrawPrice = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the click handler from the window's views through
        // CommissionActivity_ViewBinding, so those fields are null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public CommissionContract.Presenter createPresenter() {
        return new CommissionPresenter(mContext);
    }

    @Override
    public CommissionContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar gets status-bar padding and dark status icons; its back arrow only finishes
        // this activity.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("佣金");
        mTvConfirm.setText("佣金说明");
        // The toolbar's confirm text is reused as a link that opens the commission explanation
        // page in WebViewActivity, passed through the "url" extra.
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CommissionActivity.this, WebViewActivity.class);
                intent.putExtra("url", "http://www.shop.example/h5/index/commission_instruction.html");
                startActivity(intent);
            }
        });
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public void initViews() {
        // Pull-to-refresh calls onRefresh, which sends the same request as initData for the
        // current app user.
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
    }

    @Override
    public void onRefresh() {
        mPresenter.shop_my_commission(getAppUserId());
    }

    @Override
    public void initData() {
        mPresenter.shop_my_commission(getAppUserId());
    }

    @OnClick({R.id.withdrawal, R.id.withdrawaldetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdrawal:
                Intent intent = new Intent(this, WithdrawalActivity2.class);
                // The receiving screen reads the amount under the key "withdraw_price" as the
                // unparsed string from the server, not as a number.
                intent.putExtra("withdraw_price", mWithdrawPrice);
                startActivity(intent);
                break;
            case R.id.withdrawaldetail:
                // The detail screen is opened with no extras, through the base class's class-based
                // startActivity.
                startActivity(WithdrawalDetailActivity.class);

                break;
        }
    }

    @Override
    public void shop_my_commission(String total_commission, String wait_settlement, String settled_price, String withdraw_price) {
        // Clears the pull-to-refresh spinner once the amounts arrive, whether the load was started
        // by a pull or by initData.
        mSwipeRefresh.setRefreshing(false);
        // Each amount is split at the dot into whole and fractional parts shown in separate views,
        // e.g. "12.50" becomes "12" and ".50". A value with no dot shows an empty fractional
        // part, and a null value throws NullPointerException.
        tvInteger.setText(total_commission.split("\\.")[0]);
        tvDecimal.setText(decimalPart(total_commission));
        tvInteger2.setText(wait_settlement.split("\\.")[0]);
        tvDecimal2.setText(decimalPart(wait_settlement));
        tvInteger3.setText(settled_price.split("\\.")[0]);
        tvDecimal3.setText(decimalPart(settled_price));
        tvamount.setText(withdraw_price.split("\\.")[0]);
        tvamount2.setText(decimalPart(withdraw_price));
        // The value is stored only after all views are filled, so the withdrawal row forwards the
        // same amount that is shown on screen.
        mWithdrawPrice = withdraw_price;
    }

    /**
     * Returns a dot plus the text between the first and second dots. "12.50" gives ".50", "3" and
     * "12." give "" (split drops trailing empty parts), and "1.2.3" gives ".2".
     */
    private static String decimalPart(String value) {
        String[] parts = value.split("\\.");
        return parts.length > 1 ? "." + parts[1] : "";
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the base class's bindToLifecycle transformer to the presenter, which passes it
        // with the request so the request is tied to this activity's lifecycle.
        return bindToLifecycle();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the amounts whenever the activity comes back to the front, for example after one
        // of the withdrawal screens started from onViewClicked is closed.
        onRefresh();
    }
}
