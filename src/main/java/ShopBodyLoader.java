/*
 * Loads shop preview images and per-item pixel offsets, then draws a character as a base body
 * image with up to four clothing layers placed relative to it. The constructor calls load(), which
 * fills the three arrays that both draw methods index. Each draw method reads a cloth array:
 * element 0 picks the set (0 or 1), element 1 the body image, and elements 2 to 5 the item worn in
 * each of four parts.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ShopBodyLoader
    implements GameConstants
{

    public ShopBodyLoader()
    {
        errorMessage = "";
        resourcePrefixes = (new String[] {
            "/sm", "/sw"
        });
        load();
    }

    public void load()
    {
        try
        {
            ResourceReader reader = new ResourceReader();
            clothImages = new Image[2][4][4];
            bodyImages = new Image[4];
            reader.open("sbody");
            for(int i = 0; i < 4; i++)
                bodyImages[i] = reader.readImage();
            reader.close();

            reader.open("shop_cloth");
            for(int j = 0; j < 2; j++)
            {
                for(int k = 0; k < 4; k++)
                {
                    for(int l = 0; l < 4; l++)
                    {
                        // The file stores images grouped by item and then by part, but the array
                        // is indexed part first, so l and k are swapped on storage.
                        clothImages[j][l][k] = reader.readImage();
                    }

                }

            }
            reader.close();

            // shop_1.dat fills set 0 and shop_2.dat fills set 1; each holds 16 big-endian x,y
            // short pairs.
            DataInputStream datainputstream = new DataInputStream(DanceCanvas.getResourceStream(getClass(), "/shop_1.dat"));
            shopOffsets = new short[2][4][4][2];
            for(int i1 = 0; i1 < 4; i1++)
            {
                for(int j1 = 0; j1 < 4; j1++)
                {
                    shopOffsets[0][i1][j1][0] = datainputstream.readShort();
                    shopOffsets[0][i1][j1][1] = datainputstream.readShort();
                }

            }

            DataInputStream datainputstream1 = new DataInputStream(DanceCanvas.getResourceStream(getClass(), "/shop_2.dat"));
            for(int k1 = 0; k1 < 4; k1++)
            {
                for(int l1 = 0; l1 < 4; l1++)
                {
                    shopOffsets[1][k1][l1][0] = datainputstream1.readShort();
                    shopOffsets[1][k1][l1][1] = datainputstream1.readShort();
                }

            }

            datainputstream.close();
            datainputstream1.close();
        }
        catch(Exception exception)
        {
            // A failure keeps its text here and leaves later arrays partly filled or null, so
            // drawing then fails inside the draw methods' catch blocks.
            errorMessage = exception.toString();
            System.out.println((new StringBuffer()).append("load body error ......1").append(exception).toString());
        }
    }

    public void drawBody(Graphics g, int cloth[], int x, int y)
    {
        // The body is anchored by its bottom edge, so y moves down 89 pixels before drawing.
        y += 85 + 4;
        try
        {
            g.drawImage(bodyImages[cloth[1]], x, y, Graphics.BOTTOM | Graphics.LEFT);
            // Parts are painted from 3 down to 0, so part 0 ends up on top.
            for(int i = 3; i >= 0; i--)
                if(cloth[2 + i] < 4)
                    g.drawImage(clothImages[cloth[0]][i][cloth[2 + i]], (x + shopOffsets[cloth[0]][cloth[2 + i]][i][0]) - 4, (y + shopOffsets[cloth[0]][cloth[2 + i]][i][1]) + 1, Graphics.TOP | Graphics.LEFT);
                else
                    g.drawImage(clothImages[cloth[0]][i][1], (x + shopOffsets[cloth[0]][1][i][0]) - 4, (y + shopOffsets[cloth[0]][1][i][1]) + 1, Graphics.TOP | Graphics.LEFT);

        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            System.out.println("draw body error ......1");
        }
        g.setColor(0xffffff);
    }

    /**
     * Keeps the same body-to-item spacing as drawBody but shifts the body back by the item offset,
     * so the item stays fixed at (x - 4, y + 1); clothIndex 4 or more draws nothing.
     */
    public void drawSlot(Graphics g, int part, int clothIndex, int x, int y, int cloth[])
    {
        // Part 0 ends up 5 pixels lower and every other part 5 pixels higher.
        if(part == 0)
            y += 10;
        y -= 5;
        try
        {
            if(clothIndex < 4)
            {
                g.drawImage(bodyImages[cloth[1]], x - shopOffsets[cloth[0]][clothIndex % 4][part][0], y - shopOffsets[cloth[0]][clothIndex % 4][part][1], Graphics.BOTTOM | Graphics.LEFT);
                g.drawImage(clothImages[cloth[0]][part][clothIndex], x - 4, y + 1, Graphics.TOP | Graphics.LEFT);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            System.out.println("draw body error ......2");
        }
    }

    // indexed [set][part][cloth]
    Image clothImages[][][];
    Image bodyImages[];
    // indexed [set][cloth][part][x or y]
    public short shopOffsets[][][][];
    String resourcePrefixes[];
    /**
     * Empty until load() fails, then holds that exception's text.
     */
    String errorMessage;
}
