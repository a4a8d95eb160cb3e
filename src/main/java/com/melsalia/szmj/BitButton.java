package com.melsalia.szmj;

import android.graphics.Bitmap;

/**
 * An image button on the table; BitButtonArray places, draws and hits it.
 */
public class BitButton {
	public Bitmap bitButton;
	public int x, y;
	public boolean Visibled = true;
	public boolean Enabled = true;
}
