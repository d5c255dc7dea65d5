/*
 * A page that lists brand activities grouped under day headers and opens HotAndBrandActivity for a
 * tapped entry. initViews sets an empty LeftMenuAdapter on the recycler view and asks the
 * presenter for the list. set_brand_list flattens the reply into header and entry rows and hands
 * them to the adapter. The parent menu calls filter with search keys, and it also calls initData.
 */
package com.zenrivan.shop.main.tab1.fragment;

import android.content.Intent;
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
import com.zenrivan.shop.main.tab1.activity.HotAndBrandActivity;
import com.zenrivan.shop.main.tab1.contract.LeftMenuNewContract;
import com.zenrivan.shop.main.tab1.presenter.LeftMenuNewPresenter;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuNewFragment extends BaseFragment<LeftMenuNewContract.View, LeftMenuNewContract.Presenter> implements LeftMenuNewContract.View {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    /**
     * Null until initViews runs; filter and the click handler depend on it.
     */
    private LeftMenuAdapter mAdapter;

    @Override
    public LeftMenuNewContract.Presenter createPresenter() {
        return new LeftMenuNewPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {
        List<LeftMenuSectionEntity> mListA = new ArrayList<>();
        mAdapter = new LeftMenuAdapter(R.layout.item_left_menu, R.layout.left_menu_section, mListA, true);
        mAdapter.setmContext(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry a day, not an activity, so taps on them are ignored. Other
                // rows start HotAndBrandActivity with the entry's id under the key "id".
                if (!mAdapter.getData().get(position).isHeader) {
                    Intent intent = new Intent(getActivity(), HotAndBrandActivity.class);
                    intent.putExtra("id", mAdapter.getData().get(position).t.getId());
                    startActivity(intent);
                }

            }
        });
        initData();
    }

    @Override
    public void initListeners() {
        // A non-null listener makes both views clickable, so taps on the error and no-data views
        // are consumed and do nothing.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };

        mErrorView.setOnClickListener(clickListener);
        mNoDataView.setOnClickListener(clickListener);
    }

    public void initData() {
        // The guard covers the parent calling this before the presenter exists; the call then does
        // nothing, and initViews requests the list itself.
        if (mPresenter != null) {
            mPresenter.get_brand_list("", 1, 1);
        }
    }


    @Override
    public void set_brand_list(BaseListEntity result) {
        // Each day becomes one header row followed by one row per activity of that day. For
        // example, two days with two and zero activities give four rows: header, entry, entry,
        // header.
        List<LeftMenuSectionEntity> mListA = new ArrayList<>();
        // The raw datalist is assumed to hold ActivityBrandListEntity items; any other element
        // type throws ClassCastException during iteration.
        for (ActivityBrandListEntity bean : (List<ActivityBrandListEntity>) result.getData().getDatalist()) {
            mListA.add(new LeftMenuSectionEntity(true, bean.getDay()));
            for (ActivityBrandListEntity.ActivityBrandList list : bean.getActivity_list()) {
                mListA.add(new LeftMenuSectionEntity(list));
            }
        }
        // Only a reply with no days leaves the list empty, because a day with no activities still
        // adds its header. An empty list clears the adapter and shows the no-data view instead.
        if (mListA.size() > 0) {
            mAdapter.setNewData(mListA);
        } else {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public LeftMenuNewContract.View createView() {
        return this;
    }

    @Override
    public void getError(int code) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.left_menu_fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills mRecyclerView before initViews needs it; onDestroyView releases the binding once.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void filter(String key) {
        // Keys that arrive before initViews are dropped rather than stored.
        if (mAdapter != null) {
            mAdapter.getFilter().filter(key);
        }
    }
}
