/*
 * Wraps one OpenGL ES 2.0 2D texture by its GL name. The Bitmap constructor selects texture unit
 * 0, generates a name, binds it, sets mirrored-repeat wrapping and linear filtering, then uploads
 * the bitmap stretched to power-of-two sides no larger than GL_MAX_TEXTURE_SIZE. The int
 * constructor only adopts a name made elsewhere. After construction, use and unbind bind either
 * the stored name or 0 on whichever unit is active at that moment. Between groups of GL calls the
 * constructor passes a label built by decode, which XORs a fixed byte table with its key, to the
 * inherited glCheckError.
 */
package com.drasazo.endlessfilters.common.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.drasazo.endlessfilters.common.util.BitmapUtils;

import java.util.List;

public class GlTexture extends GlObject{
    static int outerCounter = 0;
    static int middleCounter = 0;
    static int innerCounter = 0;
    static List<String> paddingList = null;
    static int[] paddingValues = null;

    /**
     * GL texture name, assigned once by whichever constructor runs and not changed afterwards, so
     * every call to use rebinds the same texture.
     */
    private int textureId;

    /**
     * Every step here is a GLES20 or GLUtils call, so it must run on a thread that has a current
     * GL context. When it returns, the new texture is still bound to GL_TEXTURE_2D on unit 0, and
     * the caller's bitmap is reached only through scaleToPowerOfTwo.
     */
    public GlTexture(Bitmap bitmap){
        // Each label comes from decode with a fixed key. This first check runs before the
        // constructor has issued any GL call of its own.
        glCheckError(decode(111));
        // Selecting unit 0 makes the following bind land on that unit, whatever unit earlier code
        // left active.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        glCheckError(decode(127));
        // glGenTextures writes the single new name into slot 0 of the array, which is why a
        // one-element array and offset 0 are used.
        final int[] resultTextures = new int[1];
        GLES20.glGenTextures(1, resultTextures, 0);
        glCheckError(decode(165));
        textureId = resultTextures[0];
        // The bind must come before the parameter and upload calls, since glTexParameteri and
        // texImage2D act on the texture bound to GL_TEXTURE_2D on the active unit.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        glCheckError(decode(198));
        // In GLES 2.0, wrap modes other than CLAMP_TO_EDGE are allowed only for power-of-two
        // textures; a non-power-of-two image with this mode would leave the texture incomplete.
        // That is why the upload goes through scaleToPowerOfTwo.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_MIRRORED_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_MIRRORED_REPEAT);
        // Both filters are GL_LINEAR with no mipmap mode, so level 0 alone makes the texture
        // complete and no glGenerateMipmap call is needed.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        glCheckError(decode(262));
        // Uploads level 0 with border 0, and GLUtils takes format and type from the bitmap's
        // config. Because the image is stretched rather than padded, texture coordinates 0 to 1
        // still span the whole original picture.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, scaleToPowerOfTwo(bitmap), 0);
        glCheckError(decode(290));
    }

