/*
 * Lets the user create or edit a shipping address. A pasted free-text address is sent to the
 * presenter for parsing, and a province-city-district wheel picker fills the three region ids. On
 * save, the required fields are checked in order and, if all are present, the form and the bundle
 * "id" go to the presenter. The presenter answers through save, getData (an existing address,
 * requested at start) or get_address_info (the parsed text), which refill the form. province_id,
 * city_id and area_id are shared state: the picker and both fill callbacks write them, and the
 * save path reads them.
 */
package com.zenrivan.shop.main.tab5.activity.address;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.main.tab5.activity.address.adapter.AddressAdpter;
import com.zenrivan.shop.main.tab5.activity.address.entity.AddressEntity;
import com.zenrivan.shop.utils.ToastUtil;
import com.zenrivan.shop.weight.cityPicker.CityPickerView;
import com.zenrivan.shop.weight.cityPicker.OnCityItemClickListener;
import com.zenrivan.shop.weight.cityPicker.bean.CityBean;
import com.zenrivan.shop.weight.cityPicker.bean.DistrictBean;
import com.zenrivan.shop.weight.cityPicker.bean.ProvinceBean;
import com.zenrivan.shop.weight.cityPicker.utils.CityConfig;

import io.reactivex.ObservableTransformer;

public class AddressAddActivity extends BaseActivity<AddressAddContract.View, AddressAddContract.Presenter> implements AddressAddContract.View {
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
    @BindView(R.id.name)
    EditText etName;
    @BindView(R.id.idcard)
    EditText etIdcard;
    @BindView(R.id.phone)
    EditText etPhone;
    @BindView(R.id.street)
    TextView tvStreet;
    @BindView(R.id.address)
    EditText etAddress;
    @BindView(R.id.chkDefault)
    CheckBox chkDefault;
    @BindView(R.id.layService)
    RelativeLayout layService;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.layBottom)
    RelativeLayout layBottom;
    @BindView(R.id.layCityArea)
    RelativeLayout layCityArea;
    @BindView(R.id.mTvCity)
    TextView mTvCity;
    @BindView(R.id.etParseAddress)
    EditText etParseAddress;
    /**
     * The region ids start empty, and saving is refused while province_id is empty, so the picker
     * or one of the fill callbacks must have set it first.
     */
    private String province_id = "";
    private String city_id = "";
    private String area_id = "";
    private int pageno = 1;
    private int pageTotal = 1;
    private AddressAdpter mAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address_add;
    }

    @Override
    public AddressAddContract.Presenter createPresenter() {
        return new AddressAddPresenter(mContext);
    }

    @Override
    public void initViews() {
        etParseAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // This runs after every edit, so each keystroke sends a new parse request carrying the
            // full current text; clearing the field sends nothing.
            @Override
            public void afterTextChanged(Editable s) {
                // Parse the pasted address text into structured fields
                if(!TextUtils.isEmpty(etParseAddress.getText().toString())) {
                    mPresenter.get_address_info(etParseAddress.getText().toString());
                }
            }
        });
        // The load of an existing address starts here, after the parse watcher is attached;
        // getData never writes to etParseAddress, so loading cannot set off a parse request.
        initData();
    }


    @Override
    public void initListeners() {

    }


    @Override
    public AddressAddContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("新建地址");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds the annotated fields and the two click handlers through
        // AddressAddActivity_ViewBinding, using the window's decor view as the root.
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        // A non-empty "id" in the launch bundle puts the screen in edit mode: the presenter
        // fetches that address and returns it through getData. The same bundle value is sent again
        // on save.
        if (!getBundleValue("id").equals("")) {
            mPresenter.user_address_info(getBundleValue("id"));
        }
    }
    /**
     * Both clicks arrive here through the debouncing listeners; the region row calls closeInput
     * before it opens the picker.
     */
    @OnClick({R.id.btnSave, R.id.layCityArea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                onSvae();
                break;
            case R.id.layCityArea:
                closeInput();
                selectCity(mTvCity);
                break;
        }
    }
    /**
     * This reconfigures the shared CityPickerView instance on every open with a three-level wheel
     * and a fresh listener. The listener writes the three ids and shows the names joined by "-",
     * so picking A, then B, then C displays "A-B-C". If any level is null, or the user cancels,
     * the earlier ids and text stay as they were.
     */
    private void selectCity(final TextView textView) {
        CityConfig cityConfig = new CityConfig.Builder(mContext)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .build();

        CityPickerView.getInstance().setConfig(cityConfig);
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                if (province == null || city == null || district == null) {
                    return;
                } else {
                    province_id=province.getId();
                    city_id=city.getId();
                    area_id=district.getId();
                    textView.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                }
            }
            @Override
            public void onCancel() {

            }
        });
        CityPickerView.getInstance().showCityPicker(this);

    }
    /**
     * The checkbox maps to "Y" when checked and "N" otherwise. The checks run in order (name,
     * phone, region, detail address); the first empty one shows a toast and returns before any
     * request. The ID card field is not checked, and the region check looks only at province_id.
     */
    private void onSvae() {
        String name=etName.getText().toString();
        String phone=etPhone.getText().toString();
        String idcard=etIdcard.getText().toString();
        String address=etAddress.getText().toString();
        String is_default=chkDefault.isChecked()?"Y":"N";
        if(TextUtils.isEmpty(name)) {
            ToastUtil.showLongToast("请输入收货人姓名");
            return;
        }
        if(TextUtils.isEmpty(phone)) {
            ToastUtil.showLongToast("请输入收货人手机号");
            return;
        }
        if(TextUtils.isEmpty(province_id)) {
            ToastUtil.showLongToast("请选择省市区");
            return;
        }
        if(TextUtils.isEmpty(address)) {
            ToastUtil.showLongToast("请输入详细地址");
            return;
        }

        // The arguments follow the order of the presenter's signature; getAppUserId supplies the
        // owner of the address.
        mPresenter.user_address_action(address,area_id,phone,city_id,province_id,name,getAppUserId(),is_default,idcard,getBundleValue("id"));
    }
    /**
     * The returned id is not used; RESULT_OK tells the screen that started this one that the save
     * succeeded.
     */
    @Override
    public void save(String id) {
        ToastUtil.showShortToast("添加成功！");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getError(int code) {

    }

    /**
     * This fills the form from a stored address. It uses getPhone, getAddress and the single
     * getCity_area label, and it also restores the ID card field.
     */
    @Override
    public void getData(AddressEntity entity) {
        etName.setText(entity.getName());
        etPhone.setText(entity.getPhone());
        etIdcard.setText(entity.getIdcard());
        etAddress.setText(entity.getAddress());
        chkDefault.setChecked(entity.getIs_default().equals("Y")?true:false);
        city_id=entity.getCity_id();
        area_id=entity.getArea_id();
        province_id=entity.getProvince_id();
        mTvCity.setText(entity.getCity_area());
    }

    /**
     * This fills the form from the parsed text. It uses getMobile and getInfo, and it builds the
     * region label in the same "province-city-area" form the picker uses. The ID card field keeps
     * what the user typed, and a null is_default leaves the box unchecked.
     */
    @Override
    public void get_address_info(AddressEntity entity) {
        etName.setText(entity.getName());
        etPhone.setText(entity.getMobile());
        city_id=entity.getCity_id();
        area_id=entity.getArea_id();
        province_id=entity.getProvince_id();
        mTvCity.setText(entity.getProvince_name()+"-"+entity.getCity_name()+"-"+entity.getArea_name());
        etAddress.setText(entity.getInfo());
        if(entity.getIs_default()==null) {
            chkDefault.setChecked(false);
        }else {
            chkDefault.setChecked(entity.getIs_default().equals("Y")?true:false);
        }
    }
}
