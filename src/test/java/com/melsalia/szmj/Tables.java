package com.melsalia.szmj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: the table behind a GameView, its clock, arranged hands and the sounds played.
 * A tile is coded as the engine codes it: suit * 10 + value (1 一万, 12 2条, 25 5筒, 31 东, 35 中, 41 春).
 */
class Tables {
	static final int HU = 0, GANG = 1, PENG = 2, GUO = 3, NEXT = 5, QUIT = 8, SOUND = 9;
	/** centres of the buttons on an 800x480 screen, by index */
	static final int[][] AT = { { 361, 299 }, { 438, 299 }, { 514, 299 }, { 287, 299 }, null, { 740, 452 },
			null, null, { 777, 22 }, { 722, 22 }, { 722, 22 } };

	/** The menu at 800x480, 新游戏 pressed, the dice seeded. No surface: the tests run the clock. */
	static GameView newMatch(Phone phone, long seed) {
		phone.button("新游戏");
		GameView view = phone.table();
		view.engine.random = new Random(seed);
		view.engine.playerIds = new int[] { 0, 1, 2, 3 };
		return view;
	}

	/** One tick of the view's 100 ms timer. */
	static void tick(GameView view, int n) {
		for (int i = 0; i < n; i++)
			view.OnTimer();
	}

	/** Ticks until done, failing after 3000 ticks (five minutes of play). */
	static void until(GameView view, BooleanSupplier done) {
		for (int i = 0; !done.getAsBoolean(); i++) {
			assertTrue("still waiting after " + i + " ticks", i < 3000);
			view.OnTimer();
		}
	}

	/** Ticks through the dice and the deal. */
	static void deal(GameView view) {
		until(view, () -> view.engine.m.status == 1);
	}

	/** Ticks until the engine waits for seat 0 or the round is over. */
	static void untilSeat0(GameView view) {
		until(view, () -> view.engine.m.status != 1 || seat0Acts(view.engine.m));
	}

	static boolean seat0Acts(GameEngine.Match m) {
		return m.phase == GameEngine.CLAIM ? m.offerWin || m.offerGang || m.offerPeng
				: m.phase == GameEngine.DISCARD && m.turn == 0;
	}

	static void tap(Phone phone, int button) {
		phone.tap(AT[button][0], AT[button][1]);
	}

	/** Seat s holds these tiles (sorted) and the drawn tile (0 for none). */
	static GameEngine.Seat hold(GameEngine engine, int s, int drawTile, int... hand) {
		GameEngine.Seat p = engine.m.seats[s];
		p.handNum = hand.length;
		System.arraycopy(hand, 0, p.hand, 0, hand.length);
		Arrays.sort(p.hand, 0, p.handNum);
		p.drawTile = drawTile;
		return p;
	}

	/** A hand no discard completes: 1 3 5 7 9 万, 1 3 5 7 9 筒, 东 南 西. */
	static final int[] LOOSE = { 1, 3, 5, 7, 9, 21, 23, 25, 27, 29, 31, 32, 33 };
	/** A hand that keeps every tile: 1..9 条 and 1..4 筒. */
	static final int[] KEEPER = { 11, 12, 13, 14, 15, 16, 17, 18, 19, 21, 22, 23, 24 };

	/** Play resumes with seat s to draw the tiles given from the front of the wall. */
	static void toDraw(GameEngine engine, int s, int... front) {
		GameEngine.Match m = engine.m;
		m.status = 1;
		m.turn = s;
		m.phase = GameEngine.DRAW;
		m.delay = 0;
		m.offerWin = m.offerGang = m.offerPeng = false;
		System.arraycopy(front, 0, m.wall, m.front, front.length);
	}

	/** Whether clip n (res/raw/clip_n) was played. */
	static boolean played(int n) {
		return shadowOf(MelsaliaApplication.getInstance().soundPool.pool).wasResourcePlayed(clip(n));
	}

	static int clip(int n) {
		MelsaliaApplication app = MelsaliaApplication.getInstance();
		return app.getResources().getIdentifier("clip_" + n, "raw", app.getPackageName());
	}

	static Game game(GameView view) {
		return (Game) field(view, "game");
	}

	static BitButton button(GameView view, int i) {
		return ((BitButtonArray) field(view, "buttons")).GetButton(i);
	}

	static Object field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
