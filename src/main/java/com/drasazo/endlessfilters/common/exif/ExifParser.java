package com.drasazo.endlessfilters.common.exif;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Pull parser over the TIFF structure in a JPEG's EXIF APP1 segment. The segment is read into
 * memory, offsets count from its TIFF header, and next() walks IFD0, the EXIF, GPS and
 * interoperability IFDs and IFD1 in the order of their offsets, reporting the events ExifReader
 * handles. IFDs are only followed forwards, so a loop of IFD links cannot repeat.
 */
class ExifParser {

    static final int EVENT_START_OF_IFD = 0;
    static final int EVENT_NEW_TAG = 1;
    static final int EVENT_VALUE_OF_REGISTERED_TAG = 2;
    static final int EVENT_COMPRESSED_IMAGE = 3;
    static final int EVENT_UNCOMPRESSED_STRIP = 4;
    static final int EVENT_END = 5;

    private static final short TAG_STRIP_OFFSETS = 0x0111;
    private static final short TAG_STRIP_BYTE_COUNTS = 0x0117;
    private static final short TAG_JPEG_INTERCHANGE_FORMAT = 0x0201;
    private static final short TAG_JPEG_INTERCHANGE_FORMAT_LENGTH = 0x0202;
    private static final short TAG_EXIF_IFD = (short) 0x8769;
    private static final short TAG_GPS_IFD = (short) 0x8825;
    private static final short TAG_INTEROPERABILITY_IFD = (short) 0xA005;

    // "Exif" and two NULs open the APP1 segment that holds the TIFF data.
    private static final byte[] EXIF_HEADER = {0x45, 0x78, 0x69, 0x66, 0, 0};
    private static final int MARKER_SOI = 0xFFD8, MARKER_APP1 = 0xFFE1, MARKER_SOS = 0xFFDA, MARKER_EOI = 0xFFD9;

    private final ByteBuffer tiff;
    private final ByteBufferInputStream stream;
    private final ParserOptions options;
    // Pending IFDs (Integer id), registered tags (ExifTag) and images (int[] {strip index, -1 for
    // the compressed thumbnail}) by their offset.
    private final TreeMap<Integer, Object> events = new TreeMap<>();
    private int currentIfd;
    // End of the current IFD's entries while they are being read, -1 otherwise.
    private int entriesEnd = -1;
    private ExifTag tag;
    private ExifTag jpegSizeTag;
    private ExifTag stripSizeTag;
    private int stripIndex;

    private ExifParser(ByteBuffer tiff, ParserOptions options) throws ExifParseException {
        this.tiff = tiff;
        this.options = options;
        stream = new ByteBufferInputStream(tiff);
        if (!tiff.hasRemaining()) {
            return;
        }
        if (tiff.remaining() < 8) {
            throw new ExifParseException("TIFF header too short");
        }
        short order = tiff.getShort(0);
        if (order == 0x4949) {
            tiff.order(ByteOrder.LITTLE_ENDIAN);
        } else if (order != 0x4D4D) {
            throw new ExifParseException("Invalid TIFF byte order");
        }
        if (tiff.getShort(2) != 42) {
            throw new ExifParseException("Invalid TIFF header");
        }
        long ifd0 = tiff.getInt(4) & 0xFFFFFFFFL;
        tiff.position(8);
        if (!registerIfd(IfdData.IFD_0, ifd0)) {
            throw new ExifParseException("IFD0 offset out of range");
        }
    }

    /**
     * Finds the EXIF APP1 segment before the JPEG's image data. A JPEG without one gives a parser
     * whose first event is EVENT_END.
     */
    static ExifParser parse(InputStream inputStream, ParserOptions options)
            throws ExifParseException, IOException {
        DataInputStream in = new DataInputStream(inputStream);
        if (in.readUnsignedShort() != MARKER_SOI) {
            throw new ExifParseException("Not a JPEG");
        }
        while (true) {
            int marker = in.readUnsignedShort();
            if (marker == MARKER_SOS || marker == MARKER_EOI) {
                return new ExifParser(ByteBuffer.allocate(0), options);
            }
            int length = in.readUnsignedShort() - 2;
            if ((marker & 0xFF00) != 0xFF00 || length < 0) {
                throw new ExifParseException("Invalid JPEG segment");
            }
            byte[] segment = new byte[length];
            try {
                in.readFully(segment);
            } catch (EOFException e) {
                throw new ExifParseException("JPEG segment ends early");
            }
            if (marker == MARKER_APP1 && length >= EXIF_HEADER.length
                    && Arrays.equals(Arrays.copyOf(segment, EXIF_HEADER.length), EXIF_HEADER)) {
                return new ExifParser(ByteBuffer.wrap(segment, EXIF_HEADER.length,
                        length - EXIF_HEADER.length).slice(), options);
            }
        }
    }

