/*
 * Compiles and links GLSL shader programs through GLES20, checks the GL error flag after GL calls,
 * uploads byte buffers as 2D textures, and builds direct float buffers and identity matrices.
 * createProgram calls compileShader for the vertex stage and then the fragment stage, then
 * creates, attaches and links, calling checkGlError between steps so a pending GL error becomes a
 * RuntimeException. Compile and link failures are reported by returning 0 instead of throwing. Log
 * and exception texts come from decryptString, which maps a fixed set of integer ids to byte
 * arrays XORed with that id. All methods are static GLES20 callers, so they need a current GL
 * context on the calling thread.
 */
package com.drasazo.endlessfilters.common.gl;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * Some OpenGL utility functions.
 */
public class GlUtil {
    /**
     * Bytes per Java float; createFloatBuffer multiplies the element count by it, so an 8-float
     * array gets a 32-byte direct buffer.
     */
    private static final int SIZEOF_FLOAT = 4;
    /**
     * Identity matrix for general use.
     */
    public static final float[] IDENTITY_MATRIX;

    /**
     * Log tag used by every Log call in this class; getSimpleName yields the bare class name
     * without the package.
     */
    public static final String TAG = GlUtil.class.getSimpleName();

    static { IDENTITY_MATRIX = new float[16]; } static {
        // Static initializers run in textual order, so the array allocated by the previous block
        // exists before setIdentityM writes 1 at indexes 0, 5, 10 and 15 of the column-major 4x4
        // matrix and 0 elsewhere. The private constructor keeps the class from being instantiated.
        Matrix.setIdentityM(IDENTITY_MATRIX, 0); } private GlUtil() {
    }

    // Scratch state for the list-shuffling blocks below; they only run when codes is set.
    static int loopI = 0;
    /**
     * These counters are static, so every method that runs a gated block writes the same
     * variables, from whatever thread calls it.
     */
    static int loopJ = 0;
    static int loopK = 0;
    static List<String> parts = null;
    /**
     * Starts null; while it stays null, each block gated on it is skipped and the methods reduce
     * to their GL steps.
     */
    static int[] codes = null;

