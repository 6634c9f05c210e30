package com.drasazo.endlessfilters.common.exif;

/**
 * One TIFF tag: its id, the IFD it sits in, its data type and count, and its value once read.
 * ASCII values are Strings (up to the first NUL), BYTE and UNDEFINED values byte arrays, the
 * integer types long arrays, and rationals long arrays of numerator, denominator pairs.
 */
public class ExifTag {

    public static final short TAG_ORIENTATION = 0x0112;

    static final int TYPE_BYTE = 1;
    static final int TYPE_ASCII = 2;
    static final int TYPE_SHORT = 3;
    static final int TYPE_LONG = 4;
    static final int TYPE_RATIONAL = 5;
    static final int TYPE_UNDEFINED = 7;
    static final int TYPE_SLONG = 9;
    static final int TYPE_SRATIONAL = 10;

    private final short tagId;
    private final int dataType;
    private final int componentCount;
    private final int ifd;
    private int offset;
    private Object value;

    ExifTag(short tagId, int dataType, int componentCount, int ifd) {
        this.tagId = tagId;
        this.dataType = dataType;
        this.componentCount = componentCount;
        this.ifd = ifd;
    }

    /**
     * Bytes per component of a data type, 0 for a type this parser does not read.
     */
    static int getTypeSize(int dataType) {
        switch (dataType) {
            case TYPE_BYTE:
            case TYPE_ASCII:
            case TYPE_UNDEFINED:
                return 1;
            case TYPE_SHORT:
                return 2;
            case TYPE_LONG:
            case TYPE_SLONG:
                return 4;
            case TYPE_RATIONAL:
            case TYPE_SRATIONAL:
                return 8;
            default:
                return 0;
        }
    }

    public short getTagId() {
        return tagId;
    }

    public int getIfd() {
        return ifd;
    }

    public int getDataType() {
        return dataType;
    }

    int getComponentCount() {
        return componentCount;
    }

    /**
     * Where the value lies in the TIFF data, for a value too large for the tag's own entry.
     */
    int getOffset() {
        return offset;
    }

    void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean hasValue() {
        return value != null;
    }

    void setValue(Object value) {
        this.value = value;
    }

    public String getValueAsString() {
        return value instanceof String ? (String) value : null;
    }

    public byte[] getValueAsBytes() {
        return value instanceof byte[] ? (byte[]) value : null;
    }

    public long[] getValueAsLongs() {
        return value instanceof long[] ? (long[]) value : null;
    }

    /**
     * The first value of an integer tag, or defaultValue when the tag holds none.
     */
    public int getValueAsInt(int defaultValue) {
        long[] values = getValueAsLongs();
        return values == null || values.length == 0 ? defaultValue : (int) values[0];
    }
}
