package com.dravovo.camerasdk;

/*
 * Stand-in for the camera SDK's picture preview (com.dravovo.camerasdk.PreviewActivity, a local
 * module of the original project, not in the source): it shows the chosen pictures one at a time
 * and can delete the one shown.
 */

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravovo.camerasdk.model.CameraSdkParameterInfo;

import java.util.ArrayList;

/**
 * Reads a {@link CameraSdkParameterInfo} from {@link CameraSdkParameterInfo#EXTRA_PARAMETER} and
 * shows its getImage_list() pictures, the one at getPosition() first; a tap on the picture shows
 * the next one. The delete button returns RESULT_OK with the int extra "position" of the picture
 * shown; back returns nothing.
 */
public class PreviewActivity extends Activity {

    private ArrayList<String> mImages;
    private int mPosition;
    private TextView mTvIndex;
    private ImageView mImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraSdkParameterInfo info = (CameraSdkParameterInfo) getIntent().getSerializableExtra(CameraSdkParameterInfo.EXTRA_PARAMETER);
        mImages = info.getImage_list();
        mPosition = info.getPosition();
        // the callers pass the grid position minus one, so the first picture comes as -1
        if (mPosition < 0 || mPosition >= mImages.size()) {
            mPosition = 0;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTvIndex = new TextView(this);
        root.addView(mTvIndex);
        mImageView = new ImageView(this);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImages.size() > 0) {
                    mPosition = (mPosition + 1) % mImages.size();
                    show();
                }
            }
        });
        root.addView(mImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button delete = new Button(this);
        delete.setId(android.R.id.button1);
        delete.setText("删除");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImages.size() > 0) {
                    Intent data = new Intent();
                    data.putExtra("position", mPosition);
                    setResult(RESULT_OK, data);
                }
                finish();
            }
        });
        root.addView(delete);
        setContentView(root);
        show();
    }

    private void show() {
        if (mImages.size() == 0) {
            mTvIndex.setText("0/0");
            return;
        }
        mTvIndex.setText((mPosition + 1) + "/" + mImages.size());
        String path = mImages.get(mPosition);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > 1280 || options.outHeight / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        mImageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }
}
