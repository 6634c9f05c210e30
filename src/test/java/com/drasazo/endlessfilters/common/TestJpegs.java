package com.drasazo.endlessfilters.common;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** JPEGs for the tests: made by ImageIO, with an EXIF APP1 segment written by hand. */
public final class TestJpegs {

    /** A width x height JPEG; a non-null tiff goes in an EXIF APP1 segment after the JFIF one. */
    public static byte[] jpeg(int width, int height, byte[] tiff) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        byte[] plain = out.toByteArray();
        if (tiff == null) {
            return plain;
        }
        int app0End = 4 + ((plain[4] & 0xFF) << 8 | (plain[5] & 0xFF));
        ByteBuffer b = ByteBuffer.allocate(plain.length + 10 + tiff.length);
        b.put(plain, 0, app0End).putShort((short) 0xFFE1).putShort((short) (8 + tiff.length))
                .put(new byte[] {'E', 'x', 'i', 'f', 0, 0}).put(tiff).put(plain, app0End, plain.length - app0End);
        return b.array();
    }

    /** A TIFF structure whose IFD0 holds just the orientation, little-endian. */
    public static byte[] orientationTiff(int orientation) {
        ByteBuffer b = ByteBuffer.allocate(26).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[] {'I', 'I'}).putShort((short) 42).putInt(8).putShort((short) 1);
        entry(b, 0x0112, 3, 1).putShort((short) orientation).putShort((short) 0);
        return b.putInt(0).array();
    }

    /** Writes tag, type and count of an IFD entry; the caller writes its 4-byte value field. */
    public static ByteBuffer entry(ByteBuffer b, int tag, int type, int count) {
        return b.putShort((short) tag).putShort((short) type).putInt(count);
    }

    public static File write(File dir, String name, byte[] bytes) throws IOException {
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes);
        return file;
    }
}
