/*
 * Base for the GL helper classes; it offers a static glCheckError that hands its tag to
 * GlUtil.checkGlError, so subclasses can call it unqualified.
 */
package com.drasazo.endlessfilters.common.gl;

import java.util.List;

public class GlObject {
    static int outerCounter = 0;
    static int middleCounter = 0;
    static int innerCounter = 0;
    static List<String> paddingList = null;
    static int[] paddingValues = null;
    private static final String TAG = GlObject.class.getSimpleName();

    public static void glCheckError(String tag){ GlUtil.checkGlError(tag); }

}
