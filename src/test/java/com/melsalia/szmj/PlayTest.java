/*
 * Plays turns and rounds through the taps and buttons a person would use, and checks both the
 * model and the pixels. Every test gets a fresh 800x480 Phone without a surface, a match from
 * newMatch, and that match's engine, Game and seat 0's Player. Seats are arranged on the engine
 * with hold and toDraw. Assertions then read the Game after view.GetGameInfo or after until(view,
 * ...) has waited for a condition, together with button visibility, sound numbers via played, and
 * shots.
 */
package com.melsalia.szmj;

import static com.melsalia.szmj.AppTest.TABLE_GREEN;
import static com.melsalia.szmj.AppTest.drawnIn;
import static com.melsalia.szmj.Tables.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's jobs, played through GameActivity, GameView and the engine as a person plays them. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	/**
	 * JUnit runs these initialisers again for each test, so no match carries over from one test to
	 * the next.
	 */
	Phone phone = new Phone(800, 480, false);
	GameView view = newMatch(phone, 3);
	GameEngine engine = view.engine;
	Game game = game(view);
	Player me = game.players[0];

	@Test
	public void newMatchRollsTheDiceThenDeals() {
		// State 3 is the dice roll before the deal; the states seen below are 1 in play, 2 after a
		// round, and 4 once a score reaches 0.
		assertEquals(3, game.state);
		phone.shot();
		assertTrue("dice sound", played(20));
		// At frame 5 a die shows in the first rectangle and nothing yet in the second; the faces
		// appear there by frame 12.
		until(view, () -> game.diceFrame == 5);
		Bitmap rolling = phone.shot();
		assertTrue(drawnIn(rolling, new int[] { 212, 202, 40, 40 }));
		assertFalse(drawnIn(rolling, new int[] { 338, 221, 30, 30 }));
		until(view, () -> game.diceFrame == 12);
		assertTrue("dice faces", drawnIn(phone.shot(), new int[] { 338, 221, 30, 30 }));

		deal(view);
		assertEquals(1, game.state);
		int flowers = 0, left = 0;
		for (int s = 0; s < 4; s++) {
			assertEquals(13, game.players[s].CardNum);
			assertEquals("only the dealer holds a 14th tile", s == 0, game.players[s].bHand);
			flowers += game.players[s].m_nBuhua;
		}
		for (int n : game.wallCards)
			left += n;
		// 53 is 4 × 13 tiles plus the dealer's 14th; e.g. with 2 flowers dealt, 144 − 53 − 2 = 89
		// tiles stay in the wall.
		assertEquals("dealt flowers are replaced from the wall", 144 - 53 - flowers, left);
		Bitmap shot = phone.shot();
		// (30, 404) falls on seat 0's hand row; the top seat's (170, 80) must match the colour at
		// (690, 100), where another seat's backs are drawn.
		assertEquals("seat 0 sees its faces", 0xFFF5F0DC, shot.getPixel(30, 404));
		assertNotEquals("the top seat shows backs", 0xFFF5F0DC, shot.getPixel(170, 80));
		assertEquals(shot.getPixel(170, 80), shot.getPixel(690, 100));
	}

	@Test
	public void aTurnDiscardsByTapThenTheComputerSeatsPlay() {
		deal(view);
		MjTile drawn = me.HandMj;
		int suit = drawn.suit, value = drawn.value;
		// (770, 430) lies on the drawn tile, which AppTest finds at 744, 399 in a 56x81 rectangle,
		// so this tap throws that tile.
		phone.tap(770, 430);
		assertEquals(1, me.GivedMjNum);
		assertEquals(suit, me.GivedMj[0].suit);
		assertEquals(value, me.GivedMj[0].value);
		assertTrue("its voice", played(voice(suit, value)));
		assertFalse(me.bHand);
		// Indices 0 through CardNum cover the held tiles and the drawn tile's slot.
		for (int i = 0; i <= me.CardNum; i++)
			assertFalse("masked while it may not discard", me.m_bEnabled[i]);

		Player right = game.players[1];
		// Seat 1 plays on its own; waiting for its first discard also shows that the turn passed
		// from seat 0.
		until(view, () -> right.GivedMjNum == 1);
		assertTrue(right.bDrawPlay);
		assertEquals(right.GivedMj[0].suit, right.PlayedMj.suit);
		assertEquals(right.GivedMj[0].value, right.PlayedMj.value);
		assertTrue(played(voice(right.PlayedMj.suit, right.PlayedMj.value)));
		assertFalse("the newest discard alone is shown", me.bDrawPlay);
		assertTrue("in the middle", drawnIn(phone.shot(), new int[] { 615, 150, 56, 81 }));

		untilSeat0(view);
		assertEquals(1, game.players[2].GivedMjNum);
		assertEquals(1, game.players[3].GivedMjNum);
		assertTrue(me.bHand);
		for (int i = 0; i <= me.CardNum; i++)
			assertTrue(me.m_bEnabled[i]);
	}

	@Test
	public void aDrawnFlowerShowsThenIsCountedAndReplacedFromTheBack() {
		deal(view);
		hold(engine, 0, 0, LOOSE);
		toDraw(engine, 0, 41);
		// back − 1 is the next tile taken from the back of the wall, so it is read before the
		// flower is replaced.
		int flowers = engine.m.seats[0].flowers, replacement = engine.m.wall[engine.m.back - 1];
		view.GetGameInfo();
		until(view, () -> me.bHand);
		// 41 is suit 4, value 1, so seat 0 first shows the flower as its drawn tile.
		assertEquals(4, me.HandMj.suit);
		assertTrue("flower sound", played(71));
		until(view, () -> me.HandMj.suit != 4);
		assertEquals(flowers + 1, me.m_nBuhua);
		// Tile codes are suit × 10 + value, e.g. 34 is suit 3, value 4.
		assertEquals(replacement, me.HandMj.suit * 10 + me.HandMj.value);
	}

	/** Seat 1 is about to draw 北 and throw it; seat 0 holds the hand given. */
	private void seat1Throws北(int... hand) {
		deal(view);
		hold(engine, 0, 0, hand);
		// Every seat except seat 0 gets a fixed hand, so only seat 0's hand decides which buttons
		// appear when the 北 lands.
		hold(engine, 1, 0, KEEPER);
		hold(engine, 2, 0, LOOSE);
		hold(engine, 3, 0, LOOSE);
		// toDraw makes 34 seat 1's next draw; untilSeat0 then waits until seat 0 has to answer it.
		toDraw(engine, 1, 34);
		untilSeat0(view);
	}

	@Test
	public void seat0PungsADiscard() {
		seat1Throws北(34, 34, 1, 3, 5, 7, 9, 21, 23, 25, 31, 32, 33);
		// Two 北 in hand allow a pung, but neither a kong nor a win.
		assertTrue(button(view, PENG).Visibled && button(view, GUO).Visibled);
		assertFalse(button(view, HU).Visibled || button(view, GANG).Visibled);
		tap(phone, PENG);
		assertEquals(1, me.gMjNum);
		assertEquals(3, me.gMj[0].count);
		assertEquals(34, me.gMj[0].tiles[2].suit * 10 + me.gMj[0].tiles[2].value);
		assertEquals("the marker", 1, me.action);
		assertTrue(played(67));
		assertEquals("the tile left the river", 0, game.players[1].GivedMjNum);
		assertTrue("seat 0 discards next", me.bHand && me.m_bEnabled[me.CardNum]);
		// Putting 2 of 13 tiles into the pung leaves 11: ten counted by CardNum and one more at
		// index CardNum, the tile enabled for the discard.
		assertEquals(10, me.CardNum);
		assertTrue("the meld row", drawnIn(phone.shot(), new int[] { 0, 432, 96, 48 }));
		phone.tap(770, 430);
		assertEquals(1, me.GivedMjNum);
	}

	@Test
	public void seat0KongsADiscardThenDrawsFromTheBack() {
		seat1Throws北(34, 34, 34, 1, 3, 5, 7, 9, 21, 23, 25, 31, 32);
		assertTrue(button(view, GANG).Visibled && button(view, PENG).Visibled);
		// A kong's replacement comes from the back of the wall, so that tile is read before the
		// tap.
		int replacement = engine.m.wall[engine.m.back - 1];
		tap(phone, GANG);
		assertEquals(4, me.gMj[0].count);
		assertEquals(2, me.action);
		assertTrue(played(69));
		untilSeat0(view);
		assertEquals(replacement, me.HandMj.suit * 10 + me.HandMj.value);
	}

	@Test
	public void seat0WinsOnADiscard() {
		// The hand holds a run of 1 to 9 in suit 0, a run 21 to 23 and a lone 北, so it waits on 北
		// for its pair.
		seat1Throws北(1, 2, 3, 4, 5, 6, 7, 8, 9, 21, 22, 23, 34);
		assertTrue(button(view, HU).Visibled && button(view, GUO).Visibled);
		tap(phone, HU);
		assertEquals(2, game.state);
		assertTrue(me.bhu);
		assertEquals(34, me.winTile.suit * 10 + me.winTile.value);
		assertTrue(played(70));
		assertEquals("the discarder pays", -me.currscore, game.players[1].currscore);
		assertEquals(4, game.players[1].action);
	}

	@Test
	public void passingLetsPlayGoOn() {
		seat1Throws北(34, 34, 1, 3, 5, 7, 9, 21, 23, 25, 31, 32, 33);
		tap(phone, GUO);
		assertFalse(button(view, PENG).Visibled || button(view, GUO).Visibled);
		until(view, () -> game.players[2].bHand);
		assertEquals(0, me.gMjNum);
		assertEquals(1, game.players[1].GivedMjNum);
	}

	@Test
	public void aComputerSeatPungsWithMarkerAndSound() {
		deal(view);
		// Seat 0 holds 北 as its drawn tile, so the tap at (770, 430) throws it to seat 2, which
		// holds two and pungs.
		hold(engine, 0, 34, LOOSE);
		hold(engine, 2, 0, 34, 34, 1, 3, 5, 7, 9, 21, 23, 25, 31, 32, 33);
		hold(engine, 1, 0, KEEPER);
		hold(engine, 3, 0, KEEPER);
		view.GetGameInfo();
		phone.tap(770, 430);
		until(view, () -> game.players[2].gMjNum == 1);
		assertEquals(1, game.players[2].action);
		assertTrue(played(67));
		assertEquals(0, me.GivedMjNum);
	}

	@Test
	public void seat0WinsOnItsOwnDraw() {
		deal(view);
		hold(engine, 0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 21, 22, 23, 34);
		toDraw(engine, 0, 34);
		untilSeat0(view);
		assertTrue(button(view, HU).Visibled && button(view, GUO).Visibled);
		tap(phone, HU);
		assertEquals(2, game.state);
		assertTrue(me.bhu);
		// Three seats pay the same amount, so seat 0 gains three times what seat 1 loses.
		assertEquals("each other seat pays", 3 * -game.players[1].currscore, me.currscore);
		assertEquals(game.players[1].currscore, game.players[3].currscore);
	}

	@Test
	public void seat0KongsConcealedOrAddsToAPung() {
		deal(view);
		// Three 北 plus a fourth drawn make the concealed kong; the four tiles leave a 14-tile hand
		// and 10 remain.
		hold(engine, 0, 0, 34, 34, 34, 1, 3, 5, 7, 9, 21, 23, 25, 31, 32);
		toDraw(engine, 0, 34);
		untilSeat0(view);
		assertTrue(button(view, GANG).Visibled);
		tap(phone, GANG);
		assertEquals(1, me.gMjNum);
		assertEquals(4, me.gMj[0].count);
		assertEquals(GameEngine.CONCEALED_KONG, engine.m.seats[0].meldKind[0]);
		assertEquals(10, me.CardNum);
		untilSeat0(view);
		assertTrue("a replacement draw", me.bHand);

		// Seat 0 is arranged again with an exposed pung of 33 already laid down, so drawing the
		// fourth 33 lets GANG add it to that pung.
		GameEngine.Seat p = hold(engine, 0, 0, 1, 3, 5, 7, 9, 21, 23, 25, 31, 32);
		p.meldNum = 1;
		p.meld[0] = new int[] { 33, 33, 33, 0 };
		p.meldCount[0] = 3;
		p.meldKind[0] = GameEngine.EXPOSED;
		toDraw(engine, 0, 33);
		untilSeat0(view);
		tap(phone, GANG);
		assertEquals(4, me.gMj[0].count);
		assertEquals(33, me.gMj[0].tiles[3].suit * 10 + me.gMj[0].tiles[3].value);
	}

	@Test
	public void aWinShowsThePanelAndTheNextRoundMovesTheDeal() {
		seat1Throws北(1, 2, 3, 4, 5, 6, 7, 8, 9, 21, 22, 23, 34);
		tap(phone, HU);
		Bitmap panel = phone.shot();
		// (790, 100) takes the win panel's colour; the draw test reads another colour at the same
		// point, and the bust test reads the green.
		assertEquals("the win panel", 0xFFF3E9CF, panel.getPixel(790, 100));
		assertTrue("the winner's hand", drawnIn(panel, new int[] { 100, 110, 400, 48 }));
		assertTrue(button(view, NEXT).Visibled);
		// Scores start at 10000 and move by exactly the round's currscore.
		assertEquals(10000 + me.currscore, me.score);
		assertEquals(10000 + game.players[1].currscore, game.players[1].score);

		tap(phone, NEXT);
		assertEquals(3, game.state);
		deal(view);
		// Seat 0 deals again, so its wind is 1 + (0 − 0) mod 4 = 1.
		assertEquals("seat 0 won its own deal and keeps it", 1, me.m_nMenFeng);
		assertTrue(me.bHand);
	}

	@Test
	public void anEmptyWallGivesTheDrawPanelAndDoublesTheNextRound() {
		deal(view);
		hold(engine, 0, 0, LOOSE);
		toDraw(engine, 0);
		// front equal to back leaves nothing to draw, so seat 0's draw ends the round with no
		// winner.
		engine.m.front = engine.m.back;
		untilSeat0(view);
		assertEquals(2, game.state);
		for (Player p : game.players)
			assertFalse(p.bhu);
		assertEquals("the draw panel", 0xFFDDE4EE, phone.shot().getPixel(790, 100));
		tap(phone, NEXT);
		// huang multiplies the next round's payment: a discard win then pays 2 × 100 per fan, e.g.
		// 600 for 3 fan.
		assertEquals(2, engine.m.huang);
		seat1Throws北(1, 2, 3, 4, 5, 6, 7, 8, 9, 21, 22, 23, 34);
		tap(phone, HU);
		assertEquals("doubled", 2 * 100 * me.fan, me.currscore);
	}

	@Test
	public void aBustEndsTheMatchAndTheNextStartsAt10000() {
		// The score is small enough that the coming payment takes seat 1 to 0 or below.
		engine.m.seats[1].score = 100;
		seat1Throws北(1, 2, 3, 4, 5, 6, 7, 8, 9, 21, 22, 23, 34);
		tap(phone, HU);
		assertTrue(game.players[1].score <= 0);
		tap(phone, NEXT);
		// State 4 ends the match: NEXT stays up with no panel drawn, and a second NEXT restarts
		// the scores at 10000 in both the view and the engine.
		assertEquals(4, game.state);
		assertTrue(button(view, NEXT).Visibled);
		assertEquals("no panel", TABLE_GREEN, phone.shot().getPixel(790, 100));
		tap(phone, NEXT);
		assertEquals(3, game.state);
		for (Player p : game.players)
			assertEquals(10000, p.score);
		for (GameEngine.Seat q : engine.m.seats)
			assertEquals(10000, q.score);
	}

	@Test
	public void theBufferReadsBackIntoTheView() {
		deal(view);
		GameEngine.Match m = engine.m;
		// Seats 2 and 3 and the match are set by hand, and each field is then checked after
		// GetGameInfo; 41 − 6 gives 35, the seventh held tile.
		GameEngine.Seat top = hold(engine, 2, 17, 1, 2, 3, 22, 22, 31, 41 - 6);
		top.meldNum = 1;
		top.meld[0] = new int[] { 36, 36, 36, 36 };
		top.meldCount[0] = 4;
		top.meldKind[0] = GameEngine.CONCEALED_KONG;
		top.river[0] = 9;
		top.river[1] = 33;
		top.riverNum = 2;
		top.played = 33;
		top.drawPlay = true;
		top.flowers = 3;
		top.action = 2;
		GameEngine.Seat left = hold(engine, 3, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 21, 21, 21, 35);
		left.hu = true;
		left.huTile = 35;
		left.huGroupNum = 2;
		left.huGroups[0] = new int[] { 21, 22, 23, 0 };
		left.huGroupCount[0] = 3;
		left.huGroups[1] = new int[] { 35, 35, 0, 0 };
		left.huGroupCount[1] = 2;
		// With dealer 1, seat 2's wind is 1 + (2 − 1) mod 4 = 2, and seat 3's is 3.
		m.dealer = 1;
		m.roundWind = 2;
		m.offerWin = m.offerPeng = true;
		m.dice1 = 4;
		m.dice2 = 6;
		m.diceFrame = 9;
		view.GetGameInfo();

		Player p = game.players[2];
		assertEquals(7, p.CardNum);
		assertEquals(35, p.Mj[6].suit * 10 + p.Mj[6].value);
		assertTrue(p.bHand);
		assertEquals(17, p.HandMj.suit * 10 + p.HandMj.value);
		assertEquals(1, p.gMjNum);
		assertEquals(4, p.gMj[0].count);
		assertEquals(36, p.gMj[0].tiles[3].suit * 10 + p.gMj[0].tiles[3].value);
		assertEquals(2, p.GivedMjNum);
		assertEquals(33, p.GivedMj[1].suit * 10 + p.GivedMj[1].value);
		assertTrue(p.bDrawPlay);
		assertEquals(33, p.PlayedMj.suit * 10 + p.PlayedMj.value);
		assertEquals(2, p.action);
		assertEquals(3, p.m_nBuhua);
		assertEquals(2, p.m_nQuanFeng);
		assertEquals("seat wind: 1 + (seat - dealer) mod 4", 2, p.m_nMenFeng);
		assertEquals(2, p.m_nganghua);
		assertEquals(1, p.m_nfengke);
		Player q = game.players[3];
		assertTrue(q.bhu);
		assertEquals(35, q.winTile.suit * 10 + q.winTile.value);
		assertEquals(2, q.maxGetCount);
		assertEquals(23, q.m_MaxGetMj[0].tiles[2].suit * 10 + q.m_MaxGetMj[0].tiles[2].value);
		assertEquals(2, q.m_MaxGetMj[1].count);
		assertEquals(3, q.m_nMenFeng);
		// With both a win and a pung offered, three of the first eight buttons show.
		boolean[] shown = { true, false, true, true, false, false, false, false };
		for (int i = 0; i < 8; i++)
			assertEquals("button " + i, shown[i], button(view, i).Visibled);
		assertEquals(4, game.sezipoint[0]);
		assertEquals(6, game.sezipoint[1]);
		assertEquals(9, game.diceFrame);
	}

	/** The female voice clip for a tile. */
	static int voice(int suit, int value) {
		// Each suit starts at its own clip number, e.g. 北, suit 3 value 4, gives 60 + 4 − 1 = 63,
		// and 一万, suit 0 value 1, gives 51.
		return new int[] { 51, 42, 33, 60 }[suit] + value - 1;
	}
}
