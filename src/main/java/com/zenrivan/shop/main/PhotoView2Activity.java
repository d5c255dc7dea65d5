/*
 * Shows a swipeable gallery of full-screen images taken from one delimited extra. initViews splits
 * that extra into mUrls, which both PhotoAdapter (the page count and each page's image) and
 * showIndex (the title counter) read, so mUrls must be filled before the adapter is attached. The
 * page-change listener keeps the counter in step as the user swipes, and both the toolbar arrow
 * and a tap on an image close the screen.
 */
package com.zenrivan.shop.main;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

/**
 * 查看大图：extra "url" 为用 "|" 连接的图片地址，"index" 为先显示的那一张；点图片关闭。
 * The title shows the page as "n/total".
 */
public class PhotoView2Activity extends BaseActivity {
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
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String[] mUrls;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initViews() {
        // The bar is escaped because split takes a regex, and a bare | would match the empty
        // string and cut between every character. Example: "a.jpg||b.jpg" gives three pages, the
        // middle one empty and shown with the placeholder. A trailing bar adds no page, and an
        // empty extra gives one empty page.
        mUrls = getBundleValue("url").split("\\|");
        viewPager.setAdapter(new PhotoAdapter());
        // setCurrentItem clamps the index into 0..count-1, so an index of 5 with three URLs opens
        // the last page. The title is then taken from getCurrentItem rather than the raw extra,
        // and reads "3/3".
        viewPager.setCurrentItem(getBundleIntValue("index"));
        showIndex(viewPager.getCurrentItem());
    }

    @Override
    public void initListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    @Override
    public void initData() {

    }

    private void showIndex(int position) {
        // Positions count from 0 and the title counts from 1: position 0 of four URLs shows "1/4".
        mTvTitle.setText((position + 1) + "/" + mUrls.length);
    }

    /**
     * One full-screen ImageView per URL.
     */
    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page's key object is the ImageView that instantiateItem returned, so an identity
            // test matches a page to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Picasso rejects an empty path, so an empty entry keeps the placeholder.
            if (TextUtils.isEmpty(mUrls[position])) {
                imageView.setImageResource(R.mipmap.goods_default);
            } else {
                Picasso.with(mContext).load(mUrls[position]).placeholder(R.mipmap.goods_default).into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The view must be added to the container before it is returned; destroyItem removes
            // that same view when the page leaves the pager's range.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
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