    /**
     * Returns a linked program handle, or 0 when either shader fails to compile or the link fails.
     * The vertex shader is compiled first, so a vertex failure means the fragment source is never
     * compiled. GL errors raised by glCreateProgram or the attach calls are not turned into 0;
     * checkGlError throws instead.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);

if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(2069613841, parts.get(parts.size() - loopI) + codes[loopI] + "2069613841"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[2069613841] + "2069613841");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(2069613841) + loopJ); } catch (Exception e) {}}}}}if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(2069613841, parts.get(parts.size() - loopI) + codes[loopI] + "2069613841"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[2069613841] + "2069613841");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(2069613841) + loopJ); } catch (Exception e) {}}}}}if (vertexShader == 0) {
            // compileShader has already deleted the failed vertex shader, so nothing is left to
            // release here.
            return 0;
        }
        int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(685416657, parts.get(parts.size() - loopI) + codes[loopI] + "685416657"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[685416657] + "685416657");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(685416657) + loopJ); } catch (Exception e) {}}}}}if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(685416657, parts.get(parts.size() - loopI) + codes[loopI] + "685416657"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[685416657] + "685416657");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(685416657) + loopJ); } catch (Exception e) {}}}}}if (fragmentShader == 0) {
            // The vertex shader compiled successfully, so it is deleted here; otherwise the GL
            // object would outlive this failed attempt.
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }

        int program = GLES20.glCreateProgram();
        // Throws if glCreateProgram left a GL error pending; the program handle is checked
        // separately below.
        checkGlError(decryptString(274));
if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1902947824, parts.get(parts.size() - loopI) + codes[loopI] + "1902947824"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1902947824] + "1902947824");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1902947824) + loopJ); } catch (Exception e) {}}}}}if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1902947824, parts.get(parts.size() - loopI) + codes[loopI] + "1902947824"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1902947824] + "1902947824");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1902947824) + loopJ); } catch (Exception e) {}}}}}if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1902947824, parts.get(parts.size() - loopI) + codes[loopI] + "1902947824"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1902947824] + "1902947824");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1902947824) + loopJ); } catch (Exception e) {}}}}}if (program == 0) {
            // A zero handle is only logged, not returned; the following glAttachShader on program
            // 0 raises a GL error, and the checkGlError after it throws.
            Log.e(TAG, decryptString(298));
        }
        // Both shaders must be attached before glLinkProgram, or the link has no stages to
        // combine.
        GLES20.glAttachShader(program, vertexShader);
        checkGlError(decryptString(317));
        GLES20.glAttachShader(program, fragmentShader);
        checkGlError(decryptString(334));
        GLES20.glLinkProgram(program);
        // The GLES20 Java binding writes query results into an array at the given offset, hence a
        // one-element array read back at index 0.
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(2009774252, parts.get(parts.size() - loopI) + codes[loopI] + "2009774252"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[2009774252] + "2009774252");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(2009774252) + loopJ); } catch (Exception e) {}}}}}if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(2009774252, parts.get(parts.size() - loopI) + codes[loopI] + "2009774252"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[2009774252] + "2009774252");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(2009774252) + loopJ); } catch (Exception e) {}}}}}if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(2009774252, parts.get(parts.size() - loopI) + codes[loopI] + "2009774252"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[2009774252] + "2009774252");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(2009774252) + loopJ); } catch (Exception e) {}}}}}if (linkStatus[0] != GLES20.GL_TRUE) {
            // On link failure the info log is logged, the program is deleted, and 0 is returned,
            // so callers test a single value for every failure path.
            Log.e(TAG, decryptString(409));
            Log.e(TAG, GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        return program;
    }

    /**
     * Creates a shader of the given type, sets its source, compiles it, and reads
     * GL_COMPILE_STATUS. Returns the shader handle, or 0 after logging the type and the compiler's
     * info log and deleting the shader. createProgram relies on that 0 to stop early.
     */
    public static int compileShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        // The numeric shader type is appended so a failure message tells which stage was being
        // created.
        checkGlError(decryptString(480) + shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1650378948, parts.get(parts.size() - loopI) + codes[loopI] + "1650378948"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1650378948] + "1650378948");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1650378948) + loopJ); } catch (Exception e) {}}}}}if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1650378948, parts.get(parts.size() - loopI) + codes[loopI] + "1650378948"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1650378948] + "1650378948");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1650378948) + loopJ); } catch (Exception e) {}}}}}if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1650378948, parts.get(parts.size() - loopI) + codes[loopI] + "1650378948"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1650378948] + "1650378948");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1650378948) + loopJ); } catch (Exception e) {}}}}}if (compileStatus[0] == 0) {
            // shaderType is printed as its integer constant, placed between two fixed text
            // fragments.
            Log.e(TAG, decryptString(570) + shaderType + decryptString(578));
            Log.e(TAG, decryptString(589) + GLES20.glGetShaderInfoLog(shader));
            // Deleting here means a failed compile leaves no shader object behind, and resetting
            // to 0 gives callers a single failure value.
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }

    /**
     * glGetError returns one pending error code and clears that flag, so only the first queued
     * error is reported per call. The message is op, a fixed separator, and the code in hex, for
     * example 1282 becomes "502". It is logged and then thrown as a RuntimeException, so the
     * caller cannot continue past a GL failure.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1270122911, parts.get(parts.size() - loopI) + codes[loopI] + "1270122911"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1270122911] + "1270122911");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1270122911) + loopJ); } catch (Exception e) {}}}}}if (error != GLES20.GL_NO_ERROR) {
            // Integer.toHexString gives lowercase digits with no 0x prefix and no padding, so 1281
            // prints as "501".
            String msg = op + decryptString(668) + Integer.toHexString(error);
            Log.e(TAG, msg);
            throw new RuntimeException(msg);
        }
    }

    /**
     * Any negative location throws, and 0 or above passes. GLES20 lookups such as
     * glGetUniformLocation return -1 for a name they cannot find. The label is placed between two
     * fixed text fragments in the exception message.
     */
    public static void checkLocation(int location, String label) {
if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1475460026, parts.get(parts.size() - loopI) + codes[loopI] + "1475460026"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1475460026] + "1475460026");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1475460026) + loopJ); } catch (Exception e) {}}}}}if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1475460026, parts.get(parts.size() - loopI) + codes[loopI] + "1475460026"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1475460026] + "1475460026");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1475460026) + loopJ); } catch (Exception e) {}}}}}if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1475460026, parts.get(parts.size() - loopI) + codes[loopI] + "1475460026"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1475460026] + "1475460026");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1475460026) + loopJ); } catch (Exception e) {}}}}}if (location < 0) {
            throw new RuntimeException(decryptString(743) + label + decryptString(751));
        }
    }
    /**
     * Generates one texture name, binds it to GL_TEXTURE_2D, sets linear filtering, and uploads
     * level 0 from bitmapBuffer as unsigned bytes. The buffer must hold width times height pixels
     * of the given format; for GL_RGBA at 4 bytes per pixel, 640 by 480 needs 1,228,800 bytes. The
     * texture stays bound to GL_TEXTURE_2D on return.
     */
    public static int createTexture(ByteBuffer bitmapBuffer, int width, int height, int format) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        // glGenTextures filled index 0 of the array with the new texture name.
        int textureId = textures[0];
        checkGlError(decryptString(833));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

        // The default minification filter uses mipmaps, and a single-level texture sampled with it
        // is incomplete; GL_LINEAR needs only level 0.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        checkGlError(decryptString(878));

        // format is passed as both internal format and pixel format because OpenGL ES 2.0 requires
        // the two to match; level and border are 0, and ES allows only a border of 0.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0,
                format, GLES20.GL_UNSIGNED_BYTE, bitmapBuffer);
        checkGlError(decryptString(916));
        return textureId;
    }
    /**
     * Allocates a new float[16] with the contents of IDENTITY_MATRIX.
     */
    public static float[] newIdentityMatrix() {
        // Returns a copy, so callers can modify their matrix without changing the shared
        // IDENTITY_MATRIX array.
        return Arrays.copyOf(IDENTITY_MATRIX, 16);
    }

    /**
     * GL vertex attribute pointers read raw memory, so the buffer is direct and in native byte
     * order. An empty array yields a zero-capacity buffer.
     */
    public static FloatBuffer createFloatBuffer(float[] coords) {
        ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * SIZEOF_FLOAT);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(coords);
        ((Buffer) fb).position(0);
        return fb;
    }

    public static void logGlInfo() {
        // Each value from glGetString is prefixed with a fixed label and logged at info level; the
        // three calls report vendor, renderer and version.
        Log.i(TAG, decryptString(1060) + GLES20.glGetString(GLES20.GL_VENDOR));
        Log.i(TAG, decryptString(1080) + GLES20.glGetString(GLES20.GL_RENDERER));
        Log.i(TAG, decryptString(1100) + GLES20.glGetString(GLES20.GL_VERSION));
    }

    // XOR-decodes the message stored under the given id; null for unknown ids.
    static String decryptString(int ret) {
        // The UTF-8 charset name makes the String constructor declare
        // UnsupportedEncodingException, so the whole lookup sits in a try that falls through to
        // null on any exception.
        try {


if (ret == -1)
{
if (ret == -2)
{
if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1489634328, parts.get(parts.size() - loopI) + codes[loopI] + "1489634328"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1489634328] + "1489634328");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1489634328) + loopJ); } catch (Exception e) {}}}}}
if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1489634328, parts.get(parts.size() - loopI) + codes[loopI] + "1489634328"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1489634328] + "1489634328");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1489634328) + loopJ); } catch (Exception e) {}}}}}
if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1489634328, parts.get(parts.size() - loopI) + codes[loopI] + "1489634328"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1489634328] + "1489634328");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1489634328) + loopJ); } catch (Exception e) {}}}}}
}
else if (ret == -3)
{
if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1489634328, parts.get(parts.size() - loopI) + codes[loopI] + "1489634328"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1489634328] + "1489634328");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1489634328) + loopJ); } catch (Exception e) {}}}}}
if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1489634328, parts.get(parts.size() - loopI) + codes[loopI] + "1489634328"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1489634328] + "1489634328");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1489634328) + loopJ); } catch (Exception e) {}}}}}
if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1489634328, parts.get(parts.size() - loopI) + codes[loopI] + "1489634328"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1489634328] + "1489634328");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1489634328) + loopJ); } catch (Exception e) {}}}}}
}
else if (ret == -4)
{
if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1489634328, parts.get(parts.size() - loopI) + codes[loopI] + "1489634328"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1489634328] + "1489634328");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1489634328) + loopJ); } catch (Exception e) {}}}}}
if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1489634328, parts.get(parts.size() - loopI) + codes[loopI] + "1489634328"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1489634328] + "1489634328");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1489634328) + loopJ); } catch (Exception e) {}}}}}
if (codes != null)
{
for (loopI = 0; loopI < codes.length; loopI++)
{try { parts.set(1489634328, parts.get(parts.size() - loopI) + codes[loopI] + "1489634328"); } catch (Exception e) {}
for (loopJ = 0; loopJ < parts.size(); loopJ++)
{parts.set(loopJ, parts.get(parts.size() - loopJ) + codes[1489634328] + "1489634328");
for (loopK = 0; loopK < (loopI + loopJ); loopK += 2)
{try { if (loopK == 0) parts.set(loopK, parts.get(0) + loopI); else parts.set(loopK, parts.get(1489634328) + loopJ); } catch (Exception e) {}}}}}
}
}
else if (ret == 274)
{
// Each branch builds a fresh local array, so decoding it in place never changes what a later call
// sees. The cast to byte keeps only the low 8 bits of each XOR, so the effective key is the id
// modulo 256; id 274 acts as 18 and id 298 as 42.
byte[] loopBA = { 117, 126, 81, 96, 119, 115, 102, 119, 66, 96, 125, 117, 96, 115, 127  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
// The XORed bytes are interpreted as UTF-8 to form the returned message.
return new String(loopBA, "UTF-8");
}else if (ret == 298)
{
byte[] loopBA = { 105, 69, 95, 70, 78, 10, 68, 69, 94, 10, 73, 88, 79, 75, 94, 79, 10, 90, 88, 69, 77, 88, 75, 71  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 317)
{
byte[] loopBA = { 90, 81, 124, 73, 73, 92, 94, 85, 110, 85, 92, 89, 88, 79  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 334)
{
byte[] loopBA = { 41, 34, 15, 58, 58, 47, 45, 38, 29, 38, 47, 42, 43, 60  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 409)
{
byte[] loopBA = { -38, -10, -20, -11, -3, -71, -9, -10, -19, -71, -11, -16, -9, -14, -71, -23, -21, -10, -2, -21, -8, -12, -93, -71  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 480)
{
byte[] loopBA = { -121, -116, -93, -110, -123, -127, -108, -123, -77, -120, -127, -124, -123, -110, -64, -108, -103, -112, -123, -35  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 570)
{
byte[] loopBA = { 121, 85, 79, 86, 94, 26, 84, 85, 78, 26, 89, 85, 87, 74, 83, 86, 95, 26, 73, 82, 91, 94, 95, 72, 26  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 578)
{
// One-byte arrays like this yield one-character strings; compileShader uses ids 578 and 589 around
// the shader type and the info log.
byte[] loopBA = { 120  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 589)
{
byte[] loopBA = { 109  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 668)
{
byte[] loopBA = { -90, -68, -5, -16, -39, -18, -18, -13, -18, -68, -84, -28  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 743)
{
byte[] loopBA = { -78, -119, -122, -123, -117, -126, -57, -109, -120, -57, -117, -120, -124, -122, -109, -126, -57, -64  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 751)
{
byte[] loopBA = { -56, -49, -122, -127, -49, -97, -99, -128, -120, -99, -114, -126  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 833)
{
byte[] loopBA = { 38, 45, 6, 36, 47, 21, 36, 57, 53, 52, 51, 36, 50  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 878)
{
byte[] loopBA = { 2, 1, 15, 10, 39, 3, 15, 9, 11, 58, 11, 22, 26, 27, 28, 11  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 916)
{
byte[] loopBA = { -8, -5, -11, -16, -35, -7, -11, -13, -15, -64, -15, -20, -32, -31, -26, -15  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 1060)
{
byte[] loopBA = { 82, 65, 74, 64, 75, 86, 4, 4, 30, 4  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 1080)
{
byte[] loopBA = { 74, 93, 86, 92, 93, 74, 93, 74, 2, 24  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}else if (ret == 1100)
{
byte[] loopBA = { 58, 41, 62, 63, 37, 35, 34, 108, 118, 108  };
for (int i = 0; i < loopBA.length; i++)
{loopBA[i] = (byte)(loopBA[i] ^ ret);}
return new String(loopBA, "UTF-8");
}

} catch (Exception exception) {};

// Reached for any id that has no branch, or after a caught exception. Callers concatenate the
// result, so a null here would appear as the text "null" in the message.
return null;
    }
}
