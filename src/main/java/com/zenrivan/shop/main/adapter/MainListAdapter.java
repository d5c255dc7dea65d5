/*
 * Binds a two-type home list: type 1 is a header with an image banner and two links that open a
 * web view, and type 2 is an activity card with a logo, texts, a photo grid and a footer. The
 * footer depends on the category id given at construction and holds either an appointment button
 * or forward and buy buttons. Button taps go to the OnButtonClickListener with the bound item,
 * while image and link taps start activities directly through mContext. A Timer started in the
 * constructor counts each item's remaining time down on the UI thread, and each card bind redraws
 * its countdown from that value.
 */
package com.zenrivan.shop.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.BannerEntity;
import com.zenrivan.shop.entitys.ItemEntity;
import com.zenrivan.shop.entitys.MainListEntity;
import com.zenrivan.shop.main.PhotoView2Activity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.adapter1.ImagesAdapter;
import com.zenrivan.shop.main.tab1.activity.HotAndBrandActivity;
import com.zenrivan.shop.main.view.NoScrollGridView;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainListAdapter extends BaseMultiItemQuickAdapter<MainListEntity,BaseViewHolder> {

    /**
     * Set only through setmContext; every startActivity, Picasso load, resource lookup and Timer
     * Activity check uses it, so it must be assigned before binding.
     */
    Context mContext;

    /**
     * May be null; each button handler checks it before forwarding the tap.
     */
    private OnButtonClickListener mListener;

    /**
     * Fixed at construction: 1 shows the appointment footer on cards, and any other value shows
     * the forward and buy footer.
     */
    private int mCategoryId = 0;

    public MainListAdapter(List<MainListEntity> data, int categoryId, OnButtonClickListener listener) {
        super(data);
        this.mListener = listener;
        this.mCategoryId = categoryId;
        // Each MainListEntity's item type picks one of these layouts: 1 for the header and 2 for
        // the card.
        addItemType(1, R.layout.item_main_top);
        addItemType(2, R.layout.item_main_list);

        startTime();
    }

    /**
     * The timer is created in the constructor and cancelled on the first tick after its Activity
     * is finishing or destroyed. Its task casts mContext to Activity, so setmContext must be given
     * an Activity before the first tick, one second after construction.
     */
    private void startTime() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread; this check ends the Timer once the screen
                // is gone, so no more work is posted to it.
                if (((Activity)mContext).isFinishing() || ((Activity)mContext).isDestroyed()) {
                    timer.cancel();
                    return;
                }
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // mData is the adapter's item list; here it is read and changed only on
                        // the UI thread, the same thread that binds rows.
                        for (int i = 0 ; i<mData.size();i++){
                            long totalTime = mData.get(i).getTotalTime();

                            // Items at or below one second stop counting, so 2500 ms becomes 1500,
                            // then 500, and then stays at 500.
                            if(totalTime > 1000){
                                totalTime -= 1000;
                                mData.get(i).setTotalTime(totalTime);

                                // The row is redrawn in both branches, so every item still
                                // counting is rebound once per second; the flag turns false only
                                // on the tick where the time first reaches 1000 or less while the
                                // flag is set, and otherwise it is set true.
                                if(totalTime <= 1000 && mData.get(i).isTimeFlag()){
                                    mData.get(i).setTimeFlag(false);
                                    notifyItemChanged(i);
                                }else{
                                    mData.get(i).setTimeFlag(true);
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }

        }, 1000, 1000);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainListEntity item) {
        // The view type selects the layout registered in the constructor.
        switch (helper.getItemViewType()){
            case 1:
                LinearLayout top = helper.getView(R.id.top);
                top.setVisibility(View.VISIBLE);
                // Collects the banner image URLs and also joins them with '|', so banners a, b and
                // c give 'a|b|c' for the photo viewer.
                List<String> images = new ArrayList<>();
                String imageUrl = "";
                int index = 0;
                for (BannerEntity bannerEntity : item.getBanners()){
                    images.add(bannerEntity.getPic_url());
                    if (index == 0) {
                        imageUrl += bannerEntity.getPic_url();
                    } else {
                        imageUrl += "|" + bannerEntity.getPic_url();
                    }
                    index++;
                }
                Banner banner = helper.getView(R.id.banner);
                //设置图片加载器
                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(context).load(path)
                                .placeholder(R.mipmap.banner_default)
                                .into(imageView);
                    }
                });
                // Copied into an effectively final local so the anonymous listener can read it.
                String finalImageUrl = imageUrl;
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position indexes the same banner list the images were taken from, so it
                        // picks the tapped banner.
                        BannerEntity entity = item.getBanners().get(position);
                        // Type '1' opens the web view at the banner's url, type '2' opens
                        // HotAndBrandActivity with the url value passed as 'id', and any other
                        // type opens the photo viewer on all banner images, starting at the tapped
                        // one.
                        if (entity.getType().equals("1")) {
                            Intent intent2 = new Intent(mContext, WebViewActivity.class);
                            intent2.putExtra("url", entity.getUrl());
                            mContext.startActivity(intent2);
                        } else if (entity.getType().equals("2")) {
                            Intent intent = new Intent(mContext, HotAndBrandActivity.class);
                            intent.putExtra("id", entity.getUrl());
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, PhotoView2Activity.class);
                            intent.putExtra("url", finalImageUrl);
                            intent.putExtra("index", position);
                            mContext.startActivity(intent);
                        }
                    }
                });
                //设置图片网址或地址的集合
                banner.setImages(images);
                // The banner shows the new image list only after start() is called.
                banner.start();

                // Both links open the web view on a URL carried by the header item itself.
                helper.setOnClickListener(R.id.realRelative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent2 = new Intent(mContext, WebViewActivity.class);
                        intent2.putExtra("url", item.getSecurity_url());
                        mContext.startActivity(intent2);
                    }
                });

                helper.setOnClickListener(R.id.regulatoryRelative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent2 = new Intent(mContext, WebViewActivity.class);
                        intent2.putExtra("url",item.getRegulatory_url());
                        mContext.startActivity(intent2);
                    }
                });

                break;

            case 2:
                // With no picture URL the logo view is left untouched, so it keeps whatever it
                // showed before.
                if(!TextUtils.isEmpty(item.getPic_url())){
                    ImageView logo = helper.getView(R.id.logo);
                    Picasso.with(mContext).load(item.getPic_url()).placeholder(R.mipmap.m_default).into(logo);
                }
                helper.setText(R.id.title,item.getActivity_name());
                helper.setText(R.id.introduce,item.getIntroduce());
                // The goods count is put in place of the label's %s.
                helper.setText(R.id.count,String.format("共%s款",item.getGoods_count()));
                helper.setText(R.id.tvDate,"活动日期: "+item.getActivity_time());
                helper.setText(R.id.price,"￥"+item.getAgent_price()+"/件");

                NoScrollGridView gridView = helper.getView(R.id.gridView);
                // A new ImagesAdapter is made on each bind and filled from this item's album.
                ImagesAdapter adapter = new ImagesAdapter(mContext,null);
                gridView.setAdapter(adapter);
                gridView.setClickable(true);
                gridView.setPressed(true);
                gridView.setEnabled(true);
                //数据源
                List<ItemEntity> entityList = new ArrayList<>();
                // The album is a ';'-separated URL list with one grid cell per entry; an empty
                // album still yields one cell with an empty URL, because split returns one empty
                // string.
                String[] imageUrls = item.getPhoto_album().split(";");
                for(String img:imageUrls){
                    //为数据源
                    ItemEntity entity1 = new ItemEntity();
                    entity1.setImgUrl(img);
                    entityList.add(entity1);
                }
                adapter.addList(entityList);
                adapter.notifyDataSetChanged();
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Intent intent = new Intent(mContext, PhotoView2Activity.class);
                        // The viewer reads '|' separators, so 'a;b' is sent as 'a|b' together with
                        // the tapped cell's index.
                        intent.putExtra("url",item.getPhoto_album().replace(";","|"));
                        intent.putExtra("index",position);
                        mContext.startActivity(intent);
                    }
                });

                RelativeLayout bottom1 = helper.getView(R.id.bottom1);
                LinearLayout bottom2 = helper.getView(R.id.bottom2);
                if(mCategoryId == 1){
                    bottom1.setVisibility(View.VISIBLE);
                    bottom2.setVisibility(View.GONE);

                    //时间显示
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date date2 = sdf.parse(item.getStart_time());
                        sdf = new SimpleDateFormat("MM月dd日 HH:mm");
                        helper.setText(R.id.tvTime,sdf.format(date2));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The tap is forwarded with this row's item, and the listener decides what an
                    // appointment does.
                    TextView appointment = helper.getView(R.id.tvAppointment);
                    appointment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onAppointmentButtonClick(item);
                            }
                        }
                    });
                    //是否已预约
                    if(item.getIs_appointment().equals("1")){
                        appointment.setText("已预约");
                        appointment.setTextColor(Color.parseColor("#aaaaaa"));
                        appointment.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_stroke_15));
                    }else{
                        appointment.setText("预约");
                        appointment.setTextColor(Color.parseColor("#fffefe"));
                        appointment.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_15));
                    }

                }else{
                    bottom1.setVisibility(View.GONE);
                    bottom2.setVisibility(View.VISIBLE);

                    // Forward and buy taps pass this row's item to the listener.
                    TextView tvForwarding2 = helper.getView(R.id.tvForwarding2);
                    tvForwarding2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onForwardButtonClick(item);
                            }
                        }
                    });

                    TextView tvTosnapup = helper.getView(R.id.tvTosnapup);
                    tvTosnapup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onBuyButtonClick(item);
                            }
                        }
                    });
                }

                //倒计时时间
                setTime(helper,item);
        }
    }

    /**
     * Splits the remaining milliseconds into days, hours, minutes and seconds. For example,
     * 90061000 ms gives 1 day, 1 h, 1 min, 1 s. The labels are written on every bind.
     */
    private void setTime(BaseViewHolder helper,MainListEntity item) {
        long msTotal = item.getTotalTime();

        long msTotalDay = msTotal/(24 * 60 * 60 * 1000);
        // Each smaller unit subtracts the larger units already counted: 3723000 ms gives 0 days, 1
        // hour, 62 - 60 = 2 minutes and 3723 - 3600 - 120 = 3 seconds.
        long msTotalHour = msTotal/(60 * 60 * 1000) - msTotalDay * 24;
        long msTotalMinute = msTotal/(60 * 1000) - msTotalDay * 24 * 60 - msTotalHour * 60;
        long msTotalSecond = msTotal/(1000) - msTotalDay * 24 * 60 * 60 - msTotalHour * 60 * 60 - msTotalMinute * 60;

        // Only the day label gets a unit suffix; the other labels show bare numbers.
        helper.setText(R.id.tvDay,msTotalDay+"天");
        helper.setText(R.id.tvHour,msTotalHour+"");
        helper.setText(R.id.tvMinute,msTotalMinute+"");
        helper.setText(R.id.tvSeconds,msTotalSecond+"");
    }

    /**
     * Must be given an Activity, because the Timer casts this context and the click handlers start
     * activities with it.
     */
    public void setmContext(Context context){
        this.mContext = context;
    }

    /**
     * Receives card button taps with the bound item; it is set once in the constructor.
     */
    public interface OnButtonClickListener {
        void onAppointmentButtonClick(MainListEntity item);
        void onForwardButtonClick(MainListEntity item);
        void onBuyButtonClick(MainListEntity item);
    }
}
