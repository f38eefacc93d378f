/*
 * Takes a pasted Facebook, Instagram or Twitter post link, finds the media URL behind it, shows
 * the result in a bottom sheet, and saves the file the user picks to a per-site folder under the
 * public Downloads directory. downloadStartCheck is the entry point. It stores the context, the
 * API helper and the link in static fields that later steps read, then picks a path by substring:
 * a Jsoup page scrape for Facebook, a JSON request for Instagram, or an API call for Twitter. Each
 * path ends in vidoe_find_result for a single item, multiple_media for a carousel, or a not-found
 * or login view. All of these switch the same static layouts that initbottomview binds for the
 * current sheet. Pressing download asks for storage permissions, then DownloadTask streams the
 * file, updates the progress bar and, on success, adds the file to the shared download list.
 * Because the views, URLs and flags are static, a new search overwrites the state left by the
 * previous one.
 */
package com.norroro.social.network.allinone.videodownloader;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.login.v_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.AppWebview;
import com.norroro.social.network.allinone.models.FileModel;
import com.norroro.social.network.allinone.videodownloader.api.CommonClassForAPI;
import com.norroro.social.network.allinone.videodownloader.api.JsonConverter;
import com.norroro.social.network.allinone.videodownloader.model.Edge;
import com.norroro.social.network.allinone.videodownloader.model.EdgeSidecarToChildren;
import com.norroro.social.network.allinone.videodownloader.model.ResponseModel;
import com.norroro.social.network.allinone.videodownloader.model.TwitterResponse;
import com.squareup.picasso.Picasso;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import app.download.DownloadFileUtils;

import prefs.PrefsHelper;

import app.files.FileActions;

/**
 * Every method here is static and reads the fields below. maincontext, commonClassForAPI and link
 * must therefore be set by downloadStartCheck before the search, ad and API methods run.
 */
public class DownloadingMethod {
    /**
     * Request code passed to ActivityCompat.requestPermissions in checkPermission. The grant
     * result comes back through the activity's own permission callback with this code, not through
     * this class.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 123;
    public static CommonClassForAPI commonClassForAPI;
    /**
     * Like the other view fields below, these are reassigned by initbottomview each time a new
     * sheet is shown and bound. They stay null until the first sheet has been bound.
     */
    public static ProgressBar dwloadprogress;
    public static TextView filesize;
    public static TextView tv_time;
    public static LinearLayout btncontainer;
    /**
     * Frame taken two seconds into the resolved video by the Twitter and Facebook paths;
     * MediaMetadataRetriever takes the time in microseconds.
     */
    public static Bitmap videobitmap;
    /**
     * Per-site save folders under Downloads/LiteDownloader. The paths are computed once at class
     * load, and createFileFolder creates the folders with mkdirs before each Facebook, Instagram
     * or Twitter search.
     */
    public static File RootDirectoryFacebookShow = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/LiteDownloader/" + "Facebook");
    public static File RootDirectoryInstaShow = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/LiteDownloader/" + "Instagram");
    public static File RootDirectoryTwitterShow = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/LiteDownloader/" + "Twitter");
    public static RelativeLayout logininsta, selectall_lyout, shareall_layout, whatsapp_layout;
    public static ImageView Close_main_sheet, re_post, share, whatsapp, whatsppp2, share2, filethumbnail, re_post2, help_video;
    public static TextView filename, avialable_media, retry_download, select_all, select_no, select_download, downloadbtn, pause, cancel, allow_permission;
    public static RecyclerView video_recyclerView;
    public static String key = null;
    public static Context maincontext;
    public static BottomSheetDialog main_Bottom_Sheet, downloadbottomSheetDialog, multiwhatsappBottomSheetDialog, subscriptionBottomsheet;
    /**
     * Tells main_bottom_sheet whether a sheet is already up. The close, retry and login handlers
     * clear it before dismissing, and main_bottom_sheet reads it to decide whether to show and
     * bind the new dialog.
     */
    public static boolean isMainSheet_Showing = false;
    /**
     * Set once a result has been shown for the current search, so a second delivery to the
     * observers cannot open another result view. GetInstagramData and GetTwitterData reset it to
     * false at the start of each search.
     */
    public static boolean isdownloadsheet = false;
    public static LinearLayout login_layout, share_layout;
    public static LinearLayout progressbar_layout, multipledownloadlyout, nodatafound_layout, download_lyout, main_bottomsheet_banner;
    /**
     * Link that GetInstagramData re-submits to downloadStartCheck when showing a delayed webview
     * result throws.
     */
    public static String post_main_url = "";
    public static SkuDetails skuDetail1 = null;
    public static boolean isdirecetmain = false;
    public static boolean is_from_player = false;
    public static String trending_added_date = "";
    /**
     * Media URLs of the current carousel post, kept in the order the edges arrive. instaObserver
     * clears the list at the start of each response and then passes it to multiple_media.
     */
    public static ArrayList<String> mListmediaLinks = new ArrayList<>();
    public static String file_caption = "";
    public static String video_userId = "";
    /**
     * Starts as the shared root folder. Each successful download overwrites it with a site
     * subfolder such as /LiteDownloader/Instagram, and both checkFolder and the media-scan path in
     * onPostExecute read whatever value it holds at that moment.
     */
    public static String FOLDER_NAME = "/LiteDownloader/";
    /**
     * File written by the most recent DownloadTask. The repost, share and WhatsApp buttons all
     * read this one field, so they act on the last completed download.
     */
    public static File filename1 = null;
    public static BottomNavigationView bottomNavigationView;
    public static String instavideo_title = "";
    public static FirebaseAuth mAuth;
    public static ArrayList<File> mListFiles = new ArrayList<>();
    public static String product_currency = "";
    public static String product_price = "";
    public static String product_selected = "";
    public static List<SkuDetails> product_list = new ArrayList<>();
    public static boolean IS_CANCEL_SUBSCRIPTION = false;
    public static String EXPIRY_SUB_DATE = "";
    public static View dialogViewprocessvideo, dialogView_sharelink;
    public static String trending_source = "";
    public static BillingClient billingClient;
    /**
     * Resolved media URLs of the current search. Each Get*Data entry point clears the fields its
     * own path fills. showVideoFoundResultOnUi reads insta_url_thumanail and PhotoUrl1 to pick the
     * thumbnail.
     */
    public static String insta_url_thumanail = "", VideoUrl = "", PhotoUrl = "", PhotoUrl1 = "", VideoUrl1 = "";

    public static boolean is_from_webview = false;
    public static boolean is_trending_on_launch = false;

