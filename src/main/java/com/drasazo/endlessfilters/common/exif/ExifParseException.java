package com.drasazo.endlessfilters.common.exif;

/**
 * Thrown when a JPEG's EXIF segment does not hold a well-formed TIFF structure.
 */
public class ExifParseException extends Exception {

    public ExifParseException(String message) {
        super(message);
    }
}
