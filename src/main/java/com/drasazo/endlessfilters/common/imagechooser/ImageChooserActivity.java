/*
 * Shows a two-row list that lets the user take a new photo or pick an existing one, then returns
 * the image to the calling activity as a Uri result. Tapping a row starts the matching external
 * flow through ImageUtils with a request code. onActivityResult maps the returned code to a source
 * Uri and passes it to downloadPhoto, which may show a cancelable progress dialog and asks
 * ImageUtils to fetch the image. The download callback then sets RESULT_OK with a Uri built from
 * the file name and finishes, unless the progress dialog was cancelled first. The cancel listener
 * and the callbacks share the cancelled flag and the progressDialog field, and photoPath is kept
 * in the saved state so a camera result can still be resolved after the activity is recreated.
 */
package com.drasazo.endlessfilters.common.imagechooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.util.ImageUtils;

import java.util.List;

/**
 * Acts as its own list click listener and as the cancel listener for the progress dialog, so both
 * user actions land on methods of this class and can share its fields.
 */
public class ImageChooserActivity extends Activity implements DialogInterface.OnCancelListener, AdapterView.OnItemClickListener {

    /**
     * Request codes passed to ImageUtils and matched in onActivityResult; the choose code is one
     * above the take code (10000 and 10001), so the two cannot collide.
     */
    private static final int REQUEST_TAKE_PHOTO = 10000;
    private static final int REQUEST_CHOOSE_PHOTO = REQUEST_TAKE_PHOTO + 1;

    /**
     * Row positions in the list; they must follow the order of the labels given to the adapter in
     * onCreate, where take-photo is row 0 and choose-photo is row 1.
     */
    private static final int ITEM_TAKE_PHOTO = 0;
    private static final int ITEM_CHOOSE_PHOTO = ITEM_TAKE_PHOTO + 1;

    /**
     * File path returned by ImageUtils.takePhoto when the camera flow starts. It is parsed into a
     * Uri once the camera reports success, and it is written to the saved instance state because
     * the result may arrive in a recreated activity.
     */
    private String photoPath;
    /**
     * Assigned only when downloadPhoto is asked to show progress, and stays null until then; the
     * success callbacks dismiss it only when it is non-null.
     */
    private ProgressDialog progressDialog;
    /**
     * Set by onCancel when the user backs out of the progress dialog. The success callbacks check
     * it so that a download finishing after cancellation does not replace the RESULT_CANCELED
     * already set.
     */
    private boolean cancelled;

    static int y = 0;
    static int z = 0;
    static int x = 0;
    static List<String> s = null;
    static int[] d = null;

