/*
 * Shows a brand picker as a full-height panel on the right edge of the screen. Its list is filled
 * asynchronously: a Base64-encoded POST request is sent, and the reply is parsed with Gson into
 * BeanCarModelList rows. Above the list sits a header with a fixed grid of eight brands and a
 * no-preference row with a checkbox, and a letter side bar scrolls the list once the adapter
 * exists. Every pick, whether from the grid, the list or the no-preference row, passes a brand
 * name or null to the registered callback and closes the dialog.
 */
package com.elteren.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteren.adapter.BrandLvAdpter;
import com.elteren.adapter.SideBarHeadAdapter;
import com.elteren.barcarpro.R;
import com.elteren.bean.BeanCarModelList;
import com.elteren.bean.Constant;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class BrandDialog extends Dialog implements View.OnClickListener{
    private Activity context;
    private SideBar mSideBar;
    private GridView mHeadGridView;
    private ListView mLv;
    private View mHeadView;
    private TextView mTv_Tishi;
    private Gson gson;
    /**
     * Paired index for index with brandName: the grid adapter receives both arrays, and a grid tap
     * at position p reports brandName[p], so the two must keep the same order and length.
     */
    private int[] mImgId = {R.drawable.aodi,R.drawable.baoma,R.drawable.benchi,R.drawable.bieke,R.drawable.fengtian,R.drawable.fute,R.drawable.mazida,R.drawable.nisang};
    private String[] brandName = {"奥迪","宝马","奔驰","别克","丰田","福特","马自达","尼桑"};
    private setOnItemClikListen setOnItemClikListen;
    private BrandLvAdpter mAdapter;
    /**
     * Starts empty and is replaced by the parsed response; ListView positions map to it with an
     * offset of one for the header.
     */
    private ArrayList<BeanCarModelList> list;
    private RelativeLayout mRl_BuXian;
    private CheckBox mCb_BuXian;
    public BrandDialog(Activity context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        Window window = getWindow();
        // requestFeature has to run before setContentView, or the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_brand,null);
        window.setContentView(view);

        mTv_Tishi = window.findViewById(R.id.dialog);
        mSideBar = window.findViewById(R.id.navigation_sb);
        mSideBar.setTextView(mTv_Tishi);
        mLv = window.findViewById(R.id.navigation_lv);
        mHeadView = LayoutInflater.from(context).inflate(R.layout.sidebar_head,null);
        gson = new Gson();
        mHeadGridView = mHeadView.findViewById(R.id.gv_sh);
        mRl_BuXian = mHeadView.findViewById(R.id.rl_buxian);
        mRl_BuXian.setOnClickListener(this);
        mCb_BuXian = mHeadView.findViewById(R.id.cb_d_moren);
        // The no-preference box starts checked, which matches the state where no list row is
        // chosen.
        mCb_BuXian.setChecked(true);
        // The listeners are wired before the request is sent; the side bar listener copes with
        // mAdapter still being null.
        SlideToLv();

        //请求品牌列表数据
        initDate();
        //加载头部数据
        SideBarHeadAdapter adapter = new SideBarHeadAdapter(context,mImgId,brandName);
        //将adapter添加到mHeadGridView
        mHeadGridView.setAdapter(adapter);
        //设置mHeadGridView的高度
        setGridViewHeightBasedOnChildren(mHeadGridView);
        //将头部添加到listview里
        mLv.addHeaderView(mHeadView);

        // Zero decor padding, wrap-content width, full height and right gravity lay the dialog out
        // as a panel flush against the right edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.MyDialogAnimation;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.RIGHT;
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
    }

    //这个函数用来自定义传递item事件
    public void setOnClikeLisetener(setOnItemClikListen setOnItemClikListen){
        this.setOnItemClikListen = setOnItemClikListen;
    }

    public interface setOnItemClikListen{
        void setOnItemClikListen(String brand);
    }

    //这个函数用来计算GridView的行高
    public void setGridViewHeightBasedOnChildren(GridView gridView) {
        // 获取GvAdapter
        ListAdapter listAdapter = gridView.getAdapter();
        // Without an adapter there are no items to measure, and the grid keeps its laid-out
        // height.
        if (listAdapter == null) {
            return;
        }

        //定义两个变量,用来接收列数和横向间隔
        int columns = 0;
        // The height set is the measured height of one item per row, plus this spacing between
        // rows, plus 40 pixels; with eight brands in 4 columns, 8 % 4 is 0 so there are 2 rows,
        // while 3 columns give 8 / 3 + 1 = 3 rows.
        int horizontalBorderHeight = 0;

        //得到gridView这个类的class对象
        Class<?> clazz = gridView.getClass();
        // Reads GridView's private requested column count and spacing by reflection; if either
        // field is not found, the catch falls back to the measured column count and the spacing
        // stays 0.
        try {
            //获取gridView这个字段 mRequestedNumColumns
            Field column = clazz.getDeclaredField("mRequestedNumColumns");
            //表示可以访问私有字段
            column.setAccessible(true);
            //得到列的数量
            columns = (Integer) column.get(gridView);

            //通过同样的方法获取到横向间隔的值
            Field horizontalSpacing = clazz.getDeclaredField("mRequestedHorizontalSpacing");
            horizontalSpacing.setAccessible(true);
            horizontalBorderHeight = (Integer) horizontalSpacing.get(gridView);
        } catch (Exception e) {
            e.printStackTrace();
            // Without the private fields the grid, once measured, tells its column count.
            gridView.measure(0, 0);
            columns = gridView.getNumColumns();
        }

        // 计算行数   三元运算符写法
        int rows = listAdapter.getCount() % columns > 0 ? listAdapter.getCount() / columns + 1 : listAdapter.getCount() / columns;
        // 定义所有item的总高度
        int totalHeight = 0;

        //for循环得到所有item的总高度
        for (int i = 0; i < rows; i++) {
            // 获取item
            View listItem = listAdapter.getView(i, null, gridView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 获取子项的高度 this is the item height.
            totalHeight += listItem.getMeasuredHeight();
        }

        //获取到GridView的布局样式
        ViewGroup.LayoutParams params = gridView.getLayoutParams();

        // 重新赋值
        params.height = totalHeight + horizontalBorderHeight * (rows - 1)+40;

        // 设置参数
        gridView.setLayoutParams(params);
    }

    private void initDate(){
        list = new ArrayList<>();
        // This JSON is Base64-encoded by EncryptUtils and sent as the POST body to
        // Constant.BrandLIST.
        String json = "{'body':{'VehicleClassification':1},'operate':'Make'}";
        String body = EncryptUtils.getBase64Encode(json);
        HttpGetOrPost.CallBck callback = new HttpGetOrPost.CallBck() {
         	@Override
             public void getResponse(String json, boolean flag) {
                 // Only a successful response replaces list and creates the adapter; otherwise
                 // list stays empty, mAdapter stays null and the side bar moves nothing.
                 if (flag)
                 {
                     Type type = new TypeToken<ArrayList<BeanCarModelList>>(){}.getType();
                     // The TypeToken expects the response to be a JSON array of BeanCarModelList
                     // objects.
                     list = gson.fromJson(json,type);
                     mAdapter = new BrandLvAdpter(list,context);
                     mLv.setAdapter(mAdapter);
                 }
             }
         };
         HttpGetOrPost.sendPost(context,Constant.BrandLIST, body, callback,null,gson);
	}
    
    private void SlideToLv(){
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapter == null ? -1 : mAdapter.getPositionForSection(s.charAt(0));
                // The letter 热 jumps to the top, where the header grid sits. Other letters jump to
                // their first row, shifted by the header count because ListView positions include
                // headers. While mAdapter is null, position is -1 and nothing moves.
                if (s != null && s.equals("热")) {
                    mLv.setSelection(0);
                } else if (position != -1) {
                    mLv.setSelection(position + mLv.getHeaderViewsCount());
                }
            }
        });

        mHeadGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (setOnItemClikListen != null){
                    // Grid taps report a fixed brandName entry and close the dialog without
                    // touching the list's isChoosed flags or the checkbox.
                    setOnItemClikListen.setOnItemClikListen(brandName[position]);
                }
                BrandDialog.this.dismiss();
            }
        });

        mLv.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // A tap on the header, outside its grid and rows, picks no brand.
                if (position < mLv.getHeaderViewsCount()) {
                    return;
                }
                //首先将所有的bean的isChoosed设置为false
                for (int i=0;i<list.size();i++){
                    BeanCarModelList bean = list.get(i);
                    bean.isChoosed = false;
                }

                // A list pick clears the no-preference box, so the box and a chosen row are never
                // set at once through this path.
                mCb_BuXian.setChecked(false);
                //只让点击的那个条目isChoosed设置为true
                BeanCarModelList bean = list.get(position-1);
                bean.isChoosed = true;

                //刷新
                mAdapter.notifyDataSetChanged();

                if (setOnItemClikListen != null){
                    setOnItemClikListen.setOnItemClikListen(list.get(position-1).Name);
                }
                BrandDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_buxian:
                // mAdapter stays null until a successful response arrives, so it is checked
                // separately before refreshing.
                if (list != null){
                    for (int i=0;i<list.size();i++){
                        BeanCarModelList bean = list.get(i);
                        bean.isChoosed = false;
                    }
                    if (mAdapter != null){
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // For the no-preference choice, null is reported in place of a brand name.
                if (setOnItemClikListen != null)
                setOnItemClikListen.setOnItemClikListen(null);
                mCb_BuXian.setChecked(true);
                BrandDialog.this.dismiss();
                break;
        }
    }
}
