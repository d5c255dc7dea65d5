package com.zenrivan.shop.main.tab3.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import com.google.gson.Gson;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.entitys.ImageInfo;
import com.zenrivan.shop.entitys.MyArticleEntity;
import com.zenrivan.shop.main.adapter1.ImageGridAdapter;
import com.zenrivan.shop.main.tab3.contract.PublishMessageContract;
import com.zenrivan.shop.main.tab3.presenter.PublishMessagePresenter;
import com.zenrivan.shop.main.view.NoScrollGridView;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class PublishMessageActivity extends BaseActivity<PublishMessageContract.View,PublishMessageContract.Presenter> implements PublishMessageContract.View {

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
    @BindView(R.id.tvMeassage)
    TextView tvMeassage;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.textCount)
    TextView textCount;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    private ImageGridAdapter mImageGridAdapter;
    /**
     * Grid model. The selected images come first. When fewer than MAX_PHOTO are chosen, one
     * trailing entry flagged as the add button follows them; at MAX_PHOTO there is none.
     */
    private ArrayList<ImageInfo> pic_list;
    @BindView(R.id.picCount)
    TextView picCount;
    /**
     * Settings shared with the picker and preview activities; its image list holds the selected
     * paths and must stay index-aligned with the picture cells of pic_list.
     */
    private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();

    private final int MAX_PHOTO = 9;
    /**
     * Null for a new post; set from the bundle's JSON in edit mode, which makes publishing send
     * its id and parent_id.
     */
    private MyArticleEntity mEntity = null;

    /**
     * URLs gathered for one publish: already-remote ones added by the click handler, then uploaded
     * ones added by imageUpload.
     */
    private List<String> mImageUrls= new ArrayList<>();

    /**
     * Base-class hook that supplies the presenter used for the upload and publish calls.
     */
    @Override
    public PublishMessageContract.Presenter createPresenter() {
        return new PublishMessagePresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_meassage;
    }

    /**
     * Puts the status bar over the toolbar with dark icons, and makes the back icon close the
     * screen without publishing.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true,0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublishMessageActivity.this.finish();
            }
        });

        mTvTitle.setText("发布帖子");

    }

    @Override
    public void initViews() {
        // A transparent selector hides the grid's pressed highlight.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // A delete inside the adapter reports its position to picDelete, which updates the path
        // list and the add button.
        mImageGridAdapter = new ImageGridAdapter(this,mCameraSdkParameterInfo, new ImageGridAdapter.OnButtonClickListener() {
            @Override
            public void onDeleteButtonClick(int position) {
                picDelete(position);
            }
        });
        mImageGridAdapter.baseActivity = this;
        pic_list = new ArrayList<>();
        // A new post starts with just the add button; in edit mode initData builds the cells
        // instead.
        if(getBundleValue("id").equals("")) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setAddButton(true);
            pic_list.add(imageInfo);
        }
        gridView.setAdapter(mImageGridAdapter);
        mImageGridAdapter.setList(pic_list);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageInfo mImageInfo = (ImageInfo)
                        parent.getAdapter().getItem(position);
                // The add button opens the picker; any other cell opens the preview at its
                // position.
                if(mImageInfo.isAddButton())
                {
                    ArrayList<String> _list = new ArrayList<String>();
                    for (ImageInfo image : pic_list)
                    {
                        if(image.isAddButton()==false)
                            _list.add(image.getSource_image());
                    }
                    openCameraSDKPhotoPick(PublishMessageActivity.this,_list);
                }
                else
                {
                    openCameraSDKImagePreview(PublishMessageActivity.this,pic_list.get(position).getSource_image(),position);
                }
            }
        });

        // Picker settings: multi-select with a camera option, no cropping, and a cap of nine to
        // match MAX_PHOTO.
        mCameraSdkParameterInfo.setSingle_mode(false);
        mCameraSdkParameterInfo.setShow_camera(true);
        mCameraSdkParameterInfo.setMax_image(9);
        mCameraSdkParameterInfo.setCroper_image(false);
    }

    /**
     * Starts the picker by class name with the shared settings as a serializable extra; its result
     * comes back to onActivityResult under request code 200.
     */
    public void openCameraSDKPhotoPick(Activity activity,ArrayList<String> image_list)
    {
        Intent intent=new Intent();
        intent.setClassName(activity.getApplication(),"com.dravovo.camerasdk.PhotoPickActivity");
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
        intent.putExtras(bundle);
        startActivityForResult(intent,200);
    }

    public void openCameraSDKImagePreview(Activity activity,String source_image_url,int position)
    {
        // Grid positions are picture indexes: the add button is the last cell.
        mCameraSdkParameterInfo.setPosition(position);
        // The preview gets the same settings, now carrying the position, and answers under request
        // code 300 with the position to delete, or none.
        Intent intent=new Intent();
        intent.setClassName(activity.getApplication(),"com.dravovo.camerasdk.PreviewActivity");
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
        intent.putExtras(bundle);
        // Logs each cell's path, the add button included, to standard output.
        for(int i=0;i<pic_list.size();i++)
        {
            System.out.println("HouseRentEditActivity.openCameraSDK : " + pic_list.get(i).getSource_image());
        }
        startActivityForResult(intent,300);
    }

    /**
     * Keeps the path list in step with a deleted cell: drops the same index, then appends an
     * add-button entry if pic_list has none, as is the case when it held nine pictures.
     */
    public void picDelete(int position)
    {
        // Only indexes inside the path list are removed; a position at or past its size leaves it
        // unchanged.
        if(mCameraSdkParameterInfo.getImage_list().size()>position)
        {
            mCameraSdkParameterInfo.getImage_list().remove(position);
        }
        boolean isFind = false;
        for(ImageInfo image : pic_list)
        {
            if(image.isAddButton())
            {
                isFind = true;
                break;
            }
        }
        if(isFind==false)
        {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setAddButton(true);
            pic_list.add(imageInfo);
        }

        mImageGridAdapter.notifyDataSetChanged();
        // The add button is back in pic_list here, so the pictures are the cells less one.
        picCount.setText( (pic_list.size() - 1) + "/" + MAX_PHOTO);

    }

    @Override
    public void initListeners() {
        // Shows the live character count and trims any text beyond 300 characters.
        editContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int num = 300;  // 最大输入字数
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the new text so afterTextChanged can check its length.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                textCount.setText(number + "/" + num);

                selectionStart = editContent.getSelectionStart();
                selectionEnd = editContent.getSelectionEnd();

                // Over the limit, the character before the cursor (and any selected text) is
                // removed. The delete fires this watcher again, so the trim repeats one character
                // at a time until the text is back to 300; pasting to 302 characters takes two
                // passes.
                if (temp.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    editContent.setSelection(tempSelection);
                }
                if (s.length() == num) {
                    Toast.makeText(getApplicationContext(), "已达到字数上线", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Edit mode: prefill the text and images from the "data" JSON, with pic_url split on ';'
        // (a post without pictures has none).
        if(!getBundleValue("id").equals("")) {
            // mEntity becoming non-null here is what later makes publishing send the post's own id
            // and parent_id.
            mEntity = new Gson().fromJson(getBundleValue("data"), MyArticleEntity.class);
            editContent.setText(mEntity.getContents());

            ArrayList<String> _list = new ArrayList<>();
            String[] imges = TextUtils.isEmpty(mEntity.getPic_url()) ? new String[0] : mEntity.getPic_url().split(";");
            for (String image:imges
                 ) {
                ImageInfo imageInfo= new ImageInfo();
                imageInfo.setSource_image(image);
                pic_list.add(imageInfo);
                _list.add(image);
            }
            // The add button follows only when there is room: with pic_url "a.jpg;b.jpg" the grid
            // is two pictures then the add button and the counter reads 2/9, while nine pictures
            // get no add button.
            if(imges.length<MAX_PHOTO) {
                ImageInfo _imageInfo = new ImageInfo();
                _imageInfo.setAddButton(true);
                pic_list.add(_imageInfo);
            }
            mImageGridAdapter.notifyDataSetChanged();
            // The path list starts as the existing URLs, so its indexes line up with the picture
            // cells.
            mCameraSdkParameterInfo.setImage_list(_list);
            picCount.setText(imges.length + "/" + MAX_PHOTO);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Presenter callback after the post is saved; shows the success dialog.
     */
    @Override
    public void found_article_action() {
        showPublishSuccess();
    }

    /**
     * Presenter callback for each finished upload; the post goes out once the collected URLs equal
     * the path list in number. For example, one remote URL plus two uploads of three pictures
     * yields "r;u1;u2;" on the third arrival, always with a trailing ';'. In edit mode the
     * entity's id and parent_id are sent, otherwise an empty id and the bundle's parent_id.
     */
    @Override
    public void imageUpload(String image_url) {
        mImageUrls.add(image_url);
        if(mImageUrls.size()==mCameraSdkParameterInfo.getImage_list().size()) {
            String _url = "";
            for (String str : mImageUrls) {
                _url += str + ";";
            }
            if(mEntity!=null) {
                mPresenter.found_article_action(_url, mEntity.getId(), editContent.getText().toString(), getAppUserId(),
                        mEntity.getParent_id());
            }else{
                mPresenter.found_article_action(_url, "", editContent.getText().toString(), getAppUserId(),
                        getBundleValue("parent_id"));
            }
        }
    }

    @Override
    public void getError(int errorCode) {

    }

    @Override
    public PublishMessageContract.View createView() {
        return this;
    }

    /**
     * Hands the presenter the base class's lifecycle transformer, so its streams can be tied to
     * this activity.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @OnClick(R.id.publish_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish_btn:
               if(TextUtils.isEmpty(editContent.getText().toString())){
                    ToastUtil.showShortToast("请输入内容");
                    return;
                }
                // Cleared so URLs from an earlier attempt don't count toward this one's total in
                // imageUpload.
                mImageUrls.clear();
                int count  = 0;
                for (int i=0;i<pic_list.size();i++
                     ) {
                    if(!pic_list.get(i).isAddButton()){
                        if(pic_list.get(i).getSource_image().startsWith("http://")){
                            mImageUrls.add(pic_list.get(i).getSource_image());
                        }else{
                            Bitmap bitmap = StringUtils.getBitmapFromFile(pic_list.get(i).getSource_image(),800,800);
                            String _head = StringUtils.getImageBase64(bitmap);
                            mPresenter.files_upload(_head);
                        }
                        count++;
                    }
                }

                // With no pictures, the post is published at once with an empty URL string.
                if(count==0){
                    if(mEntity!=null) {
                        mPresenter.found_article_action("", mEntity.getId(), editContent.getText().toString(),getAppUserId(),
                                mEntity.getParent_id());
                    }else{
                        mPresenter.found_article_action("", "", editContent.getText().toString(),getAppUserId(),
                                getBundleValue("parent_id"));
                    }
                }else{
                    // When every image is already remote, no upload callback will come, so the
                    // edit is published here.
                    if(mImageUrls.size()==count&&mEntity!=null){
                        String _url = "";
                        for (String str : mImageUrls) {
                            _url += str + ";";
                        }
                        mPresenter.found_article_action(_url, mEntity.getId(), editContent.getText().toString(), getAppUserId(),
                                mEntity.getParent_id());
                    }
                }
                break;
        }
    }


    /**
     * Handles the picker (200) and preview (300) results; a null Intent changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(data==null)
            return;
        switch (requestCode) {
            case 200:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The returned list replaces the shared path list, so later deletes and the
                    // upload count follow the picker's selection.
                    CameraSdkParameterInfo cameraSdkParameterInfo = (CameraSdkParameterInfo) bundle.getSerializable("extra_camerasdk_parameter");
                    mCameraSdkParameterInfo.setImage_list(cameraSdkParameterInfo.getImage_list());
                    ArrayList<String> imageList = mCameraSdkParameterInfo.getImage_list();
                    if (imageList != null) {
                        // With only the add button present, every returned path is inserted before
                        // it. Otherwise pictures unticked in the picker are dropped and only paths
                        // not already shown are added, as the picker returns the full selection.
                        if (pic_list.size() == 1) {
                            for (int i = 0; i < imageList.size(); i++) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setSource_image(imageList.get(i));
                                pic_list.add(pic_list.size() - 1, imageInfo);
                            }
                        } else {
                            // Walking backwards keeps the remaining indexes valid while entries
                            // are removed.
                            for (int j = pic_list.size() - 1; j >= 0; j--) {
                                if (!pic_list.get(j).isAddButton() && !imageList.contains(pic_list.get(j).getSource_image())) {
                                    pic_list.remove(j);
                                }
                            }
                            // Example: grid [a, b, add] and picker result [b, c] give [b, add]
                            // after the removal pass and [b, c, add] after this one.
                            for (int i = 0; i < imageList.size(); i++) {
                                boolean is_have = false;
                                for (ImageInfo pic : pic_list) {
                                    if (!pic.isAddButton()) {
                                        if (pic.getSource_image().equals(imageList.get(i))) {
                                            is_have = true;
                                            break;
                                        }
                                    }
                                }
                                if (is_have == false) {
                                    ImageInfo imageInfo = new ImageInfo();
                                    imageInfo.setSource_image(imageList.get(i));
                                    pic_list.add(pic_list.size() - 1, imageInfo);
                                }
                            }
                        }
                    }
                    // at the limit the trailing add button is dropped
                    if (pic_list.size() == (MAX_PHOTO + 1)) {
                        pic_list.remove(pic_list.size() - 1);
                    }
                    mImageGridAdapter.notifyDataSetChanged();
                    // The last cell is left out of the count only when it is the add button, so a
                    // full grid reads 9/9.
                    picCount.setText( (pic_list.size() - (pic_list.get(pic_list.size() - 1).isAddButton() ? 1 : 0)) + "/" + MAX_PHOTO);
                }
                break;
            case 300:
                if(data!=null){
                    // -1 means the preview sent no position; the check accepts every index from 0
                    // up.
                    int delete_position=data.getIntExtra("position",-1);
                    if(delete_position>=-0){
                        // The adapter removes the cell first, then picDelete updates the path list
                        // and the add button.
                        mImageGridAdapter.deleteItem(delete_position);
                        picDelete(delete_position);
                        picCount.setText( (pic_list.size() - 1) + "/" + MAX_PHOTO);
                    }
                }
                break;
        }
    }


    /**
     * Shows the success dialog at 80% of the screen width, or of the screen height in landscape;
     * dividing first, a width of 1080 pixels gives 864.
     */
    public void showPublishSuccess(){
        final AlertDialog mDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        // Setting and then clearing FLAG_ALT_FOCUSABLE_IM leaves it and FLAG_NOT_FOCUSABLE
        // cleared, so the window can take focus, while the keyboard starts hidden.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams lp = window.getAttributes();
        if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = StringUtils.getScreenHeight(this) / 10 * 8;
        } else {
            lp.width = StringUtils.getScreenWidth(this) / 10 * 8;
        }
        window.setAttributes(lp);
        // The layout is set after show(), replacing the content that the AlertDialog installs when
        // it is shown.
        window.setContentView(R.layout.dialog_publish_ok);
        TextView mTvConfirm= (TextView) window.findViewById(R.id.tvConfirm);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // RESULT_OK tells the caller the post was published before this screen closes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
