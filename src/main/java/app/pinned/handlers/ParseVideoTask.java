/*
 * Fetches a web page off the main thread with Jsoup and reads its og:video meta tag.
 * doInBackground downloads and parses the page, then onPostExecute runs on the UI thread with the
 * result. When the tag holds a non-empty address, that address is stored in the downloader's
 * sharedText and passed to parseMetaAndShow. Failures are logged and otherwise ignored.
 */
package app.pinned.handlers;

import android.os.AsyncTask;
import android.util.Log;

import com.taltatia.pintolisttwainlabs.AllDownloader;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public final class ParseVideoTask extends AsyncTask {
    public final AllDownloader downloader;
    public Document document;

    public ParseVideoTask(AllDownloader downloaderRef) {
        this.downloader = downloaderRef;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object... object) {
        // execute must be given a String array; the first element is the page address.
        String[] url = (String[]) object;
        try {
            // On IOException the document field keeps its earlier value, which is null on a new
            // task, and that value is still returned.
            this.document = Jsoup.connect(url[0]).get();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("ContentValues", "doInBackground: Error");
        }

        return this.document;
    }

    @Override
    public final void onPostExecute(Object object) {
        Document document = (Document) object;
        try {
            // Read the page's og:video meta tag
            this.downloader.sharedText = document.select("meta[property=\"og:video\"]").first().attr("content");
            Log.e("onPostExecute: ", this.downloader.sharedText);
            // An empty content attribute stops here without calling parseMetaAndShow.
            if (this.downloader.sharedText.equals("")) {
                return;
            }

            try {
                this.downloader.getApplicationContext();
                this.downloader.parseMetaAndShow(this.downloader.sharedText);
                // sharedText is reset only after parseMetaAndShow returns without throwing.
                this.downloader.sharedText = "";
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }
}
