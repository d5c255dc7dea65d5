/*
 * Shows a paged, refreshable list that the presenter's user_my_team_list call returns for the
 * current app user id. Each reply also carries an invitation code, a user count and two URLs that
 * are loaded into web views. Refresh resets pageno to 1 and load-more advances it; both send that
 * page to the presenter, which answers through user_my_team_list or getError. Whether a reply
 * replaces or extends the list depends on whether the swipe spinner is showing, so each refresh
 * path shows the spinner before requesting. Views are bound in onCreateView and released in
 * onDestroyView.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.main.adapter.InvitationAdpter;
import com.zenrivan.shop.main.tab5.contract.InvitationListContract;
import com.zenrivan.shop.main.tab5.presenter.InvitationListPresenter;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class InvitationListFragment extends BaseFragment<InvitationListContract.View, InvitationListContract.Presenter> implements InvitationListContract.View ,SwipeRefreshLayout.OnRefreshListener,
BaseQuickAdapter.RequestLoadMoreListener{
@BindView(R.id.mRecyclerView)
RecyclerView mRecyclerView;
@BindView(R.id.mSwipeRefresh)
SwipeRefreshLayout mSwipeRefresh;
@BindView(R.id.wvTeam)
WebView wvTeam;
@BindView(R.id.wvAgent)
WebView wvAgent;
@BindView(R.id.tvInvitationCode)
TextView tvInvitationCode;
@BindView(R.id.tvInvitationCopy)
TextView tvInvitationCopy;
@BindView(R.id.tvUserCount)
TextView tvUserCount;
@BindView(R.id.layTop)
RelativeLayout layTop;
@BindView(R.id.layInvit)
RelativeLayout layInvit;
@BindView(R.id.layBottom)
LinearLayout layBottom;

/**
 * pageno is the 1-based page last requested, and pageTotal is the page count from the latest
 * non-empty reply.
 */
private InvitationAdpter mAdapter;
private int pageno = 1;
private int pageTotal = 1;
        Unbinder unbinder;

/**
 * These start empty and are overwritten by every reply, including replies that have no list rows.
 */
private String mTeamUrl="", mAgentUrl="", mInvitationCode="";
@Override
public InvitationListContract.Presenter createPresenter(){
        return new InvitationListPresenter(mContext);
        }

@Override
public InvitationListContract.View createView(){
        return this;
        }

@Override
public int getLayoutId(){
        return R.layout.fragment_my_invitation;
        }

@Override
public void initViews(){
        // The adapter starts without data; rows arrive only through setNewData or addData.
        mAdapter = new InvitationAdpter(null);
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter,View view,int position){
            }
        });

        //初始化列表
        initData();
        }

@Override
public void initListeners(){
        // Retrying from a placeholder shows the spinner first, so the reply replaces the list
        // instead of being appended.
        View.OnClickListener clickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v){
                //重新获取
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
                }
        };
        mErrorView.setOnClickListener(clickListener);
        mNoDataView.setOnClickListener(clickListener);

        }

public void initData(){
        mSwipeRefresh.setRefreshing(true);
        onRefresh();

        }
        /**
         * Copies the code from the latest reply to the clipboard and confirms with a short toast.
         */
        @OnClick({R.id.tvInvitationCopy})
        public void onViewClicked(View v){
            switch (v.getId()){
                case R.id.tvInvitationCopy:
                    StringUtils.CopyToClip(getActivity(),mInvitationCode);
                    ToastUtil.showShortToast("已复制");
                    break;
            }
        }

@Override
public void onRefresh(){
        pageno = 1;
        initList();
        }

@Override
public void onLoadMoreRequested(){
        //禁止下拉
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3, requests at pageno 1 and 2 fetch pages 2 and 3; at pageno 3
        // the adapter is told no more data exists. Swipe is re-enabled right after the request is
        // sent, not when the reply arrives.
        if(pageno >= pageTotal){
        //数据全部加载完毕
        mAdapter.loadMoreEnd();
        }else{
        pageno++;
        initList();
        }
        //激活下拉刷新
        mSwipeRefresh.setEnabled(true);
        }

/**
 * The page number is sent as a decimal string, for example "2".
 */
private void initList(){
        //获取列表
        mPresenter.user_my_team_list(getAppUserId(),"" + pageno);
        }

        @Override
    public void user_my_team_list(BaseListEntity entity, String invitationCode, String userCount, String teamUrl, String agentUrl) {
        // pageTotal changes only on a non-empty reply. An empty reply clears the list and shows
        // the no-data view, whatever page was asked for.
        List datalist = entity.getData().getDatalist();
        if (datalist != null && datalist.size() > 0) {
            pageTotal = entity.getData().getPage().getTp();
            // A showing spinner marks a first page: the rows replace the list and load-more is
            // re-armed. Otherwise the rows are appended and the pending load-more is closed.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(datalist);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datalist);
                mAdapter.loadMoreComplete();
            }
        } else {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }

        // Header values are applied on every reply. For example, userCount "12" is shown as "12人",
        // and both web views reload on each page fetched.
        tvInvitationCode.setText(invitationCode);
        mTeamUrl = teamUrl;
        mAgentUrl = agentUrl;
        mInvitationCode=invitationCode;
        tvUserCount.setText(userCount + "人");
        wvTeam.loadUrl(mTeamUrl);
        wvAgent.loadUrl(mAgentUrl);
    }

@Override
public <T> ObservableTransformer<T, T> bindLifecycle(){
        return this.bindToLifecycle();
        }



/**
 * errorType 1 shows the error view and any other value the no-data view. The list is emptied
 * either way, and pageno keeps its value.
 */
@Override
public void getError(int errorType){
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if(errorType == 1){
        mAdapter.setEmptyView(mErrorView);
        }else{
        mAdapter.setEmptyView(mNoDataView);
        }
        }

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the views; the bound fields are usable
        // only between these two calls.
        unbinder = ButterKnife.bind(this, view);
        return view;
}

@Override
public void onDestroyView() {
    super.onDestroyView();
        unbinder.unbind();
}
}
