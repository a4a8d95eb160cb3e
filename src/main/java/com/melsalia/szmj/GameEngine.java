package com.melsalia.szmj;

import android.content.Context;
import android.os.Handler;

import com.melsalia.utils.TLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Random;

/**
 * Suzhou mahjong at a four-seat table: seat 0 is the person at the bottom of the screen, seats 1
 * to 3 play by themselves, turn order 0, 1, 2, 3. GameView polls it with ontimer and reads it
 * through getgameinfo. A tile is coded suit * 10 + value (suit 0 wan, 1 tiao, 2 tong, 3 zi,
 * 4 flower; 0 is no tile).
 */
public class GameEngine {
	public Context context;
	public Handler handler;
	public int screenWidth, screenHeight;
	/** role id 0..11 of each seat */
	public int[] playerIds = new int[4];
	public boolean soundOn = true, playOnTouch = false, m_bNetGame = false, continueGame;
	public String[] netPlayerNames = new String[4];
	/** shuffles, dice and the computer seats' pauses; the app seeds it from the clock */
	public Random random = new Random();

	// phases of status 1
	static final int DRAW = 0, FLOWER = 1, DISCARD = 2, CLAIM = 3;
	// claims on a discard
	static final int PUNG = 1, KONG = 2, WIN = 3;
	// meld kinds
	static final int EXPOSED = 0, EXPOSED_KONG = 1, CONCEALED_KONG = 2;
	// fan bonus by flag: 1 大门清, 2 小门清, 4 混一色, 5 清一色, 6 对对胡, 7 七对, 8 杠开, 9 大吊车,
	// 10 天胡, 11 地胡, 12 海底
	static final int[] FAN_BONUS = { 0, 4, 2, 0, 5, 10, 5, 10, 5, 5, 20, 20, 5 };
	static final String RECORD = "szmj.sav";

	static class Seat implements Serializable {
		int[] hand = new int[14];
		int handNum;
		/** the tile held apart while the seat must discard */
		int drawTile;
		int[][] meld = new int[4][4];
		int[] meldCount = new int[4], meldKind = new int[4];
		int meldNum;
		int[] river = new int[48];
		int riverNum;
		int played;
		boolean drawPlay;
		int action, actionTicks;
		int flowers;
		int score, currscore, fan;
		boolean[] fanFlags = new boolean[13];
		boolean hu;
		int huTile;
		int[][] huGroups = new int[7][4];
		int[] huGroupCount = new int[7];
		int huGroupNum;
	}

	static class Match implements Serializable {
		Seat[] seats = { new Seat(), new Seat(), new Seat(), new Seat() };
		/** 1 playing, 2 round over, 3 dice rolling, 4 match over */
		int status;
		int[] wall = new int[144];
		/** the tiles left are wall[front .. back - 1] */
		int front, back;
		int dice1, dice2, diceFrame;
		int dealer, roundWind = 1, huang = 1, lastWinner = -1;
		int turn, phase, delay;
		/** the next draw comes from the back; the drawn tile came from the back after a kong */
		boolean fromBack, kongDraw;
		/** the turn seat took its tile by a pung and may not win before it draws */
		boolean pungTurn;
		int discards, discarder;
		int claimSeat, claimKind;
		boolean offerWin, offerGang, offerPeng;
	}

	Match m = new Match();

	public GameEngine(Context context, Handler handler, int screenWidth, int screenHeight, boolean continueGame) {
		this.context = context;
		this.handler = handler;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.continueGame = continueGame;
		int[] roles = new int[12];
		for (int i = 0; i < 12; i++)
			roles[i] = i;
		shuffle(roles);
		System.arraycopy(roles, 0, playerIds, 0, 4);
	}

	/** A new match: every score 10000, dealer seat 0, round wind east. */
	public synchronized void newgame(char[] pkg) {
		m = new Match();
		for (Seat q : m.seats)
			q.score = 10000;
		startRound();
	}

	/** The next round, or the match's end when a score is 0 or below. */
	public synchronized void newplay(char[] pkg) {
		for (Seat q : m.seats) {
			if (q.score <= 0) {
				m.status = 4;
				return;
			}
		}
		if (m.lastWinner >= 0) {
			m.huang = 1;
			if (m.lastWinner != m.dealer) {
				m.dealer = (m.dealer + 1) % 4;
				if (m.dealer == 0)
					m.roundWind = m.roundWind % 4 + 1;
			}
		}
		startRound();
	}

