/*
 * Renders a four-seat mahjong table on a SurfaceView and turns touches into game commands for a
 * GameEngine. State flows one way: GetGameInfo and GetPlayerScore copy the engine's buffers into
 * the Game model and the button array, and the Draw* methods paint from that model. onDraw picks
 * the *M layout set when the width is below 600 and the unsuffixed set otherwise; the unsuffixed
 * methods scale 800x480 design coordinates with changePix_X and changePix_Y, while the H, M, Pad
 * and 1920 variants add fixed pixel offsets to nAllLeft and nAllTop. surfaceCreated starts a
 * DrawThread and a 100 ms Timer whose OnTimer polls engine.ontimer and refreshes the model, and
 * surfaceDestroyed stops both. The constructor runs InitBitmap before the first GetGameInfo,
 * because GetGameInfo writes button visibility into the array InitBitmap builds.
 */
package com.melsalia.szmj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields fall into three groups: screen geometry fixed in the constructor, bitmaps decoded by
 * InitBitmap and recycled by destroyBitmap, and interaction flags shared by onTouchEvent, the draw
 * methods and the timer callback.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	
	//tile size
	public int mjwidth = 45, mjheight = 71;
	/**
	 * Replaced in the constructor by engine.screenWidth and engine.screenHeight, so the layout
	 * choice in onDraw and every changePix_X/Y result follow the size the engine reports.
	 */
	public int nWidth = 480, nHeight = 320;
	//offset of the 480x320 board on smaller screens
	public int nAllLeft = 0, nAllTop = 0;
	/**
	 *my timer
	 */
	private Timer timer;
	/**
	 * Gate for handler message 21. A winning score screen sends the message once and clears this
	 * flag, and drawSezi sets it again when a new dice roll starts, so each hand sends it at most
	 * once. Draw-game screens return before touching it.
	 */
	private boolean scoreMessagePending = true;
	/**
	 * One flag per seat recording that its ting clip has played. playActionSounds, PlaySoundForNet
	 * and onTouchEvent set it; only the continue button (slot 5) in onTouchEvent clears all four,
	 * so each seat's ting clip plays at most once between presses of that button.
	 */
	private boolean[] tingFlags = new boolean[4];
	
	/**
	 * Marker DrawText draws beside the seat in game.actionSeat, with game.actionValue printed
	 * after it when positive.
	 */
	private Bitmap dealerMarkBitmap;
	private Bitmap[] numberBitmaps;
	/**
	 * Four seat-wind icons indexed by m_nMenFeng - 1, drawn only when m_nMenFeng is 1 to 4 and the
	 * same player's m_nQuanFeng is in range as well.
	 */
	private Bitmap[] menFengIcons;
	/**
	 * Screen positions for the per-seat action marks, indexed by seat. InitBitmap fills them with
	 * scaled 800x480 points; DrawFlatActionH, DrawFlatActionM and DrawFlatActionPad overwrite all
	 * four on every call, and DrawFlatAction draws at whatever values are stored at the time.
	 */
	private ActionPosition[] actionPadSlots;

	private Bitmap helpMap;
	private Bitmap extraBitmap;
	/**
	 * Eleven glyphs: 0 to 9 are the digits DrawShuzi draws, and 10 is the minus sign both DrawNum
	 * and DrawShuzi draw in front of a negative number.
	 */
	private Bitmap[] signedDigitImages;
	/**
	 * Twelve name images indexed by role id (engine.playerIds), parallel to avatarBitmaps and
	 * RoleName.
	 */
	private Bitmap[] roleNameImages;
	/**
	 * Ten digit glyphs drawn by DrawNum. DrawNum spaces them by the width of signedDigitImages[0],
	 * so glyphs of a different width from that image would overlap or leave gaps.
	 */
	private Bitmap[] digitImages;
	
	/**
	 * Hint image onDraw shows whenever button slot 3 is visible.
	 */
	private Bitmap actionHintBitmap;
	/**
	 * Small overlay DrawFlatPS places in the lower-right corner of each hand tile whose suit and
	 * value both equal game.m_CaiShen.
	 */
	private Bitmap caiShenMark;
	/**
	 * Overlay drawn over any seat-0 tile whose m_bEnabled entry is false, including the drawn tile
	 * whose flag sits at index CardNum.
	 */
	private Bitmap disabledMask;
	/**
	 * DrawTextH and DrawTextPad draw miniFanNormal when game.m_nMiniFan is 0 and miniFanActive for
	 * any other value.
	 */
	private Bitmap miniFanNormal;
	private Bitmap miniFanActive;
	
	/**
	 * Created and started in surfaceCreated and stopped in surfaceDestroyed by clearing its flag
	 * and joining it; each surface creation makes a new thread.
	 */
	private DrawThread drawThread;
	
	/**
	 * 动作按钮
	 */
    private BitButtonArray buttons;
	/**
	 * Aliases into buttons set by InitBitmap: buttonHu is slot 0, buttonGang 1, buttonPeng 2,
	 * buttonCancel 3, buttonPass 4, buttonChi 6 and buttonAuto 7. Slot 5 starts the next hand from
	 * the score screen, 8 opens the quit dialog, and 9 and 10 turn sound off and on. onTouchEvent
	 * and GetGameInfo address buttons by these slot numbers.
	 */
	private BitButton buttonGang;
 	private BitButton buttonPass;
	private BitButton buttonChi;
	private BitButton buttonCancel;
	private BitButton buttonHu;
	private BitButton buttonPeng;
	private BitButton buttonAuto;
	/**
	 * Full-screen backgrounds for the score screen: drawnGamePanelBitmap when no seat has bhu set,
	 * winPanelBitmap otherwise.
	 */
	private Bitmap drawnGamePanelBitmap;
	private Bitmap winPanelBitmap;
	private Bitmap buttonDisabled;
	
	/**
	 * Table background, drawn centred on the surface at the start of every onDraw.
	 */
	private Bitmap background;
	private Bitmap bgDialogBitmap;
	private Bitmap tingMarkBitmap;
	private Bitmap flowerPanelBitmap;
	private Bitmap bgDialog;
	private Bitmap bgWindow;
	/**
	 * Dice result faces indexed by point - 1; drawSezi draws one only for points 1 to 6.
	 */
	private Bitmap[] seziPointBitmaps;
	/**
	 * Ten rolling-dice frames, one for each diceFrame 0 to 9 in drawSezi.
	 */
	private Bitmap[] seziRollBitmaps;
	/**
	 * The 47 upright tile faces DrawMj draws: 0 to 33 for the four ordinary suits and 34 to 46 for
	 * BUHUA values 1 to 13.
	 */
	private Bitmap[] handTileImages;
	/**
	 * Wall-stack images read by the DrawFlatCC methods: index 0 for the horizontal rows and index
	 * 1 for the vertical columns.
	 */
	private Bitmap[] cardBitmaps;
	/**
	 * Tile backs per seat, drawn in place of faces while game.state is 1 and for a drawn tile that
	 * is not shown.
	 */
	private Bitmap[] backBitmaps;
	/**
	 * Twelve avatars indexed by role id; every avatar method indexes it with engine.playerIds, so
	 * each id must be 0 to 11.
	 */
	private Bitmap[] avatarBitmaps;
	/**
	 * bottomTileImages, rightTileImages, horizontalTiles and leftTileImages are the 34-image sets
	 * DrawCCMj and its clipped variants pick with bottomvalue 0, 1, 2 and 3.
	 */
	private Bitmap[] bottomTileImages;
	private Bitmap[] leftTileImages;
	private Bitmap[] horizontalTiles;
	private Bitmap[]  rightTileImages;
	private Bitmap[] topTileImages;
	/**
	 * Action marks indexed by action code minus 1: atpeng uses [0], atgang [1], athu [2] and
	 * atdianpao [3].
	 */
	private Bitmap[] actionMarkBitmaps;
	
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
	/**
	 * Set by onTouchEvent when the cancel slot is visible and enabled while hu, gang, peng and chi
	 * are all disabled; it lets ChooseMj hit-test tiles even though the cancel button is showing.
	 * No method in this class sets it back to false.
	 */
	private boolean isChoosing = false;
	private boolean isWaiting = false;
	private boolean isAnimating = false;
	/**
	 * Reset to false on each tap outside the buttons and set again when cancel is up and gang is
	 * the only enabled action; ChooseMj and the discard paths then accept a tile tap instead of
	 * blocking on the gang choice.
	 */
	private boolean isDiscarding = false;
	
	/**
	 * Used for the package name passed to newgame and newplay, for the quit dialog, and for
	 * finishing the activity; the quit dialog casts it to Activity.
	 */
	private Context context;
	/**
	 * Holds all game state and receives every player command; its screenWidth, soundOn, playerIds
	 * and m_bNetGame are read throughout this class.
	 */
	GameEngine engine;
	private Game game;
	/**
	 * 2000-char exchange buffer filled by engine.getgameinfo and engine.getplayerid; GetGameInfo
	 * decodes it at fixed offsets, so it must be long enough for the largest record the engine
	 * writes.
	 */
	private char[] gameInfoBuf;
	/**
	 * Role display names indexed by role id; seat names come from here through engine.playerIds.
	 */
	public String[] RoleName;
	public String[] wuHanFanName;
	/**
	 * Fan names indexed by fanFlags position. Only indexes 0 to 19 are assigned here and every
	 * other entry is null; DrawScore reads 0 to 12 and 17 to 19, while the H and M score screens
	 * read any flagged index up to 88.
	 */
	public String[] FanName;
	
	//牌的花色
	public static final int WAN = 0;
	/**
	 * Suit codes as stored in MjTile.suit; DrawCCMj and DrawMj map them to image bases 0, 9, 18,
	 * 27 and 34, and zhenrenyuyin to sound-id ranges.
	 */
	public static final int TIAO = 1;
	public static final int TONG = 2;
	public static final int ZI = 3;
	public static final int BUHUA = 4;
	
	//direction
	public static final int PS = 0; //南
	/**
	 * Seat indexes in game.players; seat 0 is the local player, and the draw methods put seat 1 on
	 * the right, 2 at the top and 3 on the left.
	 */
	public static final int PE = 1; //东
	public static final int PN = 2; //北
	public static final int PW = 3; //西
	
	//player action
	public static final int atnothing = 0;
	/**
	 * Values of Player.action as read from the engine buffer; the sound methods, onTouchEvent and
	 * the DrawFlatAction methods compare against them.
	 */
	public static final int atpeng = 1;
	public static final int atgang = 2;
	public static final int athu = 3;
	public static final int atdianpao = 4;
	public static final int atchi = 5;

	/**
	 * Binds the view to the engine, computes the board offset, loads bitmaps and buttons, starts a
	 * game in the engine and pulls its first state. When engine.continueGame is set and a saved
	 * record exists, the saved game and scores are loaded and the seat roles replaced by the saved
	 * ones.
	 */
	public GameView(Context context,GameEngine engine) {
		super(context);
		this.context = context ;
		this.engine = engine ;
		getHolder().addCallback(this);
		// Overwrites the field defaults before the offsets below are derived from them.
		this.nWidth = engine.screenWidth;
		this.nHeight = engine.screenHeight;
		
		// Screens 800 or wider use scaled coordinates and need no offset; narrower ones centre a
		// fixed 480x320 board. For 640x400, nAllLeft is (640 - 480) / 2 = 80 and nAllTop is (400 -
		// 320) / 2 = 40.
		this.nAllLeft = (nWidth >= 800 ) ? 0 : (nWidth - 480) / 2;
		this.nAllTop = (nWidth >= 800) ? 0 : (nHeight - 320) / 2;
		// A screen smaller than 480x320 would give a negative offset; clamping pins the board to
		// the top-left corner instead.
		if(nAllTop < 0)
			nAllTop = 0;
		if(nAllLeft < 0)
			nAllLeft = 0;
		
		TLog.e("screeninfo"," nAlltop nallleft nheight nwidht:"+nAllTop+","+nAllLeft+","+nHeight+","+nWidth);
		// Must follow the offset calculation, since button positions and actionPadSlots are
		// computed from the offsets once in InitBitmap, and precede GetGameInfo, which writes into
		// the buttons array.
		InitBitmap();
		game = new Game();
		// Shared buffer for every engine read in this view; each GetGameInfo call reuses it.
		gameInfoBuf = new char[2000];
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
		
		// engine.playerIds must hold values 0 to 11 here, because they index RoleName.
		for (int i = 0; i < 4; i++) {
			game.players[i].name = RoleName[engine.playerIds[i]];
		}

		// Every game starts with 10000 points per seat; a loaded record replaces them through
		// GetPlayerScore.
		game.players[0].score = game.players[1].score = game.players[2].score = game.players[3].score = 10000;
		// The package name is handed to the engine as a char array; for a continued game this
		// fresh state is then replaced by loadgame.
		engine.newgame(engine.context.getPackageName().toCharArray());
		if (!engine.continueGame)//新开局
		{
			GetGameInfo();
		} else {
			// haverec returns 1 when a saved record exists. Any other value leaves the fresh game
			// in the engine but skips GetGameInfo, so the model keeps Game's initial values until
			// a later refresh.
			if (engine.haverec() == 1) {//有记录
				// Order matters: loadgame first, then GetGameInfo and GetPlayerScore read the
				// loaded state, and only then does getplayerid overwrite gameInfoBuf, after
				// GetGameInfo has finished reading it.
				engine.loadgame();
				GetGameInfo();
				GetPlayerScore();
				engine.getplayerid(gameInfoBuf);
				// The loaded ids replace the earlier ones, and the names follow them.
				for (int i = 0; i < 4; i++) {
					engine.playerIds[i] = gameInfoBuf[i];
					game.players[i].name = RoleName[engine.playerIds[i]];
				}
			}
		}
	}
	/**
	 * Decodes a resource at its natural pixel size: with inDensity equal to inTargetDensity,
	 * BitmapFactory applies no density scaling. InitBitmap uses it for screens under 800 wide,
	 * where images are drawn unscaled on the fixed 480x320 board.
	 */
	private Bitmap decodeScaledBitmap(Resources res, int resId){
    	BitmapFactory.Options opt = new BitmapFactory.Options();
    	opt.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
    	opt.inDensity = opt.inTargetDensity;
    	TLog.v("quill", "opts.inTargetDensity" + ":" + opt.inTargetDensity);
    	// Returns whatever BitmapFactory returns, which is null when the resource cannot be
    	// decoded.
    	return BitmapFactory.decodeResource(res, resId, opt);
    }

	/**
	 * Plays voice clips for what the last refresh shows: for each seat in order, the played tile,
	 * then ting, chi, peng, gang, hu and a drawn BUHUA tile. Role ids 6 and above pick the second
	 * clip of each pair, which is always 41 above the first, e.g. 67 and 108. Called after
	 * GetGameInfo from OnTimer and after a new hand starts in onTouchEvent.
	 */
	private void playActionSounds() {
		// roles 6 and above use the male voice
		int isnan = 0;
		// set once a played tile has been voiced
		int played = 0;
		// Scratch tile reused for every seat's played tile.
		MjTile tile = new MjTile();
		for (int i = 0; i < 4; i++) {
			if (engine.playerIds[i] < 6)
				isnan = 0;
			else {
				isnan = 1;
			}
			// zhenrenyuyin checks engine.soundOn itself, so the tile voice needs no check here.
			if (game.players[i].bDrawPlay){
				 tile.suit = game.players[i].PlayedMj.suit;
				 tile.value = game.players[i].PlayedMj.value;
				if (isnan != 0)
						zhenrenyuyin(tile.suit, tile.value,true);
					else
						zhenrenyuyin(tile.suit, tile.value,false);
				// played is never reset inside the loop, so once any seat has voiced its tile, the
				// ting, chi, peng and gang clips may play for that seat and every later one. If
				// seat 2 played a tile and seat 3 shows atpeng, seat 3's peng clip plays; if no
				// seat played, none of those four clips plays.
				played = 1;
			}
			
			// tingFlags makes the ting sound play only once per seat; nothing here clears it.
			if (game.players[i].bting && !tingFlags[i] && engine.soundOn && played != 0) {
				tingFlags[i] = true;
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
			
			// Unlike the clips above, hu does not depend on played: bhu or action athu alone
			// triggers it whenever sound is on.
			if (game.players[i].bhu || game.players[i].action == athu) {
				if (engine.soundOn) {
					if (isnan != 0)
						MelsaliaApplication.getInstance().soundPool.play(111);
					else
						MelsaliaApplication.getInstance().soundPool.play(70);
				}
			}

			// Logging happens for any BUHUA HandMj; the clip also needs bHand set and sound on.
			if (game.players[i].HandMj.suit == BUHUA)// 补花
			{
				TLog.e("buhua",i+"抓到补花了");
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
		// Returns whether the tap at (X, Y) lands on an enabled seat-0 tile and, as a side effect,
		// copies the hit tile into players[0].PlayedMj even when that tile is disabled. The row
		// ends one tile plus a margin short of the right edge, leaving the rightmost mjwidth for
		// the drawn tile.
		int StartX, StartY;
		// Hit-testing runs only while the cancel button is hidden, or when onTouchEvent has set
		// isChoosing or isDiscarding to let a tile tap through while it shows.
		if (!buttonCancel.Visibled || isChoosing || isDiscarding) {
			// With game.bTiPai false no tile is selectable and the method falls through to false.
			if (!game.bTiPai) {
			} else {
				// GetChoose and DrawPSSelect use this same origin. On the scaled layout the right
				// edge is changePix_X(800), which equals nWidth, less a 20-unit margin.
				if (nWidth >= 800 ){
					StartX = changePix_X(800) - mjwidth * game.players[0].CardNum - mjwidth - changePix_X(20);
					StartY = changePix_Y(480) - mjheight - changePix_Y(10);
				}else{
					// For nAllLeft 0, mjwidth 30 and CardNum 13: StartX = 480 - 390 - 30 - 10 =
					// 50, so the row spans x 50 to 439 and the drawn tile occupies 450 to 480.
					StartX = 480 + nAllLeft - mjwidth * game.players[0].CardNum - mjwidth - 10;
					StartY = nHeight - mjheight - 10;
				}
				// A Y outside the one-tile band 10 pixels above the bottom returns false.
				if ((Y >= StartY) && (Y <= StartY + mjheight)) {
					if (X < StartX) {
						return false;
					}
					if (X < (StartX + game.players[0].CardNum * mjwidth)) {
						// Integer division picks the column: with StartX 50 and mjwidth 30, X =
						// 115 gives (115 - 50) / 30 = 2, the third tile.
						int index = (X - StartX) / mjwidth;
						CopyMj(game.players[0].PlayedMj, game.players[0].Mj[index]);
						return (game.players[0].m_bEnabled[index]);
					}
					// Taps between the end of the row and the drawn-tile slot, or right of the row
					// when no tile is drawn, return false. The drawn tile's enabled flag is stored
					// at index CardNum, one past the last hand tile.
					if (game.players[0].bHand) {
						if (nWidth >= 800 ){
							if ((X >= changePix_X(800) - mjwidth) && (X <= changePix_X(800))) {
								CopyMj(game.players[0].PlayedMj, game.players[0].HandMj);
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

	/**
	 * Copies suit and value only; any other state in Mjout is left as it was.
	 */
	public void CopyMj(MjTile Mjout, MjTile Mjin) {
		Mjout.value = Mjin.value;
		Mjout.suit = Mjin.suit;
	}

	/**
	 * Draws one tile from the 34-image set picked by bottomvalue. Suit and value map to base +
	 * value - 1 with bases WAN 0, TIAO 9, TONG 18, ZI 27 and BUHUA 34, so TONG 5 gives 18 + 4 =
	 * 22. An unknown suit takes the WAN case.
	 */
	public void DrawCCMj(Canvas canvas, MjTile mj, int X, int Y,
			int bottomvalue) {
		// hasTile is true when the tile is non-empty; a tile with suit 0 and value 0 draws image 1.
		boolean hasTile = (mj.suit == 0 && mj.value == 0) ? false : true;
		int index = 0;
		if (hasTile) {
			switch (mj.suit) {
			case WAN:
			default:
				index = 0 + (mj.value - 1);
				break;
			case TIAO:
				index = 9 + (mj.value - 1);
				break;
			case TONG:
				index = 18 + (mj.value - 1);
				break;
			case ZI:
				index = 27 + (mj.value - 1);
				break;
			case BUHUA:
				index = 34 + (mj.value - 1);
				break;
			}
		} else {
			index = 1;
		}
		// Indexes outside 0 to 33 draw nothing. Every BUHUA tile maps to 34 or more, so flower
		// tiles never draw through this method, and neither would a ZI value above 7.
		if(index < 0 || index >= 34)
			return;
		// bottomvalue picks the image set: 0 bottom, 1 right, 2 horizontal, 3 left; any other
		// value draws nothing.
		switch (bottomvalue) {
		case 0:
			canvas.drawBitmap(bottomTileImages[index], X, Y, null);
			break;
		case 1:
			canvas.drawBitmap(rightTileImages[index], X, Y,null);
			break;
		case 2:
			canvas.drawBitmap(horizontalTiles[index], X, Y, null);
			break;
		case 3:
			canvas.drawBitmap(leftTileImages[index], X, Y, null);
			break;
		}
	}

	/**
	 * Same mapping as DrawCCMj, but the image is clipped first. For the bottom and right sets the
	 * clip drops the lowest changePix_Y(14) pixels, the overlap DrawFlatGived steps by, so a tile
	 * drawn later and higher does not paint over the top edge of the tile below it; the horizontal
	 * and left sets are drawn whole. The clip size comes from image 0 of each set.
	 */
	public void DrawCCMjNull(Canvas canvas, MjTile mj, int X, int Y,
			int bottomvalue) {
		boolean hasTile = (mj.suit == 0 && mj.value == 0) ? false : true;
		int index = 0;
		if (hasTile) {
			switch (mj.suit) {
			case WAN:
			default:
				index = 0 + (mj.value - 1);
				break;
			case TIAO:
				index = 9 + (mj.value - 1);
				break;
			case TONG:
				index = 18 + (mj.value - 1);
				break;
			case ZI:
				index = 27 + (mj.value - 1);
				break;
			case BUHUA:
				index = 34 + (mj.value - 1);
				break;
			}
		} else {
			index = 1;
		}
		if(index < 0 || index >= 34)
			return;
		// save and restore bracket the clip so it does not constrain anything drawn afterwards on
		// this canvas.
		canvas.save();
		switch (bottomvalue) {
		case 0:
			canvas.clipRect(X, Y, X + bottomTileImages[0].getWidth() , Y + bottomTileImages[0].getHeight() - changePix_Y(14));
			canvas.drawBitmap(bottomTileImages[index], X, Y, null);
			break;
		case 1:
			canvas.clipRect(X, Y, X + rightTileImages[0].getWidth() , Y + rightTileImages[0].getHeight() - changePix_Y(14));	
			canvas.drawBitmap(rightTileImages[index], X, Y,null);
			break;
		case 2:
			canvas.clipRect(X, Y, X + horizontalTiles[0].getWidth() , Y + horizontalTiles[0].getHeight());
			canvas.drawBitmap(horizontalTiles[index], X, Y, null);
			break;
		case 3:
			canvas.clipRect(X, Y, X + leftTileImages[0].getWidth() , Y + leftTileImages[0].getHeight());
			canvas.drawBitmap(leftTileImages[index], X, Y, null);
			break;
		}
		canvas.restore(); 
	}
	
	/**
	 * Variant of DrawCCMjNull with a fixed 20-pixel cut for the bottom and right sets, matching
	 * the 20-pixel overlap DrawFlatGivedH steps by.
	 */
	public void DrawCCMjNullH(Canvas canvas, MjTile mj, int X, int Y,
			int bottomvalue) {
		boolean hasTile = (mj.suit == 0 && mj.value == 0) ? false : true;
		int index = 0;
		if (hasTile) {
			switch (mj.suit) {
			case WAN:
			default:
				index = 0 + (mj.value - 1);
				break;
			case TIAO:
				index = 9 + (mj.value - 1);
				break;
			case TONG:
				index = 18 + (mj.value - 1);
				break;
			case ZI:
				index = 27 + (mj.value - 1);
				break;
			case BUHUA:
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
			canvas.clipRect(X, Y, X + rightTileImages[0].getWidth() , Y + rightTileImages[0].getHeight() - 20);	
			canvas.drawBitmap(rightTileImages[index], X, Y,null);
			break;
		case 2:
			canvas.clipRect(X, Y, X + horizontalTiles[0].getWidth() , Y + horizontalTiles[0].getHeight());
			canvas.drawBitmap(horizontalTiles[index], X, Y, null);
			break;
		case 3:
			canvas.clipRect(X, Y, X + leftTileImages[0].getWidth() , Y + leftTileImages[0].getHeight());
			canvas.drawBitmap(leftTileImages[index], X, Y, null);
			break;
		}
		canvas.restore();
	}
	/**
	 * Variant with a 14-pixel cut for the bottom set and 13 for the right set, matching the
	 * overlaps DrawFlatGivedM uses for seat 0 and seat 1.
	 */
	public void DrawCCMjNullM(Canvas canvas, MjTile mj, int X, int Y,
			int bottomvalue) {
		boolean hasTile = (mj.suit == 0 && mj.value == 0) ? false : true;
		int index = 0;
		if (hasTile) {
			switch (mj.suit) {
			case WAN:
			default:
				index = 0 + (mj.value - 1);
				break;
			case TIAO:
				index = 9 + (mj.value - 1);
				break;
			case TONG:
				index = 18 + (mj.value - 1);
				break;
			case ZI:
				index = 27 + (mj.value - 1);
				break;
			case BUHUA:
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
			canvas.clipRect(X, Y, X + rightTileImages[0].getWidth() , Y + rightTileImages[0].getHeight() - 13);	
			canvas.drawBitmap(rightTileImages[index], X, Y,null);
			break;
		case 2:
			canvas.clipRect(X, Y, X + horizontalTiles[0].getWidth() , Y + horizontalTiles[0].getHeight());
			canvas.drawBitmap(horizontalTiles[index], X, Y, null);
			break;
		case 3:
			canvas.clipRect(X, Y, X + leftTileImages[0].getWidth() , Y + leftTileImages[0].getHeight());
			canvas.drawBitmap(leftTileImages[index], X, Y, null);
			break;
		}
		canvas.restore();
	}
	
	/**
	 * Variant with a 14-pixel cut for the bottom set and 20 for the right set, matching
	 * DrawFlatGivedPad's overlaps for seat 0 and seat 1.
	 */
	public void DrawCCMjNullPad(Canvas canvas, MjTile mj, int X, int Y,
			int bottomvalue) {
		boolean hasTile = (mj.suit == 0 && mj.value == 0) ? false : true;
		int index = 0;
		if (hasTile) {
			switch (mj.suit) {
			case WAN:
			default:
				index = 0 + (mj.value - 1);
				break;
			case TIAO:
				index = 9 + (mj.value - 1);
				break;
			case TONG:
				index = 18 + (mj.value - 1);
				break;
			case ZI:
				index = 27 + (mj.value - 1);
				break;
			case BUHUA:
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
			canvas.clipRect(X, Y, X + rightTileImages[0].getWidth() , Y + rightTileImages[0].getHeight() - 20);	
			canvas.drawBitmap(rightTileImages[index], X, Y,null);
			break;
		case 2:
			canvas.clipRect(X, Y, X + horizontalTiles[0].getWidth() , Y + horizontalTiles[0].getHeight());
			canvas.drawBitmap(horizontalTiles[index], X, Y, null);
			break;
		case 3:
			canvas.clipRect(X, Y, X + leftTileImages[0].getWidth() , Y + leftTileImages[0].getHeight());
			canvas.drawBitmap(leftTileImages[index], X, Y, null);
			break;
		}
		canvas.restore();
	}

	
	/**
	 * Draws each seat's current action mark at actionPadSlots. It does not set the slots, so it
	 * uses the InitBitmap positions unless an H, M or Pad variant has run since and replaced them.
	 */
	public void DrawFlatAction(Canvas canvas) {
	    int i;
      for (i = 0; i < 4; i++) {
     	 	// actionMarkBitmaps holds peng, gang, hu and dianpao images at 0..3; chi and no action
     	 	// draw nothing.
     	 	switch (game.players[i].action) {
     	 		case atpeng:
     	 			canvas.drawBitmap(actionMarkBitmaps[0], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		case atgang:
     	 			canvas.drawBitmap(actionMarkBitmaps[1], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		case athu:
     	 			canvas.drawBitmap(actionMarkBitmaps[2], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		case atdianpao:
     	 			canvas.drawBitmap(actionMarkBitmaps[3], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		default:
     	 			break;
     	 	}
    }
	}
	
	/**
	 * Writes fixed positions for a 960-wide board into the shared actionPadSlots before drawing,
	 * so a later DrawFlatAction call would also draw at these.
	 */
	public void DrawFlatActionH(Canvas canvas) {
	    int i;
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
     	 			canvas.drawBitmap(actionMarkBitmaps[0], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		case atgang:
     	 			canvas.drawBitmap(actionMarkBitmaps[1], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		case athu:
     	 			canvas.drawBitmap(actionMarkBitmaps[2], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		case atdianpao:
     	 			canvas.drawBitmap(actionMarkBitmaps[3], actionPadSlots[i].x, actionPadSlots[i].y, null);
     	 			break;
     	 		default:
     	 			break;
     	 	}
    }
	}
	
	/**
	 * Same as DrawFlatActionH with positions for the 480x320 board; onDraw calls this one for
	 * widths under 600.
	 */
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
	 			canvas.drawBitmap(actionMarkBitmaps[0], actionPadSlots[i].x, actionPadSlots[i].y, null);
	 			break;
	 		case atgang:
	 			canvas.drawBitmap(actionMarkBitmaps[1], actionPadSlots[i].x, actionPadSlots[i].y, null);
	 			break;
	 		case athu:
	 			canvas.drawBitmap(actionMarkBitmaps[2], actionPadSlots[i].x, actionPadSlots[i].y, null);
	 			break;
	 		case atdianpao:
	 			canvas.drawBitmap(actionMarkBitmaps[3], actionPadSlots[i].x, actionPadSlots[i].y, null);
	 			break;
	 		default:
	 			break;
	     	 	}
    }
	}

	private BitButton button;

	/**
	 * Vertical offset in design units added to the wall rows in DrawFlatCC and to the seat-3 and
	 * seat-1 discard columns in DrawFlatGived.
	 */
	private int cardTableOffset = 50;

	/**
	 * Same drawing as DrawFlatAction after writing positions for a 1280-wide board into
	 * actionPadSlots.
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
			// Action codes 1 to 4 pick actionMarkBitmaps[0..3]. Any other code, including 0, draws
			// nothing for that seat.
			switch (game.players[i].action) {
			case atpeng:
				canvas.drawBitmap(this.actionMarkBitmaps[0],
						actionPadSlots[i].x, actionPadSlots[i].y, null);
				break;
			case atgang:
				canvas.drawBitmap(this.actionMarkBitmaps[1],
						actionPadSlots[i].x, actionPadSlots[i].y, null);
				break;
			case athu:
				canvas.drawBitmap(this.actionMarkBitmaps[2],
						actionPadSlots[i].x, actionPadSlots[i].y, null);
				break;
			case atdianpao:
				canvas.drawBitmap(this.actionMarkBitmaps[3],
						actionPadSlots[i].x, actionPadSlots[i].y, null);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Draws each seat's avatar, icon and score, but only in a local game. A net game returns
	 * before drawing anything. engine.playerIds[i] must be a valid index into both avatarBitmaps
	 * and roleNameImages.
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
		// At 800 or wider the 800x480 design points are scaled, e.g. x 750 on a 1280-wide screen
		// becomes 1280 * 750 / 800 = 1200. Narrower screens use the design numbers unscaled, and
		// neither branch adds nAllLeft or nAllTop.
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
		// Avatar and name image are looked up by the seat's role id; the score below is looked up
		// by seat.
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[0]], ptLeft[0],
				ptTop[0], null);
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[1]], ptLeft[1],
				ptTop[1], null);
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[2]], ptLeft[2],
				ptTop[2], null);
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[3]], ptLeft[3],
				ptTop[3], null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[0]],
				ptIconLeft[0], ptIconTop[0], null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[1]],
				ptIconLeft[1], ptIconTop[1], null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[2]],
				ptIconLeft[2], ptIconTop[2], null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[3]],
				ptIconLeft[3], ptIconTop[3], null);
		DrawNum(canvas, game.players[0].score, ptScoreLeft[0], ptScoreTop[0]);
		DrawNum(canvas, game.players[1].score, ptScoreLeft[1], ptScoreTop[1]);
		DrawNum(canvas, game.players[2].score, ptScoreLeft[2], ptScoreTop[2]);
		DrawNum(canvas, game.players[3].score, ptScoreLeft[3], ptScoreTop[3]);
	}

	/**
	 * Fixed layout for very wide screens. Seat k is positioned from the size of avatarBitmaps[k],
	 * not of the avatar actually drawn there, so the positions line up only when all twelve
	 * avatars share one size.
	 */
	public void DrawFlatAvatar1920(Canvas canvas) {

		if (engine.m_bNetGame == false) {

		} else {
			return;
		}

		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[0]], nAllLeft + 0,
				nAllTop + nHeight - 500, null);
		// The right seat is pinned to the screen's right edge through nWidth rather than nAllLeft.
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[1]], nWidth
				- avatarBitmaps[1].getWidth(), nAllTop + 150, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[2]], nAllLeft
				+ 700 + 300 - 100, nAllTop + 0, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[3]], nAllLeft + 0,
				nAllTop + 150, null);

		canvas.drawBitmap(this.roleNameImages[engine.playerIds[0]], nAllLeft
				+ avatarBitmaps[0].getWidth() + 5, nAllTop + nHeight - 50
				- mjheight - 10, null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[1]], nWidth
				- 90, nAllTop + 150 + avatarBitmaps[1].getHeight(), null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[2]], nAllLeft
				+ 700 + avatarBitmaps[2].getWidth() + 300 - 100, nAllTop + 0,
				null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[3]], nAllLeft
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
	 * Same arrangement as DrawFlatAvatar1920 with the top seat at nAllLeft + 700 instead of + 900,
	 * and seat 0 placed from its avatar height above the hand row.
	 */
	public void DrawFlatAvatarH(Canvas canvas) {

		if (engine.m_bNetGame == false) {

		} else {
			return;
		}

		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[0]], nAllLeft + 0,
				nAllTop + nHeight - avatarBitmaps[0].getHeight() - mjheight
						- 10, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[1]], nWidth
				- avatarBitmaps[1].getWidth(), nAllTop + 150, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[2]], nAllLeft
				+ 700, nAllTop + 0, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[3]], nAllLeft + 0,
				nAllTop + 150, null);

		canvas.drawBitmap(this.roleNameImages[engine.playerIds[0]], nAllLeft
				+ avatarBitmaps[0].getWidth() + 5, nAllTop + nHeight - 50
				- mjheight - 10, null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[1]], nWidth
				- 90, nAllTop + 150 + avatarBitmaps[1].getHeight(), null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[2]], nAllLeft
				+ 700 + avatarBitmaps[2].getWidth(), nAllTop + 0, null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[3]], nAllLeft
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

	/**
	 * 480x320 layout called by onDraw for widths under 600; seats 0 and 3 and all vertical
	 * positions are absolute, while seats 1 and 2 use nWidth and nAllLeft.
	 */
	public void DrawFlatAvatarM(Canvas canvas) {

		if (engine.m_bNetGame == false) {

		} else {
			return;
		}

		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[0]], 0, nHeight
				- avatarBitmaps[0].getHeight() - mjheight, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[1]], nWidth
				- avatarBitmaps[1].getWidth(), 80, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[2]], nAllLeft
				+ 320, 0, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[3]], 0, 80, null);

		canvas.drawBitmap(this.roleNameImages[engine.playerIds[0]],
				avatarBitmaps[0].getWidth() + 5, nHeight - 31 - mjheight, null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[1]], nWidth
				- avatarBitmaps[1].getWidth(), 80 + avatarBitmaps[1].getHeight(),
				null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[2]], nAllLeft
				+ 320 + avatarBitmaps[2].getWidth(), 0, null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[3]], 0, 80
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
	 * Same positions as DrawFlatAvatar1920 except that seat 0 is placed from its avatar height
	 * rather than a fixed 500 pixels.
	 */
	public void DrawFlatAvatarPad(Canvas canvas) {

		if ( engine.m_bNetGame == false) {

		} else {
			return;
		}

		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[0]], nAllLeft + 0,
				nAllTop + nHeight - avatarBitmaps[0].getHeight() - mjheight
						- 10, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[1]], nWidth
				- avatarBitmaps[1].getWidth(), nAllTop + 150, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[2]], nAllLeft
				+ 700 + 300 - 100, nAllTop + 0, null);
		canvas.drawBitmap(this.avatarBitmaps[engine.playerIds[3]], nAllLeft + 0,
				nAllTop + 150, null);

		canvas.drawBitmap(this.roleNameImages[engine.playerIds[0]], nAllLeft
				+ avatarBitmaps[0].getWidth() + 5, nAllTop + nHeight - 50
				- mjheight - 10, null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[1]], nWidth
				- 90, nAllTop + 150 + avatarBitmaps[1].getHeight(), null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[2]], nAllLeft
				+ 700 + avatarBitmaps[2].getWidth() + 300 - 100, nAllTop + 0,
				null);
		canvas.drawBitmap(this.roleNameImages[engine.playerIds[3]], nAllLeft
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
	 * Draws the remaining wall from 72 stack counts in four runs of 18: entries 0 to 17 along the
	 * lower row from right to left, 18 to 35 up the left column, 36 to 53 along the upper row from
	 * left to right, and 54 to 71 down the right column. A count of 2 draws two images, the second
	 * a few pixels higher; 1 draws one; any other value leaves the slot empty.
	 */
	public void DrawFlatCC(Canvas canvas, char[] cShowCards) {
		int i = 0;
		int nloop = 0;
		int nLeft;
		int nTopMargin;
		// Centres 18 horizontal stacks: nWidth 800 and an image 40 wide give nLeft = (800 - 720) /
		// 2 = 40. nAllLeft is not added here.
		nLeft = (nWidth - cardBitmaps[0].getWidth() * 18) / 2;
		// Row entries are read as i + 36, so i = 0 is entry 36 at the left end.
		for (i = 0; i < 18; i++) {
			if (cShowCards[i + 36] == 2) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + cardTableOffset + 62, null);
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + cardTableOffset + 62 - 5, null);
			} else if (cShowCards[i + 36] == 1) {
				canvas.drawBitmap(cardBitmaps[0], cardBitmaps[0].getWidth() * i
						+ nLeft, nAllTop + cardTableOffset + 62, null);
			}
		}

		// Reading 17 - i puts entry 17 at the left and entry 0 at the right.
		for (i = 0; i < 18; i++) {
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

		// The columns use fixed x positions on the 480-based board and a 15-pixel pitch, the
		// second image of a pair 8 pixels higher.
		nLeft = 142;
		int nHeightT = 15;
		nTopMargin = 50 + cardTableOffset;
		nTopMargin = nAllTop + nTopMargin;
		nLeft = nAllLeft + nLeft;
		// Reading 35 - nloop puts entry 35 at the top of the left column and entry 18 at the
		// bottom.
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

	/**
	 * Same four runs with positions for a 960-wide board: rows at y 120 and 459, columns at x 143
	 * and 800 with a 19-pixel pitch; pairs are offset by 10 in the rows and 8 in the columns.
	 */
	public void DrawFlatCCH(Canvas canvas, char[] cShowCards) {
		int i = 0;
		int nloop = 0;
		int nLeft;
		int nTopMargin;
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
		// This variant adds nAllLeft to the centred start of the rows, unlike the others.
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

		// Columns at x 70 and 390 with a 9-pixel pitch; pairs in all four runs are offset by only
		// 3 or 4 pixels.
		nLeft = 70;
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

	/**
	 * Same four runs placed for a 1280-wide board: rows at y 135 and 530, columns at x 190 and
	 * 1030 with a 19-pixel pitch.
	 */
	public void DrawFlatCCPad(Canvas canvas, char[] cShowCards) {
		int i = 0;
		int nloop = 0;
		int nLeft;
		int nTopMargin;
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

	/**
	 * Vertical base shared by the top, left and right seats' discards in DrawFlatGivedM.
	 */
	private int gameOffsetYMid = 35;
	
	/**
	 * Lays out each seat's discards (GivedMj) as a stepped pyramid. For seat 0 the first row holds
	 * 11 tiles; each later row is 2 shorter, starts one tile further right and sits one tile
	 * height minus 14 units higher, so rows of 11, 9, 7, 5, 3 and 1 stay centred, and after that
	 * every tile opens a new single-tile row. Seat 2 mirrors this leftward and downward; seats 3
	 * and 1 build columns of 9, 7, 5, 3 and 1.
	 */
	public void DrawFlatGived(Canvas canvas)	{
		int x1=235-20;
		int y1=313+20;
		int tmpx=225-20;
		int mm=11;
		int mn=11;
		int ox=32;
		int oy=48;
		if (this.nWidth>=800)
		{
			ox=changePix_X(32,nWidth);
			oy=changePix_Y(48,nHeight);
			x1=changePix_X(215,nWidth);
			y1=changePix_Y(333,nHeight);
			tmpx=changePix_X(205,nWidth);
		}
		for (int i=0;i<game.players[0].GivedMjNum;i++)
		{
			// mm is the index that starts the next row and mn the length of the row it starts.
			// From 11, i = 11 gives mn 9 and mm 20, then mm becomes 27, 32, 35 and 36; once mn
			// drops below 1, mm grows by 1 only, so every later tile starts a new row.
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				// The overlap of changePix_Y(14) is the strip DrawCCMjNull clips away, so the new
				// row's lower edge leaves the row beneath visible.
				y1-=oy-changePix_Y(14,nHeight);
				// A row two tiles shorter starts one tile further right, which keeps it centred
				// over the row below. Once mn is not positive, tmpx takes x1, so each further
				// single tile stays at the last column.
				if (mn>0)
					tmpx+=ox;
				else
					tmpx=x1;
				x1=tmpx;
			}
			else
			{
				if (i!=0)
				{
					x1+=ox;
				}
			}
			// Tiles from index 11 on are in the upper rows and are drawn clipped; the first row is
			// drawn whole.
			if (i>=11)
			{
				DrawCCMjNull(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
			else
			{
				DrawCCMj(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
		}
		// Seat 2 uses the same row pattern moving leftward, each new row starting one tile width
		// further left and one step lower.
		int x=500+40;
		int y=140-20;
		x1=500+40;
		mm=11;
		mn=11;
		ox=32;
		oy=48;
		if (this.nWidth>=800)
		{
			ox=changePix_X(32,nWidth);
			oy=changePix_Y(48,nHeight);
			x1=changePix_X(540,nWidth);
			y=changePix_Y(120,nHeight);
			x=changePix_X(540,nWidth);
		}
		for (int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				y+=oy-changePix_Y(14,nHeight);
				x1-=ox;
				x=x1;
			}
			else
			{
				if (i!=0)
				{
					x-=ox;
				}
			}
			DrawCCMj(canvas,game.players[2].GivedMj[i],x,y,2);
		}
		// Seat 3's columns start at x 125 below the table offset and hold 9, 7, 5, 3 and 1 tiles;
		// each new column moves one tile right and starts one step lower so it stays centred
		// beside the previous one.
		y1=cardTableOffset+100-20;
		y=cardTableOffset+100-20;
		x=175-50;
		ox=40;
		oy=40;
		if (this.nWidth>=800)
		{
			y=changePix_Y(y,nHeight);
			y1=changePix_Y(y1,nHeight);
			x=changePix_X(125,nWidth);
			x1=changePix_X(125,nWidth);
			ox=changePix_X(40,nWidth);
			oy=changePix_Y(40,nHeight);
		}
		mm=9;
		mn=9;
		for (int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				x+=ox;
				y1+=oy-changePix_Y(14,nHeight);
				y=y1;

			}
			else
			{
				if (i!=0)
				{
					y+=oy-changePix_Y(14,nHeight);  //左右别人牌间距
				}
			}
			DrawCCMj(canvas,game.players[3].GivedMj[i],x,y,3);
		}
		// Seat 1's columns grow upward from near the bottom and step left by one tile width per
		// column.
		y1=cardTableOffset+255-10+20;
		y=cardTableOffset+255-10+20;
		x=570+50;
		if (this.nWidth>=800)
		{
			y1=changePix_Y(y1);
			y=changePix_Y(y);
			x=changePix_X(620);
			x1=changePix_X(620);
		}
		mm=9;
		mn=9;
		for (int i=0;i<game.players[1].GivedMjNum;i++)
		{
			// bAdd marks tiles drawn above another tile of the same column; those are clipped. The
			// first tile of each column, tile 0 included, is drawn whole.
			boolean bAdd=true;
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				bAdd=false;
				// The step comes from the bitmap size, so leftTileImages must be loaded once this
				// seat has more than one tile.
				x-=leftTileImages[0].getWidth();
				y1-=leftTileImages[0].getHeight()-changePix_Y(14);
				y=y1;
			}
			else
			{
				if (i!=0)
				{
					y-=leftTileImages[0].getHeight()-changePix_Y(14);
					bAdd=true;
				}
			}
			if (i==0) bAdd=false;
			if (bAdd)
			{
				DrawCCMjNull(canvas,game.players[1].GivedMj[i],x,y,1);
			}
			else
			{
				DrawCCMj(canvas,game.players[1].GivedMj[i],x,y,1);
			}
		}
	}
	
	/**
	 * DrawFlatGived for a 960-wide board, with steps taken from the tile bitmap sizes and a fixed
	 * 20-pixel overlap that pairs with DrawCCMjNullH.
	 */
	public void DrawFlatGivedH(Canvas canvas)	{
		int x1=nAllLeft+311-60;
		int y1=nAllTop+400+26-50;
		int tmpx=nAllLeft+311-60;
		int mm=11;
		int mn=11;
		for (int i=0;i<game.players[0].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				y1-=bottomTileImages[0].getHeight()-20;
				if (mn>0)
					tmpx+=bottomTileImages[0].getWidth();
				else
					tmpx=x1;
				x1=tmpx;
			}
			else
			{
				if (i!=0)
				{
					x1+=bottomTileImages[0].getWidth();
				}
			}
			if (i>=11)
			{
				DrawCCMjNullH(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
			else
			{
				DrawCCMj(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
		}
		// Seat 2 starts at nAllLeft + 696 and runs leftward as in DrawFlatGived.
		int x=nAllLeft+642+54;
		int y=nAllTop+140-20;
		x1=nAllLeft+642+54;
		mm=11;
		mn=11;
		for (int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				y+=horizontalTiles[0].getHeight()-20;
				x1-=horizontalTiles[0].getWidth();
				x=x1;

			}
			else
			{
				if (i!=0)
				{
					x-=horizontalTiles[0].getWidth();
				}
			}
			DrawCCMj(canvas,game.players[2].GivedMj[i],x,y,2);
		}
		y1=nAllTop+155-20;
		y=nAllTop+155-20;
		x=nAllLeft+216-86;
		mm=9;
		mn=9;
		for (int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				x+=rightTileImages[0].getWidth();
				y1+=rightTileImages[0].getHeight()-20;
				y=y1;
			}
			else
			{
				if (i!=0)
				{
					y+=rightTileImages[0].getHeight()-20;  //左右别人牌间距
				}
			}
			DrawCCMj(canvas,game.players[3].GivedMj[i],x,y,3);
		}
		y1=nAllTop+368+14;
		y=nAllTop+368+14;
		x=nAllLeft+730+60;
		mm=9;
		mn=9;
		for (int i=0;i<game.players[1].GivedMjNum;i++)
		{
			boolean bAdd=true;
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				bAdd=false;
				x-=leftTileImages[0].getWidth();
				y1-=leftTileImages[0].getHeight()-20;
				y=y1;
			}
			else
			{
				if (i!=0)
				{
					y-=leftTileImages[0].getHeight()-20;
					bAdd=true;
				}
			}
			if (i==0) bAdd=false;
			if (bAdd)
			{
				DrawCCMjNullH(canvas,game.players[1].GivedMj[i],x,y,1);
			}
			else
			{
				DrawCCMj(canvas,game.players[1].GivedMj[i],x,y,1);
			}
		}
	}
	
	/**
	 * DrawFlatGived for the 480x320 board; the 14-pixel overlap for seat 0 and 13 for seats 1 and
	 * 3 pair with DrawCCMjNullM.
	 */
	public void DrawFlatGivedM(Canvas canvas)	{
		int x1=nAllLeft+150-40;
		int y1=nAllTop+190+25+17;
		int tmpx=nAllLeft+150-40;
		int mm=11;
		int mn=11;
		for (int i=0;i<game.players[0].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				y1-=bottomTileImages[0].getHeight()-14;
				if (mn>0)
					tmpx+=bottomTileImages[0].getWidth();
				else
					tmpx=x1;
				x1=tmpx;
			}
			else
			{
				if (i!=0)
				{
					x1+=bottomTileImages[0].getWidth();
				}
			}
			if (i>=11)
			{
				DrawCCMjNullM(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
			else
			{
				DrawCCMj(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
		}
		int x=nAllLeft+320+27;
		// The top and both side seats are positioned from gameOffsetYMid, so changing that field
		// moves all three together.
		int y=nAllTop+gameOffsetYMid+56-13;
		x1=nAllLeft+320+27;
		mm=11;
		mn=11;
		for (int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				y+=horizontalTiles[0].getHeight()-14;
				x1-=horizontalTiles[0].getWidth();
				x=x1;

			}
			else
			{
				if (i!=0)
				{
					x-=horizontalTiles[0].getWidth();
				}
			}
			DrawCCMj(canvas,game.players[2].GivedMj[i],x,y,2);
		}
		y1=nAllTop+gameOffsetYMid+64-10;
		y=nAllTop+gameOffsetYMid+64-10;
		x=nAllLeft+107-38;
		mm=9;
		mn=9;
		for (int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				x+=rightTileImages[0].getWidth();
				y1+=rightTileImages[0].getHeight()-13;
				y=y1;
			}
			else
			{
				if (i!=0)
				{
					y+=rightTileImages[0].getHeight()-13;  //左右别人牌间距
				}
			}
			DrawCCMj(canvas,game.players[3].GivedMj[i],x,y,3);
		}
		y1=nAllTop+gameOffsetYMid+170+12;
		y=nAllTop+gameOffsetYMid+170+12;
		x=nAllLeft+360+15;
		mm=9;
		mn=9;
		for (int i=0;i<game.players[1].GivedMjNum;i++)
		{
			boolean bAdd=true;
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				bAdd=false;
				x-=leftTileImages[0].getWidth();
				y1-=leftTileImages[0].getHeight()-13;
				y=y1;
			}
			else
			{
				if (i!=0)
				{
					y-=leftTileImages[0].getHeight()-13;
					bAdd=true;
				}
			}
			if (i==0) bAdd=false;
			if (bAdd)
			{
				DrawCCMjNullM(canvas,game.players[1].GivedMj[i],x,y,1);
			}
			else
			{
				DrawCCMj(canvas,game.players[1].GivedMj[i],x,y,1);
			}
		}
	}
	
	/**
	 * DrawFlatGived for a 1280-wide board; seat 1's 20-pixel overlap pairs with DrawCCMjNullPad.
	 */
	public void DrawFlatGivedPad(Canvas canvas)	{
		int x1=nAllLeft+400;
		int y1=nAllTop+450;
		int tmpx=nAllLeft+400;
		int mm=11;
		int mn=11;
		for (int i=0;i<game.players[0].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				y1-=bottomTileImages[0].getHeight()-14;
				if (mn>0)
					tmpx+=bottomTileImages[0].getWidth();
				else
					tmpx=x1;
				x1=tmpx;
			}
			else
			{
				if (i!=0)
				{
					x1+=bottomTileImages[0].getWidth();
				}
			}
			if (i>=11)
			{
				DrawCCMjNull(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
			else
			{
				DrawCCMj(canvas,game.players[0].GivedMj[i],x1,y1,0);
			}
		}
		int x=nAllLeft+840;
		int y=nAllTop+200-15;
		x1=nAllLeft+840;
		mm=11;
		mn=11;
		for (int i=0;i<game.players[2].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				y+=horizontalTiles[0].getHeight()-14;
				x1-=horizontalTiles[0].getWidth();
				x=x1;

			}
			else
			{
				if (i!=0)
				{
					x-=horizontalTiles[0].getWidth();
				}
			}
			DrawCCMj(canvas,game.players[2].GivedMj[i],x,y,2);
		}
		y1=nAllTop+191-15;
		y=nAllTop+191-15;
		x=nAllLeft+260;
		mm=9;
		mn=9;
		for (int i=0;i<game.players[3].GivedMjNum;i++)
		{
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				x+=rightTileImages[0].getWidth();
				y1+=rightTileImages[0].getHeight()-20;
				y=y1;
			}
			else
			{
				if (i!=0)
				{
					y+=rightTileImages[0].getHeight()-20;  //左右别人牌间距
				}
			}
			DrawCCMj(canvas,game.players[3].GivedMj[i],x,y,3);
		}
		y1=nAllTop+437;
		y=nAllTop+437;
		x=nAllLeft+970;
		mm=9;
		mn=9;
		for (int i=0;i<game.players[1].GivedMjNum;i++)
		{
			boolean bAdd=true;
			if (i==mm)
			{
				mn-=2;
				if (mn<=0)
					mm+=1;
				else
					mm+=mn;
				bAdd=false;
				x-=leftTileImages[0].getWidth();
				y1-=leftTileImages[0].getHeight()-20;
				y=y1;
			}
			else
			{
				if (i!=0)
				{
					y-=leftTileImages[0].getHeight()-20;
					bAdd=true;
				}
			}
			if (i==0) bAdd=false;
			if (bAdd)
			{
				DrawCCMjNullPad(canvas,game.players[1].GivedMj[i],x,y,1);
			}
			else
			{
				DrawCCMj(canvas,game.players[1].GivedMj[i],x,y,1);
			}
		}
	}
	
	/**
	 * Draws seat 1's hand as a vertical column on the right: the drawn or winning tile at the top,
	 * then the hand, then its melds. Positions are scaled at 800 or wider; narrower screens use
	 * the design numbers as they are.
	 */
	public void DrawFlatPE(Canvas canvas)	{
		int yy;
		int yy2;
		int yy3;
		int yy4;
		int xx;
		if (nWidth>=800)
		{
			yy=changePix_Y(90,nHeight);
			yy2=changePix_Y(23,nHeight);
			yy3=changePix_Y(43,nHeight);
			yy4=changePix_Y(40,nHeight);
			xx=changePix_X(675,nWidth);
		}
		else
		{
			yy=90;
			yy2=23;
			yy3=43;
			yy4=40;
			xx=675;
		}
		// A winner shows winTile face up above the column and pushes the column down by 20 units;
		// otherwise a drawn tile shows only as a back.
		if (game.players[1].bhu)
		{
			yy+=changePix_Y(20,nHeight);
			DrawCCMj(canvas,game.players[1].winTile,xx,yy-yy2-changePix_Y(5,nHeight),1);
		}
		else
		{
			if (game.players[1].bHand)
			{
				canvas.drawBitmap(backBitmaps[1], xx,yy-changePix_Y(21,nHeight), null);
			}
		}
		int tmp=yy;
		// State 1 shows the hand as backs 18 units apart; any other state shows faces yy2 apart.
		// Both branches leave tmp just below the last tile, where the melds begin.
		if (game.state==1) //显示牌背
		{
			for (int i=0;i<game.players[1].CardNum;i++)
			{
				canvas.drawBitmap(backBitmaps[1], xx,changePix_Y(18,nHeight)*i+tmp, null);
			}
			// With 13 backs at 480 height: tmp = 90 + 12 * 18 + 43 = 349.
			tmp+=(game.players[1].CardNum-1)*changePix_Y(18,nHeight)+yy3;
		}
		else  //显示牌面
		{
			tmp+=changePix_Y(5,nHeight);
			for (int i=0;i<game.players[1].CardNum;i++)
			{				
				DrawCCMj(canvas,game.players[1].Mj[i],xx,tmp+i*yy2,1);
			}
			tmp+=(game.players[1].CardNum-1)*yy2+yy4+changePix_Y(5,nHeight);
		}
		// Each meld takes three slots; a four-tile group draws its fourth tile over the middle
		// one, 5 units higher, so it takes no extra space.
		for (int i=0;i<game.players[1].gMjNum;i++)   //组合
		{
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[0],xx,tmp,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[1],xx,tmp+yy2,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[2],xx,tmp+yy2*2,1);
			if (game.players[1].gMj[i].count==4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[3],xx,tmp+yy2-changePix_Y(5,nHeight),1);
			}
			// Groups are separated by 5 units beyond their three slots.
			tmp+=yy2*3+changePix_Y(5,nHeight);
		}
	}
	
	/**
	 * DrawFlatPE for a 960-wide board with a fixed 23-pixel back pitch and 30-pixel face pitch.
	 */
	public void DrawFlatPEH(Canvas canvas)	{
		int yy=nAllTop+88;
		int xx=nAllLeft+860+20;
		if (game.players[1].bhu)
		{
			yy+=20;
			DrawCCMj(canvas,game.players[1].winTile,xx,yy - 23-15,1);
		}
		else
		{
			if (game.players[1].bHand)
			{
				canvas.drawBitmap(backBitmaps[1], (xx),(yy-23-8), null);
			}
		}
		int tmp=yy;
		if (game.state==1) //显示牌背
		{
			for (int i=0;i<game.players[1].CardNum;i++)
			{
				canvas.drawBitmap(backBitmaps[1], (xx),(23*i+tmp), null);
			}
			// Unlike DrawFlatPE, the back run reserves a full 23 pixels for every back, the last
			// included.
			tmp+=game.players[1].CardNum*23+5;
		}
		else  //显示牌面
		{
			tmp+=10;
			for (int i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i],xx,tmp+i*30,1);
			}
			tmp+=(game.players[1].CardNum-1)*30+leftTileImages[0].getHeight()+5;
		}
		for (int i=0;i<game.players[1].gMjNum;i++)   //组合
		{
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[0],xx,tmp,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[1],xx,tmp+30,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[2],xx,tmp+60,1);
			if (game.players[1].gMj[i].count==4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[3],xx,tmp+30-10,1);
			}
			tmp+=90+5;
		}
	}
	
	/**
	 * 480x320 version; a win moves the column down by about one tile height so winTile sits above
	 * it.
	 */
	public void DrawFlatPEM(Canvas canvas)	{
		int yy=nAllTop+45+6;
		int xx=nAllLeft+418;
		if (game.players[1].bhu)
		{
			yy-=5;
			DrawCCMj(canvas,game.players[1].winTile,xx,yy,1);
			yy+=leftTileImages[0].getHeight();
		}
		else
		{
			if (game.players[1].bHand)
			{
				canvas.drawBitmap(backBitmaps[1], (xx),(yy-18), null);
			}
		}
		int tmp=yy;
		if (game.state==1) //显示牌背
		{
			for (int i=0;i<game.players[1].CardNum;i++)
			{
				canvas.drawBitmap(backBitmaps[1], (xx),(12*i+tmp), null);
			}
			// 12-pixel back pitch, with the last back contributing its full height.
			tmp+=(game.players[1].CardNum-1)*12+backBitmaps[1].getHeight();
		}
		else  //显示牌面
		{
			tmp+=5;
			for (int i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(canvas,game.players[1].Mj[i],xx,tmp+i*16,1);
			}
			tmp+=(game.players[1].CardNum-1)*16+leftTileImages[0].getHeight()+5;
		}
		for (int i=0;i<game.players[1].gMjNum;i++)   //组合
		{
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[0],xx,tmp,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[1],xx,tmp+16,1);
			DrawCCMj(canvas,game.players[1].gMj[i].tiles[2],xx,tmp+32,1);
			if (game.players[1].gMj[i].count==4)
			{
				DrawCCMj(canvas,game.players[1].gMj[i].tiles[3],xx,tmp+16-10,1);
			}
			tmp+=48+5;
		}
	}

	public void DrawFlatPEPad(Canvas g)
	{
		int p,x,y;
		x=nAllLeft+1100;y=nAllTop+120;
		// p doubles as the seat and the bottomvalue 1, so winTile uses the right-side image set.
		if(game.players[1].bhu) {p=1 ;DrawCCMj(g,game.players[p].winTile,x,y,p);y+=leftTileImages[0].getHeight();}
		else if(game.players[1].bHand) {g.drawBitmap(backBitmaps[1], x, y-23-8, null);}
		// game.state 1 hides this hand by drawing backs only, 23 px apart. Any other value draws
		// the faces, 30 px apart.
		if(game.state==1)
		{
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				g.drawBitmap(backBitmaps[1], x, y+23*i, null);
			}
			y+=(game.players[1].CardNum)*23+5;
		}
		else 
		{
			y+=10;
			for(int i=0;i<game.players[1].CardNum;i++)
			{
				DrawCCMj(g,game.players[1].Mj[i],x,y+30*i,1);
			}
			y+=(game.players[1].CardNum-1)*30+leftTileImages[0].getHeight()+5;
		}
		
       for(int i=0;i<game.players[1].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[1].gMj[i].tiles[0],x,y,1);
 				DrawCCMj(g,game.players[1].gMj[i].tiles[1],x,y+30,1);
 				DrawCCMj(g,game.players[1].gMj[i].tiles[2],x,y+60,1);
 				if(game.players[1].gMj[i].count==4)
 					DrawCCMj(g,game.players[1].gMj[i].tiles[3],x,y-10+30,1);
 				y+=3*30+5;
       }
	}
	/**
	 * Draws seat 2's hand left to right across the top: a drawn-tile back to the left of the hand
	 * or a winning tile in front of it, then the hand, then the melds.
	 */
	public void DrawFlatPN(Canvas g)
	{
		int p,x,y,off,off1;
		if(nWidth>=800)
		{
			y=changePix_Y(70,nHeight);off=changePix_X(32,nWidth);
			off1=changePix_X(32,nWidth);
			x=changePix_X(156,nWidth);
		}
		else
		{
		    y=70;
		    off=32;
		    off1=32;
		    x=156;
		}
		// On a win, winTile takes the first slot and the hand starts one tile offset plus 10 units
		// later.
		if(game.players[2].bhu) {p=2 ;DrawCCMj(g,game.players[p].winTile,x,y,p);x+=off1+changePix_X(10,nWidth);}
		else if(game.players[2].bHand) {
			// The drawn tile's back sits one offset plus 3 units left of where the hand starts.
			g.drawBitmap(backBitmaps[2], x-off1-changePix_X(3,nWidth), y, null);
		}
		// State 1 spaces backs by the back image width; otherwise faces are spaced by off, 32
		// design units. Both add a 10-unit gap before the melds.
		if(game.state==1)
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				g.drawBitmap(backBitmaps[2], x+backBitmaps[2].getWidth()*i, y, null);
			}
			x+=(game.players[2].CardNum)*backBitmaps[2].getWidth()+changePix_X(10,nWidth);
		}
		else 
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(g,game.players[2].Mj[i],x+off*i,y,2);
			}
			x+=(game.players[2].CardNum)*off+changePix_X(10,nWidth);
		}
		
       // Melds follow the hand; a fourth tile sits over the middle one, 10 units higher.
       for(int i=0;i<game.players[2].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[2].gMj[i].tiles[0],x,y,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[1],x+off,y,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[2],x+off*2,y,2);
 				if(game.players[2].gMj[i].count==4)
 					DrawCCMj(g,game.players[2].gMj[i].tiles[3],x+off,y-changePix_Y(10,nHeight),2);
 				x+=off*3+changePix_X(10,nWidth);
       }
	}
	public void DrawFlatPNH(Canvas g)
	{
		int p,x,y,off;
		// Centres room for 14 tiles plus 40 pixels: nWidth 960 with 40-pixel tiles gives (960 -
		// 560 - 40) / 2 = 180. nAllLeft is not added.
		x=(nWidth-horizontalTiles[0].getWidth()*14-40)/2;
		y=nAllTop+34+30;
		off=horizontalTiles[0].getWidth();
		if(game.players[2].bhu) {p=2 ;DrawCCMj(g,game.players[p].winTile,x,y,p);x+=off+10;}
		else if(game.players[2].bHand) {
			g.drawBitmap(backBitmaps[2], x-off-3, y, null);
		}
		if(game.state==1)
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				g.drawBitmap(backBitmaps[2], x+backBitmaps[2].getWidth()*i, y, null);
			}
			x+=(game.players[2].CardNum)*backBitmaps[2].getWidth()+10;
		}
		else 
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(g,game.players[2].Mj[i],x+off*i,y,2);
			}
			x+=(game.players[2].CardNum)*off+10;
		}
		
       for(int i=0;i<game.players[2].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[2].gMj[i].tiles[0],x,y,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[1],x+off,y,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[2],x+off*2,y,2);
 				if(game.players[2].gMj[i].count==4)
 					DrawCCMj(g,game.players[2].gMj[i].tiles[3],x+off,y-10,2);
 				x+=off*3+10;
       }
	}
	/**
	 * 480x320 version starting at nAllLeft + 100; melds start at x1, where the hand ended.
	 */
	public void DrawFlatPNM(Canvas g)
	{
		int p,x,x1,y,y1,off;
		x=nAllLeft+100;
		off=horizontalTiles[0].getWidth();
		y=nAllTop+50;
		if(game.players[2].bhu) {p=2 ;DrawCCMj(g,game.players[p].winTile,x,y,p);x+=off+8;}
		else if(game.players[2].bHand) {
			g.drawBitmap(backBitmaps[2], x-off-3, y, null);
		}
		if(game.state==1)
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				g.drawBitmap(backBitmaps[2], x+backBitmaps[2].getWidth()*i, y, null);
			}
			x+=(game.players[2].CardNum)*backBitmaps[2].getWidth()+10;
		}
		else 
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(g,game.players[2].Mj[i],x+off*i,y,2);
			}
			x+=(game.players[2].CardNum)*off+8;
		}
		x1=x;y1=nAllTop+50;
       for(int i=0;i<game.players[2].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[2].gMj[i].tiles[0],x1,y1,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[1],x1+off,y1,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[2],x1+off*2,y1,2);
 				if(game.players[2].gMj[i].count==4)
 					DrawCCMj(g,game.players[2].gMj[i].tiles[3],x1+off,y1-10,2);
 				x1+=off*3+8;
       }
	}
	/**
	 * 1280-wide version of DrawFlatPNH with the row at nAllTop + 80.
	 */
	public void DrawFlatPNPad(Canvas g)
	{
		int p,x,y,off;
		x=(nWidth-horizontalTiles[0].getWidth()*14-40)/2;
		y=nAllTop+80;
		off=horizontalTiles[0].getWidth();
		if(game.players[2].bhu) {p=2 ;DrawCCMj(g,game.players[p].winTile,x,y,p);x+=off+10;}
		else if(game.players[2].bHand) {
			 g.drawBitmap(backBitmaps[2], x-off-3, y, null);
		}
		if(game.state==1)
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				g.drawBitmap(backBitmaps[2], x+backBitmaps[2].getWidth()*i, y, null);
			}
			x+=(game.players[2].CardNum)*backBitmaps[2].getWidth()+10;
		}
		else 
		{
			for(int i=0;i<game.players[2].CardNum;i++)
			{
				DrawCCMj(g,game.players[2].Mj[i],x+off*i,y,2);
			}
			x+=(game.players[2].CardNum)*off+10;
		}
		
       for(int i=0;i<game.players[2].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[2].gMj[i].tiles[0],x,y,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[1],x+off,y,2);
 				DrawCCMj(g,game.players[2].gMj[i].tiles[2],x+off*2,y,2);
 				if(game.players[2].gMj[i].count==4)
 					DrawCCMj(g,game.players[2].gMj[i].tiles[3],x+off,y-10,2);
 				x+=off*3+10;
       }
	}
	 /**
	  * Draws the local hand along the bottom with disabled masks and a caiShenMark on tiles equal
	  * to game.m_CaiShen, then the melds from the left edge, then the drawn or winning tile at the
	  * right edge.
	  */
	 public void DrawFlatPS(Canvas g) //800*480
	 {
		 int x,y,p=0,bh;
		 // Start x for a 56-unit pitch with room for the drawn tile and a 20-unit margin: 10 tiles
		 // give 800 - 560 - 56 - 20 = 164. It is scaled only at 800 or wider; narrower screens use
		 // it unscaled and without nAllLeft.
		 x=800-game.players[p].CardNum*56-56-20+0;
			int off,off1,off2;
			if(nWidth>=800)
			{
				// bh is the tile height used to place the caiShenMark, and off2 the height
				// reserved for melds above the bottom edge.
				y=changePix_Y(399,nHeight);bh=changePix_Y(81,nHeight);off=changePix_X(56,nWidth);off1=changePix_X(32,nWidth);
				off2=changePix_Y(48,nHeight); 
				x=changePix_X(x,nWidth);
			}
			else
			{
			    y=399;
			    off=56;
			    bh=81;
			    off1=32;
			    off2=48;
			}
		for(int i=0;i<game.players[p].CardNum;i++)
    	{
 			DrawMj(g,game.players[p].Mj[i],x+off*i,y,0);
 			// GetGameInfo fills CardNum + 1 enabled flags per player, so every index drawn here
 			// has one.
 			if(game.players[p].m_bEnabled[i] == false)
			{
				g.drawBitmap(disabledMask, x+i*off, y, null);
			}
// Draw Cai Shen
			if(((game.players[p].Mj[i].suit == game.m_CaiShen.suit)&&(game.players[p].Mj[i].value == game.m_CaiShen.value))
				)
			{
				g.drawBitmap(caiShenMark, x+i*off+mjwidth-caiShenMark.getWidth(), y+bh-caiShenMark.getHeight(), null);
			}
    	}
		
        // Melds start at the left edge and advance three off1 widths plus 10 units each, while
        // tiles inside a meld are placed by the bottom image width; the two spacings only line up
        // when those widths agree.
        x=0;
       for(int i=0;i<game.players[p].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[p].gMj[i].tiles[0],x,changePix_Y(480,nHeight)-0-off2,0);
 				DrawCCMj(g,game.players[p].gMj[i].tiles[1],x+bottomTileImages[0].getWidth(),changePix_Y(480,nHeight)-0-off2,0);
 				DrawCCMj(g,game.players[p].gMj[i].tiles[2],x+bottomTileImages[0].getWidth()*2,changePix_Y(480,nHeight)-0-off2,0);
 				if(game.players[p].gMj[i].count==4)
 					DrawCCMj(g,game.players[p].gMj[i].tiles[3],x+bottomTileImages[0].getWidth(),changePix_Y(480,nHeight)-0-off2-changePix_Y(10,nHeight),0);
 				x+=off1*3+changePix_X(10,nWidth);
       }
 // A win replaces the drawn-tile slot at the right edge with winTile.
 if(game.players[p].bhu) { DrawMj(g,game.players[p].winTile,changePix_X(800,nWidth)-off+0,y,0);}
	else
	   if(game.players[p].bHand) 
	   {
		   	  DrawMj(g,game.players[p].HandMj,changePix_X(800,nWidth)-off+0,y,0);
		   	 // bh is reused as the index of the drawn tile's flag, CardNum.
		   	 bh=game.players[p].CardNum;
		   	 if(game.players[p].m_bEnabled[bh] == false)
				{
					g.drawBitmap(disabledMask, changePix_X(800,nWidth)-off+0,y, null);
				}
		  } 

	 }
	 /**
	  * Seat-0 hand for a 960-wide board centred on wider screens: with screenWidth 1024, mjwidth
	  * 60 and 13 tiles, x = 960 - 780 - 60 - 8 + 32 = 144, and the drawn tile sits at 32 + 900 =
	  * 932.
	  */
	 public void DrawFlatPSH(Canvas g)  // layout for 960-wide screens
	 {
		 int x,y,p=0;
		 x=(960-mjwidth*game.players[p].CardNum-mjwidth-8);
		 x+=(engine.screenWidth-960)/2;
		y=nHeight-mjheight-0;
		for(int i=0;i<game.players[p].CardNum;i++)
    	{
 			DrawMj(g,game.players[p].Mj[i],x+mjwidth*i,y,0);
 			if(game.players[p].m_bEnabled[i] == false)
			{
				g.drawBitmap(disabledMask, x+i*mjwidth, y, null);
			}
    	}
        x=0;
       for(int i=0;i<game.players[p].gMjNum;i++)
       {
 			DrawCCMj(g,game.players[p].gMj[i].tiles[0],x,nHeight-0-bottomTileImages[0].getHeight(),0);
 			DrawCCMj(g,game.players[p].gMj[i].tiles[1],x+bottomTileImages[0].getWidth(),nHeight-0-bottomTileImages[0].getHeight(),0);
 			DrawCCMj(g,game.players[p].gMj[i].tiles[2],x+bottomTileImages[0].getWidth()*2,nHeight-0-bottomTileImages[0].getHeight(),0);
 				if(game.players[p].gMj[i].count==4)
 					DrawCCMj(g,game.players[p].gMj[i].tiles[3],x+bottomTileImages[0].getWidth(),nHeight-0-bottomTileImages[0].getHeight()-10,0);
 				x+=bottomTileImages[0].getWidth()*3+10;
       }
	   // winTile and the drawn tile share the right-edge slot; a win suppresses the drawn tile and
	   // its mask.
	   if(game.players[p].bhu) { DrawMj(g,game.players[p].winTile,(engine.screenWidth-960)/2+(960-mjwidth),y,0);}
	   else
	   if(game.players[p].bHand) 
	   {
		   	  DrawMj(g,game.players[p].HandMj,(engine.screenWidth-960)/2+(960-mjwidth),y,0);
		   	 if(game.players[p].m_bEnabled[game.players[p].CardNum] == false)
				{
					g.drawBitmap(disabledMask, (engine.screenWidth-960)/2+(960-mjwidth),y, null);
				}
		  } 
   }
	 /**
	  * 480x320 version: x = nAllLeft + 480 - mjwidth * (CardNum + 1) - 10, with the drawn tile
	  * flush at nAllLeft + 480 - mjwidth.
	  */
	 public void DrawFlatPSM(Canvas g) // layout for 480-wide screens
	 {
		 int x,y,p=0;
		 x=nAllLeft+(480-mjwidth*game.players[p].CardNum-mjwidth-5-5);
		y=nHeight-mjheight-0;
		for(int i=0;i<game.players[p].CardNum;i++)
    	{
 			DrawMj(g,game.players[p].Mj[i],x+mjwidth*i,y,0);
 			if(game.players[p].m_bEnabled[i] == false)
			{
				g.drawBitmap(disabledMask, x+i*mjwidth, y, null);
			}
    	}
        x=0;
       for(int i=0;i<game.players[p].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[p].gMj[i].tiles[0],x,nHeight-0-bottomTileImages[0].getHeight(),0);
 				DrawCCMj(g,game.players[p].gMj[i].tiles[1],x+bottomTileImages[0].getWidth(),nHeight-0-bottomTileImages[0].getHeight(),0);
 				DrawCCMj(g,game.players[p].gMj[i].tiles[2],x+bottomTileImages[0].getWidth()*2,nHeight-0-bottomTileImages[0].getHeight(),0);
 				if(game.players[p].gMj[i].count==4)
 					DrawCCMj(g,game.players[p].gMj[i].tiles[3],x+bottomTileImages[0].getWidth(),nHeight-0-bottomTileImages[0].getHeight()-10,0);
 				x+=bottomTileImages[0].getWidth()*3+10;
       }
	   if(game.players[p].bhu) { DrawMj(g,game.players[p].winTile,nAllLeft+(480-mjwidth),y,0);}
	   else
	   if(game.players[p].bHand) 
	   {
		   	  DrawMj(g,game.players[p].HandMj,nAllLeft+(480-mjwidth),y,0);
		   	 if(game.players[p].m_bEnabled[game.players[p].CardNum] == false)
				{
					g.drawBitmap(disabledMask, nAllLeft+(480-mjwidth),y, null);
				}
		  } 
   }
	 /**
	  * Same as DrawFlatPSH centred on a 1280-wide board.
	  */
	 public void DrawFlatPSPad(Canvas g) // layout for 1280-wide screens
	 {
		 int x,y,p=0;
		 x=(1280-mjwidth*game.players[p].CardNum-mjwidth-8);
		 x+=(engine.screenWidth-1280)/2;
		y=nHeight-mjheight-0;
		for(int i=0;i<game.players[p].CardNum;i++)
    	{
 			DrawMj(g,game.players[p].Mj[i],x+mjwidth*i,y,0);
 			if(game.players[p].m_bEnabled[i] == false)
			{
				g.drawBitmap(disabledMask, x+i*mjwidth, y, null);
			}
    	}
        x=0;
       for(int i=0;i<game.players[p].gMjNum;i++)
       {
 				DrawCCMj(g,game.players[p].gMj[i].tiles[0],x,nHeight-0-bottomTileImages[0].getHeight(),0);
 				DrawCCMj(g,game.players[p].gMj[i].tiles[1],x+bottomTileImages[0].getWidth(),nHeight-0-bottomTileImages[0].getHeight(),0);
 				DrawCCMj(g,game.players[p].gMj[i].tiles[2],x+bottomTileImages[0].getWidth()*2,nHeight-0-bottomTileImages[0].getHeight(),0);
 				if(game.players[p].gMj[i].count==4)
 					DrawCCMj(g,game.players[p].gMj[i].tiles[3],x+bottomTileImages[0].getWidth(),nHeight-0-bottomTileImages[0].getHeight()-10,0);
 				x+=bottomTileImages[0].getWidth()*3+10;
       }
	   if(game.players[p].bhu) { DrawMj(g,game.players[p].winTile,(engine.screenWidth-1280)/2+(1280-mjwidth),y,0);}
	   else
	   if(game.players[p].bHand) 
	   {
		   	  DrawMj(g,game.players[p].HandMj,(engine.screenWidth-1280)/2+(1280-mjwidth),y,0);
		   	 if(game.players[p].m_bEnabled[game.players[p].CardNum] == false)
				{
					g.drawBitmap(disabledMask,(engine.screenWidth-1280)/2+(1280-mjwidth),y, null);
				}
		  } 
   }
	 /**
	  * Draws seat 3 down the left: melds first from the top, then the hand as backs or faces, then
	  * the winning tile or a drawn-tile back at the bottom.
	  */
	 public void DrawFlatPW(Canvas g)
	 {
		  int x,y,off,off2,p=3;
			if(nWidth>=800)
			{
			   y=changePix_Y(75,nHeight); off=changePix_Y(23,nHeight);
			   off2=changePix_Y(40,nHeight);x=changePix_X(80,nWidth);
			}
			else
			{
			    y=75;
			    off=23;
			    x=80;
			    off2=40;
			}
		 // Each meld takes three off steps plus 5 units; a fourth tile overlays the middle one 10
		 // units higher.
		 for(int i=0;i<game.players[p].gMjNum;i++)
        {
	 				DrawCCMj(g,game.players[p].gMj[i].tiles[0],x,y,3);
	 				DrawCCMj(g,game.players[p].gMj[i].tiles[1],x,y+off,3);
	 				DrawCCMj(g,game.players[p].gMj[i].tiles[2],x,y+off*2,3);
	 				if(game.players[p].gMj[i].count==4)
	 				DrawCCMj(g,game.players[p].gMj[i].tiles[3],x,y-changePix_Y(10,nHeight)+off,3);
	 				y+=3*off+changePix_Y(5,nHeight);
        }
		// Backs are 18 scaled units apart; faces are off apart, and the last face reserves off2 of
		// height.
		if(game.state==1)
		{
			for(int i=0;i<game.players[p].CardNum;i++)
			{
				g.drawBitmap(backBitmaps[3], x, y+changePix_Y(18,nHeight)*i, null);
			}
			y+=(game.players[p].CardNum)*changePix_Y(18,nHeight)+changePix_Y(5,nHeight);
		}
		else 
		{
			y+=changePix_Y(5,nHeight);
			for(int i=0;i<game.players[p].CardNum;i++)
			{
				DrawCCMj(g,game.players[p].Mj[i],x,y+off*i,p);
			}
			y+=(game.players[p].CardNum-1)*off+off2;
		}
 		if(game.players[p].bhu) {DrawCCMj(g,game.players[p].winTile,x,y+changePix_Y(3,nHeight),p);}
 		else
 			if(game.players[p].bHand) { g.drawBitmap(backBitmaps[p], x, y, null);}
	 }

	/**
	 * Enables DrawScore. onTouchEvent clears it when the score screen is pressed outside every
	 * button and sets it again on release or on slot 5, so the panel is hidden while a finger is
	 * down.
	 */
	private boolean ready = true;
	private int baseOffset = 0;

	
	/**
	 * True while a seat-0 tile is held after a press; ACTION_MOVE then retargets SelectIndex and
	 * ACTION_UP plays the tile under the finger. DrawPSSelect shows the lifted copy only while it
	 * is set.
	 */
	private boolean draggingTile = false;
