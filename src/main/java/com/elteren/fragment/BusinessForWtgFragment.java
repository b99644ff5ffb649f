/*
 * Shows a paged, pull-to-refresh list of the current user's business records, requested with state
 * "3", and lets the user delete one after a confirmation dialog. initView registers with EventBus
 * and wires pull-down to restart at page 1 and pull-up to fetch the next page. Both paths end in
 * requestData, which posts Base64-encoded JSON and appends the parsed rows to the shared datas
 * list behind the adapter. Deletions and NO_SIGN events change that same list, and destoryResouce
 * clears it and undoes the EventBus registration made in initView.
 */
package com.elteren.fragment;

import android.view.View;
import android.widget.TextView;

import com.elteren.adapter.BusinessAdapter;
import com.elteren.barcarpro.BaseFragment;
import com.elteren.barcarpro.R;
import com.elteren.bean.AnyEventType;
import com.elteren.bean.BeanBusiness;
import com.elteren.bean.BeanBusinessDel;
import com.elteren.bean.BeanBusinessList;
import com.elteren.bean.Constant;
import com.elteren.utils.ConfigureUtils;
import com.elteren.utils.EncryptUtils;
import com.elteren.utils.HttpGetOrPost;
import com.elteren.utils.JsonUtil;
import com.elteren.utils.LogUtils;
import com.elteren.utils.SPUtils;
import com.elteren.view.DialogView;
import com.elteren.view.RequestDialog;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * desc: 未通过的业务
 */
public class BusinessForWtgFragment extends BaseFragment implements View.OnClickListener {
    private PullToRefreshListView listView;
    /**
     * 1-based page number sent as pageNo; pull-up raises it before the request and a failed
     * request lowers it again.
     */
    private int index = 1;
    /**
     * Rows from every loaded page pile up here; the adapter is built on this same list, so it is
     * changed in place and then notifyDataSetChanged is called.
     */
    private ArrayList<BeanBusinessList> datas = new ArrayList<BeanBusinessList>();
    private BusinessAdapter adapter;
    private RequestDialog dialog;
    private Gson gson;
    private BeanBusiness business;
    private TextView nullMess;
    private ArrayList<String> list2 = new ArrayList<String>();
    private BeanBusinessDel del;

    @Override
    public int setViewId() {
        return R.layout.fragment_business;
    }

    @Override
    public void initView(View view) {
        // Events then arrive in onEventMainThread until destoryResouce unregisters.
        EventBus.getDefault().register(this);
        listView = view.findViewById(R.id.lv_business);
        ConfigureUtils.setScroll(listView);
        nullMess = view.findViewById(R.id.tv_nullmess);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Clearing first makes the reloaded page 1 replace the old rows instead of being
                // appended after them; notifying at once keeps the visible list in step with the
                // emptied data.
                index = 1;
                datas.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // For example, with pages 1 and 2 loaded, index becomes 3 and the response for
                // page 3 is appended.
                index++;
                requestData();
            }
        });
    }

    @Override
    public void initData() {
        index = 1;
        requestData();
    }

    /**
     * 请求数据
     */
    @Override
    public void requestData() {
        // These objects are created on first use and reused; each call overwrites the request
        // fields.
        if (business == null) {
            business = new BeanBusiness();
        }
        if (gson == null) {
            gson = new Gson();
        }
        if (dialog == null) {
            dialog = new RequestDialog(getActivity(), getResources().getString(R.string.loading));
        }
        business.pageNo = index + "";
        // With 10 rows per page, page 3 covers rows 21 to 30.
        business.pageSize = "10";
        business.state = "3";
        business.uid = SPUtils.getUserId(getActivity());
        HttpGetOrPost.sendPost(getActivity(), Constant.BUSINESS, EncryptUtils.getBase64Encode(gson.toJson(business)), new HttpGetOrPost.CallBck() {
            @Override
            public void getResponse(String result, boolean success) {
                if (success) {
                    // The refresh indicator is stopped on both success and failure.
                    listView.onRefreshComplete();
                    LogUtils.i(result);
                    try {
                        // A null result changes nothing, including visibility; parse exceptions
                        // are caught and only printed.
                        ArrayList<BeanBusinessList> list = JsonUtil.getJsonNoSourceList(result, BeanBusinessList.class);
                        if (list != null) {
                            datas.addAll(list);
                            // Because rows accumulate, the empty message appears only when no rows
                            // have been loaded at all, not when a later page comes back empty.
                            if (datas.size() <= 0) {
                                listView.setVisibility(View.GONE);
                                nullMess.setVisibility(View.VISIBLE);
                            } else {
                                listView.setVisibility(View.VISIBLE);
                                nullMess.setVisibility(View.GONE);
                            }
                            if (adapter == null) {
                                // The adapter is created on the first successful response, with
                                // mode 3; later responses only notify it.
                                adapter = new BusinessAdapter(datas, getActivity(), 3);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            // The callback is set again on every response; a row action opens the
                            // delete confirmation for that row.
                            adapter.setBack(new BusinessAdapter.callBack() {
                                @Override
                                public void sendData(final BeanBusinessList bean, boolean isSelsct) {
                                    showDialog(bean);
                                }
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    listView.onRefreshComplete();
                    // A failed pull-up asks for the same page next time.
                    if (index > 1) {
                        // For example, if the pull-up from page 2 to page 3 fails, index returns
                        // to 2.
                        index--;
                    }
                }
            }
        }, dialog, gson);
    }

    private void showDialog(final BeanBusinessList bean) {
        // Only the confirm button calls businessDel; cancel just closes the dialog.
        DialogView dialogView=new DialogView(getActivity(), "确定删除此业务？", new DialogView.setOnClickListener() {
            @Override
            public void setQueRenListener() {
                businessDel(bean);
            }

            @Override
            public void setQuXiaoListener() {

            }
        });
        dialogView.create().show();
    }

    private void businessDel(final BeanBusinessList bean){
        if(gson==null){
            gson=new Gson();
        }
        if(dialog==null){
            dialog=new RequestDialog(getActivity(), getResources().getString(R.string.loading));
        }
        if (del==null){
            del=new BeanBusinessDel();
        }
        // The delete request names the row by businessId and carId together with the current user
        // id.
        del.businessId=bean.businessId;
        del.carId=bean.carId;
        del.uid=SPUtils.getUserId(getActivity());
        HttpGetOrPost.sendPost(getActivity(), Constant.BUSINESS_DELETE, EncryptUtils.getBase64Encode(gson.toJson(del)), new HttpGetOrPost.CallBck() {
            @Override
            public void getResponse(String result, boolean success) {
                if (success){
                    toast("删除成功！");
                    // On success the tapped object is removed locally without a reload, so index
                    // is unchanged; on failure nothing happens.
                    datas.remove(bean);
                    adapter.notifyDataSetChanged();
                }
            }
        },dialog,gson);
    }
    /**
     * 事件传递
     *
     * @param event
     */
    public void onEventMainThread(AnyEventType event) {
        String msg = event.getMess();
        // Only NO_SIGN triggers a full reload from page 1; other messages are ignored.
        if (msg.equals(Constant.NO_SIGN)) {
            index = 1;
            datas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            initData();
        }
    }

    @Override
    public void destoryResouce() {
        datas.clear();
        // With adapter null, the next successful response builds a new one.
        adapter = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public void onPause() {
        super.onPause();
        // Page end and page start are paired for analytics under the same page name.
        MobclickAgent.onPageEnd("BusinessForWtgFragment");
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BusinessForWtgFragment");
    }
}
