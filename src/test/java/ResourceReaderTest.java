/*
 * Reads the shipped sbody resource with ResourceReader and tells its entries apart by the colour
 * of their top-left pixel. The first test checks that skipEntry, readImages and readBytes each
 * consume the right entries and that reading after close throws; the second feeds the same file
 * through a stream that gives at most 3 bytes per read or skip.
 */
import static org.junit.Assert.*;

import java.io.FilterInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ResourceReaderTest {

    @BeforeClass
    public static void startEmulator() {
        MidletTest.start();
    }

    @Test
    public void readsTheEntriesInOrderAndNothingAfterClose() throws Exception {
        ResourceReader each = new ResourceReader();
        each.open("sbody");
        int[] colours = new int[4];
        for (int i = 0; i < 4; i++) {
            colours[i] = SpriteTest.pixel(each.readImage(), 0, 0);
        }
        // Entries 1 to 3 must differ in colour, or the later checks could not tell which entry was
        // read.
        assertNotEquals(colours[1], colours[2]);
        assertNotEquals(colours[2], colours[3]);

        ResourceReader reader = new ResourceReader();
        reader.open("sbody");
        reader.skipEntry();
        // After one skipped entry, readImages(2) ends on entry 2's colour and readBytes then gets
        // entry 3, so exactly two entries were consumed.
        assertEquals(colours[2], SpriteTest.pixel(reader.readImages(2), 0, 0));
        byte[] bytes = reader.readBytes();
        // The raw bytes are a PNG file, whose signature has 'P' as its second byte.
        assertEquals('P', bytes[1]);
        assertEquals(colours[3], SpriteTest.pixel(Image.createImage(bytes, 0, bytes.length), 0, 0));
        reader.close();
        try {
            reader.readImage();
            fail("read after close");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void readsWholeEntriesFromAStreamThatGivesAFewBytesAtATime() throws Exception {
        ResourceReader whole = new ResourceReader();
        whole.open("sbody");
        whole.skipEntry();
        int second = SpriteTest.pixel(whole.readImage(), 0, 0);
        int third = SpriteTest.pixel(whole.readImages(1), 0, 0);
        byte[] fourth = whole.readBytes();

        ResourceReader reader = new ResourceReader();
        reader.setStream(new FilterInputStream(getClass().getResourceAsStream("/sbody.dat")) {
            public int read(byte[] b, int off, int len) throws IOException {
                return super.read(b, off, Math.min(len, 3));
            }

            public long skip(long n) throws IOException {
                return super.skip(Math.min(n, 3));
            }
        });
        reader.skipEntry();
        assertEquals(second, SpriteTest.pixel(reader.readImage(), 0, 0));
        assertEquals(third, SpriteTest.pixel(reader.readImages(1), 0, 0));
        assertArrayEquals(fourth, reader.readBytes());
    }
}
