/*
 * Lists car makes sorted by pinyin, with a letter side bar and a search box; tapping a make opens
 * CarTypeTwoActivity. requestData posts a Base64-encoded "Make" request, and the reply's
 * BeanCarStyle groups are flattened into names. Each name is tagged with its first pinyin letter,
 * sorted and shown through SortAdapter. A tap maps the chosen name back to its MakeId by searching
 * those groups. The screen is registered on EventBus and closes when an event whose message starts
 * with "carType" arrives.
 */
package com.elteren.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elteren.adapter.SortAdapter;
import com.elteren.barcarpro.BaseActivity;
import com.elteren.barcarpro.R;
import com.elteren.bean.AnyEventType;
import com.elteren.bean.BeanCarModel;
import com.elteren.bean.BeanCarStyle;
import com.elteren.bean.Constant;
import com.elteren.bean.SortModel;
import com.elteren.utils.CharacterParser;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.JsonUtil;
import com.elteren.utils.PinyinComparator;
import com.elteren.utils.SPUtils;
import com.elteren.view.ClearEditText;
import com.elteren.view.RequestDialog;
import com.elteren.view.SideBar;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhoneAddressActivity extends  BaseActivity implements View.OnClickListener{
	private ImageView back;
    private SideBar sideBar;
    private TextView title;
    private TextView dialog;
    private SortAdapter adapter;
    private ClearEditText clearEditText;
    
    /**
     * The full sorted list; filterData always filters from it, so an earlier query never narrows a
     * later one.
     */
    private List<SortModel> SourceDateList;
    
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * MakeId and name of the last tapped make, sent on as the "markId" and "CarModel" extras.
     */
    private String markId,str_CarModel;
    private ListView sortListView;
    private Gson gson;
	private RequestDialog reqDialog;
	private BeanCarModel carModel;
	private ArrayList<String> CarName;
	/**
	 * Groups as parsed from the server, kept so a tapped name can be turned back into its MakeId.
	 */
	private ArrayList<BeanCarStyle> list;

	@Override
	public int setViewid() {
		return R.layout.activity_phoneaddress;
	}

	@Override
	public void initView() {
		// Paired with the unregister in destroyResouce; it lets onEventMainThread receive events.
		EventBus.getDefault().register(this);
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sortListView = getView(R.id.country_lvcountry); //listView展示控件
		sideBar = getView(R.id.sidrbar);     //字母展示列表控件
		clearEditText = getView(R.id.filter_edit); //搜索框
		//根据输入框输入值的改变来过滤搜索
		clearEditText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				filterData(s.toString());
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
		dialog = getView(R.id.dialog);      //字母提示框
		sideBar.setTextView(dialog);
		back= getView(R.id.back);
		back.setOnClickListener(this);
		title= getView(R.id.tv_title);
		//设置字母搜索索引
		sideBar.setOnTouchingLetterChangedListener
		(new SideBar.OnTouchingLetterChangedListener() {
			public void onTouchingLetterChanged(String s) {
				// Position is -1 when no entry starts with the touched letter or the makes have not
				// loaded, and the list then stays where it is.
				int position = adapter == null ? -1 : adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					sortListView.setSelection(position);
				}
			}
		});
		//设置列表监听事件
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Every group is scanned without stopping, so with repeated names the last match
				// wins. If nothing matches, the values from the previous tap, or null, are sent.
				for(int i=0;i<list.size();i++){
					for(int b=0;b<list.get(i).val.size();b++){
						if(list.get(i).val.get(b).Name.equals(((SortModel)adapter.getItem(position)).getName()))
						{
							markId=list.get(i).val.get(b).MakeId;
							str_CarModel=list.get(i).val.get(b).Name;
						}
					}
				}
				Intent intent = new Intent(PhoneAddressActivity.this, CarTypeTwoActivity.class);
				intent.putExtra("markId", markId);
				intent.putExtra("CarModel", str_CarModel);
				startActivity(intent);
			}
		});
	}

	@Override
	public void initData() {
		title.setText("车型");
		requestData();
	}

	@Override
	public void requestData() {
		if(reqDialog==null)
			reqDialog=new RequestDialog(this, "");
		if(gson==null)
			gson=new Gson();
		if(carModel==null)
			carModel=new BeanCarModel();
		carModel.uid=SPUtils.getUserId(this);
		carModel.operate="Make";
		carModel.body="{\"VehicleClassification\":\"1\"}";
		HttpGetOrPost.sendPost(this, Constant.CAR_MODLE, EncryptUtils.getBase64Encode(gson.toJson(carModel)), new HttpGetOrPost.CallBck() {
			
			@Override
			public void getResponse(String result, boolean isSuccess) {
				if(isSuccess){
					try{
						// A parse failure is only printed, and the list stays empty.
						list=JsonUtil.getJsonNoSourceList(result, BeanCarStyle.class);
						if(list!=null){
							initList(list);
						}
					}catch(Exception e){e.printStackTrace();} 
				}
			}
		}, reqDialog, gson); 
	}
    
    /**
     * Flattens all groups, in order, into one name list before tagging and sorting.
     */
    private void initList(ArrayList<BeanCarStyle> list){
    	CarName=new ArrayList<String>();
    	for(int i=0;i<list.size();i++){
    		for(int b=0;b<list.get(i).val.size();b++){
    			CarName.add(list.get(i).val.get(b).Name);
    		}
    	}
    	SourceDateList = filledData(CarName);
    	Collections.sort(SourceDateList, pinyinComparator);
		adapter = new SortAdapter(this, SourceDateList);
		sortListView.setAdapter(adapter);
    }

	@Override
	public void destroyResouce() {
		EventBus.getDefault().unregister(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
		
	}
	@Override
	public void onPause() {
		super.onPause();
		// The onPageEnd here and the onPageStart in onResume bracket the time this page is visible
		// for MobclickAgent.
		MobclickAgent.onPageEnd("PhoneAddressActivity");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PhoneAddressActivity");
	}

	
	private void filterData(String filterStr){
		// Nothing to filter before the makes have loaded.
		if(adapter == null){
			return;
		}
		List<SortModel> filterDateList = new ArrayList<SortModel>();

		// An empty query restores the whole list. Otherwise a name is kept when it contains the
		// text or its getSelling result starts with it.
		if(TextUtils.isEmpty(filterStr)){
			filterDateList = SourceDateList;
		}else{
			filterDateList.clear();
			for(SortModel sortModel : SourceDateList){
				String name = sortModel.getName();
				if(name.indexOf(filterStr.toString()) != -1 || 
						characterParser.getSelling(name).startsWith(filterStr.toString())){
					filterDateList.add(sortModel);
				}
			}
		}
		Collections.sort(filterDateList, pinyinComparator);
		adapter.updateListView(filterDateList);
	}


	/**
	 * 为ListView填充数据
	 */
	private List<SortModel> filledData(ArrayList<String> date){
		List<SortModel> mSortList = new ArrayList<SortModel>();

		for(int i=0; i<date.size(); i++){
			SortModel sortModel = new SortModel();
			sortModel.setName(date.get(i));
			//汉字转换成拼音
			String pinyin = characterParser.getSelling(date.get(i));
			// Only the first character of the pinyin, upper-cased, is used; anything other than A
			// to Z is grouped under "#".
			String sortString = pinyin.substring(0, 1).toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if(sortString.matches("[A-Z]")){
				sortModel.setSortLetters(sortString.toUpperCase());
			}else{
				sortModel.setSortLetters("#");
			}
			mSortList.add(sortModel);
		}
		return mSortList;
	}
	/**
	 * greenrobot EventBus calls this on the main thread because of the method name, for each
	 * AnyEventType posted.
	 */
	public void onEventMainThread(AnyEventType event) {
    	if(event.getMess().startsWith("carType")){
    		finish();
    	}
    }
}
