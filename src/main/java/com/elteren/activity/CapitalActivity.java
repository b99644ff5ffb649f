/*
 * A form screen for a vehicle financing application that either creates a new business or edits
 * one passed in the intent. It collects car model, plate, region, street address, purchase price,
 * sale price, quota, ratio and a product term, and checks the quota against the chosen ratio. It
 * then sends the JSON form, encoded by EncryptUtils.getBase64Encode, to the create or edit
 * endpoint. The region lists load on a worker thread into static lists and reach the picker
 * through a Handler on the main thread. The product list fetched at start fills the term labels,
 * and one selector dialog sets either the term (pid, carDays) or the ratio mode. Money fields are
 * shown in 万, so stored values are divided by 10000 and submitted values multiplied by 10000.
 */
package com.elteren.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;
import com.elteren.bean.AnyEventType;
import com.elteren.bean.BeanBusinessList;
import com.elteren.bean.BeanCaptical;
import com.elteren.bean.BeanPhone;
import com.elteren.bean.BeanProductList;
import com.elteren.bean.Constant;
import com.elteren.bean.RegionInfo;
import com.elteren.sqlitehelper.RegionDAO;
import com.elteren.utils.ConfigureUtils;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.JsonUtil;
import com.elteren.utils.LogUtils;
import com.elteren.utils.SPUtils;
import com.elteren.view.OptionsPickerView;
import com.elteren.view.PickerView;
import com.elteren.view.RequestDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Implements OnClickListener so one onClick handles the car type, ratio, days, submit and back
 * rows.
 */
public class CapitalActivity extends BaseActivity implements OnClickListener
{
    /**
     * Product id of the current term pick, set by the product list response or the days dialog and
     * sent as captical.pid. In edit mode it stays null if no product's pid matches the business.
     */
    private String pid;
    private ImageView back, address;
    private TextView title, tv_pzts, tv_cartype, tv_address, proportionText;
    private EditText LicensePlate, AddressDetile, PurchasingPrice, CarPrice,
            GetMoney;
    private LinearLayout periodLayout, proportionLayout, carType,
            lin_address;
    /**
     * ratioLabels starts null and is filled in initData. productLabels is created here, so the
     * days row can test its size before any response has arrived.
     */
    private ArrayList<String> ratioLabels, productLabels = new ArrayList<String>();
    private Button up;
    private PickerView optionPicker;
    private Dialog seletorDialog;
    OptionsPickerView pvOptions;
    static ArrayList<RegionInfo> provinces;
    static ArrayList<ArrayList<RegionInfo>> cities = new ArrayList<ArrayList<RegionInfo>>();
    static ArrayList<ArrayList<ArrayList<RegionInfo>>> districts = new ArrayList<ArrayList<ArrayList<RegionInfo>>>();
    private BeanCaptical captical;
    /**
     * Ratio of the last confirmed percent label, from 0.3 to 0.8. It stays 0.0 until a percent
     * label is confirmed in the ratio dialog.
     */
    private double Proportion;
    /**
     * str_min and str_max hold the toOne text of 30% and 80% of the purchase price, set when 其它 is
     * confirmed. Mode 0 checks the quota against them, so they keep the price that was entered at
     * that moment.
     */
    private String str_LicensePlate, str_AddressDetile, str_PurchasingPrice,
            str_CarPrice, str_Address, str_getMoney, str_cartype, str_min,
            str_max, str_realmany, path;
    /**
     * Products from the last list response. Its indexes line up with productLabels, and the days
     * dialog relies on that alignment.
     */
    private ArrayList<BeanProductList> ProductList;
    private RequestDialog dialog;
    private BeanPhone phone;
    private String carDays;
    private Gson gson;
    private BeanBusinessList business;
    /**
     * 1 means edit. The default of 10 covers a missing extra, so any value other than 1 runs the
     * create path.
     */
    private int id;
    /**
     * Label last reported by the open selector dialog; the confirm button acts on it.
     */
    String selectText;
    // 0：自定义金额，1：按比例，2：未选择比例
    private int proportionMode = 2;

