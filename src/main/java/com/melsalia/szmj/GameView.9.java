package com.melsalia.szmj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Game table surface. A DrawThread paints it while the surface exists, and a Timer polls the
 * engine. In single-player games, touches on players[0]'s hand or on buttons become engine calls.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	private Bitmap actionHintBitmap;
	private Bitmap buttonFocus;
	private Bitmap buttonHover;
	private Bitmap[] actionIconsLeft;
	private Bitmap[] actionIconsRight;
	private Bitmap[] actionIconsTop;
	private Bitmap bg;
	private Bitmap bgWindow2;
	private Bitmap bg32;
	private Bitmap miniFan;
	private Bitmap miniFan2;
	private Bitmap disabledMask;
	private Bitmap caishenMark;
	private Bitmap actionBitmap;
	private Bitmap[] actionBitmaps;
	private Bitmap[] timeBitmap;
	private Bitmap dealerBitmap;
	private Bitmap bgPanel;
	private Bitmap helpMap;
	private Bitmap[] honestBitmap;
	private Bitmap[] diceRollBitmaps;
	private Bitmap[] diceFaceBitmaps;
	private DrawThread drawThread;
	private Timer timer;
	private BitButtonArray buttons;
	private BitButton actionButton;
	private Bitmap background;
	private Bitmap bgWindow;
	private Bitmap bgDialog;
	private Bitmap[] backBitmaps;
	private Bitmap[] buttonBitmap;
	private Bitmap[] actionBitmap2;
	private Bitmap[] otherActionBitmaps;
	private Bitmap[] leftActionBitmaps;
	private Bitmap[] gangActionBitmaps;
	private Bitmap[] cardBitmap;
	private Bitmap[] numBitmap;
	private boolean[] tingFlags = new boolean[4];
	private boolean ready = true;
	public int nWidth=480;
	public int nHeight=320;
	public int nAllLeft=0;
	public int nAllTop=0;
	private int baseOffset = 0;
	private int soundIndex=0;
	private boolean drawEnabled=true;
	private int spacing = 35;
	private boolean isDrawing=false;
	private boolean isChoosing=false;
	private boolean draggingTile=false;
	private boolean isDiscarding=false;
	private Context context;
	GameEngine engine;
	private Game game;

	/**
	 * Suits below 4 take 36 slots each, with rank counted from 1. For example, suit 1 rank 3 gives
	 * 36+3-1 = 38 and suit 0 rank 1 gives 0. Suit 4 is placed at 135+rank.
	 */
	public int MjToChar(MjTile mj)
	{
		if (mj.suit == 4)
		{
			return 135+mj.rank;
		}
		else
		{
			int p=mj.suit*36+mj.rank-1;
			return p;
		}
	}

	/**
	 * Runs every 100 ms on the Timer's thread, not the UI thread. soundIndex gains 1 per tick, so
	 * engine.ontimer runs every second tick (200 ms). During the dice roll (state 3, diceFrame
	 * below 10) it gains 2 per tick, so the engine is polled every tick. Return 1 refreshes state,
	 * 2 copies only the four player actions, and 3 refreshes and plays sounds.
	 */
	public void OnTimer()
	{
		soundIndex ++;
		// 掷骰子动画期间计时加快
		if (game.state == 3)
		{
			if (game.diceFrame < 10)
			{
				soundIndex +=1;
			}
		}
		
		if (soundIndex >= 2)
		{
			soundIndex = 0;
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
	public void PlaySoundForNet() 
	{
		MjTile tt = new MjTile(); 
		for (int i=0;i<4;i++)
		{
			// p picks one of two sound sets from playerFaces. Below 6 uses the first id of each
			// pair, otherwise the second, e.g. 67 or 108.
			int p;
			if (engine.playerFaces[i] < 6)
			{
				p = 0;
			}else
			{
				p = 1;
			}
			if (game.players[i].bDrawPlay)
			{				
				tt.suit = game.players[i].PlayedMj.suit;
				tt.rank = game.players[i].PlayedMj.rank;
				if (p==0)
					zhenrenyuyin(tt.suit,tt.rank, false);
				else
					zhenrenyuyin(tt.suit,tt.rank, true);
			}
			if (game.players[i].action == 1 && engine.soundOn) 
			{
				if (p==0)
					MelsaliaApplication.getInstance().soundPool.play(67);
				else
					MelsaliaApplication.getInstance().soundPool.play(108);
			}
		
			if (game.players[i].action == 2 && engine.soundOn) 
			{
				if (p==0)
					MelsaliaApplication.getInstance().soundPool.play(69);
				else
					MelsaliaApplication.getInstance().soundPool.play(110);
			}

			// tingFlags lets each player's ting sound play once until a new round clears it. Here
			// the flag is only set when sound is on.
			if (game.players[i].bting && !tingFlags[i] && engine.soundOn) {
				tingFlags[i] = true;
				if (p==0)
					MelsaliaApplication.getInstance().soundPool.play(68);
				else
					MelsaliaApplication.getInstance().soundPool.play(109);
			}


			if (game.players[i].action == 5 && engine.soundOn)
			{
				if (p==0)
					MelsaliaApplication.getInstance().soundPool.play(72);
				else
					MelsaliaApplication.getInstance().soundPool.play(113);
			}
			
			if ((game.players[i].bhu || (game.players[i].action == 3)) &&engine.soundOn ) 
			{
				if (p==0)
					MelsaliaApplication.getInstance().soundPool.play(70);
				else
					MelsaliaApplication.getInstance().soundPool.play(111);
			}
			if (game.players[i].HandMj.suit == 4)
			{
				TLog.e("buhua", i + "抓到补花了");
			}
			if (game.players[i].bHand && game.players[i].HandMj.suit == 4 && engine.soundOn) 
			{
				if (p==0)
					MelsaliaApplication.getInstance().soundPool.play(71);
				else
					MelsaliaApplication.getInstance().soundPool.play(112);
			}

		}
	}

	/**
	 * Scales an x given on an 800-wide layout. With nWidth 480, 400 becomes 240, and integer
	 * division truncates.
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
		return width*pix_X/800;
	}

	/**
	 * Scales a y given on a 480-high layout. With nHeight 320, 240 becomes 160.
	 */
	public  int changePix_Y(int pix_Y) {
		return nHeight*pix_Y/480;

	}
	
	public  int changePix_Y(int pix_Y,int height)
	{
		return height*pix_Y/480;
	}

	/**
	 * Every array field must be non-null here, since each length is read without a check. Recycled
	 * bitmaps must not be drawn afterwards; this runs from onDetachedFromWindow.
	 */
	public void destroyBitmap() {
            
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
		
		if(bgDialog  != null)
		{
			bgDialog.recycle();
		}
		
	    if(miniFan != null)
	    {
	    	miniFan.recycle();
	    }
		
		
	    if(miniFan2  != null)
	    {
	    	miniFan2.recycle();
	    }
	    if(buttonHover  != null)
	    {
	    	buttonHover.recycle();
	    }
		if(bgWindow  != null)
		{
			bgWindow.recycle();
		}
		if (helpMap != null) {
			helpMap.recycle();
		}
		if(disabledMask !=null){
			disabledMask.recycle();
		}
		if(caishenMark !=null){
			caishenMark.recycle();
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
		if (dealerBitmap != null)
		{
			dealerBitmap.recycle();
		}
		if (actionBitmap != null)
		{
			actionBitmap.recycle();	
		}
		for (int i=0;i<backBitmaps.length;i++)
		{
			if (backBitmaps[i] != null)
			{
				backBitmaps[i].recycle();	
			}
		}
		
		for (int i=0;i<actionBitmap2.length;i++)
		{
			if (actionBitmap2[i] != null)
			{
				actionBitmap2[i].recycle();	
			}
		}
		for (int i=0;i<numBitmap.length;i++)
		{
			if (numBitmap[i] != null)
			{
				numBitmap[i].recycle();	
			}
		}
		
		for (int i=0;i<honestBitmap.length;i++)
		{
			if (honestBitmap[i] != null)
			{
				honestBitmap[i].recycle();	
			}
		}
		
		
		for (int i=0;i<cardBitmap.length;i++)
		{
			if (cardBitmap[i] != null)
			{
				cardBitmap[i].recycle();	
			}
		}
		
		for (int i=0;i<buttonBitmap.length;i++)
		{
			if (buttonBitmap[i] != null)
			{
				buttonBitmap[i].recycle();	
			}
		}
		
		for (int i=0;i<timeBitmap.length;i++)
		{
			if (timeBitmap[i] != null)
			{
				timeBitmap[i].recycle();	
			}
		}
		
		for (int i=0;i<actionIconsTop.length;i++)
		{
			if (actionIconsTop[i] != null)
			{
				actionIconsTop[i].recycle();	
			}
		}
		
		for (int i=0;i<leftActionBitmaps.length;i++)
		{
			if (leftActionBitmaps[i] != null)
			{
				leftActionBitmaps[i].recycle();	
			}
		}
		
		for (int i=0;i<otherActionBitmaps.length;i++)
		{
			if (otherActionBitmaps[i] != null)
			{
				otherActionBitmaps[i].recycle();	
			}
		}
		
		for (int i=0;i<gangActionBitmaps.length;i++)
		{
			if (gangActionBitmaps[i] != null)
			{
				gangActionBitmaps[i].recycle();	
			}
		}
		for (int i=0;i<actionBitmaps.length;i++)
		{
			if (actionBitmaps[i] != null)
			{
				actionBitmaps[i].recycle();	
			}
		}
		
		for (int i=0;i<actionIconsLeft.length;i++)
		{
			if (actionIconsLeft[i] != null)
			{
				actionIconsLeft[i].recycle();	
			}
		}
		
		for (int i=0;i<actionIconsRight.length;i++)
		{
			if (actionIconsRight[i] != null)
			{
				actionIconsRight[i].recycle();	
			}
		}
		
		
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int r;
		if (event.getAction() == MotionEvent.ACTION_DOWN) 
		{
			draggingTile=false;
			r = buttons.OnClick((int) event.getX(), (int) event.getY());// 监听按钮事件
	        // A tap on no button while state is 2 clears ready and consumes the event; ACTION_UP
	        // sets ready back.
	        if( r==-1)
	        {
	        	if (game.state == 2)
	        	{

				ready = false;
	        	return true;
	        	}
	        }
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
				// State 2 goes on with newplay. Otherwise every score is reset to 10000 before
				// newgame.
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
				
				// Cleared so each player's ting sound can play again in the new round.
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
					char result[] = new char[10];
					result[0] = (char) r;					
					engine.chooseaction(result);					
					GetGameInfo();
				}
			}else if (r == 8) 
			{				
				// The activity is finished only on confirmation; cancel does nothing.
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
				// Buttons 9 and 10 swap visibility so only one sound toggle is shown at a time.
				buttons.GetButton(9).Visibled =false;
				buttons.GetButton(10).Visibled =true;
				engine.soundOn = false;
				
			}else if (r == 10)
			{
				buttons.GetButton(10).Visibled =false;
				buttons.GetButton(9).Visibled =true;
				engine.soundOn=true;
			}
			
			
			
			// r below 0 means the tap hit no button.
			if (r < 0) {
				game.players[0].SelectIndex = -1;
				
				if ( (game.players[0].bChi || game.players[0].bGang) &&!game.players[0].bting && game.state != 2)
				{
					game.players[0].SelectIndex = GetChoose((int)event.getX(),(int)event.getY());
					// An index below 0, above CardNum, or on a disabled tile becomes -1. A -1 sent
					// below reaches the engine as (char)-1, which is 0xFFFF, in result[2].
					if (game.players[0].SelectIndex < 0 ||
						game.players[0].SelectIndex > game.players[0].CardNum ||
						game.players[0].m_bEnabled[game.players[0].SelectIndex] == false) game.players[0].SelectIndex = -1;
					Log.v("123","game.Player[PS].SelectIndex="+Integer.toString(game.players[0].SelectIndex));
					if (game.players[0].bGang)
					{
						if (!engine.m_bNetGame)
						{					
							// The engine is called directly only in single-player games; gang is
							// sent as {0x01, 0x01, index}.
							char result[] = new char[10];
							result[0] = 0x01;
							result[1] = 0x01;
							result[2] = (char) game.players[0].SelectIndex;					
							engine.chooseaction(result);					
							GetGameInfo();
						}
						
						// Returning false from ACTION_DOWN means this view gets no MOVE or UP for
						// the gesture, so a chi or gang pick ends with this tap. The true returns
						// below keep the gesture alive for dragging.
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
				isDiscarding = false;
				// The mode is read from button state. With button 3 shown and enabled, all of 0,
				// 1, 2 and 6 disabled means choosing. Only 1 enabled means discarding, which lets
				// the tap below through even though an action is offered.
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
				
				if (game.state == 1 && game.canPlay && game.players[0].bHand)
				{
					// While button 1 is shown and an action is offered, a tap on the hand is
					// swallowed unless discard mode was set above.
					if (buttons.GetButton(1).Visibled)
						if (actionButton.Enabled && !isDiscarding) return true;
					if (ChooseMj((int)event.getX(),(int)event.getY()))
					{
						draggingTile = true;
						
						
						game.players[0].SelectIndex = GetChoose((int)event.getX(),(int)event.getY());						
						// With playOnTouch the tile is played on touch-down. Otherwise
						// draggingTile stays set and the play happens on ACTION_UP over the hand.
						if (engine.playOnTouch )// 出牌
						{
							draggingTile = false;
							// playmj takes rank then suit, while zhenrenyuyin takes suit then
							// rank.
							char result[] = new char[10];
							result[0] = game.players[0].PlayedMj.rank;
							result[1] = game.players[0].PlayedMj.suit;
							
							engine.playmj(result);
							GetGameInfo();
							boolean man;
							// Faces 6 and above pass man as true, the same split as p in
							// PlaySoundForNet.
							man = engine.playerFaces[0] >= 6;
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
				int p;
				if (engine.playerFaces[0] < 6)
				{
					p = 0;
				}else
				{
					p = 1;
				}
				if (game.players[0].action == 5 && engine.soundOn)
				{
					if (p==0)
						MelsaliaApplication.getInstance().soundPool.play(72);
					else
						MelsaliaApplication.getInstance().soundPool.play(113);
				}
				if (game.players[0].bting && !tingFlags[0])
				{
					tingFlags[0] = true;
					if (p==0)
						MelsaliaApplication.getInstance().soundPool.play(68);
					else
						MelsaliaApplication.getInstance().soundPool.play(109);
				}
				if (game.players[0].action == 1 && engine.soundOn)
				{
					if (p==0)
						MelsaliaApplication.getInstance().soundPool.play(67);
					else
						MelsaliaApplication.getInstance().soundPool.play(108);
				}
				if (game.players[0].action == 2 && engine.soundOn)
				{
					if (p==0)
						MelsaliaApplication.getInstance().soundPool.play(69);
					else
						MelsaliaApplication.getInstance().soundPool.play(110);
				}
				if (game.players[0].action == 3 && engine.soundOn)
				{
					if (p==0)
						MelsaliaApplication.getInstance().soundPool.play(70);
					else
						MelsaliaApplication.getInstance().soundPool.play(111);
				}
				if (game.players[0].HandMj.suit == 4 && engine.soundOn)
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
				if (draggingTile) 
				{
					game.players[0].SelectIndex = GetChoose((int)event.getX(),(int)event.getY());
				}
				
			}else
			{
				if (event.getAction() == MotionEvent.ACTION_UP) 
				{
					if (game.state == 2) ready = true;
					if (draggingTile) 
					{
						draggingTile = false;
						if (ChooseMj((int)event.getX(),(int)event.getY()))
						{
							if (buttons.GetButton(1).Visibled)
								if (actionButton.Enabled && !isDiscarding) return true;
							if (!engine.m_bNetGame)
							{
								
								char result[] = new char[10];
								result[0] = game.players[0].PlayedMj.rank;
								result[1] = game.players[0].PlayedMj.suit;
								
								engine.playmj(result);
								GetGameInfo();
								boolean man;
								man = engine.playerFaces[0] >= 6;
								if (engine.soundOn)
									 zhenrenyuyin(result[1],result[0],  man);		
							}
							
						}
					}
					draggingTile=false;
				}
				
			} 
		}
        return super.onTouchEvent(event);
    }
	
	public void operatePlayCard(){
		if (!engine.m_bNetGame)
		{
			
			
			char result[] = new char[10];
			result[0] = game.players[0].PlayedMj.rank;
			result[1] = game.players[0].PlayedMj.suit;
			
			engine.playmj(result);
			GetGameInfo();
			boolean man;
			man = engine.playerFaces[0] >= 6;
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
		destroyBitmap();
		super.onDetachedFromWindow();
	}
	/**
	 * Layers are drawn back to front: background, table, dice, hint, selection, and buttons last
	 * so they stay on top. Widths below 600 use the M variants. Text is hidden while state 3 shows
	 * the dice.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		if (canvas == null) return;
		canvas.drawColor(Color.BLACK);// 清除背景
		// Centres the background. On a narrower screen p goes negative and both sides are cropped
		// evenly.
		int p = (nWidth-background.getWidth())/2;
	    canvas.drawBitmap(background, p,
	    		(nHeight-background.getHeight())/2, null);
	    
	    if (nWidth < 600)
		{
		    DrawFlatAvatarM(canvas);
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
	 * isDrawing makes the dice sound and handler message 22 fire once per roll, and it resets as
	 * soon as state leaves 3. Frames 0-9 draw the rolling image along the x/y path, 10-14 draw
	 * both result faces, and later frames draw nothing.
	 */
	public void drawSezi(Canvas canvas)
	{
		if (game.state != 3) isDrawing=false;
		else
		{
			if (game.state == 3 && game.diceFrame >= 0)
			{
				if (!isDrawing)
				{
					isDrawing=true;
					if(engine.soundOn)
						MelsaliaApplication.getInstance().soundPool.play(20);
					drawEnabled=true;
					engine.handler.sendEmptyMessage(22);
				}
			}		
				
			if (game.state == 3 && game.diceFrame >= 0) 
			{
				int x[]= new int[10],y[]=new int[10];
				
				// Screens up to 480 wide use fixed positions; wider ones scale from the 800x480
				// layout. Face placement below switches at 800 instead.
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
					int l = nWidth/2-120;
					if (game.diceFrame < 10)
					{
						// diceRollBitmaps needs at least 10 entries.
						canvas.drawBitmap(diceRollBitmaps[game.diceFrame], x[game.diceFrame],y[game.diceFrame], null);
					}
					else if (game.diceFrame >= 10 && game.diceFrame < 15)
					{
						// Only points 1 to 6 are drawn, mapped to face index 0 to 5.
						if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
						{
							canvas.drawBitmap(diceFaceBitmaps[game.sezipoint[0] - 1], l+118, 171, null);
						}
						if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
						{
							canvas.drawBitmap(diceFaceBitmaps[game.sezipoint[1] - 1], l+115, 212, null);
						}
					}
				}else
				{
					int l = Utils.changePix_X(120);
					if (game.diceFrame < 10)
					{
						canvas.drawBitmap(diceRollBitmaps[game.diceFrame], x[game.diceFrame],y[game.diceFrame], null);
					}
					else if (game.diceFrame >= 10 && game.diceFrame < 15)
					{
						if (game.sezipoint[0] > 0 && game.sezipoint[0] <= 6)
						{
							canvas.drawBitmap(diceFaceBitmaps[game.sezipoint[0] - 1], Utils.changePix_X(218)+l, Utils.changePix_Y(221), null);
						}
						if (game.sezipoint[1] > 0 && game.sezipoint[1] <= 6)
						{
							canvas.drawBitmap(diceFaceBitmaps[game.sezipoint[1] - 1], Utils.changePix_X(215)+l, Utils.changePix_Y(262), null);
						}
					}
				}
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
	}

	/**
	 * Starts drawing and a 100 ms timer with no initial delay, so OnTimer runs off the UI thread.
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

	/**
	 * The timer is cancelled before the draw thread is told to stop, so no new tick is scheduled
	 * during teardown. The join is retried until it succeeds, because the surface must not be
	 * drawn on once this method returns. An interrupt is swallowed and the wait starts again.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		timer.cancel( );
		boolean retry=true;
		drawThread.setFlag(false);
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
}
