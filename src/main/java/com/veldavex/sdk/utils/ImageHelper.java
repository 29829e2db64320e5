/*
 * Bitmap helpers that center-crop to a square and shrink by an integer factor, plus a lazily
 * created shared instance that opens a system chooser for picking an image.
 */
package com.veldavex.sdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class ImageHelper {

	public static ImageHelper instance;

	public static synchronized ImageHelper getInstance() {
		if (instance == null) {
			instance = new ImageHelper();
		}
		return instance;
	}

	public static Bitmap cropToSquare(Bitmap bitmap){
		int width  = bitmap.getWidth();
		int height = bitmap.getHeight();
		int newWidth = (height > width) ? width : height;
		int newHeight = (height > width)? height - ( height - width) : height;
		// Half the excess on the longer side is cut; for 300x200, cropW is 50 and the 200x200
		// square is drawn from x=-50, while an odd excess of 101 drops 50 left and 51 right.
		int cropW = (width - height) / 2;
		cropW = (cropW < 0)? 0: cropW;
		int cropH = (height - width) / 2;
		cropH = (cropH < 0)? 0: cropH;
		Bitmap cropImg = Bitmap.createBitmap(newWidth, newHeight, bitmap.getConfig());
		Canvas canvas = new Canvas(cropImg);
		if(bitmap.getWidth() > bitmap.getHeight()) {
			canvas.drawBitmap(bitmap, -cropW, 0, null);
		} else {
			canvas.drawBitmap(bitmap, 0, -cropH, null);
		}
		return cropImg;
	}

	public static Bitmap downscale(int size, Bitmap bitmap){
		int factor = 1;
		if(size < bitmap.getWidth() && size < bitmap.getHeight()) {

			// For a positive size the factor is at least 1 in both branches; for 1000x500 and size
			// 300 it is 3, giving 333x166.
			factor = (bitmap.getWidth() > bitmap.getHeight()) ? bitmap.getWidth() / size : bitmap.getHeight() / size;
		} else {
			factor = (bitmap.getWidth() > bitmap.getHeight()) ? size / bitmap.getHeight()  : size / bitmap.getWidth();
		}
		return Bitmap.createScaledBitmap(bitmap,  bitmap.getWidth()/factor, bitmap.getHeight()/factor, false);
	}

	public final void openImagePicker(Activity activity) {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		// The picked image comes back in onActivityResult with request code 112.
		activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 112);
	}
}