//手牌绘制－桌子上平放牌的绘制
	public void DrawFlatPWH(Canvas canvas) {
		// 960-wide left column; during the score state (2) it is lifted 10 pixels.
		int y = this.nAllTop + 88;
		int x = this.nAllLeft + 100 - 10 - 20;
		if (this.game.state == 2) {
			y -= 10;
		}
		for (int i = 0; i < this.game.players[3].gMjNum; i++) {
			DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[0], x, y, 3);
			DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[1], x, y + 30, 3);
			DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[2], x, y + 60, 3);

			if (this.game.players[3].gMj[i].count == 4) {
				DrawCCMj(canvas, this.game.players[3].gMj[i].tiles[3], x, y + 30 - 10, 3);
			}
			y += 5 + 90;
		}
		// y1 is where the drawn or winning tile goes, below the hand.
		int y1;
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

			y1 = y + (this.game.players[3].CardNum - 1) * 30
					+ this.rightTileImages[0].getHeight();

		}

		if (this.game.players[3].bhu) {
			DrawCCMj(canvas, this.game.players[3].winTile, x, y1 + 3, 3);
		} else {
			if (this.game.players[3].bHand) {
				canvas.drawBitmap(backBitmaps[3], x, y1, null);
			}
		}

	}

	/**
	 * 480x320 version with a 16-pixel face pitch and a 12-pixel back pitch.
	 */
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
					+ this.rightTileImages[0].getHeight();

		}

		if (this.game.players[3].bhu) {
			DrawCCMj(canvas, this.game.players[3].winTile, x, y1 + 5, 3);
		} else {
			if (this.game.players[3].bHand) {
				canvas.drawBitmap(backBitmaps[3], x, y1 + 5, null);
			}

		}

	}

	/**
	 * 1280-wide version with 10-pixel gaps between melds.
	 */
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
					+ this.rightTileImages[0].getHeight();

		}

		if (this.game.players[3].bhu) {
			DrawCCMj(canvas, this.game.players[3].winTile, x, y1 + 3, 3);
		} else {
			if (this.game.players[3].bHand) {
				canvas.drawBitmap(backBitmaps[3], x, y1, null);
			}
		}

	}

	/**
	 * Draws an upright tile from the 47-image hand set. Same suit bases as DrawCCMj, but flower
	 * tiles fit here: BUHUA 8 gives 34 + 7 = 41. An empty tile (suit 0, value 0) draws image 1,
	 * and any index outside 0 to 46 draws nothing. The direction argument is not used.
	 */
	public void DrawMj(Canvas canvas, MjTile mj, int x, int y, int direction) {
		boolean isValid = (mj.suit != 0 || mj.value != 0);
		int bitmapIndex = 1;
		if (isValid) {
			int base;
			switch (mj.suit) {
			case WAN:
				base = 0;
				break;
			case TIAO:
				base = 9;
				break;
			case TONG:
				base = 18;
				break;
			case ZI:
				base = 27;
				break;
			case BUHUA:
				base = 34;
				break;
			default:
				base = 0;
				break;
			}
			bitmapIndex = base + (mj.value - 1);
		}

		if (bitmapIndex >= 0 && bitmapIndex < 47) {
			canvas.drawBitmap(handTileImages[bitmapIndex], x, y, null);
		}
	}

