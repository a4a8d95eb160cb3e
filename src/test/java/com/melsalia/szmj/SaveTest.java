/*
 * Checks the saved match end to end. Quitting mid-round and pressing 继续游戏 must give a new view
 * whose engine has the same game buffer, seat ids and discard counts, and play must go on from
 * there. 新游戏 must leave the record untouched until the new match saves. An engine loaded from the
 * record must match the buffer and scores of a won hand, and a missing or unreadable record must
 * count as none. Every test drives the engine by ticking its timer.
 */
package com.melsalia.szmj;

import static com.melsalia.szmj.Tables.*;
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved match: 继续游戏 after quitting, and the record behind it. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
	/**
	 * The record file the engine writes in the app's files directory; the tests read and overwrite
	 * it directly.
	 */
	File record = new File(RuntimeEnvironment.getApplication().getFilesDir(), GameEngine.RECORD);

	static char[] buffer(GameEngine engine) {
		// Unfilled chars stay zero, so comparing two whole buffers also checks that neither state
		// wrote past the other.
		char[] buf = new char[2000];
		engine.getgameinfo(buf);
		return buf;
	}

	@Test
	public void continueShowsTheSavedMatchAndPlayGoesOn() {
		Phone phone = new Phone(800, 480, false);
		GameView view = newMatch(phone, 11);
		deal(view);
		phone.tap(770, 430);
		Game game = game(view);
		// Waiting for seat 1's first discard makes the save hold a state in mid-round.
		until(view, () -> game.players[1].GivedMjNum == 1);
		char[] saved = buffer(view.engine);
		int[] ids = view.engine.playerIds.clone();
		tap(phone, QUIT);
		phone.button("确定");
		assertTrue(phone.front() instanceof MainActivity);

		phone.button("继续游戏");
		GameView again = phone.table();
		// A new view proves that the state came from the record and not from the old object.
		assertNotSame(view, again);
		assertTrue(again.engine.continueGame);
		assertArrayEquals(saved, buffer(again.engine));
		assertArrayEquals("the same seats' names and avatars", ids, again.engine.playerIds);
		Game restored = game(again);
		assertEquals(1, restored.players[0].GivedMjNum);
		assertEquals(1, restored.players[1].GivedMjNum);
		// Ticking until seat 0 must act again means seats 2 and 3 had their turns after the load.
		untilSeat0(again);
		assertTrue("play goes on", restored.players[2].GivedMjNum + restored.players[3].GivedMjNum > 0);
	}

	@Test
	public void newGameLeavesTheRecordUntilItSavesAndContinueWithoutOneStartsANewMatch() throws Exception {
		Phone phone = new Phone(800, 480, false);
		phone.button("继续游戏");
		// With no record, 继续游戏 falls back to a new match and creates no file.
		assertEquals("no record: a new match", 3, phone.table().engine.m.status);
		assertFalse(record.exists());

		GameEngine old = phone.table().engine;
		deal(phone.table());
		phone.tap(770, 430);
		// The record must exist by now, since the tap after the deal is what wrote it.
		byte[] saved = Files.readAllBytes(record.toPath());
		tap(phone, QUIT);
		phone.button("确定");
		phone.button("新游戏");
		assertNotSame(old, phone.table().engine);
		// Starting the new match has not rewritten the old record.
		assertArrayEquals(saved, Files.readAllBytes(record.toPath()));
		deal(phone.table());
		phone.tap(770, 430);
		assertFalse(java.util.Arrays.equals(saved, Files.readAllBytes(record.toPath())));
	}

	@Test
	public void aLoadedEngineGivesTheSameBufferAndScores() {
		GameEngine e = new GameEngine(RuntimeEnvironment.getApplication(), null, 800, 480, false);
		e.newgame(null);
		for (int i = 0; i < 100 && e.m.status != 1; i++)
			e.ontimer();
		// Hand 1-2-3 万, 4-5-6 万, 4-5-6 条, 7-8-9 筒 and a single 东; drawing 31 (东) adds the pair for
		// a 14-tile win.
		hold(e, 0, 0, 1, 2, 3, 4, 5, 6, 14, 15, 16, 27, 28, 29, 31);
		toDraw(e, 0, 31);
		for (int i = 0; i < 100 && !e.m.offerWin; i++)
			e.ontimer();
		e.chooseaction(new char[] { HU, 0, 0 });
		int[] scores = new int[65], loadedScores = new int[65];
		e.getgameplayerscore(scores);

		GameEngine loaded = new GameEngine(RuntimeEnvironment.getApplication(), null, 800, 480, true);
		loaded.newgame(null);
		// haverec gives 1 once the finished hand has been saved.
		assertEquals(1, loaded.haverec());
		loaded.loadgame();
		loaded.getgameplayerscore(loadedScores);
		assertArrayEquals(buffer(e), buffer(loaded));
		assertArrayEquals(scores, loadedScores);
		assertArrayEquals(e.playerIds, loaded.playerIds);
	}

	@Test
	public void aMissingOrUnreadableRecordIsNone() throws Exception {
		GameEngine e = new GameEngine(RuntimeEnvironment.getApplication(), null, 800, 480, true);
		assertEquals(0, e.haverec());
		FileOutputStream out = new FileOutputStream(record);
		out.write("not a match".getBytes());
		out.close();
		// A file that doesn't parse as a match reads the same as no file.
		assertEquals(0, e.haverec());
	}
}
