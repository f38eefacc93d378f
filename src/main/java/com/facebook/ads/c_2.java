/*
 * Runs one of several deferred UI tasks, chosen by the int kind and applied to the target object
 * stored with it. Both values are fixed at construction, and run() branches only on the kind,
 * casting the target to the type that case needs. The paging case copies the next slice of a
 * fragment's video list into its adapter and manages a trailing placeholder item. The link case
 * reads the downloader's search box and routes the text by domain. The pinned case looks up the
 * current browser URL in a local SQLite table and sets the activity's pinned and loading flags.
 */
package com.facebook.ads;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.pinned.handlers.ParseVideoTask;
import app.pinned.handlers.PinnedWebViewClient;

import com.appodeal.ads.b5_2;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.fragments.VideosFragment;
import com.taltatia.pintolisttwainlabs.AllDownloader;
import com.taltatia.pintolisttwainlabs.WebViewActivity;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.download.DelayedPostRunnable;
import app.home.listeners.SearchTextWatcher;

import com.norroro.social.network.allinone.adapters.MixedFeedAdapter;

/**
 * Runs one of the app's deferred tasks, chosen by the kind in c: 23 and 24 show the rate-us dialog,
 * 25 loads the next videos page, 26 starts the pinned downloader's link check and 27 reads whether
 * the pinned browser's page is pinned. Whatever is passed as d must have the runtime type the
 * matching case casts it to, or run() throws ClassCastException.
 */
public final class c_2 implements Runnable {
    /**
     * Selects the switch case in run(); any value other than 23 to 27 makes run() return without
     * doing anything.
     */
    public final int c;
    /**
     * Held as Object so one class serves every case; each case casts it to its own type.
     */
    public final Object d;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public c_2(Object target, int kind) {
        c = kind;
        d = target;
    }

