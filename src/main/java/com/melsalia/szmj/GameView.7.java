package com.melsalia.szmj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;

import java.util.Timer;

public class GameView extends SurfaceView implements SurfaceHolder.Callback
{
	private Bitmap miniFanNormal, miniFanActive;
	private Bitmap bgTableBitmap, bgWindowBitmap;
	private Bitmap digitBitmap;
	private Bitmap dealerBitmap;
	private Bitmap[] avatarBitmaps;
	private Bitmap[] menFengIcons, actionBitmaps;

	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;

	// 居中绘制
	public int nAllLeft = 0, nAllTop = 0;

	private BitButton buttonAuto;
	private BitButtonArray buttons;

	GameEngine engine;

	private int baseOffset = 0;

	private boolean active = true;

	private int gameOffsetYMid = 35;

	private Game game;

	private Timer timer;
	private char[] gameInfoBuf;

	/**
	 * Seats are placed by index: 0 at the bottom, 1 on the right, 2 at the top, 3 on the left. The
	 * same order holds in the other Draw methods.
	 */
	public void DrawTextM(Canvas canvas)
	{
		canvas.drawBitmap(bgTableBitmap, nAllLeft + 394, nAllTop + 252, null);
		DrawNum(canvas, game.players[0].m_nBuhua, nAllLeft + 394 + 25, nAllTop + 252 + 2);

		canvas.drawBitmap(bgTableBitmap, nAllLeft + 376, nAllTop + 30, null);
		DrawNum(canvas, game.players[2].m_nBuhua, nAllLeft + 376 + 25, nAllTop + 30 + 3);

		canvas.drawBitmap(bgTableBitmap, nAllLeft + 433, nAllTop + 170, null);
		DrawNum(canvas, game.players[1].m_nBuhua, nAllLeft + 433 + 25, nAllTop + 170 + 3);

		canvas.drawBitmap(bgTableBitmap, nAllLeft + 0, nAllTop + 170, null);
		DrawNum(canvas, game.players[3].m_nBuhua, nAllLeft + 0 + 25, nAllTop + 170 + 3);

		// The figure shown by the dealer icon is the plain sum of all 76 wallCards entries.
		int point = 0;
		for (int i = 0; i < 76; i++)
		{
			point += game.wallCards[i];
		}
		canvas.drawBitmap(dealerBitmap, nAllLeft + 0, nAllTop + 173, null);
		DrawYuNum(canvas, point, nAllLeft + 22, nAllTop + 182);
	}

