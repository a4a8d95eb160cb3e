package com.melsalia.szmj;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

import java.util.Timer;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	
	//tile size
	public int mjwidth = 45, mjheight = 71;
	/**
	 * Defaults only; the constructor replaces them with the engine's screen size.
	 */
	public int nWidth = 480, nHeight = 320;
	//offset of the 480x320 board on smaller screens
	public int nAllLeft = 0, nAllTop = 0;
	/**
	 *my timer
	 */
	private Timer timer;
	private boolean drawEnabled = true;
	/**
	 * One flag per seat, indexed like game.players.
	 */
	private boolean[] TingFlag = new boolean[4];
	
	private Bitmap actionBitmap;
	private Bitmap[] numberBitmaps;
	private Bitmap[] menFengIcons;
	private ActionPosition[] actionPadSlots;

	private Bitmap helpBitmap;
	private Bitmap extraBitmap;
	private Bitmap[] actionIconsRight;
	private Bitmap[] actionIconsLeft;
	private Bitmap[] actionIconsTop;
	
	private Bitmap actionHintBitmap;
	private Bitmap caiShenMark;
	private Bitmap disabledMask;
	private Bitmap miniFanNormal;
	private Bitmap miniFanActive;
	
	private GameThread gameThread;
	
	/**
	 * 动作按钮
	 */
    private BitButtonArray buttons;
	private BitButton actionButton;
 	private BitButton buttonPass;
	private BitButton buttonTing;
	private BitButton buttonCancel;
	private BitButton buttonChi;
	private BitButton buttonPeng;
	private BitButton buttonAuto;
	private Bitmap buttonPressed;
	private Bitmap buttonHover;
	private Bitmap buttonDisabled;
	
	private Bitmap backgroundBitmap;
	private Bitmap bgDialogBitmap;
	private Bitmap bgWindowBitmap;
	private Bitmap bgTableBitmap;
	private Bitmap bgDialog;
	private Bitmap bgWindow;
	private Bitmap[] seziPointBitmaps;
	private Bitmap[] seziFaceBitmaps;
	private Bitmap[] avatarFrameBitmaps;
	private Bitmap[] cardBitmaps;
	private Bitmap[] backBitmaps;
	private Bitmap[] avatarBitmaps;
	private Bitmap[] bottomTileImages;
	private Bitmap[] rightTileImages;
	private Bitmap[] horizontalTiles;
	private Bitmap[]  gangBitmaps;
	private Bitmap[] topTileImages;
	private Bitmap[] actionBitmaps2;
	
	private int touchX = 0;
	private int touchY = 0;
	private int selectedIndex = 0;
	private int moveStep = 10;
	private int frameCount = 0;
	private int animFrame = 0;
	private int animX = 0;
	private int animY = 0;
	private int waitCount = 0;
	private int delayCount = 0;
	private int maxDelay = 50;
	private boolean firstDraw = true;
	private int frameInterval = 35;
	private boolean isPaused = false;
	private boolean isChoosing = false;
	private boolean isWaiting = false;
	private boolean isAnimating = false;
	private boolean isDiscarding = false;
	
	private Context context;
	GameEngine engine;
	private Game game;
	private char[] GameInfobuf;
	public String[] RoleName;
	public String[] wuHanFanName;
	public String[] FanName;
	
	//牌的花色
	public static final int WAN = 0;
	public static final int TIAO = 1;
	public static final int TONG = 2;
	public static final int ZI = 3;
	public static final int BUHUA = 4;
	
	//direction
	public static final int PS = 0; //南
	public static final int PE = 1; //东
	public static final int PN = 2; //北
	public static final int PW = 3; //西
	
	//player action
	public static final int atnothing = 0;
	public static final int atpeng = 1;
	public static final int atgang = 2;
	public static final int athu = 3;
	public static final int atdianpao = 4;
	public static final int atchi = 5;

	public GameView(Context context,GameEngine engine) {
		super(context);
		this.context = context ;
		this.engine = engine ;
		getHolder().addCallback(this);
		this.nWidth = engine.screenWidth;
		this.nHeight = engine.screenHeight;
		
		// Boards narrower than 800 pixels are centred as a 480x320 area, e.g. 640x360 gives
		// nAllLeft 80 and nAllTop 20; 800 and wider use offset 0 and scaled coordinates instead.
		this.nAllLeft = (nWidth >= 800 ) ? 0 : (nWidth - 480) / 2;
		this.nAllTop = (nWidth >= 800) ? 0 : (nHeight - 320) / 2;
		// A screen smaller than 480x320 would give a negative offset, so it is clamped to 0 and
		// the board starts at the top-left corner.
		if(nAllTop < 0)
			nAllTop = 0;
		if(nAllLeft < 0)
			nAllLeft = 0;
		
		TLog.e("screeninfo"," nAlltop nallleft nheight nwidht:"+nAllTop+","+nAllLeft+","+nHeight+","+nWidth);
		InitBitmap();
		game = new Game();
		GameInfobuf = new char[2000];
		RoleName = new String[12] ;
		RoleName[0] = "小静";
		RoleName[1] = "兔兔";
		RoleName[2] = "甜甜";
		RoleName[3] = "阿花";
		RoleName[4] = "阿梅";
		RoleName[5] = "胡小美";
		RoleName[6] = "小白";
		RoleName[7] = "滑板小子";
		RoleName[8] = "小金";
		RoleName[9] = "怪叔叔";
		RoleName[10] = "阿酷";
		RoleName[11] = "Boy";
		
		wuHanFanName = new String[9] ;
		wuHanFanName[0] = "开口";
		wuHanFanName[1] = "红中杠";
		wuHanFanName[2] = "赖子杠";
		wuHanFanName[3] = "暗杠";
		wuHanFanName[4] = "明杠";
		wuHanFanName[5] = "坐庄";
		wuHanFanName[6] = "放冲";
		wuHanFanName[7] = "自摸";
		wuHanFanName[8] = "硬胡";
		
		// Only entries 0..19 are filled; the rest of the 89 stay null.
		FanName = new String[89] ;
		FanName[0] = "小胡" ;
		FanName[1] = "大门清" ;
		FanName[2] = "小门清" ;
		FanName[3] = "大小门清" ;
		FanName[4] = "混一色" ;
		FanName[5] = "清一色" ;
		FanName[6] = "对对胡" ;
		FanName[7] = "七对" ;
		FanName[8] = "杠开" ;
		FanName[9] = "大吊车" ;
		FanName[10]="天胡" ;
		FanName[11] = "地胡" ;
		FanName[12] = "海底" ;
		FanName[13] = "黄番" ;
		FanName[14] = "花：" ;
		FanName[15] = "勒子：" ;
		FanName[16] = "底分：" ;
		FanName[17] = "硬花：" ;
		FanName[18] = "风刻：" ;
		FanName[19] = "杠花：" ;
		
		// playerIds must be 0..11 to index RoleName.
		for (int i = 0; i < 4; i++) {
			game.players[i].name = RoleName[engine.playerIds[i]];
		}
		
		for (int i = 0; i < 4; i++) {
			game.players[i].name = RoleName[engine.playerIds[i]];
		}

		// Every seat starts with 10000 points; a loaded game replaces these through
		// GetPlayerScore.
		game.players[0].score = game.players[1].score = game.players[2].score = game.players[3].score = 10000;
		engine.newgame(engine.context.getPackageName().toCharArray());
		if (!engine.continueGame)//新开局
		{
			GetGameInfo();
		} else {
			// Saved state is loaded only when continueGame is set and haverec returns 1; otherwise
			// the new game from newgame stands.
			if (engine.haverec() == 1) {//有记录
				engine.loadgame();
				GetGameInfo();
				GetPlayerScore();
				engine.getplayerid(GameInfobuf);
				// Player names were already set above from the earlier ids; this loop only updates
				// engine.playerIds from the loaded buffer.
				for (int i = 0; i < 4; i++) {
					engine.playerIds[i] = GameInfobuf[i];
				}
			}
		}
	}
	private Bitmap decodeScaledBitmap(Resources res, int resId){
    	BitmapFactory.Options opt = new BitmapFactory.Options();
    	// Setting inDensity equal to inTargetDensity stops BitmapFactory from density scaling, so
    	// bitmaps keep the pixel size of the resource file.
    	opt.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
    	opt.inDensity = opt.inTargetDensity;
    	TLog.v("quill", "opts.inTargetDensity" + ":" + opt.inTargetDensity);
    	return BitmapFactory.decodeResource(res, resId, opt);
    }

	private void playActionSounds() {
		// roles 6 and above use the male voice
		int isnan = 0;
		// set once a played tile has been voiced
		int played = 0;
		MjTile tile = new MjTile();
		for (int i = 0; i < 4; i++) {
			if (engine.playerIds[i] < 6)
				isnan = 0;
			else {
				isnan = 1;
			}
			// played stays set for the rest of the loop, so a later seat's chi, peng, gang or ting
			// sound depends on any earlier seat having voiced a played tile in this same pass.
			if (game.players[i].bDrawPlay){
				 tile.suit = game.players[i].PlayedMj.suit;
				 tile.value = game.players[i].PlayedMj.value;
				if (isnan != 0)
						zhenrenyuyin(tile.suit, tile.value,true);
					else
						zhenrenyuyin(tile.suit, tile.value,false);
				played = 1;
			}
			
			// TingFlag makes the ting sound play only once per seat; nothing here clears it.
			if (game.players[i].bting && !TingFlag[i] && engine.soundOn && played != 0) {
				TingFlag[i] = true;
				if (isnan != 0)
					MelsaliaApplication.getInstance().soundPool.play(109);
				else
					MelsaliaApplication.getInstance().soundPool.play(68);
			}
			
			if (game.players[i].action == atchi && engine.soundOn && played != 0)// 吃
			{
				if (isnan != 0)
					MelsaliaApplication.getInstance().soundPool.play(113);
				else
					MelsaliaApplication.getInstance().soundPool.play(72);
			}
			
			if (game.players[i].action == atpeng && engine.soundOn && played != 0)// 碰
			{
				if (isnan != 0)
					MelsaliaApplication.getInstance().soundPool.play(108);
				else
					MelsaliaApplication.getInstance().soundPool.play(67);
			}
			
			if (game.players[i].action == atgang && engine.soundOn && played != 0)// 杠
			{
				if (isnan != 0)
					MelsaliaApplication.getInstance().soundPool.play(110);
				else
					MelsaliaApplication.getInstance().soundPool.play(69);
			}
			
			// The hu sound does not require a played tile, so it plays whenever bhu is set or the
			// action is hu.
			if (game.players[i].bhu || game.players[i].action == athu) {
				if (engine.soundOn) {
					if (isnan != 0)
						MelsaliaApplication.getInstance().soundPool.play(111);
					else
						MelsaliaApplication.getInstance().soundPool.play(70);
				}
			}

			if (game.players[i].HandMj.suit == BUHUA)// 补花
			{
				TLog.e("buhua",i+"抓到补花了");
				// The flower sound plays only while the seat holds a drawn tile whose suit is
				// buhua.
				if (game.players[i].bHand)
					if (game.players[i].HandMj.suit == BUHUA) {
						if (engine.soundOn)
							if (isnan != 0)
								MelsaliaApplication.getInstance().soundPool.play(112);
							else
								MelsaliaApplication.getInstance().soundPool.play(71);

					}
			}
		}
	}

	/**
	 * 判断选到的牌
	 */
	public boolean ChooseMj(int X, int Y) {
		int StartX, StartY;
		Utils.changePix_X(20);
		// Tiles can be picked only while the cancel button is hidden or while choosing or
		// discarding, and nothing is picked unless bTiPai is set.
		if (!buttonCancel.Visibled || isChoosing || isDiscarding) {
			if (!game.bTiPai) {
			} else {
				if (nWidth >= 800 ){
					// The hand is right-aligned with a gap before the drawn tile, which sits in
					// the last mjwidth before the right edge. With nAllLeft 0, mjwidth 45 and 4
					// tiles, the hand spans 245..425 and the drawn tile spans 435..480.
					StartX = changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth - changePix_X(20);
					StartY = changePix_Y(480) - mjheight - changePix_Y(10);
				}else{
					StartX = 480 + nAllLeft - mjwidth * game.players[0].CardNum - mjwidth - 10;
					StartY = nHeight - mjheight - 10;
				}
				if ((Y >= StartY) && (Y <= StartY + mjheight)) {
					if (X < StartX) {
						return false;
					}
					if (X <= (StartX + game.players[0].CardNum * mjwidth)) {
						// Integer division turns the offset into a hand slot: X 300 with StartX
						// 245 gives slot 1.
						int index = (X - StartX) / mjwidth;
						// The tile is copied into PlayedMj even when its slot is disabled; only
						// the return value reports whether it may be played.
						CopyMj(game.players[0].PlayedMj, game.players[0].Mj[index]);
						return (game.players[0].m_bEnabled[index]);
					}
					if (game.players[0].bHand) {
						if (nWidth >= 800 ){
							if ((X >= changePix_X(800) - mjwidth) && (X <= changePix_X(800))) {
								CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
								// The enable flag for the drawn tile is kept in the slot just
								// after the hand, m_bEnabled[CardNum].
								return (game.players[0].m_bEnabled[game.players[0].CardNum]);
							}
						}else{
							if ((X >= nAllLeft + (480 - mjwidth)) && (X <= nAllLeft + 480)) {
								CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
								return (game.players[0].m_bEnabled[game.players[0].CardNum]);
							}
						}
					}
				}
			}
		}
		return false;
	}

	public void CopyMj(MjTile Mjout, MjTile Mjin) {
		Mjout.value = Mjin.value;
		Mjout.suit = Mjin.suit;
	}

	public void DrawCCMj(Canvas canvas, MjTile mj, int X, int Y,
			int bottomvalue) {
		// isNull is true when the tile is non-empty; a tile with suit 0 and value 0 draws image 1.
		boolean isNull = (mj.suit == 0 && mj.value == 0) ? false : true;
		int index = 0;
		if (isNull) {
			switch (mj.suit) {
			case 0:
			default:
				// Image index is suit base plus value minus 1: wan 0, tiao 9, tong 18, zi 27, e.g.
				// tong 5 gives 22. Unknown suits fall back to the wan base.
				index = 0 + (mj.value - 1);
				break;
			case 1:
				index = 9 + (mj.value - 1);
				break;
			case 2:
				index = 18 + (mj.value - 1);
				break;
			case 3:
				index = 27 + (mj.value - 1);
				break;
			case 4:
				index = 34 + (mj.value - 1);
				break;
			}
		} else {
			index = 1;
		}
		// Buhua tiles map to 34 and above and any bad value leaves 0..33, so these draw nothing
		// instead of reading past the 34 tile images.
		if(index < 0 || index >= 34)
			return;
		// bottomvalue picks the image set: 0 bottom, 1 gang, 2 horizontal, 3 right; any other
		// value draws nothing.
		switch (bottomvalue) {
		case 0:
			canvas.drawBitmap(bottomTileImages[index], X, Y, null);
			break;
		case 1:
			canvas.drawBitmap(gangBitmaps[index], X, Y,null);
			break;
		case 2:
			canvas.drawBitmap(horizontalTiles[index], X, Y, null);
			break;
		case 3:
			canvas.drawBitmap(rightTileImages[index], X, Y, null);
			break;
		}
	}

	public void DrawCCMjNull(Canvas canvas, MjTile mj, int X, int Y,
			int bottomvalue) {
		boolean isNull = (mj.suit == 0 && mj.value == 0) ? false : true;
		int index = 0;
		if (isNull) {
			switch (mj.suit) {
			case 0:
			default:
				index = 0 + (mj.value - 1);
				break;
			case 1:
				index = 9 + (mj.value - 1);
				break;
			case 2:
				index = 18 + (mj.value - 1);
				break;
			case 3:
				index = 27 + (mj.value - 1);
				break;
			case 4:
				index = 34 + (mj.value - 1);
				break;
			}
		} else {
			index = 1;
		}
		if(index < 0 || index >= 34)
			return;
		// The clip trims the lower edge of the tile, and save/restore keeps that clip from
		// affecting later drawing on the same canvas.
		canvas.save();
		switch (bottomvalue) {
		case 0:
			canvas.clipRect(X, Y, X + bottomTileImages[0].getWidth() , Y + bottomTileImages[0].getHeight() - changePix_Y(14));
			canvas.drawBitmap(bottomTileImages[index], X, Y, null);
			break;
		case 1:
			canvas.clipRect(X, Y, X + gangBitmaps[0].getWidth() , Y + gangBitmaps[0].getHeight() - changePix_Y(14));	
			canvas.drawBitmap(gangBitmaps[index], X, Y,null);
			break;
		case 2:
			canvas.clipRect(X, Y, X + horizontalTiles[0].getWidth() , Y + horizontalTiles[0].getHeight());
			canvas.drawBitmap(horizontalTiles[index], X, Y, null);
			break;
		case 3:
			canvas.clipRect(X, Y, X + rightTileImages[0].getWidth() , Y + rightTileImages[0].getHeight());
			canvas.drawBitmap(rightTileImages[index], X, Y, null);
			break;
		}
		canvas.restore(); 
	}
	
	public void DrawCCMjNullH(Canvas canvas, MjTile mj, int X, int Y,
			int bottomvalue) {
		boolean isNull = (mj.suit == 0 && mj.value == 0) ? false : true;
		int index = 0;
		if (isNull) {
			switch (mj.suit) {
			case 0:
			default:
				index = 0 + (mj.value - 1);
				break;
			case 1:
				index = 9 + (mj.value - 1);
				break;
			case 2:
				index = 18 + (mj.value - 1);
				break;
			case 3:
				index = 27 + (mj.value - 1);
				break;
			case 4:
				index = 34 + (mj.value - 1);
				break;
			}
		} else {
			index = 1;
		}
		if(index < 0 || index >= 34)
			return;
		canvas.save();
		switch (bottomvalue) {
		case 0:
			canvas.clipRect(X, Y, X + bottomTileImages[0].getWidth() , Y + bottomTileImages[0].getHeight() - 20);
			canvas.drawBitmap(bottomTileImages[index], X, Y, null);
			break;
		case 1:
			canvas.clipRect(X, Y, X + gangBitmaps[0].getWidth() , Y + gangBitmaps[0].getHeight() - 20);	
			canvas.drawBitmap(gangBitmaps[index], X, Y,null);
			break;
		case 2:
			canvas.clipRect(X, Y, X + horizontalTiles[0].getWidth() , Y + horizontalTiles[0].getHeight());
			canvas.drawBitmap(horizontalTiles[index], X, Y, null);
			break;
		case 3:
			canvas.clipRect(X, Y, X + rightTileImages[0].getWidth() , Y + rightTileImages[0].getHeight());
			canvas.drawBitmap(rightTileImages[index], X, Y, null);
			break;
		}
		canvas.restore();
	}
	public void DrawCCMjNullM(Canvas canvas, MjTile mj, int X, int Y,
			int bottomvalue) {
		boolean isNull = (mj.suit == 0 && mj.value == 0) ? false : true;
		int index = 0;
		if (isNull) {
			switch (mj.suit) {
			case 0:
			default:
				index = 0 + (mj.value - 1);
				break;
			case 1:
				index = 9 + (mj.value - 1);
				break;
			case 2:
				index = 18 + (mj.value - 1);
				break;
			}
		} else {
			index = 1;
		}
		// This variant accepts only wan, tiao and tong (0..26); zi and buhua tiles are skipped.
		if(index < 0 || index >= 27)
			return;
		canvas.save();
		switch (bottomvalue) {
		case 0:
			canvas.clipRect(X, Y, X + bottomTileImages[0].getWidth() , Y + bottomTileImages[0].getHeight() - 14);
			canvas.drawBitmap(bottomTileImages[index], X, Y, null);
			break;
		case 1:
			canvas.clipRect(X, Y, X + gangBitmaps[0].getWidth() , Y + gangBitmaps[0].getHeight() - 13);	
			canvas.drawBitmap(gangBitmaps[index], X, Y,null);
			break;
		case 2:
			canvas.clipRect(X, Y, X + horizontalTiles[0].getWidth() , Y + horizontalTiles[0].getHeight());
			canvas.drawBitmap(horizontalTiles[index], X, Y, null);
			break;
		case 3:
			canvas.clipRect(X, Y, X + rightTileImages[0].getWidth() , Y + rightTileImages[0].getHeight());
			canvas.drawBitmap(rightTileImages[index], X, Y, null);
			break;
		}
		canvas.restore();
	}
	
	public void DrawCCMjNullPad(Canvas canvas, MjTile mj, int X, int Y,
			int bottomvalue) {
		boolean isNull = (mj.suit == 0 && mj.value == 0) ? false : true;
		int index = 0;
		if (isNull) {
			switch (mj.suit) {
			case 0:
			default:
				index = 0 + (mj.value - 1);
				break;
			case 1:
				index = 9 + (mj.value - 1);
				break;
			case 2:
				index = 18 + (mj.value - 1);
				break;
			case 3:
				index = 27 + (mj.value - 1);
				break;
			case 4:
				index = 34 + (mj.value - 1);
				break;
			}
		} else {
			index = 1;
		}
		if(index < 0 || index >= 34)
			return;
		canvas.save();
		switch (bottomvalue) {
		case 0:
			canvas.clipRect(X, Y, X + bottomTileImages[0].getWidth() , Y + bottomTileImages[0].getHeight() - 14);
			canvas.drawBitmap(bottomTileImages[index], X, Y, null);
			break;
		case 1:
			canvas.clipRect(X, Y, X + gangBitmaps[0].getWidth() , Y + gangBitmaps[0].getHeight() - 20);	
			canvas.drawBitmap(gangBitmaps[index], X, Y,null);
			break;
		case 2:
			canvas.clipRect(X, Y, X + horizontalTiles[0].getWidth() , Y + horizontalTiles[0].getHeight());
			canvas.drawBitmap(horizontalTiles[index], X, Y, null);
			break;
		case 3:
			canvas.clipRect(X, Y, X + rightTileImages[0].getWidth() , Y + rightTileImages[0].getHeight());
			canvas.drawBitmap(rightTileImages[index], X, Y, null);
			break;
		}
		canvas.restore();
	}

	
	public void DrawFlatAction(Canvas canvas) {
	    int i;
      for (i = 0; i < 4; i++) {
     	 	// actionBitmaps2 holds peng, gang, hu and dianpao images at 0..3; chi and no action
     	 	// draw nothing.
     	 	switch (game.players[i].action) {
     	 		case atpeng:
     	 			canvas.drawBitmap(actionBitmaps2[0], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		case atgang:
     	 			canvas.drawBitmap(actionBitmaps2[1], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		case athu:
     	 			canvas.drawBitmap(actionBitmaps2[2], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		case atdianpao:
     	 			canvas.drawBitmap(actionBitmaps2[3], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		default:
     	 			break;
     	 	}
    }
	}
	
	public void DrawFlatActionH(Canvas canvas) {
	    int i;
	    // These overwrite the shared slot positions on every call, and DrawFlatAction draws at
	    // whatever positions were last stored.
	    actionPadSlots[0].x = nAllLeft + 520;
	    actionPadSlots[0].y = nAllTop + 372;
	    actionPadSlots[1].x = nAllLeft + 774;
	    actionPadSlots[1].y = nAllTop + 300;
	    actionPadSlots[2].x = nAllLeft + 530;
	    actionPadSlots[2].y = nAllTop + 110;
	    actionPadSlots[3].x = nAllLeft + 154;
	    actionPadSlots[3].y = nAllTop + 300;
      for (i = 0; i < 4; i++) {
     	 	switch (game.players[i].action) {
     	 		case atpeng:
     	 			canvas.drawBitmap(actionBitmaps2[0], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		case atgang:
     	 			canvas.drawBitmap(actionBitmaps2[1], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		case athu:
     	 			canvas.drawBitmap(actionBitmaps2[2], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		case atdianpao:
     	 			canvas.drawBitmap(actionBitmaps2[3], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		default:
     	 			break;
     	 	}
    }
	}
	
	public void DrawFlatActionM(Canvas canvas) {
	    int i;
	    actionPadSlots[0].x = nAllLeft + 220;
	    actionPadSlots[0].y = nAllTop + 160;
	    actionPadSlots[1].x = nAllLeft + 370;
	    actionPadSlots[1].y = nAllTop + 105;
	    actionPadSlots[2].x = nAllLeft + 220;
	    actionPadSlots[2].y = nAllTop + 60;
	    actionPadSlots[3].x = nAllLeft + 70;
	    actionPadSlots[3].y = nAllTop + 105;
      for (i = 0; i < 4; i++) {
     	 	switch (game.players[i].action) {
	 		case atpeng:
	 			canvas.drawBitmap(actionBitmaps2[0], actionPadSlots[i].x, actionPadSlots[i].y, null);
	 			break;
	 		case atgang:
	 			canvas.drawBitmap(actionBitmaps2[1], actionPadSlots[i].x, actionPadSlots[i].y, null);
	 			break;
	 		case athu:
	 			canvas.drawBitmap(actionBitmaps2[2], actionPadSlots[i].x, actionPadSlots[i].y, null);
	 			break;
	 		case atdianpao:
	 			canvas.drawBitmap(actionBitmaps2[3], actionPadSlots[i].x, actionPadSlots[i].y, null);
	 			break;
	 		default:
	 			break;
	     	 	}
    }
	}
}
