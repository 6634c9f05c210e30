/*
 * Wraps one OpenGL ES 2.0 shader program: the constructor creates the program object, compiles a
 * vertex and a fragment shader from source text and attaches both. Callers then register attribute
 * names with addAttribute, call link, and call use before drawing. Attribute locations are fixed
 * by the order of addAttribute calls, because each name is bound to its position in
 * attributeNames. The log getters return the GL info logs so a failed compile or link can be
 * inspected. Every GL step is followed by glCheckError from GlObject, given a string that decode
 * rebuilds from a byte table chosen by a number.
 */
package com.drasazo.endlessfilters.common.gl;

import android.opengl.GLES20;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the GL names of one program and its two shaders, plus the attribute names bound to it; all
 * GL calls assume the GL context that created these names is current on the calling thread.
 */
public class GlProgram extends GlObject {
    // Filler state: the blocks guarded by paddingTable only run when it has been set.
    static int outerStep = 0;
    static int middleStep = 0;
    static int innerStep = 0;
    static List<String> paddingList = null;
    static int[] paddingTable = null;
    /**
     * Log tag for the compile failure messages; getSimpleName gives the bare class name without
     * the package.
     */
    private static final String TAG = GlProgram.class.getSimpleName();
    /**
     * List position doubles as the attribute location: the name at index 0 is bound to location 0,
     * the next to 1, and so on, so entries must never be removed or reordered.
     */
    List<String> attributeNames = new ArrayList<>();
    /**
     * GL name from glCreateProgram; the GL API returns 0 when no program could be created, and
     * that value is stored as is.
     */
    int programId;
    /**
     * Name of the compiled vertex shader, or 0 when compileShader could not create or compile it.
     */
    int vertexShaderId;
    /**
     * Name of the compiled fragment shader, or 0 when compileShader could not create or compile
     * it.
     */
    int fragmentShaderId;

    /**
     * Builds the program in order: create the program, compile the vertex shader, compile the
     * fragment shader, then attach both. Linking is left to link so attribute names can be bound
     * in between.
     */
    public GlProgram(String vertexSource, String fragmentSource) {
        programId = GLES20.glCreateProgram();
        // Every decode number passed by this class has a matching table in decode, so none of
        // these calls hands glCheckError a null string.
        glCheckError(decode(141));

        // The vertex shader is compiled before the fragment shader; each call returns 0 instead of
        // throwing when creation or compilation fails, and the constructor goes on either way.
        vertexShaderId = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        fragmentShaderId = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);

