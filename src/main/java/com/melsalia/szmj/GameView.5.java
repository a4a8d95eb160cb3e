package com.melsalia.szmj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	private boolean ready = true;
	
	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;
	public int nAllLeft = 0;
	public int nAllTop = 0;
	
	public String[] RoleName;
	public String[] FanName;

	private Bitmap[] avatarFrameBitmaps; // bitmaps for 47 mahjong tiles
	private Bitmap[] backBitmaps;      // back-side tile bitmaps
	private Bitmap[] bottomTileImages;
	private Bitmap[] actionIconsTop;     // digit bitmaps 0..9
	private Bitmap[] actionIconsRight;   // index 10 is the minus sign
	private BitButtonArray buttons;
	private Bitmap buttonPressed;
	private Bitmap buttonHover;
	private BitButton actionButton;
	private boolean drawEnabled = true;
	private int gameOffsetYMid = 35;
	private int baseOffset = 0;

	
	private boolean draggingTile = false;
	
	GameEngine engine;
	private Game game;

	
	private Bitmap[] gangBitmaps;
//手牌绘制－桌子上平放牌的绘制
	public void DrawFlatPWH(Canvas canvas) {
		int y = this.nAllTop + 88;
		int x = this.nAllLeft + 100 - 10 - 20;
		if (this.game.state == 2) {
			y -= 10;
		}
		for (int i = 0; i < this.game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[0], x, y, 3);
			DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[1], x, y + 30, 3);
			DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[2], x, y + 60, 3);

			// A four-tile meld has its fourth tile drawn 10 above the middle tile, overlapping it.
			if (this.game.players[3].gMj[i].count == 4) {
				DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[3], x, y + 30 - 10, 3);
			}
			y += 5 + 90;
		}
		int y1;
		// State 1 shows tile backs at a 23 pitch, and any other state shows faces at 30. Example:
		// 4 backs give y1 = y + 4*23 + 5 = y + 97.
		if (this.game.state == 1) {
			for (int i = 0; i < this.game.players[3].CardNum; i++) {
				canvas.drawBitmap(backBitmaps[3], x, y + i * 23, null);
			}

			y1 = y + this.game.players[3].CardNum * 23 + 5;
		} else {
			y += 10;
			for (int i = 0; i < this.game.players[3].CardNum; i++) {
				DrawCCMj(canvas, this.game.players[3].Mj[i], x, y + i * 30, 3);

			}

			// y1 is the bottom of the last face plus the tile height, which places the extra tile
			// right after the hand.
			y1 = y + (this.game.players[3].CardNum - 1) * 30
					+ this.gangBitmaps[0].getHeight();

		}

		if (this.game.players[3].bhu) {
			DrawCCMj(canvas, this.game.players[3].huMj, x, y1 + 3, 3);
		} else {
			if (this.game.players[3].bHand) {
				canvas.drawBitmap(backBitmaps[3], x, y1, null);
			}
		}

	}

	public void DrawFlatPWM(Canvas canvas) {
		int y = this.nAllTop + 35 + 20;
		int x = this.nAllLeft + 48;

		for (int i = 0; i < this.game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[0], x, y, 3);
			DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[1], x, y + 16, 3);
			DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[2], x, y + 32, 3);

			if (this.game.players[3].gMj[i].count == 4) {
				DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[3], x, y + 16 - 10, 3);
			}
			y += 5 + 48;
		}
		int y1;
		if (this.game.state == 1) {
			for (int i = 0; i < this.game.players[3].CardNum; i++) {
				canvas.drawBitmap(backBitmaps[3], x, y + i * 12, null);
			}

			y1 = y + this.game.players[3].CardNum * 12 + 6;
		} else {
			y += 5;
			for (int i = 0; i < this.game.players[3].CardNum; i++) {
				DrawCCMj(canvas, this.game.players[3].Mj[i], x, y + i * 16, 3);

			}

			y1 = y + (this.game.players[3].CardNum - 1) * 16
					+ this.gangBitmaps[0].getHeight();

		}

		if (this.game.players[3].bhu) {
			DrawCCMj(canvas, this.game.players[3].huMj, x, y1 + 5, 3);
		} else {
			if (this.game.players[3].bHand) {
				canvas.drawBitmap(backBitmaps[3], x, y1 + 5, null);
			}

		}

	}

	public void DrawFlatPWPad(Canvas canvas) {
		int y = this.nAllTop + 120;
		int x = this.nAllLeft + 150;

		for (int i = 0; i < this.game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[0], x, y, 3);
			DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[1], x, y + 30, 3);
			DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[2], x, y + 60, 3);

			if (this.game.players[3].gMj[i].count == 4) {
				DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[3], x, y + 30 - 10, 3);
			}
			y += 10 + 90;
		}
		int y1;
		if (this.game.state == 1) {
			for (int i = 0; i < this.game.players[3].CardNum; i++) {
				canvas.drawBitmap(backBitmaps[3], x, y + i * 23, null);
			}

			y1 = y + this.game.players[3].CardNum * 23 + 10;
		} else {
			y += 10;
			for (int i = 0; i < this.game.players[3].CardNum; i++) {
				DrawCCMj(canvas, this.game.players[3].Mj[i], x, y + i * 30, 3);

			}

			y1 = y + (this.game.players[3].CardNum - 1) * 30
					+ this.gangBitmaps[0].getHeight();

		}

		if (this.game.players[3].bhu) {
			DrawCCMj(canvas, this.game.players[3].huMj, x, y1 + 3, 3);
		} else {
			if (this.game.players[3].bHand) {
				canvas.drawBitmap(backBitmaps[3], x, y1, null);
			}
		}

	}

	/**
	 * Maps a tile to its bitmap index: suits 0 to 2 take nine slots each, suit 3 takes seven slots
	 * (27 to 33), and suit 4 starts at 34. For example, suit 2 value 5 gives 18 + 4 = 22. A tile
	 * with suit 0 and value 0 counts as empty and uses index 1.
	 */
	public void DrawMj(Canvas canvas, MjTile mj, int x, int y, int direction) {
		boolean isValid = (mj.suit != 0 || mj.value != 0);
		int bitmapIndex = 1;
		if (isValid) {
			int base;
			switch (mj.suit) {
			case 0:
				base = 0;
				break;
			case 1:
				base = 9;
				break;
			case 2:
				base = 18;
				break;
			case 3:
				base = 27;
				break;
			case 4:
				base = 34;
				break;
			default:
				base = 0;
				break;
			}
			bitmapIndex = base + (mj.value - 1);
		}

		// Indexes outside 0..46 draw nothing, such as a nonzero suit with value 0 (base - 1) or a
		// suit 4 value above 13.
		if (bitmapIndex >= 0 && bitmapIndex < 47) {
			canvas.drawBitmap(avatarFrameBitmaps[bitmapIndex], x, y, null);
		}
	}

