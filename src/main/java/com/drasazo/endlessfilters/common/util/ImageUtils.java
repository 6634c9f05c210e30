package com.drasazo.endlessfilters.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Getting a photo from the camera or the gallery, and copying it into the app's own storage.
 */
public class ImageUtils {

    /**
     * Starts a camera app that writes a new photo into a new file in the app's pictures folder,
     * and returns that file's path. The result arrives in the activity's onActivityResult under
     * requestCode.
     */
    public static String takePhoto(Activity activity, int requestCode) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
        return file.getAbsolutePath();
    }

    /**
     * Asks for an image from the gallery; its Uri arrives as the result's data under requestCode.
     */
    public static void choosePhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Copies the image at imageUri (content:, file:, a plain path, or http(s):) into a new file in
     * the app's files folder off the main thread, then calls back on the main thread.
     */
    public static void downloadImage(final Context context, final Uri imageUri, final ImageDownloadCallback callback) {
        AsyncTasks.<Void, Void, Object>build(new AsyncTasks.BackgroundTask<Void, Object>() {
            @Override
            public Object doInBackground(Void... params) {
                File file = new File(context.getFilesDir(), System.currentTimeMillis() + ".jpg");
                InputStream is = null;
                OutputStream os = null;
                try {
                    String scheme = imageUri.getScheme();
                    if (scheme == null) {
                        is = new FileInputStream(imageUri.getPath());
                    } else if (scheme.equals("http") || scheme.equals("https")) {
                        is = new URL(imageUri.toString()).openStream();
                    } else {
                        is = context.getContentResolver().openInputStream(imageUri);
                    }
                    os = new FileOutputStream(file);
                    byte[] buffer = new byte[4096];
                    int count;
                    while ((count = is.read(buffer)) > 0) {
                        os.write(buffer, 0, count);
                    }
                    return file.getAbsolutePath();
                } catch (IOException | SecurityException e) {
                    file.delete();
                    return e;
                } finally {
                    IoUtils.closeStream(is);
                    IoUtils.closeStream(os);
                }
            }
        }, new AsyncTasks.PostExecuteListener<Object>() {
            @Override
            public void onPostExecute(Object result) {
                if (result instanceof Throwable) {
                    callback.onImageDownloadFailed((Throwable) result);
                } else {
                    callback.onImageDownloaded((String) result);
                }
            }
        }).execute();
    }

    public interface ImageDownloadCallback {
        void onImageDownloaded(String fileName);

        void onImageDownloadFailed(Throwable t);
    }
}
