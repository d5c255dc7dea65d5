/*
 * Lets the user write a text review of one purchased item, attach up to nine pictures and publish
 * it. The item name, image and id come from the launching bundle. The grid shows pic_list, which
 * holds the chosen pictures plus one add-button entry kept last. Tapping a cell opens a picker
 * (request 200) or a preview (request 300), and onActivityResult merges their results back into
 * the grid. Publishing uploads each picture as a base64 string, and imageUpload collects the
 * returned URLs, sending the comment once their count matches the picked image list. With no
 * pictures the comment is sent at once.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.entitys.ImageInfo;
import com.zenrivan.shop.main.adapter1.ImageGridAdapter;
import com.zenrivan.shop.main.view.NoScrollGridView;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class OrderEvaluationActivity extends BaseActivity<OrderEvaluationContract.View, OrderEvaluationContract.Presenter>
        implements OrderEvaluationContract.View {
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvShare)
    ImageButton mIvShare;
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.publish_btn)
    Button publishBtn;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.textCount)
    TextView textCount;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.picCount)
    TextView picCount;

    private ImageGridAdapter mImageGridAdapter;
    /**
     * Shared with the adapter and sent to both picker screens. Its image list decides which files
     * are picked and how many upload replies imageUpload waits for.
     */
    private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();// 参数
    /**
     * Grid data: the picked pictures in order, followed by an add-button entry while the grid is
     * not full.
     */
    private ArrayList<ImageInfo> pic_list;
    /**
     * Upper bound on pictures. pic_list reaches MAX_PHOTO + 1 entries only briefly, before the
     * extra cell is dropped in onActivityResult.
     */
    private final int MAX_PHOTO = 9;

    @Override
    public OrderEvaluationContract.Presenter createPresenter() {
        return new OrderEvaluationPresenter(this.mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("发布评价");
    }

    @Override
    public void initViews() {
        // ColorDrawable(0) is fully transparent, so grid cells show no press highlight.
        gridView.setSelector(new ColorDrawable(0));
        mImageGridAdapter = new ImageGridAdapter(this, mCameraSdkParameterInfo, new ImageGridAdapter.OnButtonClickListener() {
            @Override
            public void onDeleteButtonClick(int position) {
                picDelete(position);
            }
        });
        mImageGridAdapter.baseActivity = this;
        pic_list = new ArrayList<>();
        ImageInfo addInfo = new ImageInfo();
        addInfo.setAddButton(true);
        // The grid starts with only the add-button cell, so the count text pic_list.size() - 1
        // starts at 0.
        pic_list.add(addInfo);
        gridView.setAdapter(mImageGridAdapter);
        mImageGridAdapter.setList(pic_list);


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageInfo ch = (ImageInfo) parent.getAdapter().getItem(position);
                // Tapping the add cell opens the picker; tapping a picture opens the preview at
                // that index.
                if (ch.isAddButton()) {
                    ArrayList<String> list = new ArrayList<>();
                    for (ImageInfo info : pic_list) {
                        if (!info.isAddButton())
                            list.add(info.getSource_image());
                    }
                    openCameraSDKPhotoPick(OrderEvaluationActivity.this, list);
                } else {
                    openCameraSDKImagePreview(OrderEvaluationActivity.this, pic_list.get(position).getSource_image(), position);
                }
            }
        });
        // Picker settings: multiple selection, camera shortcut shown, at most MAX_PHOTO pictures
        // and no cropping. They are in place before any picker can open, because the picker only
        // opens on a tap.
        mCameraSdkParameterInfo.setSingle_mode(false);
        mCameraSdkParameterInfo.setShow_camera(true);
        mCameraSdkParameterInfo.setMax_image(MAX_PHOTO);
        mCameraSdkParameterInfo.setCroper_image(false);
        titleText.setText(getBundleValue("goodsname"));
        String imgurl = getBundleValue("imgurl");
        // Picasso shows the default image while the product picture loads.
        Picasso.with(mContext).load(imgurl).placeholder(R.mipmap.m_default).into(this.image);
    }

    /**
     * 相册选择
     */
    public void openCameraSDKPhotoPick(Activity from, ArrayList<String> preList) {
        Intent intent = new Intent();
        // The picker is started by class name. Request code 200 routes its result to the first
        // case in onActivityResult.
        intent.setClassName(from.getApplication(), "com.dravovo.camerasdk.PhotoPickActivity");
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
        intent.putExtras(bundle);
        startActivityForResult(intent, 200);
    }

    /**
     * 预览图片
     */
    public void openCameraSDKImagePreview(Activity from, String image, int position) {
        // The add button is the grid's last cell, so the grid position is the picture's index.
        mCameraSdkParameterInfo.setPosition(position);
        Intent intent = new Intent();
        intent.setClassName(from.getApplication(), "com.dravovo.camerasdk.PreviewActivity");
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
        intent.putExtras(bundle);
        for (int i = 0; i < pic_list.size(); i++) {
            System.out.println("HouseRentEditActivity.openCameraSDK : " + pic_list.get(i).getSource_image());
        }
        // Request code 300 routes the position returned by the preview to the second case in
        // onActivityResult.
        startActivityForResult(intent, 300);
    }

    public void picDelete(int position) {
        // Called from the adapter's delete button. Only the shared image list is trimmed here. An
        // add cell is then appended if none is present, which is the case when the grid had been
        // full at nine.
        mCameraSdkParameterInfo.getImage_list().remove(position);
        boolean isCon = true;
        for (ImageInfo imageInfo : pic_list)
            if (imageInfo.isAddButton()) {
                isCon = false;
                break;
            }
        if (isCon) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setAddButton(true);
            pic_list.add(imageInfo);
        }
        mImageGridAdapter.notifyDataSetChanged();
        // The shown count is pic_list size minus one, which counts the add cell as present.
        picCount.setText((pic_list.size() - 1) + "/" + MAX_PHOTO);
    }

    @Override
    public void initListeners() {
        editContent.addTextChangedListener(new TextWatcher() {
            // Limit of 300 characters; textCount shows the running length against it.
            private int num = 300;//限制字数的大小
            private CharSequence temp;//记录输入的内容
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();//返回总共输入的字数
                textCount.setText(number + "/" + num);
                selectionStart = editContent.getSelectionStart();//记录光标位置继续写入为光标后面的字
                selectionEnd = editContent.getSelectionEnd();
                // temp holds the same content as s, taken from onTextChanged. When it is over 300,
                // the character just before the cursor is deleted. For example, typing a 301st
                // character at the end deletes that character and leaves 300. The deletion runs
                // this watcher again, which then shows 300/300 and the limit toast.
                if (temp.length() > num) {//判断当输入的长度大于设定好的字数的时候就要触发
                    s.delete(selectionStart - 1, selectionEnd);//把设置字数后面的文字删除，光标前一位；结束为输入光标前的位置
                    int tempSelection = selectionEnd;//记录结束为光标的位置
                    editContent.setSelection(tempSelection);//设置光标在最后
                }
                //s.length()为最终结果的字数，当最终结果和设置的字数相同的时候就提示达到上线
                if (s.length() == num) {
                    Toast.makeText(getApplicationContext(), "已达到字数上线", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void getError(int state) {
    }

    @Override
    public void updateUI() {
        // Returns RESULT_OK to the launching screen and closes this one.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public OrderEvaluationContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_evaluation;
    }

    /**
     * URLs returned by completed uploads, appended in the order the replies arrive. The list is
     * cleared at each publish, so a second attempt starts from zero.
     */
    private List<String> mImageUrls = new ArrayList<>();

    @Override
    public void imageUpload(String image_url) {
        mImageUrls.add(image_url);
        // The comment is sent only when the number of returned URLs equals the picker's image
        // count. For two pictures returning "a" and "b", the joined value is "a;b;", with a
        // semicolon after each URL.
        if (mImageUrls.size() == mCameraSdkParameterInfo.getImage_list().size()) {
            String image_urls = "";
            for (String image : mImageUrls)
                image_urls += image + ";";
            mPresenter.order_create_comment(getAppUserId(), getBundleValue("goodsid"), editContent.getText().toString(), image_urls);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @OnClick(R.id.publish_btn)
    public void onViewClicked() {
        // Empty text blocks publishing; pictures on their own are not enough.
        if (TextUtils.isEmpty(editContent.getText().toString())) {
            ToastUtil.showShortToast("请输入评价内容");
            return;
        }
        mImageUrls.clear();
        int count = 0;
        for (int i = 0; i < pic_list.size(); i++) {
            if (!pic_list.get(i).isAddButton()) {
                // Each picture file is decoded to a bitmap with the 800, 800 arguments and sent as
                // a base64 string. There is one upload call per picture.
                String img = StringUtils.getImageBase64(StringUtils.getBitmapFromFile(pic_list.get(i).getSource_image(), 800, 800));
                mPresenter.files_upload(img);
                count++;
            }
        }
        // With no pictures, no upload reply will ever reach imageUpload, so the comment is sent
        // straight away with an empty image string.
        if (count == 0) {
            mPresenter.order_create_comment(getAppUserId(), getBundleValue("goodsid"), editContent.getText().toString(), "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves the grid and the image list unchanged.
        if (data == null) return;
        switch (requestCode) {
            case 200://打开摄像图片多选返回
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    CameraSdkParameterInfo info = (CameraSdkParameterInfo) bundle.getSerializable("extra_camerasdk_parameter");
                    // The picker's returned list replaces the shared image list, so later uploads
                    // wait for this many URLs.
                    mCameraSdkParameterInfo.setImage_list(info.getImage_list());
                    ArrayList<String> imageList = mCameraSdkParameterInfo.getImage_list();
                    if (imageList != null) {
                        // Drops pictures that were deselected in the picker.
                        for (int i = pic_list.size() - 1; i >= 0; i--)
                            if (!pic_list.get(i).isAddButton() && !imageList.contains(pic_list.get(i).getSource_image()))
                                pic_list.remove(i);
                        // Only the add cell is left, so every returned picture is inserted before
                        // it, in picker order.
                        if (pic_list.size() == 1) {
                            for (int i = 0; i < imageList.size(); i++) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setSource_image(imageList.get(i));
                                pic_list.add(pic_list.size() - 1, imageInfo);
                            }
                        } else {
                            // Otherwise, each returned picture not already in the grid is inserted
                            // before the add cell, and the existing pictures keep their order.
                            for (int i = 0; i < imageList.size(); i++) {
                                boolean isCon = false;
                                for (ImageInfo info1 : pic_list)
                                    if (!info1.isAddButton())
                                        if (info1.getSource_image().equals(imageList.get(i))) {
                                            isCon = true;
                                            break;
                                        }
                                if (!isCon) {
                                    ImageInfo imageInfo = new ImageInfo();
                                    imageInfo.setSource_image(imageList.get(i));
                                    pic_list.add(pic_list.size() - 1, imageInfo);
                                }
                            }
                        }
                    }
                    // Nine pictures plus the add cell make ten entries, and index MAX_PHOTO is
                    // then the trailing add cell. Removing it stops further additions.
                    if (pic_list.size() == MAX_PHOTO + 1) {
                        pic_list.remove(MAX_PHOTO);
                    }
                    mImageGridAdapter.notifyDataSetChanged();
                    picCount.setText((pic_list.size() - 1) + "/" + MAX_PHOTO);
                }
                break;
            case 300://点开预览图片返回
                if (data != null) {
                    // -1 stands for a missing position, and any negative value is ignored.
                    int position = data.getIntExtra("position", -1);
                    if (position >= 0) {
                        // The adapter removes the item at that position, and the count is then
                        // recomputed from pic_list.
                        mImageGridAdapter.deleteItem(position);
                        picCount.setText((pic_list.size() - 1) + "/" + MAX_PHOTO);
                    }
                }
                break;
        }
    }
}
