/*
 * Wraps an EGL pbuffer, a drawing surface with no window, as a RenderTarget for offscreen
 * rendering. The constructor asks the EglHelper for a pbuffer of the requested size and halves
 * both sides after each failed attempt, up to RETRY_COUNT tries, so the public width and height
 * fields end up holding the size that was actually created. Callers then use makeCurrent() to bind
 * the surface and pass its size to the helper's renderer, draw, and read the result back with
 * getBitmap() or call swapBuffers(). releaseEglSurface() ends the surface's life. Every EGL call
 * goes through the shared EglHelper, and the text of exceptions and log messages comes from
 * decryptString, looked up by an int key.
 */
package com.drasazo.endlessfilters.common.gles;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.Log;

import com.drasazo.endlessfilters.common.gl.GlUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * A RenderTarget backed by an EGL pbuffer, which has no window. Its size is fixed when it is
 * built and can end up smaller than the size asked for, so callers should read getWidth() and
 * getHeight() rather than keep their own copy of the requested size.
 */
public class OffscreenSurface implements RenderTarget{

    // State of the filler blocks that run only when bucket is set
    static int outerIndex = 0;
    static int middleIndex = 0;
    static int innerIndex = 0;
    static List<String> strings = null;
    static int [] bucket = null;
    /**
     * Log tag used by swapBuffers when a swap reports failure; it is the simple class name.
     */
    public static final String TAG = OffscreenSurface.class.getSimpleName();

    /**
     * Helper that owns the EGL display and context; every create, make-current, swap, release and
     * is-current call in this class is passed through it, so the surface is only meaningful
     * together with this helper's context.
     */
    public EglHelper eglCore;
    /**
     * Starts as EGL_NO_SURFACE, is replaced by the constructor when creation succeeds, and goes
     * back to EGL_NO_SURFACE in releaseEglSurface; the constructor and its retry loop test this
     * field against that value.
     */
    public EGLSurface eglSurface = EGL10.EGL_NO_SURFACE;
    /**
     * Width of the created pbuffer, which can be smaller than the requested width after halved
     * retries; -1 after releaseEglSurface. Because the field is public and not final, code outside
     * the class can change it, and getBitmap reads it through getWidth().
     */
    public int width;
    /**
     * Height of the created pbuffer, following the same rules as width: it may be halved by the
     * constructor and is -1 after release.
     */
    public int height;

    /**
     * Number of creation attempts in the constructor. Each failed attempt halves both dimensions,
     * so in the worst case the last attempt uses a quarter of the requested width and height.
     */
    private static final int RETRY_COUNT = 3;


