/*
 * Shows a list of attribute values the user picks one from, and hands the pick back to the screen
 * that started it. On start the presenter is asked for the list using the "id" extra; screen_list
 * fills the adapter and preselects the first item whose value matches the "value" extra. Tapping
 * an item moves the adapter's selection, reset clears it, and confirm finishes with RESULT_OK and
 * an "attributes_value" extra that is empty when nothing is selected. Errors empty the list and
 * show an error or no-data view instead.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.AttributesEntity;
import com.zenrivan.shop.main.adapter.GoodsChooseAdpter;
import com.zenrivan.shop.main.tab1.contract.GoodsChooseContract;
import com.zenrivan.shop.main.tab1.presenter.GoodsChoosePresenter;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class GoodsChooseActivity extends BaseActivity<GoodsChooseContract.View, GoodsChooseContract.Presenter> implements GoodsChooseContract.View {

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
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Holds the attribute rows and the current choice in its selectIndex, where -1 means nothing
     * selected; onViewClicked reads that index directly.
     */
    private GoodsChooseAdpter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_choose;
    }

    @Override
    public GoodsChooseContract.View createView() {
        return this;
    }

    @Override
    public GoodsChooseContract.Presenter createPresenter() {
        return new GoodsChoosePresenter(mContext);
    }

    @Override
    public void initViews() {
        // Flexbox lets items of differing widths sit side by side and wrap onto new rows, rather
        // than being forced into fixed grid columns.
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(this);
        //主轴 排列方式
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //流式布局的 换行方式 ，这里选择自动换行
        mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //主轴上的对齐方式
        mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // 设置 layoutManager
        mRecyclerView.setLayoutManager(mFlexboxLayoutManager);
        // Starts with no data; rows arrive later through screen_list.
        mAdapter = new GoodsChooseAdpter(null);
        mAdapter.setmContext(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the selection changes here; nothing is returned until tvSure is clicked.
                mAdapter.setSelectIndex(position);

            }
        });
    }

    private void setGridLayoutManagerW(GridLayoutManager gridLayoutManager) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    list.add("卓不凡卓不凡卓不凡卓不凡");
                }
                int index = list.get(position).length();

                if (3 < index && index < 6) {
                    return 2;
                } else if (5 < index && index < 9) {
                    return 3;
                } else if (8 < index && index < 12) {
                    return 4;
                } else if (12 < index) {
                    return 5;
                } else {
                    return 1;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the tvReset and tvSure clicks; every id is
        // required, so a layout missing one makes this throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here without setResult leaves the caller with RESULT_CANCELED and no
                // extras.
                finish();
            }
        });
        mTvTitle.setText("筛选");
    }

    @Override
    public void initData() {
        // Requests the list for the id passed in the launching intent; replies come back through
        // the View callbacks screen_list and getError.
        mPresenter.activity_screen_list(getBundleValue("id"), "1");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void screen_list(BaseListEntity responseData) {
        List<AttributesEntity> list;
        list = responseData.getData().getDatalist();

        // A null or empty list leaves the adapter unchanged.
        if (list != null && list.size() > 0) {
            mAdapter.addData(list);
        }
        // The loop index is used as an adapter position, which lines up only while these are the
        // adapter's first rows; for example, if the "value" extra equals item 2's value, row 2 is
        // selected and the search stops at that first match.
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getAttributes_value().equals(getBundleValue("value"))) {
                mAdapter.setSelectIndex(i);
                break;
            }
        }
    }

    @OnClick({R.id.tvReset, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvReset:
                // Setting -1 clears the selection, so a following confirm returns an empty string.
                mAdapter.setSelectIndex(-1);
                break;
            case R.id.tvSure:
                // Stays empty unless a row is selected; with selectIndex 3, the fourth row's
                // attributes_value is returned.
                String content = "";
                if (mAdapter.selectIndex != -1) {
                    content = mAdapter.getData().get(mAdapter.selectIndex).getAttributes_value();
                }
                Intent intent = new Intent();
                intent.putExtra("attributes_value", content);
                // The caller reads the choice from the "attributes_value" extra of this result.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter the lifecycle transformer from bindToLifecycle so its streams are
        // tied to this activity.
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
        // Clears the list before showing the empty view: code 1 shows the error view, any other
        // code the no-data view.
        mAdapter.setNewData(null);
        if (code == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }
}