	public void DrawTextPad(Canvas canvas)
	{
		canvas.drawBitmap(bgTableBitmap, nAllLeft + 1011, nAllTop + 548, null);
		DrawNum(canvas, game.players[0].m_nBuhua, nAllLeft + 1011 + 36,
				nAllTop + 548 + 5);

		// Offsets follow the avatar width, so a wider avatar moves the counter right by the same
		// amount.
		canvas.drawBitmap(bgTableBitmap, nAllLeft + 1050
				+ (avatarBitmaps[2].getWidth() - 100), nAllTop + 55, null);
		DrawNum(canvas, game.players[2].m_nBuhua, nAllLeft + 1050
				+ avatarBitmaps[2].getWidth() + 36 - 100, nAllTop + 55 + 5);

		canvas.drawBitmap(bgTableBitmap, nWidth - 90, avatarBitmaps[1]
				.getHeight()
				+ 150 + 25 + 25, null);
		DrawNum(canvas, game.players[1].m_nBuhua, nWidth - 90 + 36, avatarBitmaps[1]
				.getHeight()
				+ 150 + 25 + 25 + 5);

		canvas.drawBitmap(bgTableBitmap, nAllLeft + 0, avatarBitmaps[3]
				.getHeight()
				+ 150 + 25 + 25, null);
		DrawNum(canvas, game.players[3].m_nBuhua, nAllLeft + 0 + 36, avatarBitmaps[3]
				.getHeight()
				+ 150 + 25 + 25 + 5);

        // Only the 0 value selects the normal icon; any non-zero value shows the active one.
        if (game.m_nMiniFan == 0)
        	canvas.drawBitmap(miniFanNormal, nWidth - 100, nAllTop + 300, null);
        else
        	canvas.drawBitmap(miniFanActive, nWidth - 100, nAllTop + 300, null);
		// Wind values are 1 to 4 and index the icon arrays from 0; anything else draws no icon.
		// The door wind is drawn only when the round wind is valid.
		if (game.players[0].m_nQuanFeng > 0 && game.players[0].m_nQuanFeng <= 4)
		{
			canvas.drawBitmap(actionBitmaps[game.players[0].m_nQuanFeng - 1],
					nAllLeft + 930, nAllTop + 543, null);
			if (game.players[0].m_nMenFeng > 0 && game.players[0].m_nMenFeng <= 4)
			{
				canvas.drawBitmap(menFengIcons[game.players[0].m_nMenFeng - 1],
						nAllLeft + 930 + 48, nAllTop + 543 + 5, null);
			}
		}
		if (game.players[1].m_nQuanFeng > 0 && game.players[1].m_nQuanFeng <= 4)
		{
			canvas.drawBitmap(actionBitmaps[game.players[1].m_nQuanFeng - 1],
					nWidth - 90, nAllTop + 120, null);
			if (game.players[1].m_nMenFeng > 0 && game.players[1].m_nMenFeng <= 4)
			{
				canvas.drawBitmap(menFengIcons[game.players[1].m_nMenFeng - 1],
						nWidth - 90 + 48, nAllTop + 120 + 5, null);
			}
		}
		if (game.players[2].m_nQuanFeng > 0 && game.players[2].m_nQuanFeng <= 4)
		{
			canvas.drawBitmap(actionBitmaps[game.players[2].m_nQuanFeng - 1],
					nAllLeft + 1000 - 100, nAllTop + 80, null);
			if (game.players[2].m_nMenFeng > 0 && game.players[2].m_nMenFeng <= 4)
			{
				canvas.drawBitmap(menFengIcons[game.players[2].m_nMenFeng - 1],
						nAllLeft + 1000 + 48 - 100, nAllTop + 80 + 5, null);
			}
		}
		if (game.players[3].m_nQuanFeng > 0 && game.players[3].m_nQuanFeng <= 4)
		{
			canvas.drawBitmap(actionBitmaps[game.players[3].m_nQuanFeng - 1],
					nAllLeft + 0, nAllTop + 120, null);
			if (game.players[3].m_nMenFeng > 0 && game.players[3].m_nMenFeng <= 4)
			{
				canvas.drawBitmap(menFengIcons[game.players[3].m_nMenFeng - 1],
						nAllLeft + 0 + 48, nAllTop + 120 + 5, null);
			}
		}
	}

	public void DrawTing(Canvas canvas)
	{
		int x0 = changePix_X(744, nWidth);
		int y0 = changePix_Y(340, nHeight);
		int x1 = changePix_X(296, nWidth);
		int y1 = changePix_Y(106, nHeight);
		int x2 = changePix_X(624, nWidth);
		int y2 = changePix_Y(117, nHeight);
		int x3 = changePix_X(140, nWidth);
		int y3 = changePix_Y(117, nHeight);

		if (game.players[0].bting)
			canvas.drawBitmap(bgWindowBitmap, x0, y0, null);
		if (game.players[2].bting)
			canvas.drawBitmap(bgWindowBitmap, x1, y1, null);
		if (game.players[1].bting)
			canvas.drawBitmap(bgWindowBitmap, x2, y2, null);
		if (game.players[3].bting)
			canvas.drawBitmap(bgWindowBitmap, x3, y3, null);

	}

	public void DrawTingH(Canvas canvas)
	{
		if (game.players[0].bting)
			canvas.drawBitmap(bgWindowBitmap, nAllLeft + 926, nAllTop + 452, null);
		if (game.players[2].bting)
			canvas.drawBitmap(bgWindowBitmap, nAllLeft + 306, nAllTop + 126, null);
		if (game.players[1].bting)
			canvas.drawBitmap(bgWindowBitmap, nAllLeft + 866, nAllTop + 120, null);
		if (game.players[3].bting)
			canvas.drawBitmap(bgWindowBitmap, nAllLeft + 151, nAllTop + 120, null);
	}

	public void DrawTingM(Canvas canvas)
	{
		if (game.players[0].bting)
			canvas.drawBitmap(bgWindowBitmap, nAllLeft + 444, nAllTop + 247, null);
		if (game.players[2].bting)
			canvas.drawBitmap(bgWindowBitmap, nAllLeft + 134, nAllTop + 75, null);
		if (game.players[1].bting)
			canvas.drawBitmap(bgWindowBitmap, nAllLeft + 400, nAllTop + 100, null);
		if (game.players[3].bting)
			canvas.drawBitmap(bgWindowBitmap, nAllLeft + 93, nAllTop + 100, null);
	}

