/*
 * Wraps Universal Image Loader's singleton so callers can show an image with a few flags instead
 * of building options each time. Short displayPic overloads fill in defaults and pass down to one
 * of three option-building methods: one uses a caller-given placeholder id, one uses a fixed
 * placeholder drawable, and one drives an ImageProgress's bar through listeners. displayerPic adds
 * a download-progress listener and falls back to the launcher icon. The static disk-cache handle
 * backs the helpers for cache size, clearing and file lookup.
 */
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

public class ImageLoaderUtils {

	/**
	 * Read once when the class initializes, so the loader must already be configured by then. If
	 * the disk cache is not a BaseDiscCache, the cast throws.
	 */
	static BaseDiscCache cache = (BaseDiscCache) ImageLoader.getInstance()
			.getDiskCache();

	public static void displayPic(String uri, ImageView imageView,
			int showId) {
		// Memory cache off, disk cache on and no displayer. This passes to the next overload,
		// which adds resetView true and RGB_565, and showId serves as the loading, empty and
		// failure image.
		ImageLoaderUtils.displayPic(uri, imageView, false, true, showId,
				null);
	}

	public static void displayPic(String uri, ImageView imageView) {
		// With five arguments and a null displayer, only the BitmapDisplayer overload matches.
		// That path ends in the fixed-placeholder variant with RGB_565, resetView true and no
		// listener.
		ImageLoaderUtils.displayPic(uri, imageView, true, true, null);
	}

	public static void displayPic(String uri, ImageView imageView,
			boolean memory, boolean disk, int showid, BitmapDisplayer displayer) {
		displayPic(uri, imageView, memory, disk, showid, true,
				Bitmap.Config.RGB_565, displayer, null);
	}

	/**
	 * IN_SAMPLE_POWER_OF_2 decodes at a power-of-two sample size to save memory. resetView decides
	 * whether the view is cleared before loading.
	 */
	public static void displayPic(String uri, ImageView imageView,
			boolean memory, boolean disk, int showid, boolean resetView,
			Bitmap.Config bconfig, BitmapDisplayer displayer, ImageLoadingListener listener) {
		// 显示图片的配置
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageForEmptyUri(showid).showImageOnFail(showid)
				.cacheInMemory(memory).cacheOnDisk(disk)
				.bitmapConfig(bconfig).showImageOnLoading(showid)
				.resetViewBeforeLoading(resetView);
		// A displayer is set only when one is given, so a null keeps the library's default.
		if (displayer != null) {
			builder.displayer(displayer);
		}
		DisplayImageOptions options = builder.build();
		ImageLoader.getInstance().displayImage(uri, imageView, options, listener);
	}

	public static void displayPic(String uri, ImageView imageView,
			boolean memory, boolean disk, Bitmap.Config bconfig,
			BitmapDisplayer displayer) {
		// The seven arguments match the boolean-resetView overload, which then calls the
		// fixed-placeholder variant with a null listener.
		displayPic(uri, imageView, memory, disk, true, bconfig, displayer);
	}

	public static void displayPic(String uri, ImageView imageView,
			boolean memory, boolean disk, BitmapDisplayer displayer) {
		// RGB_565 uses 2 bytes per pixel, against 4 for ARGB_8888, which halves bitmap memory.
		displayPic(uri, imageView, memory, disk, Bitmap.Config.RGB_565,
				displayer);
	}

	/**
	 * Unlike the showid variant, this one sets no loading image. resetView decides whether the view
	 * is cleared before loading.
	 */
	public static void displayPic(String uri, ImageView imageView,
			boolean memory, boolean disk, boolean resetView,
			Bitmap.Config bconfig, BitmapDisplayer displayer, ImageLoadingListener listener) {

		// 显示图片的配置
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.zhaopianjiazai)
				.showImageOnFail(R.drawable.zhaopianjiazai)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.cacheInMemory(memory).cacheOnDisk(disk)
				.bitmapConfig(bconfig).resetViewBeforeLoading(resetView);