	private void startRound() {
		for (int s = 0; s < 4; s++) {
			Seat q = new Seat();
			q.score = m.seats[s].score;
			m.seats[s] = q;
		}
		m.status = 3;
		m.diceFrame = 0;
		m.dice1 = 1 + random.nextInt(6);
		m.dice2 = 1 + random.nextInt(6);
		m.discards = 0;
		m.delay = 0;
		m.fromBack = m.kongDraw = m.pungTurn = false;
		m.offerWin = m.offerGang = m.offerPeng = false;
	}

	/** Shuffles the wall and deals 13 tiles a seat, 14 to the dealer; dealt flowers are replaced. */
	private void deal() {
		int n = 0;
		for (int suit = 0; suit < 4; suit++)
			for (int v = 1; v <= (suit == 3 ? 7 : 9); v++)
				for (int k = 0; k < 4; k++)
					m.wall[n++] = suit * 10 + v;
		for (int v = 1; v <= 8; v++)
			m.wall[n++] = 40 + v;
		shuffle(m.wall);
		m.front = 0;
		m.back = 144;
		for (int r = 0; r < 13; r++)
			for (int i = 0; i < 4; i++) {
				Seat q = m.seats[(m.dealer + i) % 4];
				q.hand[q.handNum++] = m.wall[m.front++];
			}
		Seat d = m.seats[m.dealer];
		d.drawTile = m.wall[m.front++];
		for (int i = 0; i < 4; i++) {
			Seat q = m.seats[(m.dealer + i) % 4];
			for (int k = 0; k < q.handNum; k++)
				while (q.hand[k] / 10 == 4) {
					q.flowers++;
					q.hand[k] = m.wall[--m.back];
				}
			while (q.drawTile / 10 == 4) {
				q.flowers++;
				q.drawTile = m.wall[--m.back];
			}
			sort(q);
		}
		m.status = 1;
		m.turn = m.dealer;
		drawn(d);
	}

	/**
	 * One tick: 0 nothing changed, 1 refresh, 3 refresh and play sounds, 2 only the action
	 * markers changed.
	 */
	public synchronized int ontimer() {
		if (m.status == 3) {
			if (m.diceFrame < 14)
				m.diceFrame++;
			else
				deal();
			return 1;
		}
		int r = 0;
		for (Seat q : m.seats) {
			if (q.action != 0 && --q.actionTicks <= 0) {
				q.action = 0;
				r = 2;
			}
		}
		if (m.status != 1 || waitingForSeat0())
			return r;
		if (m.delay > 0) {
			m.delay--;
			return r;
		}
		return step();
	}

	private boolean waitingForSeat0() {
		if (m.phase == CLAIM)
			return m.offerWin || m.offerGang || m.offerPeng;
		return m.phase == DISCARD && m.turn == 0;
	}

	private int step() {
		Seat p = m.seats[m.turn];
		switch (m.phase) {
		case DRAW:
			if (m.front >= m.back) {
				drawnGame();
				return 1;
			}
			m.kongDraw = m.fromBack;
			m.pungTurn = false;
			p.drawTile = m.fromBack ? m.wall[--m.back] : m.wall[m.front++];
			m.fromBack = false;
			return drawn(p);
		case FLOWER:
			p.flowers++;
			p.drawTile = 0;
			if (m.front >= m.back) {
				drawnGame();
				return 1;
			}
			p.drawTile = m.wall[--m.back];
			return drawn(p);
		case CLAIM:
			return claim(m.claimSeat, m.claimKind);
		default:
			return computerTurn(p);
		}
	}

	/** A drawn flower is shown for one step before it is counted and replaced. */
	private int drawn(Seat p) {
		if (p.drawTile / 10 == 4) {
			m.phase = FLOWER;
			pause(1);
			return 3;
		}
		m.phase = DISCARD;
		if (m.turn == 0)
			offerOwn();
		else
			pause(1);
		return 1;
	}

