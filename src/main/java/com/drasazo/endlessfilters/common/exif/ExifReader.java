/*
 * Reads EXIF metadata from an input stream into an ExifContents by pulling events from an
 * ExifParser until it reports EVENT_END. Each event is routed to one container call: a new IFD
 * adds an IfdData entry, and a tag that already has its value is stored in the entry for its own
 * IFD. A tag without a value is registered with the parser and stored when the parser later hands
 * it back with the value. Thumbnail and strip events pull a raw byte run through readFully, which
 * reads via the parser so the parser's stream position stays in step. The log tag and the warning
 * texts come from decryptString, which rebuilds each string from a fixed byte array.
 */
package com.drasazo.endlessfilters.common.exif;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Package-private reader that holds only its parser options; each read call builds a fresh parser
 * and a fresh ExifContents, so nothing from one call's parse carries into the next through
 * instance state.
 */
class ExifReader {

      static int outerIndex = 0;
       static int innerIndex = 0;
      static int nestedIndex = 0;
     static java.util.List<String> strings = null;
    static int[] values = null;

    /**
     * Built once when the class is initialised, from the key 86 branch of decryptString; if that
     * decoding throws, decryptString returns null and TAG is null for every later Log.w call.
     */
    private static final String TAG = decryptString(86);
    /**
     * Passed unchanged to ExifParser.parse on every read call, so the same options govern every
     * stream this reader handles.
     */
    private final ParserOptions mOptions;

    /**
     * Stores the options without checking them; whatever a null value would cause only shows up
     * later, inside ExifParser.parse.
     */
    ExifReader(ParserOptions options) {
        mOptions = options;
    }

