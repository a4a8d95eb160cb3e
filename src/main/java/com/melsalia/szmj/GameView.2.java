package com.melsalia.szmj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Draws the table layer by layer onto a Canvas. The avatars, the scores, the action markers and
 * the tile walls each have variants with fixed pixel offsets for different screen layouts.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	private Bitmap actionIconsLeft[];
	private ActionPosition actionPadSlots[];
	private BitButton button;
	private Bitmap cardBitmaps[];
	private Bitmap avatarBitmaps[];
	private Bitmap actionBitmaps2[];

	/**
	 * Tile height used to lift seat 0's avatar and icon above its own row of tiles.
	 */
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;
	/**
	 * Origin offsets added to most fixed coordinates. Some coordinates below, such as seat 1's x
	 * and several score y values, do not add them.
	 */
	public int nAllLeft = 0;
	public int nAllTop = 0;

	/**
	 * Extra vertical shift for the walls, used only by DrawFlatCC.
	 */
	private int cardTableOffset = 50;
	GameEngine engine;

	private Game game;

	/**
	 * Slot positions are rewritten on every call from nAllLeft/nAllTop, so a change to the origin
	 * takes effect on the next frame. actionPadSlots must hold four non-null entries, one per
	 * seat.
	 */
	public void DrawFlatActionPad(Canvas canvas) {
		actionPadSlots[0].x = nAllLeft + 757;
		actionPadSlots[0].y = nAllTop + 435;
		actionPadSlots[1].x = nAllLeft + 1015;
		actionPadSlots[1].y = nAllTop + 150;
		actionPadSlots[2].x = nAllLeft + 745;
		actionPadSlots[2].y = nAllTop + 100;
		actionPadSlots[3].x = nAllLeft + 250;
		actionPadSlots[3].y = nAllTop + 200;
		for (int i = 0; i < 4; i++) {
			// Action codes 1 to 4 pick actionBitmaps2[0..3]. Any other code, including 0, draws
			// nothing for that seat.
			switch (game.players[i].action) {
			case 1:
				canvas.drawBitmap(this.actionBitmaps2[0],
						actionPadSlots[i].x, actionPadSlots[i].y, null);
				break;
			case 2:
				canvas.drawBitmap(this.actionBitmaps2[1],
						actionPadSlots[i].x, actionPadSlots[i].y, null);
				break;
			case 3:
				canvas.drawBitmap(this.actionBitmaps2[2],
						actionPadSlots[i].x, actionPadSlots[i].y, null);
				break;
			case 4:
				canvas.drawBitmap(this.actionBitmaps2[3],
						actionPadSlots[i].x, actionPadSlots[i].y, null);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Draws each seat's avatar, icon and score, but only in a local game. A net game returns
	 * before drawing anything. engine.seatFaces[i] must be a valid index into both avatarBitmaps
	 * and actionIconsLeft.
	 */
	public void DrawFlatAvatar(Canvas canvas) {
		int[] ptTop = new int[4];
		int[] ptLeft = new int[4];
		int[] ptIconTop = new int[4];
		int[] ptIconLeft = new int[4];
		int[] ptScoreTop = new int[4];
		int[] ptScoreLeft = new int[4];
		if (engine.m_bNetGame == false) {

		} else {
			return;
		}
		// At 800 px and wider, the same base coordinates used in the else branch go through
		// changePix_X/changePix_Y with the screen size. Narrower screens use them as they are.
		if (nWidth >= 800) {
			ptLeft[0] = changePix_X(0, nWidth);
			ptTop[0] = changePix_Y(329, nHeight);
			ptLeft[1] = changePix_X(750, nWidth);
			ptTop[1] = changePix_Y(150, nHeight);
			ptLeft[2] = changePix_X(550, nWidth);
			ptTop[2] = changePix_Y(0, nHeight);
			ptLeft[3] = changePix_X(0, nWidth);
			ptTop[3] = changePix_Y(150, nHeight);

			ptIconLeft[0] = changePix_X(55, nWidth);
			ptIconTop[0] = changePix_Y(339, nHeight);
			ptIconLeft[1] = changePix_X(725, nWidth);
			ptIconTop[1] = changePix_Y(210, nHeight);
			ptIconLeft[2] = changePix_X(600, nWidth);
			ptIconTop[2] = changePix_Y(0, nHeight);
			ptIconLeft[3] = changePix_X(0, nWidth);
			ptIconTop[3] = changePix_Y(210, nHeight);

			ptScoreLeft[0] = changePix_X(55, nWidth);
			ptScoreTop[0] = changePix_Y(364, nHeight);
			ptScoreLeft[1] = changePix_X(725, nWidth);
			ptScoreTop[1] = changePix_Y(235, nHeight);
			ptScoreLeft[2] = changePix_X(600, nWidth);
			ptScoreTop[2] = changePix_Y(25, nHeight);
			ptScoreLeft[3] = changePix_X(0, nWidth);
			ptScoreTop[3] = changePix_Y(235, nHeight);
		}

		else {
			ptLeft[0] = 0;
			ptTop[0] = 329;
			ptLeft[1] = 750;
			ptTop[1] = 150;
			ptLeft[2] = 550;
			ptTop[2] = 0;
			ptLeft[3] = 0;
			ptTop[3] = 150;
			ptIconLeft[0] = 55;
			ptIconTop[0] = 339;
			ptIconLeft[1] = 725;
			ptIconTop[1] = 210;
			ptIconLeft[2] = 600;
			ptIconTop[2] = 0;
			ptIconLeft[3] = 0;
			ptIconTop[3] = 210;
			ptScoreLeft[0] = 55;
			ptScoreTop[0] = 364;
			ptScoreLeft[1] = 725;
			ptScoreTop[1] = 235;
			ptScoreLeft[2] = 600;
			ptScoreTop[2] = 25;
			ptScoreLeft[3] = 0;
			ptScoreTop[3] = 235;
		}
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[0]], ptLeft[0],
				ptTop[0], null);
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[1]], ptLeft[1],
				ptTop[1], null);
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[2]], ptLeft[2],
				ptTop[2], null);
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[3]], ptLeft[3],
				ptTop[3], null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[0]],
				ptIconLeft[0], ptIconTop[0], null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[1]],
				ptIconLeft[1], ptIconTop[1], null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[2]],
				ptIconLeft[2], ptIconTop[2], null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[3]],
				ptIconLeft[3], ptIconTop[3], null);
		// Each score sits 25 px below its icon's top: 364 against 339, and 235 against 210.
		DrawNum(canvas, game.players[0].score, ptScoreLeft[0], ptScoreTop[0]);
		DrawNum(canvas, game.players[1].score, ptScoreLeft[1], ptScoreTop[1]);
		DrawNum(canvas, game.players[2].score, ptScoreLeft[2], ptScoreTop[2]);
		DrawNum(canvas, game.players[3].score, ptScoreLeft[3], ptScoreTop[3]);
	}

	/**
	 * The same as DrawFlatAvatarPad except for seat 0's avatar, which sits a fixed 500 px above
	 * the bottom instead of being placed by its own height.
	 */
	public void DrawFlatAvatar1920(Canvas canvas) {

		if (engine.m_bNetGame == false) {

		} else {
			return;
		}

		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[0]], nAllLeft + 0,
				nAllTop + nHeight - 500, null);
		// Seat 1 is aligned flush to the right edge by its avatar width. Its icon and score use a
		// fixed 90 px inset instead.
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[1]], nWidth
				- avatarBitmaps[1].getWidth(), nAllTop + 150, null);
		// 700 + 300 - 100 puts seat 2 at x 900 past nAllLeft. Its icon follows at 900 plus the
		// avatar width.
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[2]], nAllLeft
				+ 700 + 300 - 100, nAllTop + 0, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[3]], nAllLeft + 0,
				nAllTop + 150, null);

		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[0]], nAllLeft
				+ avatarBitmaps[0].getWidth() + 5, nAllTop + nHeight - 50
				- mjheight - 10, null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[1]], nWidth
				- 90, nAllTop + 150 + avatarBitmaps[1].getHeight(), null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[2]], nAllLeft
				+ 700 + avatarBitmaps[2].getWidth() + 300 - 100, nAllTop + 0,
				null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[3]], nAllLeft
				+ 0, nAllTop + 150 + avatarBitmaps[3].getHeight(), null);

		// The score y is the icon's y plus 25, without nAllTop.
		DrawNum(canvas, game.players[0].score, nAllLeft
				+ avatarBitmaps[0].getWidth() + 5, nHeight - 50 - mjheight - 10
				+ 25);
		DrawNum(canvas, game.players[1].score, nWidth - 90, avatarBitmaps[1]
				.getHeight() + 150 + 25);
		DrawNum(canvas, game.players[2].score, nAllLeft + 700
				+ avatarBitmaps[2].getWidth() + 300 - 100, 25);
		DrawNum(canvas, game.players[3].score, nAllLeft + 0,
				avatarBitmaps[3].getHeight() + 150 + 25);
	}

	public void DrawFlatAvatarH(Canvas canvas) {

		if (engine.m_bNetGame == false) {

		} else {
			return;
		}

		// Seat 0's avatar bottom sits mjheight + 10 px above the screen bottom, so it clears the
		// tile row.
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[0]], nAllLeft + 0,
				nAllTop + nHeight - avatarBitmaps[0].getHeight() - mjheight
						- 10, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[1]], nWidth
				- avatarBitmaps[1].getWidth(), nAllTop + 150, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[2]], nAllLeft
				+ 700, nAllTop + 0, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[3]], nAllLeft + 0,
				nAllTop + 150, null);

		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[0]], nAllLeft
				+ avatarBitmaps[0].getWidth() + 5, nAllTop + nHeight - 50
				- mjheight - 10, null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[1]], nWidth
				- 90, nAllTop + 150 + avatarBitmaps[1].getHeight(), null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[2]], nAllLeft
				+ 700 + avatarBitmaps[2].getWidth(), nAllTop + 0, null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[3]], nAllLeft
				+ 0, nAllTop + 150 + avatarBitmaps[3].getHeight(), null);

		DrawNum(canvas, game.players[0].score, nAllLeft
				+ avatarBitmaps[0].getWidth() + 5, nHeight - 50 - mjheight - 10
				+ 25);
		DrawNum(canvas, game.players[1].score, nWidth - 90, avatarBitmaps[1]
				.getHeight() + 150 + 25);
		DrawNum(canvas, game.players[2].score, nAllLeft + 700
				+ avatarBitmaps[2].getWidth(), 25);
		DrawNum(canvas, game.players[3].score, nAllLeft + 0,
				avatarBitmaps[3].getHeight() + 150 + 25);
	}

	public void DrawFlatAvatarM(Canvas canvas) {

		if (engine.m_bNetGame == false) {

		} else {
			return;
		}

		// This layout ignores nAllTop and, except for seat 2, nAllLeft. Scores sit 17 px below
		// their icons.
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[0]], 0, nHeight
				- avatarBitmaps[0].getHeight() - mjheight, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[1]], nWidth
				- avatarBitmaps[1].getWidth(), 80, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[2]], nAllLeft
				+ 320, 0, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[3]], 0, 80, null);

		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[0]],
				avatarBitmaps[0].getWidth() + 5, nHeight - 31 - mjheight, null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[1]], nWidth
				- avatarBitmaps[1].getWidth(), 80 + avatarBitmaps[1].getHeight(),
				null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[2]], nAllLeft
				+ 320 + avatarBitmaps[2].getWidth(), 0, null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[3]], 0, 80
				+ avatarBitmaps[3].getHeight(), null);

		DrawNum(canvas, game.players[0].score,
				avatarBitmaps[0].getWidth() + 5, nHeight - 31 - mjheight + 17);
		DrawNum(canvas, game.players[1].score, nWidth - avatarBitmaps[1].getWidth(), 80
				+ avatarBitmaps[1].getHeight() + 17);
		DrawNum(canvas, game.players[2].score, nAllLeft + 320
				+ avatarBitmaps[2].getWidth(), 17);
		DrawNum(canvas, game.players[3].score, 0,
				80 + avatarBitmaps[3].getHeight() + 17);
	}

	/**
	 * The same as DrawFlatAvatarH except that seat 2 is at x 900 past nAllLeft instead of 700.
	 */
	public void DrawFlatAvatarPad(Canvas canvas) {

		if ( engine.m_bNetGame == false) {

		} else {
			return;
		}

		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[0]], nAllLeft + 0,
				nAllTop + nHeight - avatarBitmaps[0].getHeight() - mjheight
						- 10, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[1]], nWidth
				- avatarBitmaps[1].getWidth(), nAllTop + 150, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[2]], nAllLeft
				+ 700 + 300 - 100, nAllTop + 0, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.seatFaces[3]], nAllLeft + 0,
				nAllTop + 150, null);

		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[0]], nAllLeft
				+ avatarBitmaps[0].getWidth() + 5, nAllTop + nHeight - 50
				- mjheight - 10, null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[1]], nWidth
				- 90, nAllTop + 150 + avatarBitmaps[1].getHeight(), null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[2]], nAllLeft
				+ 700 + avatarBitmaps[2].getWidth() + 300 - 100, nAllTop + 0,
				null);
		canvas.drawBitmap(this.actionIconsLeft[engine.seatFaces[3]], nAllLeft
				+ 0, nAllTop + 150 + avatarBitmaps[3].getHeight(), null);

		DrawNum(canvas, game.players[0].score, nAllLeft
				+ avatarBitmaps[0].getWidth() + 5, nHeight - 50 - mjheight - 10
				+ 25);
		DrawNum(canvas, game.players[1].score, nWidth - 90, avatarBitmaps[1]
				.getHeight() + 150 + 25);
		DrawNum(canvas, game.players[2].score, nAllLeft + 700
				+ avatarBitmaps[2].getWidth() + 300 - 100, 25);
		DrawNum(canvas, game.players[3].score, nAllLeft + 0,
				avatarBitmaps[3].getHeight() + 150 + 25);
	}

	/**
	 * cShowCards is read at indices 0 to 71, so it needs at least 72 entries: four walls of 18
	 * stacks. The indices run as one ring, clockwise on screen. Indices 0..17 go right to left
	 * along the bottom, 18..35 go up the left side, 36..53 go left to right along the top, and
	 * 54..71 go down the right side. A value of 2 draws two stacked tiles, 1 draws one, and any
	 * other value leaves the slot empty.
	 */
	public void DrawFlatCC(Canvas canvas, char[] cShowCards) {
		int i = 0;
		int nloop = 0;
		int nLeft;
		int nTopMargin;
		// Centres 18 tiles across the screen. With nWidth 480 and a 24 px tile, (480 - 432) / 2 =
		// 24. If 18 tiles are wider than nWidth, the result is negative and the row starts off
		// screen. This method does not add nAllLeft here.
		nLeft = (nWidth - cardBitmaps[0].getWidth() * 18) / 2;
		for (i = 0; i < 18; i++) {
			if (cShowCards[i + 36] == 2) {
				// The lower tile is drawn first and the upper tile second, 5 px higher, so the
				// upper one covers it. Swapping the two calls would hide the top of the stack.
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + cardTableOffset + 62, null);
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + cardTableOffset + 62 - 5, null);
			} else if (cShowCards[i + 36] == 1) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + cardTableOffset + 62, null);
			}
		}

		for (i = 0; i < 18; i++) {
			// 17 - i reverses the order so that index 0 lands at the right end of the bottom row.
			// For example, i = 0 reads index 17 at the leftmost x.
			if (cShowCards[17 - i] == 2) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + cardTableOffset + 300, null);
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + cardTableOffset + 300 - 5, null);
			} else if (cShowCards[17 - i] == 1) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + cardTableOffset + 300, null);
			}
		}

		nLeft = 142;
		int nHeightT = 15;
		nTopMargin = 50 + cardTableOffset;
		nTopMargin = nAllTop + nTopMargin;
		nLeft = nAllLeft + nLeft;
		// Side stacks step by nHeightT (15 px), which is less than a tile, so the tiles overlap.
		// The 18 stacks span 17 * 15 = 255 px plus one tile height from nTopMargin.
		for (nloop = 0; nloop < 18; nloop++) {
			// 35 - nloop makes index 35 the top of the left column and 18 the bottom, which keeps
			// the ring continuous from the bottom row.
			if (cShowCards[35 - nloop] == 2) {
				canvas.drawBitmap(cardBitmaps[1], nLeft, nloop * nHeightT
						+ nTopMargin, null);
				canvas.drawBitmap(cardBitmaps[1], nLeft, nloop * nHeightT
						+ nTopMargin - 8, null);
			} else if (cShowCards[35 - nloop] == 1) {
				canvas.drawBitmap(cardBitmaps[1], nLeft, nloop * nHeightT
						+ nTopMargin, null);
			}
		}

		for (nloop = 0; nloop < 18; nloop++) {
			if (cShowCards[nloop + 54] == 2) {
				canvas.drawBitmap(cardBitmaps[1], nAllLeft + 620, nloop
						* nHeightT + nTopMargin, null);
				canvas.drawBitmap(cardBitmaps[1], nAllLeft + 620, nloop
						* nHeightT + nTopMargin - 8, null);
			} else if (cShowCards[nloop + 54] == 1) {
				canvas.drawBitmap(cardBitmaps[1], nAllLeft + 620, nloop
						* nHeightT + nTopMargin, null);
			}
		}
	}

	public void DrawFlatCCH(Canvas canvas, char[] cShowCards) {
		int i = 0;
		int nloop = 0;
		int nLeft;
		int nTopMargin;
		// Same ring layout as DrawFlatCC, with fixed offsets for this layout. Stacked tiles are
		// raised 10 px here, and side stacks by 8 px.
		nLeft = (nWidth - cardBitmaps[0].getWidth() * 18) / 2;
		for (i = 0; i < 18; i++) {
			if (cShowCards[i + 36] == 2) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 30 + 90, null);
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 30 + 90 - 10, null);
			} else if (cShowCards[i + 36] == 1) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 30 + 90, null);
			}
		}

		for (i = 0; i < 18; i++) {
			if (cShowCards[17 - i] == 2) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 459, null);
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 459 - 10, null);
			} else if (cShowCards[17 - i] == 1) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 459, null);
			}
		}

		nLeft = 143;
		int nHeightT = 19;
		nTopMargin = 95;
		nTopMargin = nAllTop + nTopMargin;
		nLeft = nAllLeft + nLeft;

		for (nloop = 0; nloop < 18; nloop++) {
			if (cShowCards[35 - nloop] == 2) {
				canvas.drawBitmap(cardBitmaps[1], nLeft, nloop * nHeightT
						+ nTopMargin, null);
				canvas.drawBitmap(cardBitmaps[1], nLeft, nloop * nHeightT
						+ nTopMargin - 8, null);
			} else if (cShowCards[35 - nloop] == 1) {
				canvas.drawBitmap(cardBitmaps[1], nLeft, nloop * nHeightT
						+ nTopMargin, null);
			}
		}

		for (nloop = 0; nloop < 18; nloop++) {
			if (cShowCards[nloop + 54] == 2) {
				canvas.drawBitmap(cardBitmaps[1], nAllLeft + 800, nloop
						* nHeightT + nTopMargin, null);
				canvas.drawBitmap(cardBitmaps[1], nAllLeft + 800, nloop
						* nHeightT + nTopMargin - 8, null);
			} else if (cShowCards[nloop + 54] == 1) {
				canvas.drawBitmap(cardBitmaps[1], nAllLeft + 800, nloop
						* nHeightT + nTopMargin, null);
			}
		}
	}

	public void DrawFlatCCM(Canvas canvas, char[] cShowCards) {
		int i = 0;
		int nloop = 0;
		int nLeft;
		int nTopMargin;
		// Unlike DrawFlatCC, the centred x here includes nAllLeft. Stacks are raised by 3 px on
		// the rows and 4 px on the columns.
		nLeft = (nWidth - cardBitmaps[0].getWidth() * 18) / 2 + nAllLeft;
		for (i = 0; i < 18; i++) {
			if (cShowCards[i + 36] == 2) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 50 + 26, null);
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 50 + 26 - 3, null);
			} else if (cShowCards[i + 36] == 1) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 50 + 26, null);
			}
		}
		for (i = 0; i < 18; i++) {
			if (cShowCards[17 - i] == 2) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 30 + 217, null);
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 30 + 217 - 3, null);
			} else if (cShowCards[17 - i] == 1) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 30 + 217, null);
			}
		}

		nLeft = 70;
		// A 9 px step gives 17 * 9 = 153 px from the first side stack to the last.
		int nHeightT = 9;
		nTopMargin = 42 + 20;
		nTopMargin = nAllTop + nTopMargin;
		nLeft = nAllLeft + nLeft;

		for (nloop = 0; nloop < 18; nloop++) {
			if (cShowCards[35 - nloop] == 2) {
				canvas.drawBitmap(cardBitmaps[1], nLeft, nloop * nHeightT
						+ nTopMargin, null);
				canvas.drawBitmap(cardBitmaps[1], nLeft, nloop * nHeightT
						+ nTopMargin - 4, null);
			} else if (cShowCards[35 - nloop] == 1) {
				canvas.drawBitmap(cardBitmaps[1], nLeft, nloop * nHeightT
						+ nTopMargin, null);
			}
		}

		for (nloop = 0; nloop < 18; nloop++) {
			if (cShowCards[nloop + 54] == 2) {
				canvas.drawBitmap(cardBitmaps[1], nAllLeft + 390, nloop
						* nHeightT + nTopMargin, null);
				canvas.drawBitmap(cardBitmaps[1], nAllLeft + 390, nloop
						* nHeightT + nTopMargin - 4, null);
			} else if (cShowCards[nloop + 54] == 1) {
				canvas.drawBitmap(cardBitmaps[1], nAllLeft + 390, nloop
						* nHeightT + nTopMargin, null);
			}
		}
	}

	public void DrawFlatCCPad(Canvas canvas, char[] cShowCards) {
		int i = 0;
		int nloop = 0;
		int nLeft;
		int nTopMargin;
		// Same ring layout again. Rows sit at nAllTop + 135 and nAllTop + 530, and columns at x
		// 190 and 1030 past nAllLeft.
		nLeft = (nWidth - cardBitmaps[0].getWidth() * 18) / 2;
		for (i = 0; i < 18; i++) {
			if (cShowCards[i + 36] == 2) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 50 + 85, null);
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 50 + 85 - 10, null);
			} else if (cShowCards[i + 36] == 1) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 50 + 85, null);
			}
		}

		for (i = 0; i < 18; i++) {
			if (cShowCards[17 - i] == 2) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 480 + 50, null);
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 480 + 50 - 10, null);
			} else if (cShowCards[17 - i] == 1) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + 480 + 50, null);
			}
		}

		nLeft = 190 + 20 - 20;
		int nHeightT = 19;
		nTopMargin = 130 + 50;
		nTopMargin = nAllTop + nTopMargin;
		nLeft = nAllLeft + nLeft;

		for (nloop = 0; nloop < 18; nloop++) {
			if (cShowCards[35 - nloop] == 2) {
				canvas.drawBitmap(cardBitmaps[1], nLeft, nloop * nHeightT
						+ nTopMargin, null);
				canvas.drawBitmap(cardBitmaps[1], nLeft, nloop * nHeightT
						+ nTopMargin - 8, null);
			} else if (cShowCards[35 - nloop] == 1) {
				canvas.drawBitmap(cardBitmaps[1], nLeft, nloop * nHeightT
						+ nTopMargin, null);
			}
		}

		for (nloop = 0; nloop < 18; nloop++) {
			if (cShowCards[nloop + 54] == 2) {
				canvas.drawBitmap(cardBitmaps[1], nAllLeft + 1030, nloop
						* nHeightT + nTopMargin, null);
				canvas.drawBitmap(cardBitmaps[1], nAllLeft + 1030, nloop
						* nHeightT + nTopMargin - 8, null);
			} else if (cShowCards[nloop + 54] == 1) {
				canvas.drawBitmap(cardBitmaps[1], nAllLeft + 1030, nloop
						* nHeightT + nTopMargin, null);
			}
		}
	}

}
