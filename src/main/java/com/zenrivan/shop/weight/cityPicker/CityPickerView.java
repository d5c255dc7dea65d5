/*
 * Shows a region-choosing dialog with one equal-width list per level, laid out side by side
 * according to the configured WheelType. The region data is parsed once with Gson from an asset
 * file and kept in the shared singleton. Picking a province refills the city list and, through it,
 * the district list with the first city's districts; picking a city refills only the districts.
 * Each list starts with its first row checked. Confirm hands the listener the checked row of each
 * list, or null for lists not shown, while the cancel button and dismissal both call onCancel.
 * setConfig and setOnCityItemClickListener must be called before showCityPicker.
 */
package com.zenrivan.shop.weight.cityPicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.weight.cityPicker.bean.CityBean;
import com.zenrivan.shop.weight.cityPicker.bean.DistrictBean;
import com.zenrivan.shop.weight.cityPicker.bean.ProvinceBean;
import com.zenrivan.shop.weight.cityPicker.utils.CityConfig;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Region picker (stands in for the crazyandcoder citypicker CityPickerView; only what AddressAddActivity calls).
 * A plain dialog with one list per level (province | city | district) side by side and a confirm button.
 * Data: assets/china_city_data.json = [{"id","name","cityList":[{"id","name","districtList":[{"id","name"}]}]}], ids as the server's.
 */
public class CityPickerView {

    private static final String DATA_FILE = "china_city_data.json";

    /**
     * One shared picker: settings, listener and parsed data persist between callers, and the last
     * values set are the ones used.
     */
    private static CityPickerView instance;

    private CityConfig mConfig;
    private OnCityItemClickListener mListener;
    private List<ProvinceBean> mProvinces;

    public static CityPickerView getInstance() {
        if (instance == null) {
            instance = new CityPickerView();
        }
        return instance;
    }

    public void setConfig(CityConfig config) {
        this.mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.mListener = listener;
    }

    public void showCityPicker(Context context) {
        // The asset is parsed on the first show only; later shows reuse the list.
        if (mProvinces == null) {
            mProvinces = loadData(context);
        }
        // mConfig is dereferenced here, so setConfig must come first.
        CityConfig.WheelType type = mConfig.getWheelType();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        final ListView proView = addListView(context, content);
        // Levels the WheelType leaves out get no list and stay null; showCities, showDistricts and
        // checkedItem all treat null as an absent level.
        final ListView cityView = type != CityConfig.WheelType.PRO ? addListView(context, content) : null;
        final ListView disView = type == CityConfig.WheelType.PRO_CITY_DIS ? addListView(context, content) : null;

        proView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A province tap rebuilds the city list and, through showCities, the district list
                // for its first city.
                showCities(context, cityView, disView, (ProvinceBean) parent.getItemAtPosition(position));
            }
        });
        if (cityView != null) {
            cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    showDistricts(context, disView, (CityBean) parent.getItemAtPosition(position));
                }
            });
        }
        fill(context, proView, mProvinces);
        // The dialog opens on the first province and its first city. Because get(0) is used, every
        // province in the data needs at least one city.
        showCities(context, cityView, disView, mProvinces.get(0));

        new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setView(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the checked row of each list when confirm is pressed; absent lists
                        // give null.
                        mListener.onSelected((ProvinceBean) checkedItem(proView),
                                (CityBean) checkedItem(cityView), (DistrictBean) checkedItem(disView));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Back or a tap outside the dialog lands here, so every way out except
                        // confirm reaches onCancel.
                        mListener.onCancel();
                    }
                })
                .show();
    }

    private void showCities(Context context, ListView cityView, ListView disView, ProvinceBean province) {
        if (cityView == null) {
            return;
        }
        fill(context, cityView, province.getCityList());
        showDistricts(context, disView, province.getCityList().get(0));
    }

    private void showDistricts(Context context, ListView disView, CityBean city) {
        if (disView == null) {
            return;
        }
        fill(context, disView, city.getDistrictList());
    }

    private ListView addListView(Context context, LinearLayout content) {
        ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each list is 240dp tall, e.g. 720px at density 3. Width 0 with weight 1 splits the row
        // equally among the lists.
        int height = (int) (240 * context.getResources().getDisplayMetrics().density);
        content.addView(listView, new LinearLayout.LayoutParams(0, height, 1f));
        return listView;
    }

    /** Shows the items with the configured row layout and selects the first one. */
    private <T> void fill(Context context, final ListView listView, List<T> items) {
        // Rows use the configured layout and TextView id. ArrayAdapter fills that TextView with
        // each item's toString, which is its name.
        listView.setAdapter(new ArrayAdapter<T>(context, mConfig.getCustomItemLayout(),
                mConfig.getCustomItemTextViewId(), items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // A new StateListDrawable for each row, since one drawable tracks the state of
                // only one view. The activated state, which setItemChecked sets in single-choice
                // mode, turns the row light grey.
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(0xFFEEEEEE));
                background.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
                view.setBackground(background);
                return view;
            }
        });
        // With row 0 pre-checked, confirming without touching a list returns that list's first
        // item.
        listView.setItemChecked(0, true);
    }

    private Object checkedItem(ListView listView) {
        return listView == null ? null : listView.getItemAtPosition(listView.getCheckedItemPosition());
    }

    private List<ProvinceBean> loadData(Context context) {
        try {
            InputStreamReader reader = new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8");
            // The anonymous TypeToken subclass carries the List<ProvinceBean> element type that
            // Gson needs at runtime.
            List<ProvinceBean> provinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
            }.getType());
            reader.close();
            return provinces;
        } catch (IOException e) {
            // A missing or unreadable asset surfaces as an unchecked exception from
            // showCityPicker.
            throw new RuntimeException(e);
        }
    }
}