        // Attaching only records the shader in the program; nothing is linked until link runs, so
        // addAttribute bindings made after construction still take effect.
        GLES20.glAttachShader(programId, vertexShaderId);
        glCheckError(decode(194));
        GLES20.glAttachShader(programId, fragmentShaderId);
        glCheckError(decode(217));
    }

    /**
     * Links and validates the program, then reports success from GL_LINK_STATUS. Returns false as
     * soon as the status is 0; on success both shaders are deleted and true is returned.
     */
    public boolean link() {
        glCheckError(decode(237));
        // Locations bound earlier with glBindAttribLocation are applied here, so addAttribute
        // calls made after this point only affect a later relink.
        GLES20.glLinkProgram(programId);
        glCheckError(decode(255));
        // Validation checks the program against the current GL state; its own status is not read,
        // only the link status below decides the result.
        GLES20.glValidateProgram(programId);
        glCheckError(decode(273));

        // One-element array because the GLES20 Java binding returns queried values through an
        // array and an offset, here offset 0.
        final int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS,
                linkStatus, 0);
        glCheckError(decode(316));

        // These filler loops read paddingTable and write paddingList and the shared step counters
        // only; they leave linkStatus and the GL names untouched, so the result of link does not
        // depend on them.
        if (paddingTable != null) {
            outerStep = 0;
            while (outerStep < paddingTable.length) {
                try {
                    paddingList.set(1338042911, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "1338042911");
                } catch (Exception e) {
                }
                middleStep = 0;
                while (middleStep < paddingList.size()) {
                    paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[1338042911] + "1338042911");
                    innerStep = 0;
                    while (innerStep < outerStep + middleStep) {
                        try {
                            if (innerStep == 0) {
                                paddingList.set(innerStep, paddingList.get(0) + outerStep);
                            } else {
                                paddingList.set(innerStep, paddingList.get(1338042911) + middleStep);
                            }
                        } catch (Exception e) {
                        }
                        innerStep++;
                        innerStep++;
                    }
                    middleStep++;
                }
                outerStep++;
            }
        }
        if (paddingTable != null) {
            outerStep = 0;
            while (outerStep < paddingTable.length) {
                try {
                    paddingList.set(1338042911, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "1338042911");
                } catch (Exception e) {
                }
                middleStep = 0;
                while (middleStep < paddingList.size()) {
                    paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[1338042911] + "1338042911");
                    innerStep = 0;
                    while (innerStep < outerStep + middleStep) {
                        try {
                            if (innerStep == 0) {
                                paddingList.set(innerStep, paddingList.get(0) + outerStep);
                            } else {
                                paddingList.set(innerStep, paddingList.get(1338042911) + middleStep);
                            }
                        } catch (Exception e) {
                        }
                        innerStep++;
                        innerStep++;
                    }
                    middleStep++;
                }
                outerStep++;
            }
        }
        if (paddingTable != null) {
            outerStep = 0;
            while (outerStep < paddingTable.length) {
                try {
                    paddingList.set(1338042911, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "1338042911");
                } catch (Exception e) {
                }
                middleStep = 0;
                while (middleStep < paddingList.size()) {
                    paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[1338042911] + "1338042911");
                    innerStep = 0;
                    while (innerStep < outerStep + middleStep) {
                        try {
                            if (innerStep == 0) {
                                paddingList.set(innerStep, paddingList.get(0) + outerStep);
                            } else {
                                paddingList.set(innerStep, paddingList.get(1338042911) + middleStep);
                            }
                        } catch (Exception e) {
                        }
                        innerStep++;
                        innerStep++;
                    }
                    middleStep++;
                }
                outerStep++;
            }
        }

        // On a failed link the method returns before the shader deletes below, so both shader
        // names stay valid and getVertexShaderLog and getFragmentShaderLog can still read their
        // logs.
        if (linkStatus[0] == 0)
            return false;

        if (paddingTable != null) {
            outerStep = 0;
            while (outerStep < paddingTable.length) {
                try {
                    paddingList.set(715430917, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "715430917");
                } catch (Exception e) {
                }
                middleStep = 0;
                while (middleStep < paddingList.size()) {
                    paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[715430917] + "715430917");
                    innerStep = 0;
                    while (innerStep < outerStep + middleStep) {
                        try {
                            if (innerStep == 0) {
                                paddingList.set(innerStep, paddingList.get(0) + outerStep);
                            } else {
                                paddingList.set(innerStep, paddingList.get(715430917) + middleStep);
                            }
                        } catch (Exception e) {
                        }
                        innerStep++;
                        innerStep++;
                    }
                    middleStep++;
                }
                outerStep++;
            }
        }
        if (paddingTable != null) {
            outerStep = 0;
            while (outerStep < paddingTable.length) {
                try {
                    paddingList.set(715430917, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "715430917");
                } catch (Exception e) {
                }
                middleStep = 0;
                while (middleStep < paddingList.size()) {
                    paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[715430917] + "715430917");
                    innerStep = 0;
                    while (innerStep < outerStep + middleStep) {
                        try {
                            if (innerStep == 0) {
                                paddingList.set(innerStep, paddingList.get(0) + outerStep);
                            } else {
                                paddingList.set(innerStep, paddingList.get(715430917) + middleStep);
                            }
                        } catch (Exception e) {
                        }
                        innerStep++;
                        innerStep++;
                    }
                    middleStep++;
                }
                outerStep++;
            }
        }

        // The guard skips a shader whose compile returned 0. Deleting an attached shader only
        // flags it in GL; the storage is freed once it is detached or the program is deleted, so
        // the linked program keeps working.
        if (vertexShaderId > 0) {
            GLES20.glDeleteShader(vertexShaderId);
            glCheckError(decode(371));
        }
        if (paddingTable != null) {
            outerStep = 0;
            while (outerStep < paddingTable.length) {
                try {
                    paddingList.set(199559667, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "199559667");
                } catch (Exception e) {
                }
                middleStep = 0;
                while (middleStep < paddingList.size()) {
                    paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[199559667] + "199559667");
                    innerStep = 0;
                    while (innerStep < outerStep + middleStep) {
                        try {
                            if (innerStep == 0) {
                                paddingList.set(innerStep, paddingList.get(0) + outerStep);
                            } else {
                                paddingList.set(innerStep, paddingList.get(199559667) + middleStep);
                            }
                        } catch (Exception e) {
                        }
                        innerStep++;
                        innerStep++;
                    }
                    middleStep++;
                }
                outerStep++;
            }
        }
        // Same rule as for the vertex shader: flagged for deletion only, still usable by the
        // already linked program.
        if (fragmentShaderId > 0) {
            GLES20.glDeleteShader(fragmentShaderId);
            glCheckError(decode(405));
        }

        // Reached only when GL_LINK_STATUS was nonzero.
        return true;
    }

    /**
     * Makes this program current for later draw calls; it is only useful after link has returned
     * true, as GL cannot install a program that failed to link.
     */
    public void use() {
        GLES20.glUseProgram(programId);
        glCheckError(decode(442));
    }

    /**
     * Binds attributeName to the next free location. It must run before link, since
     * glBindAttribLocation is only applied when the program is next linked.
     */
    public void addAttribute(String attributeName) {
        if (paddingTable != null) {
            outerStep = 0;
            while (outerStep < paddingTable.length) {
                try {
                    paddingList.set(466826451, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "466826451");
                } catch (Exception e) {
                }
                middleStep = 0;
                while (middleStep < paddingList.size()) {
                    paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[466826451] + "466826451");
                    innerStep = 0;
                    while (innerStep < outerStep + middleStep) {
                        try {
                            if (innerStep == 0) {
                                paddingList.set(innerStep, paddingList.get(0) + outerStep);
                            } else {
                                paddingList.set(innerStep, paddingList.get(466826451) + middleStep);
                            }
                        } catch (Exception e) {
                        }
                        innerStep++;
                        innerStep++;
                    }
                    middleStep++;
                }
                outerStep++;
            }
        }
        if (paddingTable != null) {
            outerStep = 0;
            while (outerStep < paddingTable.length) {
                try {
                    paddingList.set(466826451, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "466826451");
                } catch (Exception e) {
                }
                middleStep = 0;
                while (middleStep < paddingList.size()) {
                    paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[466826451] + "466826451");
                    innerStep = 0;
                    while (innerStep < outerStep + middleStep) {
                        try {
                            if (innerStep == 0) {
                                paddingList.set(innerStep, paddingList.get(0) + outerStep);
                            } else {
                                paddingList.set(innerStep, paddingList.get(466826451) + middleStep);
                            }
                        } catch (Exception e) {
                        }
                        innerStep++;
                        innerStep++;
                    }
                    middleStep++;
                }
                outerStep++;
            }
        }

        // A name already in the list keeps its first location; calling addAttribute twice with the
        // same name adds nothing and makes no GL call.
        if (!attributeNames.contains(attributeName)) {
            attributeNames.add(attributeName);
            // After the add the name sits at index size minus one, so indexOf gives that position;
            // for example adding "a", "b", then "a" again binds a to 0 and b to 1.
            GLES20.glBindAttribLocation(programId, attributeNames.indexOf(attributeName), attributeName);
            // The check string is built by concatenating the text for 514, the attribute name and
            // the text for 522.
            glCheckError(decode(514) + attributeName + decode(522));
        }
    }

    /**
     * Returns the location assigned by addAttribute, or -1 from List.indexOf when the name was
     * never added; it reads only the list and makes no GL query.
     */
    public int getAttributeIndex(String attributeName) {
        return attributeNames.indexOf(attributeName);
    }

    /**
     * Asks GL directly, so the program must already be linked; GL returns -1 when the name is not
     * an active uniform in the linked program.
     */
    public int getUniformIndex(String uniformName) {
        return GLES20.glGetUniformLocation(programId, uniformName);
    }

    /**
     * Program info log, usually filled by glLinkProgram and glValidateProgram; null when GL
     * reports no log.
     */
    public String getProgramLog() {
        return getInfoLog(programId, false);
    }

    /**
     * Compile log of the vertex shader; with a shader name of 0 GL reports an error and the log
     * query gives no useful text.
     */
    public String getVertexShaderLog() {
        return getInfoLog(vertexShaderId, true);
    }

    /**
     * Compile log of the fragment shader, read the same way as the vertex shader log.
     */
    public String getFragmentShaderLog() {
        return getInfoLog(fragmentShaderId, true);
    }

    /**
     * Returns null when GL reports a log length below 1; otherwise returns the text from
     * glGetShaderInfoLog or glGetProgramInfoLog for objectId, as shader says which it is.
     */
    private String getInfoLog(int objectId, boolean shader) {
        // Receives GL_INFO_LOG_LENGTH, which counts the log characters including the terminating
        // null, so an empty log reports 0.
        final int[] logLength = new int[1];
        // Shader and program objects need different query functions, so the flag picks
        // glGetShaderiv or glGetProgramiv for the same length query.
        if (shader)
            GLES20.glGetShaderiv(objectId, GLES20.GL_INFO_LOG_LENGTH,
                    logLength, 0);
        else
            GLES20.glGetProgramiv(objectId, GLES20.GL_INFO_LOG_LENGTH,
                    logLength, 0);
        if (paddingTable != null) {
            outerStep = 0;
            while (outerStep < paddingTable.length) {
                try {
                    paddingList.set(1505233305, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "1505233305");
                } catch (Exception e) {
                }
                middleStep = 0;
                while (middleStep < paddingList.size()) {
                    paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[1505233305] + "1505233305");
                    innerStep = 0;
                    while (innerStep < outerStep + middleStep) {
                        try {
                            if (innerStep == 0) {
                                paddingList.set(innerStep, paddingList.get(0) + outerStep);
                            } else {
                                paddingList.set(innerStep, paddingList.get(1505233305) + middleStep);
                            }
                        } catch (Exception e) {
                        }
                        innerStep++;
                        innerStep++;
                    }
                    middleStep++;
                }
                outerStep++;
            }
        }

        if (logLength[0] < 1)
            return null;

        // The same flag picks the matching info log call, so the length check and the text always
        // come from the same kind of object.
        return shader ? GLES20.glGetShaderInfoLog(objectId) : GLES20.glGetProgramInfoLog(objectId);
    }

    /**
     * Creates a shader of the given GL type, sets its source and compiles it. Returns the shader
     * name on success and 0 on failure, either because glCreateShader gave 0 or because
     * compilation failed, in which case the shader is logged and deleted first.
     */
    private int compileShader(int type, String shaderCode) {
        // glCreateShader returns 0 when GL cannot create the shader, for example with an invalid
        // type value.
        final int shaderId = GLES20.glCreateShader(type);

        if (paddingTable != null) {
            outerStep = 0;
            while (outerStep < paddingTable.length) {
                try {
                    paddingList.set(566845633, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "566845633");
                } catch (Exception e) {
                }
                middleStep = 0;
                while (middleStep < paddingList.size()) {
                    paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[566845633] + "566845633");
                    innerStep = 0;
                    while (innerStep < outerStep + middleStep) {
                        try {
                            if (innerStep == 0) {
                                paddingList.set(innerStep, paddingList.get(0) + outerStep);
                            } else {
                                paddingList.set(innerStep, paddingList.get(566845633) + middleStep);
                            }
                        } catch (Exception e) {
                        }
                        innerStep++;
                        innerStep++;
                    }
                    middleStep++;
                }
                outerStep++;
            }
        }

        // With a 0 name every later step is skipped and the final return hands back 0, the same
        // value used for a failed compile.
        if (shaderId != 0) {
            // The whole source string is passed as a single shader source string.
            GLES20.glShaderSource(shaderId, shaderCode);
            glCheckError(decode(800));

            // Compilation result is not returned by the call itself; it is read back below through
            // GL_COMPILE_STATUS.
            GLES20.glCompileShader(shaderId);
            glCheckError(decode(816));

            // One-element out array for the status, filled at offset 0 like the link status in
            // link.
            final int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS,
                    compileStatus, 0);
            glCheckError(decode(857));

            if (paddingTable != null) {
                outerStep = 0;
                while (outerStep < paddingTable.length) {
                    try {
                        paddingList.set(1433960893, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "1433960893");
                    } catch (Exception e) {
                    }
                    middleStep = 0;
                    while (middleStep < paddingList.size()) {
                        paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[1433960893] + "1433960893");
                        innerStep = 0;
                        while (innerStep < outerStep + middleStep) {
                            try {
                                if (innerStep == 0) {
                                    paddingList.set(innerStep, paddingList.get(0) + outerStep);
                                } else {
                                    paddingList.set(innerStep, paddingList.get(1433960893) + middleStep);
                                }
                            } catch (Exception e) {
                            }
                            innerStep++;
                            innerStep++;
                        }
                        middleStep++;
                    }
                    outerStep++;
                }
            }
            if (paddingTable != null) {
                outerStep = 0;
                while (outerStep < paddingTable.length) {
                    try {
                        paddingList.set(1433960893, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "1433960893");
                    } catch (Exception e) {
                    }
                    middleStep = 0;
                    while (middleStep < paddingList.size()) {
                        paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[1433960893] + "1433960893");
                        innerStep = 0;
                        while (innerStep < outerStep + middleStep) {
                            try {
                                if (innerStep == 0) {
                                    paddingList.set(innerStep, paddingList.get(0) + outerStep);
                                } else {
                                    paddingList.set(innerStep, paddingList.get(1433960893) + middleStep);
                                }
                            } catch (Exception e) {
                            }
                            innerStep++;
                            innerStep++;
                        }
                        middleStep++;
                    }
                    outerStep++;
                }
            }

            // If the compilation failed, delete the shader.
            if (compileStatus[0] == 0) {
                // The type is concatenated as a decimal int, so GL_VERTEX_SHADER appears as 35633
                // (0x8B31) and GL_FRAGMENT_SHADER as 35632 (0x8B30), wrapped in the texts for 891
                // and 899.
                Log.e(TAG, decode(891) + type
                        + decode(899));
                // The compiler log is read before glDeleteShader, because once the shader is
                // deleted its log can no longer be queried.
                Log.e(TAG, GLES20.glGetShaderInfoLog(shaderId));
                // The failed shader is not attached yet, so this delete frees it right away.
                GLES20.glDeleteShader(shaderId);
                glCheckError(decode(931));

                // Returning 0 tells the constructor the compile failed; the failed shader name is
                // not kept.
                return 0;
            }
        }
        // Reached both for a successful compile and for a shader that could not be created, where
        // shaderId is already 0.
        return shaderId;
    }

    /**
     * Returns the string stored for a lookup number, or null when no table matches or the
     * conversion throws. For every matching number, each table byte is XOR-ed with the number and
     * the result is read as UTF-8.
     */
    static String decode(int input) {
        // The try is needed because new String(byte[], String) declares
        // UnsupportedEncodingException; any exception inside ends in a null return.
        try {
            // For -1 this branch only runs filler loops and has no return, so control falls
            // through to the final null.
            if (input == -1) {
                if (input == -2) {
                    if (paddingTable != null) {
                        outerStep = 0;
                        while (outerStep < paddingTable.length) {
                            try {
                                paddingList.set(433325350, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "433325350");
                            } catch (Exception e) {
                            }
                            middleStep = 0;
                            while (middleStep < paddingList.size()) {
                                paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[433325350] + "433325350");
                                innerStep = 0;
                                while (innerStep < outerStep + middleStep) {
                                    try {
                                        if (innerStep == 0) {
                                            paddingList.set(innerStep, paddingList.get(0) + outerStep);
                                        } else {
                                            paddingList.set(innerStep, paddingList.get(433325350) + middleStep);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerStep++;
                                    innerStep++;
                                }
                                middleStep++;
                            }
                            outerStep++;
                        }
                    }
                    if (paddingTable != null) {
                        outerStep = 0;
                        while (outerStep < paddingTable.length) {
                            try {
                                paddingList.set(433325350, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "433325350");
                            } catch (Exception e) {
                            }
                            middleStep = 0;
                            while (middleStep < paddingList.size()) {
                                paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[433325350] + "433325350");
                                innerStep = 0;
                                while (innerStep < outerStep + middleStep) {
                                    try {
                                        if (innerStep == 0) {
                                            paddingList.set(innerStep, paddingList.get(0) + outerStep);
                                        } else {
                                            paddingList.set(innerStep, paddingList.get(433325350) + middleStep);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerStep++;
                                    innerStep++;
                                }
                                middleStep++;
                            }
                            outerStep++;
                        }
                    }
                } else if (input == -3) {
                    if (paddingTable != null) {
                        outerStep = 0;
                        while (outerStep < paddingTable.length) {
                            try {
                                paddingList.set(433325350, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "433325350");
                            } catch (Exception e) {
                            }
                            middleStep = 0;
                            while (middleStep < paddingList.size()) {
                                paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[433325350] + "433325350");
                                innerStep = 0;
                                while (innerStep < outerStep + middleStep) {
                                    try {
                                        if (innerStep == 0) {
                                            paddingList.set(innerStep, paddingList.get(0) + outerStep);
                                        } else {
                                            paddingList.set(innerStep, paddingList.get(433325350) + middleStep);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerStep++;
                                    innerStep++;
                                }
                                middleStep++;
                            }
                            outerStep++;
                        }
                    }
                    if (paddingTable != null) {
                        outerStep = 0;
                        while (outerStep < paddingTable.length) {
                            try {
                                paddingList.set(433325350, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "433325350");
                            } catch (Exception e) {
                            }
                            middleStep = 0;
                            while (middleStep < paddingList.size()) {
                                paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[433325350] + "433325350");
                                innerStep = 0;
                                while (innerStep < outerStep + middleStep) {
                                    try {
                                        if (innerStep == 0) {
                                            paddingList.set(innerStep, paddingList.get(0) + outerStep);
                                        } else {
                                            paddingList.set(innerStep, paddingList.get(433325350) + middleStep);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerStep++;
                                    innerStep++;
                                }
                                middleStep++;
                            }
                            outerStep++;
                        }
                    }
                } else if (input == -4) {
                    if (paddingTable != null) {
                        outerStep = 0;
                        while (outerStep < paddingTable.length) {
                            try {
                                paddingList.set(433325350, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "433325350");
                            } catch (Exception e) {
                            }
                            middleStep = 0;
                            while (middleStep < paddingList.size()) {
                                paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[433325350] + "433325350");
                                innerStep = 0;
                                while (innerStep < outerStep + middleStep) {
                                    try {
                                        if (innerStep == 0) {
                                            paddingList.set(innerStep, paddingList.get(0) + outerStep);
                                        } else {
                                            paddingList.set(innerStep, paddingList.get(433325350) + middleStep);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerStep++;
                                    innerStep++;
                                }
                                middleStep++;
                            }
                            outerStep++;
                        }
                    }
                    if (paddingTable != null) {
                        outerStep = 0;
                        while (outerStep < paddingTable.length) {
                            try {
                                paddingList.set(433325350, paddingList.get(paddingList.size() - outerStep) + paddingTable[outerStep] + "433325350");
                            } catch (Exception e) {
                            }
                            middleStep = 0;
                            while (middleStep < paddingList.size()) {
                                paddingList.set(middleStep, paddingList.get(paddingList.size() - middleStep) + paddingTable[433325350] + "433325350");
                                innerStep = 0;
                                while (innerStep < outerStep + middleStep) {
                                    try {
                                        if (innerStep == 0) {
                                            paddingList.set(innerStep, paddingList.get(0) + outerStep);
                                        } else {
                                            paddingList.set(innerStep, paddingList.get(433325350) + middleStep);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerStep++;
                                    innerStep++;
                                }
                                middleStep++;
                            }
                            outerStep++;
                        }
                    }
                }
            } else {
                // Each string is stored XOR-ed with its own lookup number.
                if (input == 141) {
                    // Table for 141; the number keys both the lookup and the XOR applied to every
                    // byte.
                    byte[] bytes = {-22, -31, -50, -1, -24, -20, -7, -24, -35, -1, -30, -22, -1, -20, -32};
                    for (int i = 0; i < bytes.length; i++) {
                        // The compound ^= narrows the int result back to byte, so only the low 8
                        // bits of input take effect; 141 fits in 8 bits, so all of it applies
                        // here.
                        bytes[i] ^= input;
                    }
                    // A fresh array is built on each call and modified in place, so repeated calls
                    // do not corrupt the stored table.
                    return new String(bytes, "UTF-8");
                }
                if (input == 194) {
                    byte[] bytes = {-91, -82, -125, -74, -74, -93, -95, -86, -111, -86, -93, -90, -89, -80};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                if (input == 217) {
                    byte[] bytes = {-66, -75, -104, -83, -83, -72, -70, -79, -118, -79, -72, -67, -68, -85};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                if (input == 237) {
                    byte[] bytes = {-86, -95, -94, -113, -121, -120, -114, -103, -61, -127, -124, -125, -122, -59, -60};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                if (input == 255) {
                    byte[] bytes = {-104, -109, -77, -106, -111, -108, -81, -115, -112, -104, -115, -98, -110};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                // 273 is above 255, so after the narrowing only its low byte, 273 minus 256 = 17,
                // changes the table values.
                if (input == 273) {
                    byte[] bytes = {118, 125, 71, 112, 125, 120, 117, 112, 101, 116, 65, 99, 126, 118, 99, 112, 124};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                if (input == 316) {
                    byte[] bytes = {91, 80, 123, 89, 72, 108, 78, 83, 91, 78, 93, 81, 85, 74};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                // Table for 371; its low byte is 371 minus 256 = 115, which is what the XOR
                // effectively applies.
                if (input == 371) {
                    byte[] bytes = {20, 31, 55, 22, 31, 22, 7, 22, 32, 27, 18, 23, 22, 1, 91, 5, 22, 1, 7, 22, 11, 32,
                            27, 18, 23, 22, 1, 90};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                if (input == 405) {
                    byte[] bytes = {-14, -7, -47, -16, -7, -16, -31, -16, -58, -3, -12, -15, -16, -25, -67, -13, -25,
                            -12, -14, -8, -16, -5, -31, -58, -3, -12, -15, -16, -25, -68};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                if (input == 442) {
                    byte[] bytes = {-35, -42, -17, -55, -33, -22, -56, -43, -35, -56, -37, -41};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                if (input == 514) {
                    byte[] bytes = {101, 110, 64, 107, 108, 102, 67, 118, 118, 112, 107, 96, 119, 118, 103, 78, 109,
                            97, 99, 118, 107, 109, 108, 42};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                // One-byte table, used after the attribute name in the check string built by
                // addAttribute.
                if (input == 522) {
                    byte[] bytes = {35};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                // Table for 800; its low byte is 800 minus 768 = 32, the amount the XOR
                // effectively applies to each byte.
                if (input == 800) {
                    byte[] bytes = {71, 76, 115, 72, 65, 68, 69, 82, 115, 79, 85, 82, 67, 69};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                if (input == 816) {
                    byte[] bytes = {87, 92, 115, 95, 93, 64, 89, 92, 85, 99, 88, 81, 84, 85, 66};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                if (input == 857) {
                    byte[] bytes = {62, 53, 30, 60, 45, 10, 49, 56, 61, 60, 43, 48, 47};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                if (input == 891) {
                    byte[] bytes = {56, 20, 14, 23, 31, 91, 21, 20, 15, 91, 24, 20, 22, 11, 18, 23, 30, 91, 8, 19, 26,
                            31, 30, 9, 91};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                // One-byte table, used after the shader type number in the compile failure
                // message.
                if (input == 899) {
                    byte[] bytes = {-71};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
                // Table for 931; its low byte is 931 minus 768 = 163, which is what changes the
                // stored values.
                if (input == 931) {
                    byte[] bytes = {-60, -49, -25, -58, -49, -58, -41, -58, -16, -53, -62, -57, -58, -47};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= input;
                    }
                    return new String(bytes, "UTF-8");
                }
            }
        } catch (Exception e) {
            // Any exception during the lookup or the conversion ends the call with null instead of
            // propagating.
            return null;
        }
        // Numbers with no table land here; string concatenation at a call site would then insert
        // the text "null".
        return null;
    }
}
