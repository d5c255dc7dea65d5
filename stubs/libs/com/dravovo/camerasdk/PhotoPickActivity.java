package com.dravovo.camerasdk;

/*
 * Stand-in for the camera SDK's photo picker (com.dravovo.camerasdk.PhotoPickActivity, a local
 * module of the original project, not in the source): it lists the image files found on the
 * device's storage and returns the ticked ones' paths. No camera, crop or filter screens.
 */

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravovo.camerasdk.model.CameraSdkParameterInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads a {@link CameraSdkParameterInfo} from {@link CameraSdkParameterInfo#EXTRA_PARAMETER}. In
 * single mode one tap returns that picture; otherwise up to getMax_image() pictures are ticked
 * (those already in getImage_list() start ticked) and the confirm button returns them in the
 * order they were ticked. The result is RESULT_OK with the same key, getImage_list() holding the
 * chosen absolute paths.
 */
public class PhotoPickActivity extends Activity {

    private CameraSdkParameterInfo mParameterInfo;
    private ArrayList<String> mImages = new ArrayList<>();
    private ArrayList<String> mChosen = new ArrayList<>();
    private ListView mListView;
    private Button mBtnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParameterInfo = (CameraSdkParameterInfo) getIntent().getSerializableExtra(CameraSdkParameterInfo.EXTRA_PARAMETER);
        findImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mListView = new ListView(this);
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        root.addView(empty);
        mListView.setEmptyView(empty);

        if (mParameterInfo.isSingle_mode()) {
            mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mImages));
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mChosen.clear();
                    mChosen.add(mImages.get(position));
                    done();
                }
            });
        } else {
            mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mImages));
            mChosen.addAll(mParameterInfo.getImage_list());
            for (int i = 0; i < mImages.size(); i++) {
                mListView.setItemChecked(i, mChosen.contains(mImages.get(i)));
            }
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String path = mImages.get(position);
                    if (!mListView.isItemChecked(position)) {
                        mChosen.remove(path);
                    } else if (mChosen.size() >= mParameterInfo.getMax_image()) {
                        mListView.setItemChecked(position, false);
                        Toast.makeText(PhotoPickActivity.this, "最多选择" + mParameterInfo.getMax_image() + "张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        mChosen.add(path);
                    }
                    updateConfirm();
                }
            });
            mBtnConfirm = new Button(this);
            mBtnConfirm.setId(android.R.id.button1);
            mBtnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    done();
                }
            });
            root.addView(mBtnConfirm);
            updateConfirm();
        }
        setContentView(root);
    }

    private void updateConfirm() {
        mBtnConfirm.setText("完成(" + mChosen.size() + "/" + mParameterInfo.getMax_image() + ")");
    }

    private void done() {
        mParameterInfo.setImage_list(new ArrayList<>(mChosen));
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CameraSdkParameterInfo.EXTRA_PARAMETER, mParameterInfo);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The media store's pictures, newest first, then the picture files directly in Pictures and DCIM. */
    private void findImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                addImage(cursor.getString(0));
            }
            cursor.close();
        }
        addDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        addDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
    }

    private void addDir(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                addImage(f.getAbsolutePath());
            }
        }
    }

    private void addImage(String path) {
        if (path != null && !mImages.contains(path) && new File(path).isFile()) {
            mImages.add(path);
        }
    }
}
