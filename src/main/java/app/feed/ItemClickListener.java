/*
 * Handles a tap on a list row, with the mode choosing which adapter and item type the target is.
 * Mode 0 opens the video player for a downloaded file. Mode 1 records usage of a ModelApp and then
 * either launches an installed app or opens a web view. Every other mode keeps a persisted usage
 * count for an Item and then launches it the same way. Each launch logs the item's one-based rank,
 * which is position + 1.
 */
package app.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.VideoPlayer;
import com.norroro.social.network.allinone.models.FileModel;
import com.norroro.social.network.allinone.models.Item;
import com.norroro.social.network.allinone.models.ModelApp;

import java.io.File;
import java.util.Date;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * The item type depends on mode: FileModel in mode 0, ModelApp in mode 1, Item in any other
     * mode. A mismatch throws ClassCastException.
     */
    public final Object target;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, Object target, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // mode selects the adapter this listener was created for
        switch (mode) {
            case 0:
                MediaAdapter mediaAdapter = (MediaAdapter) adapter;
                Object t = target;
                File file = new File(((FileModel) t).getPath());
                // This overwrites the adapter's items field with the file's extension string.
                mediaAdapter.items = MimeTypeMap.getFileExtensionFromUrl(file.toString());

                Intent intent = new Intent(mediaAdapter.context, VideoPlayer.class);
                // The player receives only the index and a source tag, so it must resolve the file
                // from the same shared list order the adapter shows.
                intent.putExtra("position", position);
                intent.putExtra("from", "local_video");
                mediaAdapter.context.startActivity(intent);
                break;
            case 1:
                AppListAdapter appListAdapter = (AppListAdapter) adapter;
                t = target;
                ModelApp app = (ModelApp) t;
                // Usage is recorded before the type switch, so it is counted even for item types
                // that have no case below.
                Lite.recordAppUsage(app);
                switch (app.getItemType()) {
                    case LAUNCHER:
                        // Example: a tap on the first row (position 0) logs rank "1".
                        Lite.logAppOpenClick(app.getAppName(), "Launcher", String.valueOf(position + 1));
                        Toast.makeText(appListAdapter.context, String.valueOf(position), Toast.LENGTH_SHORT).show();
                        String url = app.getAppUrl();
                        Lite.openApp(appListAdapter.context, url, "app_adapter");
                        break;

                    case GAME:
                    // In this mode a GAME entry shares the OTHERS path and is logged under
                    // "Others". Its landscape flag still reaches the web view through the bundle.
                    case OTHERS:
                        Lite.logAppOpenClick(app.getAppName(), "Others", String.valueOf(position + 1));
                        Bundle bundle = new Bundle();
                        // The web view screen reads these bundle keys, so renaming a key here
                        // requires the same change on the reading side.
                        bundle.putString("executableJavaScript", app.getExecutableJavaScript());
                        bundle.putString("isBannerAdEnabled", app.getIsBannerAdEnabled());
                        bundle.putString("itemType", app.getItemType().toString());
                        bundle.putString("backgroundColor", app.getBackgroundColor());
                        bundle.putString("progressBarIcon", app.getAppIconUrl());
                        bundle.putInt("landscape", app.getLandscape());
                        String url2 = app.getAppUrl();
                        Lite.openWebview(appListAdapter.context, url2, bundle);
                        Lite.showRateUsDialog(appListAdapter.context);
                        break;

                }
                break;


            default:
                AppListAdapter2 appListAdapter2 = (AppListAdapter2) adapter;
                t = target;
                Item app2 = (Item) t;

                try {
                    // If no stored record exists, one is built from the tapped item with a usage
                    // count of 0 and the current time, so the increment below brings a first use
                    // to 1.
                    Item appModel = Lite.database.itemDao().findById(app2.getId());
                    if (appModel == null) {
                        appModel = new Item(app2.getId(),
                                app2.getAppName(),
                                app2.getAppUrl(),
                                app2.getAppIconUrl(),
                                app2.getExecutableJavaScript(),
                                app2.getBackgroundColor(),
                                app2.getItemType(),
                                app2.getIsBannerAdEnabled(),
                                app2.isActive(),
                                new Date().getTime(),
                                0,
                                app2.getLandscape());
                    }
                    appModel.setUsageCount(appModel.getUsageCount() + 1);
                    appModel.setLastUsedTimeStamp(new Date().getTime());
                    // The background color is copied from the tapped item each time, so the stored
                    // record follows the current item data for that field.
                    appModel.setBackgroundColor(app2.getBackgroundColor());
                    Lite.saveItem(appModel);

                } catch (Throwable th) {
                }
                switch (app2.getItemType()) {
                    case LAUNCHER:
                        Lite.logAppOpenClick(app2.getAppName(), "Launcher", String.valueOf(position + 1));
                        Lite.openApp(appListAdapter2.context, app2.getAppUrl(), "fua_adapter");
                        Lite.showRateUsDialog(appListAdapter2.context);
                        break;
                    // Unlike GAME, the OTHERS bundle carries no landscape value.
                    case OTHERS:
                        Lite.logAppOpenClick(app2.getAppName(), "Others", String.valueOf(position + 1));
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("executableJavaScript", app2.getExecutableJavaScript());
                        bundle2.putString("isBannerAdEnabled", app2.getIsBannerAdEnabled());
                        bundle2.putString("progressBarIcon", app2.getAppIconUrl());
                        bundle2.putString("backgroundColor", app2.getBackgroundColor());
                        bundle2.putString("itemType", app2.getItemType().toString());
                        Lite.openWebview(appListAdapter2.context, app2.getAppUrl(), bundle2);
                        Lite.showRateUsDialog(appListAdapter2.context);
                        break;
                    // GAME is logged under its own "Game" label here, and it passes the landscape
                    // flag to the web view.
                    case GAME:
                        Lite.logAppOpenClick(app2.getAppName(), "Game", String.valueOf(position + 1));
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("executableJavaScript", app2.getExecutableJavaScript());
                        bundle3.putString("isBannerAdEnabled", app2.getIsBannerAdEnabled());
                        bundle3.putString("itemType", app2.getItemType().toString());
                        bundle3.putString("progressBarIcon", app2.getAppIconUrl());
                        bundle3.putString("backgroundColor", app2.getBackgroundColor());
                        bundle3.putInt("landscape", app2.getLandscape());
                        Lite.openWebview(appListAdapter2.context, app2.getAppUrl(), bundle3);
                        Lite.showRateUsDialog(appListAdapter2.context);
                        break;

                }
                break;

        }
    }
}