	public void DrawTingPad(Canvas canvas)
	{
		if (game.players[0].bting)
			canvas.drawBitmap(bgWindowBitmap, nAllLeft + 1156, nAllTop + 525, null);
		if (game.players[2].bting)
			canvas.drawBitmap(bgWindowBitmap, nAllLeft + 938, nAllTop + 133, null);
		if (game.players[1].bting)
			canvas.drawBitmap(bgWindowBitmap, nAllLeft + 1040, nAllTop + 260, null);
		if (game.players[3].bting)
			canvas.drawBitmap(bgWindowBitmap, nAllLeft + 200, nAllTop + 260, null);
	}

	/**
	 * Draws nNum in digits with no leading zeros; 0 still shows one "0". Negative values and
	 * values of 1000000 or more draw nothing. E.g. 2305 splits into a[3..0] = 2,3,0,5 and draws
	 * "2305".
	 */
	public void DrawYuNum(Canvas canvas, int nNum, int x0, int y0)
	{
		if (nNum < 0)
			return;
		int i, j;
		int[] a = new int[10];
		for (i = 0; i < 10; i++)
			a[i] = 0;
		if (nNum >= 1000000)
			return;
		a[5] = nNum / 100000;
		j = nNum - a[5] * 100000;
		a[4] = j / 10000;
		j -= a[4] * 10000;
		a[3] = j / 1000;
		a[2] = j - a[3] * 1000;
		a[2] /= 100;
		j -= a[3] * 1000;
		j -= a[2] * 100;
		a[1] = j / 10;
		a[0] = j - a[1] * 10;
		a[0] = a[0] % 10;
		int k = 0;
		for (i = 5; i >= 0; i--)
		{
			if (a[i] >= 0 && a[i] <= 9)
			{
				// 跳过前导零
				if (k > 0 || a[i] > 0 || i == 0)
				{
					// digitBitmap is a strip of ten equal glyphs, 0 to 9. Clipping to one glyph
					// and shifting the strip left by digit * glyph width shows only that digit;
					// e.g. a 200 px strip gives 20 px glyphs, and digit 3 is drawn at x - 60.
					int x = x0 + k * (digitBitmap.getWidth() / 10);
					canvas.save();
					canvas.clipRect(x, y0, x + digitBitmap.getWidth() / 10, y0 + digitBitmap.getHeight());
					canvas.drawBitmap(digitBitmap, x - (a[i] * (digitBitmap.getWidth() / 10)), y0, null);
					canvas.restore();
					k++;
				}
			}
		}
	}

	/* 点击中哪一只牌 */
	public int GetChoose(int mousex, int mousey)
	{
		int x0, y0;
		int choose;

		if (nWidth >= 800)
		{
			x0 = 0 + changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth
					- changePix_X(20);
			y0 = changePix_Y(480) - mjheight - changePix_Y(10);
		}
		else
		{
			// The row is right-aligned: one tile width plus a 10 px gap is kept free for the drawn
			// tile. E.g. mjwidth 45, CardNum 4, nAllLeft 0: x0 = 480 - 180 - 45 - 10 = 245, hand
			// spans 245..425, drawn tile 435..480.
			x0 = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 10;
			y0 = nHeight - mjheight - 10;
		}

		if (mousex < x0)
			choose = -1;
		else if (mousey < y0 || mousey > y0 + mjheight)
			choose = -1;
		else if (mousex <= x0 + mjwidth * game.players[0].CardNum)
		{
			// A touch at x 300 in that example gives (300 - 245) / 45 = 1, the second card.
			choose = (mousex - x0) / mjwidth;
			if (!game.players[0].m_bEnabled[choose])
				choose = -1;
		}
		else if (game.players[0].bHand)
		{
			if (nWidth >= 800)
			{
				if (mousex >= 0 + changePix_X(800) - mjwidth
						&& mousex <= 0 + changePix_X(800))
				{
					choose = game.players[0].CardNum;
					if (!game.players[0].m_bEnabled[choose])
						choose = -1;
				}
				else
					choose = -1;
			}
			else if (mousex >= nAllLeft + (480 - mjwidth)
					&& mousex <= nAllLeft + 480)
			{
				choose = game.players[0].CardNum;
				if (!game.players[0].m_bEnabled[choose])
					choose = -1;
			}
			else
				choose = -1;
		}
		else
			choose = -1;
		return choose;
	}

