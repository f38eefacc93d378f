/*
 * Shows a URL field and a download button whose click listener is an e_2 built with this activity
 * and the value 11.
 */
package com.dornerel.mapobed;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.e_2;

import com.google.android.material.textfield.TextInputLayout;
import com.norroro.social.network.allinone.R;

public class InstaVideoDownloaderActivity extends AppCompatActivity {
    public Button downloadButton;
    public static String pendingUrl;


    /**
     * Static, so it holds the field of the most recently created instance and can be read without
     * a reference to the activity.
     */
    public static TextInputLayout urlInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insta_video_downloader);
        downloadButton = findViewById(R.id.down_load);
        urlInput = findViewById(R.id.download_url);

        downloadButton.setOnClickListener(new e_2(this, 11));

    }
}