    ByteOrder getByteOrder() {
        return tiff.order();
    }

    int next() {
        while (true) {
            if (entriesEnd >= 0) {
                if (tiff.position() < entriesEnd) {
                    tag = readTag();
                    if (tag != null && options.isRequested(1 << currentIfd)) {
                        return EVENT_NEW_TAG;
                    }
                } else {
                    // IFD0 ends with the offset of IFD1, the thumbnail's IFD.
                    if (currentIfd == IfdData.IFD_0 && entriesEnd + 4 <= tiff.limit()) {
                        registerIfd(IfdData.IFD_1, tiff.getInt(entriesEnd) & 0xFFFFFFFFL);
                    }
                    entriesEnd = -1;
                }
                continue;
            }
            Map.Entry<Integer, Object> entry = events.pollFirstEntry();
            if (entry == null) {
                return EVENT_END;
            }
            tiff.position(entry.getKey());
            Object event = entry.getValue();
            if (event instanceof Integer) {
                currentIfd = (Integer) event;
                int count = tiff.getShort() & 0xFFFF;
                // Entries that run past the segment are left out.
                entriesEnd = tiff.position() + 12 * Math.min(count, tiff.remaining() / 12);
                if (options.isRequested(1 << currentIfd)) {
                    return EVENT_START_OF_IFD;
                }
            } else if (event instanceof ExifTag) {
                tag = (ExifTag) event;
                if (tag.getDataType() != ExifTag.TYPE_UNDEFINED) {
                    readFullTagValue(tag);
                }
                checkSpecialTag(tag);
                return EVENT_VALUE_OF_REGISTERED_TAG;
            } else {
                stripIndex = ((int[]) event)[0];
                return stripIndex < 0 ? EVENT_COMPRESSED_IMAGE : EVENT_UNCOMPRESSED_STRIP;
            }
        }
    }

    int getCurrentIfd() {
        return currentIfd;
    }

    ExifTag getTag() {
        return tag;
    }

    /**
     * Asks for an event carrying the value of a tag whose value lies outside its entry. A value
     * that does not fit in the segment is never reported.
     */
    void registerForTagValue(ExifTag tag) {
        long size = (long) tag.getComponentCount() * ExifTag.getTypeSize(tag.getDataType());
        if (tag.getOffset() >= 0 && tag.getOffset() + size <= tiff.limit()) {
            events.put(tag.getOffset(), tag);
        }
    }

    /**
     * Reads the tag's value from the current position.
     */
    void readFullTagValue(ExifTag tag) {
        int count = tag.getComponentCount();
        int type = tag.getDataType();
        if (ExifTag.getTypeSize(type) == 1) {
            byte[] bytes = new byte[count];
            tiff.get(bytes);
            if (type == ExifTag.TYPE_ASCII) {
                int end = 0;
                while (end < count && bytes[end] != 0) {
                    end++;
                }
                tag.setValue(new String(bytes, 0, end, StandardCharsets.UTF_8));
            } else {
                tag.setValue(bytes);
            }
            return;
        }
        boolean rational = type == ExifTag.TYPE_RATIONAL || type == ExifTag.TYPE_SRATIONAL;
        long[] values = new long[rational ? count * 2 : count];
        for (int i = 0; i < values.length; i++) {
            if (type == ExifTag.TYPE_SHORT) {
                values[i] = tiff.getShort() & 0xFFFF;
            } else if (type == ExifTag.TYPE_SLONG || type == ExifTag.TYPE_SRATIONAL) {
                values[i] = tiff.getInt();
            } else {
                values[i] = tiff.getInt() & 0xFFFFFFFFL;
            }
        }
        tag.setValue(values);
    }

