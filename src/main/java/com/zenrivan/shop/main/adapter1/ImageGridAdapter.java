/*
 * Shows a grid of picked images followed by an "add" slot, in the list mList held by
 * CommonListAdapter. The number of cells is capped at the camera parameters' max image count.
 * addItem inserts before the last cell and drops the overflow, and deleteItem puts the add slot
 * back if it has gone. getView loads remote sources with Universal Image Loader and local paths
 * with Picasso. Its delete button removes the cell and then tells the OnButtonClickListener which
 * position was removed. getSourceList returns the image paths without the add slot.
 */
package com.zenrivan.shop.main.adapter1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.entitys.ImageInfo;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends CommonListAdapter<ImageInfo> {

	public static List<Bitmap> bitmap_list = new ArrayList<Bitmap>();
	private OnButtonClickListener mListener;
	/**
	 * Holds the total number of cells, including the add slot while it is present. The constructor
	 * replaces the default with getMax_image.
	 */
	private int maxSize = 9;

	public BaseActivity baseActivity;
	private CameraSdkParameterInfo mCameraSdkParameterInfo;
	public ImageGridAdapter(Context mContext, CameraSdkParameterInfo mCameraSdkParameterInfo,OnButtonClickListener listener ) {
		super(mContext);
		mListener = listener;
		this.mContext = mContext;
		maxSize = mCameraSdkParameterInfo.getMax_image();
		this.mCameraSdkParameterInfo = mCameraSdkParameterInfo;
	}

	/**
	 * Returns the source paths of the real images in grid order, leaving out the add slot.
	 */
	public ArrayList<String> getSourceList() {
		ArrayList<String> list = new ArrayList<>();
		for (ImageInfo le : mList) {
			if (!le.isAddButton) {
				list.add(le.getSource_image());
			}
		}
		return list;
	}

	/**
	 * Inserts just before the last cell, which is expected to be the add slot. An empty list
	 * throws, because the insertion index would be -1. With maxSize 9, adding to 8 images plus the
	 * add slot gives 10 cells, so the cell at index 9 (the add slot) is dropped and 9 images
	 * remain.
	 */
	public void addItem(ImageInfo item) {
		mList.add(mList.size() - 1,item);
		if (mList.size() > maxSize) {
			mList.remove(maxSize);
		}
		notifyDataSetChanged();
	}

	/**
	 * After the removal, a new add slot is appended if none is left. Deleting from a full grid of
	 * 9 images therefore gives 8 images plus the add slot.
	 */
	public void deleteItem(int position) {
		mList.remove(position);
		boolean isExsit =false;
		for (ImageInfo le : mList) {
			if (le.isAddButton()) {
				isExsit =true;
			}
		}
		if (!isExsit) {
			final ImageInfo info = new ImageInfo();
			info.setAddButton(true);
			mList.add(info);
		}
		notifyDataSetChanged();
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_img, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.iv_gridview_imageview);
			holder.delete= (ImageView) convertView.findViewById(R.id.delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ImageInfo le = mList.get(position);
		if (le != null) {
			if (!le.isAddButton()) {
				holder.image.setImageResource(R.mipmap.picture);
				// Only sources that start with "http:" go through ImageLoader with memory and disk
				// caching. Any other source is read as a local file path and drawn 90x90,
				// center-cropped.
				if (le.getSource_image().startsWith("http:")){
					if (!TextUtils.isEmpty(le.getSource_image())) {
						DisplayImageOptions options = new DisplayImageOptions.Builder()
								.cacheInMemory(true)
								.cacheOnDisk(true)
								.considerExifParams(true)
								.displayer(new SimpleBitmapDisplayer())
								.build();
						ImageLoader.getInstance().displayImage(le.getSource_image(), holder.image, options);
					}
				}else {
					Picasso.with(mContext)
							.load(new File(le.getSource_image()))
							.placeholder(R.mipmap.picture)
							.error(R.mipmap.picture)
							.resize( 90,90)
							.centerCrop()
							.placeholder(R.mipmap.goods_default)
							.into( holder.image);
				}
				holder.delete.setVisibility(View.VISIBLE);
			} else {
				Picasso.with(mContext)
						.load(R.mipmap.uppicture2)
						.placeholder(R.mipmap.goods_default)
						.into( holder.image);
				holder.delete.setVisibility(View.GONE);
			}
		}
		// Bound again on every getView, so a recycled cell deletes the position it currently
		// shows. The listener is told the position only after the item has been removed.
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteItem(position);
				notifyDataSetChanged();
				if (mListener != null) {
					mListener.onDeleteButtonClick(position);
				}

			}
		});

		return convertView;
	}

	class ViewHolder {
		public ImageView image;
		public ImageView delete;
	}

	/**
	 * Decodes the file at the given path with BitmapFactory. A missing file is only logged.
	 */
	public  static  Bitmap getLoacalBitmap(String url) {
		FileInputStream fis = null;
		try {
			 fis = new FileInputStream(url);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return BitmapFactory.decodeStream(fis);
	}

	public interface OnButtonClickListener {
		void onDeleteButtonClick(int position);
	}


}
