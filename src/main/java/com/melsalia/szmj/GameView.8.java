package com.melsalia.szmj;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;
import com.melsalia.utils.Utils;

//横屏
public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	private Bitmap actionHintBitmap;
	private Bitmap buttonHover;
	private Bitmap buttonPressed;
	private Bitmap[] actionIconsLeft;
	private Bitmap[] actionIconsRight;
	private Bitmap[] actionIconsTop;
	private Bitmap mixImageBgTable;
	private Bitmap mixImageBgWindow;
	private Bitmap mixImageBgDialog;
	private Bitmap mixImageMiniFanNormal;
	private Bitmap mixImageDisableMask;
	private Bitmap mixImageCaiShen;
	private Bitmap actionBitmap;
	private Bitmap[] actionBitmaps;
	private Bitmap[] actionBitmapsAlt;
	private Bitmap dealerBitmap;
	private Bitmap dealerAltBitmap;
	private Bitmap mixImageHelp;
	private Bitmap[] numberBitmaps;
	// 四个方位的坐标
	private ActionPosition[] actionPadSlots;
	private Bitmap[] seziFaceBitmaps;
	private Bitmap[] seziPointBitmaps;
	private BitButtonArray buttons;
	private BitButton buttonPeng;
	private BitButton actionButton;
	private BitButton buttonChi;
	private BitButton buttonCancel;
	private BitButton buttonPass;
	private BitButton buttonTing;
	private BitButton buttonAuto;
	private Bitmap backgroundImage;
	private Bitmap bgWindowImage;
	private Bitmap bgDialogImage;
	private Bitmap[] avatarFrameImages;
	private Bitmap[] realMen;
	private Bitmap[] menFengIcons;
	private Bitmap[] bottomTileImages;
	private Bitmap[] rightTileImages;
	private Bitmap[] horizontalTiles;
	private Bitmap[] gangBitmaps;
	private Bitmap[] avatarFrameSelectImages;
	private Bitmap[] actionBitmaps2;
	/**
	 * These defaults stay in use until InitBitmap replaces mjwidth and mjheight with the decoded
	 * tile size. nWidth and nHeight are the frame used for layout on screens narrower than 800.
	 */
	public int mjwidth = 45;
	public int mjheight = 71;
	public int nWidth = 480;
	public int nHeight = 320;
	/**
	 * Offsets added to most button and slot positions in InitBitmap; they must be set before
	 * InitBitmap runs.
	 */
	public int nAllLeft = 0;
	public int nAllTop = 0;
	private int soundIndex = 0;
	GameEngine engine;

	/**
	 * Builds the eleven buttons, places them for the current screen width, and decodes every
	 * bitmap the view keeps. engine must be set before the call because toggleOn and screenWidth
	 * are read here. nAllLeft, nAllTop, nWidth and nHeight must already hold their final values,
	 * because positions are computed once here and this method does not refresh them.
	 */
	public void InitBitmap() {

		// Rebuilt on every call, so calling InitBitmap again replaces all four slots.
		actionPadSlots = new ActionPosition[4];
		for (int ss = 0; ss < 4; ss++) {
			actionPadSlots[ss] = new ActionPosition();
		}

		{
			// In the 800-wide design coordinates, slot 0 lies below the centre, slot 2 above it,
			// slot 1 to the right and slot 3 to the left. Both x and y go through changePix_X, so
			// every slot scales by the horizontal factor on both axes.
			actionPadSlots[0].x = Utils.changePix_X(370) + nAllLeft;
			actionPadSlots[0].y = Utils.changePix_X(280) + nAllTop;
			actionPadSlots[1].x = Utils.changePix_X(615) + nAllLeft;
			actionPadSlots[1].y = Utils.changePix_X(150) + nAllTop;

			actionPadSlots[2].x = Utils.changePix_X(370) + nAllLeft;
			actionPadSlots[2].y = Utils.changePix_X(75) + nAllTop;
			actionPadSlots[3].x = Utils.changePix_X(130) + nAllLeft;
			actionPadSlots[3].y = Utils.changePix_X(150) + nAllTop;
		}
		// A new array on every call, so calling InitBitmap again discards the earlier buttons and
		// their visibility flags.
		buttons = new BitButtonArray();
		// The code below refers to these buttons by index 0 to 10, in the order they are added
		// here. Inserting or reordering a call changes which image each index, each field alias
		// and each SetButtonPos call refers to.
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
		
		// Button 7 is hidden here and again through buttonAuto below. Button 8 is the only one
		// made visible in every case.
		buttons.GetButton(7).Visibled=false;
		buttons.GetButton(8).Visibled = true;
		// Buttons 9 and 10 get the same position in both layouts, and exactly one of them is made
		// visible, chosen by toggleOn.
		if (engine.toggleOn) {
			buttons.GetButton(9).Visibled = true;
			buttons.GetButton(10).Visibled = false;
		} else {
			buttons.GetButton(9).Visibled = false;
			buttons.GetButton(10).Visibled = true;
		}
		int i;
		
		// These fields alias the buttons at the given indices. Buttons 5, 8, 9 and 10 have no
		// field and are reached only through buttons.GetButton.
		buttonChi = buttons.GetButton(0);
		this.actionButton = buttons.GetButton(1);
		buttonPeng = buttons.GetButton(2);
		buttonCancel = buttons.GetButton(3);
		buttonPass = buttons.GetButton(4);
		buttonTing = buttons.GetButton(6);
		buttonAuto = buttons.GetButton(7);
		
		// Five slots. Both screen-size branches at the end of the method fill all five, and the
		// array index, not the order the ids are listed in, decides which image goes where.
		numberBitmaps = new Bitmap[5];
		
		// 为不可见
		for (i = 0; i < 5; i++) {
			 {
				buttons.GetButton(i).Visibled = false;
			}
		}
		buttonTing.Visibled = false;
		buttonAuto.Visibled = false;
		// mjheight has not been read from the decoded images yet, so with the defaults y1 = 320 -
		// 71 - 10 - 40 = 199. Button 4 then sits at y 169 on screens narrower than 800.
		int y1=nHeight - mjheight - 10 - 40;
		// Below 800 pixels wide, positions are fixed offsets in the 480x320 frame plus nAllLeft
		// and nAllTop. From 800 up, they are 800-wide design coordinates passed through
		// changePix_X and changePix_Y.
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
				// Centres button 4 horizontally in nWidth, with no nAllLeft offset. A
				// 100-pixel-wide button gives (480 - 100) / 2 = 190.
				buttons.SetButtonPos(4, (nWidth - buttons.GetButton(4).bitButton.getWidth())/2, y1-30);
				
				// Right-aligned against nWidth at the top edge, again without nAllLeft or nAllTop.
				buttons.SetButtonPos(8, nWidth - buttons.GetButton(8).bitButton.getWidth() - 0, 0);
				// Buttons 9 and 10 are both placed using button 8's width, so they assume all
				// three share one width. With a 40-pixel button 8, button 8 lands at x 440 and
				// buttons 9 and 10 at 480 - 80 - 10 = 390.
				buttons.SetButtonPos(9, nWidth - buttons.GetButton(8).bitButton.getWidth()*2 - 10, 0);
				buttons.SetButtonPos(10, nWidth - buttons.GetButton(8).bitButton.getWidth()*2 - 10, 0);
			
		} else {
			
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
				// Same centring, against the 800-wide design width after scaling.
				buttons.SetButtonPos(4, (changePix_X(800) - buttons.GetButton(4).bitButton.getWidth())/2, changePix_Y(329));
				
				buttons.SetButtonPos(8, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth() - 0, 0);
				buttons.SetButtonPos(9, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()*2 - changePix_X(10), 0);
				buttons.SetButtonPos(10, changePix_X(800) - buttons.GetButton(8).bitButton.getWidth()*2 - changePix_X(10), 0);
			
		}

		// decodeBgResource receives both 800 and 480, while decodeResource receives only the
		// width.
		backgroundImage = Utils.decodeBgResource(getResources(),
				 2130837882, 800, 480);
		bgDialogImage = Utils.decodeResource(getResources(),
				2130837721, 800);
		bgWindowImage = Utils.decodeResource(getResources(),
				2130837529, 800);
		// 47 entries, all decoded against the 800 design width. Index 0 also supplies the size
		// copied into mjwidth and mjheight further down.
		avatarFrameImages = new Bitmap[47];
		avatarFrameImages[0]=Utils.decodeResource(getResources(),
				2130837721, 800);
		avatarFrameImages[1] = Utils.decodeResource(getResources(),
				2130837732, 800);
		avatarFrameImages[2] = Utils.decodeResource(getResources(),
				2130837743, 800);
		avatarFrameImages[3] = Utils.decodeResource(getResources(),
				2130837754, 800);
		avatarFrameImages[4] = Utils.decodeResource(getResources(),
				2130837763, 800);
		avatarFrameImages[5] = Utils.decodeResource(getResources(),
				2130837764, 800);
		avatarFrameImages[6] = Utils.decodeResource(getResources(),
				2130837765, 800);
		avatarFrameImages[7] = Utils.decodeResource(getResources(),
				2130837766, 800);
		avatarFrameImages[8] = Utils.decodeResource(getResources(),
				2130837767, 800);
		avatarFrameImages[9] = Utils.decodeResource(getResources(),
				2130837722, 800);
		avatarFrameImages[10] = Utils.decodeResource(getResources(),
				2130837723, 800);
		avatarFrameImages[11] = Utils.decodeResource(getResources(),
				2130837724, 800);
		avatarFrameImages[12] = Utils.decodeResource(getResources(),
				2130837725, 800);
		avatarFrameImages[13] = Utils.decodeResource(getResources(),
				2130837726, 800);
		avatarFrameImages[14] = Utils.decodeResource(getResources(),
				2130837727, 800);
		avatarFrameImages[15] = Utils.decodeResource(getResources(),
				2130837728, 800);
		avatarFrameImages[16] = Utils.decodeResource(getResources(),
				2130837729, 800);
		avatarFrameImages[17] = Utils.decodeResource(getResources(),
				2130837730, 800);
		avatarFrameImages[18] = Utils.decodeResource(getResources(),
				2130837731, 800);
		avatarFrameImages[19] = Utils.decodeResource(getResources(),
				2130837733, 800);
		avatarFrameImages[20] = Utils.decodeResource(getResources(),
				2130837734, 800);
		avatarFrameImages[21] = Utils.decodeResource(getResources(),
				2130837735, 800);
		avatarFrameImages[22] = Utils.decodeResource(getResources(),
				2130837736, 800);
		avatarFrameImages[23] = Utils.decodeResource(getResources(),
				2130837737, 800);
		avatarFrameImages[24] = Utils.decodeResource(getResources(),
				2130837738, 800);
		avatarFrameImages[25] = Utils.decodeResource(getResources(),
				2130837739, 800);
		avatarFrameImages[26] = Utils.decodeResource(getResources(),
				2130837740, 800);
		avatarFrameImages[27] = Utils.decodeResource(getResources(),
				2130837741, 800);
		avatarFrameImages[28] = Utils.decodeResource(getResources(),
				2130837742, 800);
		avatarFrameImages[29] = Utils.decodeResource(getResources(),
				2130837744, 800);
		avatarFrameImages[30] = Utils.decodeResource(getResources(),
				2130837745, 800);
		avatarFrameImages[31] = Utils.decodeResource(getResources(),
				2130837746, 800);
		avatarFrameImages[32] = Utils.decodeResource(getResources(),
				2130837747, 800);
		avatarFrameImages[33] = Utils.decodeResource(getResources(),
				2130837748, 800);
		avatarFrameImages[34] = Utils.decodeResource(getResources(),
				2130837749, 800);
		avatarFrameImages[35] = Utils.decodeResource(getResources(),
				2130837750, 800);
		avatarFrameImages[36] = Utils.decodeResource(getResources(),
				2130837751, 800);
		avatarFrameImages[37] = Utils.decodeResource(getResources(),
				2130837752, 800);
		avatarFrameImages[38] = Utils.decodeResource(getResources(),
				2130837753, 800);
		avatarFrameImages[39] = Utils.decodeResource(getResources(),
				2130837755, 800);
		avatarFrameImages[40] = Utils.decodeResource(getResources(),
				2130837756, 800);
		avatarFrameImages[41] = Utils.decodeResource(getResources(),
				2130837757, 800);
		avatarFrameImages[42] = Utils.decodeResource(getResources(),
				2130837758, 800);
		avatarFrameImages[43] = Utils.decodeResource(getResources(),
				2130837759, 800);
		avatarFrameImages[44] = Utils.decodeResource(getResources(),
				2130837760, 800);
		avatarFrameImages[45] = Utils.decodeResource(getResources(),
				2130837761, 800);
		avatarFrameImages[46] = Utils.decodeResource(getResources(),
				2130837762, 800);
		// mjwidth and mjheight change here from the field defaults (45x71) to the decoded size of
		// avatarFrameImages[0]. Anything computed earlier in this method, such as y1, still used
		// the defaults, so moving this assignment above the layout code would shift button 4.
		mjwidth = avatarFrameImages[0].getWidth();
		mjheight = avatarFrameImages[0].getHeight();
		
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
		
		
		// The bottom, right, horizontal and gang arrays each hold 34 images. Each lists its ids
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
		
		rightTileImages = new Bitmap[34];
		rightTileImages[0] = Utils.decodeResource(getResources(),
				2130837918, 800);
		rightTileImages[1] = Utils.decodeResource(getResources(),
				2130837929, 800);
		rightTileImages[2] = Utils.decodeResource(getResources(),
				2130837940, 800);
		rightTileImages[3] = Utils.decodeResource(getResources(),
				2130837946, 800);
		rightTileImages[4] = Utils.decodeResource(getResources(),
				2130837947, 800);
		rightTileImages[5] = Utils.decodeResource(getResources(),
				2130837948, 800);
		rightTileImages[6] = Utils.decodeResource(getResources(),
				2130837949, 800);
		rightTileImages[7] = Utils.decodeResource(getResources(),
				2130837950, 800);
		rightTileImages[8] = Utils.decodeResource(getResources(),
				2130837951, 800);
		rightTileImages[9] = Utils.decodeResource(getResources(),
				2130837919, 800);
		rightTileImages[10] = Utils.decodeResource(getResources(),
				2130837920, 800);
		rightTileImages[11] = Utils.decodeResource(getResources(),
				2130837921, 800);
		rightTileImages[12] = Utils.decodeResource(getResources(),
				2130837922, 800);
		rightTileImages[13] = Utils.decodeResource(getResources(),
				2130837923, 800);
		rightTileImages[14] = Utils.decodeResource(getResources(),
				2130837924, 800);
		rightTileImages[15] = Utils.decodeResource(getResources(),
				2130837925, 800);
		rightTileImages[16] = Utils.decodeResource(getResources(),
				2130837926, 800);
		rightTileImages[17] = Utils.decodeResource(getResources(),
				2130837927, 800);
		rightTileImages[18] = Utils.decodeResource(getResources(),
				2130837928, 800);
		rightTileImages[19] = Utils.decodeResource(getResources(),
				2130837930, 800);
		rightTileImages[20] = Utils.decodeResource(getResources(),
				2130837931, 800);
		rightTileImages[21] = Utils.decodeResource(getResources(),
				2130837932, 800);
		rightTileImages[22] = Utils.decodeResource(getResources(),
				2130837933, 800);
		rightTileImages[23] = Utils.decodeResource(getResources(),
				2130837934, 800);
		rightTileImages[24] = Utils.decodeResource(getResources(),
				2130837935, 800);
		rightTileImages[25] = Utils.decodeResource(getResources(),
				2130837936, 800);
		rightTileImages[26] = Utils.decodeResource(getResources(),
				2130837937, 800);
		rightTileImages[27] = Utils.decodeResource(getResources(),
				2130837938, 800);
		rightTileImages[28] = Utils.decodeResource(getResources(),
				2130837939, 800);
		rightTileImages[29] = Utils.decodeResource(getResources(),
				2130837941, 800);
		rightTileImages[30] = Utils.decodeResource(getResources(),
				2130837942, 800);
		rightTileImages[31] = Utils.decodeResource(getResources(),
				2130837943, 800);
		rightTileImages[32] = Utils.decodeResource(getResources(),
				2130837944, 800);
		rightTileImages[33] = Utils.decodeResource(getResources(),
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
		
		gangBitmaps = new Bitmap[34];
		gangBitmaps[0] = Utils.decodeResource(getResources(),
				2130838020, 800);
		gangBitmaps[1] = Utils.decodeResource(getResources(),
				2130838031, 800);
		gangBitmaps[2] = Utils.decodeResource(getResources(),
				2130838042, 800);
		gangBitmaps[3] = Utils.decodeResource(getResources(),
				2130838048, 800);
		gangBitmaps[4] = Utils.decodeResource(getResources(),
				2130838049, 800);
		gangBitmaps[5] = Utils.decodeResource(getResources(),
				2130838050, 800);
		gangBitmaps[6] = Utils.decodeResource(getResources(),
				2130838051, 800);
		gangBitmaps[7] = Utils.decodeResource(getResources(),
				2130838052, 800);
		gangBitmaps[8] = Utils.decodeResource(getResources(),
				2130838053, 800);
		gangBitmaps[9] = Utils.decodeResource(getResources(),
				2130838021, 800);
		gangBitmaps[10] = Utils.decodeResource(getResources(),
				2130838022, 800);
		gangBitmaps[11] = Utils.decodeResource(getResources(),
				2130838023, 800);
		gangBitmaps[12] = Utils.decodeResource(getResources(),
				2130838024, 800);
		gangBitmaps[13] = Utils.decodeResource(getResources(),
				2130838025, 800);
		gangBitmaps[14] = Utils.decodeResource(getResources(),
				2130838026, 800);
		gangBitmaps[15] = Utils.decodeResource(getResources(),
				2130838027, 800);
		gangBitmaps[16] = Utils.decodeResource(getResources(),
				2130838028, 800);
		gangBitmaps[17] = Utils.decodeResource(getResources(),
				2130838029, 800);
		gangBitmaps[18] = Utils.decodeResource(getResources(),
				2130838030, 800);
		gangBitmaps[19] = Utils.decodeResource(getResources(),
				2130838032, 800);
		gangBitmaps[20] = Utils.decodeResource(getResources(),
				2130838033, 800);
		gangBitmaps[21] = Utils.decodeResource(getResources(),
				2130838034, 800);
		gangBitmaps[22] = Utils.decodeResource(getResources(),
				2130838035, 800);
		gangBitmaps[23] = Utils.decodeResource(getResources(),
				2130838036, 800);
		gangBitmaps[24] = Utils.decodeResource(getResources(),
				2130838037, 800);
		gangBitmaps[25] = Utils.decodeResource(getResources(),
				2130838038, 800);
		gangBitmaps[26] = Utils.decodeResource(getResources(),
				2130838039, 800);
		gangBitmaps[27] = Utils.decodeResource(getResources(),
				2130838040, 800);
		gangBitmaps[28] = Utils.decodeResource(getResources(),
				2130838041, 800);
		gangBitmaps[29] = Utils.decodeResource(getResources(),
				2130838043, 800);
		gangBitmaps[30] = Utils.decodeResource(getResources(),
				2130838044, 800);
		gangBitmaps[31] = Utils.decodeResource(getResources(),
				2130838045, 800);
		gangBitmaps[32] = Utils.decodeResource(getResources(),
				2130838046, 800);
		gangBitmaps[33] = Utils.decodeResource(getResources(),
				2130838047, 800);

		
		// Twelve entries, decoded against the 800 width like the tile sets.
		avatarFrameSelectImages = new Bitmap[12];
		avatarFrameSelectImages[0] = Utils.decodeResource(getResources(),
				2130837515, 800);
		avatarFrameSelectImages[1] = Utils.decodeResource(getResources(),
				2130837519, 800);
		avatarFrameSelectImages[2] = Utils.decodeResource(getResources(),
				2130837520, 800);
		avatarFrameSelectImages[3] = Utils.decodeResource(getResources(),
				2130837521, 800);
		avatarFrameSelectImages[4] = Utils.decodeResource(getResources(),
				2130837522, 800);
		avatarFrameSelectImages[5] = Utils.decodeResource(getResources(),
				2130837523, 800);
		avatarFrameSelectImages[6] = Utils.decodeResource(getResources(),
				2130837524, 800);
		avatarFrameSelectImages[7] = Utils.decodeResource(getResources(),
				2130837525, 800);
		avatarFrameSelectImages[8] = Utils.decodeResource(getResources(),
				2130837526, 800);
		avatarFrameSelectImages[9] = Utils.decodeResource(getResources(),
				2130837516, 800);
		avatarFrameSelectImages[10] = Utils.decodeResource(getResources(),
				2130837517, 800);
		avatarFrameSelectImages[11] = Utils.decodeResource(getResources(),
				2130837518, 800);
		
		actionBitmaps2 = new Bitmap[4];
		actionBitmaps2[0] = Utils.decodeResource(getResources(),
				2130837717, 800);
		actionBitmaps2[1] = Utils.decodeResource(getResources(),
				2130837644, 800);
		actionBitmaps2[2] = Utils.decodeResource(getResources(),
				2130837648, 800);
		actionBitmaps2[3] = Utils.decodeResource(getResources(),
				2130837598, 800);
		actionHintBitmap = Utils.decodeResource(getResources(),
				2130837504, 800);

		// The log line reports the width and height of the image just decoded.
		buttonHover = Utils.decodeBgResource(getResources(),
				2130837811, 800,480);
		TLog.v("iory123", "gameScoreWin:"+buttonHover.getWidth()+","+buttonHover.getHeight());
		buttonPressed = Utils.decodeBgResource(getResources(),
				2130837652, 800, 480);

		mixImageBgTable = Utils.decodeResource(getResources(),
				2130837569, 800);
		mixImageBgWindow = Utils.decodeResource(getResources(),
				2130838054, 800);
		mixImageBgDialog = Utils.decodeResource(getResources(),
				2130837571, 800);
		mixImageMiniFanNormal = Utils.decodeResource(getResources(),
				2130837604, 800);
		actionBitmap = Utils.decodeResource(getResources(),
				2130838066, 800);
		actionBitmaps = new Bitmap[4];
		actionBitmaps[0] = Utils.decodeResource(getResources(),
				2130837602, 800);
		actionBitmaps[1] = Utils.decodeResource(getResources(),
				2130837690, 800);
		actionBitmaps[2] = Utils.decodeResource(getResources(),
				2130838060, 800);
		actionBitmaps[3] = Utils.decodeResource(getResources(),
				2130837527, 800);
		actionBitmapsAlt = new Bitmap[4];
		actionBitmapsAlt[0] = Utils.decodeResource(getResources(),
				2130837606, 800);
		actionBitmapsAlt[1] = Utils.decodeResource(getResources(),
				2130837876, 800);
		actionBitmapsAlt[2] = Utils.decodeResource(getResources(),
				2130838056, 800);
		actionBitmapsAlt[3] = Utils.decodeResource(getResources(),
				2130837695, 800);
		mixImageDisableMask = Utils.decodeResource(getResources(),
				2130837680, 800);
		// Decoded through the Context-based decode800 rather than decodeResource with a width
		// argument.
		mixImageCaiShen = Utils.decode800(getContext(),
				2130837674);
		mixImageHelp = Utils.decodeResource(getResources(),
				2130837694, 800);
		// The sizes 12, 10 and 11 match the number of assignments in each branch below. Both
		// branches fill every slot of all three arrays, so a new icon needs a larger array and an
		// entry in both branches.
		actionIconsLeft=new Bitmap[12];
		actionIconsTop=new Bitmap[10];
		actionIconsRight=new Bitmap[11];
		// The sezi arrays are decoded without the 800 argument and outside the width branch, so
		// both screen sizes share the same images.
		seziFaceBitmaps=new Bitmap[10];
		seziPointBitmaps=new Bitmap[6];
		seziFaceBitmaps[0] = Utils.decodeResource(getResources(), 2130837831);
		seziFaceBitmaps[1] = Utils.decodeResource(getResources(), 2130837833);
		seziFaceBitmaps[2] = Utils.decodeResource(getResources(), 2130837835);
		seziFaceBitmaps[3] = Utils.decodeResource(getResources(), 2130837837);
		seziFaceBitmaps[4] = Utils.decodeResource(getResources(), 2130837839);
		seziFaceBitmaps[5] = Utils.decodeResource(getResources(), 2130837841);
		seziFaceBitmaps[6] = Utils.decodeResource(getResources(), 2130837843);
		seziFaceBitmaps[7] = Utils.decodeResource(getResources(), 2130837845);
		seziFaceBitmaps[8] = Utils.decodeResource(getResources(), 2130837847);
		seziFaceBitmaps[9] = Utils.decodeResource(getResources(), 2130837829);
		seziPointBitmaps[0] = Utils.decodeResource(getResources(), 2130837817);
		seziPointBitmaps[1] = Utils.decodeResource(getResources(), 2130837819);
		seziPointBitmaps[2] = Utils.decodeResource(getResources(), 2130837821);
		seziPointBitmaps[3] = Utils.decodeResource(getResources(), 2130837823);
		seziPointBitmaps[4] = Utils.decodeResource(getResources(), 2130837825);
		seziPointBitmaps[5] = Utils.decodeResource(getResources(), 2130837827);
		// This uses the same cut-off as the layout branch above (below 800 versus 800 and up), so
		// the button layout and the icon set switch together. Changing one threshold without the
		// other would pair one layout with the other size's images.
		if(engine.screenWidth>=800){
			actionIconsLeft[0] = Utils.decodeResource(getResources(), 2130837773,800);
			actionIconsLeft[1] = Utils.decodeResource(getResources(), 2130837775,800);
			actionIconsLeft[2] = Utils.decodeResource(getResources(), 2130837781,800);
			actionIconsLeft[3] = Utils.decodeResource(getResources(), 2130837783,800);
			actionIconsLeft[4] = Utils.decodeResource(getResources(), 2130837785,800);
			actionIconsLeft[5] = Utils.decodeResource(getResources(), 2130837787,800);
			actionIconsLeft[6] = Utils.decodeResource(getResources(), 2130837789,800);
			actionIconsLeft[7] = Utils.decodeResource(getResources(), 2130837791,800);
			actionIconsLeft[8] = Utils.decodeResource(getResources(), 2130837793,800);
			actionIconsLeft[9] = Utils.decodeResource(getResources(), 2130837795,800);
			actionIconsLeft[10] = Utils.decodeResource(getResources(), 2130837776,800);
			actionIconsLeft[11] = Utils.decodeResource(getResources(), 2130837778,800);
			actionIconsTop[0] = Utils.decodeResource(getResources(), 2130837697,800);
			actionIconsTop[1] = Utils.decodeResource(getResources(), 2130837699,800);
			actionIconsTop[2] = Utils.decodeResource(getResources(), 2130837701,800);
			actionIconsTop[3] = Utils.decodeResource(getResources(), 2130837703,800);
			actionIconsTop[4] = Utils.decodeResource(getResources(), 2130837705,800);
			actionIconsTop[5] = Utils.decodeResource(getResources(), 2130837707,800);
			actionIconsTop[6] = Utils.decodeResource(getResources(), 2130837709,800);
			actionIconsTop[7] = Utils.decodeResource(getResources(), 2130837711,800);
			actionIconsTop[8] = Utils.decodeResource(getResources(), 2130837713,800);
			actionIconsTop[9] = Utils.decodeResource(getResources(), 2130837715,800);
			actionIconsRight[0] = Utils.decodeResource(getResources(), 2130837848,800);
			actionIconsRight[1] = Utils.decodeResource(getResources(), 2130837850,800);
			actionIconsRight[2] = Utils.decodeResource(getResources(), 2130837852,800);
			actionIconsRight[3] = Utils.decodeResource(getResources(), 2130837854,800);
			actionIconsRight[4] = Utils.decodeResource(getResources(), 2130837856,800);
			actionIconsRight[5] = Utils.decodeResource(getResources(), 2130837858,800);
			actionIconsRight[6] = Utils.decodeResource(getResources(), 2130837860,800);
			actionIconsRight[7] = Utils.decodeResource(getResources(), 2130837862,800);
			actionIconsRight[8] = Utils.decodeResource(getResources(), 2130837864,800);
			actionIconsRight[9] = Utils.decodeResource(getResources(), 2130837866,800);
			actionIconsRight[10] = Utils.decodeResource(getResources(), 2130837642,800);
			
			numberBitmaps[0] = Utils.decodeResource(getResources(), 2130837509,800);
			numberBitmaps[1] = Utils.decodeResource(getResources(), 2130837513,800);
			numberBitmaps[2] = Utils.decodeResource(getResources(), 2130837507,800);
			numberBitmaps[3] = Utils.decodeResource(getResources(), 2130837511,800);
			numberBitmaps[4] = Utils.decodeResource(getResources(), 2130837505,800);
			dealerBitmap = Utils.decodeResource(getResources(), 2130838064,800);
			dealerAltBitmap = Utils.decodeResource(getResources(), 2130838062,800);
		} else {
			// Screens narrower than 800 use a separate id for each image and decode it with
			// decodeScaledBitmap instead of the 800-wide decode. Every index filled in the other
			// branch is filled here too, so no slot is left null on either path.
			actionIconsLeft[0] = decodeScaledBitmap(getResources(), 2130837774);
			actionIconsLeft[1] = decodeScaledBitmap(getResources(), 2130837780);
			actionIconsLeft[2] = decodeScaledBitmap(getResources(), 2130837782);
			actionIconsLeft[3] = decodeScaledBitmap(getResources(), 2130837784);
			actionIconsLeft[4] = decodeScaledBitmap(getResources(), 2130837786);
			actionIconsLeft[5] = decodeScaledBitmap(getResources(), 2130837788);
			actionIconsLeft[6] = decodeScaledBitmap(getResources(), 2130837790);
			actionIconsLeft[7] = decodeScaledBitmap(getResources(), 2130837792);
			actionIconsLeft[8] = decodeScaledBitmap(getResources(), 2130837794);
			actionIconsLeft[9] = decodeScaledBitmap(getResources(), 2130837796);
			actionIconsLeft[10] = decodeScaledBitmap(getResources(), 2130837777);
			actionIconsLeft[11] = decodeScaledBitmap(getResources(), 2130837779);
			actionIconsTop[0] = decodeScaledBitmap(getResources(), 2130837698);
			actionIconsTop[1] = decodeScaledBitmap(getResources(), 2130837700);
			actionIconsTop[2] = decodeScaledBitmap(getResources(), 2130837702);
			actionIconsTop[3] = decodeScaledBitmap(getResources(), 2130837704);
			actionIconsTop[4] = decodeScaledBitmap(getResources(), 2130837706);
			actionIconsTop[5] = decodeScaledBitmap(getResources(), 2130837708);
			actionIconsTop[6] = decodeScaledBitmap(getResources(), 2130837710);
			actionIconsTop[7] = decodeScaledBitmap(getResources(), 2130837712);
			actionIconsTop[8] = decodeScaledBitmap(getResources(), 2130837714);
			actionIconsTop[9] = decodeScaledBitmap(getResources(), 2130837716);
			actionIconsRight[0] = decodeScaledBitmap(getResources(), 2130837849);
			actionIconsRight[1] = decodeScaledBitmap(getResources(), 2130837851);
			actionIconsRight[2] = decodeScaledBitmap(getResources(), 2130837853);
			actionIconsRight[3] = decodeScaledBitmap(getResources(), 2130837855);
			actionIconsRight[4] = decodeScaledBitmap(getResources(), 2130837857);
			actionIconsRight[5] = decodeScaledBitmap(getResources(), 2130837859);
			actionIconsRight[6] = decodeScaledBitmap(getResources(), 2130837861);
			actionIconsRight[7] = decodeScaledBitmap(getResources(), 2130837863);
			actionIconsRight[8] = decodeScaledBitmap(getResources(), 2130837865);
			actionIconsRight[9] = decodeScaledBitmap(getResources(), 2130837867);
			actionIconsRight[10] = decodeScaledBitmap(getResources(), 2130837643);
			
			// The same dealer and number slots as the wider branch; the order of these assignments
			// does not matter because each writes a fixed index.
			dealerBitmap = decodeScaledBitmap(getResources(), 2130838065);
			dealerAltBitmap = decodeScaledBitmap(getResources(), 2130838063);
			numberBitmaps[0] = decodeScaledBitmap(getResources(), 2130837510);
			numberBitmaps[1] = decodeScaledBitmap(getResources(), 2130837514);
			numberBitmaps[2] = decodeScaledBitmap(getResources(), 2130837508);
			numberBitmaps[3] = decodeScaledBitmap(getResources(), 2130837512);
			numberBitmaps[4] = decodeScaledBitmap(getResources(), 2130837506);
		}
	}
}
