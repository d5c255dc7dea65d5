/*
 * Shows the user's collected goods. Each row lists the name, codes, style, color, sizes and three
 * prices, with the line price struck through, above a grid of the goods images. Tapping a grid
 * image opens the photo viewer on all of that row's images at the tapped index, and tapping
 * tvhotplay calls hotPlay on the fragment. mContext and the fragment must be set through their
 * setters before rows are bound or tapped.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.CollectEntity;
import com.zenrivan.shop.entitys.ItemEntity;
import com.zenrivan.shop.main.PhotoView2Activity;
import com.zenrivan.shop.main.adapter1.ImagesAdapter;
import com.zenrivan.shop.main.tab4.fragment.shopcar_collection_fragment;
import com.zenrivan.shop.main.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class ShopCarFragmentCollectionAdpter extends BaseQuickAdapter<CollectEntity, BaseViewHolder> {
    Context mContext;
    /**
     * A scratch buffer rebuilt on every bind; it is reset on the first image, so it never carries
     * URLs over from the previous row.
     */
    String imageUrl2 = "";
    shopcar_collection_fragment fragment;
    public ShopCarFragmentCollectionAdpter(List<CollectEntity> data) {
        super(R.layout.item_hotgoods,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CollectEntity item) {
        helper.setText(R.id.collection,"取消收藏");
        helper.setText(R.id.goods_name,item.getGoods_name());
        helper.setText(R.id.goods_code,"商品编码："+item.getGoods_code());
        helper.setText(R.id.model_number,"款号："+item.getModel_number());
        helper.setText(R.id.texture,"款式："+item.getTexture());
        helper.setText(R.id.color,"颜色："+item.getColor());
        helper.setText(R.id.size,"有货尺码："+item.getSize());
        helper.setText(R.id.supply_price,"￥："+item.getSupply_price());
        helper.setText(R.id.agent_price,"￥："+item.getAgent_price());
        TextView line_price = helper.getView(R.id.line_price);
        line_price.setText("￥："+item.getLine_price());

        // 中划线
        line_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        NoScrollGridView gridView = helper.getView(R.id.gridView);
        ImagesAdapter adapter = new ImagesAdapter(mContext,null);
        gridView.setAdapter(adapter);
        gridView.setClickable(true);
        gridView.setPressed(true);
        gridView.setEnabled(true);
        //数据源
        List<ItemEntity> entityList = new ArrayList<>();
        // goods_img is ';'-separated, so 'a;b' gives two grid cells and the viewer string 'a|b';
        // an empty value still gives one cell, because split returns one empty string.
        String[] imageUrls = item.getGoods_img().split(";");
        int index = 0;
        for(String img:imageUrls){
            //为数据源
            ItemEntity entity1 = new ItemEntity();
            entity1.setImgUrl(img);
            entityList.add(entity1);
            if (index == 0) {
                imageUrl2 = "" + img;
            } else {
                imageUrl2 += "|" + img;
            }
            index++;
        }
        // 每个条目保留自己的图片地址，点击时不受后绑定条目的影响
        final String itemImageUrl = imageUrl2;
        adapter.addList(entityList);
        adapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(mContext, PhotoView2Activity.class);
                intent.putExtra("url",itemImageUrl);
                intent.putExtra("index",position);
                mContext.startActivity(intent);
            }
        });
        helper.setOnClickListener(R.id.tvhotplay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fragment is null until setFragment is called, so it must be set before this
                // button can be tapped.
                fragment.hotPlay();
            }
        });
    }

    public void setmContext(Context context){
        this.mContext = context;
    }
    public void  setFragment(shopcar_collection_fragment fragment){
        this.fragment = fragment;
    }
}