//绘制数字
	public void DrawNum(Canvas canvas, int number, int x1, int y) {
		int startX = x1;
		int value = number;

		// 负数先画负号并把 startX 向右移动
		if (value < 0) {
			canvas.drawBitmap(actionIconsRight[10], startX, y, null);
			value = -value;
			startX += actionIconsRight[10].getWidth();
		}

		int[] digits = new int[10];
		for (int i = 0; i < 10; i++)
			digits[i] = 0;

		// Only values below 1000000 get digits. At a million or more, only the minus sign (if any)
		// is drawn.
		if (value < 1000000) {
			int remainder = value;
			// 按位取出（高 -> 低）
			digits[5] = remainder / 100000;
			remainder -= digits[5] * 100000;

			digits[4] = remainder / 10000;
			remainder -= digits[4] * 10000;

			digits[3] = remainder / 1000;
			remainder -= digits[3] * 1000;

			digits[2] = remainder / 100;
			remainder -= digits[2] * 100;

			// Example: 1203 splits into digits[3]=1, [2]=2, [1]=0, [0]=3. The two leading zeros
			// are skipped and "1203" is drawn.
			digits[1] = remainder / 10;
			// 取个位
			digits[0] = (remainder - digits[1] * 10) % 10;

			// 从高位到低位绘制，跳过前导为 0 并忽略 0..9 以外的值
			int drawCount = 0;
			for (int j = 5; j >= 0; --j) {
				// A digit can fall outside 0..9 only when negating Integer.MIN_VALUE overflows and
				// leaves the value negative. Such digits are skipped rather than used as an index.
				if (digits[j] < 0 || digits[j] > 9)
					continue;
				// The units digit is always drawn, so 0 shows as "0" and never as blank.
				if (drawCount > 0 || digits[j] > 0 || j == 0) {
					// Each digit advances by the width of actionIconsRight[0], even though the
					// glyph comes from actionIconsTop.
					canvas.drawBitmap(actionIconsTop[digits[j]], startX
							+ actionIconsRight[0].getWidth() * drawCount, y, null);
					drawCount++;
				}
			}
		}
	}

	/**
	 * Draws only the tile being dragged, lifted one tile height above the hand row. Nothing is
	 * drawn unless draggingTile is set.
	 */
	public void DrawPSSelect(Canvas canvas) {
		if (this.nWidth >= 800) {
			int x = changePix_X(800) - this.mjwidth * this.game.players[0].CardNum
					- this.mjwidth - changePix_X(20);
			// After a win there is no separate drawn-tile slot, so the hand is shifted right to
			// end at the edge.
			if (this.game.players[0].bhu) {
				x = this.nAllLeft
						+ (changePix_X(800) - this.mjwidth
								* this.game.players[0].CardNum);
			}
			int y = changePix_Y(480) - this.mjheight + 0;

			for (int i = 0; i < this.game.players[0].CardNum; i++) {
				if (this.draggingTile) {
					if (this.game.players[0].SelectIndex == i) {
						DrawMj(canvas, this.game.players[0].Mj[i], x + this.mjwidth
								* i, y - this.mjheight, 0);
					}

				}
			}
			if (this.game.players[0].bHand && this.draggingTile) {
				// SelectIndex equal to CardNum means the drawn tile HandMj, which sits in the
				// right-most slot.
				if (this.game.players[0].SelectIndex == this.game.players[0].CardNum) {

					DrawMj(canvas, this.game.players[0].HandMj, changePix_X(800)
							- this.mjwidth, y - this.mjheight, 0);

				}
			}
		}
		else {
			int x = this.nAllLeft + 480 - this.mjwidth
					* this.game.players[0].CardNum - this.mjwidth - 10;
			if (this.game.players[0].bhu) {
				x = this.nAllLeft + (480 - this.mjwidth * this.game.players[0].CardNum);
			}
			int y = this.nAllTop + (320 - this.mjheight);

			for (int i = 0; i < this.game.players[0].CardNum; i++) {
				if (this.draggingTile) {
					if (this.game.players[0].SelectIndex == i) {
						DrawMj(canvas, this.game.players[0].Mj[i], x + this.mjwidth
								* i, y - this.mjheight, 0);
					}

				}
			}
			if (this.game.players[0].bHand && this.draggingTile) {
				if (this.game.players[0].SelectIndex == this.game.players[0].CardNum) {

					DrawMj(canvas, this.game.players[0].HandMj, this.nAllLeft + 480
							- this.mjwidth, y - this.mjheight, 0);
				}
			}
		}
	}

	/**
	 * The coordinates put seat 0 at the bottom, 1 on the right, 2 at the top and 3 on the left,
	 * scaled by changePix_X and changePix_Y. The H, M and Pad variants use fixed offsets from
	 * nAllLeft and nAllTop without scaling.
	 */
	public void DrawPlayCurrMj(Canvas canvas) {
		int x1, y1;
		x1 = changePix_X(370, nWidth);
		y1 = changePix_Y(280, nHeight);
		int x2, y2;
		x2 = changePix_X(615, nWidth);
		y2 = changePix_Y(150, nHeight);
		int x3, y3;
		x3 = changePix_X(370, nWidth);
		y3 = changePix_Y(88, nHeight);
		int x4, y4;
		x4 = changePix_X(130, nWidth);
		y4 = changePix_Y(150, nHeight);
		for (int i = 0; i < 4; i++) {
			if (this.game.players[i].bDrawPlay) {

				switch (i) {
				case 0:

					DrawMj(canvas, this.game.players[i].PlayedMj, x1, y1, 0);

					break;
				case 1:
					DrawMj(canvas, this.game.players[i].PlayedMj, x2, y2, 0);

					break;
				case 2:
					DrawMj(canvas, this.game.players[i].PlayedMj, x3, y3, 0);

					break;
				case 3:
					DrawMj(canvas, this.game.players[i].PlayedMj, x4, y4, 0);
					break;

				default:
					break;
				}
			}
		}
	}


	public void DrawPlayCurrMjH(Canvas canvas) {
		for (int i = 0; i < 4; i++) {
			int x1, y1;

			if (this.game.players[i].bDrawPlay) {

				switch (i) {
				case 0:
					x1 = this.nAllLeft + 450;
					y1 = this.nAllTop + 372;
					DrawMj(canvas, this.game.players[i].PlayedMj, x1, y1, 0);

					break;
				case 1:
					x1 = this.nAllLeft + 770;
					y1 = this.nAllTop + 205;
					DrawMj(canvas, this.game.players[i].PlayedMj, x1, y1, 0);

					break;
				case 2:
					x1 = this.nAllLeft + 450;
					y1 = this.nAllTop + 90 + 30;
					DrawMj(canvas, this.game.players[i].PlayedMj, x1, y1, 0);

					break;
				case 3:
					x1 = this.nAllLeft + 150;
					y1 = this.nAllTop + 205;
					DrawMj(canvas, this.game.players[i].PlayedMj, x1, y1, 0);
					break;

				default:
					break;
				}
			}
		}
	}

	public void DrawPlayCurrMjM(Canvas canvas) {
		for (int i = 0; i < 4; i++) {
			int x1, y1;
			if (this.game.players[i].bDrawPlay) {

				switch (i) {
				case 0:
					x1 = this.nAllLeft + 220;
					y1 = this.nAllTop + 180;
					DrawMj(canvas, this.game.players[i].PlayedMj, x1, y1, 0);

					break;
				case 1:
					x1 = this.nAllLeft + 370;
					y1 = this.nAllTop + 105;
					DrawMj(canvas, this.game.players[i].PlayedMj, x1, y1, 0);

					break;
				case 2:
					x1 = this.nAllLeft + 220;
					y1 = this.nAllTop + 30 + 30;
					DrawMj(canvas, this.game.players[i].PlayedMj, x1, y1, 0);

					break;
				case 3:
					x1 = this.nAllLeft + 70;
					y1 = this.nAllTop + 105;
					DrawMj(canvas, this.game.players[i].PlayedMj, x1, y1, 0);
					break;

				default:
					break;
				}
			}
		}
	}

	public void DrawPlayCurrMjPad(Canvas canvas) {
		for (int i = 0; i < 4; i++) {
			int x1, y1;
			if (this.game.players[i].bDrawPlay) {

				switch (i) {
				case 0:
					x1 = this.nAllLeft + 600;
					y1 = this.nAllTop + 450;
					DrawMj(canvas, this.game.players[i].PlayedMj, x1, y1, 0);

					break;
				case 1:
					x1 = this.nAllLeft + 1000;
					y1 = this.nAllTop + 250;
					DrawMj(canvas, this.game.players[i].PlayedMj, x1, y1, 0);

					break;
				case 2:
					x1 = this.nAllLeft + 590;
					y1 = this.nAllTop + 100 + 30;
					DrawMj(canvas, this.game.players[i].PlayedMj, x1, y1, 0);

					break;
				case 3:
					x1 = this.nAllLeft + 190;
					y1 = this.nAllTop + 280;
					DrawMj(canvas, this.game.players[i].PlayedMj, x1, y1, 0);
					break;

				default:
					break;
				}
			}
		}
	}

	/**
	 * Draws the end-of-round panel. It runs only in state 2 while ready is set.
	 */
	public void DrawScore(Canvas canvas) {
		if (this.game.state == 2 && this.ready) {
			int y = Utils.changePix_Y(15) + 0;
			int x = this.nAllLeft + 0 + Utils.changePix_X(50);

			Paint p = new Paint();
			p.setColor(-1);
			p.setTextSize(Utils.changePix_Y(24));
			p.setAntiAlias(true);
			int wId = -1;
			// If several players have bhu set, the highest seat index is shown.
			for (int i = 0; i < 4; i++)
				if (this.game.players[i].bhu)
					wId = i;
			// With no winner, only the buttonPressed background and button 5 are shown.
			if (wId == -1) {
				canvas.drawBitmap(this.buttonPressed, this.nAllLeft + 0,
						this.nAllTop + 0, null);

				this.buttons.GetButton(5).Visibled = true;
				return;
			}
			canvas.drawBitmap(this.buttonHover, this.nAllLeft + 0,
					this.nAllTop + 0,
					null);
			this.buttons.GetButton(5).Visibled = true;

			Player player = this.game.players[wId];
			x += Utils.changePix_X(50);
			y = Utils.changePix_Y(110) + 0;

			if (player.maxGetNum == 0) {
				for (int k = 0; k < player.gMjNum; k++) {
					if (player.gMj[k].count <= 3) {
						for (int j = 0; j < player.gMj[k].count; j++) {
							DrawCCMj(canvas, player.gMj[k].tiles[j], x, y,0);
							x += this.bottomTileImages[0].getWidth();
						}
					} else {
						for (int j = 0; j < 3; j++) {
							DrawCCMj(canvas, player.gMj[k].tiles[j], x, y,0);
							x += this.bottomTileImages[0].getWidth();
						}
						// The fourth tile of a four-tile meld sits over the middle tile of the
						// three just drawn (x minus two widths) and is raised by 12.
						DrawCCMj(canvas, player.gMj[k].tiles[3], x
								- 2 * this.bottomTileImages[0].getWidth(), y
								- Utils.changePix_Y(12),0);
					}
					x += Utils.changePix_X(3);
				}
				for (int j = 0; j < player.CardNum; j++) {
					DrawCCMj(canvas, player.Mj[j], x, y,0);
					x += this.bottomTileImages[0].getWidth();
				}
			} else {
				for (int k = 0; k < player.gMjNum; k++) {
					if (player.gMj[k].count <= 3) {
						for (int j = 0; j < player.gMj[k].count; j++) {
							DrawCCMj(canvas, player.gMj[k].tiles[j], x, y,0);
							x += this.bottomTileImages[0].getWidth();
						}
					} else {
						for (int j = 0; j < 3; j++) {
							DrawCCMj(canvas, player.gMj[k].tiles[j], x, y,0);
							x += this.bottomTileImages[0].getWidth();
						}
						DrawCCMj(canvas, player.gMj[k].tiles[3], x
								- 2 * this.bottomTileImages[0].getWidth(), y
								- Utils.changePix_Y(12),0);
					}
					x += Utils.changePix_X(3);
				}
				// A nonzero maxGetNum shows the m_MaxGetMj groups instead of the raw hand. Slots
				// flagged 1 in caiShenFlags draw game.m_CaiShen in place of the stored tile.
				for (int k = 0; k < player.maxGetNum; k++) {
					if (player.m_MaxGetMj[k].count <= 3) {
						for (int j = 0; j < player.m_MaxGetMj[k].count; j++) {
							if (player.m_MaxGetMj[k].caiShenFlags[j] == 1)
								DrawCCMj(canvas, this.game.m_CaiShen, x, y,0);
							else {
								DrawCCMj(canvas, player.m_MaxGetMj[k].tiles[j], x,
										y,0);
							}
							x += this.bottomTileImages[0].getWidth();
						}
					} else {
						for (int j = 0; j < player.m_MaxGetMj[k].count; j++) {
							if (player.m_MaxGetMj[k].caiShenFlags[j] == 1)
								DrawCCMj(canvas, this.game.m_CaiShen, x, y,0);
							else {
								DrawCCMj(canvas, player.m_MaxGetMj[k].tiles[j], x,
										y,0);
							}

							x += this.bottomTileImages[0].getWidth();
						}

						if (player.m_MaxGetMj[k].caiShenFlags[3] == 1)
							DrawCCMj(canvas, this.game.m_CaiShen, x
									- 2 * this.bottomTileImages[0].getWidth(),
									y - Utils.changePix_Y(12),0);
						else {
							DrawCCMj(canvas, player.m_MaxGetMj[k].tiles[3], x
									- 2 * this.bottomTileImages[0].getWidth(),
									y - Utils.changePix_Y(12),0);
						}
					}
					x += Utils.changePix_X(3);
				}
			}
			// The winning tile is set apart by a further 100 after the last tile.
			x += Utils.changePix_X(100);
			DrawCCMj(canvas, player.huMj, x, y,0);
			this.buttons.GetButton(5).Visibled = true;
int cx=0,cy=0;
			p.setColor(-16777216);
			for (int k = 0; k < 4; k++) {
				switch (k) {
				case 0:
					cy=changePix_Y(200,nHeight);cx=changePix_X(120);
					
					break;
				case 1:
					cy=changePix_Y(250,nHeight);cx=changePix_X(280);
					
					break;
				case 2:
					cy=changePix_Y(300,nHeight);cx=changePix_X(440);
					
					break;
				case 3:
					cy=changePix_Y(350,nHeight);cx=changePix_X(600);
					
					break;
				default:
					break;
				}
				
				cy=changePix_Y(20,nHeight);
				
				if (k == 0) {
					// Seat 0 is labelled "我". The other seats use RoleName through
					// engine.roleIndex.
					canvas.drawText("我", cx, changePix_Y(220,nHeight), p);
				} else {
					canvas.drawText(this.RoleName[this.engine.roleIndex[k]],
							cx, changePix_Y(220,nHeight), p);
				}
				int z1 = 0;
				if (this.game.players[k].bhu) {
					// Fan lines start at 270 and step by 15. The counts use FanName[17..19] and
					// the flags use FanName[0..12], so FanName needs at least 20 entries.
					z1 = 270;

					if (this.game.players[k].m_nBuhua > 0) {
						canvas.drawText(new StringBuilder(
								String.valueOf(this.FanName[17])).append(
								Integer.toString(this.game.players[k].m_nBuhua))
								.toString(), cx, cy=changePix_Y(270,nHeight), p);
						z1 = changePix_Y(15,nHeight) + 270;
					}
					if (this.game.players[k].m_nfengke > 0) {
						canvas.drawText(new StringBuilder(
								String.valueOf(this.FanName[18])).append(
								Integer.toString(this.game.players[k].m_nfengke))
								.toString(), cx, changePix_Y(z1,nHeight), p);
						z1 += changePix_Y(15,nHeight);
					}
					if (this.game.players[k].m_nganghua > 0) {
						
						canvas.drawText(new StringBuilder(
								String.valueOf(this.FanName[19])).append(
								Integer.toString(this.game.players[k].m_nganghua))
								.toString(), cx, changePix_Y(z1,nHeight), p);
						z1 += changePix_Y(15,nHeight);
						
					}
					for (int m = 0; m <= 12; m++) {
						if (this.game.players[k].fanFlags[m]) {
							canvas.drawText(this.FanName[m], cx,
									changePix_Y(z1,nHeight), p);
							z1 += changePix_Y(15,nHeight);
						}
					}
				}
				
				cy=changePix_Y(435,nHeight);
				canvas.drawText(Integer
						.toString(this.game.players[k].currscore), cx, cy, p);
			}
			// Message 21 goes out only once. The flag is cleared here, so later redraws of the
			// panel do not send it again.
			if(this.drawEnabled){
				this.engine.handler.sendEmptyMessage(21);
				drawEnabled=false;
			}
			
		}

	}

}
