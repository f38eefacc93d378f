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
import androidx.appcompat.app.k_2;
import androidx.core.content.ContextCompat;

import bb.TypeUtil;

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

import jh.y_2;

import app.download.AdsInitListener;

import x5.ShowVideoDialogTask;

import xh.i_2;

import y5.IndexedFunction;

public class WebViewActivity extends AppCompatActivity {
    public static BottomSheetDialog bottomSheet;

    public WebView webView;
    public boolean	isLoaded=false;
    public boolean isPinned=false;
    public String link;
    public SQLiteDatabase db;
    public a0_2 facebookHelper;
    public String FROM_ACTIVITY;

    public String extraText = "",currentUrl;

    public FirebaseAnalytics firebaseAnalytics;
    public String extraUrl;

    public Bitmap thumbnail=null;
    public Bitmap thumbAnail=null;
    public androidx.appcompat.app.l_2 alertDialog;

    public String videoUrl;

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


        boolean granted=false;
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        {

            granted=true;

        }
        else
        {

            if (d0.PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                k_2 builder=new k_2(this);
                builder.f(true);
                builder.i("Permission necessary");
                builder.g("Write Storage permission is necessary to Download Images and Videos!!!");
                builder.h(new PermissionDialogListener(this, 0));
                builder.d().show();
            } else {
                d0.PermissionHelper.requestPermissions(this,  new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123 );
            }
        }


        if(granted==true)
        {
            //memory is accessible when permission is granted

            //Code for creating folder for storing images and videos


            createDownloadFolder();


        }

        facebookHelper = new a0_2((Context) this);



        firebaseAnalytics=FirebaseAnalytics.getInstance(WebViewActivity.this);




        MobileAds.initialize(WebViewActivity.this, new AdsInitListener(this, 1));


        getSupportActionBar().q(0);

        getSupportActionBar().l(new ColorDrawable(Color.parseColor("#3b5998")));

        getSupportActionBar().r();
        getSupportActionBar().n(true);
        getSupportActionBar().p();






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
    public final boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.actionbar, menu);

        menu.findItem(R.id.bookmark).setOnMenuItemClickListener(new PinToggleListener(this,0));



        return true;
    }



    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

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
                boolean showRationale = false;

                    showRationale = d0.PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);


                if (showRationale) {
                    k_2 builder=new k_2(this);
                    builder.f(true);
                    builder.i("Permission necessary");
                    builder.g("Write Storage permission is necessary to Download Images and Videos!!!");
                    builder.h(new PermissionDialogListener(this, 1));
                    builder.d().show();
                } else {
                    d0.PermissionHelper.requestPermissions(this,  new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123 );
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if(!"Pinned".equals(FROM_ACTIVITY))
            finish();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        if(!"Pinned".equals(FROM_ACTIVITY))
            finish();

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



    public final void parseMetaAndShow(final String videoUrl){

        Log.e("WEBVIEWJS", "RUN");
        Log.e("WEBVIEWJS", videoUrl);
        final Bundle b = new Bundle();
        b.putString("vid_data", videoUrl);
        currentUrl=videoUrl;

        int videosize = 2;
        try {
            videosize = TypeUtil.getContentLength(videoUrl) / 1000000;

        } catch (Exception e1) {

        }


        String title = null;
        String st = null;

        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        i_2 doc = null;
        try {
            doc = y_2.k(webView.getUrl()).a();
        } catch (Exception e1) {

        }
        try{

            if (webView.getUrl().contains("facebook")) {
                title = "" + new URL(doc.I("meta[property=\"og:image\"]").d().c("content"));
                st = doc.I("meta[property=\"og:title\"]").d().c("content");
            } else if (webView.getUrl().contains("instagram")){
                title = doc.I("meta[property=\"og:image\"]").d().c("content");
                st = doc.I("meta[property=\"og:title\"]").d().c("content");
            }
        }
        catch (NullPointerException | MalformedURLException e){
            e.printStackTrace();
        }


        final String finalThumbnail = title;
        final String finalTitle = st;


        final int finalVideosize = videosize;



        runOnUiThread(new ShowVideoDialogTask(finalVideosize,2,WebViewActivity.this,finalThumbnail,finalTitle));





    }



}
