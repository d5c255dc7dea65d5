/*
 * Shows a sectioned list of brand activities grouped by day and lets a host react to taps and
 * narrow the list by text. After the views are bound, initViews builds an empty adapter and then
 * asks the presenter for brand data; the presenter answers through set_brand_list, which flattens
 * each day into a header row followed by its activity rows. Item clicks are forwarded to a
 * listener the host supplies, and filter passes text to the adapter's own filter. The presenter is
 * created with this fragment's context, and bindLifecycle ties its requests to the fragment's
 * lifecycle.
 */
package com.zenrivan.shop.main.tab1.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.ActivityBrandListEntity;
import com.zenrivan.shop.entitys.LeftMenuSectionEntity;
import com.zenrivan.shop.main.adapter.LeftMenuAdapter;
import com.zenrivan.shop.main.tab1.contract.LeftMenuNewContract;
import com.zenrivan.shop.main.tab1.presenter.LeftMenuNewPresenter;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuTrailerFragment extends BaseFragment<LeftMenuNewContract.View, LeftMenuNewContract.Presenter> implements LeftMenuNewContract.View {
    /**
     * Created in initViews; stays null until then, which is why filter checks it.
     */
    private LeftMenuAdapter mAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    /**
     * Host-supplied click handler, read at click time, so it may be set before or after initViews;
     * a null value makes taps do nothing.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.left_menu_fragment;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void initViews() {
        // The adapter starts with an empty list; real rows arrive later through set_brand_list.
        ArrayList<LeftMenuSectionEntity> data = new ArrayList<>();
        mAdapter = new LeftMenuAdapter(R.layout.item_left_menu, R.layout.left_menu_section, data, false);
        mAdapter.setmContext(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The RecyclerView's own size does not depend on its contents, so content changes need not
        // trigger a relayout of the parent.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The wrapper checks the current listener on each tap rather than capturing it
                // once, so a later setOnItemClickListener call still takes effect.
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });
        // The request is sent only after the adapter exists, because the response callback writes
        // straight into mAdapter.
        initData();
    }

    @Override
    public void initListeners() {
        // Clicks on the error and empty views are consumed without action
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };

        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }

    public void initData() {
        // If no presenter has been created yet, nothing is requested and the list stays empty.
        if (mPresenter == null)
            return;
        // Sends an empty activity name, status 2 and page 1, so only the first page is ever loaded
        // here.
        mPresenter.get_brand_list("", 2, 1);
    }

    @Override
    public LeftMenuNewContract.View createView() {
        return this;
    }

    @Override
    public LeftMenuNewContract.Presenter createPresenter() {
        return new LeftMenuNewPresenter(mContext);
    }

    @Override
    public void set_brand_list(BaseListEntity result) {
        // Builds a flat list in which a header entry (true, day) is followed by one entry per
        // activity. For example, days with 3 and 0 activities give 2 headers + 3 items = 5 rows.
        List<LeftMenuSectionEntity> data = new ArrayList<>();
        // The unchecked cast requires every element of the data list to be an
        // ActivityBrandListEntity, and the list itself must not be null.
        for (ActivityBrandListEntity entity : (List<ActivityBrandListEntity>) result.getData().getDatalist()) {
            String section = entity.getDay();
            // A day with no activities still adds its header, so such a response counts as
            // non-empty below.
            data.add(new LeftMenuSectionEntity(true, section));
            for (ActivityBrandListEntity.ActivityBrandList menu : entity.getActivity_list()) {
                data.add(new LeftMenuSectionEntity(menu));
            }
        }
        // The no-data view is shown only when the response held no days at all.
        if (data.size() > 0) {
            mAdapter.setNewData(data);
        } else {
            // The data is cleared before the empty view is attached, so stale rows from an earlier
            // response are not left showing.
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void getError(int type) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Delegates to the inherited bindToLifecycle so the presenter's observables stop with this
        // fragment.
        return bindToLifecycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view that the base class inflated; mRecyclerView is
        // null until this runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the view references after super has torn down the view.
        unbinder.unbind();
    }

    public void filter(String filterText) {
        // Before initViews has run, filtering is silently ignored.
        if (null != mAdapter) {
            mAdapter.getFilter().filter(filterText);
        }

    }
}
