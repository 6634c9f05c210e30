package com.drasazo.endlessfilters.common.exif;

import java.io.IOException;
import java.io.InputStream;

/**
 * Which parts of the EXIF data a parse reports: each IFD by its bit (1 << IfdData id), and the
 * thumbnail (compressed image or strips of IFD1).
 */
public class ParserOptions {

    public static final int OPTION_IFD_0 = 1 << IfdData.IFD_0;
    public static final int OPTION_IFD_1 = 1 << IfdData.IFD_1;
    public static final int OPTION_IFD_EXIF = 1 << IfdData.IFD_EXIF;
    public static final int OPTION_IFD_INTEROPERABILITY = 1 << IfdData.IFD_INTEROPERABILITY;
    public static final int OPTION_IFD_GPS = 1 << IfdData.IFD_GPS;
    public static final int OPTION_THUMBNAIL = 1 << 5;

    private final int options;

    public ParserOptions(int options) {
        this.options = options;
    }

    boolean isRequested(int option) {
        return (options & option) != 0;
    }

    /**
     * Reads the EXIF data of the JPEG in inputStream with these options. A JPEG without EXIF
     * gives empty contents.
     */
    public ExifContents readExif(InputStream inputStream) throws ExifParseException, IOException {
        return new ExifReader(this).read(inputStream);
    }
}