    /**
     * Builds the screen in code rather than from a layout: an ArrayAdapter over two localized
     * labels feeds a ListView, which becomes the whole content view, with this activity handling
     * taps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.choose_photo);

        // The order of these two labels defines row positions 0 and 1, which onItemClick compares
        // with ITEM_TAKE_PHOTO and ITEM_CHOOSE_PHOTO; reordering them would swap the actions.
        ListAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[] {
                getString(R.string.take_photo), getString(R.string.choose_photo)
        });

        ListView lv = new ListView(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        setContentView(lv);
    }

    /**
     * Starts the external flow for the tapped row; the outcome comes back later through
     * onActivityResult with the request code given here. A position other than 0 or 1 matches no
     * case and does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (d != null) {
            for (y = 0; y < d.length; y++) {
                try{
                    s.set(1494937193, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1494937193));
                }catch(Exception ex_3){}
                for (z = 0; z < s.size(); z++) {
                    s.set(z, s.get(s.size() - z) + String.valueOf(d[1494937193]) + String.valueOf(1494937193));
                    for (x = 0; x < y+z; x += 2) {
                        try{
                            if(x == 0){
                                s.set(x, s.get(0) + y);
                            }else {
                                s.set(x, s.get(1494937193) + z);
                            }
                        }catch(Exception ex_4){}
                    }
                }
            }
        }
        if (d != null) {
            for (y = 0; y < d.length; y++) {
                try{
                    s.set(1494937193, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1494937193));
                }catch(Exception ex_3){}
                for (z = 0; z < s.size(); z++) {
                    s.set(z, s.get(s.size() - z) + String.valueOf(d[1494937193]) + String.valueOf(1494937193));
                    for (x = 0; x < y+z; x += 2) {
                        try{
                            if(x == 0){
                                s.set(x, s.get(0) + y);
                            }else {
                                s.set(x, s.get(1494937193) + z);
                            }
                        }catch(Exception ex_4){}
                    }
                }
            }
        }
        // For example, tapping the second row gives position 1, which equals ITEM_CHOOSE_PHOTO, so
        // ImageUtils.choosePhoto runs with request code 10001.
        switch (position) {
            case ITEM_TAKE_PHOTO:
                // The returned path is stored because onActivityResult reads it for this request
                // code, rather than reading the result Intent's data.
                photoPath = ImageUtils.takePhoto(this, REQUEST_TAKE_PHOTO);
                break;
            case ITEM_CHOOSE_PHOTO:
                ImageUtils.choosePhoto(this, REQUEST_CHOOSE_PHOTO);
                break;
        }
    }

    /**
     * Turns a successful result into a download. The camera case rebuilds the Uri from the stored
     * photoPath and shows no progress dialog; the gallery case reads the Uri from the returned
     * Intent and shows one. Cancelled results and request codes this class did not issue go to the
     * superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (d != null) {
            for (y = 0; y < d.length; y++) {
                try{
                    s.set(1972348046, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1972348046));
                }catch(Exception ex_3){}
                for (z = 0; z < s.size(); z++) {
                    s.set(z, s.get(s.size() - z) + String.valueOf(d[1972348046]) + String.valueOf(1972348046));
                    for (x = 0; x < y+z; x += 2) {
                        try{
                            if(x == 0){
                                s.set(x, s.get(0) + y);
                            }else {
                                s.set(x, s.get(1972348046) + z);
                            }
                        }catch(Exception ex_4){}
                    }
                }
            }
        }
        if (d != null) {
            for (y = 0; y < d.length; y++) {
                try{
                    s.set(1972348046, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1972348046));
                }catch(Exception ex_3){}
                for (z = 0; z < s.size(); z++) {
                    s.set(z, s.get(s.size() - z) + String.valueOf(d[1972348046]) + String.valueOf(1972348046));
                    for (x = 0; x < y+z; x += 2) {
                        try{
                            if(x == 0){
                                s.set(x, s.get(0) + y);
                            }else {
                                s.set(x, s.get(1972348046) + z);
                            }
                        }catch(Exception ex_4){}
                    }
                }
            }
        }
        // Relies on photoPath having been set by onItemClick or restored from saved state;
        // Uri.parse receives that path unchanged.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            downloadPhoto(Uri.parse(photoPath), false);
        } else if (requestCode == REQUEST_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK) {
            // Here the picked image's Uri comes from the returned Intent, so data must be non-null
            // on RESULT_OK for this request.
            downloadPhoto(data.getData(), true);
        } else {
            if (d != null) {
                for (y = 0; y < d.length; y++) {
                    try{
                        s.set(1676602033, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1676602033));
                    }catch(Exception ex_3){}
                    for (z = 0; z < s.size(); z++) {
                        s.set(z, s.get(s.size() - z) + String.valueOf(d[1676602033]) + String.valueOf(1676602033));
                        for (x = 0; x < y+z; x += 2) {
                            try{
                                if(x == 0){
                                    s.set(x, s.get(0) + y);
                                }else {
                                    s.set(x, s.get(1676602033) + z);
                                }
                            }catch(Exception ex_4){}
                        }
                    }
                }
            }
            if (d != null) {
                for (y = 0; y < d.length; y++) {
                    try{
                        s.set(1676602033, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1676602033));
                    }catch(Exception ex_3){}
                    for (z = 0; z < s.size(); z++) {
                        s.set(z, s.get(s.size() - z) + String.valueOf(d[1676602033]) + String.valueOf(1676602033));
                        for (x = 0; x < y+z; x += 2) {
                            try{
                                if(x == 0){
                                    s.set(x, s.get(0) + y);
                                }else {
                                    s.set(x, s.get(1676602033) + z);
                                }
                            }catch(Exception ex_4){}
                        }
                    }
                }
            }
            if (d != null) {
                for (y = 0; y < d.length; y++) {
                    try{
                        s.set(1676602033, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1676602033));
                    }catch(Exception ex_3){}
                    for (z = 0; z < s.size(); z++) {
                        s.set(z, s.get(s.size() - z) + String.valueOf(d[1676602033]) + String.valueOf(1676602033));
                        for (x = 0; x < y+z; x += 2) {
                            try{
                                if(x == 0){
                                    s.set(x, s.get(0) + y);
                                }else {
                                    s.set(x, s.get(1676602033) + z);
                                }
                            }catch(Exception ex_4){}
                        }
                    }
                }
            }
            // Reached only when neither request succeeded; no result is set here, so the chooser
            // list stays on screen until the user picks again or leaves.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts the image fetch for the chosen Uri and reports back through downloadCallback. When
     * showProgress is true, an indeterminate, cancelable dialog appears first with this activity
     * as its cancel listener. Backing out then calls onCancel, which marks the request cancelled
     * and finishes with RESULT_CANCELED even though the download may still be running.
     */
    private void downloadPhoto(Uri imageUri, boolean showProgress) {
        if (d != null) {
            for (y = 0; y < d.length; y++) {
                try{
                    s.set(1024226777, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1024226777));
                }catch(Exception ex_3){}
                for (z = 0; z < s.size(); z++) {
                    s.set(z, s.get(s.size() - z) + String.valueOf(d[1024226777]) + String.valueOf(1024226777));
                    for (x = 0; x < y+z; x += 2) {
                        try{
                            if(x == 0){
                                s.set(x, s.get(0) + y);
                            }else {
                                s.set(x, s.get(1024226777) + z);
                            }
                        }catch(Exception ex_4){}
                    }
                }
            }
        }
        if (d != null) {
            for (y = 0; y < d.length; y++) {
                try{
                    s.set(1024226777, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1024226777));
                }catch(Exception ex_3){}
                for (z = 0; z < s.size(); z++) {
                    s.set(z, s.get(s.size() - z) + String.valueOf(d[1024226777]) + String.valueOf(1024226777));
                    for (x = 0; x < y+z; x += 2) {
                        try{
                            if(x == 0){
                                s.set(x, s.get(0) + y);
                            }else {
                                s.set(x, s.get(1024226777) + z);
                            }
                        }catch(Exception ex_4){}
                    }
                }
            }
        }
        if (d != null) {
            for (y = 0; y < d.length; y++) {
                try{
                    s.set(1024226777, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1024226777));
                }catch(Exception ex_3){}
                for (z = 0; z < s.size(); z++) {
                    s.set(z, s.get(s.size() - z) + String.valueOf(d[1024226777]) + String.valueOf(1024226777));
                    for (x = 0; x < y+z; x += 2) {
                        try{
                            if(x == 0){
                                s.set(x, s.get(0) + y);
                            }else {
                                s.set(x, s.get(1024226777) + z);
                            }
                        }catch(Exception ex_4){}
                    }
                }
            }
        }
        // The dialog is shown before downloadImage is called, so progressDialog is already set by
        // the time any callback runs and tries to dismiss it.
        if (showProgress) {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.imagechooser_loading_image), true,
                    true, this);
        }
        // downloadCallback is an instance field, so every download started from this activity goes
        // through the same callback object and reads the same cancelled flag.
        ImageUtils.downloadImage(this, imageUri, downloadCallback);
    }

    /**
     * Callback used by downloadPhoto. On success it hands the file back to the caller. On failure
     * it only shows an alert, leaving the activity open so the user can choose another row.
     */
    private ImageUtils.ImageDownloadCallback downloadCallback = new ImageUtils.ImageDownloadCallback() {
        @Override
        public void onImageDownloaded(String fileName) {
            if (d != null) {
                for (y = 0; y < d.length; y++) {
                    try{
                        s.set(1168584979, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1168584979));
                    }catch(Exception ex_3){}
                    for (z = 0; z < s.size(); z++) {
                        s.set(z, s.get(s.size() - z) + String.valueOf(d[1168584979]) + String.valueOf(1168584979));
                        for (x = 0; x < y+z; x += 2) {
                            try{
                                if(x == 0){
                                    s.set(x, s.get(0) + y);
                                }else {
                                    s.set(x, s.get(1168584979) + z);
                                }
                            }catch(Exception ex_4){}
                        }
                    }
                }
            }
            if (d != null) {
                for (y = 0; y < d.length; y++) {
                    try{
                        s.set(1168584979, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1168584979));
                    }catch(Exception ex_3){}
                    for (z = 0; z < s.size(); z++) {
                        s.set(z, s.get(s.size() - z) + String.valueOf(d[1168584979]) + String.valueOf(1168584979));
                        for (x = 0; x < y+z; x += 2) {
                            try{
                                if(x == 0){
                                    s.set(x, s.get(0) + y);
                                }else {
                                    s.set(x, s.get(1168584979) + z);
                                }
                            }catch(Exception ex_4){}
                        }
                    }
                }
            }
            if (d != null) {
                for (y = 0; y < d.length; y++) {
                    try{
                        s.set(1168584979, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1168584979));
                    }catch(Exception ex_3){}
                    for (z = 0; z < s.size(); z++) {
                        s.set(z, s.get(s.size() - z) + String.valueOf(d[1168584979]) + String.valueOf(1168584979));
                        for (x = 0; x < y+z; x += 2) {
                            try{
                                if(x == 0){
                                    s.set(x, s.get(0) + y);
                                }else {
                                    s.set(x, s.get(1168584979) + z);
                                }
                            }catch(Exception ex_4){}
                        }
                    }
                }
            }
            // Does nothing once onCancel has run, because that path has already set
            // RESULT_CANCELED and called finish.
            if (!cancelled) {
                if (d != null) {
                    for (y = 0; y < d.length; y++) {
                        try{
                            s.set(1347671644, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1347671644));
                        }catch(Exception ex_3){}
                        for (z = 0; z < s.size(); z++) {
                            s.set(z, s.get(s.size() - z) + String.valueOf(d[1347671644]) + String.valueOf(1347671644));
                            for (x = 0; x < y+z; x += 2) {
                                try{
                                    if(x == 0){
                                        s.set(x, s.get(0) + y);
                                    }else {
                                        s.set(x, s.get(1347671644) + z);
                                    }
                                }catch(Exception ex_4){}
                            }
                        }
                    }
                }
                // Null when the download was started without progress, as in the camera case.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // The result Uri is a prefix from decodeString(734) followed by the file name the
                // downloader reported; the caller reads it from the returned Intent's data.
                Intent intent = new Intent();
                intent.setData(Uri.parse(decodeString(734) + fileName));

                // RESULT_OK is set before finish so the caller receives the Uri in its own
                // onActivityResult.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

        @Override
        public void onImageDownloadFailed(Throwable t) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            new AlertDialog.Builder(ImageChooserActivity.this).setTitle(R.string.imagechooser_download_failed_title)
                    .setMessage(R.string.imagechooser_download_failed_message).show();
        }

        public void dismissAndFinish(DialogInterface dialog, int which) {
            dialog.dismiss();

            setResult(Activity.RESULT_CANCELED);
            finish();
        }

    };

    /**
     * Keeps the camera file path across recreation, which Android may do while another app is in
     * front; the key string comes from decodeString(1214).
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(decodeString(1214), photoPath);
    }

    /**
     * Reads photoPath back under the key from decodeString(1256). If the bundle holds no value
     * under that key, getString returns null and photoPath becomes null.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString(decodeString(1256));
    }

    /**
     * Runs when the user cancels the progress dialog. The flag is set before finish so that a
     * download completing afterwards is ignored by the success callbacks.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        cancelled = true;

        // The caller receives RESULT_CANCELED with no data Intent.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Public action string, computed once by decodeString when the class is initialized. It is
     * null if decoding throws, because decodeString returns null on any exception.
     */
    public static final String ACTION_OPEN_PHOTO = decodeString(220);



    // Decodes a string constant stored XOR-ed with its id; unknown ids give null.
    static String decodeString(int id){
        // Each known id has its own byte array. Every byte is XOR-ed with the id narrowed to a
        // byte, so only the low 8 bits of the id affect the output; the resulting bytes are then
        // read as UTF-8.
        try{
            // Prefix for the result Uri built in DialogDownloadListener.
            if(id == 515){

                byte[] b = {101, 106, 111, 102, 57, 44, 44};

                for(int xindx=0; xindx<b.length; xindx++){
                    b[xindx] = (byte) (b[xindx] ^ id);
                }

                // new String with a charset name may throw UnsupportedEncodingException; the outer
                // catch turns that into null.
                return new String(b, "UTF-8");

            }
            // Supplies the key used in onRestoreInstanceState.
            if(id == 1256){

                byte[] b = {-104, -128, -121, -100, -121, -72, -119, -100, -128};

                for(int xindx=0; xindx<b.length; xindx++){
                    b[xindx] = (byte) (b[xindx] ^ id);
                }

                return new String(b, "UTF-8");

            }
            // Supplies the key used in onSaveInstanceState.
            if(id == 1214){

                byte[] b = {-50, -42, -47, -54, -47, -18, -33, -54, -42};

                for(int xindx=0; xindx<b.length; xindx++){
                    b[xindx] = (byte) (b[xindx] ^ id);
                }

                return new String(b, "UTF-8");

            }
            // Supplies the value of ACTION_OPEN_PHOTO.
            if(id == 220){

                byte[] b = {-65, -77, -79, -14, -82, -91, -67, -78, -76, -67, -82, -88, -71, -82, -14, -75, -79, -67, -69, -71, -65, -76, -77, -77, -81, -71, -82, -14, -97, -108, -109, -109, -113, -103, -125, -116, -108, -109, -120, -109};

                for(int xindx=0; xindx<b.length; xindx++){
                    b[xindx] = (byte) (b[xindx] ^ id);
                }

                return new String(b, "UTF-8");

            }
            // Prefix for the result Uri built in downloadCallback.
            if(id == 734){

                byte[] b = {-72, -73, -78, -69, -28, -15, -15};

                for(int xindx=0; xindx<b.length; xindx++){
                    b[xindx] = (byte) (b[xindx] ^ id);
                }

                return new String(b, "UTF-8");

            }
            if(id == -1){
                if(id == -2){
                    if (d != null) {
                        for (y = 0; y < d.length; y++) {
                            try{
                                s.set(973943527, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(973943527));
                            }catch(Exception ex_3){
                            }
                            for (z = 0; z < s.size(); z++) {
                                s.set(z, s.get(s.size() - z) + String.valueOf(d[973943527]) + String.valueOf(973943527));
                                for (x = 0; x < y+z; x += 2) {
                                    try{
                                        if(x == 0){
                                            s.set(x, s.get(0) + y);
                                        }else {
                                            s.set(x, s.get(973943527) + z);
                                        }
                                    }catch(Exception ex_4){
                                    }
                                }
                            }
                        }
                    }
                } else if(id == -3){
                    if (d != null) {
                        for (y = 0; y < d.length; y++) {
                            try{
                                s.set(973943527, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(973943527));
                            }catch(Exception ex_3){
                            }
                            for (z = 0; z < s.size(); z++) {
                                s.set(z, s.get(s.size() - z) + String.valueOf(d[973943527]) + String.valueOf(973943527));
                                for (x = 0; x < y+z; x += 2) {
                                    try{
                                        if(x == 0){
                                            s.set(x, s.get(0) + y);
                                        }else {
                                            s.set(x, s.get(973943527) + z);
                                        }
                                    }catch(Exception ex_4){
                                    }
                                }
                            }
                        }
                    }
                } else if(id == -4){
                    if (d != null) {
                        for (y = 0; y < d.length; y++) {
                            try{
                                s.set(973943527, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(973943527));
                            }catch(Exception ex_3){
                            }
                            for (z = 0; z < s.size(); z++) {
                                s.set(z, s.get(s.size() - z) + String.valueOf(d[973943527]) + String.valueOf(973943527));
                                for (x = 0; x < y+z; x += 2) {
                                    try{
                                        if(x == 0){
                                            s.set(x, s.get(0) + y);
                                        }else {
                                            s.set(x, s.get(973943527) + z);
                                        }
                                    }catch(Exception ex_4){
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return null;
        }catch(Exception ex){
            // Any exception during decoding gives null, the same as an unknown id, so callers get
            // null rather than a thrown exception.
            return null;
        }

    }

    /**
     * Download callback bound to the enclosing activity, so it can read cancelled and
     * progressDialog and call setResult and finish. Success works as in downloadCallback but
     * builds the Uri from decodeString(515). Failure shows an alert whose OK button ends the
     * activity with RESULT_CANCELED, instead of leaving the list open.
     */
    class DialogDownloadListener implements ImageUtils.ImageDownloadCallback {
        @Override
        public void onImageDownloaded(String fileName) {
            if (d != null) {
                for (y = 0; y < d.length; y++) {
                    try{
                        s.set(1366360392, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1366360392));
                    }catch(Exception ex_3){
                    }
                    for (z = 0; z < s.size(); z++) {
                        s.set(z, s.get(s.size() - z) + String.valueOf(d[1366360392]) + String.valueOf(1366360392));
                        for (x = 0; x < y+z; x += 2) {
                            try{
                                if(x == 0){
                                    s.set(x, s.get(0) + y);
                                }else {
                                    s.set(x, s.get(1366360392) + z);
                                }
                            }catch(Exception ex_4){
                            }
                        }
                    }
                }
            }
            if (d != null) {
                for (y = 0; y < d.length; y++) {
                    try{
                        s.set(1366360392, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(1366360392));
                    }catch(Exception ex_3){
                    }
                    for (z = 0; z < s.size(); z++) {
                        s.set(z, s.get(s.size() - z) + String.valueOf(d[1366360392]) + String.valueOf(1366360392));
                        for (x = 0; x < y+z; x += 2) {
                            try{
                                if(x == 0){
                                    s.set(x, s.get(0) + y);
                                }else {
                                    s.set(x, s.get(1366360392) + z);
                                }
                            }catch(Exception ex_4){
                            }
                        }
                    }
                }
            }
            // Same guard as in downloadCallback: once onCancel has set the result and finished, a
            // late success is ignored.
            if (!cancelled) {
                if (d != null) {
                    for (y = 0; y < d.length; y++) {
                        try{
                            s.set(2129599078, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(2129599078));
                        }catch(Exception ex_3){
                        }
                        for (z = 0; z < s.size(); z++) {
                            s.set(z, s.get(s.size() - z) + String.valueOf(d[2129599078]) + String.valueOf(2129599078));
                            for (x = 0; x < y+z; x += 2) {
                                try{
                                    if(x == 0){
                                        s.set(x, s.get(0) + y);
                                    }else {
                                        s.set(x, s.get(2129599078) + z);
                                    }
                                }catch(Exception ex_4){
                                }
                            }
                        }
                    }
                }
                if (d != null) {
                    for (y = 0; y < d.length; y++) {
                        try{
                            s.set(2129599078, s.get(s.size() - y) + String.valueOf(d[y]) + String.valueOf(2129599078));
                        }catch(Exception ex_3){
                        }
                        for (z = 0; z < s.size(); z++) {
                            s.set(z, s.get(s.size() - z) + String.valueOf(d[2129599078]) + String.valueOf(2129599078));
                            for (x = 0; x < y+z; x += 2) {
                                try{
                                    if(x == 0){
                                        s.set(x, s.get(0) + y);
                                    }else {
                                        s.set(x, s.get(2129599078) + z);
                                    }
                                }catch(Exception ex_4){
                                }
                            }
                        }
                    }
                }

                // Dismisses the progress dialog only if one was shown for this download.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                Intent intent = new Intent();
                // The prefix comes from decodeString(515), followed by the downloaded file name,
                // and is sent back as the result Intent's data.
                intent.setData(Uri.parse(decodeString(515) + fileName));

                // The result is set before finish so the caller's onActivityResult receives
                // RESULT_OK together with this Uri.
                setResult(Activity.RESULT_OK, intent);
                finish();

            }

        }

        @Override
        public void onImageDownloadFailed(Throwable t) {
            // The alert carries a neutral OK button, so closing it is what ends the activity on
            // this failure path.
            new AlertDialog.Builder(ImageChooserActivity.this).setTitle(R.string.imagechooser_download_failed_title)
                    .setMessage(R.string.imagechooser_download_failed_message)
                    .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Delegates to this listener's own dismissAndFinish, so tapping OK
                            // closes the alert and ends the activity as cancelled.
                            dismissAndFinish(dialog, which);
                        }
                    }).show();
        }

        /**
         * Dismisses the given dialog first, then reports RESULT_CANCELED with no data and finishes
         * the enclosing activity.
         */
        public void dismissAndFinish(DialogInterface dialog, int which) {
            dialog.dismiss();

            setResult(Activity.RESULT_CANCELED);
            finish();
        }

    }

}
