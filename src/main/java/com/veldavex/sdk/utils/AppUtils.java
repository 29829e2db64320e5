package com.veldavex.sdk.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import ai.calnovex.sdk.FileUtils;
import com.google.android.gms.internal.ads.n92;
import com.veldavex.sdk.imageloader.cache.disc.DiskCache;
import com.veldavex.sdk.imageloader.cache.disc.impl.UnlimitedDiskCache;
import com.veldavex.sdk.imageloader.cache.disc.impl.ext.LruDiskCache;
import com.veldavex.sdk.imageloader.cache.memory.impl.LruMemoryCache;
import com.veldavex.sdk.imageloader.cache.memory.impl.UnlimitedMemoryCache;
import com.veldavex.sdk.imageloader.core.DefaultExecutors;
import com.veldavex.sdk.imageloader.core.DisplayImageOptions;
import com.veldavex.sdk.imageloader.core.ImageLoader;
import com.veldavex.sdk.imageloader.core.ImageLoaderConfiguration;
import com.veldavex.sdk.imageloader.core.ImageLoaderEngine;
import com.veldavex.sdk.imageloader.core.decode.BaseImageDecoder;
import com.veldavex.sdk.imageloader.core.download.BaseImageDownloader;
import com.veldavex.sdk.imageloader.utils.HashKeyGenerator;
import com.veldavex.sdk.ui.activity.ResultListener;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppUtils {
	public static final int DEFAULT_VALUE = 0;

	static {
		new AtomicInteger(1);
	}

	/**
	 * A cached id is answered at once on the caller's thread. Otherwise the callback runs from
	 * onPostExecute, and calls made before the first result each start a task.
	 */
	public static void fetchAdvertisingId(Context context, AdvertisingIdTask.IdCallback callback) {
		if (!TextUtils.isEmpty(AdvertisingIdTask.advertisingId)) {
			if (callback != null) {
				String id = AdvertisingIdTask.advertisingId;
				((ResultListener) callback).onAdvertisingIdReceived(id);
			}
			return;
		}

		new AdvertisingIdTask(context, callback).execute();
	}

	/**
	 * Context.getColor exists from API 23; older releases use the Resources method.
	 */
	public static int getColorCompat(Context context, final int colorId) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return context.getColor(colorId);
		} else {
			return context.getResources().getColor(colorId);
		}
	}

	/**
	 * Sets builder fields directly, then fills defaults itself. Only the first call that reaches
	 * the lock below installs a configuration.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
		builder.fuzzyMemoryKeys = true;
		if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
			n92.j(5, null,
					"threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
		}
		builder.tasksProcessingOrder = 1;
		builder.memoryCache = new UnlimitedMemoryCache();
		// 2 * 1024 * 1024 = 2,097,152 bytes; this later assignment is the one kept.
		builder.memoryCache = new LruMemoryCache(2 * 1024 * 1024);
		if (builder.diskCache != null) {
			n92.j(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
		}
		// 10 * 1024 * 1024 = 10,485,760 bytes, with at most 100 files.
		builder.diskCacheSize = 10 * 1024 * 1024;
		if (builder.diskCache != null) {
			n92.j(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
		}
		builder.diskCacheFileCount = 100;

		ImageLoader imageLoader = ImageLoader.getInstance();

		// Fill every setting that was not given above with its default
		if (builder.taskExecutor == null) {
			// Three core and three maximum threads, using the processing order set above.
			builder.taskExecutor = (ThreadPoolExecutor) DefaultExecutors.createExecutor(3, 3, builder.tasksProcessingOrder);
		} else {
			builder.customExecutor = true;
		}
		if (builder.taskExecutorForCachedImages == null) {
			builder.taskExecutorForCachedImages = (ThreadPoolExecutor) DefaultExecutors.createExecutor(3, 3, builder.tasksProcessingOrder);
		} else {
			builder.customExecutorForCachedImages = true;
		}
		if (builder.diskCache == null) {
			if (builder.fileNameGenerator == null) {
				builder.fileNameGenerator = new androidx.collection.d();
			}
			Context appContext = builder.context;
			androidx.collection.d fileNameGenerator = builder.fileNameGenerator;
			long diskCacheSize = builder.diskCacheSize;
			int diskCacheFileCount = builder.diskCacheFileCount;
			File sharedCacheDir = FileUtils.getCacheDirectory(appContext, false);
			// Falls back to the shared cache directory itself when "uil-images" cannot be created.
			File reserveCacheDir = new File(sharedCacheDir, "uil-images");
			if (!reserveCacheDir.exists() && !reserveCacheDir.mkdir()) {
				reserveCacheDir = sharedCacheDir;
			}
			DiskCache diskCache = null;
			// An LRU disk cache is built only when a size or count limit is positive. If it throws
			// IOException, it is logged and the unlimited cache below is used.
			if (diskCacheSize > 0L || diskCacheFileCount > 0) {
				File cacheDir = FileUtils.getCacheDirectory(appContext, true);
				File individualCacheDir = new File(cacheDir, "uil-images");
				if (!individualCacheDir.exists() && !individualCacheDir.mkdir()) {
					individualCacheDir = cacheDir;
				}
				try {
					diskCache = new LruDiskCache(individualCacheDir, reserveCacheDir, fileNameGenerator, diskCacheSize, diskCacheFileCount);
				} catch (IOException e) {
					n92.d(e);
				}
			}
			if (diskCache == null) {
				// Limited cache unavailable or not requested
				diskCache = new UnlimitedDiskCache(FileUtils.getCacheDirectory(appContext, true), reserveCacheDir, fileNameGenerator);
			}
			builder.diskCache = diskCache;
		}
		if (builder.memoryCache == null) {
			Context appContext = builder.context;
			ActivityManager activityManager = (ActivityManager) appContext.getSystemService("activity");
			int memoryClass = activityManager.getMemoryClass();
			// 0x100000 is the large heap application flag
			boolean largeHeap = (appContext.getApplicationInfo().flags & 0x100000) != 0;
			// The memory class is in megabytes; one eighth in bytes, e.g. 128 gives 16,777,216.
			int memoryCacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
			builder.memoryCache = new LruMemoryCache(memoryCacheSize);
		}
		if (builder.fuzzyMemoryKeys) {
			// This wraps whichever memory cache was chosen, so it must come after cache selection.
			builder.memoryCache = new androidx.room.e(builder.memoryCache, new HashKeyGenerator(), 4);
		}
		if (builder.imageDownloader == null) {
			builder.imageDownloader = new BaseImageDownloader(builder.context);
		}
		if (builder.imageDecoder == null) {
			builder.imageDecoder = new BaseImageDecoder();
		}
		if (builder.defaultDisplayImageOptions == null) {
			DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
			builder.defaultDisplayImageOptions = new DisplayImageOptions(optionsBuilder);
		}
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration(builder);

		// Locking the singleton keeps two concurrent calls from both installing an engine; a later
		// call only logs.
		synchronized (imageLoader) {
			if (imageLoader.configuration == null) {
				n92.c("Initialize ImageLoader with configuration");
				imageLoader.engine = new ImageLoaderEngine(configuration);
				imageLoader.configuration = configuration;
			} else {
				n92.j(5, null,
						"Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
			}
		}
	}

	public static boolean hasStoragePermission(Context context) {
		// Before API 23 permissions are granted at install time.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)return true;
		return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	public static void requestStoragePermission(Activity activity) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			// 113 is the request code delivered back to onRequestPermissionsResult.
			activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 113);
		}
	}
}
