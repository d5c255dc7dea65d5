/*
 * Binds a multi-type RecyclerView list for a hot-activity screen. Type-1 rows show an activity
 * header with its images and a day/hour/minute/second countdown. Type-3 rows show a goods card
 * with prices, collect and order buttons, and an image grid. A background Timer started in the
 * constructor lowers each type-1 row's remaining time by 1000 ms per second on the UI thread and
 * asks for a redraw, and convert then calls setTime to print the new value. Collect and order taps
 * go to the OnButtonClickListener, header buttons call into the owning fragment, and grid taps
 * open PhotoView2Activity with the row's joined image URLs.
 */
package com.zenrivan.shop.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.entitys.ActivityDataDetailEntity;
import com.zenrivan.shop.entitys.ActivityDataListEntity;
import com.zenrivan.shop.entitys.ItemEntity;
import com.zenrivan.shop.main.PhotoView2Activity;
import com.zenrivan.shop.main.adapter1.ImagesAdapter;
import com.zenrivan.shop.main.tab1.fragment.HotFragment;
import com.zenrivan.shop.main.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HotAdpter extends BaseMultiItemQuickAdapter<ActivityDataDetailEntity, BaseViewHolder> {

    /**
     * Must hold a HotFragment before any type-1 row's save or forwarding button is tapped, because
     * those click handlers cast it to HotFragment.
     */
    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    BaseFragment fragment;


    public void setNoTop1(boolean noTop1) {
        isNoTop1 = noTop1;
    }

    boolean isNoTop1;

    public void setHaveScreening(boolean haveScreening) {
        isHaveScreening = haveScreening;
        notifyDataSetChanged();
    }

    boolean isHaveScreening;
    String imageUrl2 = "";
    /**
     * Callback for the goods-card buttons; each method receives the row's entity so the host can
     * act on that goods item.
     */
    public interface OnButtonClickListener {
    void onCollectButtonClick(ActivityDataDetailEntity entity);
    void onOrderButtonClick(ActivityDataDetailEntity entity);
}


    /**
     * May be null; the click handlers check it and then do nothing.
     */
    private OnButtonClickListener mListener;

    /**
     * Used for the timer's Activity check, the nested image adapters and starting
     * PhotoView2Activity, so it should be set before data is shown.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    Context mContext;

    /**
     * The countdown timer starts here, so mContext must be set to an Activity for the countdown
     * to run; ticks are skipped while it is null or a non-Activity context.
     */
    public HotAdpter(List<ActivityDataDetailEntity> data, OnButtonClickListener listener) {
        super(data);
        this.mListener = listener;
        // The view type comes from each entity's getItemType(); convert binds content only for
        // types 1 and 3.
        addItemType(1, R.layout.item_hot1);
        addItemType(2, R.layout.item_hot2);
        addItemType(3, R.layout.item_hotgoods);
        startTime();
    }

    // Counts down the remaining activity time once per second
    private void startTime() {
        final Timer timer = new Timer();
        // Ticks every 1000 ms from the moment the adapter is built, and is cancelled on the first
        // tick after its Activity is finishing or destroyed.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!(mContext instanceof Activity)) {
                    return;
                }
                if (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed()) {
                    timer.cancel();
                    return;
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Walks every row, not just the first, so every type-1 row's remaining
                        // time is lowered on each tick.
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).getItemType() == 1) {
                                ActivityDataListEntity entity = mData.get(i).getActivity_info();
                                long totalTime = entity.getTotalTime();
                                // Only values above 1000 ms are lowered; e.g. 2500 becomes 1500,
                                // then 500, and then stays at 500 on later ticks.
                                if (totalTime > 1000) {
                                    totalTime = totalTime - 1000;
                                    entity.setTotalTime(totalTime);
                                    notifyItemChanged(0);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityDataDetailEntity item) {

        // Type 1 is the activity header row; its two buttons call the fragment, which must be a
        // HotFragment.
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.toptitle, item.getActivity_info().getActivity_name());
            helper.setText(R.id.topcontext, item.getActivity_info().getIntroduce());
            helper.getView(R.id.tvsave).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HotFragment)fragment).setOneKeySaveDialog();
                }
            });

            helper.getView(R.id.tvForwarding2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HotFragment)fragment).setSpecialForwardingDialog();
                }
            });
            // A new layout manager and image adapter are built on every bind, so each rebind,
            // including the redraw after a timer tick, rebuilds the image list from the current
            // content.
            RecyclerView rv = ((RecyclerView) helper.getView(R.id.recyclerView));

            List<ItemEntity> list = new ArrayList<>();

            int a = 0;
            // Fills the image list from the activity's content entries and joins their picture
            // URLs with "|" into the shared imageUrl2 field; the first entry starts the string so
            // no leading separator appears.
            for (ActivityDataListEntity.ContentCls content : item.getActivity_info().getContent()) {
                ItemEntity itemEntity = new ItemEntity();
                itemEntity.setImgUrl(content.getPic_url());
                list.add(itemEntity);
                if (a == 0) {
                    imageUrl2 = "" + content.getPic_url();
                } else {
                    imageUrl2 = imageUrl2 + "|" + content.getPic_url();
                }
                a++;
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            rv.setLayoutManager(layoutManager);
            rv.setHasFixedSize(true);
            RecyclerViewImagesAdapter adapter = new RecyclerViewImagesAdapter(list);
            adapter.setmContext(mContext);
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The countdown is drawn from the remaining time that the timer keeps lowering.
            setTime(helper, item.getActivity_info());
        } else if (helper.getItemViewType() == 3) {
            helper.setText(R.id.goods_name, item.getGoods_name());
            helper.setText(R.id.goods_code, "商品编码：" + item.getGoods_code() + "");
            helper.setText(R.id.model_number, "款号" + item.getModel_number() + "");
            helper.setText(R.id.texture, "款式" + item.getTexture() + "");
            helper.setText(R.id.color, "颜色" + item.getColor() + "");
            helper.setText(R.id.size, "有货尺寸" + item.getSize() + "");
            helper.setText(R.id.supply_price, "￥：" + item.getSupply_price() + "");
            helper.setText(R.id.agent_price, "￥：" + item.getAgent_price() + "");
            TextView txt = ((TextView) helper.getView(R.id.line_price));
            txt.setText("￥：" + item.getLine_price() + "");
            // Strikes through the line price so it reads as the crossed-out price next to the
            // supply and agent prices.
            txt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // An is_collect value of "1" means the item is already collected, so the button offers
            // to cancel; any other value offers to collect. getIs_collect() must not be null here.
            helper.setText(R.id.collection, item.getIs_collect().equals("1") ? "取消收藏" : "收藏");
            ((TextView) helper.getView(R.id.collection)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCollectButtonClick(item);
                    }

                }
            });
            NoScrollGridView gv = ((NoScrollGridView) helper.getView(R.id.gridView));
            // The grid adapter starts empty and receives this row's images through addList below.
            ImagesAdapter adapter = new ImagesAdapter(mContext, null);
            gv.setAdapter(adapter);
            gv.setClickable(true);
            gv.setPressed(true);
            gv.setEnabled(true);
            List<ItemEntity> list = new ArrayList<>();
            String list2 = item.getGoods_img();
            int a = 0;
            // goods_img holds image URLs separated by ";"; they are re-joined with "|", so
            // "a.jpg;b.jpg" becomes "a.jpg|b.jpg" for the photo viewer.
            for (String img : list2.split(";")) {
                ItemEntity itemEntity = new ItemEntity();
                itemEntity.setImgUrl(img);
                list.add(itemEntity);
                if (a == 0) {
                    imageUrl2 = "" + img;
                } else {
                    imageUrl2 = imageUrl2 + "|" + img;
                }
                a++;
            }
            // Copied into a final local so each row's click handler keeps its own URL string; the
            // imageUrl2 field is overwritten by the next row that is bound.
            final String itemImageUrls = imageUrl2;

            adapter.addList(list);
            adapter.notifyDataSetChanged();

            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Passes all of the row's URLs plus the tapped grid position under the extras
                    // "url" and "index".
                    Intent intent = new Intent(mContext, PhotoView2Activity.class);
                    intent.putExtra("url", itemImageUrls);
                    intent.putExtra("index", i);
                    mContext.startActivity(intent);
                }
            });

            helper.getView(R.id.tvorder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onOrderButtonClick(item);
                    }

                }
            });
        }
    }

    /**
     * Splits the remaining milliseconds into whole days, hours within the day, minutes within the
     * hour and seconds within the minute; e.g. 90061000 ms gives 1 day, 1 hour, 1 minute and 1
     * second. Nothing is written when 1000 ms or less remain, so the views keep their last text.
     */
    private void setTime(BaseViewHolder helper, ActivityDataListEntity item) {
        if(item.getTotalTime() > 1000) {
            long totalTime = item.getTotalTime();
            long day = totalTime / 86400000;
            long hour = totalTime / 3600000 - day * 24;
            long minute = totalTime / 60000 - day * 24 * 60 - hour * 60;
            long second = totalTime / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
            helper.setText(R.id.tvDay, "" + day + "天");
            helper.setText(R.id.tvHour, hour + "");
            helper.setText(R.id.tvMinute, "" + minute);
            helper.setText(R.id.tvSeconds, "" + second);
        }
    }

}