    /**
     * Built with no Looper argument, so it runs on the thread that constructs the activity. It
     * ignores the message contents, and any message delivers the loaded region lists to the
     * picker.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            Log.i("tag", System.currentTimeMillis() + "");
            // The three lists must already be aligned by index, as the loader builds them, or the
            // picker columns would not match.
            pvOptions.setPicker(provinces, cities, districts, true);
            pvOptions.setCyclic(true, true, true);
            pvOptions.setSelectOptions(0, 0, 0);
            // Re-enables the address row that initAddress disabled, so the picker cannot be opened
            // before it has data.
            lin_address.setClickable(true);
        };
    };

    @Override
    public int setViewid()
    {
        return R.layout.activity_capital;
    }

    @Override
    public void initView()
    {
        // Paired with the unregister in destroyResouce; while registered, onEventMainThread
        // receives AnyEventType posts.
        EventBus.getDefault().register(this);
        periodLayout = getView(R.id.lin_pzts);
        tv_pzts = getView(R.id.tv_ts);
        tv_cartype = getView(R.id.tv_cartype);
        address = getView(R.id.iv_address);
        tv_address = getView(R.id.tv_address);
        back = getView(R.id.back);
        title = getView(R.id.tv_title);
        LicensePlate = getView(R.id.et_LicensePlate);
        AddressDetile = getView(R.id.et_AddressDetile);
        PurchasingPrice = getView(R.id.et_PurchasingPrice);
        CarPrice = getView(R.id.et_CarPrice);
        GetMoney = getView(R.id.et_getMoney);
        lin_address = getView(R.id.lin_address);
        carType = getView(R.id.lin_carType);
        carType.setOnClickListener(this);
        proportionText = getView(R.id.tv_bl);
        up = getView(R.id.btn_up);
        up.setOnClickListener(this);
        proportionLayout = getView(R.id.lin_pzbl);
        proportionLayout.setOnClickListener(this);
        address.setOnClickListener(this);
        back.setOnClickListener(this);
        periodLayout.setOnClickListener(this);
        // Runs before the mode is known, because the region picker is the same for create and
        // edit.
        initAddress();
        id = getIntent().getIntExtra("id", 10);
        // Called before business is read from the intent. The response callback reads business
        // when id is 1.
        getProductList();
        if (id == 1)
        {
            business = (BeanBusinessList) getIntent().getSerializableExtra(
                    "list");
            if (business != null)
            {
                // Edit mode needs a business: if the list extra is missing, path stays unset and
                // the form is not prefilled.
                path = Constant.BUSINESS_EDIT;
                initViews();
            }
        }
        else
        {
            // Create mode leaves business null, so the form starts empty and proportionMode stays
            // 2 until a ratio is picked.
            path = Constant.CREAT_BUSINESS;
        }
    }

    private void initViews()
    {
        tv_address.setText(business.carArea);
        LicensePlate.setText(business.licensePlate);
        AddressDetile.setText(business.carAddress);
        // Stored money is in base units and shown in 万, e.g. carPrice "150000" gives 150000 /
        // 10000 = 15.0, shown as "15.0".
        CarPrice.setText(Double.parseDouble(business.carPrice) / 10000 + "");
        GetMoney.setText(Double.parseDouble(business.carQuota) / 10000 + "");
        PurchasingPrice.setText(Double.parseDouble(business.carBuyPrice)
                / 10000 + "");
        tv_cartype.setText(business.carModel);
        // Maps the stored ratio string to its label: "0" shows 其它, and "0.3" to "0.8" show 30% to
        // 80%. Any other value leaves the label as the layout set it. proportionMode stays 2
        // either way.
        if (business.carProportion.equals("0"))
        {
            proportionText.setText("其它");
        }
        else
        {
            if (business.carProportion.equals("0.3"))
            {
                proportionText.setText("30%");
            }
            if (business.carProportion.equals("0.4"))
            {
                proportionText.setText("40%");
            }
            if (business.carProportion.equals("0.5"))
            {
                proportionText.setText("50%");
            }
            if (business.carProportion.equals("0.6"))
            {
                proportionText.setText("60%");
            }
            if (business.carProportion.equals("0.7"))
            {
                proportionText.setText("70%");
            }
            if (business.carProportion.equals("0.8"))
            {
                proportionText.setText("80%");
            }
        }
    }

    // 获取产品列表
    private void getProductList()
    {
        // Without a login the list is not requested, so ProductList stays null and the days row
        // cannot open its dialog.
        if (!SPUtils.isLogin(this))
        {
            toast(getResources().getString(R.string.pleace_login));
            startActivity(LoginActivity.class);
        }
        else
        {
            // gson, dialog and phone are created on first use and reused later, including by
            // requestData.
            if (gson == null)
            {
                gson = new Gson();
            }
            if (dialog == null)
            {
                dialog = new RequestDialog(this, getResources().getString(
                        R.string.loading));
            }
            if (phone == null)
            {
                phone = new BeanPhone();
            }
            phone.uid = SPUtils.getUserId(this);
            // The request body is the BeanPhone JSON holding only the user id, encoded before
            // sending. The result is handled in the callback.
            HttpGetOrPost.sendPost(this, Constant.PRODUCT_LIST, EncryptUtils
                    .getBase64Encode(gson.toJson(phone)),
                    new HttpGetOrPost.CallBck()
                    {
                        @Override
                        public void getResponse(String result, boolean isSuccess)
                        {
                            if (isSuccess)
                            {
                                LogUtils.i(result);
                                try
                                {
                                    // The parse sits inside the try, so a bad response or a parse
                                    // error is caught below instead of ending the screen.
                                    ProductList = JsonUtil
                                            .getJsonNoSourceList(result,
                                                    BeanProductList.class);
                                    if (ProductList != null)
                                    {
                                        productLabels.clear();
                                        for (int i = 0; i < ProductList.size(); i++)
                                        {
                                            // Each label reads
                                            // "<lendingTime>天-<toBai(interest)>%". productLabels keeps the
                                            // same index order as ProductList, and the days dialog
                                            // uses that order to map a label back to its product.
                                            productLabels.add(ProductList.get(i).lendingTime
                                                    + "天-"
                                                    + ConfigureUtils
                                                    .toBai(Double
                                                            .parseDouble(ProductList
                                                                    .get(i).interest))
                                                    + "%");
                                        }
                                        // When editing, the product whose pid matches the business
                                        // is shown, and its pid and carDays are the starting pick.
                                        if (id == 1)// 重新编辑
                                        {
                                            // Checks every product without stopping, so if two
                                            // share the business pid, the last one wins.
                                            for (int i = 0; i < ProductList
                                                    .size(); i++)
                                            {
                                                if (ProductList.get(i).pid
                                                        .equals(business.pid))
                                                {
                                                    tv_pzts.setText(productLabels
                                                            .get(i));
                                                    pid = ProductList.get(i).pid;
                                                    carDays = ProductList.get(i).lendingTime;
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // Create mode preselects the first product. An empty
                                            // list makes get(0) throw, which the catch below
                                            // handles, leaving pid and carDays unset.
                                            tv_pzts.setText(productLabels.get(0));
                                            pid = ProductList.get(0).pid;
                                            carDays = ProductList.get(0).lendingTime;
                                        }
                                    }
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            else
                            {
                                // A failed request only shows a toast. The term label and pid stay
                                // as they were.
                                toast(getResources()
                                        .getString(R.string.net_error));
                            }
                        }
                    }, dialog, gson);
        }
    }

    private void initAddress()
    {
        // The picker is created at once so the click listener has an object to show. Its data
        // arrives later through the handler.
        pvOptions = new OptionsPickerView<RegionInfo>(this);
        lin_address.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pvOptions.show();
            }
        });
        // Set after the listener because setOnClickListener makes the view clickable again.
        lin_address.setClickable(false);
        // The region reads run off the main thread. Results reach the UI only through handler.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                Log.i("tag", System.currentTimeMillis() + "");
                // One load at a time: a second screen waits here until the first has filled the
                // lists, then finds provinces set.
                synchronized (CapitalActivity.class)
                {
                    // The region lists are static, so the database is read once per process and later
                    // screens reuse them. cities and districts are created at declaration, so only
                    // provinces is null on the first load.
                    if (provinces == null || cities == null || districts == null)
                    {
                        provinces = RegionDAO
                                .getProvencesOrCity(1);
                        // Each entry of cities holds the children of provinces at the same index,
                        // and districts[i][j] holds the children of cities[i][j]. The address
                        // listener indexes all three lists with that alignment.
                        for (RegionInfo info : provinces)
                        {
                            // One database query for each province, and below one more for each
                            // city, so the first load costs one query per city plus one per
                            // province.
                            cities.add(RegionDAO
                                    .getProvencesOrCityOnParent(info.getId()));
                        }
                        for (ArrayList<RegionInfo> regionInfos : cities)
                        {
                            ArrayList<ArrayList<RegionInfo>> provinceDistricts = new ArrayList<ArrayList<RegionInfo>>();
                            for (RegionInfo regionInfo : regionInfos)
                            {
                                provinceDistricts.add(RegionDAO
                                        .getProvencesOrCityOnParent(regionInfo
                                                .getId()));
                            }
                            districts.add(provinceDistricts);
                        }
                        // The message value is not read by handleMessage; only the arrival
                        // matters.
                        handler.sendEmptyMessage(291);
                    }
                    else
                    {
                        // When the lists are already loaded, this still notifies the handler so
                        // this screen's picker gets its data and its row becomes clickable.
                        handler.sendEmptyMessage(291);
                    }
                }
            }
        }).start();
        pvOptions.setTitle("选择城市");
        pvOptions
                .setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener()
                {
                    @Override
                    public void onOptionsSelect(int options1, int option2,
                                                int options3)
                    {
                        // Joins the picked province, city and district names with "-", e.g.
                        // indexes (2, 0, 1) read provinces[2], cities[2][0] and
                        // districts[2][0][1].
                        String addressText = provinces.get(options1).getPickerViewText()
                                + "-"
                                + cities.get(options1).get(option2)
                                .getPickerViewText()
                                + "-"
                                + districts.get(options1).get(option2)
                                .get(options3).getPickerViewText();
                        tv_address.setText(addressText);
                    }
                });
    }

    @Override
    public void initData()
    {
        title.setText("车辆配资申请");
        if (ratioLabels == null)
        {
            ratioLabels = new ArrayList<String>();
        }
        // Seven labels. With size 7, initDialog's default pick is index 7 / 4 = 1, the "40%"
        // label, and "其它" is last.
        ratioLabels.add("30%");
        ratioLabels.add("40%");
        ratioLabels.add("50%");
        ratioLabels.add("60%");
        ratioLabels.add("70%");
        ratioLabels.add("80%");
        ratioLabels.add("其它");
    }

    @Override
    public void requestData()
    {
        // Reads every field first, then validates in a fixed order. Only the first failing check
        // shows a toast.
        str_LicensePlate = LicensePlate.getText().toString();
        str_AddressDetile = AddressDetile.getText().toString();
        str_PurchasingPrice = PurchasingPrice.getText().toString();
        str_CarPrice = CarPrice.getText().toString();
        str_cartype = tv_cartype.getText().toString();
        str_Address = tv_address.getText().toString();
        str_getMoney = GetMoney.getText().toString();
        // "请选择" is the placeholder text of the selector rows, so it counts as empty.
        if (TextUtils.isEmpty(str_cartype) || str_cartype.equals("请选择"))
        {
            toast("请选择车型");
        }
        else if (TextUtils.isEmpty(str_LicensePlate))
        {
            toast("请填写车牌号");
        }
        else if (TextUtils.isEmpty(str_Address) || str_Address.equals("请选择"))
        {
            toast("请选择地址");
        }
        else if (TextUtils.isEmpty(str_AddressDetile))
        {
            toast("请输入详细地址");
        }
        else if (TextUtils.isEmpty(str_PurchasingPrice))
        {
            toast("请输入车辆收购价");
        }
        else if (TextUtils.isEmpty(str_getMoney))
        {
            // An empty quota usually means no ratio has been chosen yet, so this toast asks for
            // both the price and a ratio.
            toast("请输入车辆收购价，并选择配资比例");
        }
        else if (TextUtils.isEmpty(str_CarPrice))
        {
            toast("请输入车辆售价");
        }
        else
        {
            // With no ratio picked on this screen (proportionMode 2), the check uses the stored ratio and
            // stored quota of the business being edited, not the amount now in the field. Stored
            // quota is in base units, so it is divided by 10000 to match the purchase price, which
            // is in 万.
            if (proportionMode != 2)
            {
                if (proportionMode == 0)
                {
                    // Both bounds are inclusive. Example: bounds from a 10 万 price are toOne(3.0)
                    // and toOne(8.0), so a quota of 9 fails and 5 passes.
                    if (Double.parseDouble(str_min) > Double
                            .parseDouble(str_getMoney)
                            || Double.parseDouble(str_getMoney) > Double
                            .parseDouble(str_max))
                    {
                        toast("所选配资金额与配资比例不匹配，请重新选择配资比例");
                        LogUtils.i("--------1");
                        return;
                    }
                }
                else if (proportionMode == 1)
                {
                    // The quota must equal the ratio result exactly after toOne. Example: price
                    // 10, ratio 0.4 gives 4.0, and the field was set from that same result, so it
                    // matches unless the price was edited later.
                    if (Double.parseDouble(ConfigureUtils.toOne(Double
                            .parseDouble(PurchasingPrice.getText().toString())
                            * Proportion)) != Double.parseDouble(str_getMoney))
                    {
                        toast("所选配资金额与配资比例不匹配，请重新选择配资比例");
                        return;
                    }
                }
            }
            else
            {
                // Example: price 10, stored ratio "0.5", stored quota "50000" gives 5.0 on both
                // sides, so the check passes.
                if (Double.parseDouble(ConfigureUtils.toOne(Double
                        .parseDouble(str_PurchasingPrice)
                        * Double.parseDouble(business.carProportion)))!=Double.parseDouble(business.carQuota) / 10000)
                {
                    toast("所选配资金额与配资比例不匹配，请重新选择配资比例");
                    return;
                }
            }
            if (gson == null)
            {
                gson = new Gson();
            }
            if (dialog == null)
            {
                dialog = new RequestDialog(this, getResources().getString(
                        R.string.loading));
            }
            // One BeanCaptical is kept for the screen, and each submit overwrites its fields
            // before sending.
            if (captical == null)
            {
                captical = new BeanCaptical();
            }
            // In edit mode the ids come from the stored business; the product and days are the
            // current pick in both modes.
            if (id == 1)// 重新编辑
            {
                captical.businessId = business.businessId;
                captical.carId = business.carId;
            }
            else
            {
                captical.businessId = "";
                captical.carId = "";
            }
            // pid and carDays are null if the product list never loaded or no product matched.
            captical.pid = pid;
            captical.carDays = carDays;
            captical.carAddress = str_AddressDetile;
            captical.carArea = str_Address;
            // 万 back to base units, e.g. "12.5" becomes 125000.0, sent as the string "125000.0".
            captical.carBuyPrice = Double.parseDouble(str_PurchasingPrice)
                    * 10000 + "";
            captical.carModel = str_cartype;
            captical.carPrice = Double.parseDouble(str_CarPrice) * 10000 + "";
            if (proportionMode == 0)
            {
                // 其它 is sent as ratio "0", and initViews shows "0" as 其它 again.
                captical.carProportion = "0";
            }
            else if (proportionMode == 1)
            {
                // Sent as the double's text, e.g. 0.4 becomes "0.4", matching the strings
                // initViews recognises.
                captical.carProportion = Proportion + "";
                Log.i("tag", "配资比例" + Proportion);
            }
            else
            {
                // No ratio picked on this screen: an edit keeps the stored ratio.
                captical.carProportion = business.carProportion;
            }
            // The quota is taken from the field as typed, converted from 万 like the prices above.
            captical.carQuota = Double.parseDouble(str_getMoney) * 10000 + "";
            captical.licensePlate = str_LicensePlate;
            captical.uid = SPUtils.getUserId(this);
            // path is the edit endpoint when a business was passed and the create endpoint
            // otherwise.
            HttpGetOrPost.sendPost(this, path, EncryptUtils.getBase64Encode(gson
                    .toJson(captical)), new HttpGetOrPost.CallBck()
            {
                @Override
                public void getResponse(String result, boolean isSuccess)
                {
                    // On failure the callback does nothing, so the screen stays open with the form
                    // intact for another try.
                    if (isSuccess)
                    {
                        toast("提交成功");
                        // The event type tells other registered screens which list changed:
                        // NO_SIGN after an edit, CAPTILE after a create.
                        if (id == 1)
                        {
                            EventBus.getDefault().post(
                                    new AnyEventType(Constant.NO_SIGN));
                        }
                        else
                        {
                            EventBus.getDefault().post(
                                    new AnyEventType(Constant.CAPTILE));
                        }
                        finish();
                    }
                }
            }, dialog, gson);
        }
    }

    @Override
    public void destroyResouce()
    {
        // Unregisters before the activity goes away so EventBus keeps no reference to it.
        EventBus.getDefault().unregister(this);
        if (ratioLabels != null)
        {
            ratioLabels.clear();
            ratioLabels = null;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

            case R.id.lin_carType:
                // The car model is not returned as a result. tv_cartype is filled only by
                // initViews and onEventMainThread.
                startActivity(new Intent(getApplicationContext(),
                        PhoneAddressActivity.class));
                break;
            case R.id.lin_pzbl:
                // The ratio dialog parses the purchase price to compute the quota or its range, so
                // a price must be entered first and must parse as a number.
                if (TextUtils.isEmpty(PurchasingPrice.getText().toString()))
                {
                    toast("请输入车辆收购价");
                }
                else
                {
                    initDialog(ratioLabels, 1, "配资比例");
                }
                break;
            case R.id.lin_pzts:
                // Guards against opening the days dialog before the product list has filled
                // productLabels.
                if (productLabels != null && productLabels.size() > 0)
                {
                    initDialog(productLabels, 2, "配资天数");
                }
                break;
            case R.id.btn_up:
                requestData();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Umeng page tracking; the end call uses the same page name as the start call in onResume.
        MobclickAgent.onPageEnd("CapitalActivity");
    }

    @Override
    public void onResume()
    {
        super.onResume();

        MobclickAgent.onPageStart("CapitalActivity");
    }

    /**
     * Builds a new bottom selector dialog on each call. type 2 picks a product term from the
     * labels, and any other type picks a ratio. Confirm applies selectText and Cancel only closes
     * the dialog.
     */
    private void initDialog(final ArrayList<String> list, final int type,
                            String titleText)
    {
        seletorDialog = new Dialog(this, R.style.time_dialog);
        // Not cancelable, so back or an outside tap does not close it; only the two buttons do.
        seletorDialog.setCancelable(false);
        seletorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        seletorDialog.setContentView(R.layout.color_selector);
        Window window = seletorDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the dialog to the full screen width; together with bottom gravity this makes
        // it a bottom sheet.
        lp.width = getScreenWidth();
        window.setAttributes(lp);
        optionPicker = seletorDialog.findViewById(R.id.color_pick);
        TextView tv_cancle = seletorDialog
                .findViewById(R.id.tv_cancle);
        TextView tv_select = seletorDialog
                .findViewById(R.id.tv_select);
        TextView tv_Title = seletorDialog.findViewById(R.id.tv_year);
        tv_Title.setText(titleText);
        optionPicker.setData(list);

        // A view keeps one click listener, so this one is replaced by the listener set further
        // down.
        tv_cancle.setOnClickListener(this);
        // The default pick is index size / 4, e.g. 7 ratio labels give index 1 and 3 products give
        // index 0. Confirming without scrolling applies that entry.
        selectText = list.get(list.size() / 4);
        tv_select.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (type == 2)
                {
                    tv_pzts.setText(selectText);

                    // Maps the label back to its product by index. With duplicate labels the last
                    // match wins, and no match leaves pid and carDays unchanged.
                    for (int i = 0; i < ProductList.size(); i++)
                    {
                        if (productLabels.get(i).equals(selectText))
                        {

                            pid = ProductList.get(i).pid;
                            carDays = ProductList.get(i).lendingTime;
                        }
                    }
                }
                else
                {
                    proportionText.setText(selectText);
                    // 其它 switches to mode 0: the quota field becomes editable and empty, and the
                    // hint shows the allowed range.
                    if (selectText.equals("其它"))
                    {
                        proportionMode = 0;
                        GetMoney.setFocusable(true);
                        GetMoney.setFocusableInTouchMode(true);
                        GetMoney.requestFocus();
                        GetMoney.setText("");

                        // Example: price 20 gives 20 * 0.3 = 6.0 and 20 * 0.8 = 16.0, each passed
                        // through toOne, giving the hint "可配资范围" + min + "万~" + max + "万".
                        GetMoney.setHint("可配资范围"
                                + ConfigureUtils.toOne(Double
                                .parseDouble(PurchasingPrice.getText()
                                        .toString()) * 0.3)
                                + "万~"
                                + ConfigureUtils.toOne(Double
                                .parseDouble(PurchasingPrice.getText()
                                        .toString()) * 0.8)
                                + "万");
                        str_min = ConfigureUtils.toOne(Double
                                .parseDouble(PurchasingPrice.getText()
                                        .toString()) * 0.3);
                        str_max = ConfigureUtils.toOne(Double
                                .parseDouble(PurchasingPrice.getText()
                                        .toString()) * 0.8);
                    }
                    else
                    {
                        proportionMode = 1;
                        // In mode 1 the quota is computed, so the field is made non-focusable to
                        // stop typing in it.
                        GetMoney.setFocusable(false);
                        GetMoney.clearFocus();
                        double money = Double.parseDouble(PurchasingPrice
                                .getText().toString());
                        double realMoney = 0.00;
                        // Each label sets Proportion and the quota together. An unknown label
                        // would leave realMoney at 0.00 and Proportion at its old value.
                        if (selectText.equals("30%"))
                        {
                            Proportion = 0.3;
                            realMoney = (money * 0.3);
                        }
                        else if (selectText.equals("40%"))
                        {
                            Proportion = 0.4;
                            realMoney = (money * 0.4);
                        }
                        else if (selectText.equals("50%"))
                        {
                            Proportion = 0.5;
                            realMoney = (money * 0.5);
                        }
                        else if (selectText.equals("60%"))
                        {
                            Proportion = 0.6;
                            realMoney = (money * 0.6);
                        }
                        else if (selectText.equals("70%"))
                        {
                            Proportion = 0.7;
                            realMoney = (money * 0.7);
                        }
                        else if (selectText.equals("80%"))
                        {
                            Proportion = 0.8;
                            realMoney = (money * 0.8);
                        }
                        // The field text and the requestData check both use toOne of the same
                        // product, so they compare equal while the price is unchanged.
                        GetMoney.setText(ConfigureUtils.toOne(realMoney));
                        str_realmany = ConfigureUtils.toOne(realMoney);
                    }
                }
                // The dialog closes only after the selection is applied.
                seletorDialog.dismiss();
            }
        });
        // Tracks the picker's current label so Confirm applies what is shown rather than the
        // default.
        optionPicker.setOnSelectListener(new PickerView.onSelectListener()
        {
            @Override
            public void onSelect(String text)
            {
                selectText = text;
            }
        });
        tv_cancle.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                seletorDialog.dismiss();
            }
        });
        seletorDialog.show();
    }

    public void onEventMainThread(AnyEventType event)
    {
        // Every AnyEventType posted while this screen is registered lands here; the message, with
        // every "carType" removed, becomes the car model label.
        String model = event.getMess().replace("carType", "");
        tv_cartype.setText(model);
    }

}
