package com.drasazo.endlessfilters.common.exif;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Everything read from one EXIF segment: its byte order, the IFDs with their tags, and the
 * thumbnail, either compressed or as uncompressed strips.
 */
public class ExifContents {

    private final ByteOrder byteOrder;
    private final IfdData[] ifds = new IfdData[5];
    private final List<byte[]> strips = new ArrayList<>();
    private byte[] thumbnail;

    ExifContents(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
    }

    public ByteOrder getByteOrder() {
        return byteOrder;
    }

    void addIfdData(IfdData data) {
        ifds[data.getId()] = data;
    }

    IfdData getIfdData(int ifd) {
        return ifds[ifd];
    }

    /**
     * The tag with tagId in the IFD with id ifd (IfdData.IFD_0 ...), or null when either is absent.
     */
    public ExifTag getTag(short tagId, int ifd) {
        return ifds[ifd] == null ? null : ifds[ifd].getTag(tagId);
    }

    void setCompressedThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    public byte[] getCompressedThumbnail() {
        return thumbnail;
    }

    void setStripBytes(int index, byte[] bytes) {
        while (strips.size() <= index) {
            strips.add(null);
        }
        strips.set(index, bytes);
    }

    public byte[] getStripBytes(int index) {
        return index < strips.size() ? strips.get(index) : null;
    }
}
