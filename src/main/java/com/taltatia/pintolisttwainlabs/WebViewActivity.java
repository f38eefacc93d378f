/*
 * Hosts a WebView for a link taken from the launching extras or from saved state, and provides
 * tools for downloading from the pages it shows. On start it checks write-storage permission,
 * creating the download folder right away if granted, or otherwise showing a rationale dialog or
 * requesting code 123. It also sets up analytics, ads and the action bar, and registers itself
 * with page scripts as "LiteDownloader". parseMetaAndShow works out the size of a video and the og
 * meta of the current page, then hands them to a DownloadInfo on the UI thread. Back and Up
 * navigation depend on whether FROM_ACTIVITY is "Pinned".
 */
package com.taltatia.pintolisttwainlabs;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.download.DownloadFileUtils;

import app.pinned.handlers.FullscreenChromeClient;
import app.pinned.handlers.PermissionDialogListener;
import app.pinned.handlers.PinToggleListener;
import app.pinned.handlers.PinnedWebViewClient;

import com.facebook.a0_2;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norroro.social.network.allinone.R;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import app.download.AdsInitListener;

import app.video.DownloadInfo;

import browser.IndexedFunction;

public class WebViewActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this activity.
     */
    public static BottomSheetDialog bottomSheet;

    public WebView webView;
    public boolean	loading=false;
    public boolean pinned=false;
    public String link;
    public SQLiteDatabase database;
    public a0_2 facebookHelper;
    public String FROM_ACTIVITY;

    public String extraText = "",currentUrl;

    public FirebaseAnalytics analytics;
    public String extraUrl;

    public Bitmap thumbnail=null;
    public Bitmap thumbnailCopy=null;
    public AlertDialog actionBarDialog;

    public String pendingText;

    public TextView dwnloadbtn;
    public TextView filenme;
    public TextView filsize;
    public ImageView filethumb;
    public ImageView imageView6;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView=findViewById(R.id.webview);


        // When permission is missing, folder creation is deferred to onRequestPermissionsResult.
        boolean granted=false;
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        {

            granted=true;

        }
        else
        {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle("Permission necessary");
                builder.setMessage("Write Storage permission is necessary to Download Images and Videos!!!");
                builder.setPositiveButton(android.R.string.yes, new PermissionDialogListener(this, 0));
                builder.create().show();
            } else {
                // 123 is the request code that onRequestPermissionsResult checks.
                ActivityCompat.requestPermissions(this,  new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123 );
            }
        }


        if(granted==true)
        {
            //memory is accessible when permission is granted

            //Code for creating folder for storing images and videos


            createDownloadFolder();


        }

        facebookHelper = new a0_2((Context) this);



        analytics=FirebaseAnalytics.getInstance(WebViewActivity.this);




        MobileAds.initialize(WebViewActivity.this, new AdsInitListener(this, 1));


        getSupportActionBar().setElevation(0);

        // Requires a theme that supplies a support action bar; each of these calls dereferences
        // it.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#3b5998")));

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);






        // On a fresh launch, no extras at all leaves link null and FROM_ACTIVITY "". After
        // recreation, both values come from the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {

            Bundle extras = getIntent().getExtras();

            if(extras == null) {

                link = null;

                FROM_ACTIVITY = "";

            } else {
                link= extras.getString("link");

                FROM_ACTIVITY = extras.getString("FROM_ACTIVITY");

            }

        } else {


            link= (String) savedInstanceState.getSerializable("link");

            FROM_ACTIVITY = (String) savedInstanceState.getSerializable("FROM_ACTIVITY");
        }


        // These are the default client pair; the YouTube check below may replace both.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(link);//loading the initial url
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new PinnedWebViewClient(this, 1));

        webView.getSettings().setAllowContentAccess(true);

        //exposing javascript to java
        webView.addJavascriptInterface(this, "LiteDownloader");
        webView.setWebChromeClient(new IndexedFunction(this, 2));

        if("https://www.youtube.com/".equals(link)) {
            webView.setWebViewClient(new PinnedWebViewClient(this, 0));
            webView.setWebChromeClient(new FullscreenChromeClient(this));

        }



    }





    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as Serializable under the keys that onCreate reads back with getSerializable and
        // a String cast.
        outState.putSerializable("link", link);
        outState.putSerializable("FROM_ACTIVITY", FROM_ACTIVITY);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.actionbar, menu);

        // The bookmark item's click is handled by a listener built with mode 0 and this activity.
        menu.findItem(R.id.bookmark).setOnMenuItemClickListener(new PinToggleListener(this,0));



        return true;
    }



    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only results for request code 123 are handled. A grant creates the folder inline with
        // the same steps as createDownloadFolder.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                String myDir= Environment.getExternalStorageDirectory().getAbsolutePath() + "/LiteDownloader/";

                //Create folder if not created
                boolean exists = (new File(myDir)).exists();
                if (!exists){

                    exists = (new File(myDir)).mkdir();

                }

                if(exists){
                    Log.d("Folder","Already Created");

                }
            }
            else
            {
                // On denial, the rationale dialog appears if the system allows it; otherwise the
                // permission is requested again.
                boolean showRationale = false;

                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);


                if (showRationale) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(this);
                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("Write Storage permission is necessary to Download Images and Videos!!!");
                    builder.setPositiveButton(android.R.string.yes, new PermissionDialogListener(this, 1));
                    builder.create().show();
                } else {
                    ActivityCompat.requestPermissions(this,  new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123 );
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // A null FROM_ACTIVITY also finishes, because "Pinned".equals(null) is false.
        if(!"Pinned".equals(FROM_ACTIVITY))
            finish();
        else
            super.onBackPressed();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Mirrors onBackPressed. Returning true marks Up as handled in both branches.
        if(!"Pinned".equals(FROM_ACTIVITY))
            finish();
        else
            super.onBackPressed();

        return true;
    }

    public final void createDownloadFolder(){
        String myDir= Environment.getExternalStorageDirectory().getAbsolutePath() + "/LiteDownloader/";

        //Create folder if not created
        boolean exists = (new File(myDir)).exists();
        if (!exists){

            exists = (new File(myDir)).mkdir();

        }

        if(exists){
            Log.d("Folder","Already Created");

        }
    }



    /**
     * Records videoUrl in currentUrl, looks up its size, then fetches the page the WebView is on
     * (not videoUrl) to read its og:image and og:title. The size is whole megabytes by integer
     * division, falling back to 2 if the lookup throws: 8,900,000 bytes gives 8.
     */
    public final void parseMetaAndShow(final String videoUrl){

        Log.e("WEBVIEWJS", "RUN");
        Log.e("WEBVIEWJS", videoUrl);
        final Bundle b = new Bundle();
        b.putString("vid_data", videoUrl);
        currentUrl=videoUrl;

        int videosize = 2;
        try {
            videosize = DownloadFileUtils.getRemoteContentLength(videoUrl) / 1000000;

        } catch (Exception e1) {

        }


        String title = null;
        String st = null;

        // Relaxing the thread policy lets these network calls run even on the main thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        Document doc = null;
        try {
            doc = Jsoup.connect(webView.getUrl()).get();
        } catch (Exception e1) {

        }
        // If the fetch failed, doc is null, the NullPointerException is caught, and title and st
        // stay null. For Facebook pages the og:image value passes through new URL, so a malformed
        // one leaves both null.
        try{

            if (webView.getUrl().contains("facebook")) {
                title = "" + new URL(doc.select("meta[property=\"og:image\"]").first().attr("content"));
                st = doc.select("meta[property=\"og:title\"]").first().attr("content");
            } else if (webView.getUrl().contains("instagram")){
                title = doc.select("meta[property=\"og:image\"]").first().attr("content");
                st = doc.select("meta[property=\"og:title\"]").first().attr("content");
            }
        }
        catch (NullPointerException | MalformedURLException e){
            e.printStackTrace();
        }


        final String finalThumbnail = title;
        final String finalTitle = st;


        final int finalVideosize = videosize;



        // Mode 2 is passed along with the size, thumbnail and title. The dialog itself is built on
        // the UI thread.
        runOnUiThread(new DownloadInfo(finalVideosize,2,WebViewActivity.this,finalThumbnail,finalTitle));





    }



}
