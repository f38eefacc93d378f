package app.response;

import com.android.volley.Response;
import com.taltatia.pintolisttwainlabs.AllDownloader;
import com.taltatia.pintolisttwainlabs.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An Instagram post's JSON (the "?__a=1" form): its video address goes to the screen that asked,
 * which shows the download sheet for it. Kind 6 is the pin-to-list browser, 13 the downloader.
 */
public final class ResponseCallback implements Response.Listener<JSONObject> {
    public final Object target;
    public final int kind;

    public ResponseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResponse(JSONObject response) {
        String videoUrl;
        try {
            videoUrl = response.getJSONObject("graphql").getJSONObject("shortcode_media").getString("video_url");
        } catch (JSONException e) {
            // A post without a video: the downloader shows its "no data" sheet, the browser
            // shows nothing.
            e.printStackTrace();
            if (this.kind == 13) {
                ((AllDownloader) this.target).showDownloadSheet();
            }
            return;
        }
        switch (this.kind) {
            case 6:
                ((WebViewActivity) this.target).parseMetaAndShow(videoUrl);
                return;
            default:
                ((AllDownloader) this.target).parseMetaAndShow(videoUrl);
                return;
        }
    }
}
