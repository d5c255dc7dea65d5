/*
 * Shows a search screen with two tag-style keyword lists: keywords saved from earlier searches,
 * and hot keywords that the presenter fetches. The isFromFragment3 intent extra picks which stored
 * string is read and written (the keywords pair or the activity-keywords pair in
 * PreferencesManager) and which results screen opens (SearchResultActivity or
 * SearchResultActivity2); in that mode the hot section is hidden. A keyboard search or a tap on
 * any keyword opens the results screen with a "keyword" extra and finishes this screen. Saved
 * keywords form one comma-joined string, appended to on each new search and wiped by the delete
 * icon.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zenrivan.shop.entitys.ItemEntity;
import com.zenrivan.shop.main.adapter.SearchAdpter;
import com.zenrivan.shop.main.tab1.contract.SearchContract;
import com.zenrivan.shop.main.tab1.presenter.SearchPresenter;
import com.zenrivan.shop.main.tab3.activity.SearchResultActivity2;
import com.zenrivan.shop.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity<SearchContract.View, SearchContract.Presenter> implements SearchContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.mTvCancel)
    TextView mTvCancel;
    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.layHotSearch)
    LinearLayout layHotSearch;

    private SearchAdpter mAdapter1;
    private SearchAdpter mAdapter2;
    /**
     * Set once in initViews; loadLocalKeywords and every click branch read it, so it must be set
     * before the saved list is loaded.
     */
    boolean isFromFragment3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler against the activity's content,
        // which must already be in place.
        ButterKnife.bind(this);
    }

    @Override
    public SearchContract.Presenter createPresenter() {
        return new SearchPresenter(mContext);
    }

    @Override
    public SearchContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews() {
        // Defaults to false when the extra is absent, giving the ordinary search mode.
        isFromFragment3 = getIntent().getBooleanExtra("isFromFragment3", false);
        if (isFromFragment3) {
            layHotSearch.setVisibility(View.GONE);
        }
        // Rows that wrap, with items packed to the start, so keywords of different lengths flow
        // like tags; both lists use the same setup.
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(this);
        layoutManager1.setFlexDirection(FlexDirection.ROW);
        layoutManager1.setFlexWrap(FlexWrap.WRAP);
        layoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView1.setLayoutManager(layoutManager1);

        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(this);
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        layoutManager2.setFlexWrap(FlexWrap.WRAP);
        layoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView2.setLayoutManager(layoutManager2);

        // Runs after isFromFragment3 is read, so the history for the right mode is loaded.
        mAdapter1 = new SearchAdpter(loadLocalKeywords());
        mAdapter1.setmContext(this);
        mAdapter1.setHot(false);
        mRecyclerView1.setAdapter(mAdapter1);

        // Starts empty; hot keywords are appended later in goods_hot_search.
        mAdapter2 = new SearchAdpter(null);
        mAdapter2.setmContext(this);
        mAdapter2.setHot(true);
        mRecyclerView2.setAdapter(mAdapter2);

        // Reads the name from the adapter's current data, so after the delete icon swaps in a new
        // list, positions match what is shown.
        mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                if (isFromFragment3) {
                    intent = new Intent(SearchActivity.this, SearchResultActivity2.class);
                    intent.putExtra("keyword", mAdapter1.getData().get(position).getName());
                    startActivity(intent);
                } else {
                    intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                    intent.putExtra("keyword", mAdapter1.getData().get(position).getName());
                    startActivity(intent);
                }
                // Finishing means back from the results screen skips this search screen.
                finish();
            }
        });

        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                if (isFromFragment3) {
                    intent = new Intent(SearchActivity.this, SearchResultActivity2.class);
                    intent.putExtra("keyword", mAdapter2.getData().get(position).getName());
                    startActivity(intent);
                } else {
                    intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                    intent.putExtra("keyword", mAdapter2.getData().get(position).getName());
                    startActivity(intent);
                }
                finish();
            }
        });

        // Asks for hot keywords; the reply arrives in goods_hot_search.
        mPresenter.goods_hot_search();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Splits the stored string on commas and skips empty pieces. For example, ",shoes,bag" gives
     * "", "shoes" and "bag", and only the last two become items, while a stored "" gives one empty
     * piece and therefore an empty list.
     */
    private List<ItemEntity> loadLocalKeywords() {
        List<ItemEntity> list = new ArrayList<ItemEntity>();
        String keywords = PreferencesManager.getInstance(getApplicationContext()).getKeywords();
        // The mode-specific history replaces the default one, so the two histories stay separate.
        if (isFromFragment3) {
            keywords = PreferencesManager.getInstance(getApplicationContext()).getActivityKeywords();
        }
        String[] strings = keywords.split(",");
        for (String item : strings) {
            if (!TextUtils.isEmpty(item)) {
                list.add(new ItemEntity(item, "", ""));
            }
        }
        return list;
    }


    private void setGridLayoutManagerW(GridLayoutManager gridLayoutManager) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    list.add("卓不凡卓不凡卓不凡卓不凡");
                }
                int length = list.get(position).length();
                if (3 < length && length < 6) {
                    return 2;
                } else if (5 < length && length < 9) {
                    return 3;
                } else if (8 < length && length < 12) {
                    return 4;
                } else if (12 < length) {
                    return 5;
                } else {
                    return 1;
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; any other action returns false so the default
                // editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyBoard();
                    String keyword = editSearch.getText().toString();

                    // An empty query hides the keyboard and consumes the event, but nothing is
                    // saved and the screen stays open.
                    if (TextUtils.isEmpty(keyword)) {
                        return true;
                    }
                    // A keyword counts as new unless it exactly equals a stored piece; the match
                    // is case-sensitive and untrimmed, so " bag" is new when "bag" is stored.
                    boolean newKeyWord = true;
                    String keywords = PreferencesManager.getInstance(getApplicationContext()).getKeywords();
                    if (isFromFragment3) {
                        keywords = PreferencesManager.getInstance(getApplicationContext()).getActivityKeywords();
                    }
                    String[] strings = keywords.split(",");
                    for (String item : strings) {
                        if (item.equals(keyword)) {
                            newKeyWord = false;
                            break;
                        }
                    }
                    // Appends with a leading comma: stored "" plus "shoes" becomes ",shoes", and
                    // loadLocalKeywords drops the empty first piece.
                    if (newKeyWord) {
                        if (isFromFragment3) {
                            PreferencesManager.getInstance(getApplicationContext()).setActivityKeywords(keywords + "," + keyword);
                        } else {
                            PreferencesManager.getInstance(getApplicationContext()).setKeywords(keywords + "," + keyword);
                        }
                    }
                    // The typed text goes unchanged as the "keyword" extra to the results screen
                    // for the current mode.
                    if (isFromFragment3) {
                        Intent intent1 = new Intent(SearchActivity.this, SearchResultActivity2.class);
                        intent1.putExtra("keyword", keyword);
                        startActivity(intent1);
                    } else {
                        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                        intent.putExtra("keyword", keyword);
                        startActivity(intent);
                    }
                    finish();
                    return true;
                }
                // Not consumed, so the editor treats other actions as usual.
                return false;

            }
        });

    }

    @Override
    public void goods_hot_search(BaseListEntity list) {
        // Assumes list.getData() is non-null; a null or empty datalist leaves the hot list
        // unchanged, and addData appends, so a repeated call adds to the items already shown.
        List<ItemEntity> datalist = list.getData().getDatalist();
        if (datalist != null && datalist.size() > 0) {
            mAdapter2.addData(datalist);
        }
    }


    @Override
    public void getError(int code) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter the transformer from bindToLifecycle so its streams are tied to this
        // activity's lifecycle.
        return this.bindToLifecycle();
    }

    @OnClick({R.id.img_delete, R.id.mTvCancel})
    public void onViewClicked(View view) {
        // Cancel just closes the screen. Delete clears only the current mode's history, and the
        // reload then yields an empty list because "" splits into a single empty piece that is
        // skipped.
        switch (view.getId()) {
            case R.id.mTvCancel:
                finish();
                break;
            case R.id.img_delete:
                if (isFromFragment3) {
                    PreferencesManager.getInstance(getApplicationContext()).setActivityKeywords("");
                } else {
                    PreferencesManager.getInstance(getApplicationContext()).setKeywords("");
                }

                mAdapter1.setNewData(loadLocalKeywords());
                break;
        }
    }

}
