/*
 * Shows a screen with a title bar and a VideoView that plays the address passed under the "url"
 * key. initImmersionBar styles the toolbar and wires its back arrow to finish(). initViews
 * attaches playback controls, and initData parses the address and starts playback. The screen has
 * no presenter or view contract.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

/**
 * 视频预览：播放 extra "url" 的视频。
 */
public class VideoPreviewActivity extends BaseActivity {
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
    @BindView(R.id.videoView)
    VideoView videoView;

    /**
     * Dereferences mToolbar and mTvTitle, so those bindings must already be in place when this
     * runs.
     */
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
        mTvTitle.setText("视频");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void initViews() {
        // Anchoring the controller to videoView lays its play/pause bar out over the video instead
        // of over the whole window.
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Uri.parse does not check the string, so a bad address is reported only when VideoView
        // tries to open it.
        videoView.setVideoURI(Uri.parse(getBundleValue("url")));
        videoView.start();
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
