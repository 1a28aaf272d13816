// Stand-in for the Nokia UI API's DirectUtils, which phones ship and no registry serves.
// Its DirectGraphics draws through MIDP 2.0's Graphics.drawRegion, so a flip is drawn for real.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectUtils {

    public static DirectGraphics getDirectGraphics(final Graphics g) {
        return new DirectGraphics() {
            public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
                int transform = (manipulation & FLIP_HORIZONTAL) != 0 ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE;
                // MicroEmulator's drawRegion puts a RIGHT anchor one pixel too far right, so the
                // left edge is worked out here.
                if ((anchor & Graphics.RIGHT) != 0) {
                    x -= img.getWidth();
                    anchor ^= Graphics.RIGHT | Graphics.LEFT;
                }
                g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
            }
        };
    }
}