    // Runs the deferred task selected by the kind given at construction.
    @Override
    public final void run() {
        // zero is the int form of false in case 25.
        int mode = c;
        int zero = 0;
        switch (mode) {
            case 23:
                {
                    Context context = ((DelayedPostRunnable) d).context;
                    // The dialog is shown only over an activity that is not finishing, so it is
                    // never attached to a closing window.
                    if (context != null && context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
                        Lite.dialog.show();
                    }
                    return;
                }
            case 24:
                {
                    Context context = ((DelayedPostRunnable) d).context;
                    // No separate null check is needed here because instanceof is false for null.
                    if (context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
                        Lite.dialog.show();
                    }
                    return;
                }
            case 25:
                {
                    VideosFragment fragment = (VideosFragment) d;
                    // Cleared before any other check, so a later request can load again even when
                    // this run appends nothing.
                    fragment.isLoading = false;
                    if (fragment.allVideos != null && !fragment.isLastPage) {
                        int page = fragment.currentPage;
                        // Pages are ten items wide: with currentPage 2 and pageSize 25, start is
                        // 20 and end is 30, then clamped to 25, so items 20 to 24 are shown.
                        int start = page * 10;
                        int end = (page + 1) * 10;
                        int size = fragment.pageSize;
                        if (end > size) {
                            end = size;
                        }
                        Log.d("grk", "From: " + start + " To: " + end);
                        List sublist = fragment.allVideos.subList(start, end);
                        // The subList view is copied so the page survives later changes to
                        // allVideos.
                        fragment.currentPageVideos = new ArrayList<>(sublist);
                        MixedFeedAdapter adapter = fragment.videosAdapter;
                        List items = adapter.items;
                        // missing is 1 when the adapter has no item list, which keeps the removal
                        // step from running.
                        int missing = items == null ? 1 : 0;
                        // Drops the trailing placeholder item before appending the next page.
                        if (((items.size() == 0 ? 1 : zero) | missing) == 0) {
                            int last = adapter.items.size() - 1;
                            if (adapter.items.get(last) != null) {
                                adapter.items.remove(last);
                                adapter.notifyItemRemoved(last);
                            }
                        }
                        MixedFeedAdapter adapter2 = fragment.videosAdapter;
                        ArrayList pageVideos = fragment.currentPageVideos;
                        adapter2.getClass();
                        if (pageVideos != null) {
                            for (Object item : pageVideos) {
                                adapter2.addItem(item);
                            }
                        }
                        // A placeholder is appended while pages remain; with pageCount 3 and
                        // currentPage 2, 3 < 3 fails, so isLastPage is set and later runs skip
                        // this branch.
                        if (fragment.currentPage + 1 < fragment.pageCount) {
                            fragment.videosAdapter.addItem(new Object());
                        } else {
                            fragment.isLastPage = true;
                        }
                    }
                    return;
                }
            case 26:
                {
                    // The downloader is reached through the target's owner chain, which must hold
                    // an AllDownloader.
                    AllDownloader downloader = (AllDownloader) ((SearchTextWatcher) ((b5_2) d).target).owner;
                    // The search text is stored in link first. A text containing
                    // "facebook.com" anywhere is then checked again by the host of the parsed URL.
                    if ((downloader.link = downloader.searchBox.getText().toString()).contains("facebook.com")) {
                        Lite.showProgressDialog(downloader);
                        String sourceUrl = downloader.link;
                        try {
                            downloader.createDownloadFolder();
                            // A link without a scheme makes new URL throw MalformedURLException,
                            // which the catch turns into showing the download sheet.
                            String host = new URL(sourceUrl).getHost();
                            Log.e("initViews: ", host);
                            // The contains test above matches the domain anywhere, even in a path
                            // or query; only a matching host starts the parse task.
                            if (host.contains("facebook.com")) {
                                Lite.showProgressDialog(downloader);
                                new ParseVideoTask(downloader).execute(new String[]{sourceUrl});
                            } else {
                                downloader.showDownloadSheet();
                            }
                        } catch (Exception parseError) {
                            parseError.printStackTrace();
                            downloader.showDownloadSheet();
                        }
                    } else if (downloader.link.contains("instagram.com")) {
                        // Text that fails the first domain test but contains the second domain is
                        // fetched through the downloader's own method.
                        downloader.fetchInstagramInfo(downloader.link);
                    } else {
                        downloader.showDownloadSheet();
                    }
                    return;
                }
            case 27:
                {
                    String[] urlArgs = new String[1];
                    PinnedWebViewClient client = (PinnedWebViewClient) d;
                    WebViewActivity activity = client.activity;
                    // The current page URL is stored on the activity and becomes the single
                    // argument of the link query.
                    urlArgs[0] = activity.extraUrl = activity.webView.getUrl();
                    Boolean pinnedFlag = Boolean.FALSE;
                    String[] columns = {"Link"};
                    // The database is opened or created and kept on the activity; the
                    // sqlite_master query checks that the table exists before it is queried.
                    Cursor cursor = (activity.database = activity.openOrCreateDatabase("PinToList.db", 0, null))
                            .rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'MYPinnedDatabase'",
                            null);
                    int found;
                    // found ends as 1 only when the existence query returns a row. The cursor is
                    // closed on every path, and a getCount failure is rethrown with any close
                    // failure attached as suppressed.
                    lookup: {
                        if (cursor != null) {
                            int count;
                            try {
                                count = cursor.getCount();
                            } catch (Throwable countError) {
                                try {
                                    cursor.close();
                                } catch (Throwable closeError) {
                                    countError.addSuppressed(closeError);
                                }
                                throw countError;
                            }
                            if (count > 0) {
                                cursor.close();
                                found = 1;
                                break lookup;
                            }
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        found = 0;
                    }
                    if (found != 0) {
                        // Any row whose Link equals the current URL marks the page as pinned.
                        Cursor linkCursor = activity.database.query("MYPinnedDatabase", columns, "Link = ?", urlArgs, null, null, null);
                        if (linkCursor != null && linkCursor.moveToFirst()) {
                            pinnedFlag = Boolean.TRUE;
                        }
                        if (linkCursor != null) {
                            linkCursor.close();
                        }
                    }
                    // Stays FALSE when the table is absent or no row matches.
                    activity.pinned = pinnedFlag;
                    WebViewActivity activity2 = client.activity;
                    // loading is set to match pinned.
                    if (activity2.pinned) {
                        activity2.loading = true;
                    } else {
                        activity2.loading = false;
                    }
                    return;
                }
            default:
                return;
        }
    }
}