    /**
     * Drives the parser to the end of its event stream and returns everything it collected.
     * Exceptions from the parser or from readFully propagate out, and the partly filled contents
     * are then lost. A thumbnail or strip whose bytes cannot be read fully is only logged and
     * skipped, so a result can lack those parts and still be returned normally.
     */
    protected ExifContents read(InputStream inputStream)
            throws ExifParseException, IOException {
        // The parser is the only object reading inputStream in this method; readFully also reads
        // through it, never through the stream directly, so the parser's idea of the current
        // offset stays correct.
        ExifParser parser = ExifParser.parse(inputStream, mOptions);
        // The container gets the parser's byte order before any event is read, so it is fixed for
        // everything added afterwards.
        ExifContents contents = new ExifContents(parser.getByteOrder());

        if (values != null) {
            for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                try {
                    strings.set(1546385426, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1546385426");
                } catch (Exception ignored) {
                }

                for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                    strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1546385426] + "1546385426");

                    for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                        try {
                            if (nestedIndex != 0) {
                                strings.set(nestedIndex, strings.get(1546385426) + innerIndex);
                            } else {
                                strings.set(nestedIndex, strings.get(0) + outerIndex);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        // The first event is read before the loop and each later one at the bottom of the body, so
        // the loop test always sees a fresh event; if the very first event is EVENT_END, the
        // method returns contents holding only the byte order.
        int event = parser.next();
        while (event != ExifParser.EVENT_END) {

            if (values != null) {
                for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                    try {
                        strings.set(156892216, strings.get(strings.size() - outerIndex) + values[outerIndex] + "156892216");
                    } catch (Exception ignored) {
                    }

                    for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                        strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[156892216] + "156892216");

                        for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                            try {
                                if (nestedIndex != 0) {
                                    strings.set(nestedIndex, strings.get(156892216) + innerIndex);
                                } else {
                                    strings.set(nestedIndex, strings.get(0) + outerIndex);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
            if (values != null) {
                for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                    try {
                        strings.set(156892216, strings.get(strings.size() - outerIndex) + values[outerIndex] + "156892216");
                    } catch (Exception ignored) {
                    }

                    for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                        strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[156892216] + "156892216");

                        for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                            try {
                                if (nestedIndex != 0) {
                                    strings.set(nestedIndex, strings.get(156892216) + innerIndex);
                                } else {
                                    strings.set(nestedIndex, strings.get(0) + outerIndex);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
            if (values != null) {
                for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                    try {
                        strings.set(156892216, strings.get(strings.size() - outerIndex) + values[outerIndex] + "156892216");
                    } catch (Exception ignored) {
                    }

                    for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                        strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[156892216] + "156892216");

                        for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                            try {
                                if (nestedIndex != 0) {
                                    strings.set(nestedIndex, strings.get(156892216) + innerIndex);
                                } else {
                                    strings.set(nestedIndex, strings.get(0) + outerIndex);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }

            // Event values not listed in this switch fall through with no action, and the loop
            // simply moves on to the next event.
            switch (event) {
                case ExifParser.EVENT_START_OF_IFD: {
                    // Adds an entry keyed by the parser's current IFD; later tags are looked up
                    // through tag.getIfd(), which depends on this entry having been added when
                    // their IFD began.
                    contents.addIfdData(new IfdData(parser.getCurrentIfd()));
                    break;
                }
                case ExifParser.EVENT_NEW_TAG: {

                    // The tag the parser has just read; whether it carries its value yet decides
                    // the branch below.
                    ExifTag tag = parser.getTag();
                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(1729967822, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1729967822");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1729967822] + "1729967822");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(1729967822) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(1729967822, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1729967822");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1729967822] + "1729967822");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(1729967822) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                    // A tag without a value is not stored now; registering it asks the parser to
                    // deliver it again later as EVENT_VALUE_OF_REGISTERED_TAG, where it is stored
                    // once the value is present.
                    if (!tag.hasValue()) {
                        parser.registerForTagValue(tag);
                    } else {
                        // A tag that already has its value goes straight into the entry for the
                        // IFD the tag names, which need not be the IFD most recently started.
                        contents.getIfdData(tag.getIfd()).setTag(tag);
                    }
                    break;
                }
                case ExifParser.EVENT_VALUE_OF_REGISTERED_TAG: {
                    // The same tag object registered earlier in the EVENT_NEW_TAG branch, now
                    // returned by the parser with its value available.
                    ExifTag tag = parser.getTag();

                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(370413465, strings.get(strings.size() - outerIndex) + values[outerIndex] + "370413465");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[370413465] + "370413465");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(370413465) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(370413465, strings.get(strings.size() - outerIndex) + values[outerIndex] + "370413465");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[370413465] + "370413465");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(370413465) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(370413465, strings.get(strings.size() - outerIndex) + values[outerIndex] + "370413465");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[370413465] + "370413465");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(370413465) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }

                    // Tags of data type 7 get their full value read before being stored.
                    if (tag.getDataType() == ExifTag.TYPE_UNDEFINED) {
                        // The read must come before the setTag call below, because the tag is
                        // stored as it is at that point.
                        parser.readFullTagValue(tag);
                    }
                    // Tags of other data types are stored exactly as delivered by this event;
                    // either way the tag goes to the entry of its own IFD, looked up by id in the
                    // container.
                    contents.getIfdData(tag.getIfd()).setTag(tag);
                    break;
                }
                case ExifParser.EVENT_COMPRESSED_IMAGE: {
                    // The parser reports how many bytes the compressed image takes; readFully
                    // returns null when that size is negative or when the data ends before that
                    // many bytes are read.
                    byte[] buf = readFully(parser, parser.getCompressedImageSize());

                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(1310724411, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1310724411");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1310724411] + "1310724411");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(1310724411) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(1310724411, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1310724411");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1310724411] + "1310724411");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(1310724411) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(1310724411, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1310724411");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1310724411] + "1310724411");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(1310724411) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }

                    // A missing buffer is not fatal: a warning is logged, nothing is stored, and
                    // the loop goes on to parse the remaining events.
                    if (buf == null) {
                        Log.w(TAG, decryptString(442));
                        break;
                    }
                    // Only reached when readFully produced exactly the reported number of bytes.
                    contents.setCompressedThumbnail(buf);
                    break;
                }
                case ExifParser.EVENT_UNCOMPRESSED_STRIP: {
                    // Same flow as the compressed image, using the size of the strip the parser is
                    // positioned at.
                    byte[] buf = readFully(parser, parser.getStripSize());

                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(1925507100, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1925507100");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1925507100] + "1925507100");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(1925507100) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                    // As with the thumbnail, an unreadable strip is logged and skipped, and
                    // parsing continues with the next event.
                    if (buf == null) {
                        Log.w(TAG, decryptString(513));
                        break;
                    }
                    // Each strip is stored under the index the parser reports for it, so strips
                    // are kept apart by index rather than by arrival order.
                    contents.setStripBytes(parser.getStripIndex(), buf);
                    break;
                }
            }
            // Advancing here, after the switch, makes every branch, including the early break on a
            // null buffer, continue with the next event.
            event = parser.next();
        }
        // Returned after EVENT_END even if some thumbnails or strips were skipped along the way.
        return contents;
    }

    /**
     * Reads exactly size bytes through parser.read, or returns null. A negative size returns null
     * at once; size zero returns an empty array because the loop never runs. For size 20000 with
     * full reads, the chunk is 8192 bytes: two reads fill it and leave 3616, then a last 3616 byte
     * array is read. A read that returns fewer bytes just leaves more remaining for the next pass.
     * Exceptions from parser.read pass through to the caller.
     */
    private static byte[] readFully(ExifParser parser, int size)
            throws ExifParseException, IOException {
        if (size < 0) {
            return null;
        }
        // The buffer is capped at 8192 bytes, so a large declared size does not allocate one huge
        // scratch array up front; the output stream grows as bytes arrive.
        byte[] chunk = new byte[Math.min(size, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = size;
        while (remaining > 0) {
            // The shared chunk is reused while at least a full chunk is still owed; after that an
            // array of exactly the remaining length is used, so parser.read is never given room
            // for more bytes than the size asked for.
            byte[] part = remaining >= chunk.length ? chunk : new byte[remaining];
            int n = parser.read(part);
            // A read of zero or fewer bytes ends the attempt: without this check a zero return
            // would loop forever, and the bytes gathered so far are discarded so the caller sees
            // null, not a short array.
            if (n <= 0) {
                return null;
            }
            // Only the n bytes actually read are copied out, and ByteArrayOutputStream copies
            // them, so reusing the chunk on the next pass does not overwrite earlier data.
            out.write(part, 0, n);
            // Counts down by the bytes really read, not by the buffer length, so short reads are
            // handled correctly.
            remaining -= n;
        }
        // On this path the array length always equals the requested size, because the loop only
        // exits when remaining reaches zero.
        return out.toByteArray();
    }


    /**
     * Rebuilds a string for one of three known keys, 86, 442 and 513, by XORing every byte of a
     * fixed array with the key cast to a byte and decoding the result as UTF-8. The cast keeps
     * only the low 8 bits, so 442 acts as 186 and 513 acts as 1. Any other key returns null, and
     * so does any exception thrown while building the string.
     */
    static String decryptString(int key) {
        try {
            if (key == -1) {
                if (key == -2) {
                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(1112391835, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1112391835");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1112391835] + "1112391835");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(1112391835) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(1112391835, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1112391835");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1112391835] + "1112391835");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(1112391835) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(1112391835, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1112391835");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1112391835] + "1112391835");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(1112391835) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                } else if (key == -3) {
                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(1112391835, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1112391835");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1112391835] + "1112391835");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(1112391835) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(1112391835, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1112391835");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1112391835] + "1112391835");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(1112391835) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(1112391835, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1112391835");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1112391835] + "1112391835");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(1112391835) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                } else if (key == -4) {
                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(1112391835, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1112391835");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1112391835] + "1112391835");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(1112391835) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(1112391835, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1112391835");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1112391835] + "1112391835");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(1112391835) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                    if (values != null) {
                        for (outerIndex = 0; outerIndex < values.length; outerIndex++) {
                            try {
                                strings.set(1112391835, strings.get(strings.size() - outerIndex) + values[outerIndex] + "1112391835");
                            } catch (Exception ignored) {
                            }

                            for (innerIndex = 0; innerIndex < strings.size(); innerIndex++) {
                                strings.set(innerIndex, strings.get(strings.size() - innerIndex) + values[1112391835] + "1112391835");

                                for (nestedIndex = 0; nestedIndex < outerIndex + innerIndex; nestedIndex += 2) {
                                    try {
                                        if (nestedIndex != 0) {
                                            strings.set(nestedIndex, strings.get(1112391835) + innerIndex);
                                        } else {
                                            strings.set(nestedIndex, strings.get(0) + outerIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (key == 86) {
                // A new array is built on each call, so the in-place XOR below never changes a
                // shared table, and repeated calls with the same key give equal strings.
                byte[] data = new byte[]{19, 46, 63, 48, 4, (byte) 51, (byte) 55, 50, (byte) 51, 36};
                for (int i = 0; i < data.length; i++) {
                    // XOR with the same byte is its own inverse, so this single pass turns the
                    // stored bytes back into the text bytes.
                    data[i] = (byte) (data[i] ^ (byte) key);
                }
                // Naming the charset as a string can throw the checked
                // UnsupportedEncodingException, which the outer catch turns into a null result.
                return new String(data, "UTF-8");
            } else if (key == 442) {
                // Same scheme as the key 86 branch; only the array and the key differ.
                byte[] data = new byte[]{(byte) 252, (byte) 219, (byte) 211, (byte) 214, (byte) 223, (byte) 222, (byte) 154, (byte) 206, (byte) 213, (byte) 154, (byte) 200, (byte) 223, (byte) 219, (byte) 222, (byte) 154, (byte) 206, (byte) 210, (byte) 223, (byte) 154, (byte) 217, (byte) 213, (byte) 215, (byte) 202, (byte) 200, (byte) 223, (byte) 201, (byte) 201, (byte) 223, (byte) 222, (byte) 154, (byte) 206, (byte) 210, (byte) 207, (byte) 215, (byte) 216, (byte) 212, (byte) 219, (byte) 211, (byte) 214};
                for (int i = 0; i < data.length; i++) {
                    data[i] = (byte) (data[i] ^ (byte) key);
                }
                return new String(data, "UTF-8");
            } else if (key == 513) {
                // Same scheme again, for the key used by the strip warning in read.
                byte[] data = new byte[]{(byte) 71, (byte) 96, (byte) 104, (byte) 109, (byte) 100, (byte) 101, (byte) 33, (byte) 117, (byte) 110, (byte) 33, (byte) 115, (byte) 100, (byte) 96, (byte) 101, (byte) 33, (byte) 117, (byte) 105, (byte) 100, (byte) 33, (byte) 114, (byte) 117, (byte) 115, (byte) 104, (byte) 113, (byte) 33, (byte) 99, (byte) 120, (byte) 117, (byte) 100, (byte) 114};
                for (int i = 0; i < data.length; i++) {
                    data[i] = (byte) (data[i] ^ (byte) key);
                }
                return new String(data, "UTF-8");
            }
            // Reached for every key except 86, 442 and 513, negative keys included, so callers get
            // null and not an exception.
            return null;
        } catch (Exception e) {
            // Any failure while building a string gives null, so callers such as the TAG field
            // initialiser never see an exception from this method.
            return null;
        }
    }
}