    /**
     * Receives the post JSON that callDownload requests. It tries the graphql response shape first
     * and the JsonConverter shape second; if both fail it shows a login prompt or a retryable
     * error. The same static instance is passed to every Instagram request.
     */
    public static DisposableObserver<JsonObject> instaObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject responseBody) {
            // Cleared first so a carousel never mixes links from an earlier response with the
            // current one.
            mListmediaLinks.clear();
            insta_url_thumanail = "";
            file_caption = "";
            // The thumbnail lookup has its own try, so a missing display_url only leaves the
            // thumbnail empty instead of abandoning the whole parse.
            try {
                insta_url_thumanail = getInstaThumbnail(responseBody);
            } catch (Exception e) {
            }
            try {
                // getVideoDetails throws when the post has no caption edges. That exception, like
                // any other in this try, moves control to the alternative-format catch below.
                file_caption = getVideoDetails(responseBody);
                Type responseType = new TypeToken<ResponseModel>() {
                }.getType();
                ResponseModel responseModel = new Gson().fromJson(responseBody.toString(), responseType);
                // If graphql or shortcode_media is absent, this chain throws a
                // NullPointerException, which also lands in the fallback.
                EdgeSidecarToChildren edgeSidecarToChildren = responseModel.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                // A non-null sidecar marks a multi-item post. Each child becomes one entry in
                // mListmediaLinks, holding either its video URL or its last display resource.
                if (edgeSidecarToChildren != null) {
                    List<Edge> edges = edgeSidecarToChildren.getEdges();
                    // Children keep their edge order. A video at edge 0 and a photo at edge 1
                    // become entries 0 and 1 of the list the adapter shows.
                    for (int i = 0; i < edges.size(); i++) {
                        if (edges.get(i).getNode().isIs_video()) {
                            CommonEvents.instalogin_events_with_mediatype_homepage((Activity) maincontext, "video", "instagram");
                            VideoUrl = edges.get(i).getNode().getVideo_url();
                            mListmediaLinks.add(VideoUrl);
                        } else {
                            CommonEvents.instalogin_events_with_mediatype_homepage((Activity) maincontext, "photo", "instagram");
                            // the last display resource is the largest one
                            PhotoUrl = edges.get(i).getNode().getDisplay_resources()
                                    .get(edges.get(i).getNode().getDisplay_resources().size() - 1).getSrc();
                            mListmediaLinks.add(PhotoUrl);
                        }
                    }
                    // Only the first response of a search opens the multi-item view. The flag is
                    // set after the view is built, so a throw inside multiple_media leaves it
                    // false.
                    if (!isdownloadsheet) {
                        multiple_media(maincontext, mListmediaLinks, responseBody);
                        isdownloadsheet = true;
                    }
                    v_2.W(maincontext, "site", "media_type", "link", "instagram", "video", "media_found");
                } else {
                    // Single-item post. Its video URL, or the last entry of its display resources
                    // for a photo, goes straight to vidoe_find_result as the one result.
                    if (responseModel.getGraphql().getShortcode_media().isIs_video()) {
                        VideoUrl = "";
                        CommonEvents.instalogin_events_with_mediatype_homepage((Activity) maincontext, "video", "instagram");
                        VideoUrl = responseModel.getGraphql().getShortcode_media().getVideo_url();
                        if (!isdownloadsheet) {
                            vidoe_find_result(VideoUrl, (Activity) maincontext);
                            isdownloadsheet = true;
                        }
                    } else {
                        PhotoUrl = "";
                        CommonEvents.instalogin_events_with_mediatype_homepage((Activity) maincontext, "photo", "instagram");
                        PhotoUrl = responseModel.getGraphql().getShortcode_media().getDisplay_resources()
                                .get(responseModel.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                        if (!isdownloadsheet) {
                            vidoe_find_result(PhotoUrl, (Activity) maincontext);
                            isdownloadsheet = true;
                        }
                    }
                    v_2.W(maincontext, "site", "media_type", "link", "instagram", "video", "media_found");
                }
            } catch (Exception e) {
                // fall back to the alternative response format
                try {
                    // JsonConverter reshapes the response into flat fields. Any field missing from
                    // its result throws JSONException, which leads to the login or error branch.
                    JSONObject jsonObject = JsonConverter.getdataFromJson(responseBody);
                    insta_url_thumanail = jsonObject.getString("thumbnail");
                    file_caption = jsonObject.getString("caption");
                    // A media_type of 2 is handled as a video; any other value is handled as a
                    // photo.
                    if (jsonObject.getInt("media_type") == 2) {
                        VideoUrl = "";
                        VideoUrl = jsonObject.getString("media_url");
                        CommonEvents.instalogin_events_with_mediatype_homepage((Activity) maincontext, "video", "instagram");
                        if (!isdownloadsheet) {
                            vidoe_find_result(VideoUrl, (Activity) maincontext);
                            isdownloadsheet = true;
                        }
                    } else {
                        PhotoUrl = "";
                        PhotoUrl = jsonObject.getString("media_url");
                        CommonEvents.instalogin_events_with_mediatype_homepage((Activity) maincontext, "photo", "instagram");
                        if (!isdownloadsheet) {
                            vidoe_find_result(PhotoUrl, (Activity) maincontext);
                            isdownloadsheet = true;
                        }
                    }
                    v_2.W(maincontext, "site", "media_type", "link", "instagram", "video", "media_found");
                } catch (JSONException e1) {
                    // A stored user_id that is neither empty nor the text "null" counts as logged
                    // in. In that case the failure is shown as a retryable error rather than a
                    // login prompt.
                    if (!PrefsHelper.getString(maincontext, "user_id").equals(null)
                            && !PrefsHelper.getString(maincontext, "user_id").equals("null")
                            && !PrefsHelper.getString(maincontext, "user_id").equals("")) {
                        data_not_found_error(maincontext, link);
                    } else if (is_from_webview) {
                        // Searches started from the webview also get the error view instead of the
                        // login prompt, whether or not a user_id is stored.
                        data_not_found_error(maincontext, link);
                    } else {
                        instagram_login((Activity) maincontext, "instagram.com");
                    }
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
        }

        // A failed request skips the logged-in check used in onNext. It shows the error view for
        // webview searches and the login prompt for all others.
        @Override
        public void onError(Throwable e) {
            if (is_from_webview) {
                data_not_found_error(maincontext, link);
            } else {
                instagram_login((Activity) maincontext, "instagram.com");
            }
            e.printStackTrace();
        }

        // Runs after onNext has finished. It only closes the separate download sheet if one is
        // open, and leaves the main sheet in the state onNext set.
        @Override
        public void onComplete() {
            hideProgressDialog((Activity) maincontext);
        }
    };

    /**
     * Receives the Twitter API response that callGetTwitterData requests. The videos list is read
     * at both ends: the first entry sets the type and the preview frame, and the last entry sets
     * the download URL.
     */
    public static DisposableObserver<TwitterResponse> observer = new DisposableObserver<TwitterResponse>() {
        @Override
        public void onNext(TwitterResponse response) {
            try {
                // Only the first entry's type is checked. An "image" type is reported as not
                // found, and nothing is shown as a result.
                VideoUrl = response.getVideos().get(0).getUrl();
                if (response.getVideos().get(0).getType().equals("image")) {
                    data_not_found(maincontext, link);
                } else {
                    // The preview frame comes from the first entry, but VideoUrl is then replaced
                    // by the last one. With three variants, index 0 feeds the frame and index 2 is
                    // offered for download.
                    MediaMetadataRetriever mMdr = new MediaMetadataRetriever();
                    mMdr.setDataSource(VideoUrl, new HashMap<String, String>());
                    videobitmap = mMdr.getFrameAtTime(2000000L, 2);
                    VideoUrl = response.getVideos().get(response.getVideos().size() - 1).getUrl();
                    vidoe_find_result(VideoUrl, (Activity) maincontext);
                    v_2.W(maincontext, "site", "media_type", "link", "twitter", "video", "media_found");
                    Log.d("videourl", VideoUrl);
                }
            } catch (Exception e) {
                // Any failure lands here, including an empty videos list (get(0) throws) or a
                // stream MediaMetadataRetriever cannot read. All of them end in the not-found
                // view.
                e.printStackTrace();
                data_not_found(maincontext, link);
            }
        }

        @Override
        public void onError(Throwable e) {
            data_not_found(maincontext, link);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
        }
    };

    public static String link;
    public static MaxInterstitialAd downloadExitInterstitialAd;
    public static String fileExtention = "";
    public static String fileN = null;
    public static String fileExt;
    /**
     * Group 1 captures the brace-delimited text assigned to window.data. The match is lazy, so it
     * stops at the first closing brace that is directly followed by a semicolon. For window.data =
     * {a:1}; group 1 is {a:1}. The pattern needs exactly one space after data before any further
     * whitespace and the equals sign.
     */
    public static Pattern pattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");
    public static int position = 0;
    private String search_str;
    private String relaunch_data = "";


    public static String main_link;
    public static String selected_whatsapp_pkg = "com.whatsapp";
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Routes the link by the first site name it contains, checked in the order facebook,
     * instagram, twitter; a link with none of them only gets a toast. The interstitial is
     * preloaded first unless the stored isPurchased flag is true, so newDownload can find it ready
     * later.
     */
    public static void GetDownlaodMethod(String str, Context context, boolean isFromWebView) {

        if (!PrefsHelper.getBoolean(context, "isPurchased", false)) {
            loadVideoFoundInterstitialAd();
        }

        if (str.contains("facebook")) {
            searchstartedEvent(context, "facebook", "link_pasted");
            GetFacebookData(str, (Activity) context);
        } else if (str.contains("instagram")) {
            searchstartedEvent(context, "instagram", "link_pasted");
            // isFromWebView goes in as the fourth argument, which only decides whether a progress
            // sheet opens. The third argument is false, so str is still treated as a post link to
            // query.
            GetInstagramData((Activity) context, str, false, isFromWebView);

        } else if (str.contains("twitter")) {
            searchstartedEvent(context, "twitter", "link_pasted");
            // Takes no argument because GetTwitterData reads the static link and maincontext, both
            // set earlier by downloadStartCheck.
            GetTwitterData();
        } else {
            Toast.makeText(context, "Invalid Url", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Clears the URL fields, requires a host containing facebook.com, opens a progress sheet and
     * fetches the page off the main thread. callGetFacebookData.onPostExecute finishes the flow. A
     * malformed link throws from the URL constructor and is shown as not found.
     */
    public static void GetFacebookData(String str, Activity activity) {
        PhotoUrl1 = "";
        VideoUrl = "";
        VideoUrl1 = "";
        PhotoUrl = "";
        insta_url_thumanail = "";
        try {
            createFileFolder();
            URL url2 = new URL(str);
            String host = url2.getHost();
            Log.e("initViews: ", host);
            if (host.contains("facebook.com")) {
                main_bottom_sheet(activity, "progress", "");
                new callGetFacebookData().execute(str);
            } else {
                data_not_found(activity, str);
            }
        } catch (Exception e) {
            e.printStackTrace();
            data_not_found(activity, str);
        }

    }

    public static void GetInstagramData(Activity activity, String str, boolean isFromWebView, boolean is_from_webview) {
        PhotoUrl = "";
        PhotoUrl1 = "";
        // The site name is appended because DownloadTask picks its folder by testing main_link
        // with contains. On the post-link path, callDownload later overwrites main_link with the
        // query-less URL, which still contains the host.
        main_link = str + "instagram";
        if (!is_from_webview) {
            main_bottom_sheet(activity, "progress", "");
        }
        try {
            createFileFolder();
            // Reset at the start of each search so instaObserver and the delayed runnable can show
            // this search's result.
            isdownloadsheet = false;
            if (isFromWebView) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            vidoe_find_result(str, activity);
                        } catch (Exception e) {
                            // If showing the media URL throws, the sheet is dismissed and rebuilt
                            // as a progress sheet, and the whole search restarts from
                            // post_main_url with the stored webview flag.
                            main_Bottom_Sheet.dismiss();
                            isMainSheet_Showing = false;
                            main_bottom_sheet((Activity) maincontext, "progress", "");
                            downloadStartCheck(post_main_url, maincontext, true, DownloadingMethod.is_from_webview);
                        }


                    }
                }, 100);

            } else {
                String host = new URL(str).getHost();
                Log.e("initViews: ", host);
                if (host.equals("www.instagram.com")
                ) {
                    // Reel links become post links by replacing every "reel" substring with "p". A
                    // path /reel/ABC/ becomes /p/ABC/ before the JSON request is built.
                    String postUrl = str;
                    if (str.contains("reel")) {
                        postUrl = str.replace("reel", "p");
                    }
                    callDownload(activity, postUrl);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Reads the static link and maincontext instead of parameters, so downloadStartCheck must have
     * set them. The tweet ID parsed from the path is sent to the API. A host without twitter.com
     * only shows a toast, and the progress sheet stays up.
     */
    public static void GetTwitterData() {
        main_bottom_sheet((Activity) maincontext, "progress", "");
        isdownloadsheet = false;
        PhotoUrl1 = "";
        VideoUrl = "";
        VideoUrl1 = "";
        PhotoUrl = "";
        insta_url_thumanail = "";

        try {
            createFileFolder();
            if (new URL(link).getHost().contains("twitter.com")) {
                // getTweetId returns null when the path is too short or the segment is not a
                // number. Both cases are shown as not found.
                Long tweetId = getTweetId(link);
                if (tweetId != null) {
                    callGetTwitterData(String.valueOf(tweetId));
                } else {
                    data_not_found(maincontext, link);
                }

            } else {
                Toast.makeText(maincontext, "Please Enter url", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            data_not_found(maincontext, link);
            e.printStackTrace();
        }

    }

    /**
     * Public entry to the single-result view. The work happens in showVideoFoundResultOnUi, which
     * changes views and so must run on the main thread.
     */
    public static void showVideoFoundResult(String url, Activity activity, int fileSize, String downloadUrl) {
        showVideoFoundResultOnUi(url, activity, fileSize, downloadUrl);
    }


    /**
     * Builds the post JSON request. The query is stripped, a fixed query string is appended, and
     * the stored user_id and session_id prefs are sent together as one cookie header. The parsed
     * response goes to instaObserver.
     */
    public static void callDownload(Context context, String url) {

        main_link = getUrlWithoutParameters(context, url);

        String parameters = "?__a=1&__d=dis";
        String apiUrl = main_link + parameters;
        try {
            if (isNetworkAvailable(context)) {
                // With no API helper, or with no network, the search ends in the not-found view;
                // the offline case also shows a toast.
                if (commonClassForAPI != null)
                    commonClassForAPI.callResult(instaObserver, apiUrl, "ds_user_id=" + PrefsHelper.getString(context, "user_id") + "; sessionid=" + PrefsHelper.getString(context, "session_id"));
                else {
                    data_not_found(context, url);
                }
            } else {
                data_not_found(context, url);


                Toast.makeText(context, "Internet not connected", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            data_not_found(context, url);
        }

    }

    /**
     * The argument is the tweet ID as text, not a URL. The helper sends it to a fixed endpoint and
     * delivers the parsed response to observer.
     */
    public static void callGetTwitterData(String url) {

        try {
            if (isNetworkAvailable(maincontext)) {
                if (commonClassForAPI != null)
                    commonClassForAPI.callTwitterApi(observer, "https://twittervideodownloaderpro.com/twittervideodownloadv2/index.php", url);
                else {
                    data_not_found(maincontext, link);
                }

            } else {
                data_not_found(maincontext, link);
            }
        } catch (Exception e) {
            data_not_found(maincontext, link);
            e.printStackTrace();
        }
    }

    /**
     * Creates only the last path level with mkdir, so it works only when the parent folders
     * already exist. FOLDER_NAME may by now name a site subfolder left by an earlier download. The
     * log line runs whenever the folder exists afterwards, whether it was just made or already
     * there.
     */
    public static void checkFolder() {
        String tmpPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + FOLDER_NAME;
        File dir = new File(tmpPath);
        boolean folderCreate = dir.exists();
        if (!folderCreate) {
            folderCreate = dir.mkdir();
        }
        if (folderCreate) {
            Log.d("Folder", "Already Created");
        }
    }

    /**
     * Returns true only when write-storage is already granted. Otherwise it asks for both storage
     * permissions and returns false: through a rationale dialog when the system says one should be
     * shown, and directly when not. The user's answer comes later in the activity's callback.
     */
    public static boolean checkPermission(final Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                alertBuilder.setCancelable(true);
                alertBuilder.setTitle("Permission necessary");
                alertBuilder.setMessage("Write Storage permission is necessary to Download Images and Videos!!!");
                alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
                    }
                });
                AlertDialog alert = alertBuilder.create();
                alert.show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * mkdirs also creates Downloads and LiteDownloader when they are missing. Folders that already
     * exist are left alone, and a failed mkdirs is not reported.
     */
    public static void createFileFolder() {
        if (!RootDirectoryFacebookShow.exists()) {
            RootDirectoryFacebookShow.mkdirs();
        }
        if (!RootDirectoryInstaShow.exists()) {
            RootDirectoryInstaShow.mkdirs();
        }
        if (!RootDirectoryTwitterShow.exists()) {
            RootDirectoryTwitterShow.mkdirs();
        }

    }

    /**
     * Switches the sheet to the not-found view without a retry button. If any of these views is
     * still null because no sheet has been bound, the NullPointerException is caught and a toast
     * is shown instead.
     */
    public static void data_not_found(Context context, String url) {
        try {
            download_lyout.setVisibility(View.GONE);
            nodatafound_layout.setVisibility(View.VISIBLE);
            progressbar_layout.setVisibility(View.GONE);
            login_layout.setVisibility(View.GONE);
            multipledownloadlyout.setVisibility(View.GONE);
            retry_download.setVisibility(View.GONE);

            CommonEvents.instalogin_events_with_medianotfound_homepage(context, url);
        } catch (Exception e) {
            Toast.makeText(context, "Invaild Link", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Like data_not_found but also shows the retry button, whose handler main_bottom_sheet bound
     * to the sheet's own URL. The site checks choose which further v_2 call is made. A URL naming
     * none of the three sites makes only the first call.
     */
    public static void data_not_found_error(Context context, String url) {
        v_2.W(context, "site", "error", "link", " incorrect url", "instagram", "media_not_found");
        try {
            retry_download.setVisibility(View.VISIBLE);
            download_lyout.setVisibility(View.GONE);
            nodatafound_layout.setVisibility(View.VISIBLE);
            progressbar_layout.setVisibility(View.GONE);
            login_layout.setVisibility(View.GONE);
            multipledownloadlyout.setVisibility(View.GONE);
            if (url.contains("facebook")) {
                v_2.Y(context, "source", "site", "link", "fb", "media_not_found");
            } else if (url.contains("instagram")) {
                if (PrefsHelper.getString(context, "user_id").equals(null) || PrefsHelper.getString(context, "user_id").equals("null") || PrefsHelper.getString(context, "user_id").equals("")) {
                    v_2.W(context, "site", "loggedin", "link", "instagram", "no", "media_not_found");
                } else {
                    v_2.W(context, "site", "loggedin", "link", "instagram", "yes", "media_not_found");
                }
            } else if (url.contains("twitter")) {
                v_2.Y(context, "source", "site", "link", "twitter", "media_not_found");
            }
        } catch (Exception e) {
            Toast.makeText(context, "Invaild Link", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Entry point for a new search. It stores the context (cast to Activity, so it must be one),
     * the API helper and the link in static fields before dispatching, because the Twitter, ad and
     * observer code read them instead of parameters. The flags differ: the third is passed on to
     * the dispatch, and the fourth becomes the static is_from_webview.
     */
    public static void downloadStartCheck(String str, Context context, boolean is_from_webview, boolean is_from_webview2) {

        DownloadingMethod.is_from_webview = is_from_webview2;
        maincontext = context;
        commonClassForAPI = CommonClassForAPI.getInstance((Activity) maincontext);
        link = str;
        main_link = link;
        GetDownlaodMethod(str, context, is_from_webview);
    }

    /**
     * Sends a HEAD request when the connection is HTTP and returns the reported Content-Length.
     * URLConnection gives -1 when the length is unknown or does not fit in an int. I/O failures
     * are rethrown as RuntimeException.
     */
    public static int getFileSize(String url) {
        URLConnection conn = null;
        try {
            conn = (URLConnection) FirebasePerfUrlConnection.instrument((new URL(url)).openConnection());
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).setRequestMethod("HEAD");
            }
            // Opening the input stream is what sends the request. The finally block disconnects
            // whether this succeeds or throws.
            conn.getInputStream();
            return conn.getContentLength();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
    }

    /**
     * Reads graphql.shortcode_media.display_url. A missing level throws, and instaObserver catches
     * that and keeps an empty thumbnail.
     */
    public static String getInstaThumbnail(JsonObject response) {
        return response.getAsJsonObject().getAsJsonObject("graphql").getAsJsonObject("shortcode_media")
                .get("display_url").getAsString();
    }

    public static Long getTweetId(String url) {
        try {
            return Long.parseLong(url.split("\\/")[5].split("\\?")[0]);
        } catch (Exception e) {
            Log.d("TAG", "getTweetId: " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Rebuilds the URI from scheme, authority, path and fragment with a null query. So a link
     * ending in /p/X/?a=1#f keeps #f but loses ?a=1. On a syntax error it shows a toast and
     * returns an empty string, which callDownload then uses as the base of its request.
     */
    public static String getUrlWithoutParameters(Context context, String url) {
        try {
            URI uri = new URI(url);
            return new URI(uri.getScheme(),
                    uri.getAuthority(),
                    uri.getPath(),
                    null, // Ignore the query part of the input url
                    uri.getFragment()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Enter valid url", Toast.LENGTH_SHORT).show();
        }
        return "";
    }

    /**
     * Returns the text of the first caption edge. A post with no caption edges throws, which sends
     * instaObserver to its alternative format.
     */
    public static String getVideoDetails(JsonObject response) {
        return response.getAsJsonObject().getAsJsonObject("graphql").getAsJsonObject("shortcode_media")
                .getAsJsonObject("edge_media_to_caption").getAsJsonArray("edges").get(0)
                .getAsJsonObject().getAsJsonObject("node").get("text").getAsString();
    }

    /**
     * Must run after main_Bottom_Sheet has its content view, because every lookup searches that
     * dialog; main_bottom_sheet calls it right after show(). Until it runs, the static view fields
     * keep pointing at the previous sheet's views. The banner loads only when isPurchased is
     * false.
     */
    public static void initbottomview(Context context) {
        retry_download = main_Bottom_Sheet.findViewById(R.id.retry_download);
        logininsta = main_Bottom_Sheet.findViewById(R.id.logininsta);
        downloadbtn = main_Bottom_Sheet.findViewById(R.id.dwnloadbtn);
        filename = main_Bottom_Sheet.findViewById(R.id.filename);
        Close_main_sheet = main_Bottom_Sheet.findViewById(R.id.close_btn);
        btncontainer = main_Bottom_Sheet.findViewById(R.id.dwnloadtskbtn);
        filesize = main_Bottom_Sheet.findViewById(R.id.filesize);

        tv_time = main_Bottom_Sheet.findViewById(R.id.tv_time);
        filethumbnail = main_Bottom_Sheet.findViewById(R.id.filethumbnail);
        dwloadprogress = main_Bottom_Sheet.findViewById(R.id.downloadeprogress);
        cancel = main_Bottom_Sheet.findViewById(R.id.cancelbtn);
        pause = main_Bottom_Sheet.findViewById(R.id.pausebtn);
        share_layout = main_Bottom_Sheet.findViewById(R.id.share_layout);
        share = main_Bottom_Sheet.findViewById(R.id.share);
        whatsapp = main_Bottom_Sheet.findViewById(R.id.whatsapp);
        re_post = main_Bottom_Sheet.findViewById(R.id.re_post);

        main_bottomsheet_banner = main_Bottom_Sheet.findViewById(R.id.main_bottomsheet_banner);
        select_all = main_Bottom_Sheet.findViewById(R.id.select_all);
        select_no = main_Bottom_Sheet.findViewById(R.id.select_no);
        select_download = main_Bottom_Sheet.findViewById(R.id.select_download);
        progressbar_layout = main_Bottom_Sheet.findViewById(R.id.progressbar_layout);
        nodatafound_layout = main_Bottom_Sheet.findViewById(R.id.nodatafound);
        download_lyout = main_Bottom_Sheet.findViewById(R.id.downloadlyout);
        login_layout = main_Bottom_Sheet.findViewById(R.id.login_layout);
        video_recyclerView = main_Bottom_Sheet.findViewById(R.id.video_recyclerView);
        multipledownloadlyout = main_Bottom_Sheet.findViewById(R.id.multipledownloadlyout);
        avialable_media = main_Bottom_Sheet.findViewById(R.id.avialable_media);
        selectall_lyout = main_Bottom_Sheet.findViewById(R.id.selectall_lyout);
        shareall_layout = main_Bottom_Sheet.findViewById(R.id.shareall_layout);
        re_post2 = main_Bottom_Sheet.findViewById(R.id.re_post2);
        share2 = main_Bottom_Sheet.findViewById(R.id.share2);
        whatsppp2 = main_Bottom_Sheet.findViewById(R.id.whatsppp2);

        if (!PrefsHelper.getBoolean(context, "isPurchased", false)) {
            new MaxAdView(context.getString(R.string.applovin_download_banner_Ad), context);
            Lite.loadBannerAd(context, context.getString(R.string.applovin_download_banner_Ad), main_bottomsheet_banner);

        }
    }

    /**
     * Shows only the login layout. Its button clears the showing flag, dismisses the sheet and
     * opens AppWebview at the instagram_url string resource with an empty background color extra.
     */
    public static void instagram_login(Context context, String url) {
        download_lyout.setVisibility(View.GONE);
        nodatafound_layout.setVisibility(View.GONE);
        progressbar_layout.setVisibility(View.GONE);
        login_layout.setVisibility(View.VISIBLE);
        multipledownloadlyout.setVisibility(View.GONE);

        logininsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMainSheet_Showing = false;
                main_Bottom_Sheet.dismiss();
                Intent insta_intent = new Intent(context, AppWebview.class);
                insta_intent.putExtra("backgroundColor", "");
                insta_intent.putExtra("url", context.getString(R.string.instagram_url));
                context.startActivity(insta_intent);
            }
        });
    }

    /**
     * A null active network, or one that is not connected, means offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        // stays true when the connectivity state cannot be read
        boolean isAvailable = true;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                isAvailable = false;

            }
        } catch (Exception e) {
        }
        return isAvailable;
    }

    /**
     * True for null, the empty string, and the text "null" or "0" in any letter case. So "NULL"
     * counts as empty, while "00" and " " do not.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0 || str.equalsIgnoreCase("null") || str.equalsIgnoreCase("0");
    }

    /**
     * Fills the single-result view for url. The Video/Photo label set here is read back by
     * DownloadTask to choose a .mp4 or .jpg name, so it must be set before a download starts. The
     * share buttons read filename1, which exists only after a download has finished.
     */
    private static void showVideoFoundResultOnUi(String url, Activity activity, int fileSize, String downloadUrl) {
        share_layout.setVisibility(View.GONE);
        downloadbtn.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.GONE);
        filesize.setVisibility(View.VISIBLE);
        // MimeTypeMap takes the extension from the URL's path, for example mp4 for a path ending
        // in clip.mp4. Any extension that does not contain mp4, or a URL without one, is labelled
        // Photo.
        fileExtention = MimeTypeMap.getFileExtensionFromUrl(url);
        if (fileExtention.contains("mp4")) {
            tv_time.setText("Video");
        } else {
            tv_time.setText("Photo");
        }
        re_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String capitonoftext = "";
                    if (!capitonoftext.equals("")) {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", capitonoftext);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(activity, "Caption copied to clipboard.",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e2) {

                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The shared MIME type follows the extension of the shown URL, not the name of the
                // saved file.
                if (fileExtention.equals("mp4")) {
                    //share video
                    v_2.L(activity, "media_type", "video", "repost");
                    shareIntent.setType("video/*");
                } else {
                    //share photo
                    v_2.L(activity, "media_type", "image", "repost");
                    shareIntent.setType("image/jpeg");
                }

                // The authority must match a FileProvider declared as packageName.provider in the
                // manifest, or getUriForFile throws.
                Uri videoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", filename1);
                shareIntent.setPackage("com.instagram.android");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "");
                // The chooser opens only when the target app is installed. Without it the tap does
                // nothing visible.
                if (shareIntent.resolveActivityInfo(activity.getPackageManager(), 0) != null) {
                    activity.startActivity(Intent.createChooser(shareIntent, "Share via:"));
                }


            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileActions.shareFile(activity, filename1);
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 6 is the site folder when the downloads directory has four path segments.
                // For example, /storage/emulated/0/Download/LiteDownloader/Instagram/x.mp4 splits
                // with an empty first part, which puts Instagram at index 6.
                String path = filename1.getPath().split("/")[6];
                String text_share = "Download any video from " + path + " " + activity.getResources().getString(R.string.share_video_url);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                Uri videoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", filename1);
                shareIntent.setPackage("com.whatsapp");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text_share);
                if (shareIntent.resolveActivityInfo(activity.getPackageManager(), 0) != null) {
                    activity.startActivity(Intent.createChooser(shareIntent, "Share via:"));

                }
            }
        });

        // guessFileName derives the shown name from the URL, such as clip.mp4 for a path ending in
        // clip.mp4. This is not the random name DownloadTask saves under.
        filename.setText(URLUtil.guessFileName(url, null, null));
        // Thumbnail order: the Instagram thumbnail first. If that load throws, a frame 1000
        // microseconds into the media is used. If that also fails, PhotoUrl1 is loaded.
        try {
            Picasso.get().load(insta_url_thumanail).into(filethumbnail);
        } catch (Exception e2) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(url, new HashMap<String, String>());
                Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(1000);
                filethumbnail.setImageBitmap(frameAtTime);
            } catch (Exception exception) {
                Picasso.get().load(PhotoUrl1).into(filethumbnail);
            }
        }
        // A non-empty PhotoUrl1 replaces whichever thumbnail the steps above set.
        if (!PhotoUrl1.equals("")) {
            Picasso.get().load(PhotoUrl1).into(filethumbnail);
        }
        // fileSize is whole megabytes from vidoe_find_result's integer division, so anything under
        // 1,000,000 bytes arrives as 0 and is shown as <1 MB.
        if (fileSize == 0) {
            filesize.setText("<1 MB");
        } else {
            filesize.setText(fileSize + " MB");
        }
        // The download URL is fixed when the view is filled. A tap requests both storage
        // permissions and starts the download only when both are granted.
        downloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String finalUrl = downloadUrl;
                requestMutiplePermission(finalUrl, activity);
            }
        });
    }

    /**
     * Creates a fresh interstitial for maincontext, which must already be an Activity, and starts
     * loading it. When an ad is displayed, the listener loads the next one so newDownload can find
     * a ready ad again.
     */
    public static void loadVideoFoundInterstitialAd() {
        downloadExitInterstitialAd = new MaxInterstitialAd(maincontext.getString(R.string.applovin_video_found_interstitialAd), (Activity) maincontext);
        downloadExitInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {

            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                loadVideoFoundInterstitialAd();
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

            }
        });

        downloadExitInterstitialAd.loadAd();
    }

    /**
     * Builds a new non-cancelable sheet on every call and picks its content by type. "download"
     * shows url as a result, "login" shows the login or error view, "progress" shows the spinner,
     * and any other value shows not found. The retry button is bound to the url passed here.
     */
    public static void main_bottom_sheet(Activity activity, String type, String url) {
        View mainView = activity.getLayoutInflater().inflate(R.layout.home_bottomsheet, null);
        main_Bottom_Sheet = new BottomSheetDialog(activity);
        main_Bottom_Sheet.setContentView(mainView);
        main_Bottom_Sheet.setCancelable(false);
        main_Bottom_Sheet.setCanceledOnTouchOutside(false);
        // If a sheet is already marked as showing, the new dialog is neither shown nor bound and
        // the flag is cleared. The static views then still belong to the earlier sheet, and the
        // content switch below acts on them.
        if (isMainSheet_Showing) {
            isMainSheet_Showing = false;
        } else {
            main_Bottom_Sheet.show();
            initbottomview(activity);
            isMainSheet_Showing = true;
        }
        //Retry On Failure
        retry_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry dismisses this sheet and restarts through the Instagram path, whatever
                // site url came from.
                isMainSheet_Showing = false;
                main_Bottom_Sheet.dismiss();
                retrydownload(url, activity);

            }
        });
        // Close main sheet
        Close_main_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMainSheet_Showing = false;
                main_Bottom_Sheet.dismiss();

            }
        });
        // These string comparisons are exact, so a type of "Progress" falls to the not-found
        // branch.
        if (type.equals("download")) {
            vidoe_find_result(url, activity);
        } else if (type.equals("login")) {
            if (is_from_webview) {
                data_not_found_error(maincontext, link);
            } else {
                instagram_login((Activity) maincontext, "instagram.com");
            }
        } else if (type.equals("progress")) {
            searching_progressBar();
        } else {
            data_not_found((Activity) maincontext, link);
        }
    }

    /**
     * Shows the multi-item view with one adapter row per link and a count such as 3 media files.
     * MediaAdapter receives the selection and share views so it can drive them itself. context is
     * cast to Activity for the adapter.
     */
    public static void multiple_media(Context context, ArrayList<String> mListmediaLinks, JsonObject responseLogin) {
        download_lyout.setVisibility(View.GONE);
        nodatafound_layout.setVisibility(View.GONE);
        progressbar_layout.setVisibility(View.GONE);
        login_layout.setVisibility(View.GONE);
        multipledownloadlyout.setVisibility(View.VISIBLE);
        avialable_media.setText(mListmediaLinks.size() + " media files");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        video_recyclerView.setLayoutManager(layoutManager);
        MediaAdapter mAdapter = new MediaAdapter(mListmediaLinks, context, responseLogin, (Activity) context, select_all, select_no, select_download, selectall_lyout, shareall_layout, re_post2, share2, whatsppp2);
        video_recyclerView.setAdapter(mAdapter);
    }

    /**
     * Shows the interstitial if it is ready, swaps the download button for the progress views and
     * starts DownloadTask on str. The task reads main_link and the Video/Photo label to choose
     * where to save and which extension to use.
     */
    public static void newDownload(String str, Context context) {

        if (downloadExitInterstitialAd != null) {
            if (downloadExitInterstitialAd.isReady()) {
                downloadExitInterstitialAd.showAd();
            }
        }
        btncontainer.setVisibility(View.VISIBLE);
        downloadbtn.setVisibility(View.GONE);
        dwloadprogress.setVisibility(View.VISIBLE);
        filesize.setVisibility(View.GONE);

        new DownloadTask(context).execute(str);
    }

    /**
     * Asks for read and write storage together through Dexter, with callbacks delivered on the
     * calling thread. Errors from Dexter itself only produce a toast.
     */
    public static void requestMutiplePermission(String finalUrl, Activity activity) {

        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Both outcomes are checked separately. A partial grant with a permanent
                        // denial downloads nothing and falls back to checkPermission's dialog or
                        // request.
                        if (report.areAllPermissionsGranted()) {
                            checkFolder();
                            newDownload(finalUrl, activity);

                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            checkPermission(activity);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continuing the request lets the system dialog appear without an extra
                        // explanation screen.
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(activity, "Error occurred!" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();
    }

    /**
     * Always restarts through GetInstagramData. The fourth argument is true, so no new progress
     * sheet opens, and the third is false, so url is queried as a post link.
     */
    public static void retrydownload(String url, Context context) {
        v_2.L(context, "source", "site", "retry_download");
        GetInstagramData((Activity) context, url, false, true);
    }

    /**
     * Shows only the searching spinner and hides the result, error, login and carousel layouts.
     */
    public static void searching_progressBar() {
        download_lyout.setVisibility(View.GONE);
        nodatafound_layout.setVisibility(View.GONE);
        progressbar_layout.setVisibility(View.VISIBLE);
        login_layout.setVisibility(View.GONE);
        multipledownloadlyout.setVisibility(View.GONE);
    }

    /**
     * Makes one v_2.W call with "yes" or "no", depending on whether a user_id other than the text
     * "null" or empty is stored. It then makes a v_2.L call with fixed arguments.
     */
    public static void searchstartedEvent(Context context, String site, String link) {
        if (PrefsHelper.getString(context, "user_id").equals(null) ||
                PrefsHelper.getString(context, "user_id").equals("null") ||
                PrefsHelper.getString(context, "user_id").equals(""))
            v_2.W(context, "loggedin", "site", link, "no", site, "media_search_started");
        else
            v_2.W(context, "loggedin", "site", link, "yes", site, "media_search_started");

        v_2.L(context, "site", "facebook", "link_pasted");
    }

    /**
     * Refreshes Lite.files from the download folders, sorted newest first, then describes the new
     * file as a FileModel and puts it at the front of the given list.
     */
    public static void updatemodellist(File file, Context context, ArrayList<FileModel> fileModelList) {
        Lite.files = DownloadFileUtils.listDownloadedMedia();
        // newest files first
        Collections.sort(Lite.files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                if (o1.lastModified() > o2.lastModified()) {
                    return -1;
                } else {
                    return 1;
                }
            }
        });

        FileModel fileModel = new FileModel();
        fileModel.setName(file.getName());
        fileModel.setDate(DownloadFileUtils.getFileDate(file));
        fileModel.setPath(file.getPath());
        fileModel.setSize(DownloadFileUtils.getFormattedSize(file));
        fileModel.setType(DownloadFileUtils.getMediaType(file));
        // Videos get their duration through the context; other media use the context-free lookup.
        if (DownloadFileUtils.getMediaType(file).equals("Video")) {
            fileModel.setDuration(DownloadFileUtils.getVideoDuration(context, file));
        } else {
            fileModel.setDuration(DownloadFileUtils.getDuration(file));
        }
        // Inserted at index 0 so the new file heads the list, matching the newest-first order of
        // Lite.files.
        fileModelList.add(0, fileModel);
    }

    /**
     * The layout switches at the top change views directly, so the caller must be on the main
     * thread. getvideo_detail then fetches the page and the size lookup contacts the server on
     * that same thread; StrictMode's permitAll, set inside getvideo_detail, lets both run. Only
     * the final view update is posted with runOnUiThread.
     */
    public static void vidoe_find_result(String url, Activity activity) {
        download_lyout.setVisibility(View.VISIBLE);
        nodatafound_layout.setVisibility(View.GONE);
        progressbar_layout.setVisibility(View.GONE);
        login_layout.setVisibility(View.GONE);
        multipledownloadlyout.setVisibility(View.GONE);
        Log.e("WEBVIEWJS", "RUN");
        Log.e("WEBVIEWJS", url);

        Bundle bundle = new Bundle();
        bundle.putString("vid_data", url);

        // Stays 2 when the size lookup throws. Otherwise it is the length divided by 1,000,000
        // with integer division: 2,500,000 bytes gives 2, and 999,999 gives 0.
        int size = 2;
        // Index 1 is the og:title. It is null for links that are not Facebook or Instagram, or
        // when the page cannot be fetched or parsed.
        instavideo_title = getvideo_detail(url)[1];
        try {
            size = DownloadFileUtils.getRemoteContentLength(url) / 1000000;
        } catch (Exception e) {

        }

        // Copied into a final local because the lambda cannot capture the reassigned size.
        int finalSize = size;
        activity.runOnUiThread(() -> showVideoFoundResult(url, activity, finalSize, url));
    }

    public static void addcaption(Context maincontext, String text, String title) {

    }

    /**
     * Streams one URL into the site folder chosen from main_link and reports percent progress. A
     * null result means success, and any other string is an error message. Its pre and post steps
     * touch the static sheet views, so execute it from the main thread after a sheet has been
     * bound.
     */
    public static class DownloadTask extends AsyncTask<String, Integer, String> {
        private Context context;
        private PowerManager.WakeLock mWakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The partial wake lock keeps the CPU running during the download while the screen is
            // off. It is released at the start of onPostExecute.
            // A cancelled task releases it in onCancelled instead.
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            // Cancel interrupts the running task. After cancel(true), AsyncTask calls onCancelled
            // instead of onPostExecute, and onCancelled releases the wake lock.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DownloadTask.this.cancel(true);
                    downloadbottomSheetDialog.dismiss();
                }
            });
            pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            dwloadprogress.setProgress(0);
            dwloadprogress.setMax(100);
        }

        @Override
        public String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                // Only sUrl[0] is read; any further arguments are ignored.
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.connect();
                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }
                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();
                // download the file
                input = connection.getInputStream();
                // The extension follows the Video/Photo label that showVideoFoundResultOnUi set
                // for this result.
                if (tv_time.getText().toString().contains("Photo")) {

                    // The first ten characters of a random UUID, such as 3f2a9c1e-7, keep file
                    // names apart. The full name would then be
                    // Video_videoDownloader3f2a9c1e-7.mp4.
                    fileN = "Photo" +
                            "_videoDownloader"
                            + UUID.randomUUID().toString().substring(0, 10) + ".jpg";
                } else {

                    fileN = "Video" +
                            "_videoDownloader"
                            + UUID.randomUUID().toString().substring(0, 10) + ".mp4";
                }
                // The first site name found in main_link picks the subfolder, and a link that
                // names none of them goes to the Facebook folder. createFileFolder makes only the
                // Facebook, Instagram and Twitter folders. FileOutputStream throws if the chosen
                // folder does not exist, and that throw comes back as an error string below.
                if (main_link.contains("takatak")) {
                    filename1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/LiteDownloader/" + "Mx Takatak", fileN);
                } else if (main_link.contains("likee")) {
                    filename1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/LiteDownloader/" + "Likee", fileN);
                } else if (main_link.contains("josh")) {
                    filename1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/LiteDownloader/" + "Josh", fileN);
                } else if (main_link.contains("josh")) {
                    filename1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/LiteDownloader/" + "Josh", fileN);

                } else if (main_link.contains("chingari")) {
                    filename1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/LiteDownloader/" + "Chingari", fileN);
                } else if (main_link.contains("tiktok")) {
                    filename1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/LiteDownloader/" + "Tiktok", fileN);
                } else if (main_link.contains("roposo")) {
                    filename1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/LiteDownloader/" + "Roposo", fileN);
                } else if (main_link.contains("mitro")) {
                    filename1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/LiteDownloader/" + "Mitro", fileN);
                } else if (main_link.contains("snack")) {
                    filename1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/LiteDownloader/" + "Snack", fileN);
                } else if (main_link.contains("sharechat")) {
                    filename1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/LiteDownloader/" + "Share Chat", fileN);
                } else if (main_link.contains("moj")) {
                    filename1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/LiteDownloader/" + "Moj", fileN);
                } else if (main_link.contains("facebook")) {
                    filename1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/LiteDownloader/" + "Facebook", fileN);
                } else if (main_link.contains("instagram")) {
                    filename1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/LiteDownloader/" + "Instagram", fileN);
                } else if (main_link.contains("twitter")) {
                    filename1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/LiteDownloader/" + "Twitter", fileN);
                } else {
                    filename1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/LiteDownloader/" + "Facebook", fileN);
                }

                output = new FileOutputStream(filename1);
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                // Reads up to 4096 bytes at a time until read returns -1 at end of stream. Each
                // chunk is written right after the cancel check.
                while ((count = input.read(data)) != -1) {
                    // allow canceling
                    if (isCancelled()) {
                        // Returning here means AsyncTask delivers onCancelled rather than
                        // onPostExecute.
                        input.close();
                        return null;
                    }
                    // total is a long, so the percentage cannot overflow an int midway. 1,048,576
                    // of 4,194,304 bytes gives 104,857,600 / 4,194,304 = 25.
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // The file is deleted only when its stream was opened. Failures before that point
                // have no file on disk.
                if (output != null)
                    filename1.delete();
                // Returning the exception text marks failure for onPostExecute.
                return e.toString();
            } finally {
                try {
                    // Closing the output in finally flushes the last bytes before onPostExecute
                    // reads the file size.
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            dwloadprogress.setProgress(progress[0]);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            mWakeLock.release();
        }

        @Override
        public void onPostExecute(String result) {
            try {
                mWakeLock.release();
                // A non-null result is the error text from doInBackground. The button and size
                // views go back to their pre-download state so the download button shows again.
                if (result != null) {
                    Log.d("Download erro:r", result);
                    CommonEvents.download_failed_events(context, main_link, fileExtention);
                    btncontainer.setVisibility(View.GONE);
                    dwloadprogress.setVisibility(View.GONE);
                    downloadbtn.setVisibility(View.VISIBLE);
                    filesize.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
                }

                else {

                    share_layout.setVisibility(View.VISIBLE);
                    downloadbtn.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    btncontainer.setVisibility(View.GONE);
                    dwloadprogress.setVisibility(View.GONE);
                    filesize.setText(DownloadFileUtils.getFormattedSize(filename1));
                    filesize.setVisibility(View.VISIBLE);
                    // Sets FOLDER_NAME to the matching site subfolder for the scan path below. A
                    // link that matches none of these branches keeps whatever value an earlier
                    // download left.
                    if (main_link.contains("facebook")) {
                        FOLDER_NAME = "/LiteDownloader/Facebook";
                        v_2.W(context, "site", "media_type", "link", "fb", "video", "media_download_success");
                    } else if (main_link.contains("instagram")) {
                        FOLDER_NAME = "/LiteDownloader/Instagram";
                        if (fileExtention.contains("mp4")) {
                            v_2.W(context, "site", "media_type", "link", "instagram", "video", "media_download_success");
                        } else {
                            v_2.W(context, "site", "media_type", "link", "instagram", "image", "media_download_success");

                        }
                    } else if (main_link.contains("twitter")) {
                        FOLDER_NAME = "/LiteDownloader/Twitter";
                        v_2.W(context, "site", "media_type", "link", "twitter", "video", "media_download_success");
                    } else if (main_link.contains("josh")) {
                        FOLDER_NAME = "/LiteDownloader/Josh";
                        v_2.W(context, "site", "media_type", "link", "Josh Videos", "video", "media_download_success");
                    } else if (main_link.contains("chingari")) {
                        FOLDER_NAME = "/LiteDownloader/Chingari";
                        v_2.W(context, "site", "media_type", "link", "Chingari Videos", "video", "media_download_success");
                    } else if (main_link.contains("tik")) {
                        FOLDER_NAME = "/LiteDownloader/Tiktok";
                        v_2.W(context, "site", "media_type", "link", "Tik Tok Videos", "video", "media_download_success");
                    } else if (main_link.contains("roposo")) {
                        FOLDER_NAME = "/LiteDownloader/Roposo";
                        v_2.W(context, "site", "media_type", "link", "Roposo Videos", "video", "media_download_success");
                    } else if (main_link.contains("mitro")) {
                        FOLDER_NAME = "/LiteDownloader/Mitro";
                        v_2.W(context, "site", "media_type", "link", "Mitro Videos", "video", "media_download_success");

                    } else if (main_link.contains("snack")) {
                        FOLDER_NAME = "/LiteDownloader/Snack";
                        v_2.W(context, "site", "media_type", "link", "Snack Videos", "video", "media_download_success");

                    } else if (main_link.contains("mxtakatak")) {
                        FOLDER_NAME = "/LiteDownloader/Mx Takatak";
                        v_2.W(context, "site", "media_type", "link", "MxTaka Tak  Videos", "video", "media_download_success");

                    } else if (main_link.contains("sharechat")) {
                        FOLDER_NAME = "/LiteDownloader/Share Chat";
                        v_2.W(context, "site", "media_type", "link", "Share Chat  Videos", "video", "media_download_success");

                    } else if (main_link.contains("likee")) {
                        FOLDER_NAME = "/LiteDownloader/Likee";
                        v_2.W(context, "site", "media_type", "link", "Likee  Videos", "video", "media_download_success");
                    } else if (main_link.contains("moj")) {
                        FOLDER_NAME = "/LiteDownloader/Moj";
                        v_2.W(context, "site", "media_type", "link", "Moj  Videos", "video", "media_download_success");
                    }
                    downloadbtn.setVisibility(View.GONE);
                    share_layout.setVisibility(View.VISIBLE);
                    // The scan makes the new file visible to media apps. The Media Downloaded
                    // toast appears only when the scan callback runs.
                    MediaScannerConnection.scanFile(context,
                            new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + FOLDER_NAME + "/" + fileN}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    Log.i("ExternalStorage", "Scanned " + path + ":");
                                    Log.i("ExternalStorage", "-> uri=" + uri);
                                    Toast.makeText(context, "Media Downloaded", Toast.LENGTH_SHORT).show();


                                }
                            });

                    String[] pathParts = filename1.getPath().split("/");
                    fileExt = MimeTypeMap.getFileExtensionFromUrl(filename1.toString());
                    // Uses maincontext, not the task's own context, for the duration lookup, and
                    // adds to the shared Lite.fileModels list.
                    updatemodellist(filename1, maincontext, Lite.fileModels);
                    // pathParts[6] is the site folder for a four-segment downloads directory, as
                    // described at the WhatsApp share. So only Instagram downloads reveal the
                    // repost button.
                    if (pathParts[6].equals("Instagram")) {
                        re_post.setVisibility(View.VISIBLE);
                    }


                }
            } catch (Exception e) {

            }


        }
    }

    /**
     * Downloads and parses the page with Jsoup off the main thread, then reads its og:video meta
     * tag on the main thread to get the result.
     */
    public static class callGetFacebookData extends AsyncTask<String, Void, Document> {
        Document facebookDoc;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Document doInBackground(String... strings) {


            try {
                // An IOException leaves facebookDoc null. The select call in onPostExecute then
                // throws a NullPointerException, which ends in not found.
                facebookDoc = Jsoup.connect(strings[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return facebookDoc;
        }

        @Override
        public void onPostExecute(Document document) {
            try {
                MediaMetadataRetriever mMdr = new MediaMetadataRetriever();
                // first() is null when the page has no og:video tag. The NullPointerException that
                // follows is caught at the bottom of this method.
                VideoUrl = document.select("meta[property=\"og:video\"]").first().attr("content");
                if (VideoUrl.equals("")) {
                    data_not_found(maincontext, VideoUrl);
                } else {
                    try {
                        // This runs on the main thread, so vidoe_find_result makes its page and
                        // size requests there.
                        vidoe_find_result(VideoUrl, (Activity) maincontext);
                        mMdr.setDataSource(VideoUrl, new HashMap<String, String>());
                        videobitmap = mMdr.getFrameAtTime(2000000L, 2);
                        v_2.W(maincontext, "site", "media_type", "link", "fb", "video", "media_found");
                        // VideoUrl is cleared only after the result view and frame grab succeed.
                        // If either throws, the catch still sees the resolved URL.
                        VideoUrl = "";

                    } catch (Exception e) {
                        data_not_found(maincontext, VideoUrl);
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                data_not_found(maincontext, VideoUrl);
            }
        }
    }

    /**
     * Fetches vid_link with Jsoup and reads its Open Graph tags. A Facebook image URL must parse
     * as a URL, or the catch skips the title as well. For Instagram the image is optional and only
     * the title is required. Any other link returns both entries null.
     */
    public static String[] getvideo_detail(String vid_link) {
        // [0] = preview image, [1] = title
        String[] details = new String[2];
        // The permissive policy stays on the calling thread after this returns, so later network
        // calls on that thread also pass StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Document document = null;
        try {
            document = Jsoup.connect(vid_link).get();
        } catch (Exception e) {
        }
        try {
            if (vid_link.contains("facebook")) {
                details[0] = "" + new URL(document.select("meta[property=\"og:image\"]").first().attr("content"));
                details[1] = document.select("meta[property=\"og:title\"]").first().attr("content");
            } else if (vid_link.contains("instagram")) {
                try {
                    details[0] = document.select("meta[property=\"og:image\"]").first().attr("content");
                } catch (Exception e) {
                }
                details[1] = document.select("meta[property=\"og:title\"]").first().attr("content");
            }
        } catch (NullPointerException | MalformedURLException e) {
            e.printStackTrace();
        }
        return details;
    }

    /**
     * Closes only the separate download sheet, and only when it exists and is showing; the main
     * result sheet stays open.
     */
    public static void hideProgressDialog(Activity activity) {
        if (downloadbottomSheetDialog != null && downloadbottomSheetDialog.isShowing()) {
            downloadbottomSheetDialog.dismiss();
        }
    }

}
