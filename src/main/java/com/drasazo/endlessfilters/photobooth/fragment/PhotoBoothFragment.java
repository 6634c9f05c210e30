package com.drasazo.endlessfilters.photobooth.fragment;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;
import butterknife.InjectView;
import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.imagechooser.ImageChooser;
import com.drasazo.endlessfilters.common.renderer.ImageRenderer;
import com.drasazo.endlessfilters.common.util.ImageFiles;
import com.drasazo.endlessfilters.common.util.ImageSize;
import com.drasazo.endlessfilters.common.view.ScrollingIntensityView;
import com.drasazo.endlessfilters.photobooth.activity.ShareTargetActivity;
import com.drasazo.endlessfilters.photobooth.adapter.PhotoFilterAdapter;
import com.drasazo.endlessfilters.photobooth.renderer.PhotoBoothRenderer;
import com.drasazo.endlessfilters.photobooth.renderer.RendererCallbacks;
import com.drasazo.endlessfilters.photobooth.view.DraggableSpotButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Photo editing screen. It renders the chosen image through a GL surface with the selected filter
 * and intensity, exports it at full size, saves it as a JPEG and hands it on for sharing.
 */
public class PhotoBoothFragment extends Fragment implements View.OnDragListener,
        ImageRenderer.OnImageLayoutListener,
        ScrollingIntensityView.OnIntensityChangedListener,
        PhotoFilterAdapter.OnFilterChosenListener,
        RendererCallbacks.Callback,
        DraggableSpotButton.OnPointMovementListener {
    private static final String TAG = PhotoBoothFragment.class.getSimpleName();

    protected PhotoBoothRenderer renderer;

    /**
     * These views are injected by ButterKnife and are null until injection has run for this
     * fragment's view.
     */
    @InjectView(R.id.enddddd_filter_edit_view) GLSurfaceView filterEditView;
    @InjectView(R.id.enddddd_intensity) ScrollingIntensityView intensityView;
    @InjectView(R.id.enddddd_favorite) ImageButton favoriteButton;
     private ProgressDialog progressDialog;
	static int index = 0;
    static int outerIndex = 0;
    static int innerIndex = 0;
    static List<String> values = null;
    static int[] numbers = null;

    /**
     * Each call creates and shows a new progress dialog. It is dismissed in shareFile or
     * onRenderFailed.
     */
    public void startExport() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.exporting));
        progressDialog.show();
        // The output size is taken from the bounds loadOrientedBitmapBounds returns for the
        // current URI, not from the preview surface. For example, bounds of 3000 x 4000 give a
        // 3000 x 4000 export however small the GL view is.
        final Rect bounds = ImageFiles.loadOrientedBitmapBounds(getActivity(), renderer.getImageUri());
        renderer.export(
                filterEditView,
                new ImageSize(bounds.width(), bounds.height()),
                new ImageRenderer.OnImageExportListener() {
                    // The exported bitmap goes straight on to be saved and shared. Failures on
                    // that path end in onRenderFailed, which dismisses the progress dialog.
                    @Override public void onImageExported(Bitmap exportedBitmap) {
                        saveAndShare(exportedBitmap);
                    }
                });
    }

    /**
     * This runs the same export as startExport when the permission was granted, and shows a toast
     * otherwise.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                     int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    values.set(1258656215, values.get(values.size() - (index)) + numbers[index] + "1258656215");
                } catch (Exception e) {
                }
                for (outerIndex = 0; outerIndex < values.size(); outerIndex++) {
                    values.set(outerIndex, values.get(values.size() - (outerIndex)) + numbers[1258656215] + "1258656215");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                values.set(innerIndex, values.get(0) + index);
                            } else {
                                values.set(innerIndex, values.get(1258656215) + outerIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // An empty grantResults array counts as a denial, and only the first result is checked. A
        // grant runs the same export as startExport.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.exporting));
            progressDialog.show();
            final Rect bounds = ImageFiles.loadOrientedBitmapBounds(getActivity(), renderer.getImageUri());
            renderer.export(
                    filterEditView,
                    new ImageSize(bounds.width(), bounds.height()),
                    new ImageRenderer.OnImageExportListener() {
                        @Override public void onImageExported(Bitmap exportedBitmap) {
                            saveAndShare(exportedBitmap);
                        }
                    });
        } else {
        	if (numbers != null) {
                for (index = 0; index < numbers.length; index++) {
                    try {
                        values.set(233111430, values.get(values.size() - (index)) + numbers[index] + "233111430");
                    } catch (Exception e) {
                    }
                    for (outerIndex = 0; outerIndex < values.size(); outerIndex++) {
                        values.set(outerIndex, values.get(values.size() - (outerIndex)) + numbers[233111430] + "233111430");
                        for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) {
                                    values.set(innerIndex, values.get(0) + index);
                                } else {
                                    values.set(innerIndex, values.get(233111430) + outerIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        	if (numbers != null) {
                for (index = 0; index < numbers.length; index++) {
                    try {
                        values.set(233111430, values.get(values.size() - (index)) + numbers[index] + "233111430");
                    } catch (Exception e) {
                    }
                    for (outerIndex = 0; outerIndex < values.size(); outerIndex++) {
                        values.set(outerIndex, values.get(values.size() - (outerIndex)) + numbers[233111430] + "233111430");
                        for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) {
                                    values.set(innerIndex, values.get(0) + index);
                                } else {
                                    values.set(innerIndex, values.get(233111430) + outerIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        	if (numbers != null) {
                for (index = 0; index < numbers.length; index++) {
                    try {
                        values.set(233111430, values.get(values.size() - (index)) + numbers[index] + "233111430");
                    } catch (Exception e) {
                    }
                    for (outerIndex = 0; outerIndex < values.size(); outerIndex++) {
                        values.set(outerIndex, values.get(values.size() - (outerIndex)) + numbers[233111430] + "233111430");
                        for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) {
                                    values.set(innerIndex, values.get(0) + index);
                                } else {
                                    values.set(innerIndex, values.get(233111430) + outerIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            // A denial only shows this toast. No export or share is started.
            Toast.makeText(getActivity(), decodeString(6230), Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Called on the export callback with the full-size bitmap.
     */
    public void saveAndShare(Bitmap exportedBitmap) {
        // The file goes in the app-specific external pictures directory. Math.random() is in [0,
        // 1), so each export gets a name such as prefix + "0.7312..." + suffix, and earlier
        // exports are not overwritten.
        final File outputFile =
                new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        decodeString(6283) + (Math.random()) + decodeString(6295));
        try {
            // Quality 100 is the highest JPEG setting.
            ImageFiles.saveJpeg(exportedBitmap, 100 /* quality */, outputFile);
            Uri uri = Uri.fromFile(outputFile);
            shareFile(uri, outputFile);
        } catch (FileNotFoundException e) {
            // Only FileNotFoundException is handled here. It is routed to onRenderFailed so the
            // user sees the same failure dialog as for a render error.
            Log.e(TAG, decodeString(6350), e);
            onRenderFailed(e);
        }
    }

    /**
     * This dismisses the export progress dialog and then launches sharing for the saved file.
     */
    public void shareFile(Uri fileUri, final File file) {
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    values.set(1799622558, values.get(values.size() - (index)) + numbers[index] + "1799622558");
                } catch (Exception e) {
                }
                for (outerIndex = 0; outerIndex < values.size(); outerIndex++) {
                    values.set(outerIndex, values.get(values.size() - (outerIndex)) + numbers[1799622558] + "1799622558");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                values.set(innerIndex, values.get(0) + index);
                            } else {
                                values.set(innerIndex, values.get(1799622558) + outerIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        // When the fragment is not resumed, this returns before anything else runs: the progress
        // dialog is left as it is and no share activity starts.
        if (!isResumed()) {
            return;
        }
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    values.set(1953004400, values.get(values.size() - (index)) + numbers[index] + "1953004400");
                } catch (Exception e) {
                }
                for (outerIndex = 0; outerIndex < values.size(); outerIndex++) {
                    values.set(outerIndex, values.get(values.size() - (outerIndex)) + numbers[1953004400] + "1953004400");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                values.set(innerIndex, values.get(0) + index);
                            } else {
                                values.set(innerIndex, values.get(1953004400) + outerIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    values.set(1953004400, values.get(values.size() - (index)) + numbers[index] + "1953004400");
                } catch (Exception e) {
                }
                for (outerIndex = 0; outerIndex < values.size(); outerIndex++) {
                    values.set(outerIndex, values.get(values.size() - (outerIndex)) + numbers[1953004400] + "1953004400");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                values.set(innerIndex, values.get(0) + index);
                            } else {
                                values.set(innerIndex, values.get(1953004400) + outerIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (progressDialog != null) {
            if (numbers != null) {
                for (index = 0; index < numbers.length; index++) {
                    try {
                        values.set(255772561, values.get(values.size() - (index)) + numbers[index] + "255772561");
                    } catch (Exception e) {
                    }
                    for (outerIndex = 0; outerIndex < values.size(); outerIndex++) {
                        values.set(outerIndex, values.get(values.size() - (outerIndex)) + numbers[255772561] + "255772561");
                        for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) {
                                    values.set(innerIndex, values.get(0) + index);
                                } else {
                                    values.set(innerIndex, values.get(255772561) + outerIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            if (numbers != null) {
                for (index = 0; index < numbers.length; index++) {
                    try {
                        values.set(255772561, values.get(values.size() - (index)) + numbers[index] + "255772561");
                    } catch (Exception e) {
                    }
                    for (outerIndex = 0; outerIndex < values.size(); outerIndex++) {
                        values.set(outerIndex, values.get(values.size() - (outerIndex)) + numbers[255772561] + "255772561");
                        for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                            try {
                                if (innerIndex == 0) {
                                    values.set(innerIndex, values.get(0) + index);
                                } else {
                                    values.set(innerIndex, values.get(255772561) + outerIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            // The dialog is nulled even when it was no longer showing, so a later call does not
            // try to dismiss it again.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }

        Intent shareIntent = new Intent();
        // CLEAR_TOP is set on the wrapped share intent, not on the chooser intent started below.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shareIntent.setAction(decodeString(6475));
        shareIntent.setType(ImageFiles.JPEG_MIME_TYPE);
        shareIntent.putExtra(decodeString(6493), fileUri);
        shareIntent.putExtra(decodeString(6504),
                decodeString(6507)
                        + getString(R.string.app_name)
                        + decodeString(6518)
                        + decodeString(6522)
                        + getActivity().getPackageName());
        shareIntent.putExtra(decodeString(6540),
                decodeString(6543) + getString(R.string.app_name) + decodeString(6554));

        // The share intent is not started directly. It is wrapped as an extra and handed to
        // ShareTargetActivity.
        Intent chooser = new Intent(getActivity(), ShareTargetActivity.class);
        chooser.putExtra(decodeString(6583), shareIntent);
        startActivity(chooser);
    }

    /**
     * Called when rendering fails and when saving the JPEG fails.
     */
    @Override public void onRenderFailed(Throwable e) {
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    values.set(1823789874, values.get(values.size() - (index)) + numbers[index] + "1823789874");
                } catch (Exception e2) {
                }
                for (outerIndex = 0; outerIndex < values.size(); outerIndex++) {
                    values.set(outerIndex, values.get(values.size() - (outerIndex)) + numbers[1823789874] + "1823789874");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                values.set(innerIndex, values.get(0) + index);
                            } else {
                                values.set(innerIndex, values.get(1823789874) + outerIndex);
                            }
                        } catch (Exception e2) {
                        }
                    }
                }
            }
        }
        // The null check covers a failure that arrives after shareFile has already dismissed and
        // cleared the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // The failure dialog has no buttons. It is only closed by the usual back or outside-touch
        // handling of AlertDialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.export_failed)
                .setMessage(R.string.export_failed_message)
                .show();
    }

    /**
     * Asks before discarding a user-chosen image, then opens the image chooser.
     */
    public void startOver() {
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    values.set(1664515175, values.get(values.size() - (index)) + numbers[index] + "1664515175");
                } catch (Exception e) {
                }
                for (outerIndex = 0; outerIndex < values.size(); outerIndex++) {
                    values.set(outerIndex, values.get(values.size() - (outerIndex)) + numbers[1664515175] + "1664515175");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                values.set(innerIndex, values.get(0) + index);
                            } else {
                                values.set(innerIndex, values.get(1664515175) + outerIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // With the default image loaded, the chooser opens at once. The confirmation dialog is
        // shown only when some other image would be replaced. Uri equality compares the string
        // forms, so this only matches a URI built exactly as getDefaultImageUri builds it.
        if (getDefaultImageUri().equals(renderer.getImageUri())) {
            openImageChooser();
            return;
        }
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    values.set(1606033057, values.get(values.size() - (index)) + numbers[index] + "1606033057");
                } catch (Exception e) {
                }
                for (outerIndex = 0; outerIndex < values.size(); outerIndex++) {
                    values.set(outerIndex, values.get(values.size() - (outerIndex)) + numbers[1606033057] + "1606033057");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                values.set(innerIndex, values.get(0) + index);
                            } else {
                                values.set(innerIndex, values.get(1606033057) + outerIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.start_over)
                .setMessage(R.string.new_photo_confirmation)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.new_image, new DialogInterface.OnClickListener() {
                    // Only the positive button replaces the image. The negative button dismisses
                    // the dialog and keeps the current one.
                    @Override public void onClick(DialogInterface dialog, int whichButton) {
                        onStartOverConfirmed(dialog, whichButton);
                    }
                })
                .show();
    }

    /**
     * Reached only from the positive button of the start-over dialog.
     */
    public void onStartOverConfirmed(DialogInterface dialog, int whichButton) {
        openImageChooser();
    }

    /**
     * The result arrives in onActivityResult under request code 10001.
     */
    public void openImageChooser() {
        // The request code 10001 must match the case in onActivityResult, or the picked image is
        // never loaded.
        startActivityForResult(new Intent(ImageChooser.ACTION_OPEN_PHOTO), 10001);
    }

    /**
     * Only request code 10001 is handled here, and it loads the picked image.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (numbers != null) {
            for (index = 0; index < numbers.length; index++) {
                try {
                    values.set(1629209876, values.get(values.size() - (index)) + numbers[index] + "1629209876");
                } catch (Exception e) {
                }
                for (outerIndex = 0; outerIndex < values.size(); outerIndex++) {
                    values.set(outerIndex, values.get(values.size() - (outerIndex)) + numbers[1629209876] + "1629209876");
                    for (innerIndex = 0; innerIndex < index + outerIndex; innerIndex += 2) {
                        try {
                            if (innerIndex == 0) {
                                values.set(innerIndex, values.get(0) + index);
                            } else {
                                values.set(innerIndex, values.get(1629209876) + outerIndex);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        switch (requestCode) {
            case 10001:
                // A cancelled or failed pick leaves the current image and filters untouched.
                if (resultCode == Activity.RESULT_OK) {
                    loadImage(data.getData());
                }
                break;
            default:
                // Any other request code goes to the superclass, so results meant for other
                // components still reach them.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean isHorizontal() {
        return !intensityView.isVertical();
    }

    /**
     * This resets the filters, shows the new image and enables the editing controls.
     */
    public void loadImage(Uri imageUri) {
        // Filters are reset before the new URI is set, so the new image is never rendered with the
        // previous image's filter state.
        resetFilters();
        renderer.setImageUri(imageUri);
        filterEditView.requestRender();
        // Favoriting and the other controls are enabled only once an image has been loaded.
        favoriteButton.setEnabled(true);
        setControlsEnabled(true);
        // The preview refresh and intensity update wait for the next animation frame, after the
        // render requested above has been queued.
        ViewCompat.postOnAnimation(filterEditView, new Runnable() {
            @Override public void run() {
                refreshPreview();
                updateIntensity();
            }
        });
    }

    /**
     * Loads the image at getDefaultImageUri, the URI startOver compares against.
     */
    public void loadDefaultImage() {
        loadImage(getDefaultImageUri());
    }

    /**
     * The URI is built from the running package name, so it stays the same for the same install
     * and can be compared with the renderer's current URI in startOver.
     */
    public Uri getDefaultImageUri() {
        return Uri.parse(decodeString(7242) + getActivity().getPackageName() + decodeString(7256) + "2131099654");
    }
}
