/*
 * Static SDK helpers: an advertising-id lookup that reuses the id cached by AdvertisingIdTask, a
 * color lookup and a storage-permission check and request that branch on API level 23, and a
 * one-time Universal Image Loader setup.
 */
package com.veldavex.sdk.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.veldavex.sdk.ui.activity.ResultListener;

public final class AppUtils {
	public static final int DEFAULT_VALUE = 0;

	public static void fetchAdvertisingId(Context context, AdvertisingIdTask.IdCallback callback) {
		// A cached id is delivered synchronously on the caller's thread; otherwise the callback
		// runs later from the task's onPostExecute.
		if (!TextUtils.isEmpty(AdvertisingIdTask.advertisingId)) {
			if (callback != null) {
				String id = AdvertisingIdTask.advertisingId;
				((ResultListener) callback).onAdvertisingIdReceived(id);
			}
			return;
		}

		new AdvertisingIdTask(context, callback).execute();
	}

	public static int getColorCompat(Context context, final int colorId) {
		// Context.getColor exists only from API 23; older levels go through Resources.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return context.getColor(colorId);
		} else {
			return context.getResources().getColor(colorId);
		}
	}

	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
		builder.denyCacheImageMultipleSizesInMemory();
		builder.tasksProcessingOrder(QueueProcessingType.LIFO);
		builder.memoryCache(new WeakMemoryCache());
		// This second memoryCache call replaces the weak cache, so a 2 MiB (2,097,152-byte) LRU
		// cache is the one in use.
		builder.memoryCache(new LruMemoryCache(2 * 1024 * 1024));
		// The disk cache is capped at 10 MiB (10,485,760 bytes) and at 100 files.
		builder.diskCacheSize(10 * 1024 * 1024);
		builder.diskCacheFileCount(100);

		ImageLoader imageLoader = ImageLoader.getInstance();

		// Every setting that was not given above gets its default, and the memory cache is wrapped
		// for fuzzy keys.
		ImageLoaderConfiguration configuration = builder.build();

		// Only the first call installs a configuration; a later call only logs.
		imageLoader.init(configuration);
	}

	public static boolean hasStoragePermission(Context context) {
		// Before API 23, storage permission is granted at install time, so no runtime check is
		// made.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)return true;
		return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	public static void requestStoragePermission(Activity activity) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			// Below API 23 nothing is requested; the answer reaches the activity's
			// onRequestPermissionsResult with request code 113.
			activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 113);
		}
	}
}
