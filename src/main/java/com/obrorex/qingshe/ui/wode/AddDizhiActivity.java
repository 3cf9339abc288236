/*
 * Form that either creates an address or edits an existing one, chosen by the "type" extra. In
 * edit mode it first loads the whole address list and copies the entry whose id matches into the
 * fields. Province, city and area are kept in fields rather than views; the fetch or the region
 * picker fills them, and baocun reads them together with the text inputs. The picker's three lists
 * are built lazily from the JSON asset on first use and are indexed in parallel:
 * options2Items.get(i) holds province i's cities, and options3Items.get(i).get(j) holds that
 * city's districts. Saving validates the fields in order, sends an add or an edit request, and
 * closes the screen on success.
 */
package com.obrorex.qingshe.ui.wode;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.bean.pacBean;
import com.obrorex.qingshe.hao.http.api.wode.dizhi;
import com.obrorex.qingshe.hao.http.api.wode.dizhiadd;
import com.obrorex.qingshe.hao.http.api.wode.dizhigai;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.AppUtils;
import com.obrorex.qingshe.hao.utils.GetJsonDataUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds an address (type 0) or edits the one with the given id (type 1): name, phone, the region
 * picked from the pca-code.json asset, the street address and the default switch. Saving closes
 * the screen; ShouhuodizhiActivity reloads its list in onResume.
 */
public final class AddDizhiActivity extends BaseActivity {
    EditText mName;
    EditText mPhone;
    TextView mDiqu;
    EditText mDizhi;
    Switch mMoren;
    TextView mBaocun;

    /**
     * Only 1 selects edit mode; any other value is handled as an add.
     */
    int type = 0; //0新增 1编辑
    /**
     * Replaced in onCreate by the "id" extra and read only in edit mode.
     */
    String addressid = "";
    /**
     * An empty province is how baocun tells that no region was chosen, so these three strings are
     * set only together.
     */
    String province = "";
    String city = "";
    String area = "";
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_adddizhi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // The screen must be started through open(), which always supplies both extras.
        type = getIntent().getExtras().getInt("type");
        addressid = getIntent().getExtras().getString("id");
        mName = findViewById(R.id.mName);
        mPhone = findViewById(R.id.mPhone);
        mDiqu = findViewById(R.id.mDiqu);
        mDizhi = findViewById(R.id.mDizhi);
        mMoren = findViewById(R.id.mMoren);
        mBaocun = findViewById(R.id.mBaocun);
        mDiqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerView();
            }
        });
        mBaocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baocun();
            }
        });
        // Add mode starts with every field empty and province still "", so saving requires a
        // region to be picked.
        if (type == 1) {
            getData();
        }
    }

    /**
     * Fills the form from the address list entry whose id was passed in.
     */
    private void getData() {
        // The address is found by scanning the list response; there is no request for a single
        // address.
        EasyHttp.post(this).api(new dizhi())
                .request(new HttpCallback<HttpData<List<dizhi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<dizhi.Bean>> data) {
                        if (data.isSuccess() && data.getData() != null) {
                            for (dizhi.Bean bean : data.getData()) {
                                // If no entry matches, the form stays empty and nothing is shown
                                // to the user.
                                if (addressid.equals(bean.getAddress_id())) {
                                    mName.setText(bean.getName());
                                    mPhone.setText(bean.getMobile());
                                    province = bean.getProvince();
                                    city = bean.getCity();
                                    area = bean.getArea();
                                    mDiqu.setText(province + city + area);
                                    mDizhi.setText(bean.getAddress());
                                    // Mirrors the "2"/"1" mapping that baocun uses when saving.
                                    mMoren.setChecked("2".equals(bean.getIsdefault()));
                                }
                            }
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Checks name, phone presence, phone format, region and street address in that order, and
     * stops at the first one that fails with that field's own toast.
     */
    private void baocun() {
        String name = mName.getText().toString().trim();
        String mobile = mPhone.getText().toString().trim();
        String address = mDizhi.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (!AppUtils.checkTelAndMob(mobile)) {
            ToastUtils.show("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            ToastUtils.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请输入详细地址");
            return;
        }
        // "2" marks the default address, as in the address list.
        String isdefault = mMoren.isChecked() ? "2" : "1";
        // Both requests share this callback: the server's message is shown whether or not the
        // request succeeded, and only success closes the screen.
        HttpCallback<HttpData<dizhiadd.Bean>> callback = new HttpCallback<HttpData<dizhiadd.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<dizhiadd.Bean> data) {
                ToastUtils.show(data.getMsg());
                if (data.isSuccess()) {
                    finish();
                }
            }
        };
        // Editing sends the same fields as adding, plus addressid.
        if (type == 1) {
            EasyHttp.post(this).api(new dizhigai(address, name, mobile, isdefault, province, city, area, addressid)).request(callback);
        } else {
            EasyHttp.post(this).api(new dizhiadd(address, name, mobile, isdefault, province, city, area)).request(callback);
        }
    }

    private void showPickerView() {
        // Loaded on first use; if the asset yields nothing, the lists stay empty and loading is
        // tried again the next time the picker opens.
        if (options1Items.isEmpty()) {
            initJsonData();
        }
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // With no data the picker has nothing to select, so the current region is left
                // unchanged.
                if (options1Items.isEmpty()) {
                    return;
                }
                province = options1Items.get(options1);
                // These indexes are only valid because initJsonData appends to all three lists
                // together.
                city = options2Items.get(options1).get(options2);
                // For a city with no districts this is the "" placeholder, so the label shows only
                // the province and the city.
                area = options3Items.get(options1).get(options2).get(options3);
                mDiqu.setText(province + city + area);
            }
        })
                .setTitleText("所在地区")
                .setSubmitColor(Color.parseColor("#FF27C3BC"))
                .setCancelColor(Color.parseColor("#FF999999"))
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Reads pca-code.json into the three picker columns; a city with no districts gets one ""
     * so the columns stay aligned.
     */
    private void initJsonData() {
        // Gson returns null for empty input; in that case the lists stay empty.
        List<pacBean> beans = new Gson().fromJson(new GetJsonDataUtil().getJson(this, "pca-code.json"),
                new TypeToken<List<pacBean>>() {}.getType());
        if (beans == null) {
            return;
        }
        for (pacBean p : beans) {
            List<String> cities = new ArrayList<>();
            List<List<String>> areas = new ArrayList<>();
            for (pacBean.CityBean c : p.getChildren()) {
                cities.add(c.getName());
                List<String> names = new ArrayList<>();
                if (c.getChildren() != null) {
                    for (pacBean.AreaBean a : c.getChildren()) {
                        names.add(a.getName());
                    }
                }
                if (names.isEmpty()) {
                    // The placeholder keeps options3Items.get(i).get(j).get(0) valid, so the third
                    // column never holds an empty list.
                    names.add("");
                }
                areas.add(names);
            }
            // The three lists each get one entry per province in the same pass, which keeps index
            // i pointing at the same province in all of them.
            options1Items.add(p.getPickerViewText());
            options2Items.add(cities);
            options3Items.add(areas);
        }
    }

    /**
     * type 0 adds an address, 1 edits the address with id s.
     */
    public static void open(int type, String s) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", s);
        ActivityUtils.startActivity(bundle, AddDizhiActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        // The header text shows which mode the screen is in.
        setLeft(type == 1 ? "编辑收货地址" : "新增收货地址");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
