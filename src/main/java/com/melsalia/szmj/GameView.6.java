package com.melsalia.szmj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.Utils;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	/** 角色名与番种名 */
	public String[] RoleName, FanName;
	/** 顶点x坐标 */
	public int nAllLeft = 0;
	/** 顶点y坐标 */
	public int nAllTop = 0;
	/** 屏幕宽度 */
	public int nWidth = 480;
	/** 得分显示数字的位图*/
	private Bitmap[] actionIconsRight;
	/** 背景文字板*/
	private Bitmap bgTableBitmap;
	/** 庄面板*/
	private Bitmap dealerBitmap;
	/** 无人胡牌时的结算背景 */
	private Bitmap buttonPressed;
	/** 有人胡牌时的结算背景 */
	private Bitmap buttonHover;
	/** 显示动作的位图*/
	private Bitmap actionBitmap;
	/** 最小番种*/
	private Bitmap miniFanNormal;
	/** 最小番种激活时*/
	private Bitmap miniFanActive;
	/** 显示圈风的位图数组*/
	private Bitmap[] actionBitmaps;
	/** 显示门风的位图数组*/
	private Bitmap[] menFengIcons;
	/** 显示底牌的位图数组 */
	private Bitmap[] bottomTileImages;
	/** 动作提示按钮*/
	private BitButton actionButton;
	/** 头像位图数组*/
	private Bitmap[] avatarBitmaps;
	/** 从第几个番种绘制*/
	private int fanSkipCount = 0;
	/** 最多绘制多少番种 */
	private int frameDelay = 10;
	/** 绘制过程中使用的变量 */
	private int baseOffset  = 0,fanIndex = 0 ,fanRow = 0;
	
	private boolean drawEnabled = true;
	
	GameEngine engine;
	private Game game;

	/** * 绘制横屏标准结算牌界面 **/
	public void DrawScoreH(Canvas canvas) {
		if (game.state == 2) {
			// This centers an 800x480 layout on the screen. For example, a 1280x720 screen gives
			// left = nAllLeft + 240 and top = nAllTop + 120.
			int left = nAllLeft + (engine.screenWidth - 800) / 2;
			int top = nAllTop + (engine.screenHeight - 480) / 2;
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(22);
			paint.setAntiAlias(true);
			int winSeat = -1;
			// If more than one seat has bhu set, the highest seat index is taken as the winner.
			for (int i = 0; i < 4; i++) {
				if (game.players[i].bhu) {
					winSeat = i;
				}
			}
			// With no winner, only the draw-game background is shown. The method returns before
			// drawEnabled is touched, so message 21 is not sent.
			if (winSeat == -1) {
				canvas.drawBitmap(buttonPressed, left, top, null);
				return;
			} else {
				canvas.drawBitmap(buttonHover, left, top, null);
				canvas.drawText(Integer.toString(game.players[winSeat].fan), left + 112, top + 460, paint);
				paint.setColor(Color.WHITE);
				int yTop = 0;
				/** 绘制玩家名字和得分 */
				for (int i = 0; i < 4; i++) {
					switch (i) {
					case 0:
						yTop = 216;
						break;
					case 1:
						yTop = 252;
						break;
					case 2:
						yTop = 290;
						break;
					case 3:
						yTop = 324;
						break;
					}
					// drawText places text by its baseline, so 20 is added to move each row down
					// from the top of its slot.
					yTop += 20;
					if (i == 0) {
						// Seat 0 is the local player and is always labeled "我". Other seats use
						// net names in a network game, or else role names mapped through
						// roleIndices.
						canvas.drawText("我", left + 370, top + yTop, paint);
					} else {
						if (engine.m_bNetGame)
							canvas.drawText(engine.netPlayerNames[i], left + 370, top + yTop, paint);
						else
							canvas.drawText(RoleName[engine.roleIndices[i]], left + 370, top + yTop, paint);
					}
					canvas.drawText(Integer.toString(game.players[i].currscore), left + 570, top + yTop, paint);
				}
				/** 绘制胡的牌 */
				Player playerInfo = game.players[winSeat];
				this.DrawCCMj(canvas, playerInfo.winTile, left + 567, top + 28, 0);
				/** 绘制胜利者的手牌 */
				int offsetX = left + 45, offsetY = top + 96;
				// With no maxGetCount groups, the melded groups are followed by the loose hand
				// tiles Mj. Otherwise the m_MaxGetMj groups replace the loose tiles.
				if (playerInfo.maxGetCount == 0) {
					for (int i = 0; i < playerInfo.gMjNum; i++) {
						if (playerInfo.gMj[i].count <= 3) {
							for (int j = 0; j < playerInfo.gMj[i].count; j++) {
								DrawCCMj(canvas, playerInfo.gMj[i].tiles[j], offsetX, offsetY, 0);
								offsetX += this.bottomTileImages[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								DrawCCMj(canvas, playerInfo.gMj[i].tiles[j], offsetX, offsetY, 0);
								offsetX += this.bottomTileImages[0].getWidth();
							}
							// The fourth tile of a kong sits on top of the middle tile, raised
							// 12px. offsetX has already moved three widths, so subtracting two
							// widths lands on the second tile.
							DrawCCMj(canvas, playerInfo.gMj[i].tiles[3], offsetX - this.bottomTileImages[0].getWidth() * 2, offsetY - 12, 0);
						}
						// This leaves a 3px gap after each group so melds stay visually separate.
						offsetX += 3;
					}
					for (int i = 0; i < playerInfo.CardNum; i++) {
						DrawCCMj(canvas, playerInfo.Mj[i], offsetX, offsetY, 0);
						offsetX += this.bottomTileImages[0].getWidth();
					}
				} else {
					for (int i = 0; i < playerInfo.gMjNum; i++) {
						if (playerInfo.gMj[i].count <= 3) {
							for (int j = 0; j < playerInfo.gMj[i].count; j++) {
								DrawCCMj(canvas, playerInfo.gMj[i].tiles[j], offsetX, offsetY, 0);
								offsetX += this.bottomTileImages[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								DrawCCMj(canvas, playerInfo.gMj[i].tiles[j], offsetX, offsetY, 0);
								offsetX += this.bottomTileImages[0].getWidth();
							}
							DrawCCMj(canvas, playerInfo.gMj[i].tiles[3], offsetX - this.bottomTileImages[0].getWidth() * 2, offsetY - 12, 0);
						}
						offsetX += 3;
					}
					for (int i = 0; i < playerInfo.maxGetCount; i++) {
						if (playerInfo.m_MaxGetMj[i].count <= 3) {
							for (int j = 0; j < playerInfo.m_MaxGetMj[i].count; j++) {
								DrawCCMj(canvas, playerInfo.m_MaxGetMj[i].tiles[j], offsetX, offsetY, 0);
								offsetX += this.bottomTileImages[0].getWidth();
							}
						} else {
							for (int j = 0; j < playerInfo.m_MaxGetMj[i].count; j++) {
								DrawCCMj(canvas, playerInfo.m_MaxGetMj[i].tiles[j], offsetX, offsetY, 0);
								offsetX += this.bottomTileImages[0].getWidth();
							}
							DrawCCMj(canvas, playerInfo.m_MaxGetMj[i].tiles[3], offsetX - this.bottomTileImages[0].getWidth() * 2, offsetY - 12, 0);
						}
						offsetX += 3;
					}
				}
				// This sets the flag on the player object itself, not just for this frame, so
				// flower tiles then show as fan 81 in every later draw.
				if(playerInfo.m_nBuhua>0){
					playerInfo.fanFlags[81]=true;
				}
				/** 重置番种计数 */
				fanIndex = 0; fanRow = 0;
				/** 绘制番种 */
				offsetY = top + 156 +30;
				// Fan indices run from 1 to 88, so fanFlags and FanName need at least 89 entries.
				// Entry 0 is never read.
				for (int i = 1; i <= 88; i++) {
					if (playerInfo.fanFlags[i]) {
						fanIndex++;
						// The first fanSkipCount set flags are counted but not drawn, which lets
						// the list start further down.
						if (fanIndex > fanSkipCount) {
							fanRow++;
							// Only frameDelay rows are drawn after the skipped ones. With
							// frameDelay 10 and fanSkipCount 0, flags 1 to 10 are drawn and the
							// 11th found ends the loop.
							if (fanRow >= frameDelay + 1) {
								break;
							}
							canvas.drawText(FanName[i], left + 60, offsetY, paint);
							int score = 0;
							// Fan points are looked up by index range: 1-7 give 88, 8-13 give 64,
							// 14-15 give 48, 16-18 give 32, 19-27 give 24, 28-33 give 16, 34-38
							// give 12, 39-47 give 8, 48-54 give 6, 55-58 give 4, 59-68 give 2, and
							// 69-88 give 1. For example, index 20 shows 24.
							if (i <= 7) {
								score = 88;
							} else if (i <= 13) {
								score = 64;
							} else if (i <= 15) {
								score = 48;
							} else if (i <= 18) {
								score = 32;
							} else if (i <= 27) {
								score = 24;
							} else if (i <= 33) {
								score = 16;
							} else if (i <= 38) {
								score = 12;
							} else if (i <= 47) {
								score = 8;
							} else if (i <= 54) {
								score = 6;
							} else if (i <= 58) {
								score = 4;
							} else if (i <=68) {
								score = 2;
							} else {
								score = 1;
							}
							// Fan 81 shows the flower count instead of a fixed value, so 3 flowers
							// display 3.
							if(i==81){
								score = playerInfo.m_nBuhua;
							}
							canvas.drawText(Integer.toString(score), left + 190, offsetY, paint);
							offsetY += 25;
						}
					}
				}
				// Message 21 is sent only on the first winning-score frame. Later redraws skip it
				// while drawEnabled stays false.
				if(drawEnabled){
					engine.handler.sendEmptyMessage(21);
					
					drawEnabled = false;
				}
				
			}
		}
	}

	/** * 竖屏绘制标准结算牌界面 **/
	public void DrawScoreM(Canvas canvas) {
		// This is the portrait version of DrawScoreH. It uses the same steps with a smaller font,
		// fixed offsets from nAllLeft and nAllTop, and 18px fan rows.
		if (game.state == 2) {
			int left = nAllLeft + 0;
			int top = nAllTop + 0;
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(16);
			paint.setAntiAlias(true);
			int winSeat = -1;
			for (int i = 0; i < 4; i++) {
				if (game.players[i].bhu) {
					winSeat = i;
				}
			}
			if (winSeat == -1) {
				canvas.drawBitmap(buttonPressed, nAllLeft + 0, nAllTop + 0, null);
				return;
			} else {
				canvas.drawBitmap(buttonHover, nAllLeft + 0, nAllTop + 0, null);
				canvas.drawText(Integer.toString(game.players[winSeat].fan), left + 53, top + 298 + 10, paint);
				paint.setColor(Color.WHITE);
				int yTop = 0;
				/** 绘制玩家名字和得分 */
				for (int i = 0; i < 4; i++) {
					switch (i) {
					case 0:
						yTop = 143;
						break;
					case 1:
						yTop = 168;
						break;
					case 2:
						yTop = 193;
						break;
					case 3:
						yTop = 216;
						break;
					}
					yTop += 12;
					if (i == 0) {
						canvas.drawText("我", left + 214, top + yTop, paint);
					} else {
						if (engine.m_bNetGame)
							canvas.drawText(engine.netPlayerNames[i], left + 214, top + yTop, paint);
						else
							canvas.drawText(RoleName[engine.roleIndices[i]], left + 214, top + yTop, paint);
					}
					canvas.drawText(Integer.toString(game.players[i].currscore), left + 345, top + yTop, paint);
				}
				/** 绘制胡的牌 */
				Player playerInfo = game.players[winSeat];
				this.DrawCCMj(canvas, playerInfo.winTile, left + 331, top + 16, 0);
				/** 绘制胜利者的手牌 */
				int offsetX = left + 12, offsetY = top + 59;
				if (playerInfo.maxGetCount == 0) {
					for (int i = 0; i < playerInfo.gMjNum; i++) {
						if (playerInfo.gMj[i].count <= 3) {
							for (int j = 0; j < playerInfo.gMj[i].count; j++) {
								DrawCCMj(canvas, playerInfo.gMj[i].tiles[j], offsetX, offsetY, 0);
								offsetX += this.bottomTileImages[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								DrawCCMj(canvas, playerInfo.gMj[i].tiles[j], offsetX, offsetY, 0);
								offsetX += this.bottomTileImages[0].getWidth();
							}
							DrawCCMj(canvas, playerInfo.gMj[i].tiles[3], offsetX - this.bottomTileImages[0].getWidth() * 2, offsetY - 12, 0);
						}
						offsetX += 3;
					}
					for (int i = 0; i < playerInfo.CardNum; i++) {
						DrawCCMj(canvas, playerInfo.Mj[i], offsetX, offsetY, 0);
						offsetX += this.bottomTileImages[0].getWidth();
					}
				} else {
					for (int i = 0; i < playerInfo.gMjNum; i++) {
						if (playerInfo.gMj[i].count <= 3) {
							for (int j = 0; j < playerInfo.gMj[i].count; j++) {
								DrawCCMj(canvas, playerInfo.gMj[i].tiles[j], offsetX, offsetY, 0);
								offsetX += this.bottomTileImages[0].getWidth();
							}
						} else {
							for (int j = 0; j < 3; j++) {
								DrawCCMj(canvas, playerInfo.gMj[i].tiles[j], offsetX, offsetY, 0);
								offsetX += this.bottomTileImages[0].getWidth();
							}
							DrawCCMj(canvas, playerInfo.gMj[i].tiles[3], offsetX - this.bottomTileImages[0].getWidth() * 2, offsetY - 12, 0);
						}
						offsetX += 3;
					}
					for (int i = 0; i < playerInfo.maxGetCount; i++) {
						if (playerInfo.m_MaxGetMj[i].count <= 3) {
							for (int j = 0; j < playerInfo.m_MaxGetMj[i].count; j++) {
								DrawCCMj(canvas, playerInfo.m_MaxGetMj[i].tiles[j], offsetX, offsetY, 0);
								offsetX += this.bottomTileImages[0].getWidth();
							}
						} else {
							for (int j = 0; j < playerInfo.m_MaxGetMj[i].count; j++) {
								DrawCCMj(canvas, playerInfo.m_MaxGetMj[i].tiles[j], offsetX, offsetY, 0);
								offsetX += this.bottomTileImages[0].getWidth();
							}
							DrawCCMj(canvas, playerInfo.m_MaxGetMj[i].tiles[3], offsetX - this.bottomTileImages[0].getWidth() * 2, offsetY - 12, 0);
						}
						offsetX += 3;
					}
				}
				if(playerInfo.m_nBuhua>0){
					playerInfo.fanFlags[81]=true;
				}
				
				/** 重置番种计数 */
				fanIndex = 0; fanRow = 0;
				/** 绘制番种 */
				offsetY = top + 118 + 10;
				for (int i = 1; i <= 88; i++) {
					if (playerInfo.fanFlags[i]) {
						fanIndex++;
						if (fanIndex > fanSkipCount) {
							fanRow++;
							if (fanRow >= frameDelay + 1) {
								break;
							}
							canvas.drawText(FanName[i], left + 15, offsetY, paint);
							int score = 0;
							if (i <= 7) {
								score = 88;
							} else if (i <= 13) {
								score = 64;
							} else if (i <= 15) {
								score = 48;
							} else if (i <= 18) {
								score = 32;
							} else if (i <= 27) {
								score = 24;
							} else if (i <= 33) {
								score = 16;
							} else if (i <= 38) {
								score = 12;
							} else if (i <= 47) {
								score = 8;
							} else if (i <= 54) {
								score = 6;
							} else if (i <= 58) {
								score = 4;
							} else if (i <= 68) {
								score = 2;
							} else {
								score = 1;
							}
							if(i==81){
								score = playerInfo.m_nBuhua;
							}
							canvas.drawText(Integer.toString(score), left + 100, offsetY, paint);
							offsetY =offsetY + 18;
						}
					}
				}
				if(drawEnabled){
					engine.handler.sendEmptyMessage(21);
					drawEnabled = false;
				}
			}
		}
	}

	/**
	 * 绘制数字
	 * @param canvas 画布
	 * @param number 数字
	 * @param startX 起始x
	 * @param startY 起始y
	 */
	public void DrawShuzi(Canvas canvas, int number, int startX, int startY) {
		if (number < 0) {
			/** 如果是负数,画出横线 */
			canvas.drawBitmap(actionIconsRight[10], startX, startY, null);
			/** 转为正整数*/
			number = -number;
			// Digits start after the minus glyph so they do not overlap it.
			startX += actionIconsRight[10].getWidth();
		}
		int temp[] = new int[10];
		for (int i = 0; i < 10; i++) {
			temp[i] = 0;
		}
		/** 最大值为999999*/
		if (number < 999999 + 1) {
			temp[5] = number / 100000;
			number = number - temp[5] * 100000;
			temp[4] = number / 10000;
			number = number - temp[4] * 10000;
			temp[3] = number / 1000;
			number = number - temp[3] * 1000;
			temp[2] = number / 100;
			number = number - temp[2] * 100;
			temp[1] = number / 10;
			number = number - temp[1] * 10;
			// Example: 1205 gives temp[3]=1, temp[2]=2, temp[1]=0 and temp[0]=5, which draw as
			// "1205".
			temp[0] = number % 10;
			int count = 0;
			for (int i = 5; i >= 0; i--) {
				// Integer.MIN_VALUE stays negative after negation, so its digits come out negative
				// and are skipped here. Only the minus sign is drawn.
				if(temp[i]<0 || temp[i]>9) continue;
				// Leading zeros are suppressed, but the units digit is always drawn, so 0 shows as
				// "0".
				if (count > 0 || temp[i] > 0 || i == 0) {
					// Every digit advances by the width of glyph 1, so the digit glyphs are
					// expected to share one width.
					canvas.drawBitmap(actionIconsRight[temp[i]], startX + count * this.actionIconsRight[1].getWidth(), startY, null);
					count++;
				}
			}
		}
	}

	/**
	 * Positions are given in reference coordinates and scaled through Utils.changePix_X and
	 * Utils.changePix_Y.
	 */
	public void DrawText(Canvas canvas) {
		/** 绘制花数 */
		canvas.drawBitmap(bgTableBitmap, nAllLeft + Utils.changePix_X(622), nAllTop + Utils.changePix_Y(356), null);
		this.DrawNum(canvas, game.players[0].m_nBuhua, nAllLeft + Utils.changePix_X(622 + 36), nAllTop + Utils.changePix_Y(356 + 5));
		canvas.drawBitmap(bgTableBitmap, nAllLeft + Utils.changePix_X(600), nAllTop + Utils.changePix_Y(47), null);
		this.DrawNum(canvas,  game.players[2].m_nBuhua, nAllLeft + Utils.changePix_X(600 + 36), nAllTop + Utils.changePix_Y(47 + 5));
		canvas.drawBitmap(bgTableBitmap,
				nAllLeft + Utils.changePix_X(728), nAllTop + Utils.changePix_Y(105), null);
		this.DrawNum(canvas,  game.players[1].m_nBuhua, nAllLeft + Utils.changePix_X(728 + 36), nAllTop + Utils.changePix_Y(105 + 5));
     	canvas.drawBitmap(bgTableBitmap, nAllLeft + 0,
				nAllTop + Utils.changePix_Y(105), null);
		this.DrawNum(canvas, game.players[3].m_nBuhua, nAllLeft + 0 + Utils.changePix_X(36), nAllTop + Utils.changePix_Y(105 + 5));
		
		/** 绘制动作 */
		switch (game.actionSeat) {
		case 0:
			canvas.drawBitmap(actionBitmap,
					nAllLeft + Utils.changePix_X(144),
					nAllTop + Utils.changePix_Y(361), null);
			if (game.actionValue > 0) {
				this.DrawNum(canvas, game.actionValue, nAllLeft + Utils.changePix_X(144) + actionBitmap.getWidth(), nAllTop + Utils.changePix_Y(361));
			}
			break;
		case 1:
			canvas.drawBitmap(actionBitmap, nAllLeft + Utils.changePix_X(720), nAllTop + Utils.changePix_Y(48), null);
			if (game.actionValue > 0) {
				this.DrawNum(canvas, game.actionValue, nAllLeft + Utils.changePix_X(720) + actionBitmap.getWidth(), nAllTop + Utils.changePix_Y(48));
			}
			break;
		case 2:
			canvas.drawBitmap(actionBitmap, nAllLeft + Utils.changePix_X(580), nAllTop + Utils.changePix_Y(75), null);
			if (game.actionValue > 0) {
				this.DrawNum(canvas, game.actionValue, nAllLeft + Utils.changePix_X(580) + actionBitmap.getWidth(), nAllTop + Utils.changePix_Y(75));
			}
			break;
		case 3:
			canvas.drawBitmap(actionBitmap,
					nAllLeft + Utils.changePix_X(45), nAllTop + Utils.changePix_Y(150), null);
			if (game.actionValue > 0) {
				this.DrawNum(canvas, game.actionValue, nAllLeft + Utils.changePix_X(45) + actionBitmap.getWidth(), nAllTop + Utils.changePix_Y(150));
			}
			break;
		}
		/** 统计牌数 */
		int totalCount = 0;
		// This sums the first 76 tileCounts entries to get the count shown on the dealer panel.
		for (int i = 0; i < 76; i++) {
			totalCount += game.tileCounts[i];
		}
		canvas.drawBitmap(dealerBitmap, nAllLeft + 0, nAllTop + Utils.changePix_Y(268), null);
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(Utils.changePix_Y(22));
		paint.setAntiAlias(true);
		canvas.drawText(String.valueOf(totalCount), nAllLeft + Utils.changePix_X(43), nAllTop + Utils.changePix_Y(298), paint);
	}

	/** * 绘制横屏文字界面 **/
	public void DrawTextH(Canvas canvas) {
		/** 绘制花数 */
		canvas.drawBitmap(bgTableBitmap, nAllLeft + 780, nAllTop + 465, null);
		this.DrawNum(canvas,  game.players[0].m_nBuhua, nAllLeft + 780 + 36, nAllTop + 465 + 5);
		canvas.drawBitmap(bgTableBitmap, nAllLeft + 700 + this.avatarBitmaps[2].getWidth(), nAllTop + 50, null);
		this.DrawNum(canvas,  game.players[2].m_nBuhua, nAllLeft + 700 + this.avatarBitmaps[2].getWidth() +36, nAllTop + 50 - 3 +5);
		// Seat 1's panel is placed from nWidth, so it hugs the right edge whatever the screen
		// width. Its y value is built from the avatar height without nAllTop.
		canvas.drawBitmap(bgTableBitmap, nWidth - 90, this.avatarBitmaps[1].getHeight() + 150+25+25, null);
		this.DrawNum(canvas, game.players[1].m_nBuhua, nWidth - 90 + 36, this.avatarBitmaps[1].getHeight() + 150+25+25 +5);
		canvas.drawBitmap(bgTableBitmap, nAllLeft + 0, this.avatarBitmaps[3].getHeight() + 150+25+25, null);
		this.DrawNum(canvas, game.players[3].m_nBuhua, nAllLeft + 0 + 36, this.avatarBitmaps[3].getHeight() + 150 +25+25+5);
		
		// A zero m_nMiniFan shows the normal minimum-fan bitmap; any other value shows the active
		// one.
		if(game.m_nMiniFan==0){
			canvas.drawBitmap(miniFanNormal, nWidth-100, nAllTop + 300, null);
		}else{
			canvas.drawBitmap(miniFanActive, nWidth-100, nAllTop + 300, null);
		}
		/** 绘制0号位圈风,门风 */
		if (game.players[0].m_nQuanFeng > 0 && game.players[0].m_nQuanFeng <= 4) {
			canvas.drawBitmap(actionBitmaps[game.players[0].m_nQuanFeng - 1], nAllLeft + 700, nAllTop + 465, null);
			if (game.players[0].m_nMenFeng > 0 && game.players[0].m_nMenFeng <= 4) {
				canvas.drawBitmap(menFengIcons[game.players[0].m_nMenFeng - 1],
						nAllLeft + 700 + 48, nAllTop + 465 + 5, null);
			}
		}
		/** 绘制1号位圈风,门风 */
		if (game.players[1].m_nQuanFeng > 0 && game.players[1].m_nQuanFeng <= 4) {
			
			canvas.drawBitmap(actionBitmaps[game.players[1].m_nQuanFeng - 1], nWidth - 90, nAllTop + 150 - 30, null);
			
			if (game.players[1].m_nMenFeng > 0 && game.players[1].m_nMenFeng <= 4) {
				
				canvas.drawBitmap(menFengIcons[game.players[1].m_nMenFeng - 1],
						nWidth - 90 + 48, nAllTop + 150 - 30 + 5, null);
			}
		}
		/** 绘制2号位圈风,门风 */
		if (game.players[2].m_nQuanFeng > 0 && game.players[2].m_nQuanFeng <= 4) {
			canvas.drawBitmap(actionBitmaps[game.players[2].m_nQuanFeng - 1], nAllLeft + 700
					+ this.avatarBitmaps[2].getWidth(), nAllTop + 71, null);
			if (game.players[2].m_nMenFeng > 0 && game.players[2].m_nMenFeng <= 4) {
				canvas.drawBitmap(menFengIcons[game.players[2].m_nMenFeng - 1],
						nAllLeft + 700 + this.avatarBitmaps[2].getWidth() +48, nAllTop + 71 + 5, null);
			}
		}
		/** 绘制3号位圈风,门风 */
		if (game.players[3].m_nQuanFeng > 0 && game.players[3].m_nQuanFeng <= 4) {
			canvas.drawBitmap(actionBitmaps[game.players[3].m_nQuanFeng - 1], nAllLeft + 0, nAllTop + 150 - 30, null);
			if (game.players[3].m_nMenFeng > 0 && game.players[3].m_nMenFeng <= 4) {
				canvas.drawBitmap(menFengIcons[game.players[3].m_nMenFeng - 1],
						nAllLeft + 0 + 48, nAllTop + 150 - 30 +5, null);
			}
		}
		/** 统计牌数 */
		int totalCount = 0;
		for (int i = 0; i < 76; i++) {
			totalCount += game.tileCounts[i];
		}
		canvas.drawBitmap(dealerBitmap, nAllLeft + 0, nAllTop + 248 + 40, null);
		int x = nAllLeft + 44, y = nAllTop + 248 + 52;
		this.DrawYuNum(canvas, totalCount, x, y);
	}

	
}
