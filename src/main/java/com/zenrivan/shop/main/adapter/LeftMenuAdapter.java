/*
 * Lists activities under section headers and lets the list be narrowed by name through the
 * Filterable interface. mSourceList keeps the full list from the constructor or setNewData. The
 * filter replaces mData with either that full list or a new list of matching rows, so clearing the
 * search restores every row. Each activity row shows its image, name, goods count (only when built
 * with isNew true), a today marker when its start date is today, and a day count up to its end
 * time.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.LeftMenuSectionEntity;
import com.zenrivan.shop.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LeftMenuAdapter extends BaseSectionQuickAdapter<LeftMenuSectionEntity, BaseViewHolder> implements Filterable {


    /**
     * Needed by Picasso in convert, so setmContext must be called before rows are bound.
     */
    Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }


    private boolean mIsNew = false;
    private List<LeftMenuSectionEntity> mSourceList = new ArrayList<>();
    private List<LeftMenuSectionEntity> mFilterList = new ArrayList<>();

    public LeftMenuAdapter(int layoutResId, int sectionHeadResId, List<LeftMenuSectionEntity> data, boolean isNew) {
        super(layoutResId, sectionHeadResId, data);
        this.mIsNew = isNew;
        // Remembers the list passed in as the unfiltered source for later searches.
        mSourceList = mData;
    }

    @Override
    public void setNewData(@Nullable List<LeftMenuSectionEntity> data) {
        super.setNewData(data);
        // Keeps the source in step with new data; otherwise a cleared search would bring back the
        // old rows.
        mSourceList = data;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, LeftMenuSectionEntity item) {
        helper.setText(R.id.header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeftMenuSectionEntity item) {
        String url= item.t.getPic_url();
        ImageView icon = helper.getView(R.id.logo);
        // Empty or null URLs fall back to the default image instead of being loaded.
        if(!TextUtils.isEmpty(url)){
            Picasso.with(mContext).load(url).placeholder(R.mipmap.m_default).into(icon);
        }else{
            Picasso.with(mContext).load(R.mipmap.m_default).into(icon);
        }
        helper.setText(R.id.title,item.t.getActivity_name());
        helper.setText(R.id.count,  item.t.getGoods_count() + "款");
        // Both times must match this pattern. The end time is parsed first, so if it fails the
        // start time is not parsed, and neither the today marker nor the day count is updated for
        // this bind.
        SimpleDateFormat sf =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            Date nowDate = new Date();
            Date endDate = sf.parse(item.t.getEnd_time());
            Date startDate = sf.parse(item.t.getStart_time());
            if(StringUtils.isToday(startDate)) {
                helper.setVisible(R.id.today,true);
            } else {
                helper.setVisible(R.id.today,false);
            }
            // The day count is cast from long to int before it is shown.
            long day = StringUtils.differentDays(nowDate, endDate);
            String dayStr = Integer.toString((int) day);
            helper.setText(R.id.days, dayStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!mIsNew) {
            TextView tv = helper.getView(R.id.count);
            tv.setVisibility(View.GONE);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Expects a non-null constraint. An empty key gives back the full source list;
                // otherwise only non-header rows whose activity name contains the key
                // (case-sensitive) are kept, so section headers drop out of the results.
                String key = constraint.toString();
                if (key.isEmpty()) {
                    mFilterList = mSourceList;
                } else {
                    List<LeftMenuSectionEntity> tempList = new ArrayList<>();
                    for (LeftMenuSectionEntity leftMenuSectionEntity : mSourceList) {
                        if (!leftMenuSectionEntity.isHeader) {
                            if (leftMenuSectionEntity.t.getActivity_name().contains(key)) {
                                tempList.add(leftMenuSectionEntity);
                            }
                        }
                    }
                    mFilterList = tempList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = mFilterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread and swaps the adapter's data for the filtered list;
                // mSourceList is untouched, so a later search still starts from all rows.
                mData = (ArrayList<LeftMenuSectionEntity>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
