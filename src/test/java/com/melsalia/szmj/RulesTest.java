/*
 * Checks the engine's rules without a view: win shapes, fans, payments, claim priority, computer
 * discards, flower replacement, dealer rotation and the end of a match. Each test builds one
 * engine with a seeded Random and calls ontimer until status becomes 1. It then arranges seats
 * with hold and toDraw, advances play with ontimer, and answers for seat 0 through chooseaction,
 * whose char array begins with the action.
 */
package com.melsalia.szmj;

import static com.melsalia.szmj.Tables.*;
import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on, played on the engine alone. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	GameEngine e = new GameEngine(RuntimeEnvironment.getApplication(), null, 800, 480, false);

	{
		// Seed 5 makes every run deal the same tiles. Setting four discards and no flowers keeps
		// the first-turn fans and flower fans out of the default case; tests that want them set
		// these values again.
		e.random = new Random(5);
		e.newgame(null);
		untilPlay();
		e.m.discards = 4;
		for (GameEngine.Seat q : e.m.seats)
			q.flowers = 0;
	}

	void untilPlay() {
		// Gives up after 100 ticks, so a deal that never starts fails instead of looping.
		for (int i = 0; e.m.status != 1; i++) {
			assertTrue("no deal", i < 100);
			e.ontimer();
		}
	}

	static int[] counts(int... tiles) {
		// The array is indexed by tile code, so codes up to 49 fit; e.g. counts(5, 5) has cnt[5] =
		// 2 and zero everywhere else.
		int[] cnt = new int[50];
		for (int t : tiles)
			cnt[t]++;
		return cnt;
	}

	@Test
	public void winTest() {
		// isWin's second argument is the number of melds laid down, each taking three tiles from
		// the count: 14 tiles with 0 melds, 14 − 2 × 3 = 8 with 2, and 2 with 4.
		assertTrue("runs, a pung and a pair", GameEngine.isWin(counts(1, 2, 3, 14, 15, 16, 27, 28, 29, 33, 33, 33, 5, 5), 0));
		assertTrue("seven pairs", GameEngine.isWin(counts(1, 1, 4, 4, 12, 12, 19, 19, 25, 25, 31, 31, 37, 37), 0));
		assertTrue("four of a kind as two pairs", GameEngine.isWin(counts(1, 1, 1, 1, 12, 12, 19, 19, 25, 25, 31, 31, 37, 37), 0));
		assertFalse("no seven pairs beside a meld", GameEngine.isWin(counts(1, 1, 4, 4, 12, 12, 19, 19, 25, 25, 31), 1));
		assertTrue("two melds exposed", GameEngine.isWin(counts(6, 7, 8, 22, 22, 22, 9, 9), 2));
		assertTrue("a pair alone beside four melds", GameEngine.isWin(counts(35, 35), 4));
		assertFalse("a near miss", GameEngine.isWin(counts(1, 2, 3, 14, 15, 16, 27, 28, 29, 33, 33, 33, 5, 6), 0));
		assertFalse("honours make no run", GameEngine.isWin(counts(31, 32, 33, 14, 15, 16, 27, 28, 29, 1, 1, 1, 5, 5), 0));
		assertFalse("no run across suits", GameEngine.isWin(counts(18, 19, 21, 14, 15, 16, 27, 28, 29, 1, 1, 1, 5, 5), 0));
		assertFalse("no pair", GameEngine.isWin(counts(1, 2, 3, 14, 15, 16, 27, 28, 29, 33, 33, 33), 1));
	}

	/** Seat 0 holds the melds (pungs; a negative tile makes a concealed kong) and the hand, draws t, wins. */
	GameEngine.Seat selfDraw(int t, int[] melds, int... hand) {
		GameEngine.Seat p = hold(e, 0, 0, hand);
		for (int i = 0; i < melds.length; i++) {
			// A meld of −9 becomes {9, 9, 9, 9} with count 4, a concealed kong; 25 becomes {25,
			// 25, 25, 0} with count 3, exposed.
			int n = Math.abs(melds[i]);
			p.meld[i] = new int[] { n, n, n, melds[i] < 0 ? n : 0 };
			p.meldCount[i] = melds[i] < 0 ? 4 : 3;
			p.meldKind[i] = melds[i] < 0 ? GameEngine.CONCEALED_KONG : GameEngine.EXPOSED;
		}
		p.meldNum = melds.length;
		toDraw(e, 0, t);
		ticksUntilSeat0();
		assertTrue("seat 0 may win", e.m.offerWin);
		// Seat 0 answers with the same engine call a button makes: the action first, then two
		// zeros.
		e.chooseaction(new char[] { HU, 0, 0 });
		assertEquals(2, e.m.status);
		return p;
	}

	void ticksUntilSeat0() {
		for (int i = 0; i < 100 && e.m.status == 1 && !seat0Acts(e.m); i++)
			e.ontimer();
	}

	static final int[] NONE = {};

	void assertFan(GameEngine.Seat p, int value, int... flags) {
		// Flags not named must be false, so a case fails on an extra fan as well as on a missing
		// one.
		boolean[] expected = new boolean[13];
		for (int f : flags)
			expected[f] = true;
		for (int f = 0; f < 13; f++)
			assertEquals("flag " + f, expected[f], p.fanFlags[f]);
		assertEquals(value, p.fan);
		assertEquals("self-drawn: each other seat pays", 300 * value, p.currscore);
	}

	/** A fresh round with seat 0 dealing, every score 10000, no flowers, four discards made. */
	void nextRound() {
		// Status 2 with the dealer as last winner makes newplay start a round that keeps the same
		// dealer.
		for (GameEngine.Seat q : e.m.seats)
			q.score = 10000;
		e.m.status = 2;
		e.m.lastWinner = e.m.dealer;
		e.newplay(null);
		untilPlay();
		e.m.discards = 4;
		for (GameEngine.Seat q : e.m.seats)
			q.flowers = 0;
	}

	@Test
	public void selfDrawnHandsGetTheirFansAndTheValueStopsAt50() {
		Object[][] cases = { // flowers, discards, melds, hand (the last tile is drawn), value, flags
				{ 0, 4, new int[] { 25 }, new int[] { 1, 2, 3, 14, 15, 16, 7, 8, 9, 1, 1 }, 2, new int[] { 0 } }, // 小胡
				{ 0, 4, NONE, new int[] { 1, 2, 3, 4, 5, 6, 14, 15, 16, 27, 28, 29, 31, 31 }, 2 + 4, new int[] { 1 } },
				{ 2, 4, NONE, new int[] { 1, 2, 3, 4, 5, 6, 14, 15, 16, 27, 28, 29, 31, 31 }, 2 + 2 + 2, new int[] { 2 } },
				{ 0, 4, NONE, new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 31, 31, 31, 35, 35 }, 2 + 1 + 4 + 5, new int[] { 1, 4 } },
				{ 0, 4, NONE, new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 2, 2, 2, 5, 5 }, 2 + 4 + 10, new int[] { 1, 5 } },
				{ 0, 4, new int[] { 25 }, new int[] { 1, 1, 1, 14, 14, 14, 33, 33, 33, 7, 7 }, 2 + 1 + 5, new int[] { 6 } },
				{ 0, 4, NONE, new int[] { 1, 1, 3, 3, 14, 14, 16, 16, 27, 27, 31, 31, 35, 35 }, 2 + 4 + 10, new int[] { 1, 7 } },
				{ 0, 4, new int[] { 1, 14, 25, 33 }, new int[] { 35, 35 }, 2 + 1 + 5 + 5, new int[] { 6, 9 } }, // 大吊车
				{ 8, 0, NONE, new int[] { 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7 }, 50, new int[] { 2, 5, 7, 10 } }, // 天胡
		};
		for (Object[] c : cases) {
			nextRound();
			e.m.seats[0].flowers = (Integer) c[0];
			e.m.discards = (Integer) c[1];
			int[] hand = (int[]) c[3];
			assertFan(selfDraw(hand[hand.length - 1], (int[]) c[2], java.util.Arrays.copyOf(hand, hand.length - 1)),
					(Integer) c[4], (int[]) c[5]);
		}
		nextRound();
		// Leaving one tile in the wall makes seat 0's draw the last one, which adds flag 12 (海底).
		e.m.front = e.m.back - 1;
		assertFan(selfDraw(31, NONE, 1, 2, 3, 4, 5, 6, 14, 15, 16, 27, 28, 29, 31), 2 + 4 + 5, 1, 12); // 海底
	}

	@Test
	public void aWinOnAKongsReplacementIs杠开() {
		hold(e, 0, 0, 9, 9, 9, 1, 2, 3, 14, 15, 16, 21, 22, 23, 35);
		// The tile at the back is set to 35, so the kong's replacement completes the pair and the
		// win.
		e.m.wall[e.m.back - 1] = 35;
		toDraw(e, 0, 9);
		ticksUntilSeat0();
		e.chooseaction(new char[] { GANG, 0, 0 });
		ticksUntilSeat0();
		e.chooseaction(new char[] { HU, 0, 0 });
		assertFan(e.m.seats[0], 2 + 2 + 4 + 5, 1, 8);
	}

	@Test
	public void winningOnTheDealersFirstDiscardIs地胡AndTheDiscarderPays() {
		e.m.dealer = 1;
		// With seat 1 dealing and no discards made, seat 1's 北 is the dealer's first discard.
		e.m.discards = 0;
		seat1Throws北(READY_ON_北, LOOSE, LOOSE);
		e.chooseaction(new char[] { HU, 0, 0 });
		GameEngine.Seat p = e.m.seats[0];
		assertTrue(p.fanFlags[11]);
		assertEquals(2 + 4 + 20, p.fan);
		// On a discard win only seat 1 pays: 2 + 4 + 20 = 26 fan moves 2600 points from seat 1 to
		// seat 0.
		assertEquals(100 * p.fan, p.currscore);
		assertEquals(-100 * p.fan, e.m.seats[1].currscore);
		assertEquals(0, e.m.seats[2].currscore);
		assertEquals(10000 - 100 * p.fan, e.m.seats[1].score);
	}

	@Test
	public void aDrawDoublesTheNextRoundsPaymentOnly() {
		hold(e, 0, 0, LOOSE);
		toDraw(e, 0);
		// With the wall empty, the next tick ends the round with no winner.
		e.m.front = e.m.back;
		e.ontimer();
		assertEquals(2, e.m.status);
		int[] info = new int[65];
		e.getgameplayerscore(info);
		assertEquals("黄番", 2, info[64]);
		e.newplay(null);
		untilPlay();
		e.m.discards = 4;
		e.m.seats[0].flowers = 0;
		GameEngine.Seat p = selfDraw(1, new int[] { 25 }, 1, 2, 3, 14, 15, 16, 7, 8, 9, 1);
		// In the round after a draw, each of the three payers pays 200 per fan; the following
		// newplay sets huang back to 1.
		assertEquals(3 * 200 * p.fan, p.currscore);
		e.newplay(null);
		assertEquals(1, e.m.huang);
	}

	/** Seat 1 throws 北; the other seats hold the hands given. */
	void seat1Throws北(int[] seat0, int[] seat2, int[] seat3) {
		hold(e, 0, 0, seat0);
		hold(e, 1, 34, KEEPER);
		hold(e, 2, 0, seat2);
		hold(e, 3, 0, seat3);
		// Seat 1's turn in the discard phase with no delay makes the next tick its discard; up to
		// 20 ticks let the claims settle.
		e.m.turn = 1;
		e.m.phase = GameEngine.DISCARD;
		e.m.delay = 0;
		for (int i = 0; i < 20 && e.m.status == 1; i++)
			e.ontimer();
	}

	static final int[] READY_ON_北 = { 1, 2, 3, 4, 5, 6, 14, 15, 16, 27, 28, 29, 34 };
	static final int[] PAIR_OF_北 = { 34, 34, 1, 3, 5, 7, 9, 21, 23, 25, 31, 32, 33 };

	@Test
	public void aWinOutranksAPungAndTheSeatNearestTheDiscarderWins() {
		seat1Throws北(PAIR_OF_北, LOOSE, READY_ON_北);
		assertFalse("seat 0 is not asked to pung", e.m.offerPeng);
		assertTrue(e.m.seats[3].hu);

		e.newplay(null);
		untilPlay();
		// Seats 2 and 3 can both win; seat 2 comes first after seat 1, so only seat 2 wins.
		seat1Throws北(LOOSE, READY_ON_北, READY_ON_北);
		assertTrue(e.m.seats[2].hu);
		assertFalse(e.m.seats[3].hu);

		e.newplay(null);
		untilPlay();
		seat1Throws北(READY_ON_北, PAIR_OF_北, LOOSE);
		assertTrue(e.m.offerWin);
		assertFalse("seat 0's win outranks seat 2's pung", e.m.seats[2].meldNum > 0 || e.m.offerPeng);
		// Once seat 0 passes on the win, seat 2's pung goes ahead within 20 ticks.
		e.chooseaction(new char[] { GUO, 0, 0 });
		for (int i = 0; i < 20 && e.m.seats[2].meldNum == 0; i++)
			e.ontimer();
		assertEquals("when seat 0 passes, seat 2 pungs", 1, e.m.seats[2].meldNum);
	}

	@Test
	public void aComputerThrowsALoneHonourThenALone1Or9ThenAnotherLoneTile() {
		// The hand holds a lone honour 31, a lone 9 and a lone 25. Each round sets one draw (13,
		// 19, 6) and forces a discard tick, so the three throws show the order of preference.
		GameEngine.Seat p = hold(e, 1, 0, 11, 11, 12, 14, 15, 16, 17, 18, 5, 5, 31, 9, 25);
		int[] draws = { 13, 19, 6 }, thrown = { 31, 9, 25 };
		for (int k = 0; k < 3; k++) {
			p.drawTile = draws[k];
			e.m.turn = 1;
			e.m.phase = GameEngine.DISCARD;
			e.m.delay = 0;
			e.ontimer();
			assertEquals(thrown[k], p.played);
		}
	}

	@Test
	public void aFlowerReplacementThatIsAFlowerIsReplacedToo() {
		// Two tiles sit at the back: a second flower, 42, then 5. The drawn flower 41 is replaced
		// by the 42, and the 42 in turn by the 5.
		e.m.wall[e.m.back - 1] = 42;
		e.m.wall[e.m.back - 2] = 5;
		hold(e, 1, 0, KEEPER);
		toDraw(e, 1, 41);
		int back = e.m.back;
		for (int i = 0; i < 20 && e.m.seats[1].drawTile != 5; i++)
			e.ontimer();
		assertEquals(5, e.m.seats[1].drawTile);
		assertEquals(2, e.m.seats[1].flowers);
		// Both replacements came from the back of the wall, which moved down by two.
		assertEquals(back - 2, e.m.back);
	}

	@Test
	public void theDealerKeepsTheDealAfterItsWinOrADrawAndTheWindMovesAfterAFullTurn() {
		// From dealer 0, a draw (−1) keeps the deal. Seat 2 winning moves it to 1, and dealer 1
		// winning keeps it. Wins by 3 and then 0 move it to 2 and 3, and seat 1 winning brings it
		// back to 0, which moves the round wind from 1 to 2. Any win by a seat that is not the
		// dealer passes the deal to the next seat.
		int[][] rounds = { // last winner, then the dealer and round wind of the next round
				{ 0, 0, 1 }, { -1, 0, 1 }, { 2, 1, 1 }, { 1, 1, 1 }, { 3, 2, 1 }, { 0, 3, 1 }, { 1, 0, 2 } };
		for (int[] r : rounds) {
			e.m.status = 2;
			e.m.lastWinner = r[0];
			e.newplay(null);
			assertEquals(r[1], e.m.dealer);
			assertEquals(r[2], e.m.roundWind);
		}
	}

	@Test
	public void aScoreOf0EndsTheMatch() {
		// A score of 1 still starts a new round (status 3); only a score of 0 ends the match
		// (status 4).
		e.m.seats[2].score = 1;
		e.m.status = 2;
		e.newplay(null);
		assertEquals(3, e.m.status);
		e.m.seats[2].score = 0;
		e.m.status = 2;
		e.newplay(null);
		assertEquals(4, e.m.status);
	}
}
