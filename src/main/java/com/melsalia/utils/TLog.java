package com.melsalia.utils;

import android.util.Log;

/**
 * Log shorthands used across the game.
 */
public class TLog {
	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}
}