	/** A computer seat holding its drawn tile: wins when it can, else kongs when it can, else discards. */
	private int computerTurn(Seat p) {
		if (!m.pungTurn && isWin(counts(p, true), p.meldNum)) {
			win(m.turn, -1, p.drawTile);
			return 3;
		}
		int t = kongTile(p, -1);
		if (t != 0)
			ownKong(m.turn, t);
		else
			discard(m.turn, chooseDiscard(p));
		return 3;
	}

	/** Seat 0's offers while it holds its drawn tile. */
	private void offerOwn() {
		Seat p = m.seats[0];
		m.offerWin = !m.pungTurn && isWin(counts(p, true), p.meldNum);
		m.offerGang = kongTile(p, -1) != 0;
		m.offerPeng = false;
	}

	/** Seat 0 discards the tile r[0] = value, r[1] = suit, from its hand or its drawn tile. */
	public synchronized void playmj(char[] r) {
		if (m.status != 1 || m.turn != 0 || m.phase != DISCARD)
			return;
		int t = r[1] * 10 + r[0];
		Seat p = m.seats[0];
		if (t != 0 && (p.drawTile == t || indexOf(p, t) >= 0))
			discard(0, t);
	}

	/** Seat 0 presses button r[0]: 0 win, 1 kong (the one at hand index r[2] when r[1] is 1), 2 pung, 3 pass. */
	public synchronized void chooseaction(char[] r) {
		if (m.status != 1)
			return;
		Seat p = m.seats[0];
		if (m.phase == CLAIM && waitingForSeat0()) {
			if (r[0] == 0 && m.offerWin)
				claim(0, WIN);
			else if (r[0] == 1 && m.offerGang)
				claim(0, KONG);
			else if (r[0] == 2 && m.offerPeng)
				claim(0, PUNG);
			else if (r[0] == 3)
				claims(true);
		} else if (m.phase == DISCARD && m.turn == 0) {
			if (r[0] == 0 && m.offerWin) {
				win(0, -1, p.drawTile);
			} else if (r[0] == 1 && m.offerGang) {
				int t = kongTile(p, r[1] == 1 ? r[2] : -1);
				if (t != 0)
					ownKong(0, t);
			} else if (r[0] == 3) {
				m.offerWin = m.offerGang = false;
			}
		}
	}

	private void discard(int s, int t) {
		Seat p = m.seats[s];
		if (p.drawTile != t) {
			removeTiles(p, t, 1);
			p.hand[p.handNum++] = p.drawTile;
			sort(p);
		}
		p.drawTile = 0;
		for (Seat q : m.seats) {
			q.drawPlay = false;
			q.action = 0;
		}
		p.played = t;
		p.drawPlay = true;
		p.river[p.riverNum++] = t;
		m.discards++;
		m.discarder = s;
		m.offerWin = m.offerGang = false;
		claims(false);
		save();
	}

	/**
	 * Who takes the newest discard: the seats are asked in turn order from the discarder, and a win
	 * outranks a kong or a pung. Seat 0 is offered its claims and the game waits; a computer seat's
	 * claim is made at its next step; with no claim the next seat draws.
	 */
	private void claims(boolean seat0Passed) {
		int d = m.discarder;
		int t = m.seats[d].played;
		int winner = -1, taker = -1, kind = 0;
		for (int i = 1; i < 4; i++) {
			int s = (d + i) % 4;
			if (s == 0 && seat0Passed)
				continue;
			Seat q = m.seats[s];
			int[] cnt = counts(q, false);
			int have = cnt[t];
			cnt[t]++;
			if (winner < 0 && isWin(cnt, q.meldNum))
				winner = s;
			if (taker < 0 && have >= 2) {
				taker = s;
				kind = have == 3 ? KONG : PUNG;
			}
		}
		m.phase = CLAIM;
		m.offerWin = winner == 0;
		m.offerGang = winner <= 0 && taker == 0 && kind == KONG;
		m.offerPeng = winner <= 0 && taker == 0;
		if (waitingForSeat0())
			return;
		if (winner > 0) {
			m.claimSeat = winner;
			m.claimKind = WIN;
		} else if (taker > 0) {
			m.claimSeat = taker;
			m.claimKind = kind;
		} else {
			m.turn = (d + 1) % 4;
			m.phase = DRAW;
		}
		pause(1);
	}

