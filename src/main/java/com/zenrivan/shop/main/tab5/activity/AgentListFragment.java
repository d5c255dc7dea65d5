/*
 * Fragment showing a paged list of agents for one month together with a bonus total, with
 * pull-to-refresh and load-more. onRefresh resets the page to 1 and initList asks the presenter
 * for the user id, month and page; the presenter answers through user_agent_list or getError.
 * user_agent_list replaces the list when the swipe spinner is showing and appends otherwise, so
 * every full reload turns the spinner on first. Each reply also sets the shown month, bonus and
 * month list, and tapping the date opens a picker over that list that reloads for the chosen
 * month.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.MonthEntity;
import com.zenrivan.shop.main.adapter.AgentAdpter;
import com.zenrivan.shop.main.tab5.contract.AgentListContract;
import com.zenrivan.shop.main.tab5.presenter.AgentListPresenter;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * 代理商
 */
public class AgentListFragment extends BaseFragment<AgentListContract.View, AgentListContract.Presenter>
        implements AgentListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.wvTeam)
    WebView wvTeam;
    @BindView(R.id.wvAgent)
    WebView wvAgent;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.layTop)
    LinearLayout layTop;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tvBonus)
    TextView tvBonus;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.layInvit)
    RelativeLayout layInvit;
    Unbinder unbinder;
    //适配器
    private AgentAdpter mAdapter;

    /**
     * Page last requested; reset to 1 on every refresh.
     */
    private int pageno = 1;
    /**
     * Set from the reply's tp; load-more stops once pageno reaches it.
     */
    private int pageTotal = 1;//总页数

    /**
     * Empty for the first request, then the month from the last reply or from the picker; sent
     * with every request.
     */
    private String mDate="";
    /**
     * Picker source, replaced on each reply; while null a date tap does nothing.
     */
    private List<MonthEntity> mMonthDate;

    @Override
    public AgentListContract.View createView() {
        return this;
    }

    @Override
    public AgentListContract.Presenter createPresenter() {
        return new AgentListPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_agent;
    }

    @Override
    public void initViews() {

        //rv适配器
        mAdapter = new AgentAdpter(null);
        // The adapter gets the context through its setter after construction.
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        //加载更多
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Row clicks have no action.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Starts the first load as soon as the views are set up.
        initData();
    }

    @Override
    public void initListeners() {
        // Taps on the error or empty view retry a full load; the spinner is turned on first so the
        // reply replaces the list instead of appending.
        View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(mListener);
        mNoDataView.setOnClickListener(mListener);
    }

    public void initData() {
        // Spinner first for the same reason: user_agent_list reads isRefreshing to choose replace
        // over append.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);
        // With pageno 3 and pageTotal 3 the adapter is told the list has ended; with pageno 2 it
        // requests page 3.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        mPresenter.user_agent_list(getAppUserId(), mDate, pageno+"");
    }

    @Override
    public void user_agent_list(BaseListEntity entity,String bonus,String date ,List<MonthEntity> monthDate) {

        // Raw list from the reply; null or empty means no rows.
        List mList = entity.getData().getDatalist();
        //如果数据不为空
        if (mList != null && mList.size() > 0) {
            pageTotal = entity.getData().getPage().getTp();
            // Spinner on means a refresh: the first page replaces the rows and load-more is
            // enabled again; otherwise the page is appended.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(mList);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mList);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty reply clears the rows and shows the no-data view; pageTotal keeps its old
            // value.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
        // The month from the reply replaces mDate, so later pages and refreshes use the server's
        // month.
        tvDate.setText(date+"月");
        mDate=date;
        tvBonus.setText("￥"+bonus);
        mMonthDate=monthDate;


    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    /**
     * 加载失败时
     *
     * @param kwy 1==系统异常
     */
    @Override
    public void getError(int code) {
        // Code 1 shows the error view, any other code the no-data view; both clear the rows and
        // stop the spinner.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (code == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view built by the base class; the unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tvDate)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDate:
                onDate();
                break;
        }
    }


    /**
     * Finds the index of mDate in the month list to preselect it; for months a, b, c and mDate b
     * the index is 1, and with no match it ends equal to the list size.
     */
    private void onDate() {
        if (mMonthDate == null) {
            return;
        }
        int mPosition=0;
        for (MonthEntity date:mMonthDate){
            if(date.getMonth().equals(mDate)){
                break;
            }else {
                mPosition++;
            }
        };

        //时间选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(),
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The chosen month is read with getPickerViewText, while the lookup above
                        // matches with getMonth.
                        mDate = mMonthDate.get(options1).getPickerViewText();
                        mSwipeRefresh.setRefreshing(true);
                        onRefresh();
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                //可能需要实时刷新的选项改变监听类。
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择日期")//标题
                .setSelectOptions(mPosition)
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setBgColor(0xFFffffff)//选择器背景色
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideCancelable(false)//点击外部隐藏
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // Months are given to the picker after build, then it is shown.
        pvOptions.setPicker(mMonthDate);//添加数据源
        pvOptions.show();

    }
}