    /**
     * Size of the compressed thumbnail, -1 when IFD1 gives none.
     */
    int getCompressedImageSize() {
        return jpegSizeTag == null ? -1 : jpegSizeTag.getValueAsInt(-1);
    }

    /**
     * Size of the current strip, -1 when IFD1 gives none.
     */
    int getStripSize() {
        long[] sizes = stripSizeTag == null ? null : stripSizeTag.getValueAsLongs();
        return sizes == null || stripIndex >= sizes.length ? -1 : (int) sizes[stripIndex];
    }

    int getStripIndex() {
        return stripIndex;
    }

    /**
     * Reads image bytes from the current position, as InputStream.read does.
     */
    int read(byte[] buffer) {
        return stream.read(buffer, 0, buffer.length);
    }

    /**
     * Reads one 12-byte entry of the current IFD and leaves the position after it. A tag of a
     * type this parser does not read gives null.
     */
    private ExifTag readTag() {
        short tagId = tiff.getShort();
        int type = tiff.getShort() & 0xFFFF;
        long count = tiff.getInt() & 0xFFFFFFFFL;
        int valueField = tiff.position();
        ExifTag tag = null;
        if (ExifTag.getTypeSize(type) > 0 && count <= Integer.MAX_VALUE) {
            tag = new ExifTag(tagId, type, (int) count, currentIfd);
            // Values of up to four bytes sit in the entry itself, larger ones at an offset.
            if (count * ExifTag.getTypeSize(type) > 4) {
                tag.setOffset(tiff.getInt());
            } else {
                readFullTagValue(tag);
            }
        }
        tiff.position(valueField + 4);
        if (tag != null) {
            checkSpecialTag(tag);
        }
        return tag;
    }

    /**
     * Registers the IFDs and images that tags point to: the EXIF and GPS IFDs from IFD0, the
     * interoperability IFD from the EXIF IFD, and the thumbnail from IFD1.
     */
    private void checkSpecialTag(ExifTag tag) {
        long[] values = tag.getValueAsLongs();
        if (values == null || values.length == 0) {
            return;
        }
        // An IFD pointer is a single LONG, always read from its entry, where the position only
        // moves forwards.
        boolean pointer = tag.getDataType() == ExifTag.TYPE_LONG && values.length == 1;
        boolean thumbnail = tag.getIfd() == IfdData.IFD_1;
        switch (tag.getTagId()) {
            case TAG_EXIF_IFD:
                if (pointer && tag.getIfd() == IfdData.IFD_0) {
                    registerIfd(IfdData.IFD_EXIF, values[0]);
                }
                break;
            case TAG_GPS_IFD:
                if (pointer && tag.getIfd() == IfdData.IFD_0) {
                    registerIfd(IfdData.IFD_GPS, values[0]);
                }
                break;
            case TAG_INTEROPERABILITY_IFD:
                if (pointer && tag.getIfd() == IfdData.IFD_EXIF) {
                    registerIfd(IfdData.IFD_INTEROPERABILITY, values[0]);
                }
                break;
            case TAG_JPEG_INTERCHANGE_FORMAT:
                if (thumbnail) {
                    registerImage(values[0], -1);
                }
                break;
            case TAG_JPEG_INTERCHANGE_FORMAT_LENGTH:
                if (thumbnail) {
                    jpegSizeTag = tag;
                }
                break;
            case TAG_STRIP_OFFSETS:
                for (int i = 0; thumbnail && i < values.length; i++) {
                    registerImage(values[i], i);
                }
                break;
            case TAG_STRIP_BYTE_COUNTS:
                if (thumbnail) {
                    stripSizeTag = tag;
                }
                break;
        }
    }

    private boolean registerIfd(int ifd, long offset) {
        if (offset < tiff.position() || offset > tiff.limit() - 2) {
            return false;
        }
        events.put((int) offset, ifd);
        return true;
    }

    private void registerImage(long offset, int index) {
        if (options.isRequested(ParserOptions.OPTION_THUMBNAIL) && offset >= 0 && offset < tiff.limit()) {
            events.put((int) offset, new int[] {index});
        }
    }
}
