package com.melsalia.szmj;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.melsalia.utils.Utils;

import java.util.ArrayList;

/**
 * The table's buttons, numbered in the order they are made.
 */
public class BitButtonArray {
	private ArrayList<BitButton> buttons = new ArrayList<BitButton>();
	private Paint dimPaint = new Paint();

	public BitButtonArray() {
		dimPaint.setAlpha(80);
	}

	/** Adds a button whose image, word included, is drawn for an 800-pixel-wide screen. */
	public BitButton NewButton800(Resources res, int id, String text) {
		BitButton button = new BitButton();
		button.bitButton = Utils.decodeResource(res, id, 800);
		buttons.add(button);
		return button;
	}

	public BitButton GetButton(int index) {
		return buttons.get(index);
	}

	public void SetButtonPos(int index, int x, int y) {
		BitButton button = buttons.get(index);
		button.x = x;
		button.y = y;
	}

	/** The index of the visible, enabled button under (x, y), or -1. */
	public int OnClick(int x, int y) {
		for (int i = buttons.size() - 1; i >= 0; i--) {
			BitButton b = buttons.get(i);
			if (b.Visibled && b.Enabled && x >= b.x && x < b.x + b.bitButton.getWidth()
					&& y >= b.y && y < b.y + b.bitButton.getHeight())
				return i;
		}
		return -1;
	}

	/** Draws every visible button; a disabled one is dimmed. */
	public void Draw(Canvas canvas) {
		for (BitButton b : buttons) {
			if (b.Visibled)
				canvas.drawBitmap(b.bitButton, b.x, b.y, b.Enabled ? null : dimPaint);
		}
	}

	public void destroy() {
		for (BitButton b : buttons)
			b.bitButton.recycle();
	}
}
