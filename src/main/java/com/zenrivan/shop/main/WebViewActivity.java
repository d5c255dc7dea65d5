/*
 * Shows one web page inside the app under a toolbar title. initViews reads the title extra into
 * mTitle, which the WebViewClient checks after each page finishes, and initData loads the url
 * extra if it is present. Both the toolbar arrow and the system back key go through onBackPressed,
 * so either one walks back through the page history before closing.
 */
package com.zenrivan.shop.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

/**
 * 网页详情：extra "url" 为要打开的页面（可能没有），"title" 为标题（没有时用网页自己的标题）。
 */
public class WebViewActivity extends BaseActivity {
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
    @BindView(R.id.webView)
    WebView webView;

    private String mTitle;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls onBackPressed rather than finish, so the arrow steps back through visited
                // pages first.
                onBackPressed();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initViews() {
        mTitle = getBundleValue("title");
        // isEmpty is called on the value directly, so getBundleValue must return a non-null string
        // here.
        mTvTitle.setText(mTitle.isEmpty() ? "详情" : mTitle);
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开；没有传标题时用网页的标题
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, including links followed later, so with no title
                // extra the toolbar follows the current page. getTitle can be null, which leaves
                // the last title in place.
                if (mTitle.isEmpty() && view.getTitle() != null) {
                    mTvTitle.setText(view.getTitle());
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // getBundleValue gives "" for a missing or null url; the page then stays empty.
        String url = getBundleValue("url");
        if (!url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    /**
     * Goes back in the page history first, and closes the screen when there is none.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called in either branch; finish closes the screen once no
        // history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
