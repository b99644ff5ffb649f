package com.elteren.utils;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elteren.barcarpro.R;
import com.nostra13.universalimageloader.cache.disc.impl.BaseDiscCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

/**
 * Wraps Universal Image Loader: every overload builds DisplayImageOptions and hands the request to
 * the shared ImageLoader singleton.
 */
public class ImageLoaderUtils {

	/**
	 * This is read once when the class loads. ImageLoader must already be initialized then, and
	 * its disk cache must extend BaseDiscCache or the cast fails.
	 */
	static BaseDiscCache cache = (BaseDiscCache) ImageLoader.getInstance()
			.getDiskCache();

	/**
	 * Memory cache is off and disk cache is on. showId is the image shown while loading, for an
	 * empty uri and on failure.
	 */
	public static void displayPic(String uri, ImageView imageView,
			int showId) {
		ImageLoaderUtils.displayPic(uri, imageView, false, true, showId,
				null);
	}

	/**
	 * Both caches are on. The fixed placeholder covers empty uri and failure, and nothing is shown
	 * while loading.
	 */
	public static void displayPic(String uri, ImageView imageView) {
		ImageLoaderUtils.displayPic(uri, imageView, true, true, null);
	}

	public static void displayPic(String uri, ImageView imageView,
			boolean memory, boolean openmemory, int showid, BitmapDisplayer ds) {
		// RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha.
		displayPic(uri, imageView, memory, openmemory, showid, true,
				Bitmap.Config.RGB_565, ds, null);
	}

	/**
	 * IN_SAMPLE_POWER_OF_2 decodes at a power-of-two sample size to save memory. isget decides
	 * whether the view is cleared before loading.
	 */
	public static void displayPic(String uri, ImageView imageView,
			boolean memory, boolean openmemory, int showid, boolean isget,
			Bitmap.Config bconfig, BitmapDisplayer ds, ImageLoadingListener sc) {
		// 显示图片的配置
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageForEmptyUri(showid).showImageOnFail(showid)
				.cacheInMemory(memory).cacheOnDisk(openmemory)
				.bitmapConfig(bconfig).showImageOnLoading(showid)
				.resetViewBeforeLoading(isget);
		// A null displayer keeps the library's default.
		if (ds != null) {
			builder.displayer(ds);
		}
		DisplayImageOptions options = builder.build();
		ImageLoader.getInstance().displayImage(uri, imageView, options, sc);
	}

	public static void displayPic(String uri, ImageView imageView,
			boolean memory, boolean openmemory, Bitmap.Config bconfig,
			BitmapDisplayer ds) {
		displayPic(uri, imageView, memory, openmemory, true, bconfig, ds);
	}

	public static void displayPic(String uri, ImageView imageView,
			boolean memory, boolean openmemory, BitmapDisplayer ds) {
		displayPic(uri, imageView, memory, openmemory, Bitmap.Config.RGB_565,
				ds);
	}

	/**
	 * Unlike the showid variant, this one sets no loading image. ir decides whether the view is
	 * cleared before loading.
	 */
	public static void displayPic(String uri, ImageView imageView,
			boolean memory, boolean openmemory, boolean ir,
			Bitmap.Config bconfig, BitmapDisplayer ds, ImageLoadingListener sc) {

		// 显示图片的配置
		DisplayImageOptions.Builder builder = null;
		builder = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.zhaopianjiazai)
				.showImageOnFail(R.drawable.zhaopianjiazai)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.cacheInMemory(memory).cacheOnDisk(openmemory)
				.bitmapConfig(bconfig).resetViewBeforeLoading(ir);

