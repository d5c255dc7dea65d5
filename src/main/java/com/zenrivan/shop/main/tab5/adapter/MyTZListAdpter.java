/*
 * Binds each MyArticleEntity into one item_mytz row: avatar, user name, featured tag, time, review
 * status, title, body text with an expand/collapse toggle, an image grid and a link to the parent
 * activity page. Images load through Picasso with a default placeholder, and a tap on a grid cell
 * opens PhotoView2Activity at that cell's index. Edit and delete taps are passed back to the
 * hosting MyTZActivity, so setmContext must be given that activity before any row is bound.
 */
package com.zenrivan.shop.main.tab5.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.ItemEntity;
import com.zenrivan.shop.entitys.MyArticleEntity;
import com.zenrivan.shop.main.PhotoView2Activity;
import com.zenrivan.shop.main.adapter1.ImagesAdapter;
import com.zenrivan.shop.main.tab3.activity.ActivityoneZActivity;
import com.zenrivan.shop.main.tab5.activity.MyTZActivity;
import com.zenrivan.shop.main.view.NoScrollGridView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyTZListAdpter extends BaseQuickAdapter<MyArticleEntity, BaseViewHolder> {

    /**
     * Used for Picasso, the intents and the resources in convert. The edit and delete handlers
     * cast it to MyTZActivity, so any other Context fails there with a ClassCastException.
     */
    Context mContext;
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public MyTZListAdpter(List<MyArticleEntity> data) {
        super(R.layout.item_mytz, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final MyArticleEntity item) {


        String imageUrl = item.getHead_pic();
        ImageView img = (ImageView) helper.getView(R.id.logo);
        // TextUtils.isEmpty covers both null and "", and in either case the default drawable is
        // loaded directly instead of a URL.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(mContext).load(imageUrl).placeholder(R.mipmap.m_default).into(img);
        } else {
            Picasso.with(mContext).load(R.mipmap.m_default).into(img);
        }

        helper.setText(R.id.tvUserName, item.getUsername());

        // The featured tag shows only when is_choice is "1"; any other value hides it.
        if (item.getIs_choice().equals("1")) {
            ((TextView) helper.getView(R.id.tvGood)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) helper.getView(R.id.tvGood)).setVisibility(View.GONE);
        }


        helper.setText(R.id.tvTime, item.getCreate_time());

        TextView textView = helper.getView(R.id.tvStatusText);//状态

        // "0" shows the pending-review label, "1" hides the label, and "2" shows the
        // review-rejected label.
        if (item.getStatus().equals("0")) {//0未审核，1通过，2不通过
            textView.setVisibility(View.VISIBLE);
            textView.setText("待审核");
        } else if (item.getStatus().equals("1")) {
            textView.setVisibility(View.GONE);
        } else if (item.getStatus().equals("2")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("审核拒绝");
        }


        helper.setText(R.id.tvTitle, item.getTitle());

        //扩展显示

        final TextView tvContent = helper.getView(R.id.tvContent);
        tvContent.setText(item.getContents());
        final TextView tvExpan= helper.getView(R.id.tvExpan);
        // The line counts are read in a posted runnable because getLayout returns null until the
        // TextView has been laid out, so reading them inline in convert would fail on a fresh row.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                Layout l = tvContent.getLayout();
                int lines = l.getLineCount();
                int ellipsisCount = l.getEllipsisCount(lines - 1);
                boolean isShow = false;
                // The toggle appears when the text has more than four lines or its last laid-out
                // line ends in an ellipsis. For example, a body cut off at its fourth line has a
                // non-zero ellipsis count on that line, so the toggle shows.
                if(tvContent.getLineCount()> 4 || ellipsisCount != 0){
                    isShow = true;
                }
                tvExpan.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        tvExpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null ellipsize means the text is expanded, so this click collapses it to four
                // lines with a trailing ellipsis and sets the toggle label back to expand.
                // Otherwise setMaxHeight replaces the line cap with a pixel cap equal to the
                // screen height, the ellipsis is removed and the label becomes collapse.
                if (tvContent.getEllipsize() == null) {
                    tvExpan.setText("展开全文");
                    tvContent.setMaxLines(4);
                    tvContent.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
                    int screenHeight = dm.heightPixels;
                    tvContent.setMaxHeight(screenHeight);
                    tvExpan.setText("收起");
                    tvContent.setEllipsize(null);
                }

            }
        });

        //图片九宫格
        NoScrollGridView gridView = helper.getView(R.id.gridView);
        // pic_url holds image URLs joined by ';'. For example, "a.jpg;b.jpg" becomes two
        // ItemEntity cells in a new ImagesAdapter, while an empty value hides the grid.
        if (!TextUtils.isEmpty(item.getPic_url())) {
            gridView.setVisibility(View.VISIBLE);
            ImagesAdapter adapter = new ImagesAdapter(mContext,null);
            gridView.setAdapter(adapter);
            gridView.setClickable(true);
            gridView.setPressed(true);
            gridView.setEnabled(true);

            List<ItemEntity> list = new ArrayList<>();
            String[] strings = item.getPic_url().split(";");
            for(String imageUr1:strings){
                ItemEntity entity = new ItemEntity();
                entity.setImgUrl(imageUr1);
                list.add(entity);
            }
            adapter.addList(list);
            adapter.notifyDataSetChanged();
        } else {
            gridView.setVisibility(View.GONE);
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, PhotoView2Activity.class);
                // The viewer gets the same URLs with ';' replaced by '|' plus the tapped position,
                // so a tap on the second cell of "a.jpg;b.jpg" sends "a.jpg|b.jpg" and index 1.
                intent.putExtra("url", item.getPic_url().replace(";", "|"));
                intent.putExtra("index", position);
                mContext.startActivity(intent);
            }
        });


        //参加的活动
        TextView lookActivity = helper.getView(R.id.lookActivity);
        // Underlines the label by wrapping its current text in <u> and rendering it as HTML.
        lookActivity.setText(Html.fromHtml("<u>" + lookActivity.getText().toString() + "</u>"));

        lookActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mContext, ActivityoneZActivity.class);
                // The article's parent_id travels under the "id" extra to ActivityoneZActivity.
                it.putExtra("id", item.getParent_id());
                mContext.startActivity(it);
            }
        });

        //点击事件
        helper.setOnClickListener(R.id.tvEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyTZActivity)mContext).edit(item);
            }
        });

        // Like edit, delete passes the row's entity to the hosting MyTZActivity, which only works
        // if mContext is that activity.
        helper.setOnClickListener(R.id.tvDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyTZActivity)mContext).onDelete(item);

            }
        });




    }
}
