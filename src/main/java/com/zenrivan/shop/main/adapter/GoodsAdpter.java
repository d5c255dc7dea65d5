/*
 * Lists an activity page made of three row kinds, chosen by each entity's getItemType: type 1 is
 * an activity header with a countdown, an announcement, pictures and forwarding buttons; type 2 is
 * a sort and filter bar; type 3 is a goods card. Taps on the bar and on cards go to the
 * OnButtonClickListener passed in, while header buttons call straight into the fragment given by
 * setFragment. A one-second Timer started in the constructor counts each header's remaining time
 * down in place and refreshes row 0, which convert renders through setTime. setmContext must be
 * given an Activity before binding and before the timer's first tick.
 */
package com.zenrivan.shop.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.entitys.ActivityDataListEntity;
import com.zenrivan.shop.entitys.ActivityGoodsEntity;
import com.zenrivan.shop.entitys.ItemEntity;
import com.zenrivan.shop.main.PhotoView2Activity;
import com.zenrivan.shop.main.adapter1.ImagesAdapter;
import com.zenrivan.shop.main.tab1.fragment.HotFragment;
import com.zenrivan.shop.main.view.NoScrollGridView;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GoodsAdpter extends BaseMultiItemQuickAdapter<ActivityGoodsEntity, BaseViewHolder> {
    /**
     * Must be an Activity: the timer casts it to reach isFinishing and runOnUiThread, and convert
     * loads resources and starts activities through it.
     */
    Context mContext;
    boolean isHaveScreening;
    boolean isNoTop1;
    /**
     * The header buttons cast this to HotFragment, so any adapter showing type-1 rows needs a
     * HotFragment here.
     */
    BaseFragment fragment;

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setNoTop1(boolean NoTop1) {
        isNoTop1 = NoTop1;
    }

    /**
     * Changing this flag rebinds every row through notifyDataSetChanged.
     */
    public void setHaveScreening(boolean haveScreening) {
        isHaveScreening = haveScreening;
        notifyDataSetChanged();
    }

    public void setmContext(Context context) {
        this.mContext = context;
    }

    /**
     * May be null; every callback below is guarded by a null check, so taps are then ignored.
     */
    private OnButtonClickListener mListener;
    /**
     * Callbacks for taps on goods cards and on the sort/filter bar. Each callback receives the
     * entity bound to the tapped row; for the sort buttons that is the type-2 row entity, whose
     * getSortId chooses the arrow icons.
     */
    public interface OnButtonClickListener {
        void onForwardButtonClick(ActivityGoodsEntity goods);
        void onHotPlayButtonClick(ActivityGoodsEntity goods);
        void onOrderButtonClick(ActivityGoodsEntity goods);
        void onCollectButtonClick(ActivityGoodsEntity goods);

        void onInventorySortButtonClick(ActivityGoodsEntity goods);
        void onDiscountSortButtonClick(ActivityGoodsEntity goods);
        void onFilterButtonClick();
        void onClearAttrClick();
    }

    /**
     * Maps view types 1–3 to their layouts and starts the countdown at once. The first tick comes
     * one second later and dereferences mContext, so setmContext must be called within that
     * second.
     */
    public GoodsAdpter(List<ActivityGoodsEntity> data, OnButtonClickListener listener) {
        super(data);
        this.mListener = listener;
        addItemType(1, R.layout.item_hot1);
        addItemType(2, R.layout.item_hot2);
        addItemType(3, R.layout.item_hotgoods);

        startTime();
    }

    /**
     * 开始计时
     */
    private void startTime() {
        // Fires every 1000 ms, the first one second on (after setmContext), and is cancelled on the
        // first tick after its Activity is finishing or destroyed.
        final Timer timer = new Timer();
        // The task runs on the Timer's own thread, so the list scan and the notify are posted to
        // the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (((Activity)mContext).isFinishing() || ((Activity)mContext).isDestroyed()) {
                    timer.cancel();
                    return;
                }
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Every type-1 row loses 1000 ms per tick, and a time at or below 1000 is
                        // left alone. For example, 2500 becomes 1500 and then 500, and stays at
                        // 500.
                        for (int i=0;i<mData.size();i++){
                            if (mData.get(i).getItemType()==1){
                                ActivityDataListEntity found=mData.get(i).getActivity_info();
                                long endTime=found.getTotalTime();
                                if (endTime>1000) {
                                    found.setTotalTime(endTime - 1000);
                                    // Always refreshes position 0, whatever i is, so the header
                                    // must be the first row for its new time to be drawn.
                                    notifyItemChanged(0);
                                }
                            }
                        }

                    }
                });
            }
        }, 1000, 1000);
    }

    /**
     * Branches on the view type. Each bind re-attaches click listeners, and header and goods rows
     * also get a fresh inner adapter, so a reused holder shows only the current item.
     */
    @Override
    protected void convert(BaseViewHolder helper, ActivityGoodsEntity item) {
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.toptitle, item.getActivity_info().getActivity_name());
            helper.setText(R.id.topcontext, item.getActivity_info().getAnnouncement());
            // These three header buttons bypass mListener and call HotFragment methods directly.
            helper.getView(R.id.tvsave).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HotFragment) fragment).setOneKeySaveDialog();
                }
            });

            helper.getView(R.id.tvForwarding2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HotFragment) fragment).setSpecialForwardingDialog();
                }
            });

            helper.getView(R.id.tvForwardingAll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HotFragment) fragment).batchForward(item);
                }
            });


            // Every content picture becomes an entry in the vertical image list and is also joined
            // with "|". For example, a.jpg and b.jpg give "a.jpg|b.jpg", which is the string
            // handed to the photo viewer.
            String imageUrl = "";
            RecyclerView recyclerView=helper.getView(R.id.recyclerView);
            List<ItemEntity> mdata=new ArrayList<>();
            for (ActivityDataListEntity.ContentCls picUrl : item.getActivity_info().getContent()) {
                ItemEntity entity=new ItemEntity();
                entity.setImgUrl(picUrl.getPic_url());
                mdata.add(entity);
                if (imageUrl.equals("")) {
                    imageUrl += picUrl.getPic_url();
                } else {
                    imageUrl += "|" + picUrl.getPic_url();
                }

            }

                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setHasFixedSize(true);
            RecyclerViewImagesAdapter adapter1 = new RecyclerViewImagesAdapter(mdata);
            adapter1.setmContext(mContext);
                recyclerView.setAdapter(adapter1);
                adapter1.notifyDataSetChanged();

            // Copied into a final local so the anonymous listener can capture it.
            String finalImageUrl = imageUrl;
            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the viewer with every header picture and starts at the tapped
                    // position.
                    Intent intent = new Intent(mContext, PhotoView2Activity.class);
                    intent.putExtra("url", finalImageUrl);
                    intent.putExtra("index", position);
                    mContext.startActivity(intent);
                }
            });


            // Draws the countdown from the current total time. The timer's notifyItemChanged(0)
            // re-runs convert, which lands here with the reduced value.
            setTime(helper, item.getActivity_info());


        } else if (helper.getItemViewType() == 2) {
            TextView tvInventory=helper.getView(R.id.tvInventory);
            TextView tvDiscount=helper.getView(R.id.tvDiscount);

            // Both sort labels first get their neutral icons, and the switch below then replaces
            // one of them. This reset is needed because holders are reused across binds.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.inventory);
            // setCompoundDrawables needs explicit bounds; here they are set to the drawable's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvInventory.setCompoundDrawables(null,null,drawable,null);

            Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.discount);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tvDiscount.setCompoundDrawables(null,null,drawable2,null);

            RelativeLayout screeningbg=helper.getView(R.id.screeningBg);
            TextView tvSelectKey=helper.getView(R.id.tvSelectKey);
            TextView tvScreening=helper.getView(R.id.tvScreening);

            // A non-empty attribute value means a filter is applied. The bar is then shown with
            // that value, the filter label turns red, and a delete icon asks the listener to clear
            // the filter. Otherwise the bar is hidden and the label is gray.
            if(!TextUtils.isEmpty(item.getAttributes_value())){
                screeningbg.setVisibility(View.VISIBLE);
                tvSelectKey.setText(item.getAttributes_value());

               tvScreening.setTextColor(mContext.getResources().getColor(R.color.red2));
                Drawable drawable3 = mContext.getResources().getDrawable(R.mipmap.screening);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                tvScreening.setCompoundDrawables(null,null,drawable3,null);


                helper.getView(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener!=null){
                            mListener.onClearAttrClick();
                        }

                    }
                });
            }else{
                tvScreening.setTextColor(mContext.getResources().getColor(R.color.c_333));
                screeningbg.setVisibility(View.GONE);
            }


            // sortId 1 and 2 set the inventory arrow to bottom and top, and 3 and 4 set the
            // discount arrow to bottom and top. A value of 0, or any other value, keeps both
            // neutral icons.
            switch (item.getSortId()){
                case 0:
                    break;
                case 1:
                    Drawable drawable4 = mContext.getResources().getDrawable(R.mipmap.inventorybottom);
                    drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                    tvInventory.setCompoundDrawables(null,null,drawable4,null);
                    break;
                case 2:
                    Drawable drawable5 = mContext.getResources().getDrawable(R.mipmap.inventorytop);
                    drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                    tvInventory.setCompoundDrawables(null,null,drawable5,null);
                    break;
                case 3:
                    Drawable drawable6 = mContext.getResources().getDrawable(R.mipmap.discountbottom);
                    drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
                    tvDiscount.setCompoundDrawables(null,null,drawable6,null);
                    break;
                case 4:
                    Drawable drawable7 = mContext.getResources().getDrawable(R.mipmap.discounttop);
                    drawable7.setBounds(0, 0, drawable7.getMinimumWidth(), drawable7.getMinimumHeight());
                    tvDiscount.setCompoundDrawables(null,null,drawable7,null);
                    break;

            }


            helper.getView(R.id.inventory).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onInventorySortButtonClick(item);
                    }
                }
            });


            helper.getView(R.id.discount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onDiscountSortButtonClick(item);
                    }
                }
            });

            helper.getView(R.id.screening).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onFilterButtonClick();
                    }
                }
            });


        }else if (helper.getItemViewType() == 3) {
            // Goods card: each field gets a fixed label prefix, and the prices get a ￥ sign.
            helper.setText(R.id.goods_name, item.getGoods_name());
            helper.setText(R.id.goods_code, "商品编码：" + item.getGoods_code());
            helper.setText(R.id.model_number, "款号：" + item.getModel_number());
            helper.setText(R.id.texture, "款式：" + item.getTexture());
            helper.setText(R.id.color, "颜色：" + item.getColor());
            helper.setText(R.id.size, "有货尺寸：" + item.getSize());
            helper.setText(R.id.supply_price, "￥" + item.getSupply_price());   //供货价
            helper.setText(R.id.agent_price, "￥" + item.getAgent_price());   //代理价
            helper.setText(R.id.tvhotplay, "热播素材" + item.getMaterial_count());
            TextView lineTxt = helper.getView(R.id.line_price);
            lineTxt.setText("￥" + item.getLine_price());
            // Shows the line price struck through. setFlags replaces all of the paint's flags with
            // this one.
            lineTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // An is_collect value of "1" shows the uncollect label and anything else shows
            // collect. equals is called on the value, so it must be non-null.
            helper.setText(R.id.collection,item.getIs_collect().equals("1")?"取消收藏":"收藏");
            helper.getView(R.id.collection).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCollectButtonClick(item);
                    }
                }
            });

            NoScrollGridView gridView = helper.getView(R.id.gridView);
            ImagesAdapter adapter = new ImagesAdapter(mContext, null);
            gridView.setAdapter(adapter);
            gridView.setClickable(true);//设置可点击
            gridView.setPressed(true);//设置按下
            gridView.setEnabled(true);//设置启动
            List<ItemEntity> mdata = new ArrayList<>();
            // goods_img holds semicolon-separated URLs, and each part becomes one grid cell. For
            // example, "a.jpg;b.jpg" gives two cells, and an empty string gives one cell with an
            // empty URL.
            String[] strarray = item.getGoods_img().split(";");
            for (String img : strarray) {
                ItemEntity entity = new ItemEntity();
                entity.setImgUrl(img);
                mdata.add(entity);
            }


            adapter.addList(mdata);
            adapter.notifyDataSetChanged();

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //查看大图
                    Intent intent = new Intent(mContext, PhotoView2Activity.class);
                    // The viewer gets the same URLs re-joined with "|", the format the header
                    // uses, and the tapped grid position as its start index.
                    intent.putExtra("url", item.getGoods_img().replace(";", "|"));
                    intent.putExtra("index", position);
                    mContext.startActivity(intent);
                }
            });

            //下单
            helper.getView(R.id.tvorder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onOrderButtonClick(item);
                    }
                }
            });

            //热播素材
            helper.getView(R.id.tvhotplay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onHotPlayButtonClick(item);
                    }
                }
            });

            //转发
            helper.getView(R.id.tvforwarding).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onForwardButtonClick(item);
                    }
                }
            });

            //复制
            helper.getView(R.id.copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the item's duplicate text on the clipboard and confirms with a long
                    // toast.
                    StringUtils.CopyToClip(mContext,item.getDuplicate_str());
                    ToastUtil.showLongToast("内容已复制");
                }
            });


        }
    }

    /**
     * Splits the milliseconds into whole days, hours, minutes and seconds, each taken as what
     * remains after the larger units. For example, 90,061,000 ms gives day 1, hour 25−24=1, minute
     * 1501−1440−60=1 and second 90061−86400−3600−60=1. At 1000 ms or less the views keep their
     * previous text.
     */
    private void setTime(BaseViewHolder helper, ActivityDataListEntity item) {
        long totalTime = item.getTotalTime();
        if (totalTime > 1000) {
            long day = totalTime / (24 * 60 * 60 * 1000);
            long hour = (totalTime / (60 * 60 * 1000) - day * 24);
            long min = ((totalTime / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (totalTime / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

            helper.setText(R.id.tvDay, day + "天");
            helper.setText(R.id.tvHour, hour + "");
            helper.setText(R.id.tvMinute, min + "");
            helper.setText(R.id.tvSeconds, s + "");

        }


    }


}