//绘制数字
	public void DrawNum(Canvas canvas, int number, int x1, int y) {
		// Draws number with digitImages, left-aligned at x1, skipping leading zeros but always
		// drawing the units digit. A negative number first gets the minus glyph and moves right by
		// its width.
		int startX = x1;
		int value = number;

		// 负数先画负号并把 startX 向右移动
		if (value < 0) {
			canvas.drawBitmap(signedDigitImages[10], startX, y, null);
			value = -value;
			startX += signedDigitImages[10].getWidth();
		}

		int[] digits = new int[10];
		for (int i = 0; i < 10; i++)
			digits[i] = 0;

		// Magnitudes of a million or more draw nothing besides any minus sign. For 10350, digits 5
		// down to 0 are 0, 1, 0, 3, 5, 0, so the leading 0 is skipped and 10350 is drawn.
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

			digits[1] = remainder / 10;
			// 取个位
			digits[0] = (remainder - digits[1] * 10) % 10;

			// 从高位到低位绘制，跳过前导为 0 并忽略 0..9 以外的值
			int drawCount = 0;
			// drawCount counts glyphs already drawn; it both ends the skipping of leading zeros
			// and gives each glyph its slot.
			for (int j = 5; j >= 0; --j) {
				if (digits[j] < 0 || digits[j] > 9)
					continue;
				if (drawCount > 0 || digits[j] > 0 || j == 0) {
					// Each digit advances by the width of signedDigitImages[0], even though the
					// glyph comes from digitImages.
					canvas.drawBitmap(digitImages[digits[j]], startX
							+ signedDigitImages[0].getWidth() * drawCount, y, null);
					drawCount++;
				}
			}
		}
	}

	/**
	 * While a tile is dragged, draws a copy of the selected seat-0 tile one tile height above its
	 * place in the row; SelectIndex equal to CardNum means the drawn tile. The row origin matches
	 * the one GetChoose hit-tests, so the copy lines up with the tile under the finger.
	 */
	public void DrawPSSelect(Canvas canvas) {
		if (this.nWidth >= 800) {
			int x = changePix_X(800) - this.mjwidth * this.game.players[0].CardNum
					- this.mjwidth - changePix_X(20);
			// After a win the row shifts right by one tile and the margin, because the right slot
			// then holds winTile.
			if (this.game.players[0].bhu) {
				x = this.nAllLeft
						+ (changePix_X(800) - this.mjwidth
								* this.game.players[0].CardNum);
			}
			int y = changePix_Y(480) - this.mjheight + 0;

			for (int i = 0; i < this.game.players[0].CardNum; i++) {
				// Only the tile at SelectIndex is drawn; the loop finds it by scanning every
				// index.
				if (this.draggingTile) {
					if (this.game.players[0].SelectIndex == i) {
						DrawMj(canvas, this.game.players[0].Mj[i], x + this.mjwidth
								* i, y - this.mjheight, 0);
					}

				}
			}
			if (this.game.players[0].bHand && this.draggingTile) {
				if (this.game.players[0].SelectIndex == this.game.players[0].CardNum) {

					DrawMj(canvas, this.game.players[0].HandMj, changePix_X(800)
							- this.mjwidth, y - this.mjheight, 0);

				}
			}
		}
		else {
			// 480x320 origin, the same formula GetChoose uses with nAllLeft + 480 as the right
			// edge.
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
	 * Shows each seat's just-played tile face up at a scaled spot near that seat, for every seat
	 * whose bDrawPlay is set.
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

				// All four seats use the upright hand images, so the tile is not rotated toward
				// its player.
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


	/**
	 * 960-wide placement of the played tiles.
	 */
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

	/**
	 * 480x320 placement, called by onDraw for widths under 600.
	 */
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

	/**
	 * 1280-wide placement of the played tiles.
	 */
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
	 * Score screen for state 2, shown only while ready is true. With no winner it shows the draw
	 * panel; with one it lays out the winner's tiles and winTile, then for each seat a name, bonus
	 * lines for the winner and the seat's currscore, and it sends handler message 21 once.
	 */
	public void DrawScore(Canvas canvas) {
		if (this.game.state == 2 && this.ready) {
			int y = Utils.changePix_Y(15) + 0;
			int x = this.nAllLeft + 0 + Utils.changePix_X(50);

			Paint p = new Paint();
			// -1 as an ARGB int is opaque white; -16777216 below switches to opaque black for the
			// per-seat text.
			p.setColor(-1);
			p.setTextSize(Utils.changePix_Y(24));
			p.setAntiAlias(true);
			// If several seats have bhu set, the highest index wins here.
			int wId = -1;
			for (int i = 0; i < 4; i++)
				if (this.game.players[i].bhu)
					wId = i;
			// With no winner, only the drawnGamePanelBitmap background and button 5 are shown.
			if (wId == -1) {
				canvas.drawBitmap(this.drawnGamePanelBitmap, this.nAllLeft + 0,
						this.nAllTop + 0, null);

				this.buttons.GetButton(5).Visibled = true;
				return;
			}
			canvas.drawBitmap(this.winPanelBitmap, this.nAllLeft + 0,
					this.nAllTop + 0,
					null);
			this.buttons.GetButton(5).Visibled = true;

			// Tiles start 100 scaled units in and 110 down; each tile advances by the bottom image
			// width and each group adds a 3-unit gap.
			Player player = this.game.players[wId];
			x += Utils.changePix_X(50);
			y = Utils.changePix_Y(110) + 0;

			// maxGetCount 0 shows the melds then the raw hand; otherwise the melds then the
			// m_MaxGetMj groups.
			if (player.maxGetCount == 0) {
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
						// A four-tile group draws three in a row and the fourth back over the
						// middle one, 12 units higher, so it takes three slots.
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
				// A nonzero maxGetCount shows the m_MaxGetMj groups instead of the raw hand. Slots
				// flagged 1 in caiShenFlags draw game.m_CaiShen in place of the stored tile.
				for (int k = 0; k < player.maxGetCount; k++) {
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
						for (int j = 0; j < 3; j++) {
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
			// winTile is drawn 100 units after the last tile.
			x += Utils.changePix_X(100);
			DrawCCMj(canvas, player.winTile, x, y,0);
			this.buttons.GetButton(5).Visibled = true;
// cx is the text column for seat k: 120, 280, 440 and 600 scaled units across.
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
					// engine.playerIds.
					canvas.drawText("我", cx, changePix_Y(220,nHeight), p);
				} else {
					canvas.drawText(this.RoleName[this.engine.playerIds[k]],
							cx, changePix_Y(220,nHeight), p);
				}
				// z1 is the next line's y in design units, 15 apart from 270: with a flower count
				// and a fengke count, they land at 270 and 285 and the first fan flag at 300.
				int z1 = 0;
				if (this.game.players[k].bhu) {
					z1 = 270;
					p.setTextSize(Utils.changePix_Y(14));

					// FanName[17], [18] and [19] are the prefixes for m_nBuhua, m_nfengke and
					// m_nganghua.
					if (this.game.players[k].m_nBuhua > 0) {
						canvas.drawText(new StringBuilder(
								String.valueOf(this.FanName[17])).append(
								Integer.toString(this.game.players[k].m_nBuhua))
								.toString(), cx, cy=changePix_Y(270,nHeight), p);
						z1 = 15 + 270;
					}
					if (this.game.players[k].m_nfengke > 0) {
						canvas.drawText(new StringBuilder(
								String.valueOf(this.FanName[18])).append(
								Integer.toString(this.game.players[k].m_nfengke))
								.toString(), cx, changePix_Y(z1,nHeight), p);
						z1 += 15;
					}
					if (this.game.players[k].m_nganghua > 0) {
						
						canvas.drawText(new StringBuilder(
								String.valueOf(this.FanName[19])).append(
								Integer.toString(this.game.players[k].m_nganghua))
								.toString(), cx, changePix_Y(z1,nHeight), p);
						z1 += 15;
						
					}
					// Indexes 0 to 12 are the flags GetPlayerScore fills; each set flag adds its
					// FanName line.
					for (int m = 0; m <= 12; m++) {
						if (this.game.players[k].fanFlags[m]) {
							canvas.drawText(this.FanName[m], cx,
									changePix_Y(z1,nHeight), p);
							z1 += 15;
						}
					}
					// Restores the 24-unit size for the score line below.
					p.setTextSize(Utils.changePix_Y(24));
				}
				
				// Each seat's currscore is drawn at y 435 in its column.
				cy=changePix_Y(435,nHeight);
				canvas.drawText(Integer
						.toString(this.game.players[k].currscore), cx, cy, p);
			}
			// Sent once per hand; drawSezi re-arms the flag when the next dice roll starts.
			if(this.scoreMessagePending){
				this.engine.handler.sendEmptyMessage(21);
				scoreMessagePending=false;
			}
			
		}

	}

	/** 余牌面板*/
	private Bitmap tilesLeftPanel;
	/** 显示圈风的位图数组*/
	private Bitmap[] quanFengIcons;
	/** 从第几个番种绘制*/
	private int fanSkipCount = 0;
	/** 最多绘制多少番种 */
	private int maxFanRows = 10;
	/** 绘制过程中使用的变量 */
	private int fanIndex = 0 ,fanRow = 0;

	/** * 绘制横屏标准结算牌界面 **/
	public void DrawScoreH(Canvas canvas) {
		// Score screen on an 800x480 panel centred on the screen. It draws on every state-2 frame;
		// unlike DrawScore it does not check ready.
		if (game.state == 2) {
			// For 1280x720, with nAllLeft and nAllTop 0, the panel's corner is at (240, 120).
			int left = nAllLeft + (engine.screenWidth - 800) / 2;
			int top = nAllTop + (engine.screenHeight - 480) / 2;
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(22);
			paint.setAntiAlias(true);
			// The last seat with bhu set is used.
			int winSeat = -1;
			for (int i = 0; i < 4; i++) {
				if (game.players[i].bhu) {
					winSeat = i;
				}
			}
			// With no winner, only the draw-game background is shown. The method returns before
			// scoreMessagePending is touched, so message 21 is not sent.
			if (winSeat == -1) {
				canvas.drawBitmap(drawnGamePanelBitmap, left, top, null);
				return;
			} else {
				canvas.drawBitmap(winPanelBitmap, left, top, null);
				// The winner's fan total is printed near the panel's lower left.
				canvas.drawText(Integer.toString(game.players[winSeat].fan), left + 112, top + 460, paint);
				paint.setColor(Color.WHITE);
				int yTop = 0;
				/** 绘制玩家名字和得分 */
				for (int i = 0; i < 4; i++) {
					// Row heights 216, 252, 290 and 324 for seats 0 to 3, each moved 20 down to
					// the text baseline.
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
					yTop += 20;
					if (i == 0) {
						// Seat 0 is the local player and is always labeled "我". Other seats use
						// net names in a network game, or else role names mapped through
						// engine.playerIds.
						canvas.drawText("我", left + 370, top + yTop, paint);
					} else {
						if (engine.m_bNetGame)
							canvas.drawText(engine.netPlayerNames[i], left + 370, top + yTop, paint);
						else
							canvas.drawText(RoleName[engine.playerIds[i]], left + 370, top + yTop, paint);
					}
					// currscore as filled by GetPlayerScore, right of the name.
					canvas.drawText(Integer.toString(game.players[i].currscore), left + 570, top + yTop, paint);
				}
				/** 绘制胡的牌 */
				Player playerInfo = game.players[winSeat];
				// winTile sits near the panel's top right; the hand below it starts at (45, 96).
				this.DrawCCMj(canvas, playerInfo.winTile, left + 567, top + 28, 0);
				/** 绘制胜利者的手牌 */
				int offsetX = left + 45, offsetY = top + 96;
				// Same group layout as DrawScore, except that the m_MaxGetMj branch here draws the
				// stored tiles and does not substitute game.m_CaiShen for flagged slots.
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
							for (int j = 0; j < 3; j++) {
								DrawCCMj(canvas, playerInfo.m_MaxGetMj[i].tiles[j], offsetX, offsetY, 0);
								offsetX += this.bottomTileImages[0].getWidth();
							}
							DrawCCMj(canvas, playerInfo.m_MaxGetMj[i].tiles[3], offsetX - this.bottomTileImages[0].getWidth() * 2, offsetY - 12, 0);
						}
						offsetX += 3;
					}
				}
				// This writes into the winner's own fanFlags. GetPlayerScore rewrites only flags 0
				// to 12, so flag 81 is not cleared there.
				if(playerInfo.m_nBuhua>0){
					playerInfo.fanFlags[81]=true;
				}
				/** 重置番种计数 */
				fanIndex = 0; fanRow = 0;
				/** 绘制番种 */
				offsetY = top + 156 +30;
				// Walks fan flags 1 to 88, skipping the first fanSkipCount set ones and printing
				// at most maxFanRows name and point pairs, 25 pixels apart.
				for (int i = 1; i <= 88; i++) {
					if (playerInfo.fanFlags[i]) {
						fanIndex++;
						if (fanIndex > fanSkipCount) {
							fanRow++;
							// Only maxFanRows rows are drawn after the skipped ones. With
							// maxFanRows 10 and fanSkipCount 0, flags 1 to 10 are drawn and the
							// 11th found ends the loop.
							if (fanRow >= maxFanRows + 1) {
								break;
							}
							canvas.drawText(FanName[i], left + 60, offsetY, paint);
							int score = 0;
							// Points by index range: 1-7 give 88, 8-13 give 64, 14-15 give 48,
							// 16-18 give 32, 19-27 give 24, 28-33 give 16, 34-38 give 12, 39-47
							// give 8, 48-54 give 6, 55-58 give 4, 59-68 give 2 and the rest 1.
							// Flag 10 prints 64.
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
							// Flag 81 prints the flower count instead of its range value, so 3
							// flowers print 3 rather than 1.
							if(i==81){
								score = playerInfo.m_nBuhua;
							}
							canvas.drawText(Integer.toString(score), left + 190, offsetY, paint);
							offsetY += 25;
						}
					}
				}
				// Message 21 is sent only on the first winning-score frame. Later redraws skip it
				// while scoreMessagePending stays false.
				if(scoreMessagePending){
					engine.handler.sendEmptyMessage(21);
					
					scoreMessagePending = false;
				}
				
			}
		}
	}

	/** * 竖屏绘制标准结算牌界面 **/
	public void DrawScoreM(Canvas canvas) {
		// 480x320 score screen at the board's corner; same content as DrawScoreH with smaller text
		// and an 18-pixel line pitch.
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
				canvas.drawBitmap(drawnGamePanelBitmap, nAllLeft + 0, nAllTop + 0, null);
				return;
			} else {
				canvas.drawBitmap(winPanelBitmap, nAllLeft + 0, nAllTop + 0, null);
				// The fan total is drawn at (53, 308) on the panel.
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
							canvas.drawText(RoleName[engine.playerIds[i]], left + 214, top + yTop, paint);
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
							for (int j = 0; j < 3; j++) {
								DrawCCMj(canvas, playerInfo.m_MaxGetMj[i].tiles[j], offsetX, offsetY, 0);
								offsetX += this.bottomTileImages[0].getWidth();
							}
							DrawCCMj(canvas, playerInfo.m_MaxGetMj[i].tiles[3], offsetX - this.bottomTileImages[0].getWidth() * 2, offsetY - 12, 0);
						}
						offsetX += 3;
					}
				}
				// Same write into fanFlags[81] as DrawScoreH.
				if(playerInfo.m_nBuhua>0){
					playerInfo.fanFlags[81]=true;
				}
				
				/** 重置番种计数 */
				fanIndex = 0; fanRow = 0;
				/** 绘制番种 */
				offsetY = top + 118 + 10;
				// Same skip count, row limit and point ranges as DrawScoreH.
				for (int i = 1; i <= 88; i++) {
					if (playerInfo.fanFlags[i]) {
						fanIndex++;
						if (fanIndex > fanSkipCount) {
							fanRow++;
							if (fanRow >= maxFanRows + 1) {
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
				if(scoreMessagePending){
					engine.handler.sendEmptyMessage(21);
					scoreMessagePending = false;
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
		// Like DrawNum, but the digits come from signedDigitImages and advance by the width of
		// signedDigitImages[1]. Values of a million or more draw nothing besides any minus sign.
		if (number < 0) {
			/** 如果是负数,画出横线 */
			canvas.drawBitmap(signedDigitImages[10], startX, startY, null);
			/** 转为正整数*/
			number = -number;
			startX += signedDigitImages[10].getWidth();
		}
		// For 2048: temp[5] down to temp[0] are 0, 0, 2, 0, 4, 8, so the two leading zeros are
		// skipped and 2048 is drawn.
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
			temp[0] = number % 10;
			int count = 0;
			for (int i = 5; i >= 0; i--) {
				if(temp[i]<0 || temp[i]>9) continue;
				// The units digit always draws, so 0 shows as a single 0.
				if (count > 0 || temp[i] > 0 || i == 0) {
					canvas.drawBitmap(signedDigitImages[temp[i]], startX + count * this.signedDigitImages[1].getWidth(), startY, null);
					count++;
				}
			}
		}
	}

	/**
	 * Scaled table text: each seat's flower count on a flower panel, dealerMarkBitmap with
	 * game.actionValue beside the seat in game.actionSeat, and the count of tiles left. onDraw
	 * skips it during the dice roll (state 3).
	 */
	public void DrawText(Canvas canvas) {
		/** 绘制花数 */
		canvas.drawBitmap(flowerPanelBitmap, nAllLeft + Utils.changePix_X(622), nAllTop + Utils.changePix_Y(356), null);
		// Uses Utils.changePix_X/Y rather than this class's changePix methods, so the scale comes
		// from the screen values Utils holds.
		this.DrawNum(canvas, game.players[0].m_nBuhua, nAllLeft + Utils.changePix_X(622 + 36), nAllTop + Utils.changePix_Y(356 + 5));
		canvas.drawBitmap(flowerPanelBitmap, nAllLeft + Utils.changePix_X(600), nAllTop + Utils.changePix_Y(47), null);
		this.DrawNum(canvas,  game.players[2].m_nBuhua, nAllLeft + Utils.changePix_X(600 + 36), nAllTop + Utils.changePix_Y(47 + 5));
		canvas.drawBitmap(flowerPanelBitmap,
				nAllLeft + Utils.changePix_X(728), nAllTop + Utils.changePix_Y(105), null);
		this.DrawNum(canvas,  game.players[1].m_nBuhua, nAllLeft + Utils.changePix_X(728 + 36), nAllTop + Utils.changePix_Y(105 + 5));
     	canvas.drawBitmap(flowerPanelBitmap, nAllLeft + 0,
				nAllTop + Utils.changePix_Y(105), null);
		this.DrawNum(canvas, game.players[3].m_nBuhua, nAllLeft + 0 + Utils.changePix_X(36), nAllTop + Utils.changePix_Y(105 + 5));
		
		/** 绘制动作 */
		switch (game.actionSeat) {
		// An actionSeat outside 0 to 3 draws no mark; an actionValue of 0 or less draws only the
		// mark.
		case 0:
			canvas.drawBitmap(dealerMarkBitmap,
					nAllLeft + Utils.changePix_X(144),
					nAllTop + Utils.changePix_Y(361), null);
			if (game.actionValue > 0) {
				this.DrawNum(canvas, game.actionValue, nAllLeft + Utils.changePix_X(144) + dealerMarkBitmap.getWidth(), nAllTop + Utils.changePix_Y(361));
			}
			break;
		case 1:
			canvas.drawBitmap(dealerMarkBitmap, nAllLeft + Utils.changePix_X(720), nAllTop + Utils.changePix_Y(48), null);
			if (game.actionValue > 0) {
				this.DrawNum(canvas, game.actionValue, nAllLeft + Utils.changePix_X(720) + dealerMarkBitmap.getWidth(), nAllTop + Utils.changePix_Y(48));
			}
			break;
		case 2:
			canvas.drawBitmap(dealerMarkBitmap, nAllLeft + Utils.changePix_X(580), nAllTop + Utils.changePix_Y(75), null);
			if (game.actionValue > 0) {
				this.DrawNum(canvas, game.actionValue, nAllLeft + Utils.changePix_X(580) + dealerMarkBitmap.getWidth(), nAllTop + Utils.changePix_Y(75));
			}
			break;
		case 3:
			canvas.drawBitmap(dealerMarkBitmap,
					nAllLeft + Utils.changePix_X(45), nAllTop + Utils.changePix_Y(150), null);
			if (game.actionValue > 0) {
				this.DrawNum(canvas, game.actionValue, nAllLeft + Utils.changePix_X(45) + dealerMarkBitmap.getWidth(), nAllTop + Utils.changePix_Y(150));
			}
			break;
		}
		/** 统计牌数 */
		int totalCount = 0;
		// This sums the 76 wallCards entries to get the count shown on the tiles-left panel.
		for (int i = 0; i < 76; i++) {
			totalCount += game.wallCards[i];
		}
		// The count is printed as text, not with the digit images.
		canvas.drawBitmap(tilesLeftPanel, nAllLeft + 0, nAllTop + Utils.changePix_Y(268), null);
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(Utils.changePix_Y(22));
		paint.setAntiAlias(true);
		canvas.drawText(String.valueOf(totalCount), nAllLeft + Utils.changePix_X(43), nAllTop + Utils.changePix_Y(298), paint);
	}

	/** * 绘制横屏文字界面 **/
	public void DrawTextH(Canvas canvas) {
		/** 绘制花数 */
		canvas.drawBitmap(flowerPanelBitmap, nAllLeft + 780, nAllTop + 465, null);
		// 960-wide text layout: flower panels by each avatar, the mini-fan indicator, round and
		// seat winds, and the tiles-left count.
		this.DrawNum(canvas,  game.players[0].m_nBuhua, nAllLeft + 780 + 36, nAllTop + 465 + 5);
		canvas.drawBitmap(flowerPanelBitmap, nAllLeft + 700 + this.avatarBitmaps[2].getWidth(), nAllTop + 50, null);
		this.DrawNum(canvas,  game.players[2].m_nBuhua, nAllLeft + 700 + this.avatarBitmaps[2].getWidth() +36, nAllTop + 50 - 3 +5);
		// The seat 1 and 3 panels are placed from avatar heights and do not add nAllTop.
		canvas.drawBitmap(flowerPanelBitmap, nWidth - 90, this.avatarBitmaps[1].getHeight() + 150+25+25, null);
		this.DrawNum(canvas, game.players[1].m_nBuhua, nWidth - 90 + 36, this.avatarBitmaps[1].getHeight() + 150+25+25 +5);
		canvas.drawBitmap(flowerPanelBitmap, nAllLeft + 0, this.avatarBitmaps[3].getHeight() + 150+25+25, null);
		this.DrawNum(canvas, game.players[3].m_nBuhua, nAllLeft + 0 + 36, this.avatarBitmaps[3].getHeight() + 150 +25+25+5);
		
		if(game.m_nMiniFan==0){
			canvas.drawBitmap(miniFanNormal, nWidth-100, nAllTop + 300, null);
		}else{
			canvas.drawBitmap(miniFanActive, nWidth-100, nAllTop + 300, null);
		}
		/** 绘制0号位圈风,门风 */
		if (game.players[0].m_nQuanFeng > 0 && game.players[0].m_nQuanFeng <= 4) {
			// m_nQuanFeng 1 to 4 selects quanFengIcons[0] to [3]; the seat wind is drawn 48 pixels
			// to its right only when the round wind is drawn too.
			canvas.drawBitmap(quanFengIcons[game.players[0].m_nQuanFeng - 1], nAllLeft + 700, nAllTop + 465, null);
			if (game.players[0].m_nMenFeng > 0 && game.players[0].m_nMenFeng <= 4) {
				canvas.drawBitmap(menFengIcons[game.players[0].m_nMenFeng - 1],
						nAllLeft + 700 + 48, nAllTop + 465 + 5, null);
			}
		}
		/** 绘制1号位圈风,门风 */
		if (game.players[1].m_nQuanFeng > 0 && game.players[1].m_nQuanFeng <= 4) {
			
			canvas.drawBitmap(quanFengIcons[game.players[1].m_nQuanFeng - 1], nWidth - 90, nAllTop + 150 - 30, null);
			
			if (game.players[1].m_nMenFeng > 0 && game.players[1].m_nMenFeng <= 4) {
				
				canvas.drawBitmap(menFengIcons[game.players[1].m_nMenFeng - 1],
						nWidth - 90 + 48, nAllTop + 150 - 30 + 5, null);
			}
		}
		/** 绘制2号位圈风,门风 */
		if (game.players[2].m_nQuanFeng > 0 && game.players[2].m_nQuanFeng <= 4) {
			canvas.drawBitmap(quanFengIcons[game.players[2].m_nQuanFeng - 1], nAllLeft + 700
					+ this.avatarBitmaps[2].getWidth(), nAllTop + 71, null);
			if (game.players[2].m_nMenFeng > 0 && game.players[2].m_nMenFeng <= 4) {
				canvas.drawBitmap(menFengIcons[game.players[2].m_nMenFeng - 1],
						nAllLeft + 700 + this.avatarBitmaps[2].getWidth() +48, nAllTop + 71 + 5, null);
			}
		}
		/** 绘制3号位圈风,门风 */
		if (game.players[3].m_nQuanFeng > 0 && game.players[3].m_nQuanFeng <= 4) {
			canvas.drawBitmap(quanFengIcons[game.players[3].m_nQuanFeng - 1], nAllLeft + 0, nAllTop + 150 - 30, null);
			if (game.players[3].m_nMenFeng > 0 && game.players[3].m_nMenFeng <= 4) {
				canvas.drawBitmap(menFengIcons[game.players[3].m_nMenFeng - 1],
						nAllLeft + 0 + 48, nAllTop + 150 - 30 +5, null);
			}
		}
		/** 统计牌数 */
		int totalCount = 0;
		// Sum of the 76 wallCards entries GetGameInfo copied, drawn with DrawYuNum.
		for (int i = 0; i < 76; i++) {
			totalCount += game.wallCards[i];
		}
		canvas.drawBitmap(tilesLeftPanel, nAllLeft + 0, nAllTop + 248 + 40, null);
		int x = nAllLeft + 44, y = nAllTop + 248 + 52;
		this.DrawYuNum(canvas, totalCount, x, y);
	}

	/**
	 * One image holding ten equal-width digit cells side by side; DrawYuNum clips out one cell per
	 * digit.
	 */
	private Bitmap digitBitmap;

	private boolean active = true;

	/**
	 * 480x320 text: flower counts and the tiles-left count. Winds and the mini-fan indicator are
	 * not drawn in this layout.
	 */
	public void DrawTextM(Canvas canvas)
	{
		canvas.drawBitmap(flowerPanelBitmap, nAllLeft + 394, nAllTop + 252, null);
		DrawNum(canvas, game.players[0].m_nBuhua, nAllLeft + 394 + 25, nAllTop + 252 + 2);

		canvas.drawBitmap(flowerPanelBitmap, nAllLeft + 376, nAllTop + 30, null);
		DrawNum(canvas, game.players[2].m_nBuhua, nAllLeft + 376 + 25, nAllTop + 30 + 3);

		canvas.drawBitmap(flowerPanelBitmap, nAllLeft + 433, nAllTop + 170, null);
		DrawNum(canvas, game.players[1].m_nBuhua, nAllLeft + 433 + 25, nAllTop + 170 + 3);

		canvas.drawBitmap(flowerPanelBitmap, nAllLeft + 0, nAllTop + 170, null);
		DrawNum(canvas, game.players[3].m_nBuhua, nAllLeft + 0 + 25, nAllTop + 170 + 3);

		// The figure shown on the tiles-left panel is the plain sum of all 76 wallCards entries.
		int point = 0;
		for (int i = 0; i < 76; i++)
		{
			point += game.wallCards[i];
		}
		canvas.drawBitmap(tilesLeftPanel, nAllLeft + 0, nAllTop + 173, null);
		DrawYuNum(canvas, point, nAllLeft + 22, nAllTop + 182);
	}

	/**
	 * 1280-wide text layout with the same items as DrawTextH except the tiles-left count, which
	 * this variant does not draw.
	 */
	public void DrawTextPad(Canvas canvas)
	{
		canvas.drawBitmap(flowerPanelBitmap, nAllLeft + 1011, nAllTop + 548, null);
		DrawNum(canvas, game.players[0].m_nBuhua, nAllLeft + 1011 + 36,
				nAllTop + 548 + 5);

		canvas.drawBitmap(flowerPanelBitmap, nAllLeft + 1050
				+ (avatarBitmaps[2].getWidth() - 100), nAllTop + 55, null);
		DrawNum(canvas, game.players[2].m_nBuhua, nAllLeft + 1050
				+ avatarBitmaps[2].getWidth() + 36 - 100, nAllTop + 55 + 5);

		canvas.drawBitmap(flowerPanelBitmap, nWidth - 90, avatarBitmaps[1]
				.getHeight()
				+ 150 + 25 + 25, null);
		DrawNum(canvas, game.players[1].m_nBuhua, nWidth - 90 + 36, avatarBitmaps[1]
				.getHeight()
				+ 150 + 25 + 25 + 5);

		canvas.drawBitmap(flowerPanelBitmap, nAllLeft + 0, avatarBitmaps[3]
				.getHeight()
				+ 150 + 25 + 25, null);
		DrawNum(canvas, game.players[3].m_nBuhua, nAllLeft + 0 + 36, avatarBitmaps[3]
				.getHeight()
				+ 150 + 25 + 25 + 5);

        if (game.m_nMiniFan == 0)
        	canvas.drawBitmap(miniFanNormal, nWidth - 100, nAllTop + 300, null);
        else
        	canvas.drawBitmap(miniFanActive, nWidth - 100, nAllTop + 300, null);
		if (game.players[0].m_nQuanFeng > 0 && game.players[0].m_nQuanFeng <= 4)
		{
			canvas.drawBitmap(quanFengIcons[game.players[0].m_nQuanFeng - 1],
					nAllLeft + 930, nAllTop + 543, null);
			if (game.players[0].m_nMenFeng > 0 && game.players[0].m_nMenFeng <= 4)
			{
				canvas.drawBitmap(menFengIcons[game.players[0].m_nMenFeng - 1],
						nAllLeft + 930 + 48, nAllTop + 543 + 5, null);
			}
		}
		if (game.players[1].m_nQuanFeng > 0 && game.players[1].m_nQuanFeng <= 4)
		{
			canvas.drawBitmap(quanFengIcons[game.players[1].m_nQuanFeng - 1],
					nWidth - 90, nAllTop + 120, null);
			if (game.players[1].m_nMenFeng > 0 && game.players[1].m_nMenFeng <= 4)
			{
				canvas.drawBitmap(menFengIcons[game.players[1].m_nMenFeng - 1],
						nWidth - 90 + 48, nAllTop + 120 + 5, null);
			}
		}
		if (game.players[2].m_nQuanFeng > 0 && game.players[2].m_nQuanFeng <= 4)
		{
			canvas.drawBitmap(quanFengIcons[game.players[2].m_nQuanFeng - 1],
					nAllLeft + 1000 - 100, nAllTop + 80, null);
			if (game.players[2].m_nMenFeng > 0 && game.players[2].m_nMenFeng <= 4)
			{
				canvas.drawBitmap(menFengIcons[game.players[2].m_nMenFeng - 1],
						nAllLeft + 1000 + 48 - 100, nAllTop + 80 + 5, null);
			}
		}
		if (game.players[3].m_nQuanFeng > 0 && game.players[3].m_nQuanFeng <= 4)
		{
			canvas.drawBitmap(quanFengIcons[game.players[3].m_nQuanFeng - 1],
					nAllLeft + 0, nAllTop + 120, null);
			if (game.players[3].m_nMenFeng > 0 && game.players[3].m_nMenFeng <= 4)
			{
				canvas.drawBitmap(menFengIcons[game.players[3].m_nMenFeng - 1],
						nAllLeft + 0 + 48, nAllTop + 120 + 5, null);
			}
		}
	}

	/**
	 * Draws tingMarkBitmap beside each seat whose bting is set, at scaled positions.
	 */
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
			canvas.drawBitmap(tingMarkBitmap, x0, y0, null);
		if (game.players[2].bting)
			canvas.drawBitmap(tingMarkBitmap, x1, y1, null);
		if (game.players[1].bting)
			canvas.drawBitmap(tingMarkBitmap, x2, y2, null);
		if (game.players[3].bting)
			canvas.drawBitmap(tingMarkBitmap, x3, y3, null);

	}

	/**
	 * 960-wide positions for the ting marks.
	 */
	public void DrawTingH(Canvas canvas)
	{
		if (game.players[0].bting)
			canvas.drawBitmap(tingMarkBitmap, nAllLeft + 926, nAllTop + 452, null);
		if (game.players[2].bting)
			canvas.drawBitmap(tingMarkBitmap, nAllLeft + 306, nAllTop + 126, null);
		if (game.players[1].bting)
			canvas.drawBitmap(tingMarkBitmap, nAllLeft + 866, nAllTop + 120, null);
		if (game.players[3].bting)
			canvas.drawBitmap(tingMarkBitmap, nAllLeft + 151, nAllTop + 120, null);
	}

	/**
	 * 480x320 positions for the ting marks.
	 */
	public void DrawTingM(Canvas canvas)
	{
		if (game.players[0].bting)
			canvas.drawBitmap(tingMarkBitmap, nAllLeft + 444, nAllTop + 247, null);
		if (game.players[2].bting)
			canvas.drawBitmap(tingMarkBitmap, nAllLeft + 134, nAllTop + 75, null);
		if (game.players[1].bting)
			canvas.drawBitmap(tingMarkBitmap, nAllLeft + 400, nAllTop + 100, null);
		if (game.players[3].bting)
			canvas.drawBitmap(tingMarkBitmap, nAllLeft + 93, nAllTop + 100, null);
	}

	/**
	 * 1280-wide positions for the ting marks.
	 */
	public void DrawTingPad(Canvas canvas)
	{
		if (game.players[0].bting)
			canvas.drawBitmap(tingMarkBitmap, nAllLeft + 1156, nAllTop + 525, null);
		if (game.players[2].bting)
			canvas.drawBitmap(tingMarkBitmap, nAllLeft + 938, nAllTop + 133, null);
		if (game.players[1].bting)
			canvas.drawBitmap(tingMarkBitmap, nAllLeft + 1040, nAllTop + 260, null);
		if (game.players[3].bting)
			canvas.drawBitmap(tingMarkBitmap, nAllLeft + 200, nAllTop + 260, null);
	}

	/**
	 * Draws nNum with the digit strip, skipping leading zeros and always drawing the units digit.
	 * Negative numbers and numbers of a million or more draw nothing at all.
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
		// a[2] is taken from what remains after the thousands, then j drops the hundreds: for
		// 4567, a[3] = 4, a[2] = 567 / 100 = 5, j becomes 67, a[1] = 6 and a[0] = 7.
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
					// Each digit gets a cell one tenth of the strip wide, and the strip is drawn
					// shifted left by digit times the cell width so that digit's glyph lands in
					// the clip. With a 200-pixel strip the cell is 20 wide and a 3 drawn at x
					// shifts the strip to x - 60.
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
		// Returns the index of the seat-0 tile under (mousex, mousey), CardNum for the drawn tile,
		// or -1 for a miss or a disabled tile. It shares ChooseMj's geometry but ignores button
		// and bTiPai state and changes nothing.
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
			x0 = nAllLeft + 480 - mjwidth * game.players[0].CardNum - mjwidth - 10;
			y0 = nHeight - mjheight - 10;
		}

		// Tests run in order: left of the row, outside the vertical band, inside the row, then the
		// drawn-tile slot.
		if (mousex < x0)
			choose = -1;
		else if (mousey < y0 || mousey > y0 + mjheight)
			choose = -1;
		else if (mousex < x0 + mjwidth * game.players[0].CardNum)
		{
			// Column by integer division, e.g. (115 - 50) / 30 = 2 for x0 50 and mjwidth 30.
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
		// Decodes engine.getgameinfo into game and the buttons. Fixed offsets: [0] state, [1] to
		// [76] wall counts, [77] allowMiniFan, [78] m_nMiniFan, [79] g_bUseCaiShen, [80] and [81]
		// m_CaiShen value then suit; player records start at 100. Records are variable length, so
		// every read must stay in this exact order.
		int i, j, k;
		int p = 0;
		Player pl;
		engine.getgameinfo(gameInfoBuf);
		game.state = gameInfoBuf[p];
		// On state 2 the score is pulled at once and slot 5 hidden, but slot 5's visibility is
		// read again from the buffer further down, so the hiding lasts only when the buffer's flag
		// for it is not 1.
		if (game.state == 2)
		{
			buttons.GetButton(5).Visibled = false;
			game.showScore = true;
			GetPlayerScore();
		}
		p += 1;
		for (i = 0; i < 76; i++)
		{
			game.wallCards[i] = gameInfoBuf[p];
			p++;
		}
		// Boolean entries count as true only when exactly 1; any other value reads as false.
		if (gameInfoBuf[p] == 1)
		{
			game.allowMiniFan = true;
		}
		else
			game.allowMiniFan = false;
		p++;

		game.m_nMiniFan = gameInfoBuf[p];
		p++;

		if (gameInfoBuf[p] == 1)
			game.g_bUseCaiShen = true;
		else
			game.g_bUseCaiShen = false;
		p++;
		game.m_CaiShen.value = gameInfoBuf[p];
		p++;
		game.m_CaiShen.suit = gameInfoBuf[p];
		p++;
		// 玩家数据从固定位置开始
		p = 100;
		// Per player: CardNum, a suit and value per hand tile, bHand, HandMj suit and value,
		// gMjNum and its groups, and so on. A player with 13 tiles, no groups, no discards and no
		// max groups takes 63 entries, so with that player in seat 0, seat 1 starts at 163.
		for (k = 0; k < 4; k++)
		{
			pl = game.players[k];
			pl.CardNum = gameInfoBuf[p];
			p += 1;

			// Tiles are stored suit first, then value.
			for (i = 0; i < pl.CardNum; i++)
			{
				pl.Mj[i].suit = gameInfoBuf[p];
				p += 1;
				pl.Mj[i].value = gameInfoBuf[p];
				p += 1;
			}
			if (gameInfoBuf[p] == 1)
				pl.bHand = true;
			else
				pl.bHand = false;
			p++;
			pl.HandMj.suit = gameInfoBuf[p];
			p++;
			pl.HandMj.value = gameInfoBuf[p];
			p++;
			pl.gMjNum = gameInfoBuf[p];
			p++;
			// Each group takes 23 entries: count, kaiJin, four quintuples of suit, value, caiShen
			// flag, caiCards suit and caiCards value, then its gMjFlags entry.
			for (i = 0; i < pl.gMjNum; i++)
			{
				pl.gMj[i].count = gameInfoBuf[p];
				p++;
				pl.gMj[i].kaiJin = gameInfoBuf[p];
				p++;
				for (j = 0; j < 4; j++)
				{
					pl.gMj[i].tiles[j].suit = gameInfoBuf[p];
					p++;
					pl.gMj[i].tiles[j].value = gameInfoBuf[p];
					p++;
					pl.gMj[i].caiShenFlags[j] = gameInfoBuf[p];
					p++;

					pl.gMj[i].caiCards[j].suit = gameInfoBuf[p];
					p++;
					pl.gMj[i].caiCards[j].value = gameInfoBuf[p];
					p++;
				}
				pl.gMjFlags[i] = gameInfoBuf[p];
				p++;
			}
			/*************************************************************************************
			 * GivedMjNum ，GivedMj为已打出牌
			 ************************************************************************************/
			pl.GivedMjNum = gameInfoBuf[p];
			p++;
			// Discards are GivedMjNum suit-value pairs.
			for (i = 0; i < pl.GivedMjNum; i++)
			{
				pl.GivedMj[i].suit = gameInfoBuf[p];
				p++;
				pl.GivedMj[i].value = gameInfoBuf[p];
				p++;
			}
			if (gameInfoBuf[p] == 1)
				pl.bDrawPlay = true;
			else
				pl.bDrawPlay = false;
			p++;
			pl.PlayedMj.suit = gameInfoBuf[p];
			p++;
			pl.PlayedMj.value = gameInfoBuf[p];
			p++;
			pl.action = gameInfoBuf[p];
			p++;
			// This second increment skips one entry that is not read.
			p++;
			pl.bting = false;
			if (gameInfoBuf[p] == 1)
				pl.bMoPlay = true;
			else
				pl.bMoPlay = false;
			p++;
			if (gameInfoBuf[p] == 1)
				pl.bBend = true;
			else
				pl.bBend = false;
			p++;
			// CardNum + 1 enabled flags: one per hand tile plus one for the drawn tile at index
			// CardNum.
			for (i = 0; i <= pl.CardNum; i++)

			{
				if (gameInfoBuf[p] == 1)
					pl.m_bEnabled[i] = true;
				else
					pl.m_bEnabled[i] = false;
				p++;
			}
			if (gameInfoBuf[p] == 1)
				pl.bhu = true;
			else
				pl.bhu = false;
			p++;
			pl.winTile.suit = gameInfoBuf[p];
			p++;
			pl.winTile.value = gameInfoBuf[p];
			p++;
			pl.maxGetCount = gameInfoBuf[p];
			p++;

			// Max groups take 22 entries each, the group layout above without the trailing
			// gMjFlags entry.
			for (i = 0; i < pl.maxGetCount; i++)
			{
				pl.m_MaxGetMj[i].count = gameInfoBuf[p];
				p++;
				pl.m_MaxGetMj[i].kaiJin = gameInfoBuf[p];
				p++;
				for (j = 0; j < 4; j++)
				{
					pl.m_MaxGetMj[i].tiles[j].suit = gameInfoBuf[p];
					p++;
					pl.m_MaxGetMj[i].tiles[j].value = gameInfoBuf[p];
					p++;
					pl.m_MaxGetMj[i].caiShenFlags[j] = gameInfoBuf[p];
					p++;
					pl.m_MaxGetMj[i].caiCards[j].suit = gameInfoBuf[p];
					p++;
					pl.m_MaxGetMj[i].caiCards[j].value = gameInfoBuf[p];
					p++;
				}
			}
			// Six tail entries per player: flowers, round wind, seat wind, huafen, fengke and
			// ganghua.
			pl.m_nBuhua = gameInfoBuf[p];
			p++;
			pl.m_nQuanFeng = gameInfoBuf[p];
			p++;
			pl.m_nMenFeng = gameInfoBuf[p];
			p++;
			pl.m_nhuafen = gameInfoBuf[p];
			p++;
			pl.m_nfengke = gameInfoBuf[p];
			p++;
			pl.m_nganghua = gameInfoBuf[p];
			p++;
		}

		/**************
		 * 按钮
		 *************/
		for (i = 0; i <= 7; i++)
		{
			// Eight visible-enabled pairs for button slots 0 to 7, 16 entries in all.
			if (gameInfoBuf[p] == 1)
				buttons.GetButton(i).Visibled = true;
			else
				buttons.GetButton(i).Visibled = false;
			p++;
			if (gameInfoBuf[p] == 1)
				buttons.GetButton(i).Enabled = true;
			else
				buttons.GetButton(i).Enabled = false;
			p++;
		}
		// Slots 4, 6 and 7 are hidden whatever the buffer says.
		buttons.GetButton(4).Visibled = false;
		buttons.GetButton(7).Visibled = false;
		buttons.GetButton(6).Visibled = false;
		buttonAuto.Visibled = false;

		// 骰子
		game.seziState = gameInfoBuf[p];
		// Dice: seziState, two points, then diceFrame, which drawSezi and OnTimer use to step the
		// roll animation.
		p++;
		game.sezipoint[0] = gameInfoBuf[p];
		p++;
		game.sezipoint[1] = gameInfoBuf[p];
		p++;

		game.diceFrame = gameInfoBuf[p];
		p++;
		TLog.e("m_nSeziAni", String.valueOf(game.diceFrame));
		// endState is followed by one final entry, read here only for the log.
		game.endState = gameInfoBuf[p];
		p++;

		int c = gameInfoBuf[p];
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
		// engine.getgameplayerscore fills Info with, per seat, currscore, fan, score and 13 flags,
		// 16 ints in all, so seat 2 starts at 32; one entry after the 64 is only logged.
		int[] Info = new int[600];
		int p = 0;
		int l;
		engine.getgameplayerscore(Info);
		for (int k = 0; k < 4; k++)
		{

			game.players[k].currscore = Info[p++];
			game.players[k].fan = Info[p++];
			game.players[k].score = Info[p++];
			TLog.e("get_player_score", "play" + k + ":"
					+ game.players[k].currscore + ","
					+ game.players[k].fan + ","
					+ game.players[k].score);
			// Flags 0 to 12 are the only ones written here; other fanFlags entries keep their
			// previous values.
			for (l = 0; l <= 12; l++)
			{
				if (Info[p++] == 1)
					game.players[k].fanFlags[l] = true;
				else
					game.players[k].fanFlags[l] = false;
			}
		}
		TLog.e("score_end", String.valueOf(Info[p++]));
	}

	//横屏
	private Bitmap[] quanFengIconsAlt;
	private Bitmap[] realMen;
	/**
	 * Counts 100 ms ticks between engine polls; OnTimer resets it to 0 after each poll.
	 */
	private int timerTicks = 0;

	/**
	 * Builds the eleven buttons, places them for the current screen width, and decodes every
	 * bitmap the view keeps. engine must be set before the call because soundOn and screenWidth
	 * are read here. nAllLeft, nAllTop, nWidth and nHeight must already hold their final values,
	 * because positions are computed once here and this method does not refresh them.
	 */
	public void InitBitmap() {

		// Four default action positions, scaled 800x480 design points plus the board offset; the
		// H, M and Pad action methods overwrite them when called.
		actionPadSlots = new ActionPosition[4];
		for (int ss = 0; ss < 4; ss++) {
			actionPadSlots[ss] = new ActionPosition();
		}

		{
			actionPadSlots[0].x = Utils.changePix_X(370) + nAllLeft;
			actionPadSlots[0].y = Utils.changePix_X(280) + nAllTop;
			actionPadSlots[1].x = Utils.changePix_X(615) + nAllLeft;
			actionPadSlots[1].y = Utils.changePix_X(150) + nAllTop;

			actionPadSlots[2].x = Utils.changePix_X(370) + nAllLeft;
			actionPadSlots[2].y = Utils.changePix_X(75) + nAllTop;
			actionPadSlots[3].x = Utils.changePix_X(130) + nAllLeft;
			actionPadSlots[3].y = Utils.changePix_X(150) + nAllTop;
		}
		// Button slots follow creation order, 0 to 10; every GetButton index elsewhere in this
		// class depends on this order.
		buttons = new BitButtonArray();
		buttons.NewButton800(getResources(), 2130837553, "");
		buttons.NewButton800(getResources(), 2130837542, "");
		buttons.NewButton800(getResources(), 2130837549, "");
		buttons.NewButton800(getResources(), 2130837557, "");
		buttons.NewButton800(getResources(), 2130837537, "");
		buttons.NewButton800(getResources(), 2130837561, "");
		buttons.NewButton800(getResources(), 2130837533, "");
		buttons.NewButton800(getResources(), 2130837565, "");
		buttons.NewButton800(getResources(), 2130837546, "");
		buttons.NewButton800(getResources(), 2130837874, "");
		buttons.NewButton800(getResources(), 2130837870, "");
		
		// Initial visibility: slot 7 hidden, the quit button shown, and one of the two sound
		// buttons.
		buttons.GetButton(7).Visibled=false;
		buttons.GetButton(8).Visibled = true;
		// Buttons 9 and 10 get the same position in both layouts, and exactly one of them is made
		// visible, chosen by engine.soundOn.
		if (engine.soundOn) {
			buttons.GetButton(9).Visibled = true;
			buttons.GetButton(10).Visibled = false;
		} else {
			buttons.GetButton(9).Visibled = false;
			buttons.GetButton(10).Visibled = true;
		}
		int i;
		
		// buttonPass is slot 4 and buttonChi slot 6; slot 5 has no alias field.
		buttonHu = buttons.GetButton(0);
		this.buttonGang = buttons.GetButton(1);
		buttonPeng = buttons.GetButton(2);
		buttonCancel = buttons.GetButton(3);
		buttonPass = buttons.GetButton(4);
		buttonChi = buttons.GetButton(6);
		buttonAuto = buttons.GetButton(7);
		
		numberBitmaps = new Bitmap[5];
		
		// 为不可见
		for (i = 0; i < 5; i++) {
			 {
				// Slots 0 to 4 start hidden; GetGameInfo sets their visibility from the engine on
				// each refresh.
				buttons.GetButton(i).Visibled = false;
			}
		}
		buttonChi.Visibled = false;
		buttonAuto.Visibled = false;
		int y1=nHeight - mjheight - 10 - 40;
		// Below 800 wide, positions are fixed offsets on the 480x320 board; slots 0 to 3 are
		// positioned twice, first at y 192 and then at y 191 with new x values.
		if (engine.screenWidth < 800) {
			
				buttons.SetButtonPos(3, nAllLeft + 82, nAllTop
						+ 192);
			
				buttons.SetButtonPos(6, nAllLeft + 134, nAllTop
						+ 192);
			
				
				buttons.SetButtonPos(0, nAllLeft + 186, nAllTop
						+ 192);
				buttons.SetButtonPos(1, nAllLeft + 238, nAllTop
						+ 192);
				buttons.SetButtonPos(7, nAllLeft + 290, nAllTop
						+ 192);
				buttons.SetButtonPos(2, nAllLeft + 342, nAllTop
						+ 192);
				
				buttons.SetButtonPos(3, nAllLeft + 148, nAllTop
						+ 191);
			
				
				buttons.SetButtonPos(0, nAllLeft + 199, nAllTop
						+ 191);
				buttons.SetButtonPos(1, nAllLeft + 249, nAllTop
						+ 191);
				
				buttons.SetButtonPos(2, nAllLeft + 300, nAllTop
						+ 191);
				
				buttons.SetButtonPos(5, nAllLeft + 308, nAllTop
						+ 260);
				// Slot 4 is centred horizontally, (nWidth - width) / 2, 30 pixels above y1.
				buttons.SetButtonPos(4, (nWidth - buttons.GetButton(4).bitButton.getWidth())/2, y1-30);
				
				// The quit button sits at the top-right corner; slots 9 and 10 share one spot one
				// button width plus 10 to its left, and only one of them is visible at a time.
				buttons.SetButtonPos(8, nWidth - buttons.GetButton(8).bitButton.getWidth() - 0, 0);
				buttons.SetButtonPos(9, nWidth - buttons.GetButton(8).bitButton.getWidth()*2 - 10, 0);
				buttons.SetButtonPos(10, nWidth - buttons.GetButton(8).bitButton.getWidth()*2 - 10, 0);
			
		} else {
			
				// At 800 and wider the positions are scaled; slots 0 to 3 are then placed a second
				// time from Utils' scale with nAllTop doubled.
				buttons.SetButtonPos(3, changePix_X(169), changePix_Y(247));
				buttons.SetButtonPos(6, changePix_X(252), changePix_Y(247));
				buttons.SetButtonPos(0, changePix_X(330), changePix_Y(247));
				buttons.SetButtonPos(1, changePix_X(412), changePix_Y(247));
				buttons.SetButtonPos(7, changePix_X(494), changePix_Y(247));
				buttons.SetButtonPos(2, changePix_X(494), changePix_Y(247));
				
				buttons.SetButtonPos(0, Utils.changePix_X(326) + nAllLeft
						, nAllTop * 2 + Utils.changePix_Y(277));
				buttons.SetButtonPos(1, Utils.changePix_X(403) + nAllLeft
						, nAllTop * 2 + Utils.changePix_Y(277));
				buttons.SetButtonPos(2, Utils.changePix_X(479) + nAllLeft
						, nAllTop * 2 + Utils.changePix_Y(277));
				buttons.SetButtonPos(3, Utils.changePix_X(252) + nAllLeft
						, nAllTop * 2 + Utils.changePix_Y(277));
				
				buttons.SetButtonPos(5, changePix_X(690), changePix_Y(430));
				buttons.SetButtonPos(4, (changePix_X(800) - buttons.GetButton(4).bitButton.getWidth())/2, changePix_Y(329));
				
				buttons.SetButtonPos(8, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() - 0, 0);
				buttons.SetButtonPos(9, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()*2 - changePix_X(10), 0);
				buttons.SetButtonPos(10, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()*2 - changePix_X(10), 0);
			
		}

		// Images are decoded through Utils against an 800-wide design; the table background and
		// the two score panels use the 800x480 background decoder.
		background = Utils.decodeBgResource(getResources(),
				 2130837882, 800, 480);
		bgDialog = Utils.decodeResource(getResources(),
				2130837721, 800);
		bgWindow = Utils.decodeResource(getResources(),
				2130837529, 800);
		// DrawMj reads this set at indexes 0 to 33 for the four ordinary suits and 34 to 46 for
		// BUHUA values 1 to 13.
		handTileImages = new Bitmap[47];
		handTileImages[0]=Utils.decodeResource(getResources(),
				2130837721, 800);
		handTileImages[1] = Utils.decodeResource(getResources(),
				2130837732, 800);
		handTileImages[2] = Utils.decodeResource(getResources(),
				2130837743, 800);
		handTileImages[3] = Utils.decodeResource(getResources(),
				2130837754, 800);
		handTileImages[4] = Utils.decodeResource(getResources(),
				2130837763, 800);
		handTileImages[5] = Utils.decodeResource(getResources(),
				2130837764, 800);
		handTileImages[6] = Utils.decodeResource(getResources(),
				2130837765, 800);
		handTileImages[7] = Utils.decodeResource(getResources(),
				2130837766, 800);
		handTileImages[8] = Utils.decodeResource(getResources(),
				2130837767, 800);
		handTileImages[9] = Utils.decodeResource(getResources(),
				2130837722, 800);
		handTileImages[10] = Utils.decodeResource(getResources(),
				2130837723, 800);
		handTileImages[11] = Utils.decodeResource(getResources(),
				2130837724, 800);
		handTileImages[12] = Utils.decodeResource(getResources(),
				2130837725, 800);
		handTileImages[13] = Utils.decodeResource(getResources(),
				2130837726, 800);
		handTileImages[14] = Utils.decodeResource(getResources(),
				2130837727, 800);
		handTileImages[15] = Utils.decodeResource(getResources(),
				2130837728, 800);
		handTileImages[16] = Utils.decodeResource(getResources(),
				2130837729, 800);
		handTileImages[17] = Utils.decodeResource(getResources(),
				2130837730, 800);
		handTileImages[18] = Utils.decodeResource(getResources(),
				2130837731, 800);
		handTileImages[19] = Utils.decodeResource(getResources(),
				2130837733, 800);
		handTileImages[20] = Utils.decodeResource(getResources(),
				2130837734, 800);
		handTileImages[21] = Utils.decodeResource(getResources(),
				2130837735, 800);
		handTileImages[22] = Utils.decodeResource(getResources(),
				2130837736, 800);
		handTileImages[23] = Utils.decodeResource(getResources(),
				2130837737, 800);
		handTileImages[24] = Utils.decodeResource(getResources(),
				2130837738, 800);
		handTileImages[25] = Utils.decodeResource(getResources(),
				2130837739, 800);
		handTileImages[26] = Utils.decodeResource(getResources(),
				2130837740, 800);
		handTileImages[27] = Utils.decodeResource(getResources(),
				2130837741, 800);
		handTileImages[28] = Utils.decodeResource(getResources(),
				2130837742, 800);
		handTileImages[29] = Utils.decodeResource(getResources(),
				2130837744, 800);
		handTileImages[30] = Utils.decodeResource(getResources(),
				2130837745, 800);
		handTileImages[31] = Utils.decodeResource(getResources(),
				2130837746, 800);
		handTileImages[32] = Utils.decodeResource(getResources(),
				2130837747, 800);
		handTileImages[33] = Utils.decodeResource(getResources(),
				2130837748, 800);
		handTileImages[34] = Utils.decodeResource(getResources(),
				2130837749, 800);
		handTileImages[35] = Utils.decodeResource(getResources(),
				2130837750, 800);
		handTileImages[36] = Utils.decodeResource(getResources(),
				2130837751, 800);
		handTileImages[37] = Utils.decodeResource(getResources(),
				2130837752, 800);
		handTileImages[38] = Utils.decodeResource(getResources(),
				2130837753, 800);
		handTileImages[39] = Utils.decodeResource(getResources(),
				2130837755, 800);
		handTileImages[40] = Utils.decodeResource(getResources(),
				2130837756, 800);
		handTileImages[41] = Utils.decodeResource(getResources(),
				2130837757, 800);
		handTileImages[42] = Utils.decodeResource(getResources(),
				2130837758, 800);
		handTileImages[43] = Utils.decodeResource(getResources(),
				2130837759, 800);
		handTileImages[44] = Utils.decodeResource(getResources(),
				2130837760, 800);
		handTileImages[45] = Utils.decodeResource(getResources(),
				2130837761, 800);
		handTileImages[46] = Utils.decodeResource(getResources(),
				2130837762, 800);
		// mjwidth and mjheight change here from the field defaults (45x71) to the decoded size of
		// handTileImages[0]. Anything computed earlier in this method, such as y1, still used
		// the defaults, so moving this assignment above the layout code would shift button 4.
		mjwidth = handTileImages[0].getWidth();
		mjheight = handTileImages[0].getHeight();
		
		realMen = new Bitmap[2];
		realMen[0] = Utils.decodeResource(getResources(),
				2130837578, 800);
		realMen[1] = Utils.decodeResource(getResources(),
				2130837575, 800);
		
		menFengIcons = new Bitmap[4];
		menFengIcons[0] = Utils.decodeResource(getResources(),
				2130837581, 800);
		menFengIcons[1] = Utils.decodeResource(getResources(),
				2130837581, 800);
		menFengIcons[2] = Utils.decodeResource(getResources(),
				2130837584, 800);
		menFengIcons[3] = Utils.decodeResource(getResources(),
				2130837587, 800);
		
		
		// The bottom, left, horizontal and right arrays each hold 34 images. Each lists its ids
		// with the same offset pattern per index, so a given index picks the corresponding image
		// in every set. Mirror any change to one array's index order in the other three.
		bottomTileImages = new Bitmap[34];
		bottomTileImages[0] = Utils.decodeResource(getResources(),
				2130837952, 800);
		bottomTileImages[1] = Utils.decodeResource(getResources(),
				2130837963, 800);
		bottomTileImages[2] = Utils.decodeResource(getResources(),
				2130837974, 800);
		bottomTileImages[3] = Utils.decodeResource(getResources(),
				2130837980, 800);
		bottomTileImages[4] = Utils.decodeResource(getResources(),
				2130837981, 800);
		bottomTileImages[5] = Utils.decodeResource(getResources(),
				2130837982, 800);
		bottomTileImages[6] = Utils.decodeResource(getResources(),
				2130837983, 800);
		bottomTileImages[7] = Utils.decodeResource(getResources(),
				2130837984, 800);
		bottomTileImages[8] = Utils.decodeResource(getResources(),
				2130837985, 800);
		bottomTileImages[9] = Utils.decodeResource(getResources(),
				2130837953, 800);
		bottomTileImages[10] = Utils.decodeResource(getResources(),
				2130837954, 800);
		bottomTileImages[11] = Utils.decodeResource(getResources(),
				2130837955, 800);
		bottomTileImages[12] = Utils.decodeResource(getResources(),
				2130837956, 800);
		bottomTileImages[13] = Utils.decodeResource(getResources(),
				2130837957, 800);
		bottomTileImages[14] = Utils.decodeResource(getResources(),
				2130837958, 800);
		bottomTileImages[15] = Utils.decodeResource(getResources(),
				2130837959, 800);
		bottomTileImages[16] = Utils.decodeResource(getResources(),
				2130837960, 800);
		bottomTileImages[17] = Utils.decodeResource(getResources(),
				2130837961, 800);
		bottomTileImages[18] = Utils.decodeResource(getResources(),
				2130837962, 800);
		bottomTileImages[19] = Utils.decodeResource(getResources(),
				2130837964, 800);
		bottomTileImages[20] = Utils.decodeResource(getResources(),
				2130837965, 800);
		bottomTileImages[21] = Utils.decodeResource(getResources(),
				2130837966, 800);
		bottomTileImages[22] = Utils.decodeResource(getResources(),
				2130837967, 800);
		bottomTileImages[23] = Utils.decodeResource(getResources(),
				2130837968, 800);
		bottomTileImages[24] = Utils.decodeResource(getResources(),
				2130837969, 800);
		bottomTileImages[25] = Utils.decodeResource(getResources(),
				2130837970, 800);
		bottomTileImages[26] = Utils.decodeResource(getResources(),
				2130837971, 800);
		bottomTileImages[27] = Utils.decodeResource(getResources(),
				2130837972, 800);
		bottomTileImages[28] = Utils.decodeResource(getResources(),
				2130837973, 800);
		bottomTileImages[29] = Utils.decodeResource(getResources(),
				2130837975, 800);
		bottomTileImages[30] = Utils.decodeResource(getResources(),
				2130837976, 800);
		bottomTileImages[31] = Utils.decodeResource(getResources(),
				2130837977, 800);
		bottomTileImages[32] = Utils.decodeResource(getResources(),
				2130837978, 800);
		bottomTileImages[33] = Utils.decodeResource(getResources(),
				2130837979, 800);
		
		leftTileImages = new Bitmap[34];
		leftTileImages[0] = Utils.decodeResource(getResources(),
				2130837918, 800);
		leftTileImages[1] = Utils.decodeResource(getResources(),
				2130837929, 800);
		leftTileImages[2] = Utils.decodeResource(getResources(),
				2130837940, 800);
		leftTileImages[3] = Utils.decodeResource(getResources(),
				2130837946, 800);
		leftTileImages[4] = Utils.decodeResource(getResources(),
				2130837947, 800);
		leftTileImages[5] = Utils.decodeResource(getResources(),
				2130837948, 800);
		leftTileImages[6] = Utils.decodeResource(getResources(),
				2130837949, 800);
		leftTileImages[7] = Utils.decodeResource(getResources(),
				2130837950, 800);
		leftTileImages[8] = Utils.decodeResource(getResources(),
				2130837951, 800);
		leftTileImages[9] = Utils.decodeResource(getResources(),
				2130837919, 800);
		leftTileImages[10] = Utils.decodeResource(getResources(),
				2130837920, 800);
		leftTileImages[11] = Utils.decodeResource(getResources(),
				2130837921, 800);
		leftTileImages[12] = Utils.decodeResource(getResources(),
				2130837922, 800);
		leftTileImages[13] = Utils.decodeResource(getResources(),
				2130837923, 800);
		leftTileImages[14] = Utils.decodeResource(getResources(),
				2130837924, 800);
		leftTileImages[15] = Utils.decodeResource(getResources(),
				2130837925, 800);
		leftTileImages[16] = Utils.decodeResource(getResources(),
				2130837926, 800);
		leftTileImages[17] = Utils.decodeResource(getResources(),
				2130837927, 800);
		leftTileImages[18] = Utils.decodeResource(getResources(),
				2130837928, 800);
		leftTileImages[19] = Utils.decodeResource(getResources(),
				2130837930, 800);
		leftTileImages[20] = Utils.decodeResource(getResources(),
				2130837931, 800);
		leftTileImages[21] = Utils.decodeResource(getResources(),
				2130837932, 800);
		leftTileImages[22] = Utils.decodeResource(getResources(),
				2130837933, 800);
		leftTileImages[23] = Utils.decodeResource(getResources(),
				2130837934, 800);
		leftTileImages[24] = Utils.decodeResource(getResources(),
				2130837935, 800);
		leftTileImages[25] = Utils.decodeResource(getResources(),
				2130837936, 800);
		leftTileImages[26] = Utils.decodeResource(getResources(),
				2130837937, 800);
		leftTileImages[27] = Utils.decodeResource(getResources(),
				2130837938, 800);
		leftTileImages[28] = Utils.decodeResource(getResources(),
				2130837939, 800);
		leftTileImages[29] = Utils.decodeResource(getResources(),
				2130837941, 800);
		leftTileImages[30] = Utils.decodeResource(getResources(),
				2130837942, 800);
		leftTileImages[31] = Utils.decodeResource(getResources(),
				2130837943, 800);
		leftTileImages[32] = Utils.decodeResource(getResources(),
				2130837944, 800);
		leftTileImages[33] = Utils.decodeResource(getResources(),
				2130837945, 800);
		
		horizontalTiles = new Bitmap[34];
		horizontalTiles[0] = Utils.decodeResource(getResources(),
				2130837986, 800);
		horizontalTiles[1] = Utils.decodeResource(getResources(),
				2130837997, 800);
		horizontalTiles[2] = Utils.decodeResource(getResources(),
				2130838008, 800);
		horizontalTiles[3] = Utils.decodeResource(getResources(),
				2130838014, 800);
		horizontalTiles[4] = Utils.decodeResource(getResources(),
				2130838015, 800);
		horizontalTiles[5] = Utils.decodeResource(getResources(),
				2130838016, 800);
		horizontalTiles[6] = Utils.decodeResource(getResources(),
				2130838017, 800);
		horizontalTiles[7] = Utils.decodeResource(getResources(),
				2130838018, 800);
		horizontalTiles[8] = Utils.decodeResource(getResources(),
				2130838019, 800);
		horizontalTiles[9] = Utils.decodeResource(getResources(),
				2130837987, 800);
		horizontalTiles[10] = Utils.decodeResource(getResources(),
				2130837988, 800);
		horizontalTiles[11] = Utils.decodeResource(getResources(),
				2130837989, 800);
		horizontalTiles[12] = Utils.decodeResource(getResources(),
				2130837990, 800);
		horizontalTiles[13] = Utils.decodeResource(getResources(),
				2130837991, 800);
		horizontalTiles[14] = Utils.decodeResource(getResources(),
				2130837992, 800);
		horizontalTiles[15] = Utils.decodeResource(getResources(),
				2130837993, 800);
		horizontalTiles[16] = Utils.decodeResource(getResources(),
				2130837994, 800);
		horizontalTiles[17] = Utils.decodeResource(getResources(),
				2130837995, 800);
		horizontalTiles[18] = Utils.decodeResource(getResources(),
				2130837996, 800);
		horizontalTiles[19] = Utils.decodeResource(getResources(),
				2130837998, 800);
		horizontalTiles[20] = Utils.decodeResource(getResources(),
				2130837999, 800);
		horizontalTiles[21] = Utils.decodeResource(getResources(),
				2130838000, 800);
		horizontalTiles[22] = Utils.decodeResource(getResources(),
				2130838001, 800);
		horizontalTiles[23] = Utils.decodeResource(getResources(),
				2130838002, 800);
		horizontalTiles[24] = Utils.decodeResource(getResources(),
				2130838003, 800);
		horizontalTiles[25] = Utils.decodeResource(getResources(),
				2130838004, 800);
		horizontalTiles[26] = Utils.decodeResource(getResources(),
				2130838005, 800);
		horizontalTiles[27] = Utils.decodeResource(getResources(),
				2130838006, 800);
		horizontalTiles[28] = Utils.decodeResource(getResources(),
				2130838007, 800);
		horizontalTiles[29] = Utils.decodeResource(getResources(),
				2130838009, 800);
		horizontalTiles[30] = Utils.decodeResource(getResources(),
				2130838010, 800);
		horizontalTiles[31] = Utils.decodeResource(getResources(),
				2130838011, 800);
		horizontalTiles[32] = Utils.decodeResource(getResources(),
				2130838012, 800);
		horizontalTiles[33] = Utils.decodeResource(getResources(),
				2130838013, 800);
		
		rightTileImages = new Bitmap[34];
		rightTileImages[0] = Utils.decodeResource(getResources(),
				2130838020, 800);
		rightTileImages[1] = Utils.decodeResource(getResources(),
				2130838031, 800);
		rightTileImages[2] = Utils.decodeResource(getResources(),
				2130838042, 800);
		rightTileImages[3] = Utils.decodeResource(getResources(),
				2130838048, 800);
		rightTileImages[4] = Utils.decodeResource(getResources(),
				2130838049, 800);
		rightTileImages[5] = Utils.decodeResource(getResources(),
				2130838050, 800);
		rightTileImages[6] = Utils.decodeResource(getResources(),
				2130838051, 800);
		rightTileImages[7] = Utils.decodeResource(getResources(),
				2130838052, 800);
		rightTileImages[8] = Utils.decodeResource(getResources(),
				2130838053, 800);
		rightTileImages[9] = Utils.decodeResource(getResources(),
				2130838021, 800);
		rightTileImages[10] = Utils.decodeResource(getResources(),
				2130838022, 800);
		rightTileImages[11] = Utils.decodeResource(getResources(),
				2130838023, 800);
		rightTileImages[12] = Utils.decodeResource(getResources(),
				2130838024, 800);
		rightTileImages[13] = Utils.decodeResource(getResources(),
				2130838025, 800);
		rightTileImages[14] = Utils.decodeResource(getResources(),
				2130838026, 800);
		rightTileImages[15] = Utils.decodeResource(getResources(),
				2130838027, 800);
		rightTileImages[16] = Utils.decodeResource(getResources(),
				2130838028, 800);
		rightTileImages[17] = Utils.decodeResource(getResources(),
				2130838029, 800);
		rightTileImages[18] = Utils.decodeResource(getResources(),
				2130838030, 800);
		rightTileImages[19] = Utils.decodeResource(getResources(),
				2130838032, 800);
		rightTileImages[20] = Utils.decodeResource(getResources(),
				2130838033, 800);
		rightTileImages[21] = Utils.decodeResource(getResources(),
				2130838034, 800);
		rightTileImages[22] = Utils.decodeResource(getResources(),
				2130838035, 800);
		rightTileImages[23] = Utils.decodeResource(getResources(),
				2130838036, 800);
		rightTileImages[24] = Utils.decodeResource(getResources(),
				2130838037, 800);
		rightTileImages[25] = Utils.decodeResource(getResources(),
				2130838038, 800);
		rightTileImages[26] = Utils.decodeResource(getResources(),
				2130838039, 800);
		rightTileImages[27] = Utils.decodeResource(getResources(),
				2130838040, 800);
		rightTileImages[28] = Utils.decodeResource(getResources(),
				2130838041, 800);
		rightTileImages[29] = Utils.decodeResource(getResources(),
				2130838043, 800);
		rightTileImages[30] = Utils.decodeResource(getResources(),
				2130838044, 800);
		rightTileImages[31] = Utils.decodeResource(getResources(),
				2130838045, 800);
		rightTileImages[32] = Utils.decodeResource(getResources(),
				2130838046, 800);
		rightTileImages[33] = Utils.decodeResource(getResources(),
				2130838047, 800);
		// Tile backs: [0] seat 0, [1] the right seat, [2] the top seat, [3] the left seat.
		backBitmaps = new Bitmap[4];
		backBitmaps[0] = Utils.decodeResource(getResources(), R.drawable.tile_back_own, 800);
		backBitmaps[1] = Utils.decodeResource(getResources(), R.drawable.tile_back_right, 800);
		backBitmaps[2] = Utils.decodeResource(getResources(), R.drawable.tile_back_top, 800);
		backBitmaps[3] = Utils.decodeResource(getResources(), R.drawable.tile_back_left, 800);

		
		// Twelve avatars, one per role id 0 to 11.
		avatarBitmaps = new Bitmap[12];
		avatarBitmaps[0] = Utils.decodeResource(getResources(),
				2130837515, 800);
		avatarBitmaps[1] = Utils.decodeResource(getResources(),
				2130837519, 800);
		avatarBitmaps[2] = Utils.decodeResource(getResources(),
				2130837520, 800);
		avatarBitmaps[3] = Utils.decodeResource(getResources(),
				2130837521, 800);
		avatarBitmaps[4] = Utils.decodeResource(getResources(),
				2130837522, 800);
		avatarBitmaps[5] = Utils.decodeResource(getResources(),
				2130837523, 800);
		avatarBitmaps[6] = Utils.decodeResource(getResources(),
				2130837524, 800);
		avatarBitmaps[7] = Utils.decodeResource(getResources(),
				2130837525, 800);
		avatarBitmaps[8] = Utils.decodeResource(getResources(),
				2130837526, 800);
		avatarBitmaps[9] = Utils.decodeResource(getResources(),
				2130837516, 800);
		avatarBitmaps[10] = Utils.decodeResource(getResources(),
				2130837517, 800);
		avatarBitmaps[11] = Utils.decodeResource(getResources(),
				2130837518, 800);
		
		// Indexed by action code minus 1: atpeng uses [0], atgang [1], athu [2] and atdianpao [3].
		actionMarkBitmaps = new Bitmap[4];
		actionMarkBitmaps[0] = Utils.decodeResource(getResources(),
				2130837717, 800);
		actionMarkBitmaps[1] = Utils.decodeResource(getResources(),
				2130837644, 800);
		actionMarkBitmaps[2] = Utils.decodeResource(getResources(),
				2130837648, 800);
		actionMarkBitmaps[3] = Utils.decodeResource(getResources(),
				2130837598, 800);
		actionHintBitmap = Utils.decodeResource(getResources(),
				2130837504, 800);

		winPanelBitmap = Utils.decodeBgResource(getResources(),
				2130837811, 800,480);
		TLog.v("iory123", "gameScoreWin:"+winPanelBitmap.getWidth()+","+winPanelBitmap.getHeight());
		drawnGamePanelBitmap = Utils.decodeBgResource(getResources(),
				2130837652, 800, 480);

		flowerPanelBitmap = Utils.decodeResource(getResources(),
				2130837569, 800);
		tingMarkBitmap = Utils.decodeResource(getResources(),
				2130838054, 800);
		bgDialogBitmap = Utils.decodeResource(getResources(),
				2130837571, 800);
		miniFanNormal = Utils.decodeResource(getResources(),
				2130837604, 800);
		dealerMarkBitmap = Utils.decodeResource(getResources(),
				2130838066, 800);
		quanFengIcons = new Bitmap[4];
		quanFengIcons[0] = Utils.decodeResource(getResources(),
				2130837602, 800);
		quanFengIcons[1] = Utils.decodeResource(getResources(),
				2130837690, 800);
		quanFengIcons[2] = Utils.decodeResource(getResources(),
				2130838060, 800);
		quanFengIcons[3] = Utils.decodeResource(getResources(),
				2130837527, 800);
		quanFengIconsAlt = new Bitmap[4];
		quanFengIconsAlt[0] = Utils.decodeResource(getResources(),
				2130837606, 800);
		quanFengIconsAlt[1] = Utils.decodeResource(getResources(),
				2130837876, 800);
		quanFengIconsAlt[2] = Utils.decodeResource(getResources(),
				2130838056, 800);
		quanFengIconsAlt[3] = Utils.decodeResource(getResources(),
				2130837695, 800);
		disabledMask = Utils.decodeResource(getResources(),
				2130837680, 800);
		// caiShenMark goes through Utils.decode800 with the context rather than decodeResource.
		caiShenMark = Utils.decode800(getContext(),
				2130837674);
		helpMap = Utils.decodeResource(getResources(),
				2130837694, 800);
		roleNameImages=new Bitmap[12];
		digitImages=new Bitmap[10];
		signedDigitImages=new Bitmap[11];
		// Dice images are decoded without a target width.
		seziRollBitmaps=new Bitmap[10];
		seziPointBitmaps=new Bitmap[6];
		seziRollBitmaps[0] = Utils.decodeResource(getResources(), 2130837831);
		seziRollBitmaps[1] = Utils.decodeResource(getResources(), 2130837833);
		seziRollBitmaps[2] = Utils.decodeResource(getResources(), 2130837835);
		seziRollBitmaps[3] = Utils.decodeResource(getResources(), 2130837837);
		seziRollBitmaps[4] = Utils.decodeResource(getResources(), 2130837839);
		seziRollBitmaps[5] = Utils.decodeResource(getResources(), 2130837841);
		seziRollBitmaps[6] = Utils.decodeResource(getResources(), 2130837843);
		seziRollBitmaps[7] = Utils.decodeResource(getResources(), 2130837845);
		seziRollBitmaps[8] = Utils.decodeResource(getResources(), 2130837847);
		seziRollBitmaps[9] = Utils.decodeResource(getResources(), 2130837829);
		seziPointBitmaps[0] = Utils.decodeResource(getResources(), 2130837817);
		seziPointBitmaps[1] = Utils.decodeResource(getResources(), 2130837819);
		seziPointBitmaps[2] = Utils.decodeResource(getResources(), 2130837821);
		seziPointBitmaps[3] = Utils.decodeResource(getResources(), 2130837823);
		seziPointBitmaps[4] = Utils.decodeResource(getResources(), 2130837825);
		seziPointBitmaps[5] = Utils.decodeResource(getResources(), 2130837827);
		// Name, digit and sign images are sized per layout: 800 and wider use Utils' 800-based
		// decode, narrower screens use decodeScaledBitmap at natural size.
		if(engine.screenWidth>=800){
			roleNameImages[0] = Utils.decodeResource(getResources(), 2130837773,800);
			roleNameImages[1] = Utils.decodeResource(getResources(), 2130837775,800);
			roleNameImages[2] = Utils.decodeResource(getResources(), 2130837781,800);
			roleNameImages[3] = Utils.decodeResource(getResources(), 2130837783,800);
			roleNameImages[4] = Utils.decodeResource(getResources(), 2130837785,800);
			roleNameImages[5] = Utils.decodeResource(getResources(), 2130837787,800);
			roleNameImages[6] = Utils.decodeResource(getResources(), 2130837789,800);
			roleNameImages[7] = Utils.decodeResource(getResources(), 2130837791,800);
			roleNameImages[8] = Utils.decodeResource(getResources(), 2130837793,800);
			roleNameImages[9] = Utils.decodeResource(getResources(), 2130837795,800);
			roleNameImages[10] = Utils.decodeResource(getResources(), 2130837776,800);
			roleNameImages[11] = Utils.decodeResource(getResources(), 2130837778,800);
			digitImages[0] = Utils.decodeResource(getResources(), 2130837697,800);
			digitImages[1] = Utils.decodeResource(getResources(), 2130837699,800);
			digitImages[2] = Utils.decodeResource(getResources(), 2130837701,800);
			digitImages[3] = Utils.decodeResource(getResources(), 2130837703,800);
			digitImages[4] = Utils.decodeResource(getResources(), 2130837705,800);
			digitImages[5] = Utils.decodeResource(getResources(), 2130837707,800);
			digitImages[6] = Utils.decodeResource(getResources(), 2130837709,800);
			digitImages[7] = Utils.decodeResource(getResources(), 2130837711,800);
			digitImages[8] = Utils.decodeResource(getResources(), 2130837713,800);
			digitImages[9] = Utils.decodeResource(getResources(), 2130837715,800);
			signedDigitImages[0] = Utils.decodeResource(getResources(), 2130837848,800);
			signedDigitImages[1] = Utils.decodeResource(getResources(), 2130837850,800);
			signedDigitImages[2] = Utils.decodeResource(getResources(), 2130837852,800);
			signedDigitImages[3] = Utils.decodeResource(getResources(), 2130837854,800);
			signedDigitImages[4] = Utils.decodeResource(getResources(), 2130837856,800);
			signedDigitImages[5] = Utils.decodeResource(getResources(), 2130837858,800);
			signedDigitImages[6] = Utils.decodeResource(getResources(), 2130837860,800);
			signedDigitImages[7] = Utils.decodeResource(getResources(), 2130837862,800);
			signedDigitImages[8] = Utils.decodeResource(getResources(), 2130837864,800);
			signedDigitImages[9] = Utils.decodeResource(getResources(), 2130837866,800);
			signedDigitImages[10] = Utils.decodeResource(getResources(), 2130837642,800);
			
			numberBitmaps[0] = Utils.decodeResource(getResources(), 2130837509,800);
			numberBitmaps[1] = Utils.decodeResource(getResources(), 2130837513,800);
			numberBitmaps[2] = Utils.decodeResource(getResources(), 2130837507,800);
			numberBitmaps[3] = Utils.decodeResource(getResources(), 2130837511,800);
			numberBitmaps[4] = Utils.decodeResource(getResources(), 2130837505,800);
			tilesLeftPanel = Utils.decodeResource(getResources(), 2130838064,800);
			digitBitmap = Utils.decodeResource(getResources(), 2130838062,800);
		} else {
			roleNameImages[0] = decodeScaledBitmap(getResources(), 2130837774);
			roleNameImages[1] = decodeScaledBitmap(getResources(), 2130837780);
			roleNameImages[2] = decodeScaledBitmap(getResources(), 2130837782);
			roleNameImages[3] = decodeScaledBitmap(getResources(), 2130837784);
			roleNameImages[4] = decodeScaledBitmap(getResources(), 2130837786);
			roleNameImages[5] = decodeScaledBitmap(getResources(), 2130837788);
			roleNameImages[6] = decodeScaledBitmap(getResources(), 2130837790);
			roleNameImages[7] = decodeScaledBitmap(getResources(), 2130837792);
			roleNameImages[8] = decodeScaledBitmap(getResources(), 2130837794);
			roleNameImages[9] = decodeScaledBitmap(getResources(), 2130837796);
			roleNameImages[10] = decodeScaledBitmap(getResources(), 2130837777);
			roleNameImages[11] = decodeScaledBitmap(getResources(), 2130837779);
			digitImages[0] = decodeScaledBitmap(getResources(), 2130837698);
			digitImages[1] = decodeScaledBitmap(getResources(), 2130837700);
			digitImages[2] = decodeScaledBitmap(getResources(), 2130837702);
			digitImages[3] = decodeScaledBitmap(getResources(), 2130837704);
			digitImages[4] = decodeScaledBitmap(getResources(), 2130837706);
			digitImages[5] = decodeScaledBitmap(getResources(), 2130837708);
			digitImages[6] = decodeScaledBitmap(getResources(), 2130837710);
			digitImages[7] = decodeScaledBitmap(getResources(), 2130837712);
			digitImages[8] = decodeScaledBitmap(getResources(), 2130837714);
			digitImages[9] = decodeScaledBitmap(getResources(), 2130837716);
			signedDigitImages[0] = decodeScaledBitmap(getResources(), 2130837849);
			signedDigitImages[1] = decodeScaledBitmap(getResources(), 2130837851);
			signedDigitImages[2] = decodeScaledBitmap(getResources(), 2130837853);
			signedDigitImages[3] = decodeScaledBitmap(getResources(), 2130837855);
			signedDigitImages[4] = decodeScaledBitmap(getResources(), 2130837857);
			signedDigitImages[5] = decodeScaledBitmap(getResources(), 2130837859);
			signedDigitImages[6] = decodeScaledBitmap(getResources(), 2130837861);
			signedDigitImages[7] = decodeScaledBitmap(getResources(), 2130837863);
			signedDigitImages[8] = decodeScaledBitmap(getResources(), 2130837865);
			signedDigitImages[9] = decodeScaledBitmap(getResources(), 2130837867);
			signedDigitImages[10] = decodeScaledBitmap(getResources(), 2130837643);
			
			// The same panel, digit strip and number slots as the wider branch; the order of these
			// assignments does not matter because each writes a fixed index.
			tilesLeftPanel = decodeScaledBitmap(getResources(), 2130838065);
			digitBitmap = decodeScaledBitmap(getResources(), 2130838063);
			numberBitmaps[0] = decodeScaledBitmap(getResources(), 2130837510);
			numberBitmaps[1] = decodeScaledBitmap(getResources(), 2130837514);
			numberBitmaps[2] = decodeScaledBitmap(getResources(), 2130837508);
			numberBitmaps[3] = decodeScaledBitmap(getResources(), 2130837512);
			numberBitmaps[4] = decodeScaledBitmap(getResources(), 2130837506);
		}
	}

	private Bitmap buttonFocus;
	private Bitmap bg;
	private Bitmap bgWindow2;
	private Bitmap bg32;
	private Bitmap miniFan2;
	private Bitmap bgPanel;
	private int spacing = 35;
	private boolean seziRollStarted=false;

	/**
	 * Packs a tile into one int: suit * 36 + value - 1 for the ordinary suits, so TONG 5 gives 72
	 * + 4 = 76 and ZI 1 gives 108; BUHUA tiles give 135 + value, e.g. 136 for value 1.
	 */
	public int MjToChar(MjTile mj)
	{
		if (mj.suit == BUHUA)
		{
			return 135+mj.value;
		}
		else
		{
			int p=mj.suit*36+mj.value-1;
			return p;
		}
	}

	/**
	 * Runs every 100 ms on the Timer's thread, not the UI thread. timerTicks gains 1 per tick, so
	 * engine.ontimer runs every second tick (200 ms). During the dice roll (state 3, diceFrame
	 * below 10) it gains 2 per tick, so the engine is polled every tick. Return 1 refreshes state,
	 * 2 copies only the four player actions, and 3 refreshes and plays sounds.
	 */
	public void OnTimer()
	{
		timerTicks ++;
		// 掷骰子动画期间计时加快
		if (game.state == 3)
		{
			if (game.diceFrame < 10)
			{
				timerTicks +=1;
			}
		}
		
		if (timerTicks >= 2)
		{
			timerTicks = 0;
			int r=engine.ontimer(); 
			if( r==1)
			{
				this.GetGameInfo();
			}
			else if (r==2)
			{
					char result[] = new char[10];				
					engine.getplayeraction(result);				
					game.players[0].action = result[0];
					game.players[1].action = result[1];
					game.players[2].action = result[2];
					game.players[3].action = result[3]; 
			}
			else if (r==3)
			{
				GetGameInfo();
				playActionSounds() ;
			}
		}
		
	}
	/**
	 * Net-game counterpart of playActionSounds with the same clips, but the peng, gang, ting and
	 * chi clips do not wait for a played tile, and peng and gang are checked before ting.
	 */
	public void PlaySoundForNet() 
	{
		MjTile tt = new MjTile(); 
		for (int i=0;i<4;i++)
		{
			// p picks one of two sound sets from engine.playerIds. Below 6 uses the first id of each
			// pair, otherwise the second, e.g. 67 or 108.
			int p;
			if (engine.playerIds[i] < 6)
			{
				p = 0;
			}else
			{
				p = 1;
			}
			// zhenrenyuyin checks soundOn itself, so the tile voice needs no check here.
			if (game.players[i].bDrawPlay)
			{				
				tt.suit = game.players[i].PlayedMj.suit;
				tt.value = game.players[i].PlayedMj.value;
				if (p==0)
					zhenrenyuyin(tt.suit,tt.value, false);
				else
					zhenrenyuyin(tt.suit,tt.value, true);
			}
			if (game.players[i].action == atpeng && engine.soundOn) 
			{
				if (p==0)
					MelsaliaApplication.getInstance().soundPool.play(67);
				else
					MelsaliaApplication.getInstance().soundPool.play(108);
			}
		
			if (game.players[i].action == atgang && engine.soundOn) 
			{
				if (p==0)
					MelsaliaApplication.getInstance().soundPool.play(69);
				else
					MelsaliaApplication.getInstance().soundPool.play(110);
			}

			if (game.players[i].bting && !tingFlags[i] && engine.soundOn) {
				tingFlags[i] = true;
				if (p==0)
					MelsaliaApplication.getInstance().soundPool.play(68);
				else
					MelsaliaApplication.getInstance().soundPool.play(109);
			}


			if (game.players[i].action == atchi && engine.soundOn)
			{
				if (p==0)
					MelsaliaApplication.getInstance().soundPool.play(72);
				else
					MelsaliaApplication.getInstance().soundPool.play(113);
			}
			
			if ((game.players[i].bhu || (game.players[i].action == athu)) &&engine.soundOn ) 
			{
				if (p==0)
					MelsaliaApplication.getInstance().soundPool.play(70);
				else
					MelsaliaApplication.getInstance().soundPool.play(111);
			}
			if (game.players[i].HandMj.suit == BUHUA)
			{
				TLog.e("buhua", i + "抓到补花了");
			}
			// The flower clip needs the drawn tile present as well as BUHUA.
			if (game.players[i].bHand && game.players[i].HandMj.suit == BUHUA && engine.soundOn) 
			{
				if (p==0)
					MelsaliaApplication.getInstance().soundPool.play(71);
				else
					MelsaliaApplication.getInstance().soundPool.play(112);
			}

		}
	}

	/**
	 * Scales an x in 800-wide design units to nWidth with truncating integer division: on a
	 * 1024-wide screen 615 becomes 1024 * 615 / 800 = 787.
	 */
	public int changePix_X(int pix_X) {
		return nWidth*pix_X/800;
	}
	
	/**
	 * 与changePix_X(int pix_X) 的差别在于 
	 * 此方法可以指定任意的宽度，而不是强制性的指定为如今手机的宽度
	 */
	public  int changePix_X(int pix_X,int width)
	{
		// Multiplies before dividing, so small design values keep precision: 20 at width 480 gives
		// 12.
		return width*pix_X/800;
	}

	/**
	 * Scales a y in 480-high design units: 280 on a 720-high screen gives 420.
	 */
	public  int changePix_Y(int pix_Y) {
		return nHeight*pix_Y/480;

	}
	
	public  int changePix_Y(int pix_Y,int height)
	{
		return height*pix_Y/480;
	}

	/**
	 * Recycles the bitmaps this view holds, skipping any that are null. The fields keep their
	 * references, and Canvas throws when asked to draw a recycled bitmap, so nothing may be drawn
	 * after this runs.
	 */
	public void destroyBitmap() {
            
		// buttons releases its own images.
		if (buttons != null)
		{
			buttons.destroy();
		}
		if (bgDialog != null) {
			bgDialog.recycle();
		}
		if (bgWindow != null) {
			bgWindow.recycle();
		}
		if(bg!= null)
		{
			bg.recycle();
		}
		if(bg32!= null)
		{
			bg32.recycle();
		}
		
	    if(miniFanNormal != null)
	    {
	    	miniFanNormal.recycle();
	    }
		
		
	    if(miniFan2  != null)
	    {
	    	miniFan2.recycle();
	    }
	    if(winPanelBitmap  != null)
	    {
	    	winPanelBitmap.recycle();
	    }
		if (helpMap != null) {
			helpMap.recycle();
		}
		if(disabledMask !=null){
			disabledMask.recycle();
		}
		if(caiShenMark !=null){
			caiShenMark.recycle();
		}
		if(buttonFocus !=null){
			buttonFocus.recycle();
		}
		if (bgWindow2 != null) {
			bgWindow2.recycle();
		}
		if (background != null) {
			background.recycle();
		}
		if (bgPanel != null) {
			bgPanel.recycle();
		}
		if (tilesLeftPanel != null)
		{
			tilesLeftPanel.recycle();
		}
		if (dealerMarkBitmap != null)
		{
			dealerMarkBitmap.recycle();	
		}
		for (int i=0;i<backBitmaps.length;i++)
		{
			if (backBitmaps[i] != null)
			{
				backBitmaps[i].recycle();	
			}
		}
		
		for (int i=0;i<actionMarkBitmaps.length;i++)
		{
			if (actionMarkBitmaps[i] != null)
			{
				actionMarkBitmaps[i].recycle();	
			}
		}
		for (int i=0;i<numberBitmaps.length;i++)
		{
			if (numberBitmaps[i] != null)
			{
				numberBitmaps[i].recycle();	
			}
		}
		
		for (int i=0;i<realMen.length;i++)
		{
			if (realMen[i] != null)
			{
				realMen[i].recycle();	
			}
		}
		
		
		for (int i=0;i<handTileImages.length;i++)
		{
			if (handTileImages[i] != null)
			{
				handTileImages[i].recycle();	
			}
		}
		
		for (int i=0;i<bottomTileImages.length;i++)
		{
			if (bottomTileImages[i] != null)
			{
				bottomTileImages[i].recycle();	
			}
		}
		
		for (int i=0;i<seziRollBitmaps.length;i++)
		{
			if (seziRollBitmaps[i] != null)
			{
				seziRollBitmaps[i].recycle();	
			}
		}
		
		for (int i=0;i<digitImages.length;i++)
		{
			if (digitImages[i] != null)
			{
				digitImages[i].recycle();	
			}
		}
		
		for (int i=0;i<leftTileImages.length;i++)
		{
			if (leftTileImages[i] != null)
			{
				leftTileImages[i].recycle();	
			}
		}
		
		for (int i=0;i<horizontalTiles.length;i++)
		{
			if (horizontalTiles[i] != null)
			{
				horizontalTiles[i].recycle();	
			}
		}
		
		for (int i=0;i<rightTileImages.length;i++)
		{
			if (rightTileImages[i] != null)
			{
				rightTileImages[i].recycle();	
			}
		}
		for (int i=0;i<quanFengIcons.length;i++)
		{
			if (quanFengIcons[i] != null)
			{
				quanFengIcons[i].recycle();	
			}
		}
		
		for (int i=0;i<roleNameImages.length;i++)
		{
			if (roleNameImages[i] != null)
			{
				roleNameImages[i].recycle();	
			}
		}
		
		for (int i=0;i<signedDigitImages.length;i++)
		{
			if (signedDigitImages[i] != null)
			{
				signedDigitImages[i].recycle();	
			}
		}
		
		
		
	}

	/**
	 * Turns touches into game commands. On ACTION_DOWN a button hit returns its slot: 5 starts the
	 * next hand, 0 to 3 and 6 to 7 send that slot as the action code, 8 asks to quit, and 9 and 10
	 * toggle sound. A miss (-1) either picks a tile for a chi or gang choice or starts a discard
	 * by tap or drag; ACTION_MOVE retargets the dragged tile and ACTION_UP plays it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int r;
		if (event.getAction() == MotionEvent.ACTION_DOWN) 
		{
			// Each press starts with no drag, so ACTION_UP ignores tiles unless this press starts
			// one.
			draggingTile=false;
			r = buttons.OnClick((int) event.getX(), (int) event.getY());// 监听按钮事件
	        // In the score state a press outside the buttons only hides the panel until release
	        // and is consumed here.
	        if( r==-1)
	        {
	        	if (game.state == 2)
	        	{

				ready = false;
	        	return true;
	        	}
	        }
			// Continue: hides itself and re-enables the score panel for the next hand.
			if (r == 5) 
			{				
				buttons.GetButton(5).Visibled = false;
				ready = true;
				String s;
				boolean neednt=false;
				s="";
				for (int i=0;i<4;i++)
				{
					if (game.players[i].score <= 0)
					{
						if (i==0)
							s = "你";
						else if (neednt)
							s = s + "和" + game.players[i].name;
						else
							s = game.players[i].name;
						neednt=true;
					}
				}
				// From the score state the engine starts the next hand with newplay and scores
				// carry over; otherwise all four scores reset to 10000 and newgame starts over.
				if (game.state == 2)
				{
					engine.newplay(context.getPackageName().toCharArray());
				}else
				{
					Player p1,p2,p3,p4;
					
					p1 = game.players[0];
					p2 = game.players[1];
					p3 = game.players[2];
					p4 = game.players[3];

					p4.score = 10000;
					p3.score = 10000;
					p2.score = 10000;
					p1.score = 10000;
					engine.newgame(context.getPackageName().toCharArray());
				}
				
				// Clearing tingFlags lets each seat's ting clip play again in the new hand.
				for (int i=0;i<4;i++)
				{
					tingFlags[i] = false;
				}
				
				GetGameInfo();
				playActionSounds() ;
			}
			else if (r==0 || r==1 || r==2 || r==3 || r==6 || r==7)
			{
				if (!engine.m_bNetGame)
				{					
					// The slot index itself is the action code sent to the engine; net games send
					// nothing here.
					char result[] = new char[10];
					result[0] = (char) r;					
					engine.chooseaction(result);					
					GetGameInfo();
				}
			}else if (r == 8) 
			{				
				// Confirming finishes the hosting Activity; cancelling only closes the dialog.
				new AlertDialog.Builder(context)
                .setIcon(R.drawable.logo)
                .setTitle("正宗苏州麻将")
                .setMessage("你要结束游戏返回主菜单吗?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).finish();
                    }
                }).show();
				
			}else if (r == 9)
			{
				buttons.GetButton(9).Visibled =false;
				buttons.GetButton(10).Visibled =true;
				engine.soundOn = false;
				
			}else if (r == 10)
			{
				buttons.GetButton(10).Visibled =false;
				buttons.GetButton(9).Visibled =true;
				engine.soundOn=true;
			}
			
			
			
			// A tap outside every button.
			if (r < 0) {
				game.players[0].SelectIndex = -1;
				
				// Choice mode: when chi or gang is on offer and seat 0 is not in ting, the tap
				// only picks which tile to use. The command is action code, 1, tile index, where
				// gang's code 1 and chi's code 6 match their button slots.
				if ( (game.players[0].bChi || game.players[0].bGang) &&!game.players[0].bting && game.state != 2)
				{
					game.players[0].SelectIndex = GetChoose((int)event.getX(),(int)event.getY());
					// The range checks run first, so m_bEnabled is read only for an index from 0
					// to CardNum; a disabled tile also becomes -1.
					if (game.players[0].SelectIndex < 0 ||
						game.players[0].SelectIndex > game.players[0].CardNum ||
						game.players[0].m_bEnabled[game.players[0].SelectIndex] == false) game.players[0].SelectIndex = -1;
					Log.v("123","game.Player[PS].SelectIndex="+Integer.toString(game.players[0].SelectIndex));
					// Gang is tried first; if both flags are set, only the gang command is sent.
					if (game.players[0].bGang)
					{
						if (!engine.m_bNetGame)
						{					
							char result[] = new char[10];
							result[0] = 0x01;
							result[1] = 0x01;
							result[2] = (char) game.players[0].SelectIndex;					
							engine.chooseaction(result);					
							GetGameInfo();
						}
						
						return false;
					}if (game.players[0].bChi)
					{
						TLog.v("onTouchEvent", "m_bChi access");
						if (!engine.m_bNetGame)
						{					
							char result[] = new char[10];
							result[0] = 0x06;
							result[1] = 0x01;
							result[2] = (char) game.players[0].SelectIndex;					
							engine.chooseaction(result);					
							GetGameInfo();
						}
	
						return false;
					}
					return false;
				}
				// isDiscarding is recomputed on each tap below.
				isDiscarding = false;
				// With cancel up: if no action is enabled the tap may choose a tile (isChoosing);
				// if gang alone is enabled the player may discard instead (isDiscarding).
				if (buttons.GetButton(3).Visibled && buttons.GetButton(3).Enabled)
				{
					if (!buttons.GetButton(0).Enabled && !buttons.GetButton(1).Enabled && !buttons.GetButton(2).Enabled && !buttons.GetButton(6).Enabled)
					{
						isChoosing=true;
					}else
						if (!buttons.GetButton(0).Enabled && buttons.GetButton(1).Enabled && !buttons.GetButton(2).Enabled && !buttons.GetButton(6).Enabled)
						{
							isDiscarding=true;
						}
				}
				
				// A discard needs state 1, game.canPlay and a drawn tile in hand.
				if (game.state == 1 && game.canPlay && game.players[0].bHand)
				{
					// An enabled gang button blocks the discard unless isDiscarding allows it;
					// returning true consumes the tap.
					if (buttons.GetButton(1).Visibled)
						if (buttonGang.Enabled && !isDiscarding) return true;
					if (ChooseMj((int)event.getX(),(int)event.getY()))
					{
						draggingTile = true;
						
						
						game.players[0].SelectIndex = GetChoose((int)event.getX(),(int)event.getY());						
						// With engine.playOnTouch the press itself plays the tile; otherwise it
						// starts a drag and the tile plays on release.
						if (engine.playOnTouch )// 出牌
						{
							draggingTile = false;
							char result[] = new char[10];
							// playmj takes value first, then suit; zhenrenyuyin takes them the
							// other way round, hence result[1] before result[0].
							result[0] = (char) game.players[0].PlayedMj.value;
							result[1] = (char) game.players[0].PlayedMj.suit;
							
							engine.playmj(result);
							GetGameInfo();
							boolean man;
							// Role ids 6 and above use the male voice.
							man = engine.playerIds[0] >= 6;
							if (engine.soundOn)
								 zhenrenyuyin(result[1],result[0],  man);							

							return false;
						}
						else 
							return true;
						
					}
				}
					
			}
			else
			{
				// Every button hit lands here, slots 5 and 8 to 10 included, and plays seat 0's
				// clips for the state just refreshed.
				int p;
				if (engine.playerIds[0] < 6)
				{
					p = 0;
				}else
				{
					p = 1;
				}
				if (game.players[0].action == atchi && engine.soundOn)
				{
					if (p==0)
						MelsaliaApplication.getInstance().soundPool.play(72);
					else
						MelsaliaApplication.getInstance().soundPool.play(113);
				}
				if (game.players[0].bting && !tingFlags[0] && engine.soundOn)
				{
					tingFlags[0] = true;
					if (p==0)
						MelsaliaApplication.getInstance().soundPool.play(68);
					else
						MelsaliaApplication.getInstance().soundPool.play(109);
				}
				if (game.players[0].action == atpeng && engine.soundOn)
				{
					if (p==0)
						MelsaliaApplication.getInstance().soundPool.play(67);
					else
						MelsaliaApplication.getInstance().soundPool.play(108);
				}
				if (game.players[0].action == atgang && engine.soundOn)
				{
					if (p==0)
						MelsaliaApplication.getInstance().soundPool.play(69);
					else
						MelsaliaApplication.getInstance().soundPool.play(110);
				}
				if (game.players[0].action == athu && engine.soundOn)
				{
					if (p==0)
						MelsaliaApplication.getInstance().soundPool.play(70);
					else
						MelsaliaApplication.getInstance().soundPool.play(111);
				}
				// Unlike the other sound paths, this flower clip does not check bHand.
				if (game.players[0].HandMj.suit == BUHUA && engine.soundOn)
				{
					if (p==0)
						MelsaliaApplication.getInstance().soundPool.play(71);
					else
						MelsaliaApplication.getInstance().soundPool.play(112);
				}
			}
		
		}else
		{
			if (event.getAction() == MotionEvent.ACTION_MOVE) 
			{
				// Retargets SelectIndex while dragging; moving off the row sets it to -1, which
				// hides the lifted copy.
				if (draggingTile) 
				{
					game.players[0].SelectIndex = GetChoose((int)event.getX(),(int)event.getY());
				}
				
			}else
			{
				if (event.getAction() == MotionEvent.ACTION_UP) 
				{
					// Release ends the score panel's hidden phase.
					if (game.state == 2) ready = true;
					if (draggingTile) 
					{
						draggingTile = false;
						// The tile under the release point is played, which need not be the one
						// pressed; the same gang check as on press applies, and net games send
						// nothing.
						if (ChooseMj((int)event.getX(),(int)event.getY()))
						{
							if (buttons.GetButton(1).Visibled)
								if (buttonGang.Enabled && !isDiscarding) return true;
							if (!engine.m_bNetGame)
							{
								
								char result[] = new char[10];
								result[0] = (char) game.players[0].PlayedMj.value;
								result[1] = (char) game.players[0].PlayedMj.suit;
								
								engine.playmj(result);
								GetGameInfo();
								boolean man;
								man = engine.playerIds[0] >= 6;
								if (engine.soundOn)
									 zhenrenyuyin(result[1],result[0],  man);		
							}
							
						}
					}
					// Reset even when the release was not over a tile.
					draggingTile=false;
				}
				
			} 
		}
        return super.onTouchEvent(event);
    }
	
	/**
	 * Plays players[0].PlayedMj in a local game, the same step a touch release takes; PlayedMj
	 * must already hold the tile, as ChooseMj leaves it.
	 */
	public void operatePlayCard(){
		if (!engine.m_bNetGame)
		{
			
			
			char result[] = new char[10];
			result[0] = (char) game.players[0].PlayedMj.value;
			result[1] = (char) game.players[0].PlayedMj.suit;
			
			engine.playmj(result);
			GetGameInfo();
			boolean man;
			man = engine.playerIds[0] >= 6;
			if (engine.soundOn)
				 zhenrenyuyin(result[1],result[0],  man);		
		}
	}

	public void myDraw()
	{
		
	}

	@Override
	protected void onDetachedFromWindow() {
		TLog.e("GameView", "onDetachedFromWindow");
		// Bitmaps are released once the view leaves its window.
		destroyBitmap();
		super.onDetachedFromWindow();
	}
	/**
	 * Draws a full frame: background, the layout set for this width, dice, the action hint, the
	 * lifted tile and finally the buttons so they stay on top.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		if (canvas == null) return;
		canvas.drawColor(Color.BLACK);// 清除背景
		// Centres the background: an 800-wide image on an 854-wide surface gives p = 27.
		int p = (nWidth-background.getWidth())/2;
	    canvas.drawBitmap(background, p,
	    		(nHeight-background.getHeight())/2, null);
	    
	    if (nWidth < 600)
		{
		    DrawFlatAvatarM(canvas);
		    // Table text is hidden during the dice roll (state 3).
		    if (game.state != 3)
		    	DrawTextM(canvas);
		    DrawFlatPEM(canvas);
		    DrawFlatPNM(canvas);
		    DrawFlatPWM(canvas);
		    DrawFlatPSM(canvas);
		    DrawFlatGivedM(canvas);
		    DrawFlatActionM(canvas);
		    DrawPlayCurrMjM(canvas);
		    DrawTingM(canvas);
		    DrawScore(canvas);
		}else
		{
			DrawFlatAvatar	(canvas);
		    if (game.state != 3)
		    	DrawText(canvas);
		    DrawFlatPE(canvas);
		    DrawFlatPN(canvas);
		    DrawFlatPW(canvas);
		    DrawFlatPS(canvas);
		    DrawFlatGived(canvas);
		    DrawFlatAction(canvas);
		    DrawPlayCurrMj(canvas);
		    DrawTing(canvas);
		    DrawScore(canvas);
		}
	    drawSezi(canvas);
	    // The action hint appears whenever slot 3 is visible.
	    if (buttons.GetButton(3).Visibled) {
	    	if (nWidth<600)
	    		canvas.drawBitmap(actionHintBitmap, nAllLeft + 128,
	    				nAllTop*2 + 180, null);
	    	else
		    	canvas.drawBitmap(actionHintBitmap, Utils.changePix_X(223) + nAllLeft,
		    			Utils.changePix_Y(262) + nAllTop*2, null);
		}
	    DrawPSSelect(canvas);
	    buttons.Draw(canvas);// 画按钮
		
	}

	/**
	 * false scales an x with nWidth, true a y with nHeight.
	 */
	public int getCurrentScreenPix(int pix,boolean flag)
	{
		
		if(flag == false )
		{
			return changePix_X(pix,nWidth);
		}
		if(flag == true )
		{
			return changePix_Y(pix,nHeight);
		}
		return 0;
	}
	/**
	 * seziRollStarted makes the dice sound and handler message 22 fire once per roll, and it
	 * resets as soon as state leaves 3. Frames 0-9 draw the rolling image along the x/y path,
	 * 10-14 draw both result faces, and later frames draw nothing.
	 */
	public void drawSezi(Canvas canvas)
	{
		if (game.state != 3) seziRollStarted=false;
		else
		{
			if (game.state == 3 && game.diceFrame >= 0)
			{
				if (!seziRollStarted)
				{
					seziRollStarted=true;
					if(engine.soundOn)
						MelsaliaApplication.getInstance().soundPool.play(20);
					// Re-arms message 21 for the score screen of the hand that is starting.
					scoreMessagePending=true;
					engine.handler.sendEmptyMessage(22);
				}
			}		
				
			if (game.state == 3 && game.diceFrame >= 0) 
			{
				// Ten path points, one per rolling frame.
				int x[]= new int[10],y[]=new int[10];
				
				// Screens 480 wide or less use a fixed pixel path; wider ones scale design points.
				if (engine.screenWidth<=480)
				{
					x[0]=50;y[0]=33;
					x[1]=60;y[1]=44;
					x[2]=76;y[2]=63;
					x[3]=90;y[3]=75;
					x[4]=115;y[4]=108;
					x[5]=128;y[5]=125;
					x[6]=145;y[6]=142;
					x[7]=159;y[7]=156;
					x[8]=178;y[8]=163;
					x[9]=194;y[9]=171;
				}else
				{
					x[0]=Utils.changePix_X(92);
					y[0]=Utils.changePix_Y(59);
					x[1]=Utils.changePix_X(114);
					y[1]=Utils.changePix_Y(76);
					x[2]=Utils.changePix_X(126);
					y[2]=Utils.changePix_Y(94);
					x[3]=Utils.changePix_X(141);
					y[3]=Utils.changePix_Y(130);
					x[4]=Utils.changePix_X(186);
					y[4]=Utils.changePix_Y(174);
					x[5]=Utils.changePix_X(212);
					y[5]=Utils.changePix_Y(202);
					x[6]=Utils.changePix_X(233);
					y[6]=Utils.changePix_Y(220);
					x[7]=Utils.changePix_X(258);
					y[7]=Utils.changePix_Y(238);
					x[8]=Utils.changePix_X(287);
					y[8]=Utils.changePix_Y(254);
					x[9]=Utils.changePix_X(325);
					y[9]=Utils.changePix_Y(255);
				}
				
				if (engine.screenWidth<800)
				{
					// The result faces sit relative to the screen centre: nWidth 480 gives l =
					// 120, placing them at x 238 and 235.
					int l = nWidth/2-120;
					if (game.diceFrame < 10)
					{
						// seziRollBitmaps needs at least 10 entries.
						canvas.drawBitmap(seziRollBitmaps[game.diceFrame], x[game.diceFrame],y[game.diceFrame], null);
					}
					else if (game.diceFrame >= 10 && game.diceFrame < 15)
					{
						if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
						{
							canvas.drawBitmap(seziPointBitmaps[game.sezipoint[0] - 1], l+118, 171, null);
						}
						if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
						{
							canvas.drawBitmap(seziPointBitmaps[game.sezipoint[1] - 1], l+115, 212, null);
						}
					}
				}else
				{
					// Wider screens place the faces at scaled design points, with l adding 120
					// scaled units.
					int l = Utils.changePix_X(120);
					if (game.diceFrame < 10)
					{
						canvas.drawBitmap(seziRollBitmaps[game.diceFrame], x[game.diceFrame],y[game.diceFrame], null);
					}
					else if (game.diceFrame >= 10 && game.diceFrame < 15)
					{
						if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
						{
							canvas.drawBitmap(seziPointBitmaps[game.sezipoint[0] - 1], Utils.changePix_X(218)+l, Utils.changePix_Y(221), null);
						}
						if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
						{
							canvas.drawBitmap(seziPointBitmaps[game.sezipoint[1] - 1], Utils.changePix_X(215)+l, Utils.changePix_Y(262), null);
						}
					}
				}
			}
		}
	}

	/**
	 * Size changes are ignored; the layout was fixed at construction.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
	}

	/**
	 * Starts drawing and polling each time the surface appears; OnTimer runs on the Timer's own
	 * thread, first at once and then every 100 ms.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		drawThread = new DrawThread(this.getHolder(),this);// 创建一个绘图线程
		drawThread.setFlag(true);
		drawThread.start(); // 开始绘图线程
		
		timer =new Timer();
		
		timer.schedule(new TimerTask() {
            public void run() {
            	OnTimer();
            }
        }, 0, 100);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		// The timer is cancelled first so no refresh runs while the draw thread shuts down.
		timer.cancel( );
		boolean retry=true;
		drawThread.setFlag(false);
		// join is retried until it completes, so this returns only after the draw thread has
		// ended, even when interrupted.
		while (retry) 
		{
			try 
			{
				drawThread.join();
				retry = false;
			} catch (InterruptedException e) 
			{
			}
		}

	}


    /**
     * Plays the voice clip for the given type and point, in the male voice when male is set.
     */
    public void zhenrenyuyin(int type, int point, boolean male) {
        // Nothing plays and nothing is logged unless engine.soundOn is set.
        if (engine.soundOn) {
            // Clip id = base + point - 1 with female bases WAN 51, TIAO 42, TONG 33 and ZI 60, and
            // male bases 41 higher: TIAO 3 plays 44, or 85 in the male voice.
            TLog.e("majiang", "soundmj.Type=" + type + ",soundmj.Point=" + point);
            // A type outside the five suits plays nothing.
            switch (type) {
                case WAN:
                    if (male) {
                        MelsaliaApplication.getInstance().soundPool.play(92 + point - 1);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(51 + point - 1);

                    }
                    break;
                case TIAO:
                    if (male) {
                        MelsaliaApplication.getInstance().soundPool.play(83 + point - 1);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(42 + point - 1);
                    }
                    break;
                case TONG:
                    if (male) {
                        MelsaliaApplication.getInstance().soundPool.play(74 + point - 1);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(33 + point - 1);
                    }
                    break;
                case ZI:
                    if (male) {
                        MelsaliaApplication.getInstance().soundPool.play(101 + point - 1);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(60 + point - 1);
                    }
                    break;
                // Flower tiles ignore point and use the same clip as the flower draw in
                // playActionSounds.
                case BUHUA:
                    if (male) {
                        MelsaliaApplication.getInstance().soundPool.play(112);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(71);
                    }
                    break;
            }
        }
    }
}
