package com.melsalia.szmj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayDeque;
import java.util.Deque;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the phone's part for the app under Robolectric: opens the menu, starts and finishes the
 * activities the app asks for, creates and destroys the table's surface, delivers taps and
 * clicks, and draws the screen in front.
 */
class Phone {
	final int width, height;
	/** whether the table's surface is created, which starts its draw thread and timer */
	final boolean surface;
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

	Phone(int width, int height, boolean surface) {
		this.width = width;
		this.height = height;
		this.surface = surface;
		RuntimeEnvironment.setQualifiers("w" + width + "dp-h" + height + "dp-land-mdpi");
		stack.push(Robolectric.buildActivity(MainActivity.class).setup());
	}

	Activity front() {
		return stack.peek().get();
	}

	/** The table in front, or null. */
	GameView table() {
		View v = ((ViewGroup) front().findViewById(android.R.id.content)).getChildAt(0);
		return v instanceof GameView ? (GameView) v : null;
	}

	/** Runs the main thread's messages, then starts or finishes what the app asked for. */
	void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(front()).getNextStartedActivity();
		if (next != null) {
			stack.peek().pause().stop();
			try {
				Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				stack.push(Robolectric.buildActivity(c, next).setup());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			if (surface && table() != null)
				table().surfaceCreated(table().getHolder());
		} else if (front().isFinishing() && stack.size() > 1) {
			if (surface && table() != null)
				table().surfaceDestroyed(table().getHolder());
			stack.pop().pause().stop().destroy();
			stack.peek().restart().start().resume();
		} else {
			return;
		}
		settle();
	}

	/** A touch down and up at (x, y) on the screen in front. */
	void tap(int x, int y) {
		long t = SystemClock.uptimeMillis();
		View decor = front().getWindow().getDecorView();
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		settle();
	}

	/** Clicks the shown dialog's or else the screen's button with that text; false if there is none. */
	boolean button(String text) {
		Dialog dialog = dialog();
		View root = dialog != null ? dialog.getWindow().getDecorView() : front().getWindow().getDecorView();
		Button b = find(root, text);
		if (b == null)
			return false;
		b.performClick();
		settle();
		return true;
	}

	Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	private static Button find(View v, String text) {
		if (v instanceof Button && text.equals(((Button) v).getText().toString()))
			return (Button) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				Button b = find(((ViewGroup) v).getChildAt(i), text);
				if (b != null)
					return b;
			}
		return null;
	}

	/** Lets the app run for ms milliseconds of real time. */
	void await(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		do {
			Thread.sleep(Math.min(20, ms));
			settle();
		} while (System.currentTimeMillis() < end);
	}

	/** The screen in front, drawn for real, with a shown dialog on top. */
	Bitmap shot() {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		if (table() != null)
			table().onDraw(canvas);
		else
			front().getWindow().getDecorView().draw(canvas);
		Dialog dialog = dialog();
		if (dialog != null) {
			View v = dialog.getWindow().getDecorView();
			canvas.translate((width - v.getWidth()) / 2, (height - v.getHeight()) / 2);
			v.draw(canvas);
		}
		return bitmap;
	}
}
