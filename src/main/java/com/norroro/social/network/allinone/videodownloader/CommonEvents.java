package com.norroro.social.network.allinone.videodownloader;

import android.app.Activity;
import android.content.Context;

import com.facebook.login.v_2;

import prefs.PrefsHelper;

public class CommonEvents {
    public static void download_failed_events(Context context, String stringurl, String extension) {
        if (stringurl.contains("facebook")) {
            v_2.W(context, "site", "media_type", "link", "fb", "video", "media_download_failed");
            return;
        } else if (stringurl.contains("instagram")) {
            if (extension.equals("mp4")) {
                v_2.W(context, "site", "media_type", "link", "instagram", "video", "media_download_failed");
                return;
            }
            return;
        } else if (stringurl.contains("twitter")) {
            v_2.W(context, "site", "media_type", "link", "twitter", "video", "media_download_failed");
            return;
        } else if (stringurl.equals("josh")) {
            v_2.W(context, "site", "media_type", "link", "Josh Videos", "video", "media_download_failed");
            return;
        } else if (stringurl.equals("chingari")) {
            v_2.W(context, "site", "media_type", "link", "Chingari Videos", "video", "media_download_failed");
            return;
        } else if (stringurl.equals("tik")) {
            v_2.W(context, "site", "media_type", "link", "Tik Tok Videos", "video", "media_download_failed");
            return;
        } else if (stringurl.equals("roposo")) {
            v_2.W(context, "site", "media_type", "link", "Roposo Videos", "video", "media_download_failed");
            return;
        } else if (stringurl.equals("mitro")) {
            v_2.W(context, "site", "media_type", "link", "Mitro Videos", "video", "media_download_failed");
            return;
        } else if (stringurl.equals("snack")) {
            v_2.W(context, "site", "media_type", "link", "Snack Videos", "video", "media_download_failed");
            return;
        } else if (stringurl.equals("takatak")) {
            v_2.W(context, "site", "media_type", "link", "MxTaka Tak  Videos", "video", "media_download_failed");
            return;
        } else if (stringurl.equals("sharechat")) {
            v_2.W(context, "site", "media_type", "link", "Share Chat Videos", "video", "media_download_failed");
            return;
        } else if (stringurl.equals("likee")) {
            v_2.W(context, "site", "media_type", "link", "Likee Videos", "video", "media_download_failed");
            return;
        } else if (stringurl.equals("moj")) {
            v_2.W(context, "site", "media_type", "link", "Moj Videos", "video", "media_download_failed");
        }
    }

    public static void instalogin_events_with_medianotfound_homepage(Context context, String site) {
        if (site.contains("facebook")) {
            v_2.Y(context, "source", "site", "link", "fb", "media_not_found");
        } else if (site.contains("instagram")) {
            if (!PrefsHelper.getString(context, "user_id").equals(null) && !PrefsHelper.getString(context, "user_id").equals("null") && !PrefsHelper.getString(context, "user_id").equals("")) {
                v_2.W(context, "site", "loggedin", "link", "instagram", "yes", "media_not_found");
            } else {
                v_2.W(context, "site", "loggedin", "link", "instagram", "no", "media_not_found");
            }
        } else if (site.contains("twitter")) {
            v_2.Y(context, "source", "site", "link", "twitter", "media_not_found");
        }
    }

    public static void instalogin_events_with_mediatype_homepage(Activity context, String stringurl, String extension) {
        if (!PrefsHelper.getString(context, "user_id").equals(null) && !PrefsHelper.getString(context, "user_id").equals("null") && !PrefsHelper.getString(context, "user_id").equals("")) {
            v_2.t(context, "site", "media_type", "loggedin", "link", extension, stringurl, "yes", "media_found");
        } else {
            v_2.t(context, "site", "media_type", "loggedin", "link", extension, stringurl, "no", "media_found");
        }
    }

    public static void instalogin_events_with_mediatype_webview(Activity context, String stringurl, String extension) {
        if (!PrefsHelper.getString(context, "user_id").equals(null) && !PrefsHelper.getString(context, "user_id").equals("null") && !PrefsHelper.getString(context, "user_id").equals("")) {
            v_2.t(context, "site", "media_type", "loggedin", "webview", extension, stringurl, "yes", "media_found");
        } else {
            v_2.t(context, "site", "media_type", "loggedin", "webview", extension, stringurl, "no", "media_found");
        }
    }

    public static void linksugestionclick(String title, Context context) {
        if (title.contains("facebook.com")) {
            v_2.L(context, "site", "facebook", "link_sugg_accept");
        } else if (title.contains("instagram.com")) {
            v_2.L(context, "site", "instagram", "link_sugg_accept");
        } else if (title.contains("twitter.com")) {
            v_2.L(context, "site", "twitter", "link_sugg_accept");
        }
    }

    public static void searchstartedEvent(Context context, String stringurl, String extension) {
        if (!PrefsHelper.getString(context, "user_id").equals(null) && !PrefsHelper.getString(context, "user_id").equals("null") && !PrefsHelper.getString(context, "user_id").equals("")) {
            v_2.W(context, "loggedin", "site", extension, "yes", stringurl, "media_search_started");
        } else {
            v_2.W(context, "loggedin", "site", extension, "no", stringurl, "media_search_started");
        }
        v_2.L(context, "site", "facebook", "link_pasted");
    }

    public static void webviewclckeddownloadevent(String baseurl, Context context) {
        if (baseurl.contains("facebook")) {
            v_2.L(context, "site", "facebook", "webview_download_clicked");
        } else if (baseurl.contains("instagram")) {
            if (!baseurl.contains("roposo")) {
                v_2.L(context, "site", "instagram", "webview_download_clicked");
            }
        } else if (baseurl.contains("twitter")) {
            v_2.L(context, "site", "twitter", "webview_download_clicked");
        } else {
            v_2.L(context, "site", "unknown", "webview_download_clicked");
        }
    }
}
