/*
 * Builds a big-endian TIFF by hand, with byte offsets laid out so every IFD link points at the
 * right place. The TIFF is wrapped in an 8x8 JPEG through TestJpegs and read back with ExifReader.
 * The options mask decides which IFDs and the thumbnail are reported. A TIFF header that cannot be
 * followed must raise ExifParseException.
 */
package com.drasazo.endlessfilters.common.exif;

import static com.drasazo.endlessfilters.common.TestJpegs.entry;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.drasazo.endlessfilters.common.TestJpegs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RunWith(RobolectricTestRunner.class)
public class ExifReaderTest {

    /**
     * Every IFD flag plus the thumbnail flag, so nothing read is filtered out.
     */
    private static final int ALL = ParserOptions.OPTION_IFD_0 | ParserOptions.OPTION_IFD_1 | ParserOptions.OPTION_IFD_EXIF
            | ParserOptions.OPTION_IFD_GPS | ParserOptions.OPTION_THUMBNAIL;

    /** Big-endian: IFD0 (make, orientation, x resolution, EXIF and GPS links), EXIF IFD, GPS IFD, IFD1 with a thumbnail and a strip. */
    private static byte[] fullTiff() {
        // 220 bytes exactly: header 0 to 8, IFD0 8 to 74, rational 74 to 82, EXIF IFD and its
        // values 82 to 142, GPS IFD 142 to 160, IFD1 160 to 214, thumbnail 214 to 218, strip 218
        // to 220.
        ByteBuffer b = ByteBuffer.allocate(220);
        // 'MM' marks big-endian and 42 is the TIFF identifier; IFD0 starts at 8 with 5 entries of
        // 12 bytes each.
        b.put(new byte[] {'M', 'M'}).putShort((short) 42).putInt(8).putShort((short) 5);
        // A value of 4 bytes or less sits in the entry itself; longer ones, such as the rational
        // and the two EXIF values, are stored at the offset written instead.
        entry(b, 0x010F, 2, 4).put(new byte[] {'C', 'a', 'm', 0});
        entry(b, 0x0112, 3, 1).putShort((short) 6).putShort((short) 0);
        entry(b, 0x011A, 5, 1).putInt(74);
        entry(b, 0x8769, 4, 1).putInt(82);
        entry(b, 0x8825, 4, 1).putInt(142);
        // IFD0's next-IFD link is 160, where IFD1 begins; then comes the rational 72/1 that the
        // 0x011A entry points at, 74.
        b.putInt(160).putInt(72).putInt(1);
        // 82: EXIF IFD, its values at 112 and 132
        b.putShort((short) 2);
        entry(b, 0x9003, 2, 20).putInt(112);
        entry(b, 0x9286, 7, 10).putInt(132);
        b.putInt(0).put("2020:01:02 03:04:05\0".getBytes()).put("ASCII\0\0\0hi".getBytes());
        // 142: GPS IFD
        b.putShort((short) 1);
        entry(b, 0x0001, 2, 2).put(new byte[] {'N', 0, 0, 0});
        b.putInt(0);
        // 160: IFD1, thumbnail at 214, strip at 218
        b.putShort((short) 4);
        entry(b, 0x0111, 4, 1).putInt(218);
        entry(b, 0x0117, 4, 1).putInt(2);
        entry(b, 0x0201, 4, 1).putInt(214);
        entry(b, 0x0202, 4, 1).putInt(4);
        // The last link, 0, ends the chain; the four thumbnail bytes and the two strip bytes
        // follow at 214 and 218.
        return b.putInt(0).put(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9, 1, 2}).array();
    }

    private static ExifContents read(byte[] tiff, int options) throws Exception {
        // The TIFF, or none when null, goes into an EXIF APP1 segment of an 8x8 JPEG made by
        // TestJpegs.
        return new ExifReader(new ParserOptions(options)).read(new ByteArrayInputStream(TestJpegs.jpeg(8, 8, tiff)));
    }

    @Test
    public void readsTagsOfEveryIfdAndTheThumbnail() throws Exception {
        ExifContents exif = read(fullTiff(), ALL);

        assertEquals(ByteOrder.BIG_ENDIAN, exif.getByteOrder());
        assertEquals("Cam", exif.getTag((short) 0x010F, IfdData.IFD_0).getValueAsString());
        assertEquals(6, exif.getTag(ExifTag.TAG_ORIENTATION, IfdData.IFD_0).getValueAsInt(1));
        assertArrayEquals(new long[] {72, 1}, exif.getTag((short) 0x011A, IfdData.IFD_0).getValueAsLongs());
        assertEquals("2020:01:02 03:04:05", exif.getTag((short) 0x9003, IfdData.IFD_EXIF).getValueAsString());
        assertArrayEquals("ASCII\0\0\0hi".getBytes(), exif.getTag((short) 0x9286, IfdData.IFD_EXIF).getValueAsBytes());
        assertEquals("N", exif.getTag((short) 0x0001, IfdData.IFD_GPS).getValueAsString());
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}, exif.getCompressedThumbnail());
        // Strip 0 is the two bytes at 218, found through the strip offset and byte count entries
        // in IFD1.
        assertArrayEquals(new byte[] {1, 2}, exif.getStripBytes(0));

        // Only what the options ask for is reported.
        exif = read(fullTiff(), ParserOptions.OPTION_IFD_0);
        assertEquals(6, exif.getTag(ExifTag.TAG_ORIENTATION, IfdData.IFD_0).getValueAsInt(1));
        assertNull(exif.getTag((short) 0x9003, IfdData.IFD_EXIF));
        assertNull(exif.getCompressedThumbnail());

        // A JPEG without an EXIF segment gives no orientation tag rather than an error.
        assertNull(read(null, ALL).getTag(ExifTag.TAG_ORIENTATION, IfdData.IFD_0));
    }

    @Test
    public void brokenApp1SegmentIsAParseError() {
        byte[] badOrder = fullTiff();
        // 'XM' is no valid byte order mark.
        badOrder[0] = 'X';
        byte[] ifd0OutOfRange = fullTiff();
        // Sets the low byte of IFD0's big-endian offset in bytes 4 to 7, so IFD0 would start at
        // 250, past the end of the 220-byte TIFF.
        ifd0OutOfRange[7] = (byte) 250;
        for (byte[] tiff : new byte[][] {badOrder, ifd0OutOfRange}) {
            assertThrows(ExifParseException.class, () -> read(tiff, ALL));
        }
    }
}
