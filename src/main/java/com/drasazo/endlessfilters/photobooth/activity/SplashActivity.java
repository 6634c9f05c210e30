/*
 * Shows a splash layout for one second, then forwards any incoming image URI to
 * PhotoLaunchActivity and closes itself.
 */
package com.drasazo.endlessfilters.photobooth.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.drasazo.endlessfilters.R;

public class SplashActivity extends AppCompatActivity {

    Uri imageUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enddddd_splashscreen);
        // A share intent carries the image in EXTRA_STREAM; if that is absent the intent's data
        // URI is used. When both are null, the next screen receives null data.
        imageUri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri == null)
            imageUri = getIntent().getData();
        // After 1000 ms the next screen starts with the original intent action and the image URI
        // as its data.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this,PhotoLaunchActivity.class).setAction(getIntent().getAction()).setData(imageUri));
                // Finishing removes the splash from the back stack, so pressing back from the next
                // screen does not return to it.
                finish();
            }
        },1000);
    }
}
