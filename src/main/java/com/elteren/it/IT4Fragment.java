/*
 * Contract a fragment implements to supply its layout id, set up views, load data, request data
 * and release resources.
 */
package com.elteren.it;

import android.view.View;

public interface IT4Fragment {
    int setViewId();
    void initView(View view);
    void initData();
    /**
     * 请求数据
     */
    void requestData();

    /**
     * 销毁资源
     */
    void destoryResouce();
}
