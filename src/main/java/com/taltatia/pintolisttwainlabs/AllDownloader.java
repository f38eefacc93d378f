/*
 * Lists the media files already downloaded and opens a download sheet for a link that arrives from
 * outside. A plain-text link shared into the activity goes one of three ways. Facebook links go to
 * a parse task, Instagram links go to a Volley JSON request, and any other link gets a sheet
 * showing only the no-data panel. A "video_url" extra instead has its remote size looked up on a
 * worker thread before a DownloadDialogTask runs on the UI thread. The static bottomSheet is
 * shared across instances and is dismissed and cleared in onStop.
 */
package com.taltatia.pintolisttwainlabs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pinned.handlers.DownloadDialogTask;
import app.pinned.handlers.FileUtils;
import app.pinned.handlers.HideDialogListener;
import app.pinned.handlers.ParseVideoTask;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import app.core.Dispatcher;

import app.download.DownloadFileUtils;

import app.response.ResponseCallback;

import util.FileComparator;

import app.feed.MediaListAdapter;

import app.home.listeners.SearchTextWatcher;

public class AllDownloader extends AppCompatActivity {


    public EditText searchBox;
    public RecyclerView recyclerView;
    public LinearLayout adContainer;
    public MediaListAdapter adapter;
    public ArrayList items ;
    /**
     * Static, so it is not tied to one instance; onStop dismisses and nulls it, and
     * showDownloadSheet replaces it each time.
     */
    public static BottomSheetDialog bottomSheet;
    public ImageView closeButton;
    public ImageView thumbnailView;
    public TextView fileNameView;
    public TextView downloadButton;
    public TextView fileSizeView;
    public ProgressBar progressBar;
    public LinearLayout downloadTaskButton;


    public String link;


    public String sharedText;

    public String content = null;

    /**
     * These start as empty strings, so a missing extra is passed on as "" rather than null.
     */
    public String videoUrl="";
    public String thumbnailUrl="";
    public String videoTitle="";

    public boolean premium=false;

    public String trimmedUrl="";

