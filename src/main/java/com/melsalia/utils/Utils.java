package com.melsalia.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Maps the game's 800x480 design onto the screen, whose size the activity sets from the display,
 * and decodes the drawables drawn for that design.
 */
public class Utils {
	public static int screenWidth = 800;
	public static int screenHeight = 480;

	public static int changePix_X(int pix_X) {
		return screenWidth * pix_X / 800;
	}

	public static int changePix_Y(int pix_Y) {
		return screenHeight * pix_Y / 480;
	}

	/** The image at its own pixel size. */
	public static Bitmap decodeResource(Resources res, int id) {
		return BitmapFactory.decodeResource(res, id);
	}

	/** An image drawn for a screen designWidth wide, scaled by screen width / designWidth. */
	public static Bitmap decodeResource(Resources res, int id, int designWidth) {
		Bitmap bitmap = BitmapFactory.decodeResource(res, id);
		return scale(bitmap, bitmap.getWidth() * screenWidth / designWidth,
				bitmap.getHeight() * screenWidth / designWidth);
	}

	/** A background drawn for a designWidth x designHeight screen, scaled to the whole screen. */
	public static Bitmap decodeBgResource(Resources res, int id, int designWidth, int designHeight) {
		Bitmap bitmap = BitmapFactory.decodeResource(res, id);
		return scale(bitmap, bitmap.getWidth() * screenWidth / designWidth,
				bitmap.getHeight() * screenHeight / designHeight);
	}

	public static Bitmap decode800(Context context, int id) {
		return decodeResource(context.getResources(), id, 800);
	}

	private static Bitmap scale(Bitmap bitmap, int width, int height) {
		if (width == bitmap.getWidth() && height == bitmap.getHeight())
			return bitmap;
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		bitmap.recycle();
		return scaled;
	}
}
