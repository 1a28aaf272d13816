/*
 * Reads packed resource files made of length-prefixed entries. open or setStream supplies the
 * stream, each read method takes the next entry in order, and close releases the stream. Every
 * read fills a five-byte header, parses it as a decimal length, and then reads or skips that many
 * bytes. readImage builds an Image from the bytes.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

// Each entry is a 5-character decimal length followed by that many bytes.
public class ResourceReader {

    private DataInputStream stream = null;
    private int length = 0;
    private byte[] buffer = null;
    private byte[] header = new byte[5];

    public ResourceReader() {
    }

    public void setStream(InputStream is) {
        stream = new DataInputStream(is);
    }

    public void open(String filename) {
        stream = new DataInputStream(DanceCanvas.getResourceStream(getClass(), new StringBuffer("/").append(filename).append(".dat").toString()));
    }

    public void skipEntry() throws IOException {
        stream.readFully(header);
        // Example: header "00042" gives 42. A header that isn't a decimal number throws
        // NumberFormatException, which is not an IOException.
        length = Integer.parseInt(new String(header));
        stream.skipBytes(length);
    }

    public Image readImage() throws IOException {
        stream.readFully(header);
        length = Integer.parseInt(new String(header));
        buffer = new byte[length];
        stream.readFully(buffer);
        return Image.createImage(buffer, 0, length);
    }

    /**
     * Reads count entries and returns only the last image; the do-while reads one entry even when
     * count is 0 or less.
     */
    public Image readImages(int count) throws IOException {
        int i = 0;
        Image image;
        do {
            i++;
            stream.readFully(header);
            length = Integer.parseInt(new String(header));
            buffer = new byte[length];
            stream.readFully(buffer);
            image = Image.createImage(buffer, 0, length);
        } while (i < count);
        return image;
    }

    /**
     * A new array is made for each entry, so later reads never overwrite a returned array.
     */
    public byte[] readBytes() throws IOException {
        stream.readFully(header);
        length = Integer.parseInt(new String(header));
        buffer = new byte[length];
        stream.readFully(buffer);
        return buffer;
    }

    public InputStream getStream() {
        return stream;
    }

    /**
     * stream becomes null, so a read after close throws until open or setStream is called again.
     */
    public void close() throws IOException {
        stream.close();
        stream = null;
    }
}
