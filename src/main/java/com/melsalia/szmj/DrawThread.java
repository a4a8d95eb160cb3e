package com.melsalia.szmj;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws the table onto its surface about 30 times a second while the flag is set.
 */
public class DrawThread extends Thread {
	private SurfaceHolder holder;
	private GameView view;
	private volatile boolean flag;

	public DrawThread(SurfaceHolder holder, GameView view) {
		this.holder = holder;
		this.view = view;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	@Override
	public void run() {
		while (flag) {
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					view.onDraw(canvas);
				} finally {
					holder.unlockCanvasAndPost(canvas);
				}
			}
			try {
				Thread.sleep(33);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
