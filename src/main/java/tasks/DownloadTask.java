package tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taltatia.pintolisttwainlabs.AllDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.pinned.handlers.CancelDownloadListener;
import app.pinned.handlers.FileUtils;

/**
 * Downloads the video at the first argument into LiteDownloader on external storage, showing the
 * progress on the downloader's sheet; its cancel button stops the task. When it ends the sheet
 * closes and the downloader's list is read again from the folder.
 */
public final class DownloadTask extends AsyncTask<String, Integer, String> {
    public final Context context;
    public final AllDownloader downloader;
    public BottomSheetDialog sheet;

    public DownloadTask(Context context, AllDownloader downloader) {
        this.context = context;
        this.downloader = downloader;
    }

    @Override
    protected void onPreExecute() {
        // The sheet showing this download; a later sheet does not end with it.
        this.sheet = AllDownloader.bottomSheet;
        this.downloader.cancelButton.setOnClickListener(new CancelDownloadListener(this, 0));
    }

    /**
     * Returns null when the file is saved, else the error's text. A partly written file is
     * removed.
     */
    @Override
    protected String doInBackground(String... urls) {
        File file = new File(new File(Environment.getExternalStorageDirectory(), "LiteDownloader"), System.currentTimeMillis() + ".mp4");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.getResponseCode();
            }
            file.getParentFile().mkdirs();
            int length = connection.getContentLength();
            long total = 0;
            byte[] buffer = new byte[8192];
            try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                int count;
                while ((count = input.read(buffer)) != -1) {
                    if (isCancelled()) {
                        output.close();
                        file.delete();
                        return "Cancelled";
                    }
                    total += count;
                    output.write(buffer, 0, count);
                    // Progress in percent, only when the server tells the length.
                    if (length > 0) {
                        publishProgress((int) (total * 100 / length));
                    }
                }
            }
            return null;
        } catch (Exception e) {
            file.delete();
            return e.toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        this.downloader.progressBar.setIndeterminate(false);
        this.downloader.progressBar.setMax(100);
        this.downloader.progressBar.setProgress(progress[0]);
    }

    @Override
    protected void onPostExecute(String error) {
        this.sheet.dismiss();
        if (error == null) {
            Toast.makeText(this.context, "Download complete", Toast.LENGTH_SHORT).show();
            this.downloader.adapter.items.clear();
            this.downloader.adapter.items.addAll(FileUtils.listDownloadedFiles());
            this.downloader.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this.context, "Download error: " + error, Toast.LENGTH_LONG).show();
        }
    }
}
