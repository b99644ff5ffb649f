package com.elteren.it;

/**
 * 初始化界面的接口
 * 
 *
 */
public interface IT4BaseActivity {
	
	/**
	 * Hooks an implementing screen supplies for setup, data loading and cleanup.
	 */
	int setViewid();//界面
	void initView();//初始化界面
	void initData();//初始化数据
	void requestData();//请求数据
	void destroyResouce();//销毁资源
}
