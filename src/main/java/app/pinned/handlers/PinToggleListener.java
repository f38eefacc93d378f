/*
 * Toggles whether the page shown in WebViewActivity is on the pinned list, using the activity's
 * loading flag as the pinned state. When the flag is false, a row with the page URL, title, host,
 * date and a JPEG thumbnail is inserted into MYPinnedDatabase, an analytics event is logged and a
 * notice may pop up. When the flag is true, rows with that URL are deleted instead. Each tap flips
 * the flag, so the next tap undoes the last, and only index 0 acts.
 */
package app.pinned.handlers;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.facebook.a0_2;
import com.norroro.social.network.allinone.R;
import com.taltatia.pintolisttwainlabs.WebViewActivity;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.database.PinnedDatabaseHelper;
import app.lifecycle.ClickHandler;

public final class PinToggleListener implements MenuItem.OnMenuItemClickListener {
    public final int index;
    public final AppCompatActivity activity;

    public PinToggleListener(AppCompatActivity appCompatActivity, int i) {
        this.index = i;
        this.activity = appCompatActivity;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.index) {
            case 0:
                WebViewActivity webViewActivity = (WebViewActivity) this.activity;
                if (!webViewActivity.loading) {
                    byte[] byteArrayOutput = null;
                    // The bitmap that PinnedWebViewClient sets from the page's og:image is
                    // preferred. When it is absent, thumbnailCopy is compressed instead; both use
                    // JPEG quality 50.
                    if (webViewActivity.thumbnail != null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        webViewActivity.thumbnail.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                        byteArrayOutput = byteArrayOutputStream.toByteArray();
                    }
                    if (byteArrayOutput == null) {
                      ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                      webViewActivity.thumbnailCopy.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream2);
                      byteArrayOutput = byteArrayOutputStream2.toByteArray();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("website", webViewActivity.link);
                    webViewActivity.analytics.logEvent("pinned_to_list", bundle);
                    webViewActivity.extraUrl = webViewActivity.webView.getUrl();
                    webViewActivity.extraText = webViewActivity.webView.getTitle();
                    // The date is stored as text in the device locale: day, abbreviated month and
                    // four-digit year.
                    String format = new SimpleDateFormat("dd LLL yyyy", Locale.getDefault()).format(new Date());
                    String str = webViewActivity.link;
                    String str2 = webViewActivity.extraUrl;
                    String str3 = webViewActivity.extraText;
                    Toast.makeText(webViewActivity, "Added to your List", 0).show();
                    a0_2 dbHelper = webViewActivity.facebookHelper;
                    // The object in e, cast to PinnedDatabaseHelper, supplies the writable
                    // database stored in f. The insert below goes through f, and then e is closed.
                    dbHelper.f = ((PinnedDatabaseHelper) dbHelper.e).getWritableDatabase();
                    a0_2 pinnedStore = webViewActivity.facebookHelper;
                    pinnedStore.getClass();
                    ContentValues contentValues = new ContentValues();
                    // Link holds the page URL, Website the trimmed host, Title the page title and
                    // image the JPEG bytes.
                    contentValues.put("Link", str2);
                    contentValues.put("Website", str);
                    contentValues.put("Date", format);
                    contentValues.put("Title", str3);
                    contentValues.put("image", byteArrayOutput);
                    ((SQLiteDatabase) pinnedStore.f).insert("MYPinnedDatabase", null, contentValues);
                    ((PinnedDatabaseHelper) webViewActivity.facebookHelper.e).close();
                    // Setting loading to true records the pin, so the next tap takes the delete
                    // branch.
                    webViewActivity.loading = true;
                    // The notice shows until the 'conditions' preferences hold checkbox equal to
                    // 'check'. Because the default is 'uncheck', the first pin shows it.
                    String string = webViewActivity.getSharedPreferences("conditions", 0).getString("checkbox", "uncheck");
                    if (!string.equals("check")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(webViewActivity);
                        View popupView = ((LayoutInflater) webViewActivity.getSystemService("layout_inflater")).inflate(R.layout.popup_savedpage, null);
                        Button button = (Button) popupView.findViewById(R.id.okay);
                        CheckBox checkBox = (CheckBox) popupView.findViewById(R.id.checkbox);
                        button.setOnClickListener(new ClickHandler(webViewActivity, checkBox, 9));
                        alertDialog.setView(popupView);
                        // The dialog can be closed with back but not by touching outside it.
                        webViewActivity.actionBarDialog = alertDialog.create();
                        webViewActivity.actionBarDialog.setCancelable(true);
                        webViewActivity.actionBarDialog.setCanceledOnTouchOutside(false);
                        webViewActivity.actionBarDialog.show();
                    }
                } else {
                    // Unpinning opens PinToList.db directly and deletes every row whose Link
                    // equals the current URL, so repeated pins of that page all go.
                    webViewActivity.loading = false;
                    webViewActivity.extraUrl = webViewActivity.webView.getUrl();
                    webViewActivity.database = webViewActivity.openOrCreateDatabase("PinToList.db", 0, null);
                    SQLiteDatabase sQLiteDatabase = webViewActivity.database;
                    sQLiteDatabase.delete("MYPinnedDatabase", "Link=?", new String[]{webViewActivity.extraUrl});
                    Toast.makeText(webViewActivity, "Deleted from your List", 0).show();
                }
                return true;
            // Any index other than 0 returns false, so the click passes on.
            default:
                return false;
        }
    }
}
