package com.melsalia.szmj;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsalia.utils.TLog;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {

    GameEngine engine;

    /**
     * Plays the voice clip for the given type and point; the flag selects the second clip set.
     */
    public void zhenrenyuyin(int type, int point, boolean sex) {
        // Nothing plays and nothing is logged unless engine.soundEnabled is set.
        if (engine.soundEnabled) {
            TLog.e("majiang", "soundmj.Type=" + type + ",soundmj.Point=" + point);
            // Types outside 0 to 4 match no case and play nothing.
            switch (type) {
                case 0:
                    if (sex) {
                        // The point is 1-based and offsets from a per-type base id; for example,
                        // type 1 with point 9 and the flag set plays 83 + 9 - 1 = 91.
                        MelsaliaApplication.getInstance().soundPool.play(92 + point - 1);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(51 + point - 1);

                    }
                    break;
                case 1:
                    if (sex) {
                        MelsaliaApplication.getInstance().soundPool.play(83 + point - 1);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(42 + point - 1);
                    }
                    break;
                case 2:
                    if (sex) {
                        MelsaliaApplication.getInstance().soundPool.play(74 + point - 1);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(33 + point - 1);
                    }
                    break;
                case 3:
                    if (sex) {
                        MelsaliaApplication.getInstance().soundPool.play(101 + point - 1);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(60 + point - 1);
                    }
                    break;
                case 4:
                    if (sex) {
                        // Type 4 ignores the point and always plays one fixed clip for each flag
                        // value.
                        MelsaliaApplication.getInstance().soundPool.play(112);
                    } else {
                        MelsaliaApplication.getInstance().soundPool.play(71);
                    }
                    break;
            }
        }
    }

}
