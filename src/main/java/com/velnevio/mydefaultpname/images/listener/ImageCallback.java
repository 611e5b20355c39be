/*
 * Makes a view visible only once its image has finished loading, so a row can keep its icon hidden
 * until the picture is ready; other loading outcomes do not change the view here.
 */
package com.velnevio.mydefaultpname.images.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageCallback extends SimpleImageLoadingListener {

	@Override
	public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
		view.setVisibility(View.VISIBLE);
	}
}