	/** Seat s takes the newest discard: the tile leaves the river for a win, a kong or a pung. */
	private int claim(int s, int kind) {
		Seat d = m.seats[m.discarder];
		int t = d.played;
		d.riverNum--;
		m.offerWin = m.offerGang = m.offerPeng = false;
		if (kind == WIN) {
			win(s, m.discarder, t);
			return 3;
		}
		Seat p = m.seats[s];
		removeTiles(p, t, kind == KONG ? 3 : 2);
		addMeld(p, t, kind == KONG ? 4 : 3, kind == KONG ? EXPOSED_KONG : EXPOSED);
		setAction(s, kind == KONG ? 2 : 1);
		m.turn = s;
		if (kind == KONG) {
			m.phase = DRAW;
			m.fromBack = true;
		} else {
			p.drawTile = p.hand[--p.handNum];
			m.phase = DISCARD;
			m.pungTurn = true;
			if (s == 0)
				offerOwn();
		}
		return 3;
	}

	/** A concealed kong, or a fourth tile added to a pung; a replacement from the back follows. */
	private void ownKong(int s, int t) {
		Seat p = m.seats[s];
		p.hand[p.handNum++] = p.drawTile;
		p.drawTile = 0;
		sort(p);
		int i = pungOf(p, t);
		if (i >= 0) {
			removeTiles(p, t, 1);
			p.meld[i][3] = t;
			p.meldCount[i] = 4;
			p.meldKind[i] = EXPOSED_KONG;
		} else {
			removeTiles(p, t, 4);
			addMeld(p, t, 4, CONCEALED_KONG);
		}
		setAction(s, 2);
		m.offerWin = m.offerGang = false;
		m.phase = DRAW;
		m.fromBack = true;
	}

	/** Seat s wins with tile t, self-drawn when from is -1, else on from's discard. */
	private void win(int s, int from, int t) {
		Seat p = m.seats[s];
		p.drawTile = 0;
		p.hu = true;
		p.huTile = t;
		int[] cnt = counts(p, false);
		cnt[t]++;
		p.huGroupNum = sevenPairs(cnt, p.meldNum, p.huGroups, p.huGroupCount);
		if (p.huGroupNum < 0)
			p.huGroupNum = split(cnt, p.huGroups, p.huGroupCount, 0, false);
		score(s, from);
		setAction(s, 3);
		if (from >= 0)
			setAction(from, 4);
		m.offerWin = m.offerGang = m.offerPeng = false;
		m.status = 2;
		m.lastWinner = s;
		save();
	}

	/** The wall ran out: nobody wins, and the next round's payments count double. */
	private void drawnGame() {
		for (Seat q : m.seats) {
			q.currscore = 0;
			q.fan = 0;
		}
		m.status = 2;
		m.lastWinner = -1;
		m.huang = 2;
		save();
	}

	/** The winner's hand value and the payments: by each other seat on a self-draw, else by the discarder. */
	private void score(int s, int from) {
		Seat p = m.seats[s];
		boolean[] f = p.fanFlags;
		int[] cnt = counts(p, false);
		cnt[p.huTile]++;
		boolean exposed = false, allPungs = true;
		for (int i = 0; i < p.meldNum; i++) {
			exposed |= p.meldKind[i] != CONCEALED_KONG;
			for (int k = 0; k < p.meldCount[i]; k++)
				cnt[p.meld[i][k]]++;
		}
		for (int i = 0; i < p.huGroupNum; i++)
			if (p.huGroupCount[i] == 3 && p.huGroups[i][0] != p.huGroups[i][1])
				allPungs = false;
		int suits = 0, honours = 0;
		for (int suit = 0; suit < 4; suit++) {
			int n = 0;
			for (int v = 1; v <= 9; v++)
				n += cnt[suit * 10 + v];
			if (n > 0 && suit < 3)
				suits++;
			honours += suit == 3 ? n : 0;
		}
		boolean selfDraw = from < 0;
		boolean seven = p.huGroupNum == 7;
		f[1] = !exposed && p.flowers == 0;
		f[2] = !exposed && p.flowers > 0;
		f[4] = suits == 1 && honours > 0;
		f[5] = suits == 1 && honours == 0;
		f[6] = allPungs && !seven;
		f[7] = seven;
		f[8] = selfDraw && m.kongDraw;
		f[9] = p.meldNum == 4;
		f[10] = selfDraw && s == m.dealer && m.discards == 0;
		f[11] = !selfDraw && from == m.dealer && m.discards == 1;
		f[12] = selfDraw && m.front >= m.back;
		int value = 2 + p.flowers + fengke(p) + ganghua(p);
		f[0] = true;
		for (int i = 1; i < 13; i++) {
			if (f[i]) {
				f[0] = false;
				value += FAN_BONUS[i];
			}
		}
		value = Math.min(value, 50);
		int pay = value * 100 * m.huang;
		for (Seat q : m.seats) {
			q.currscore = 0;
			q.fan = 0;
		}
		p.fan = value;
		for (int i = 0; i < 4; i++) {
			if (i != s && (selfDraw || i == from)) {
				m.seats[i].currscore -= pay;
				p.currscore += pay;
			}
		}
		for (Seat q : m.seats)
			q.score += q.currscore;
	}