		if (ds != null) {
			builder.displayer(ds);
		}
		DisplayImageOptions options = builder.build();
		ImageLoader.getInstance().displayImage(uri, imageView, options, sc);
	}

	public static void displayPic(String uri, ImageView imageView,
			boolean memory, boolean openmemory, boolean ir,
			Bitmap.Config bconfig, BitmapDisplayer ds) {
		displayPic(uri, imageView, memory, openmemory, ir, bconfig, ds, null);
	}

	/**
	 * Falls back to the launcher icon on an empty uri or failure. plistener receives download
	 * progress.
	 */
	public static void displayerPic(String uri, ImageView imageView,
			boolean memory, boolean openmemory, boolean ir, Bitmap.Config bconfig,
			BitmapDisplayer ds, ImageLoadingListener loader,
			ImageLoadingProgressListener plistener) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.cacheInMemory(memory).cacheOnDisk(openmemory)
				.bitmapConfig(bconfig).resetViewBeforeLoading(ir)
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher);
		if (ds != null) {
			builder.displayer(ds);
		}
		DisplayImageOptions options = builder.build();
		ImageLoader.getInstance().displayImage(uri, imageView, options, loader,
				plistener);
	}

	/**
	 * Only builds options. IN_SAMPLE_INT allows sample sizes that are not powers of two, and no
	 * placeholders are set.
	 */
	public static DisplayImageOptions getDisplayImageOptions(boolean memory,
			boolean openmemory, BitmapDisplayer ds) {
		DisplayImageOptions.Builder builder = null;
		builder = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
				.cacheInMemory(memory).cacheOnDisk(openmemory)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565);

		if (ds != null) {
			builder.displayer(ds);
		}
		DisplayImageOptions options = builder.build();
		return options;
	}

	public static void displayPic(String uri, ImageProgress progress,
			boolean memory, boolean openmemory, boolean isget,
			Bitmap.Config bconfig, BitmapDisplayer ds,
			final ImageLoadingListener sc) {
		// progress must be an ImageWithProgress, otherwise this cast throws ClassCastException.
		// Each load's listeners update their own view.
		final ImageWithProgress image = (ImageWithProgress) progress;
		DisplayImageOptions.Builder builder = null;
		builder = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.cacheInMemory(memory).cacheOnDisk(openmemory)
				.bitmapConfig(bconfig).resetViewBeforeLoading(isget);

		if (ds != null) {
			builder.displayer(ds);
		}
		DisplayImageOptions options = builder.build();
		// The inner ImageView is the load target. The listener below swaps it with the progress
		// bar.
		ImageLoader.getInstance().displayImage(uri, progress.getImageView(),
				options, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						super.onLoadingCancelled(imageUri, view);
						if (sc != null) {
							sc.onLoadingCancelled(imageUri, view);
						}
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						super.onLoadingComplete(imageUri, view, loadedImage);
						image.getImageView().setVisibility(View.VISIBLE);
						image.getProgressBar().setVisibility(View.GONE);
						if (sc != null) {
							sc.onLoadingComplete(imageUri, view, loadedImage);
						}
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						super.onLoadingFailed(imageUri, view, failReason);
						// The image is shown again, the bar hidden, and sc still receives the failure.
						image.getImageView().setVisibility(View.VISIBLE);
						image.getProgressBar().setVisibility(View.GONE);
						if (sc != null) {
							sc.onLoadingFailed(imageUri, view, failReason);
						}
						Log.i("info", failReason.toString());
					}

					@Override
					public void onLoadingStarted(String imageUri, View view) {

						super.onLoadingStarted(imageUri, view);
						// Resetting to 0 lets the throttle below measure from the start of each
						// load.
						image.getImageView().setVisibility(View.GONE);
						image.getProgressBar().setVisibility(View.VISIBLE);
						image.getProgressBar().setProgress(0);
						if (sc != null) {
							sc.onLoadingStarted(imageUri, view);
						}
					}

				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							final int current, final int total) {
						// With total 3000 the step is 200. At 0, current 250 updates the bar, but
						// a later 400 does not. A total under 15 gives a step of 0, so any
						// increase updates.
						ProgressBar progressBar = image.getProgressBar();
						// only refresh the bar once the progress has moved by more than 1/15 of the total
						if (progressBar != null
								&& (current - progressBar.getProgress()) > total / 15) {
							progressBar.setMax(total);
							progressBar.setProgress(current);
						}

					}
				});
	}

	public static void displayPic(String uri, ImageProgress progress,
			boolean memory, boolean openmemory, BitmapDisplayer ds) {
		displayPic(uri, progress, memory, openmemory, Bitmap.Config.RGB_565,
				ds);
	}

	public static void displayPic(String uri, ImageProgress progress,
			boolean memory, boolean openmemory, Bitmap.Config bconfig,
			BitmapDisplayer ds) {
		displayPic(uri, progress, memory, openmemory, true, bconfig, ds);
	}

	public static void displayPic(String uri, ImageProgress progress) {
		// Defaults: no memory cache, disk cache on, view reset, RGB_565, no displayer.
		displayPic(uri, progress, false, true, true, Bitmap.Config.RGB_565,
				null);
	}

	public static void displayPic(String uri, ImageProgress progress,
			boolean memory, boolean openmemory, boolean isget,
			Bitmap.Config bconfig, BitmapDisplayer ds) {
		displayPic(uri, progress, memory, openmemory, isget, bconfig, ds,
				null);
	}

	/**
	 * @return 返回缓存文件
	 */
	public static File getCacheFile() {
		return cache.getDirectory();
	}

	/**
	 * @return 返回缓存文件大小
	 */
	public static long getCacheSize() {
		long size = 0;
		// Only files directly in the cache directory are summed; nested folders are not walked.
		File[] files = cache.getDirectory().listFiles();
		for (File f : files) {
			size += f.length();
		}
		return size;
	}

	/**
	 * 清除缓存文件
	 */
	public static void clearCache() {
		// Clears the disk cache only; the memory cache is untouched.
		cache.clear();
	}

	public static File getImageFile(String url) {
		return cache.get(url);
	}

	public static String getImageUrl(String url) {
		// Returns the cache path for url with ".jpg" appended; no file is checked or renamed here.
		return new StringBuilder(cache.get(url).getAbsolutePath()).append(
				".jpg").toString();
	}

}
