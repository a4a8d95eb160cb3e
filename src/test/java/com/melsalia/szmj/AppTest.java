/*
 * Drives the whole app through Phone under Robolectric and checks what reaches the screen by its
 * pixels. Each test builds a Phone at one screen size, which opens MainActivity. newMatch returns
 * the match's GameView, deal brings that match to play, and Phone.shot draws the front screen into
 * a bitmap. Rectangles that should hold something are checked with drawnIn against the table's
 * green, so a check fails only when a whole rectangle stays background.
 */
package com.melsalia.szmj;

import static com.melsalia.szmj.Tables.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app as a person starts it: the menu, the table at two screen sizes, quitting, the sound button. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * drawnIn counts a pixel in exactly this colour as empty table and any other colour as drawn.
	 */
	static final int TABLE_GREEN = Color.rgb(0x1E, 0x5A, 0x32);

	@Test
	public void newGameShowsTheTableAt800x480() {
		Phone phone = new Phone(800, 480, false);
		assertTrue(phone.front() instanceof MainActivity);
		GameView view = newMatch(phone, 1);
		deal(view);
		Bitmap shot = phone.shot();
		assertEquals("background", TABLE_GREEN, shot.getPixel(400, 200));
		// Each row is x, y, width, height on the 800x480 screen.
		int[][] drawn = { { 0, 329, 50, 65 }, { 750, 150, 50, 65 }, { 550, 0, 50, 65 }, { 0, 150, 50, 65 }, // avatars
				{ 55, 339, 70, 22 }, { 725, 210, 70, 22 }, { 55, 364, 60, 18 }, { 725, 235, 60, 18 }, // names, scores
				{ 755, 0, 45, 45 }, { 700, 0, 45, 45 }, // 退出, 声
				{ 0, 268, 90, 40 }, { 622, 356, 70, 28 }, // tiles left, flowers
				{ 744, 399, 56, 81 }, { 160, 70, 300, 40 } }; // the drawn tile, the top seat's backs
		for (int[] r : drawn)
			assertTrue("nothing drawn at " + r[0] + "," + r[1], drawnIn(shot, r));
	}

	@Test
	public void newGameShowsTheTableAt480x320() {
		Phone phone = new Phone(480, 320, false);
		GameView view = newMatch(phone, 1);
		deal(view);
		Bitmap shot = phone.shot();
		assertEquals(480, shot.getWidth());
		assertEquals("background", TABLE_GREEN, shot.getPixel(240, 150));
		// The sizes here are the 800x480 ones times 480/800 = 0.6 in both directions, e.g. an
		// avatar's 50x65 becomes 30x39.
		int[][] drawn = { { 0, 233, 30, 39 }, { 450, 80, 30, 39 }, { 320, 0, 30, 39 }, { 0, 80, 30, 39 },
				{ 35, 241, 42, 14 }, { 35, 258, 40, 11 }, { 453, 0, 27, 27 }, { 416, 0, 27, 27 },
				{ 0, 173, 54, 24 }, { 447, 272, 33, 48 } };
		for (int[] r : drawn)
			assertTrue("nothing drawn at " + r[0] + "," + r[1], drawnIn(shot, r));
	}

	@Test
	public void anHonourInTheRightSeatsRiverShowsAsItselfAt480x320() {
		Phone phone = new Phone(480, 320, false);
		GameView view = newMatch(phone, 1);
		deal(view);
		GameEngine.Seat right = view.engine.m.seats[1];
		right.river[0] = 1;
		int[] second = { 0, 31, 1 }; // none, 东, 一万
		Bitmap[] shots = new Bitmap[3];
		// The three shots differ only in the river's second tile, and GetGameInfo copies the
		// engine's seats into the view before each shot so the change is drawn.
		for (int i = 0; i < 3; i++) {
			right.river[1] = second[i];
			right.riverNum = i == 0 ? 1 : 2;
			view.GetGameInfo();
			shots[i] = phone.shot();
		}
		assertFalse("东 is drawn", shots[1].sameAs(shots[0]));
		assertFalse("东 is not drawn as 一万", shots[1].sameAs(shots[2]));
	}

	@Test
	public void quitAsksThenReturnsToTheMenuAndReleasesTheBitmaps() {
		// With a real surface, Phone creates the table's surface when GameActivity starts and
		// destroys it when it finishes.
		Phone phone = new Phone(800, 480, true);
		phone.button("新游戏");
		GameView view = phone.table();
		tap(phone, QUIT);
		AlertDialog dialog = (AlertDialog) phone.dialog();
		assertEquals("你要结束游戏返回主菜单吗?", shadowOf(dialog).getMessage().toString());
		assertTrue(phone.button("取消"));
		assertNull(phone.dialog());
		assertTrue(phone.front() instanceof GameActivity);

		tap(phone, QUIT);
		assertTrue(phone.button("确定"));
		assertTrue(phone.front() instanceof MainActivity);
		// The view's bitmaps are read by field name; after the return to the menu each one checked
		// must be recycled.
		assertTrue(((Bitmap) field(view, "background")).isRecycled());
		assertTrue(((Bitmap[]) field(view, "handTileImages"))[0].isRecycled());
		assertTrue(button(view, QUIT).bitButton.isRecycled());
	}

	@Test
	public void soundButtonSwitchesBetweenItsTwoStates() {
		Phone phone = new Phone(800, 480, false);
		GameView view = newMatch(phone, 1);
		// (705, 40) lies inside the sound button's 45x45 rectangle at (700, 0), so this one pixel
		// shows which of its two images is drawn.
		int on = phone.shot().getPixel(705, 40);
		tap(phone, SOUND);
		assertFalse(view.engine.soundOn);
		assertFalse(button(view, 9).Visibled);
		assertTrue(button(view, 10).Visibled);
		assertNotEquals(on, phone.shot().getPixel(705, 40));
		tap(phone, SOUND);
		assertTrue(view.engine.soundOn);
		assertEquals(on, phone.shot().getPixel(705, 40));
	}

	/** Whether anything but the table's green is drawn in the rectangle x, y, w, h. */
	static boolean drawnIn(Bitmap shot, int[] r) {
		// Stops at the first pixel off the green; a rectangle of zero width or height returns
		// false.
		for (int x = r[0]; x < r[0] + r[2]; x++)
			for (int y = r[1]; y < r[1] + r[3]; y++)
				if (shot.getPixel(x, y) != TABLE_GREEN)
					return true;
		return false;
	}
}
