/*
 * Each test builds the dancer or the shop from an outfit array laid out like DanceCanvas.outfit,
 * draws into a black image from screen() and compares single pixels with the top-left pixel of the
 * image that should land there. The tests trace frame 1 of moves 0 and 1, an outfit whose cloth
 * file is missing, and the shop's body and one slot.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The dancer and the shop drawn from the shipped files into an image, read back pixel by pixel.
 */
public class SpriteTest {

    @BeforeClass
    public static void startEmulator() {
        MidletTest.start();
    }

    /**
     * Drops the alpha byte so colours compare as 0xRRGGBB and the background reads 0.
     */
    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    static Image screen() {
        Image image = Image.createImage(176, 208);
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 176, 208);
        return image;
    }

    @Test
    public void drawsTheDancerWhereItsTablesSayBothWays() {
        CharacterSprite sprite = new CharacterSprite(new int[] {0, 2, 1, 3, 0, 2, 0});
        for (int move = 0; move < 2; move++) {
            // In a part frame, a negative [0] marks a mirrored frame, [1] and [2] offset the body
            // and [3] picks its image; move 1 is expected mirrored, move 0 not.
            short[] part = sprite.partFrames[sprite.frameIndex[move][1]];
            boolean mirrored = part[0] < 0;
            assertEquals(move == 1, mirrored);
            int width = sprite.bodyParts[part[3]][0];
            // getFrameX gives the body's centre: with part[1] 10 and width 20 it is 20, or 0 when
            // mirrored, since part[1] is then the right edge.
            assertEquals(part[1] + (mirrored ? -width / 2 : width / 2), sprite.getFrameX(move, 1));

            Image image = screen();
            sprite.drawFrame(image.getGraphics(), move, 1, 60, 70);
            // the body's left edge, or its right edge when mirrored
            int left = 60 + part[1] - (mirrored ? width : 0);
            int top = 70 + part[2];
            for (int t = 0; t < 4; t++) {
                short[] off = sprite.clothOffsets[t][part[3]];
                // When mirrored, a piece's first column lands off[0] in from the body's right
                // edge, because the flip puts that column on the right.
                int x = mirrored ? left + width - 1 - off[0] : left + off[0] - off[2];
                assertEquals(pixel(sprite.clothImages[t][part[3]], 0, 0), pixel(image, x, top + off[1] - off[3]));
            }
            // the top piece is narrower than the body, so skin shows beside it on the far side
            int skinX = mirrored ? left : left + width - 1;
            assertEquals(pixel(sprite.bodyImages[part[3]], 0, 0), pixel(image, skinX, top + sprite.clothOffsets[1][part[3]][1]));
            assertEquals(0, pixel(image, mirrored ? left - 1 : left + width, top));
        }
    }

    @Test
    public void aMissingClothFileLeavesOnlyThatSlotEmpty() {
        // Part 1 gets cloth 9, which has no file: slot 1 stays null while slots 0 and 2 still load
        // all 13 offsets.
        CharacterSprite sprite = new CharacterSprite(new int[] {1, 0, 0, 9, 1, 1, 0});
        assertNull(sprite.clothImages[1][0]);
        assertNull(sprite.clothParts[1]);
        for (int t = 0; t < 4; t += 2) {
            assertNotNull(sprite.clothImages[t][12]);
            assertEquals(13, sprite.clothOffsets[t].length);
        }
        Image image = screen();
        sprite.drawFrame(image.getGraphics(), 0, 0, 60, 70);
        // just above slot 2, where slot 1's piece would cover the body, the skin shows
        assertEquals(pixel(sprite.bodyImages[0], 0, 0), pixel(image, 60, 70 + sprite.clothOffsets[2][0][1] - 1));
    }

    @Test
    public void theShopDressesTheBodyAndShowsThePiece() {
        ShopBodyLoader shop = new ShopBodyLoader();
        int[] cloth = {1, 3, 2, 0, 3, 4, 0};
        Image image = screen();
        shop.drawBody(image.getGraphics(), cloth, 30, 30);
        assertEquals(pixel(shop.bodyImages[3], 0, 0), pixel(image, 30, 30 + 89 - 1));
        for (int part = 0; part < 4; part++) {
            // an index of 4 or more shows cloth 1
            int c = cloth[2 + part] < 4 ? cloth[2 + part] : 1;
            short[] off = shop.shopOffsets[1][c][part];
            assertEquals(pixel(shop.clothImages[1][part][c], 0, 0), pixel(image, 30 + off[0] - 4, 30 + 89 + off[1] + 1));
        }

        image = screen();
        // Drawing part 2 in cloth 3 at (110, 100) puts the piece's corner at (106, 96) and the
        // body, shifted back by the piece's offset, behind it.
        shop.drawSlot(image.getGraphics(), 2, 3, 110, 100, cloth);
        short[] off = shop.shopOffsets[1][3][2];
        assertEquals(pixel(shop.clothImages[1][2][3], 0, 0), pixel(image, 110 - 4, 100 - 5 + 1));
        assertEquals(pixel(shop.bodyImages[3], 0, 0), pixel(image, 110 - off[0], 100 - 5 - off[1] - 1));
    }
}