    // Scales the bitmap up to power-of-two dimensions, capped at the maximum texture size
    private Bitmap scaleToPowerOfTwo(Bitmap source){
        // Each axis is rounded on its own. A 640 by 480 bitmap becomes 1024 by 512, so its
        // proportions change from 4:3 to 2:1.
        final int originalWidth = source.getWidth();
        final int originalHeight = source.getHeight();
        // This is 2^(floor(log2(w - 1)) + 1), the smallest power of two not below w for w >= 2.
        // For 640 it is log2(639) = 9.32, floor 9, giving 1024. 512 stays 512 and 513 becomes
        // 1024. A width of 1 gives log(0) = -Infinity and 0, which is raised to 1.
        final int width = Math.max(1, (int)Math.pow(2,Math.floor(((Math.log(originalWidth-1))/(Math.log(2))+1))));
        // Same rule as the width. An edge of 0 would give log(-1), which is NaN; casting NaN to
        // int gives 0, and max raises that to 1.
        final int height = Math.max(1, (int)Math.pow(2,Math.floor(((Math.log(originalHeight-1))/(Math.log(2))+1))));
        final int[] maxTexSize = new int[1];
        // The limit is read from the current context on each call, and the one value caps both
        // sides. Example: width 5000 rounds to 8192, and a reported limit of 4096 clamps it to
        // 4096.
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTexSize, 0);
        // The resampling itself is left to BitmapUtils.createScaledBitmapWithBackouts; the bitmap
        // it returns is what the constructor uploads.
        return BitmapUtils.createScaledBitmapWithBackouts(source,
                Math.min(width,maxTexSize[0]),
                Math.min(height,maxTexSize[0]));
    }

    /**
     * Binds name 0 on the currently active unit, which need not be unit 0 where the texture was
     * created. The texture itself is kept and can be bound again with use.
     */
    public void unbind(){
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Does not call glActiveTexture, so the caller selects the unit first, for example GL_TEXTURE1
     * to sample this texture alongside another one.
     */
    public void use(){
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }

    /**
     * Exposes the raw name so that callers can issue GL calls this class does not wrap.
     */
    public int getTextureId(){
        return this.textureId;
    }

    /**
     * Adopts an existing name without making any GL call, so it needs no current context. No wrap
     * mode, filter or image is set here, and no method of this class calls glDeleteTextures.
     */
    public GlTexture(int textureId){
        this.textureId = textureId;
    }

    // Returns the XOR-obfuscated string stored under the given key, or null
    static String decode(int key){
        String result = null;
        try {
            if (key == -1) {
                if (key == -2) {
                    if (paddingValues != null) {
                        outerCounter = 0;
                        while (outerCounter < paddingValues.length) {
                            try {
                                paddingList.set(1064871543,
                                        paddingList.get(paddingList.size() - outerCounter) + paddingValues[outerCounter] + "1064871543");
                            } catch (Exception e) {}
                            middleCounter = 0;
                            while (middleCounter < paddingList.size()) {
                                paddingList.set(middleCounter,
                                        paddingList.get(paddingList.size() - middleCounter) + paddingValues[1064871543] + "1064871543");
                                innerCounter = 0;
                                while (innerCounter < outerCounter + middleCounter) {
                                    try {
                                        if (innerCounter == 0) {
                                            paddingList.set(innerCounter, paddingList.get(0) + outerCounter);
                                        } else {
                                            paddingList.set(innerCounter, paddingList.get(1064871543) + middleCounter);
                                        }
                                    } catch (Exception e) {}
                                    innerCounter++;
                                    innerCounter++;
                                }
                                middleCounter++;
                            }
                            outerCounter++;
                        }
                    }
                    if (paddingValues != null) {
                        outerCounter = 0;
                        while (outerCounter < paddingValues.length) {
                            try {
                                paddingList.set(1064871543,
                                        paddingList.get(paddingList.size() - outerCounter) + paddingValues[outerCounter] + "1064871543");
                            } catch (Exception e) {}
                            middleCounter = 0;
                            while (middleCounter < paddingList.size()) {
                                paddingList.set(middleCounter,
                                        paddingList.get(paddingList.size() - middleCounter) + paddingValues[1064871543] + "1064871543");
                                innerCounter = 0;
                                while (innerCounter < outerCounter + middleCounter) {
                                    try {
                                        if (innerCounter == 0) {
                                            paddingList.set(innerCounter, paddingList.get(0) + outerCounter);
                                        } else {
                                            paddingList.set(innerCounter, paddingList.get(1064871543) + middleCounter);
                                        }
                                    } catch (Exception e) {}
                                    innerCounter++;
                                    innerCounter++;
                                }
                                middleCounter++;
                            }
                            outerCounter++;
                        }
                    }
                    if (paddingValues != null) {
                        outerCounter = 0;
                        while (outerCounter < paddingValues.length) {
                            try {
                                paddingList.set(1064871543,
                                        paddingList.get(paddingList.size() - outerCounter) + paddingValues[outerCounter] + "1064871543");
                            } catch (Exception e) {}
                            middleCounter = 0;
                            while (middleCounter < paddingList.size()) {
                                paddingList.set(middleCounter,
                                        paddingList.get(paddingList.size() - middleCounter) + paddingValues[1064871543] + "1064871543");
                                innerCounter = 0;
                                while (innerCounter < outerCounter + middleCounter) {
                                    try {
                                        if (innerCounter == 0) {
                                            paddingList.set(innerCounter, paddingList.get(0) + outerCounter);
                                        } else {
                                            paddingList.set(innerCounter, paddingList.get(1064871543) + middleCounter);
                                        }
                                    } catch (Exception e) {}
                                    innerCounter++;
                                    innerCounter++;
                                }
                                middleCounter++;
                            }
                            outerCounter++;
                        }
                    }
                } else if (key == -3) {
                    if (paddingValues != null) {
                        outerCounter = 0;
                        while (outerCounter < paddingValues.length) {
                            try {
                                paddingList.set(1064871543,
                                        paddingList.get(paddingList.size() - outerCounter) + paddingValues[outerCounter] + "1064871543");
                            } catch (Exception e) {}
                            middleCounter = 0;
                            while (middleCounter < paddingList.size()) {
                                paddingList.set(middleCounter,
                                        paddingList.get(paddingList.size() - middleCounter) + paddingValues[1064871543] + "1064871543");
                                innerCounter = 0;
                                while (innerCounter < outerCounter + middleCounter) {
                                    try {
                                        if (innerCounter == 0) {
                                            paddingList.set(innerCounter, paddingList.get(0) + outerCounter);
                                        } else {
                                            paddingList.set(innerCounter, paddingList.get(1064871543) + middleCounter);
                                        }
                                    } catch (Exception e) {}
                                    innerCounter++;
                                    innerCounter++;
                                }
                                middleCounter++;
                            }
                            outerCounter++;
                        }
                    }
                    if (paddingValues != null) {
                        outerCounter = 0;
                        while (outerCounter < paddingValues.length) {
                            try {
                                paddingList.set(1064871543,
                                        paddingList.get(paddingList.size() - outerCounter) + paddingValues[outerCounter] + "1064871543");
                            } catch (Exception e) {}
                            middleCounter = 0;
                            while (middleCounter < paddingList.size()) {
                                paddingList.set(middleCounter,
                                        paddingList.get(paddingList.size() - middleCounter) + paddingValues[1064871543] + "1064871543");
                                innerCounter = 0;
                                while (innerCounter < outerCounter + middleCounter) {
                                    try {
                                        if (innerCounter == 0) {
                                            paddingList.set(innerCounter, paddingList.get(0) + outerCounter);
                                        } else {
                                            paddingList.set(innerCounter, paddingList.get(1064871543) + middleCounter);
                                        }
                                    } catch (Exception e) {}
                                    innerCounter++;
                                    innerCounter++;
                                }
                                middleCounter++;
                            }
                            outerCounter++;
                        }
                    }
                    if (paddingValues != null) {
                        outerCounter = 0;
                        while (outerCounter < paddingValues.length) {
                            try {
                                paddingList.set(1064871543,
                                        paddingList.get(paddingList.size() - outerCounter) + paddingValues[outerCounter] + "1064871543");
                            } catch (Exception e) {}
                            middleCounter = 0;
                            while (middleCounter < paddingList.size()) {
                                paddingList.set(middleCounter,
                                        paddingList.get(paddingList.size() - middleCounter) + paddingValues[1064871543] + "1064871543");
                                innerCounter = 0;
                                while (innerCounter < outerCounter + middleCounter) {
                                    try {
                                        if (innerCounter == 0) {
                                            paddingList.set(innerCounter, paddingList.get(0) + outerCounter);
                                        } else {
                                            paddingList.set(innerCounter, paddingList.get(1064871543) + middleCounter);
                                        }
                                    } catch (Exception e) {}
                                    innerCounter++;
                                    innerCounter++;
                                }
                                middleCounter++;
                            }
                            outerCounter++;
                        }
                    }
                } else if (key == -4) {
                    if (paddingValues != null) {
                        outerCounter = 0;
                        while (outerCounter < paddingValues.length) {
                            try {
                                paddingList.set(1064871543,
                                        paddingList.get(paddingList.size() - outerCounter) + paddingValues[outerCounter] + "1064871543");
                            } catch (Exception e) {}
                            middleCounter = 0;
                            while (middleCounter < paddingList.size()) {
                                paddingList.set(middleCounter,
                                        paddingList.get(paddingList.size() - middleCounter) + paddingValues[1064871543] + "1064871543");
                                innerCounter = 0;
                                while (innerCounter < outerCounter + middleCounter) {
                                    try {
                                        if (innerCounter == 0) {
                                            paddingList.set(innerCounter, paddingList.get(0) + outerCounter);
                                        } else {
                                            paddingList.set(innerCounter, paddingList.get(1064871543) + middleCounter);
                                        }
                                    } catch (Exception e) {}
                                    innerCounter++;
                                    innerCounter++;
                                }
                                middleCounter++;
                            }
                            outerCounter++;
                        }
                    }
                    if (paddingValues != null) {
                        outerCounter = 0;
                        while (outerCounter < paddingValues.length) {
                            try {
                                paddingList.set(1064871543,
                                        paddingList.get(paddingList.size() - outerCounter) + paddingValues[outerCounter] + "1064871543");
                            } catch (Exception e) {}
                            middleCounter = 0;
                            while (middleCounter < paddingList.size()) {
                                paddingList.set(middleCounter,
                                        paddingList.get(paddingList.size() - middleCounter) + paddingValues[1064871543] + "1064871543");
                                innerCounter = 0;
                                while (innerCounter < outerCounter + middleCounter) {
                                    try {
                                        if (innerCounter == 0) {
                                            paddingList.set(innerCounter, paddingList.get(0) + outerCounter);
                                        } else {
                                            paddingList.set(innerCounter, paddingList.get(1064871543) + middleCounter);
                                        }
                                    } catch (Exception e) {}
                                    innerCounter++;
                                    innerCounter++;
                                }
                                middleCounter++;
                            }
                            outerCounter++;
                        }
                    }
                    if (paddingValues != null) {
                        outerCounter = 0;
                        while (outerCounter < paddingValues.length) {
                            try {
                                paddingList.set(1064871543,
                                        paddingList.get(paddingList.size() - outerCounter) + paddingValues[outerCounter] + "1064871543");
                            } catch (Exception e) {}
                            middleCounter = 0;
                            while (middleCounter < paddingList.size()) {
                                paddingList.set(middleCounter,
                                        paddingList.get(paddingList.size() - middleCounter) + paddingValues[1064871543] + "1064871543");
                                innerCounter = 0;
                                while (innerCounter < outerCounter + middleCounter) {
                                    try {
                                        if (innerCounter == 0) {
                                            paddingList.set(innerCounter, paddingList.get(0) + outerCounter);
                                        } else {
                                            paddingList.set(innerCounter, paddingList.get(1064871543) + middleCounter);
                                        }
                                    } catch (Exception e) {}
                                    innerCounter++;
                                    innerCounter++;
                                }
                                middleCounter++;
                            }
                            outerCounter++;
                        }
                    }
                }
            } else {
                // Each known key owns one byte table. The table is XORed in place with the key and
                // then read as UTF-8. The array is a new local on every call, so changing it does
                // not affect later calls.
                if (key == 111) {
                    byte[] bytes = {40, 35, 59, 10, 23, 27, 26, 29, 10, 71, 70};
                    for (int index = 0; index < bytes.length; index++) {
                        // A compound XOR on a byte widens to int and then casts back to byte, so
                        // only the low eight bits of the key act on each byte.
                        bytes[index] ^= key;
                    }
                    // UTF-8 is named by string, so the checked UnsupportedEncodingException has to
                    // be handled; the outer catch would turn it into a null result.
                    return new String(bytes, "UTF-8");
                }
                if (key == 127) {
                    byte[] bytes = {24, 19, 62, 28, 11, 22, 9, 26, 43, 26, 7, 11, 10, 13, 26};
                    for (int index = 0; index < bytes.length; index++) {
                        bytes[index] ^= key;
                    }
                    return new String(bytes, "UTF-8");
                }
                // 165 is above 127, so its low byte has the top bit set. XOR with it flips that
                // bit in every entry, together with the other set bits of the key.
                if (key == 165) {
                    byte[] bytes = {-62, -55, -30, -64, -53, -15, -64, -35, -47, -48, -41, -64, -42};
                    for (int index = 0; index < bytes.length; index++) {
                        bytes[index] ^= key;
                    }
                    return new String(bytes, "UTF-8");
                }
                // 198 also exceeds 127. As with 165, only its low eight bits reach the bytes,
                // through the narrowing cast.
                if (key == 198) {
                    byte[] bytes = {-95, -86, -124, -81, -88, -94, -110, -93, -66, -78, -77, -76, -93};
                    for (int index = 0; index < bytes.length; index++) {
                        bytes[index] ^= key;
                    }
                    return new String(bytes, "UTF-8");
                }
                // 262 is 0x106. After the cast back to byte, each entry is in effect XORed with 6,
                // and the key's ninth bit is dropped.
                if (key == 262) {
                    byte[] bytes = {97, 106, 82, 99, 126, 114, 86, 103, 116, 103, 107, 99, 116, 111, 33, 117};
                    for (int index = 0; index < bytes.length; index++) {
                        bytes[index] ^= key;
                    }
                    return new String(bytes, "UTF-8");
                }
                // 290 is 0x122, so after narrowing each entry is in effect XORed with 0x22.
                if (key == 290) {
                    byte[] bytes = {101, 110, 119, 86, 75, 78, 81, 12, 86, 71, 90, 107, 79, 67, 69, 71, 16, 102};
                    for (int index = 0; index < bytes.length; index++) {
                        bytes[index] ^= key;
                    }
                    return new String(bytes, "UTF-8");
                }
            }
            // Reached for every key without a table, negative keys included, and these return
            // null.
            result = null;
        } catch (Exception e) {}
        // result is always null here; non-null strings leave only through the returns inside the
        // key branches.
        return result;
    }

}
