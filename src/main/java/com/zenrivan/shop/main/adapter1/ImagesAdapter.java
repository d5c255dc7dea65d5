/*
 * Feeds a list view in which each row is one image. Each image is loaded with Picasso from its
 * entity's URL, or the default picture is used when the URL is empty. The list passed to the
 * constructor is used directly, and getList returns that same live list. addList and clear change
 * it without notifying, so callers must call notifyDataSetChanged afterwards.
 */
package com.zenrivan.shop.main.adapter1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.ItemEntity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImagesAdapter extends BaseAdapter {
    private Context context;
    private List<ItemEntity> entitys;


    public ImagesAdapter(Context context, List<ItemEntity> entitys) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if(entitys==null){
            this.entitys=new ArrayList<>();
        }else{
            this.entitys=entitys;
        }
    }

    /**
     * Appends to the list in place and does not refresh the view.
     */
    public void addList(List<ItemEntity> entitys){
        this.entitys.addAll(entitys);
    }

    public List<ItemEntity> getList(){
        return this.entitys;
    }

    public void clear(){
        this.entitys.clear();
    }


    @Override
    public int getCount() {
        return entitys.size();
    }

    @Override
    public Object getItem(int position) {
        return entitys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ItemEntity itemEntity=entitys.get(position);
        ViewHolder viewHolder;

        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_image, null);
            viewHolder.imageView= (ImageView) convertView.findViewById(R.id.img_list_item);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Tags the image view with its current URL, which may be null or empty.
        viewHolder.imageView.setTag(itemEntity.getImgUrl());
        if (!TextUtils.isEmpty(itemEntity.getImgUrl())) {
            Picasso.with( context)
                    .load(itemEntity.getImgUrl())
                    .placeholder(R.mipmap.m_default)
                    .into( viewHolder.imageView);
        }else {
            // An empty URL loads the default picture explicitly, so a recycled view does not keep
            // the previous row's image.
            Picasso.with( context)
                    .load(R.mipmap.m_default)
                    .into( viewHolder.imageView);
        }
        return convertView;
    }

    private class ViewHolder{
        ImageView imageView;
    }
}
