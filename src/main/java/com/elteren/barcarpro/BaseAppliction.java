/*
 * Application subclass that keeps a static reference to itself on process start and configures two
 * global libraries, Universal Image Loader and JPush. The ImageLoader singleton has to be
 * initialized before any display call, and onCreate does this once, before JPush starts.
 */
package com.elteren.barcarpro;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.elteren.sqlitehelper.DBManager;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class BaseAppliction extends Application {
    private static BaseAppliction mApplication;

    private DBManager dbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        initImageLoader();
        initJpush();
    }

    private void initJpush() {
        JPushInterface.setDebugMode(false);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);            // 初始化 JPush
    }

    /**
     * Returns null until onCreate has run.
     */
    public static BaseAppliction getmApplication() {
        return mApplication;
    }

    public static void setmApplication(BaseAppliction mApplication) {
        BaseAppliction.mApplication = mApplication;
    }

    /***
     * 初始化ImageLoader
     */
    private void initImageLoader() {
        // Six loader threads at NORM_PRIORITY - 2 (priority 3), a weak-reference memory cache that
        // lets the GC reclaim bitmaps, and FIFO order so load tasks run in the order they are
        // queued.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).threadPoolSize(6)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                // 设置当前线程的优先级
                .memoryCache(new WeakMemoryCache())
                .tasksProcessingOrder(QueueProcessingType.FIFO).build();
        ImageLoader.getInstance().init(config);
    }
}