	/** Pungs and kongs of winds or dragons: the melds, and for a winner its concealed groups. */
	private static int fengke(Seat p) {
		int n = 0;
		for (int i = 0; i < p.meldNum; i++)
			if (p.meld[i][0] / 10 == 3)
				n++;
		for (int i = 0; p.hu && i < p.huGroupNum; i++)
			if (p.huGroupCount[i] == 3 && p.huGroups[i][0] / 10 == 3)
				n++;
		return n;
	}

	/** Kong flowers: an exposed kong 1, a concealed kong 2. */
	private static int ganghua(Seat p) {
		int n = 0;
		for (int i = 0; i < p.meldNum; i++)
			if (p.meldCount[i] == 4)
				n += p.meldKind[i] == CONCEALED_KONG ? 2 : 1;
		return n;
	}

	/** Whether tile counts make (4 - melds) sets and a pair, or seven pairs with no melds. */
	static boolean isWin(int[] cnt, int melds) {
		int[][] groups = new int[7][4];
		int[] sizes = new int[7];
		return sevenPairs(cnt, melds, groups, sizes) > 0 || split(cnt, groups, sizes, 0, false) >= 0;
	}

	private static int sevenPairs(int[] cnt, int melds, int[][] groups, int[] sizes) {
		int n = 0;
		for (int t = 1; t < 50; t++) {
			if (cnt[t] % 2 != 0 || melds > 0)
				return -1;
			for (int k = 0; k < cnt[t] / 2; k++) {
				groups[n][0] = groups[n][1] = t;
				sizes[n++] = 2;
			}
		}
		return n == 7 ? n : -1;
	}

	/**
	 * Splits the counts into pungs, runs and one pair, from the lowest tile up; the groups go to
	 * groups[n..]. Returns the number of groups, or -1 when the tiles don't split.
	 */
	private static int split(int[] cnt, int[][] groups, int[] sizes, int n, boolean pair) {
		int t = 1;
		while (t < 50 && cnt[t] == 0)
			t++;
		if (t == 50)
			return pair ? n : -1;
		for (int kind = 0; kind < 3; kind++) {
			int[] g = kind == 0 ? new int[] { t, t } : kind == 1 ? new int[] { t, t, t } : new int[] { t, t + 1, t + 2 };
			if (kind == 0 && pair || kind == 2 && (t / 10 > 2 || t % 10 > 7))
				continue;
			boolean ok = true;
			for (int x : g)
				ok &= --cnt[x] >= 0;
			int r = -1;
			if (ok) {
				System.arraycopy(g, 0, groups[n], 0, g.length);
				sizes[n] = g.length;
				r = split(cnt, groups, sizes, n + 1, pair || kind == 0);
			}
			for (int x : g)
				cnt[x]++;
			if (r >= 0)
				return r;
		}
		return -1;
	}

	/**
	 * A computer's discard: pairs, pungs and tiles next to or one apart from a tile of their suit
	 * are kept; a lone honour goes first, then a lone 1 or 9, then another lone tile, then the
	 * tile least worth keeping.
	 */
	private int chooseDiscard(Seat p) {
		int[] cnt = counts(p, true);
		int best = 0, bestKeep = 0;
		for (int i = 0; i <= p.handNum; i++) {
			int t = i < p.handNum ? p.hand[i] : p.drawTile;
			int keep = keep(cnt, t);
			if (best == 0 || keep < bestKeep) {
				best = t;
				bestKeep = keep;
			}
		}
		return best;
	}

