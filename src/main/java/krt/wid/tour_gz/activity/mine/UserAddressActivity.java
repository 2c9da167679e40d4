/*
 * A form for creating or editing a receiving address. It holds a name, a phone number, a
 * province/city/county chosen from a three-level list, a street and place picked on a map screen,
 * detail text and a default flag. initView reads the "alter" and "id" extras and starts loading
 * the region list. In edit mode it also fetches the existing address to prefill the form. Regions
 * are fetched from the server, saved through spUtil, then parsed on a background thread into the
 * parallel lists the picker needs. The title-bar save button validates the fields and posts an
 * update or an insert, then broadcasts "action.address" and closes on success.
 */
package krt.wid.tour_gz.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.talk.LocationViewActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.AddressInfo;
import krt.wid.tour_gz.bean.CityEntiy;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.CommonUtils;
import unnamed.JsonUtils;
import unnamed.RxPermissionHelper;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class UserAddressActivity extends BaseActivity {
    @BindView(R.id.swich)
    Switch mSwitch;

    @BindView(R.id.name_et)
    EditText name;//姓名
    @BindView(R.id.phone_et)
    TextView phone;//电话

    @BindView(R.id.city)
    TextView city;//省市区
    @BindView(R.id.street)
    TextView street;//街道
    @BindView(R.id.detail)
    EditText detail;//详细地址
    /**
     * Filled only by the map result. Empty strings are sent if no location was chosen.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Set from the "alter" extra. It chooses update over insert in saveAddress and triggers
     * loadAddress.
     */
    private boolean isEdit = false;
    /**
     * Read only in edit mode, as the id of the address to update.
     */
    private String addressId = "";


    @Override
    @OnClick({R.id.city_layout, R.id.street_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_layout:
                hideInput();
                // Returns silently until parseCityData has finished and all three lists hold data,
                // so a tap before the regions arrive does nothing.
                if (!regionsReady || provinces.isEmpty() || cities.isEmpty() || counties.isEmpty()) {
                    return;
                }
                // A new picker is built on each tap from the current lists.
                pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int option3, View v) {
                        // The three indexes walk parallel lists. For example, options (2,0,1)
                        // joins provinces[2], cities[2][0] and counties[2][0][1] into one string
                        // with no separator.
                        String area = provinces.get(options1) + cities.get(options1).get(options2)
                                + counties.get(options1).get(options2).get(option3);
                        city.setText(area);
                        // The code is read from cityList rather than from the string lists. A city
                        // without counties has a single "" placeholder in counties, but its real
                        // county list has size 0. Option3 = 0 is then not less than 0, and
                        // countyCode becomes "".
                        countyCode = cityList.get(options1).getCity().get(options2).getCounty().size() > option3
                                ? cityList.get(options1).getCity().get(options2).getCounty().get(option3).getCode() : "";
                    }
                })
                        .setTitleText("城市选择")
                        .setSubmitColor(Color.BLACK)
                        .setCancelColor(ContextCompat.getColor(this, R.color.color_1b9ef6))
                        .setTextSize(18)
                        .build();
                pickerView.setPicker(provinces, cities, counties);
                pickerView.show();
                break;
            case R.id.street_layout:
                hideInput();
                // Coarse location is requested before the map screen opens. Its result returns
                // under request code 103.
                RxPermissionHelper.getInstance().requestPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, new RxPermissionHelper.PermissionResultListener() {
                    @Override
                    public void onResult(boolean isOpen) {
                        if (isOpen) {
                            startActivityForResult(new Intent(UserAddressActivity.this, LocationViewActivity.class), 103);
                        } else {
                            ToastUtil.showToast(UserAddressActivity.this, "权限申请失败,请重试!");
                        }
                    }
                });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 matches the request from street_layout. The returned
        // place name fills the detail field, and lat/lng are kept for save.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            // The street is shown on its own and is joined in front of detail as area_info when
            // saving.
            street.setText(data.getStringExtra("street"));
            detail.setText(data.getStringExtra("name"));
            latitude = data.getStringExtra("lat");
            longitude = data.getStringExtra("lng");
        }
    }

    @Override
    public void initView() {
        TitleManager titleManager = new TitleManager(this);
        // The save action lives on the title bar. saveAddress does its own validation, so it can
        // be pressed before any data has loaded.
        titleManager.addText("编辑地址")
                .setSaveButton("保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveAddress();
                    }
                });
        isEdit = getIntent().getBooleanExtra("alter", false);
        if (isEdit) {//地址编辑
            addressId = getIntent().getStringExtra("id");
        }
        // Region loading starts in both modes. The picker's lists do not depend on the prefilled
        // address text.
        loadRegions();
        if (isEdit) {//地址编辑
            loadAddress();
        }
    }

    private void loadAddress() {
        // Sends the "id" extra, the same value stored in addressId. The response data is
        // re-serialized with toString and parsed into AddressInfo.
        OkGo.<Result<JsonObject>>post(ServerConfig.apiUrl("selectReceivingAddressDetail"))
                .params("id", getIntent().getStringExtra("id"))
                .params("token", spUtil.getToken())
                .execute(new MCallBack<Result<JsonObject>>(this) {
                    @Override
                    public void onSuccess(Response<Result<JsonObject>> response) {
                        Result<JsonObject> result = response.body();
                        if (result.isSuccess()) {
                            AddressInfo address = JsonUtils.parseObject(result.data.toString(), AddressInfo.class);
                            name.setText(address.getTrueName());
                            // Puts the cursor after the prefilled name.
                            name.setSelection(address.getTrueName().length());
                            phone.setText(address.getMobile());
                            // The stored area_info goes into detail as a whole, and street is not
                            // set from the loaded address. countyCode stays empty unless the city
                            // is picked again, so an unchanged edit sends an empty code.
                            detail.setText(address.getArea_info());
                            city.setText(address.getArea());
                            // A default_val of "1" turns the switch on. Any other value leaves it
                            // off.
                            mSwitch.setChecked(address.getDefault_val().equals("1"));
                        } else {
                            ToastUtil.showToast(UserAddressActivity.this, result.msg);
                        }
                    }
                });
    }

    /**
     * County code from the last picker selection. It is empty until a selection is made and is
     * sent as "code" with either request.
     */
    private String countyCode = "";

    private void saveAddress() {
        // Name and phone are trimmed for the emptiness check, but city and detail are not, and
        // street is not required. The phone format is checked only after those pass.
        if (TextUtils.isEmpty(name.getText().toString().trim())
                || TextUtils.isEmpty(phone.getText().toString().trim())
                || TextUtils.isEmpty(city.getText().toString())
                || TextUtils.isEmpty(detail.getText().toString())) {
            Toast.makeText(this, "请填写正确的收货信息!!", Toast.LENGTH_SHORT).show();
            return;
        } else if (!CommonUtils.isValidPhoneNumber(phone.getText().toString())) {
            Toast.makeText(this, "请填写正确的手机号!!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Update and insert send the same fields except id. lat and lng stay empty strings when no
        // map location was picked on this screen.
        if (isEdit) {//地址编辑
            OkGo.<Result<Object>>post(ServerConfig.apiUrl("updateReceivingAddress"))
                    .params("id", addressId, new boolean[0])
                    .params("token", spUtil.getToken(), new boolean[0])
                    .params("trueName", name.getText().toString(), new boolean[0])
                    .params("mobile", phone.getText().toString(), new boolean[0])
                    .params("area_info", street.getText().toString() + detail.getText().toString(), new boolean[0])
                    .params("area", city.getText().toString(), new boolean[0])
                    .params("code", countyCode, new boolean[0])
                    .params("default_val", mSwitch.isChecked() ? "1" : "0")
                    .params("lat", latitude)
                    .params("lng", longitude)
                    .execute(new MCallBack<Result<Object>>(this) {
                        @Override
                        public void onSuccess(Response<Result<Object>> response) {
                            Result<Object> result = response.body();
                            if (result.isSuccess()) {
                                Toast.makeText(UserAddressActivity.this, "保存成功!", Toast.LENGTH_SHORT).show();
                                // Broadcasts "action.address" so receivers registered for it can
                                // react before this screen closes.
                                LocalBroadcastManager.getInstance(UserAddressActivity.this).sendBroadcast(new Intent().setAction("action.address"));
                                UserAddressActivity.this.finish();
                            } else {
                                ToastUtil.showToast(UserAddressActivity.this, result.msg);
                            }
                        }
                    });
        } else {//地址新增
            // The insert branch sends no id.
            OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertReceivingAddress"))
                    .params("trueName", name.getText().toString())
                    .params("token", spUtil.getToken())
                    .params("mobile", phone.getText().toString())
                    .params("area_info", street.getText().toString() + detail.getText().toString())
                    .params("area", city.getText().toString())
                    .params("code", countyCode)
                    .params("default_val", mSwitch.isChecked() ? "1" : "0")
                    .params("lat", latitude)
                    .params("lng", longitude)
                    .execute(new MCallBack<Result<Object>>(this) {
                        @Override
                        public void onSuccess(Response<Result<Object>> response) {
                            Result<Object> result = response.body();
                            if (result.isSuccess()) {
                                Toast.makeText(UserAddressActivity.this, "保存成功!", Toast.LENGTH_SHORT).show();
                                LocalBroadcastManager.getInstance(UserAddressActivity.this).sendBroadcast(new Intent().setAction("action.address"));
                                UserAddressActivity.this.finish();
                            } else {
                                ToastUtil.showToast(UserAddressActivity.this, result.msg);
                            }
                        }
                    });
        }
    }

    private OptionsPickerView pickerView;
    /**
     * Parallel picker data. provinces[i] names a province, cities[i] holds its city names, and
     * counties[i][j] holds the county names of city j, with a single "" where a city has none.
     */
    private List<String> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> counties = new ArrayList<>();
    /**
     * Parsed region tree. The picker callback reads county codes from it after a selection.
     */
    private List<CityEntiy> cityList;
    /**
     * volatile so the UI thread sees the value written by the parsing thread. It is set only after
     * all three lists are filled.
     */
    private volatile boolean regionsReady = false;

    /**
     * Region data is fetched each time the screen opens, saved as JSON through spUtil, and parsed
     * on a new thread. On failure the toast shows the message and regionsReady stays false, so the
     * city picker never opens.
     */
    private void loadRegions() {
        OkGo.<Result<List<CityEntiy>>>post(ServerConfig.apiUrl("queryRegion"))
                .execute(new JsonCallback<Result<List<CityEntiy>>>() {
                    @Override
                    public void onSuccess(Response<Result<List<CityEntiy>>> response) {
                        Result<List<CityEntiy>> result = response.body();
                        if (result.isSuccess()) {
                            spUtil.saveRegionJson(JsonUtils.toJson(result.data));
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    parseCityData();
                                }
                            }).start();

                        } else {
                            ToastUtil.showToast(UserAddressActivity.this, result.msg);
                        }
                    }
                });
    }

    /**
     * Prefers the region JSON saved in spUtil and falls back to the bundled city.json asset when
     * the saved value is empty. The three picker lists are built by appending, so this must run
     * once per activity instance, or entries would repeat.
     */
    private void parseCityData() {
        if (spUtil.getRegionJson().equals("")) {
            String json = CommonUtils.readAssetFile(UserAddressActivity.this, "city.json");
            cityList = JsonUtils.parseArray(json, CityEntiy.class);
        } else {
            cityList = JsonUtils.parseArray(spUtil.getRegionJson(), CityEntiy.class);
        }
        for (int i = 0; i < cityList.size(); i++) {//遍历省份
            ArrayList<String> _city = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> _area = new ArrayList<>();//该省的所有地区列表（第三极）
            provinces.add(cityList.get(i).getName());
            for (int j = 0; j < cityList.get(i).getCity().size(); j++) {//遍历该省份的所有城市
                _city.add(cityList.get(i).getCity().get(j).getName());
                ArrayList<String> _county = new ArrayList<>();
                // A city with a null name or no counties still gets a one-element list holding "",
                // so every city index has at least one entry in the picker's third column.
                if (cityList.get(i).getCity().get(j).getName() == null || cityList.get(i).getCity().get(j).getCounty().size() == 0) {
                    _county.add("");
                } else {
                    //该城市对应地区所有数据
                    for (int k = 0; k < cityList.get(i).getCity().get(j).getCounty().size(); k++) {
                        _county.add(cityList.get(i).getCity().get(j).getCounty().get(k).getName());
                    }
                }
                _area.add(_county);
            }
            //添加城市数据
            cities.add(_city);
            //添加地区数据
            counties.add(_area);
        }
        // Set last, so a reader that sees true finds the lists complete.
        regionsReady = true;
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_user_address;
    }

    @Override
    public void loadData() {

    }

}
