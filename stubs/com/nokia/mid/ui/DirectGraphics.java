// Stand-in for the Nokia UI API's DirectGraphics, which phones ship and no registry serves.
// Only what CharacterSprite calls: drawImage with FLIP_HORIZONTAL.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {

    public static final int FLIP_HORIZONTAL = 0x2000;

    public void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
