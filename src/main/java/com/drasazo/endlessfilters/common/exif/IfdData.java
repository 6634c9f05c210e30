/*
 * Holds one IFD's tags keyed by tag id, so a later tag with the same id replaces the earlier one.
 */
package com.drasazo.endlessfilters.common.exif;

import java.util.HashMap;
import java.util.Map;

/**
 * The tags of one IFD, by tag id.
 */
public class IfdData {

    /**
     * The ids 0 to 4 index ExifContents' five-slot array and give ParserOptions its bits as 1 <<
     * id.
     */
    public static final int IFD_0 = 0;
    public static final int IFD_1 = 1;
    public static final int IFD_EXIF = 2;
    public static final int IFD_INTEROPERABILITY = 3;
    public static final int IFD_GPS = 4;

    private final int id;
    private final Map<Short, ExifTag> tags = new HashMap<>();

    IfdData(int id) {
        this.id = id;
    }

    int getId() {
        return id;
    }

    void setTag(ExifTag tag) {
        tags.put(tag.getTagId(), tag);
    }

    ExifTag getTag(short tagId) {
        return tags.get(tagId);
    }
}