	static int keep(int[] cnt, int t) {
		int v = t % 10, near = 0;
		for (int d = -2; d <= 2 && t / 10 < 3; d++)
			if (d != 0 && v + d >= 1 && v + d <= 9 && cnt[t + d] > 0)
				near += 3 - Math.abs(d);
		if (cnt[t] == 1 && near == 0)
			return t / 10 == 3 ? 0 : v == 1 || v == 9 ? 1 : 2;
		return 3 + (cnt[t] - 1) * 4 + near;
	}

	/** The first tile, hand then drawn tile (or the one at index), that can make a kong. */
	private int kongTile(Seat p, int index) {
		int[] cnt = counts(p, true);
		for (int i = 0; i <= p.handNum; i++) {
			int t = i < p.handNum ? p.hand[i] : p.drawTile;
			if ((index < 0 || index == i) && t != 0 && (cnt[t] == 4 || pungOf(p, t) >= 0))
				return t;
		}
		return 0;
	}

	private static int pungOf(Seat p, int t) {
		for (int i = 0; i < p.meldNum; i++)
			if (p.meldCount[i] == 3 && p.meld[i][0] == t)
				return i;
		return -1;
	}

	private static int[] counts(Seat p, boolean withDrawn) {
		int[] cnt = new int[50];
		for (int i = 0; i < p.handNum; i++)
			cnt[p.hand[i]]++;
		if (withDrawn && p.drawTile != 0)
			cnt[p.drawTile]++;
		return cnt;
	}

	private static int indexOf(Seat p, int t) {
		for (int i = 0; i < p.handNum; i++)
			if (p.hand[i] == t)
				return i;
		return -1;
	}

	private static void removeTiles(Seat p, int t, int n) {
		for (int k = 0; k < n; k++) {
			int i = indexOf(p, t);
			System.arraycopy(p.hand, i + 1, p.hand, i, p.handNum - i - 1);
			p.handNum--;
		}
	}

	private static void addMeld(Seat p, int t, int count, int kind) {
		for (int k = 0; k < count; k++)
			p.meld[p.meldNum][k] = t;
		p.meldCount[p.meldNum] = count;
		p.meldKind[p.meldNum++] = kind;
	}

	private static void sort(Seat p) {
		java.util.Arrays.sort(p.hand, 0, p.handNum);
	}

	private void shuffle(int[] a) {
		for (int i = a.length - 1; i > 0; i--) {
			int j = random.nextInt(i + 1);
			int x = a[i];
			a[i] = a[j];
			a[j] = x;
		}
	}

	/** A marker shows about one second; a computer seat waits for it before its next step. */
	private void setAction(int s, int action) {
		m.seats[s].action = action;
		m.seats[s].actionTicks = 5;
		m.delay = 4;
	}

	/** Computer seats act one step every two or three ticks. */
	private void pause(int min) {
		m.delay = Math.max(m.delay, min + random.nextInt(2));
	}

