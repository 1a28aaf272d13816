/*
 * Loads and draws a layered character: 13 body images plus four clothing slots of 13 images each,
 * chosen by the ids array given to the constructor, which runs loadAssets at once. Geometry comes
 * from binary tables: bodyParts, partFrames and frameIndex from /00.dat, and clothParts and
 * clothOffsets for each slot from a .dat file named after the gender and cloth id. drawFrame and
 * getFrameX take a category and frame and look up a partFrames row through frameIndex. That row's
 * image index picks the body image, cloth images and cloth offsets with the same number. Load
 * failures are caught and printed, and a slot whose cloth data failed is skipped by drawFrame's
 * catch for that slot.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CharacterSprite implements GameConstants {

    public int bodyId;
    public short[][] bodyParts;
    public short[][] partFrames;
    public int frameCount = 0;
    public short[][] frameIndex;
    public short[][][] clothParts;
    public short[][][] clothOffsets;
    /**
     * As used here, ids[0] picks the gender prefix (0 or 1, the only indexes of genders and
     * clothPaths), ids[1] the body file number, and ids[2] to ids[5] the cloth ids for slots 0 to
     * 3.
     */
    int[] ids = new int[7];
    /**
     * Set to the exception text when the body tables fail to load; cloth failures are only
     * printed.
     */
    String loadError = "";
    String[] clothPaths = {"/m", "/w"};
    Image[] bodyImages;
    Image[][] clothImages;

    /**
     * Copies the first seven entries, so the array must hold at least seven; later changes to the
     * caller's array don't reach this sprite. Loading runs on the calling thread before the
     * constructor returns.
     */
    public CharacterSprite(int[] ids) {
        for (int i = 0; i < 7; i++) {
            this.ids[i] = ids[i];
        }
        loadAssets();
    }

    public void loadAssets() {
        try {
            try {
                ResourceReader reader = new ResourceReader();
                bodyImages = new Image[13];
                // The name becomes /body<ids[1]>.dat, because open adds the slash and extension;
                // ids[1] = 2 opens /body2.dat. bodyImages[k] is the k-th entry in that file. This
                // try has its own catch so failed images don't stop /00.dat from loading.
                reader.open(new StringBuffer("body").append(ids[1]).toString());
                for (int i = 0; i < 13; i++) {
                    bodyImages[i] = reader.readImage();
                }
                reader.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The tables sit back to back in the file, each behind an unsigned 16-bit count, so
            // they must be read in this order: bodyParts rows, partFrames rows, then the
            // frameIndex lists, each with its own length.
            DataInputStream dis = new DataInputStream(DanceCanvas.getResourceStream(getClass(), "/00.dat"));

            int bodyCount = dis.readUnsignedShort();
            bodyParts = new short[bodyCount][4];
            for (int i = 0; i < bodyCount; i++) {
                bodyParts[i][0] = dis.readShort();
                bodyParts[i][1] = dis.readShort();
                bodyParts[i][2] = dis.readShort();
                bodyParts[i][3] = dis.readShort();
            }

            int partCount = dis.readUnsignedShort();
            partFrames = new short[partCount][4];
            for (int i = 0; i < partCount; i++) {
                partFrames[i][0] = dis.readShort();
                partFrames[i][1] = dis.readShort();
                partFrames[i][2] = dis.readShort();
                partFrames[i][3] = dis.readShort();
            }

            frameCount = dis.readUnsignedShort();
            // Rows can differ in length; frameIndex[cat][frame] names the partFrames row that
            // drawFrame and getFrameX use.
            frameIndex = new short[frameCount][];
            for (int i = 0; i < frameCount; i++) {
                int count = dis.readUnsignedShort();
                frameIndex[i] = new short[count];
                for (int j = 0; j < count; j++) {
                    frameIndex[i][j] = dis.readShort();
                }
            }

            System.out.println("load body ok ......1");
            dis.close();
            dis = null;

        } catch (Exception ex) {
            // Tables read before the failing read stay filled, and the ones after it stay null.
            loadError = ex.toString();
            System.out.println("load body error ......221" + ex);
        }

        clothParts = new short[4][][];
        clothOffsets = new short[4][][];
        // Allocated outside the per-slot try, so every slot has a 13-entry array even when its
        // images fail to load; the entries that failed stay null.
        clothImages = new Image[4][13];
        String[] genders = {"m", "w"};

        for (int i = 0; i < 4; i++) {
            try {
                try {
                    ResourceReader reader = new ResourceReader();
                    System.out.println("id[t+2]" + ids[i + 2]);
                    // Cloth ids below 2 use the file numbered id + 4. Example: ids[0] = 1, ids[3]
                    // = 0, slot 1 opens /w41.dat for images and /w4-1.dat for data; ids[0] = 0,
                    // ids[4] = 5, slot 2 opens /m52.dat and /m5-2.dat.
                    if (ids[i + 2] < 2) {
                        reader.open(new StringBuffer(genders[ids[0]]).append(ids[i + 2] + 4).append(i).toString());
                        for (int j = 0; j < 13; j++) {
                            clothImages[i][j] = reader.readImage();
                        }
                    } else {
                        reader.open(new StringBuffer(genders[ids[0]]).append(ids[i + 2]).append(i).toString());
                        for (int j = 0; j < 13; j++) {
                            clothImages[i][j] = reader.readImage();
                        }
                    }
                    reader.close();
                } catch (Exception ex) {
                    System.out.print("load cloth image error");
                    ex.printStackTrace();
                }

                // Data is read after the image catch, so an image failure still lets the offsets
                // load. A missing data file ends only this slot and leaves clothParts[i] and
                // clothOffsets[i] null.
                DataInputStream dis = null;
                if (ids[i + 2] < 2) {
                    dis = new DataInputStream(DanceCanvas.getResourceStream(getClass(), new StringBuffer(clothPaths[ids[0]]).append(ids[i + 2] + 4).append("-").append(i).append(".dat").toString()));
                } else {
                    dis = new DataInputStream(DanceCanvas.getResourceStream(getClass(), new StringBuffer(clothPaths[ids[0]]).append(ids[i + 2]).append("-").append(i).append(".dat").toString()));
                }
                int count1 = dis.readUnsignedShort();
                clothParts[i] = new short[count1][4];
                for (int j = 0; j < count1; j++) {
                    clothParts[i][j][0] = dis.readShort();
                    clothParts[i][j][1] = dis.readShort();
                    clothParts[i][j][2] = dis.readShort();
                    clothParts[i][j][3] = dis.readShort();
                }
                System.out.println("ok4");
                int count2 = dis.readUnsignedShort();
                // Indexed by image index k, like clothImages[i] and bodyImages, so the entries
                // must follow the same image order.
                clothOffsets[i] = new short[count2][4];
                // stored as (2, 3, 0, 1) in the file
                for (int j = 0; j < count2; j++) {
                    clothOffsets[i][j][2] = dis.readShort();
                    clothOffsets[i][j][3] = dis.readShort();
                    clothOffsets[i][j][0] = dis.readShort();
                    clothOffsets[i][j][1] = dis.readShort();
                }
                dis.close();
                dis = null;
                System.out.println(new StringBuffer("load cloth ok ......").append(i).toString());

            } catch (Exception e) {
                System.out.println(new StringBuffer("load cloth error ...... ").append(e).toString());
            }
        }
    }

    /**
     * A partFrames row is (flag, x offset, y offset, image index). A flag of 0 or more draws
     * unmirrored with anchor TOP|LEFT. Slots draw from 3 down to 0, so slot 0 ends on top.
     */
    public void drawFrame(Graphics g, int cat, int frame, int x, int y) {
        // With r = partFrames[frameIndex[cat][frame]], k = r[3] and o = clothOffsets[t][k], the
        // body goes first so the cloth layers cover it. Each cloth image lands at x + r[1] + (o[0]
        // - o[2]); r[1] = 5, o[0] = 10, o[2] = 8 gives x + 7. y is worked out the same way from
        // r[2], o[1] and o[3].
        if (partFrames[frameIndex[cat][frame]][0] >= 0) {
            g.drawImage(bodyImages[partFrames[frameIndex[cat][frame]][3]], x + partFrames[frameIndex[cat][frame]][1], y + partFrames[frameIndex[cat][frame]][2], Graphics.TOP | Graphics.LEFT);

            for (int t = 3; t >= 0; t--) {
                // A slot with a null or short array or a null image throws here and is skipped, so
                // the other slots still draw.
                try {
                    g.drawImage(clothImages[t][partFrames[frameIndex[cat][frame]][3]],
                            x + clothOffsets[t][partFrames[frameIndex[cat][frame]][3]][0]
                            - (clothOffsets[t][partFrames[frameIndex[cat][frame]][3]][2] - partFrames[frameIndex[cat][frame]][1]),
                            y + clothOffsets[t][partFrames[frameIndex[cat][frame]][3]][1]
                            - (clothOffsets[t][partFrames[frameIndex[cat][frame]][3]][3] - partFrames[frameIndex[cat][frame]][2]),
                            Graphics.TOP | Graphics.LEFT);
                } catch (Exception ex) {
                }
            }
            return;
        }

        {
            // negative flag: draw mirrored
            drawImageMirrored(g, bodyImages[partFrames[frameIndex[cat][frame]][3]], x + partFrames[frameIndex[cat][frame]][1], y + partFrames[frameIndex[cat][frame]][2], Graphics.TOP | Graphics.RIGHT);

            // Mirrored parts use anchor TOP|RIGHT, so each image extends left of its x.
            for (int t = 3; t >= 0; t--) {
                // Here x becomes x + r[1] - o[0], while y is y + r[2] + (o[1] - o[3]) as in the
                // unmirrored branch; r[1] = 5 and o[0] = 10 give x - 5.
                try {
                    drawImageMirrored(g, clothImages[t][partFrames[frameIndex[cat][frame]][3]],
                            x - clothOffsets[t][partFrames[frameIndex[cat][frame]][3]][0] + partFrames[frameIndex[cat][frame]][1],
                            y + partFrames[frameIndex[cat][frame]][2]
                            - (clothOffsets[t][partFrames[frameIndex[cat][frame]][3]][3] - clothOffsets[t][partFrames[frameIndex[cat][frame]][3]][1]),
                            Graphics.TOP | Graphics.RIGHT);

                } catch (Exception ex) {
                }
            }

        }
    }

    /**
     * The anchor is passed through unchanged.
     */
    public void drawImageMirrored(Graphics g, Image img, int x, int y, int anchor) {
        // The DirectGraphics view of g draws the image flipped horizontally at the given anchor.
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
        dg.drawImage(img, x, y, anchor, DirectGraphics.FLIP_HORIZONTAL);
    }

    /**
     * Adds half of bodyParts[k][0] when the row's flag is 0 or more and subtracts it when
     * negative, toward the side the body image extends from its anchor in drawFrame. The result is
     * relative to drawFrame's x, and integer division truncates: r[1] = 10, bodyParts[k][0] = 31
     * gives 25 or -5.
     */
    public int getFrameX(int cat, int frame) {
        if (partFrames[frameIndex[cat][frame]][0] >= 0) {
            return partFrames[frameIndex[cat][frame]][1] + bodyParts[partFrames[frameIndex[cat][frame]][3]][0] / 2;
        } else {
            return partFrames[frameIndex[cat][frame]][1] - bodyParts[partFrames[frameIndex[cat][frame]][3]][0] / 2;
        }
    }
}