    public TextView cancelButton;
    public TextView pauseButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_downloader);

        searchBox=findViewById(R.id.serchhere);

        adContainer=findViewById(R.id.adView);

        recyclerView=findViewById(R.id.recyclerview);



        // The flag defaults to false when the extra is absent or not a boolean.
        if(getIntent().hasExtra("isPremium")){

            //get value passed with the intent
            premium = getIntent().getBooleanExtra("isPremium",false);

        }
        else{
            premium=false;
        }

        // The ad container is made visible only for non-premium users; otherwise it keeps its
        // layout visibility.
        if(!premium==true){
            adContainer.setVisibility(View.VISIBLE);
        }



        // The list is sorted in place before the adapter is built, so the adapter receives it
        // already in order.
        items=FileUtils.listDownloadedFiles();
        Collections.sort(items, new FileComparator(11));


        adapter = new MediaListAdapter(AllDownloader.this, 1, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(AllDownloader.this));
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);


        final Intent intent = getIntent();

        final String action = intent.getAction();
        final String type = intent.getType();
        //If some other app shares link to this app activity it is shown here
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                link = intent.getStringExtra(Intent.EXTRA_TEXT);

                if (link.contains("facebook.com")) {

                    // The progress dialog stays up until later code dismisses it, for example
                    // showDownloadSheet.
                    Lite.showProgressDialog(AllDownloader.this);
                    new ParseVideoTask(AllDownloader.this).execute(new String[]{link});


                }
                else if (link.contains("instagram.com")) {
                    fetchInstagramInfo(link);

                }
                else{
                    // Links from any other site get the sheet with the no-data panel and no
                    // download controls.
                    showDownloadSheet();



                }
            }

        }

        // Any exception while reading the extras is swallowed, and then no sheet is shown.
        try{

            if(getIntent().hasExtra("video_url")){
                videoUrl = getIntent().getExtras().getString("video_url");

                if(getIntent().hasExtra("instavideo_thumnail")){
                    thumbnailUrl = getIntent().getExtras().getString("instavideo_thumnail");
                }

                if(getIntent().hasExtra("instavideo_title")){
                    videoTitle = getIntent().getExtras().getString("instavideo_title");
                }


                Log.e("WEBVIEWJS", "RUN");
                Log.e("WEBVIEWJS", videoUrl);
                final Bundle b = new Bundle();
                b.putString("vid_data", videoUrl);
                Lite.showProgressDialog(AllDownloader.this);

                // The size lookup is a network call, so it runs off the main thread; the sheet is
                // shown on the main thread once it answers.
                new Thread(() -> {
                    // 2 is kept if the size lookup throws. Integer division gives whole megabytes:
                    // 52,400,000 bytes becomes 52, and anything under 1,000,000 bytes becomes 0.
                    int videosize = 2;
                    try {
                        videosize = DownloadFileUtils.getRemoteContentLength(videoUrl) / 1000000;

                    } catch (Exception e1) {

                    }

                    runOnUiThread(new DownloadDialogTask(AllDownloader.this,thumbnailUrl,videoTitle,videosize,videoUrl,1));
                }).start();
            }

        }
        catch (Exception exception){

        }



        // mkdir creates only the last path segment, and the log line is written once the folder
        // exists, whether it was already there or was just made.
        String myDir= android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/LiteDownloader/";

        //Create folder if not created
        boolean exists = (new File(myDir)).exists();
        if (!exists){

            exists = (new File(myDir)).mkdir();

        }

        if(exists){
            Log.d("Folder","Already Created");

        }


        searchBox.addTextChangedListener(new SearchTextWatcher(this));



    }

    /**
     * Same folder check as in onCreate, available for callers outside it.
     */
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

    public final void fetchInstagramInfo(String instaUrl){
        Lite.showProgressDialog(AllDownloader.this);

        trimmedUrl="";
        for(int i=0;i<instaUrl.length();i++){

            if(instaUrl.charAt(i)=='?'){
                break;
            }
            else{
                trimmedUrl=trimmedUrl+instaUrl.charAt(i);
            }

        }
        final String url=trimmedUrl+"?__a=1";



        // Method 0 is Volley's GET. A new request queue is created on every call, and success and
        // error go to the two listeners given here.
        Volley.newRequestQueue(AllDownloader.this).add(new JsonObjectRequest(0, url, null, new ResponseCallback(AllDownloader.this,13), new Dispatcher(AllDownloader.this,4)));
    }


    /**
     * Dismisses the progress dialog first so it does not stay over the sheet.
     */
    public final void showDownloadSheet() {
        Lite.dismissProgressDialog();

        //Creating view for the pop up window using LayoutInflater
        final View view = getLayoutInflater().inflate(R.layout.bottomsheet_download, null);

        //Creating the bottomsheetdialog and setting the view for pop up
        bottomSheet =new BottomSheetDialog(this);
        bottomSheet.setContentView(view);


        LinearLayout nodatafound=view.findViewById(R.id.nodatafound);
        LinearLayout downloadlayout=view.findViewById(R.id.downloadlyout);
        // These views are kept in fields rather than locals, so they stay reachable after this
        // method returns.
        downloadButton=view.findViewById(R.id.dwnloadbtn);
        fileNameView=view.findViewById(R.id.filename);
        downloadTaskButton=view.findViewById(R.id.dwnloadtskbtn);
        fileSizeView=view.findViewById(R.id.filesize);
        closeButton=view.findViewById(R.id.closebtm);
        thumbnailView=view.findViewById(R.id.filethumbnail);
        progressBar=view.findViewById(R.id.downloadeprogress);
        cancelButton=view.findViewById(R.id.cancelbtn);
        pauseButton=view.findViewById(R.id.pausebtn);

        // This sheet always opens in the no-data state, with the download layout hidden.
        nodatafound.setVisibility(View.VISIBLE);
        downloadlayout.setVisibility(View.GONE);



        //Cancelable property of the bottomsheetdialog is set to false
        bottomSheet.setCancelable(false);
        // Back presses and outside taps do not close the sheet; the close button's listener and
        // onStop do.
        bottomSheet.setCanceledOnTouchOutside(false);

        //shows the popup dialog
        bottomSheet.show();

        closeButton.setOnClickListener(new HideDialogListener(2));



    }


    /**
     * Runs network I/O on the calling thread. The page fetched is the activity's link field, not
     * the videoUrl parameter, which is used only for the size lookup.
     */
    public final void parseMetaAndShow(String videoUrl){

        Log.e("WEBVIEWJS", "RUN");
        Log.e("WEBVIEWJS", videoUrl);
        final Bundle b = new Bundle();
        b.putString("vid_data", videoUrl);

        int videosize = 2;

        String title = null;
        String st = null;

        // Relaxing the thread policy lets Jsoup and the size lookup make network calls even when
        // this runs on the main thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        Document doc = null;
        try {
            doc = Jsoup.connect(link).get();
        } catch (Exception e1) {

        }
        // title receives the og:image URL and st the og:title text. If the fetch failed, doc is
        // null, the NullPointerException is caught, and both stay null. For Facebook the image
        // goes through new URL first, so a malformed value leaves both null.
        try{

            if (link.contains("facebook")) {
                title = "" + new URL(doc.select("meta[property=\"og:image\"]").first().attr("content"));
                st = doc.select("meta[property=\"og:title\"]").first().attr("content");
            } else if (link.contains("instagram")){
                title = doc.select("meta[property=\"og:image\"]").first().attr("content");
                st = doc.select("meta[property=\"og:title\"]").first().attr("content");
            }
        }
        catch (NullPointerException | MalformedURLException e){
            e.printStackTrace();
        }


        final String finalThumbnail = title;
        final String finalTitle = st;

        try {
            // Same megabyte rounding and fallback of 2 as in onCreate.
            videosize = DownloadFileUtils.getRemoteContentLength(videoUrl) / 1000000;

        } catch (Exception e1) {

        }

        // The sheet is built on the UI thread; mode 0 here differs from the 1 used for the
        // "video_url" path.
        runOnUiThread(new DownloadDialogTask(AllDownloader.this,finalThumbnail,finalTitle,videosize,videoUrl,0));

    }



    @Override
    public final void onStop() {

        super.onStop();

        // Clearing the static reference means a stopped activity's dialog is not kept across
        // instances.
        if(bottomSheet!=null){
            bottomSheet.dismiss();
            bottomSheet=null;
        }
    }

    /**
     * Takes a View so it can serve as a click handler; it just finishes the activity.
     */
    public void back(View view) {
        finish();
    }

}