	/** Fills the buffer GameView.GetGameInfo reads. */
	public synchronized void getgameinfo(char[] buf) {
		int p = 0;
		buf[p++] = (char) m.status;
		for (int k = 0; k < 76; k++) {
			int n = 0;
			for (int i = 2 * k; k < 72 && i < 2 * k + 2; i++)
				if (i >= m.front && i < m.back)
					n++;
			buf[p++] = (char) n;
		}
		// no mini fan and no caishen in Suzhou rules
		for (int k = 0; k < 5; k++)
			buf[p++] = 0;
		p = 100;
		for (int s = 0; s < 4; s++) {
			Seat q = m.seats[s];
			buf[p++] = (char) q.handNum;
			for (int i = 0; i < q.handNum; i++)
				p = putTile(buf, p, q.hand[i]);
			buf[p++] = (char) (q.drawTile != 0 ? 1 : 0);
			p = putTile(buf, p, q.drawTile);
			buf[p++] = (char) q.meldNum;
			for (int i = 0; i < q.meldNum; i++) {
				p = putGroup(buf, p, q.meld[i], q.meldCount[i]);
				buf[p++] = (char) q.meldKind[i];
			}
			buf[p++] = (char) q.riverNum;
			for (int i = 0; i < q.riverNum; i++)
				p = putTile(buf, p, q.river[i]);
			buf[p++] = (char) (q.drawPlay ? 1 : 0);
			p = putTile(buf, p, q.played);
			buf[p++] = (char) q.action;
			buf[p++] = 0;
			buf[p++] = 0; // bMoPlay
			buf[p++] = 0; // bBend
			boolean enabled = s == 0 && m.status == 1 && m.turn == 0 && m.phase == DISCARD;
			for (int i = 0; i <= q.handNum; i++)
				buf[p++] = (char) (enabled ? 1 : 0);
			buf[p++] = (char) (q.hu ? 1 : 0);
			p = putTile(buf, p, q.huTile);
			buf[p++] = (char) q.huGroupNum;
			for (int i = 0; i < q.huGroupNum; i++)
				p = putGroup(buf, p, q.huGroups[i], q.huGroupCount[i]);
			buf[p++] = (char) q.flowers;
			buf[p++] = (char) m.roundWind;
			buf[p++] = (char) (1 + (s - m.dealer + 4) % 4);
			buf[p++] = (char) q.fan;
			buf[p++] = (char) fengke(q);
			buf[p++] = (char) ganghua(q);
		}
		boolean any = m.offerWin || m.offerGang || m.offerPeng;
		boolean next = m.status == 2 || m.status == 4;
		boolean[] shown = { m.offerWin, m.offerGang, m.offerPeng, any, false, next, false, false };
		for (int i = 0; i < 8; i++) {
			buf[p++] = (char) (shown[i] ? 1 : 0);
			buf[p++] = (char) (shown[i] ? 1 : 0);
		}
		buf[p++] = (char) (m.status == 3 ? 1 : 0);
		buf[p++] = (char) m.dice1;
		buf[p++] = (char) m.dice2;
		buf[p++] = (char) m.diceFrame;
		buf[p++] = (char) (m.status == 4 ? 1 : 0);
		buf[p] = 'e';
	}

	private static int putTile(char[] buf, int p, int t) {
		buf[p++] = (char) (t / 10);
		buf[p++] = (char) (t % 10);
		return p;
	}

	/** tile count, kaiJin, then four (suit, value, caishen flag, cai suit, cai value) */
	private static int putGroup(char[] buf, int p, int[] tiles, int count) {
		buf[p++] = (char) count;
		buf[p++] = 0;
		for (int k = 0; k < 4; k++) {
			p = putTile(buf, p, k < count ? tiles[k] : 0);
			buf[p++] = 0;
			buf[p++] = 0;
			buf[p++] = 0;
		}
		return p;
	}

	/** Per seat: round score change, hand value, match score, 13 fan flags; then the 黄番 multiplier. */
	public synchronized void getgameplayerscore(int[] info) {
		int p = 0;
		for (Seat q : m.seats) {
			info[p++] = q.currscore;
			info[p++] = q.fan;
			info[p++] = q.score;
			for (int i = 0; i < 13; i++)
				info[p++] = q.fanFlags[i] ? 1 : 0;
		}
		info[p] = m.huang;
	}

	public synchronized void getplayeraction(char[] r) {
		for (int s = 0; s < 4; s++)
			r[s] = (char) m.seats[s].action;
	}

	public synchronized void getplayerid(char[] buf) {
		for (int s = 0; s < 4; s++)
			buf[s] = (char) playerIds[s];
	}

	/** 1 when a saved match can be read. */
	public synchronized int haverec() {
		return readRecord() != null ? 1 : 0;
	}

	/** Restores the saved match. */
	public synchronized void loadgame() {
		Object[] rec = readRecord();
		if (rec != null) {
			m = (Match) rec[0];
			System.arraycopy((int[]) rec[1], 0, playerIds, 0, 4);
		}
	}

	private void save() {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), RECORD)));
			try {
				out.writeObject(m);
				out.writeObject(playerIds);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			TLog.e("GameEngine", "save: " + e);
		}
	}

	private Object[] readRecord() {
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(context.getFilesDir(), RECORD)));
			try {
				return new Object[] { (Match) in.readObject(), (int[]) in.readObject() };
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
