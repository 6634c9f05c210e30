/*
 * Builds Android alert dialogs that report an error, each titled with the app's error string and
 * closed through a single OK button.
 */
package com.drasazo.endlessfilters.photobooth.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.drasazo.endlessfilters.R;

import java.util.List;

public class DialogUtil
{
    /**
     * Returns the dialog without showing it, so the caller must call show(). messageId must be a
     * string resource ID, and the listener runs when OK is tapped.
     */
    public static Dialog makeError(Context context, int messageId, DialogInterface.OnClickListener onClickListener)
    {
        return new AlertDialog.Builder(context).setTitle(R.string.error)
            .setMessage(messageId)
            .setNeutralButton(android.R.string.ok, onClickListener)
            .create();
    }
    static int outerIndex=0;
    static int innerIndex=0;
    static int stepIndex=0;
    static List<String> cache=null;
    static int[] key=null;
}