	/**********************************************
	 * 获取游戏内容
	 **********************************************/
	public void GetGameInfo()
	{
		int i, j, k;
		int p = 0;
		Player pl;
		engine.getgameinfo(gameInfoBuf);
		// The buffer has a fixed layout and every field is read strictly in order; adding,
		// removing or reordering a read shifts every later field. Status 2 loads the scores here,
		// before the rest of the buffer is parsed.
		game.gameStatus = (int) gameInfoBuf[p];
		if (game.gameStatus == 2)
		{
			buttons.GetButton(5).Visibled = false;
			game.showScore = true;
			GetPlayerScore();
		}
		p += 1;
		// Exactly 76 wall entries follow the status; this count must match the 76 summed in
		// DrawTextM.
		for (i = 0; i < 76; i++)
		{
			game.wallCards[i] = (int) gameInfoBuf[p];
			p++;
		}
		if ((int) gameInfoBuf[p] == 1)
		{
			game.allowMiniFan = true;
		}
		else
			game.allowMiniFan = false;
		p++;

		game.m_nMiniFan = (int) gameInfoBuf[p];
		p++;

		if ((int) gameInfoBuf[p] == 1)
			game.g_bUseCaiShen = true;
		else
			game.g_bUseCaiShen = false;
		p++;
		game.m_CaiShen.num = (int) gameInfoBuf[p];
		p++;
		game.m_CaiShen.type = (int) gameInfoBuf[p];
		p++;
		// 玩家数据从固定位置开始
		p = 100;
		for (k = 0; k < 4; k++)
		{
			pl = game.players[k];
			pl.CardNum = (int) gameInfoBuf[p];
			p += 1;

			for (i = 0; i < pl.CardNum; i++)
			{
				pl.Mj[i].type = (int) gameInfoBuf[p];
				p += 1;
				pl.Mj[i].num = (int) gameInfoBuf[p];
				p += 1;
			}
			if ((int) gameInfoBuf[p] == 1)
				pl.bHand = true;
			else
				pl.bHand = false;
			p++;
			pl.HandMj.type = (int) gameInfoBuf[p];
			p++;
			pl.HandMj.num = (int) gameInfoBuf[p];
			p++;
			pl.gMjNum = (int) gameInfoBuf[p];
			p++;
			for (i = 0; i < pl.gMjNum; i++)
			{
				pl.gMj[i].type = (int) gameInfoBuf[p];
				p++;
				pl.gMj[i].kaiJin = (int) gameInfoBuf[p];
				p++;
				for (j = 0; j < 4; j++)
				{
					pl.gMj[i].cards[j].type = (int) gameInfoBuf[p];
					p++;
					pl.gMj[i].cards[j].num = (int) gameInfoBuf[p];
					p++;
					pl.gMj[i].marks[j] = gameInfoBuf[p];
					p++;

					pl.gMj[i].caiCards[j].type = (int) gameInfoBuf[p];
					p++;
					pl.gMj[i].caiCards[j].num = (int) gameInfoBuf[p];
					p++;
				}
				pl.gMjFlags[i] = (int) gameInfoBuf[p];
				p++;
			}
			/*************************************************************************************
			 * GivedMjNum ，GivedMj为已打出牌
			 ************************************************************************************/
			pl.GivedMjNum = (int) gameInfoBuf[p];
			p++;
			for (i = 0; i < pl.GivedMjNum; i++)
			{
				pl.GivedMj[i].type = (int) gameInfoBuf[p];
				p++;
				pl.GivedMj[i].num = (int) gameInfoBuf[p];
				p++;
			}
			if ((int) gameInfoBuf[p] == 1)
				pl.bDrawPlay = true;
			else
				pl.bDrawPlay = false;
			p++;
			pl.PlayedMj.type = (int) gameInfoBuf[p];
			p++;
			pl.PlayedMj.num = (int) gameInfoBuf[p];
			p++;
			pl.action = (int) gameInfoBuf[p];
			p++;
			// This slot is read past without being used; the increment keeps the following fields
			// aligned.
			p++;
			// bting is always cleared here; nothing in this buffer sets it.
			pl.bting = false;
			if ((int) gameInfoBuf[p] == 1)
				pl.bMoPlay = true;
			else
				pl.bMoPlay = false;
			p++;
			if ((int) gameInfoBuf[p] == 1)
				pl.bBend = true;
			else
				pl.bBend = false;
			p++;
			// Reads CardNum + 1 flags: one per hand card plus one for the drawn-card slot, which
			// GetChoose looks up at index CardNum.
			for (i = 0; i <= pl.CardNum; i++)

			{
				if ((int) gameInfoBuf[p] == 1)
					pl.m_bEnabled[i] = true;
				else
					pl.m_bEnabled[i] = false;
				p++;
			}
			if ((int) gameInfoBuf[p] == 1)
				pl.bhu = true;
			else
				pl.bhu = false;
			p++;
			pl.maxFanMj.type = (int) gameInfoBuf[p];
			p++;
			pl.maxFanMj.num = (int) gameInfoBuf[p];
			p++;
			pl.maxNum = (int) gameInfoBuf[p];
			p++;

			for (i = 0; i < pl.maxNum; i++)
			{
				pl.m_MaxGetMj[i].type = (int) gameInfoBuf[p];
				p++;
				pl.m_MaxGetMj[i].kaiJin = (int) gameInfoBuf[p];
				p++;
				for (j = 0; j < 4; j++)
				{
					pl.m_MaxGetMj[i].cards[j].type = (int) gameInfoBuf[p];
					p++;
					pl.m_MaxGetMj[i].cards[j].num = (int) gameInfoBuf[p];
					p++;
					pl.m_MaxGetMj[i].marks[j] = gameInfoBuf[p];
					p++;
					pl.m_MaxGetMj[i].caiCards[j].type = (int) gameInfoBuf[p];
					p++;
					pl.m_MaxGetMj[i].caiCards[j].num = (int) gameInfoBuf[p];
					p++;
				}
			}
			pl.m_nBuhua = (int) gameInfoBuf[p];
			p++;
			pl.m_nQuanFeng = (int) gameInfoBuf[p];
			p++;
			pl.m_nMenFeng = (int) gameInfoBuf[p];
			p++;
			pl.m_nhuafen = (int) gameInfoBuf[p];
			p++;
			pl.m_nfengke = (int) gameInfoBuf[p];
			p++;
			pl.m_nganghua = (int) gameInfoBuf[p];
			p++;
		}

		/**************
		 * 按钮
		 *************/
		for (i = 0; i <= 7; i++)
		{
			if ((int) gameInfoBuf[p] == 1)
				buttons.GetButton(i).Visibled = true;
			else
				buttons.GetButton(i).Visibled = false;
			p++;
			if ((int) gameInfoBuf[p] == 1)
				buttons.GetButton(i).Enabled = true;
			else
				buttons.GetButton(i).Enabled = false;
			p++;
		}
		// These buttons stay hidden whatever the buffer said, so their two flags only take up
		// space.
		buttons.GetButton(4).Visibled = false;
		buttons.GetButton(7).Visibled = false;
		buttons.GetButton(6).Visibled = false;
		buttonAuto.Visibled = false;

		// 骰子
		game.seziState = (int) gameInfoBuf[p];
		p++;
		game.sezipoint[0] = (int) gameInfoBuf[p];
		p++;
		game.sezipoint[1] = (int) gameInfoBuf[p];
		p++;

		game.seziAni = (int) gameInfoBuf[p];
		p++;
		TLog.e("m_nSeziAni", String.valueOf(game.seziAni));
		game.endState = (int) gameInfoBuf[p];
		p++;

		int c = (int) gameInfoBuf[p];
		if (c != 'e') c = 101;

		TLog.e("end", String.valueOf(c));

		TLog.e("end", String.valueOf(game));
	}

	public void GetNetGameInfo()
	{

	}

	/**********************************************
	 * 获取玩家分数
	 **********************************************/
	public void GetPlayerScore()
	{
		// Each player takes 3 ints plus 13 fan flags, 16 in all; four players use 64 slots, then
		// one trailing value is logged.
		int[] Info = new int[600];
		int p = 0;
		int l;
		engine.getgamepalyerscore(Info);
		for (int k = 0; k < 4; k++)
		{

			game.players[k].currscore = Info[p++];
			game.players[k].fan = Info[p++];
			game.players[k].score = Info[p++];
			TLog.e("get_player_score", "play" + k + ":"
					+ game.players[k].currscore + ","
					+ game.players[k].fan + ","
					+ game.players[k].score);
			for (l = 0; l <= 12; l++)
			{
				if (Info[p++] == 1)
					game.players[k].fanTypes[l] = true;
				else
					game.players[k].fanTypes[l] = false;
			}
		}
		TLog.e("score_end", String.valueOf(Info[p++]));
	}

}