    /**
     * Creates the pbuffer on the given EglHelper. If creation still fails after RETRY_COUNT
     * attempts, a RuntimeException is thrown that carries the final dimensions and the EGL error
     * string. The caller cannot assume the surface has the size it passed in.
     */
    public OffscreenSurface(EglHelper eglCore, int width, int height) {
    if(bucket != null){
        for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
            try {
                strings.set(573401832, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "573401832");
            } catch(Exception ee){}

            for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[573401832] + "573401832"));
                for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                    try {
                        if (innerIndex == 0) {
                            strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                        } else {
                            strings.set(innerIndex, strings.get(573401832)+middleIndex);
                        }
                    } catch(Exception ee){}
                }
            }
        }
    }
    if (eglSurface != EGL10.EGL_NO_SURFACE) {
        throw new IllegalStateException(decryptString(256));
    }
    // Stored before the retry loop because both the loop and every later method delegate to this
    // helper.
    this.eglCore = eglCore;
    // The requested size goes into the fields first because the retry loop reads and halves
    // this.width and this.height in place. After the constructor they hold the created size, not
    // the argument values.
    this.width = width;
    this.height = height;
    if(bucket != null){
        for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
            try {
                strings.set(2064676149, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "2064676149");
            } catch(Exception ee){}

            for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[2064676149] + "2064676149"));
                for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                    try {
                        if (innerIndex == 0) {
                            strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                        } else {
                            strings.set(innerIndex, strings.get(2064676149)+middleIndex);
                        }
                    } catch(Exception ee){}
                }
            }
        }
    }

    if(bucket != null){
        for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
            try {
                strings.set(2064676149, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "2064676149");
            } catch(Exception ee){}

            for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[2064676149] + "2064676149"));
                for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                    try {
                        if (innerIndex == 0) {
                            strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                        } else {
                            strings.set(innerIndex, strings.get(2064676149)+middleIndex);
                        }
                    } catch(Exception ee){}
                }
            }
        }
    }

    // The loop always runs RETRY_COUNT times, but once a surface exists the condition below skips
    // the remaining iterations, so a pbuffer is never created twice.
    for (int i = 0; i < RETRY_COUNT; i++) {
        // The null test also treats a null result from createPbufferSurface as a failed attempt,
        // so the next iteration tries again.
        if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
            // Uses the current, possibly already halved, field values rather than the constructor
            // arguments, so each attempt asks for the size left by the previous failure.
            eglSurface = eglCore.createPbufferSurface(this.width, this.height);
            if(bucket != null){
                for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
                    try {
                        strings.set(287659300, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "287659300");
                    } catch(Exception ee){}

                    for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                        strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[287659300] + "287659300"));
                        for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                            try {
                                if (innerIndex == 0) {
                                    strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                                } else {
                                    strings.set(innerIndex, strings.get(287659300)+middleIndex);
                                }
                            } catch(Exception ee){}
                        }
                    }
                }
            }

            if(bucket != null){
                for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
                    try {
                        strings.set(287659300, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "287659300");
                    } catch(Exception ee){}

                    for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                        strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[287659300] + "287659300"));
                        for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                            try {
                                if (innerIndex == 0) {
                                    strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                                } else {
                                    strings.set(innerIndex, strings.get(287659300)+middleIndex);
                                }
                            } catch(Exception ee){}
                        }
                    }
                }
            }

            // Retry with half the size if the surface could not be created
            if (eglSurface == EGL10.EGL_NO_SURFACE) {
                // Integer division truncates. For example, a 1920x1080 request that fails every
                // time tries 1920x1080, then 960x540, then 480x270, and after the third failure
                // the fields become 240x135. An odd side such as 135 would become 67 on a further
                // halving.
                this.width = this.width/2;
                this.height = this.height/2;
            }
        }
    }

        if(bucket != null){
            for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
                try {
                    strings.set(1986562922, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "1986562922");
                } catch(Exception ee){}

                for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                    strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[1986562922] + "1986562922"));
                    for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                        try {
                            if (innerIndex == 0) {
                                strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                            } else {
                                strings.set(innerIndex, strings.get(1986562922)+middleIndex);
                            }
                        } catch(Exception ee){}
                    }
                }
            }
        }

        if(bucket != null){
            for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
                try {
                    strings.set(1986562922, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "1986562922");
                } catch(Exception ee){}

                for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                    strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[1986562922] + "1986562922"));
                    for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                        try {
                            if (innerIndex == 0) {
                                strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                            } else {
                                strings.set(innerIndex, strings.get(1986562922)+middleIndex);
                            }
                        } catch(Exception ee){}
                    }
                }
            }
        }

        if(bucket != null){
            for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
                try {
                    strings.set(1986562922, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "1986562922");
                } catch(Exception ee){}

                for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                    strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[1986562922] + "1986562922"));
                    for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                        try {
                            if (innerIndex == 0) {
                                strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                            } else {
                                strings.set(innerIndex, strings.get(1986562922)+middleIndex);
                            }
                        } catch(Exception ee){}
                    }
                }
            }
        }
        // Reached only after all attempts. The message reports the current field values, which
        // after three failures are already halved once more than the last size tried, followed by
        // the most recent EGL error that eglGetError reports for this thread.
        if (eglSurface == EGL10.EGL_NO_SURFACE) {
            throw new RuntimeException(decryptString(428)
                    + this.width + decryptString(438) + this.height + decryptString(448) + GLUtils.getEGLErrorString(eglCore.getEgl().eglGetError()));
        }
    }

    @Override
    public EGLSurface getEglSurface() {
        // Returns EGL_NO_SURFACE after releaseEglSurface, so callers holding this object can tell
        // that the surface is gone.
        return eglSurface;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /**
     * Gives the surface back to the EglHelper and marks this object as having no surface. No method
     * in this class creates a new surface afterwards, so the object must not be made current or
     * read from once released. getBitmap() would then try to allocate using the -1 dimensions.
     */
    public void releaseEglSurface() {
        // The helper is given the surface before the field is cleared; clearing the field first
        // would lose the only reference to the surface that has to be released.
        eglCore.releaseSurface(eglSurface);
        eglSurface = EGL10.EGL_NO_SURFACE;
        // Both dimensions become -1, so getWidth() and getHeight() report a released surface
        // rather than the stale size.
        height = width = -1;
    }

    @Override
    public void makeCurrent() {
        // Binding comes first because onSurfaceChanged below, and any GL calls the renderer makes
        // there, act on the current surface. Calling it the other way round would aim those calls
        // at whatever surface was current before.
        eglCore.makeCurrent(eglSurface);
        // The renderer is fetched from the shared helper on each call, so this surface uses
        // whichever renderer the helper holds at that moment and none of its own.
        GLSurfaceView.Renderer renderer = eglCore.getRenderer();

        if(bucket != null){
            for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
                try {
                    strings.set(517099836, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "517099836");
                } catch(Exception ee){}

                for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                    strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[517099836] + "517099836"));
                    for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                        try {
                            if (innerIndex == 0) {
                                strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                            } else {
                                strings.set(innerIndex, strings.get(517099836)+middleIndex);
                            }
                        } catch(Exception ee){}
                    }
                }
            }
        }

        if(bucket != null){
            for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
                try {
                    strings.set(517099836, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "517099836");
                } catch(Exception ee){}

                for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                    strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[517099836] + "517099836"));
                    for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                        try {
                            if (innerIndex == 0) {
                                strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                            } else {
                                strings.set(innerIndex, strings.get(517099836)+middleIndex);
                            }
                        } catch(Exception ee){}
                    }
                }
            }
        }

        // The renderer is given the created size and not the requested one, so a viewport it sets
        // up matches the pbuffer even after a halved retry. When the EglHelper has no renderer, this
        // step is skipped.
        if (renderer != null) {
            // Do we need to do this?
            renderer.onSurfaceChanged(eglCore.getGl(), width, height);
        }
    }

    /**
     * Swaps this surface through the EglHelper and returns the helper's success flag unchanged. A
     * failure is only logged, so the caller must check the result if it needs to react.
     */
    public boolean swapBuffers() {
        boolean result = eglCore.swapBuffers(eglSurface);

        if(bucket != null){
            for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
                try {
                    strings.set(839002504, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "839002504");
                } catch(Exception ee){}

                for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                    strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[839002504] + "839002504"));
                    for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                        try {
                            if (innerIndex == 0) {
                                strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                            } else {
                                strings.set(innerIndex, strings.get(839002504)+middleIndex);
                            }
                        } catch(Exception ee){}
                    }
                }
            }
        }

        if(bucket != null){
            for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
                try {
                    strings.set(839002504, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "839002504");
                } catch(Exception ee){}

                for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                    strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[839002504] + "839002504"));
                    for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                        try {
                            if (innerIndex == 0) {
                                strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                            } else {
                                strings.set(innerIndex, strings.get(839002504)+middleIndex);
                            }
                        } catch(Exception ee){}
                    }
                }
            }
        }

        // Only a failed swap is logged, at debug level, so successful frames add nothing to the
        // log.
        if (!result) {
            Log.d(TAG, decryptString(707));
        }

        return result;
    }

    @Override
    public Bitmap getBitmap() {
        if(bucket != null){
            for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
                try {
                    strings.set(876569078, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "876569078");
                } catch(Exception ee){}

                for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                    strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[876569078] + "876569078"));
                    for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                        try {
                            if (innerIndex == 0) {
                                strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                            } else {
                                strings.set(innerIndex, strings.get(876569078)+middleIndex);
                            }
                        } catch(Exception ee){}
                    }
                }
            }
        }

        if(bucket != null){
            for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
                try {
                    strings.set(876569078, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "876569078");
                } catch(Exception ee){}

                for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                    strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[876569078] + "876569078"));
                    for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                        try {
                            if (innerIndex == 0) {
                                strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                            } else {
                                strings.set(innerIndex, strings.get(876569078)+middleIndex);
                            }
                        } catch(Exception ee){}
                    }
                }
            }
        }

        // glReadPixels reads from whatever surface is current on this thread. Requiring this
        // pbuffer to be current makes the bitmap come from this surface and not from another
        // target, so makeCurrent() must be called before getBitmap().
        if (!eglCore.isCurrent(eglSurface)) {
            throw new RuntimeException(decryptString(887));
        }

        // Uses the created size from the getters, which after a halved retry is smaller than the
        // size the caller asked for. This keeps the read and the bitmap the same size as the
        // pbuffer.
        int width = getWidth();
        int height = getHeight();
        // Four bytes per pixel match GL_RGBA with GL_UNSIGNED_BYTE. For example, 640x480 needs
        // 640*480*4 = 1,228,800 bytes. The buffer is direct because the GL read writes into native
        // memory.
        ByteBuffer buf = ByteBuffer.allocateDirect(width * height * 4);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        // Reads the whole surface starting at GL's origin, which is the bottom-left corner, so the
        // first row in the buffer is the bottom row of the framebuffer. Callers that need top-down
        // rows must flip the bitmap themselves, because the copy below keeps this row order.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, buf);
        // Checked right after the read so that a GL error raised by glReadPixels is reported under
        // this call's label and not under a later call's.
        GlUtil.checkGlError(decryptString(833));
        ((Buffer) buf).rewind();
        // ARGB_8888 pixels sit in memory as R, G, B, A bytes, the same layout glReadPixels writes,
        // so copyPixelsFromBuffer can move the bytes across with no per-pixel conversion.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // copyPixelsFromBuffer reads from the buffer's current position, which the rewind above
        // set to zero. The buffer holds exactly width*height*4 bytes, the amount an ARGB_8888
        // bitmap of that size needs.
        bitmap.copyPixelsFromBuffer(buf);
        return bitmap;
    }

    /**
     * Returns the message text for a key by choosing the byte table that belongs to that key,
     * XOR-ing each byte with the key and decoding the result as UTF-8. Any key without a table
     * yields null, and any exception during decoding is caught and also yields null, so callers
     * that concatenate the result can get the text "null" in their message.
     */
    static String decryptString(int key) {
        String decryptedString = null;

        try {
            if(key == -1) {
                if(key == -2) {



                    if(bucket != null){
                        for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
                            try {
                                strings.set(1708941201, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "1708941201");
                            } catch(Exception ee){}

                            for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                                strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[1708941201] + "1708941201"));
                                for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(1708941201)+middleIndex);
                                        }
                                    } catch(Exception ee){}
                                }
                            }
                        }
                    }
                }

                else if(key == -3) {


                    if(bucket != null){
                        for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
                            try {
                                strings.set(1708941201, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "1708941201");
                            } catch(Exception ee){}

                            for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                                strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[1708941201] + "1708941201"));
                                for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(1708941201)+middleIndex);
                                        }
                                    } catch(Exception ee){}
                                }
                            }
                        }
                    }
                }

                else if(key == -4) {


                    if(bucket != null){
                        for(outerIndex = 0; outerIndex < bucket.length; outerIndex++){
                            try {
                                strings.set(1708941201, strings.get(strings.size() - outerIndex) + bucket[outerIndex] + "1708941201");
                            } catch(Exception ee){}

                            for(middleIndex = 0; middleIndex < strings.size(); middleIndex++){
                                strings.set(middleIndex, (strings.get(strings.size() - middleIndex) + bucket[1708941201] + "1708941201"));
                                for(innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex += 2){
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(innerIndex)+outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(1708941201)+middleIndex);
                                        }
                                    } catch(Exception ee){}
                                }
                            }
                        }
                    }
                }




            }



            else {
                // Each supported key has its own table whose length is the length of the resulting
                // text, and the same key is then used as the XOR value. Changing a key at a call
                // site without changing its table here gives null.
                if(key == 256) {
                    byte[] encrypted = new byte[24];
                    encrypted[0] = 115;encrypted[1] = 117;encrypted[2] = 114;encrypted[3] = 102;encrypted[4] = 97;encrypted[5] = 99;encrypted[6] = 101;encrypted[7] = 32;encrypted[8] = 97;encrypted[9] = 108;encrypted[10] = 114;encrypted[11] = 101;encrypted[12] = 97;encrypted[13] = 100;encrypted[14] = 121;encrypted[15] = 32;encrypted[16] = 99;encrypted[17] = 114;encrypted[18] = 101;encrypted[19] = 97;encrypted[20] = 116;encrypted[21] = 101;encrypted[22] = 100;encrypted[23] = 46;

                    // XOR each byte with the key
                    byte[] processedData = new byte[encrypted.length];
                    for (int i = 0; i < encrypted.length; i++) {
                        byte c = encrypted[i];
                        // The int XOR is cast back to byte, so only the low eight bits of the key
                        // take part. For key 707, which is 2*256 + 195, each byte is XOR-ed with
                        // 195.
                        processedData[i] = (byte) (c ^ key);
                    }

                    // Convert bytes to a string
                    decryptedString = new String(processedData, "UTF-8");
                }

                else if(key == 428) {
                    byte[] encrypted = new byte[30];
                    encrypted[0] = -17;encrypted[1] = -51;encrypted[2] = -62;encrypted[3] = -117;encrypted[4] = -40;encrypted[5] = -116;encrypted[6] = -49;encrypted[7] = -34;encrypted[8] = -55;encrypted[9] = -51;encrypted[10] = -40;encrypted[11] = -55;encrypted[12] = -116;encrypted[13] = -29;encrypted[14] = -54;encrypted[15] = -54;encrypted[16] = -33;encrypted[17] = -49;encrypted[18] = -34;encrypted[19] = -55;encrypted[20] = -55;encrypted[21] = -62;encrypted[22] = -1;encrypted[23] = -39;encrypted[24] = -34;encrypted[25] = -54;encrypted[26] = -51;encrypted[27] = -49;encrypted[28] = -55;encrypted[29] = -124;

                    // XOR each byte with the key
                    byte[] processedData = new byte[encrypted.length];
                    for (int i = 0; i < encrypted.length; i++) {
                        byte c = encrypted[i];
                        // Key 428 is 256 + 172, so after the cast each byte is XOR-ed with 172.
                        // Bits above the low eight do not change the output.
                        processedData[i] = (byte) (c ^ key);
                    }

                    // Convert bytes to a string
                    decryptedString = new String(processedData, "UTF-8");
                }

                else if(key == 438) {
                    byte[] encrypted = new byte[1];
                    encrypted[0] = -50;

                    // XOR each byte with the key
                    byte[] processedData = new byte[encrypted.length];
                    for (int i = 0; i < encrypted.length; i++) {
                        byte c = encrypted[i];
                        // A one-byte table produces a one-character text when the XOR result is
                        // below 128, since a single byte in that range decodes to one UTF-8
                        // character.
                        processedData[i] = (byte) (c ^ key);
                    }

                    // Convert bytes to a string
                    decryptedString = new String(processedData, "UTF-8");
                }

                else if(key == 448) {
                    byte[] encrypted = new byte[3];
                    encrypted[0] = -23;encrypted[1] = -6;encrypted[2] = -32;

                    // XOR each byte with the key
                    byte[] processedData = new byte[encrypted.length];
                    for (int i = 0; i < encrypted.length; i++) {
                        byte c = encrypted[i];
                        // Same per-byte XOR as the other branches; the three resulting bytes
                        // become the text for key 448.
                        processedData[i] = (byte) (c ^ key);
                    }

                    // Convert bytes to a string
                    decryptedString = new String(processedData, "UTF-8");
                }

                else if(key == 707) {
                    byte[] encrypted = new byte[29];
                    encrypted[0] = -108;encrypted[1] = -94;encrypted[2] = -79;encrypted[3] = -83;encrypted[4] = -86;encrypted[5] = -83;encrypted[6] = -92;encrypted[7] = -7;encrypted[8] = -29;encrypted[9] = -80;encrypted[10] = -76;encrypted[11] = -94;encrypted[12] = -77;encrypted[13] = -127;encrypted[14] = -74;encrypted[15] = -91;encrypted[16] = -91;encrypted[17] = -90;encrypted[18] = -79;encrypted[19] = -80;encrypted[20] = -21;encrypted[21] = -22;encrypted[22] = -29;encrypted[23] = -91;encrypted[24] = -94;encrypted[25] = -86;encrypted[26] = -81;encrypted[27] = -90;encrypted[28] = -89;

                    // XOR each byte with the key
                    byte[] processedData = new byte[encrypted.length];
                    for (int i = 0; i < encrypted.length; i++) {
                        byte c = encrypted[i];
                        // Result is the text logged by swapBuffers when a swap fails.
                        processedData[i] = (byte) (c ^ key);
                    }

                    // Convert bytes to a string
                    decryptedString = new String(processedData, "UTF-8");
                }

                else if(key == 833) {
                    byte[] encrypted = new byte[12];
                    encrypted[0] = 38;encrypted[1] = 45;encrypted[2] = 19;encrypted[3] = 36;encrypted[4] = 32;encrypted[5] = 37;encrypted[6] = 17;encrypted[7] = 40;encrypted[8] = 57;encrypted[9] = 36;encrypted[10] = 45;encrypted[11] = 50;

                    // XOR each byte with the key
                    byte[] processedData = new byte[encrypted.length];
                    for (int i = 0; i < encrypted.length; i++) {
                        byte c = encrypted[i];
                        // Result is the label that getBitmap passes to the GL error check after
                        // reading pixels.
                        processedData[i] = (byte) (c ^ key);
                    }

                    // Convert bytes to a string
                    decryptedString = new String(processedData, "UTF-8");
                }

                else if(key == 887) {
                    byte[] encrypted = new byte[43];
                    encrypted[0] = 50;encrypted[1] = 15;encrypted[2] = 7;encrypted[3] = 18;encrypted[4] = 20;encrypted[5] = 3;encrypted[6] = 18;encrypted[7] = 19;encrypted[8] = 87;encrypted[9] = 50;encrypted[10] = 48;encrypted[11] = 59;
                    encrypted[12] = 87;encrypted[13] = 20;encrypted[14] = 24;encrypted[15] = 25;encrypted[16] = 3;encrypted[17] = 18;encrypted[18] = 15;encrypted[19] = 3;
                    encrypted[20] = 88;encrypted[21] = 4;encrypted[22] = 2;encrypted[23] = 5;encrypted[24] = 17;encrypted[25] = 22;
                    encrypted[26] = 20;encrypted[27] = 18;encrypted[28] = 87;encrypted[29] = 30;encrypted[30] = 4;encrypted[31] = 87;
                    encrypted[32] = 25;encrypted[33] = 24;encrypted[34] = 3;encrypted[35] = 87;encrypted[36] = 20;encrypted[37] = 2;
                    encrypted[38] = 5;encrypted[39] = 5;encrypted[40] = 18;encrypted[41] = 25;encrypted[42] = 3;

                    // XOR each byte with the key
                    byte[] processedData = new byte[encrypted.length];
                    for (int i = 0; i < encrypted.length; i++) {
                        byte c = encrypted[i];
                        // Result is the exception text getBitmap throws when this surface is not
                        // current.
                        processedData[i] = (byte) (c ^ key);
                    }

                    // Convert bytes to a string
                    decryptedString = new String(processedData, "UTF-8");
                }



            }
        }
        catch (Exception e) { decryptedString = null; }

        // Return the decrypted string
        return decryptedString;
    }



}