		if (displayer != null) {
			builder.displayer(displayer);
		}
		DisplayImageOptions options = builder.build();
		ImageLoader.getInstance().displayImage(uri, imageView, options, listener);
	}

	public static void displayPic(String uri, ImageView imageView,
			boolean memory, boolean disk, boolean resetView,
			Bitmap.Config bconfig, BitmapDisplayer displayer) {
		displayPic(uri, imageView, memory, disk, resetView, bconfig, displayer, null);
	}

	/**
	 * Falls back to the launcher icon on an empty uri or failure. progressListener receives
	 * download progress.
	 */
	public static void displayerPic(String uri, ImageView imageView,
			boolean memory, boolean disk, boolean resetView, Bitmap.Config bconfig,
			BitmapDisplayer displayer, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.cacheInMemory(memory).cacheOnDisk(disk)
				.bitmapConfig(bconfig).resetViewBeforeLoading(resetView)
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher);
		if (displayer != null) {
			builder.displayer(displayer);
		}
		DisplayImageOptions options = builder.build();
		ImageLoader.getInstance().displayImage(uri, imageView, options, listener,
				progressListener);
	}

	public static DisplayImageOptions getDisplayImageOptions(boolean memory,
			boolean disk, BitmapDisplayer displayer) {
		// Returns the options for the caller to pass itself. It sets no placeholder images, and
		// IN_SAMPLE_INT lets the sample size be any integer rather than only a power of two.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
				.cacheInMemory(memory).cacheOnDisk(disk)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565);

		if (displayer != null) {
			builder.displayer(displayer);
		}
		return builder.build();
	}

	public static void displayPic(String uri, ImageProgress progress,
			boolean memory, boolean disk, boolean resetView,
			Bitmap.Config bconfig, BitmapDisplayer displayer,
			final ImageLoadingListener listener) {
		// progress must be an ImageWithProgress, otherwise this cast throws ClassCastException.
		// Each load's listeners update their own view.
		final ImageWithProgress image = (ImageWithProgress) progress;
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.cacheInMemory(memory).cacheOnDisk(disk)
				.bitmapConfig(bconfig).resetViewBeforeLoading(resetView);

		if (displayer != null) {
			builder.displayer(displayer);
		}
		DisplayImageOptions options = builder.build();
		// The loader targets the inner ImageView and not the ImageProgress. So the listeners
		// switch the sibling bar and image through the captured wrapper, and then forward each
		// event to the caller's listener when it is not null.
		ImageLoader.getInstance().displayImage(uri, progress.getImageView(),
				options, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						super.onLoadingCancelled(imageUri, view);
						if (listener != null) {
							listener.onLoadingCancelled(imageUri, view);
						}
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						super.onLoadingComplete(imageUri, view, loadedImage);
						// Done before forwarding, so the caller's listener sees the image visible
						// and the bar gone.
						image.getImageView().setVisibility(View.VISIBLE);
						image.getProgressBar().setVisibility(View.GONE);
						if (listener != null) {
							listener.onLoadingComplete(imageUri, view, loadedImage);
						}
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						super.onLoadingFailed(imageUri, view, failReason);
						// The image is shown again, the bar hidden, and listener still receives the failure.
						image.getImageView().setVisibility(View.VISIBLE);
						image.getProgressBar().setVisibility(View.GONE);
						if (listener != null) {
							listener.onLoadingFailed(imageUri, view, failReason);
						}
						// Logged after the caller is notified, so a listener that throws skips the
						// log.
						Log.i("info", failReason.toString());
					}

					@Override
					public void onLoadingStarted(String imageUri, View view) {

						super.onLoadingStarted(imageUri, view);
						// Setting the bar to 0 clears any value left from an earlier load in the
						// same view, which the throttled updates below compare against.
						image.getImageView().setVisibility(View.GONE);
						image.getProgressBar().setVisibility(View.VISIBLE);
						image.getProgressBar().setProgress(0);
						if (listener != null) {
							listener.onLoadingStarted(imageUri, view);
						}
					}

				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							final int current, final int total) {
						ProgressBar progressBar = image.getProgressBar();
						// only refresh the bar once the progress has moved by more than 1/15 of the total
						if (progressBar != null
								&& (current - progressBar.getProgress()) > total / 15) {
							// For example, with total 3000 the step is 200. From 0, current 150
							// leaves the bar alone, while current 250 sets max 3000 and progress
							// 250. When total is under 15 the step is 0, so every gain updates the
							// bar.
							progressBar.setMax(total);
							progressBar.setProgress(current);
						}

					}
				});
	}

	public static void displayPic(String uri, ImageProgress progress,
			boolean memory, boolean disk, BitmapDisplayer displayer) {
		displayPic(uri, progress, memory, disk, Bitmap.Config.RGB_565,
				displayer);
	}

	public static void displayPic(String uri, ImageProgress progress,
			boolean memory, boolean disk, Bitmap.Config bconfig,
			BitmapDisplayer displayer) {
		displayPic(uri, progress, memory, disk, true, bconfig, displayer);
	}

	public static void displayPic(String uri, ImageProgress progress) {
		// Defaults are memory off, disk on, resetView true, RGB_565, no displayer and no listener.
		displayPic(uri, progress, false, true, true, Bitmap.Config.RGB_565,
				null);
	}

	public static void displayPic(String uri, ImageProgress progress,
			boolean memory, boolean disk, boolean resetView,
			Bitmap.Config bconfig, BitmapDisplayer displayer) {
		displayPic(uri, progress, memory, disk, resetView, bconfig, displayer,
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
		// Sums the byte lengths of the entries directly inside the cache directory. Nested
		// directories are not walked.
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
		// Delegates to the disk cache, so files are removed from disk and not from the memory
		// cache.
		cache.clear();
	}

	public static File getImageFile(String url) {
		// Returns the file the disk cache maps this url to.
		return cache.get(url);
	}

	public static String getImageUrl(String url) {
		// Appends ".jpg" to that file's absolute path, so "/x/123" becomes "/x/123.jpg".
		return new StringBuilder(cache.get(url).getAbsolutePath()).append(
				".jpg").toString();
	}

}
