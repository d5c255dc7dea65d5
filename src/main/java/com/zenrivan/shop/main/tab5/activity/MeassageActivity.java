/*
 * Shows a message overview with three categories (system, order and activity), each with a count,
 * a latest title and a time, and opens the matching list when a row is tapped. Each time the
 * screen resumes, it asks MessagePresenter for fresh data using the current user id. The presenter
 * answers through get_message_data, which fills the three rows. Tapping a row starts
 * MessageListActivity with an int "type" extra of 1, 2 or 3.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.main.tab5.contract.MessageContract;
import com.zenrivan.shop.main.tab5.presenter.MessagePresenter;

import io.reactivex.ObservableTransformer;

public class MeassageActivity extends BaseActivity<MessageContract.View, MessageContract.Presenter> implements MessageContract.View {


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
    @BindView(R.id.tvSystemCount)
    TextView tvSystemCount;
    @BindView(R.id.tvSystemTime)
    TextView tvSystemTime;
    @BindView(R.id.systemContent)
    TextView tvSystemContent;
    @BindView(R.id.systemBg)
    LinearLayout systemBg;
    @BindView(R.id.tvOrderCount)
    TextView tvOrderCount;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.OrderContent)
    TextView tvOrderContent;
    @BindView(R.id.orderBg)
    LinearLayout orderBg;
    @BindView(R.id.tvActivityCount)
    TextView tvActivityCount;
    @BindView(R.id.tvcActivityTime)
    TextView tvcActivityTime;
    @BindView(R.id.activityContent)
    TextView tvActivityContent;
    @BindView(R.id.activityBg)
    LinearLayout activityBg;


    @Override
    public MessageContract.Presenter createPresenter() {
        return new MessagePresenter(this.mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays the toolbar out under the status bar and asks for dark status-bar text, then gives
        // the toolbar a back icon that closes this screen.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
//设置点击事件
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("消息");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume, not only on create, refreshes the counts after the user comes
        // back from a message list.
        initData();
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }


    @Override
    public void initData() {
        // The result does not come back here; the presenter delivers it by calling
        // get_message_data on this view.
        mPresenter.get_message_data(getAppUserId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife searches the window's decor view, so binding after super.onCreate relies on
        // the layout from getLayoutId already being in place.
        ButterKnife.bind(this);
    }

    @Override
    public MessageContract.View createView() {
        return this;
    }

    @OnClick({R.id.systemBg, R.id.orderBg, R.id.activityBg})
    public void onViewClicked(View view) {
        // Maps each row to the type code that MessageListActivity reads back: system 1, order 2,
        // activity 3. For example, tapping orderBg starts the list with type 2. A click on any
        // other view id does nothing.
        switch (view.getId()) {
            case R.id.systemBg:

                Intent intent = new Intent(this, MessageListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.orderBg:
                intent = new Intent(this, MessageListActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.activityBg:
                intent = new Intent(this, MessageListActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
        }
    }

    /**
     * Receives the name, count and time of each category as strings. A count of exactly "0" hides
     * that badge, while any other text, such as "00" or "3", shows it; the count is written to the
     * text view either way. Each name gets ">>>" appended, so "Order shipped" shows as "Order
     * shipped>>>".
     */
    @Override
    public void get_message_data(String sName, String sCount, String sTime, String oName, String oCount, String oTime, String acName, String acCount, String acTime) {
        if (sCount.equals("0")) {
            tvSystemCount.setVisibility(View.GONE);
        } else {
            tvSystemCount.setVisibility(View.VISIBLE);
        }
        if (oCount.equals("0")) {
            tvOrderCount.setVisibility(View.GONE);
        } else {
            tvOrderCount.setVisibility(View.VISIBLE);
        }
        if (acCount.equals("0")) {
            tvActivityCount.setVisibility(View.GONE);
        } else {
            tvActivityCount.setVisibility(View.VISIBLE);
        }
        tvSystemCount.setText(sCount);
        tvSystemContent.setText(sName+">>>");
        tvSystemTime.setText(sTime);
        tvOrderCount.setText(oCount);
        tvOrderContent.setText(oName+">>>");
        tvOrderTime.setText(oTime);
        tvActivityCount.setText(acCount);
        tvcActivityTime.setText(acTime);
        tvActivityContent.setText(acName+">>>");
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter the transformer from the base class's bindToLifecycle, which ties
        // its observables to this activity.
        return bindToLifecycle();
    }

    @Override
    public void getError(int errorCode) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meassage;
    }
}
