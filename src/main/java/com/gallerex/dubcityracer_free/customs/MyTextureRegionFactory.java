/*
 * Sizes atlas regions from image headers. The static prefix set by setAssetBasePath starts empty
 * and is read at each createFromAsset call, so it must be set before the regions are made.
 */
package com.gallerex.dubcityracer_free.customs;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.Debug;

public class MyTextureRegionFactory {

	private static String assetBasePath = "";

	public static void setAssetBasePath(String path) {
		assetBasePath = path;
	}

	/**
	 * A region at x, y of the atlas, as large as the image in the asset (base path + name). An asset that
	 * can't be read is logged and gives an empty region.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String name, int x, int y) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the header is read: decodeStream fills outWidth and outHeight and returns no
		// bitmap.
		options.inJustDecodeBounds = true;
		try {
			InputStream in = context.getAssets().open(assetBasePath + name);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
		} catch (IOException e) {
			Debug.e(e);
		}
		// A failed decode leaves -1 in the sizes, which max turns into 0. A 64 by 32 image gives a
		// 64 by 32 region at x, y.
		return new TextureRegion(atlas, x, y, Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
	}
}
