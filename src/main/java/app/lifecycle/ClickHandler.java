/*
 * Routes a click to one behaviour chosen by the integer action code, casting the stored target and
 * payload to the types that code expects. Codes 1 through 9 open country selection, app, game or
 * news pages and videos, toggle mute, save a checkbox choice, or start a permission-gated
 * download; every other code advances an onboarding pager. Each code must be paired with matching
 * target and payload objects, because a mismatch only fails at click time with a
 * ClassCastException. Several branches find their screen by appending a class name to the running
 * package name and loading it reflectively.
 */
package app.lifecycle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.CountriesActivity;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.adapters.MixedFeedAdapter;
import com.norroro.social.network.allinone.adapters.NewsAdapter;
import com.norroro.social.network.allinone.adapters.YVideoAdapter;
import com.norroro.social.network.allinone.models.ModelApp;
import com.norroro.social.network.allinone.models.NewsArticle;
import com.norroro.social.network.allinone.models.yvideos.YVideos;
import com.taltatia.pintolisttwainlabs.AllDownloader;
import com.taltatia.pintolisttwainlabs.WebViewActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;
import com.dornerel.mapobed.OnboardSwipeActivity;

import java.util.List;

import app.feed.AppListAdapter2;
import app.feed.AppListAdapter3;
import app.feed.VideoPagerAdapter;
import app.handlers.PermissionResultListener;
import app.ui2.TaggedCallback;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the onClick branch; any value outside 1 to 9, including 0 and negatives, falls to
     * the onboarding branch.
     */
    public final int action;
    /**
     * Per-action data, cast per branch: a TextView, ModelApp, NewsArticle, CheckBox, ImageView,
     * YVideos, String or List, depending on action.
     */
    public final Object payload;
    /**
     * The object the action works on, such as an activity or adapter, also cast per branch.
     */
    public final Object target;

    /**
     * Both constructors fill the same three fields and differ only in argument order, so callers
     * must put the action int in the position their chosen overload expects.
     */
    public ClickHandler(Object target, Object payload, int i) {
        this.action = i;
        this.target = target;
        this.payload = payload;
    }

    public ClickHandler(int i, Object payload, Object target) {
        this.action = i;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1:
                // The intent is built from the static NewMainActivity.instance but started from
                // target, so the result returns to target's onActivityResult under
                // countryRequestCode; the TextView's current text travels as get_countries.
                Intent intent = new Intent(NewMainActivity.instance, CountriesActivity.class);
                intent.putExtra("get_countries", ((TextView)this.payload).getText().toString());
                intent.putExtra("from", "radio");
                ((Activity)this.target).startActivityForResult(intent, NewMainActivity.countryRequestCode);
                break;
            case 2:
                ModelApp modelApp2 = (ModelApp)this.payload;
                // Usage is recorded and the click logged before the type switch, so item types
                // with no branch below are still counted even though nothing opens.
                Lite.recordAppUsage(modelApp2);
                Lite.logClickWithAppName("AppOpen", modelApp2.getAppName());
                switch (modelApp2.getItemType()) {
                    default:
                        break;
                    // OTHERS and GAME both open the shared webview with script, ad flag, icon and
                    // colour; GAME adds the landscape int, and each is followed by the rate
                    // dialog.
                    case OTHERS:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("executableJavaScript", modelApp2.getExecutableJavaScript());
                        bundle2.putString("isBannerAdEnabled", modelApp2.getIsBannerAdEnabled());
                        bundle2.putString("progressBarIcon", modelApp2.getAppIconUrl());
                        bundle2.putString("backgroundColor", modelApp2.getBackgroundColor());
                        bundle2.putString("itemType", modelApp2.getItemType().toString());
                        Lite.openWebview(((AppListAdapter2)this.target).context, modelApp2.getAppUrl(), bundle2);
                        Lite.showRateUsDialog(((AppListAdapter2)this.target).context);
                        break;
                    case GAME:
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("executableJavaScript", modelApp2.getExecutableJavaScript());
                        bundle3.putString("isBannerAdEnabled", modelApp2.getIsBannerAdEnabled());
                        bundle3.putString("itemType", modelApp2.getItemType().toString());
                        bundle3.putString("progressBarIcon", modelApp2.getAppIconUrl());
                        bundle3.putString("backgroundColor", modelApp2.getBackgroundColor());
                        bundle3.putInt("landscape", modelApp2.getLandscape());
                        Lite.openWebview(((AppListAdapter2)this.target).context, modelApp2.getAppUrl(), bundle3);
                        Lite.showRateUsDialog(((AppListAdapter2)this.target).context);
                        break;
                    case LAUNCHER:
                        // LAUNCHER items go to openApp with the tag fua_adapter instead of a
                        // webview bundle.
                        Lite.openApp(((AppListAdapter2)this.target).context, modelApp2.getAppUrl(), "fua_adapter");
                        Lite.showRateUsDialog(((AppListAdapter2)this.target).context);
                }
                break;
            case 3:
                ModelApp modelApp3 = (ModelApp)this.payload;
                Lite.recordAppUsage(modelApp3);
                Lite.logClickWithAppName("GameOpen", modelApp3.getAppName());
                Bundle bundle4 = new Bundle();
                bundle4.putString("executableJavaScript", modelApp3.getExecutableJavaScript());
                bundle4.putString("isBannerAdEnabled", modelApp3.getIsBannerAdEnabled());
                bundle4.putString("itemType", modelApp3.getItemType().toString());
                bundle4.putString("backgroundColor", modelApp3.getBackgroundColor());
                bundle4.putString("progressBarIcon", modelApp3.getAppIconUrl());
                bundle4.putInt("landscape", modelApp3.getLandscape());
                // A null browser type counts as webview; any other value, compared
                // case-insensitively, goes to the ChromeCustomTab screen. Both receive the same
                // bundle plus the URL.
                if (modelApp3.getBrowserType() == null || modelApp3.getBrowserType().equalsIgnoreCase("webview")) {
                    String string = modelApp3.getAppUrl();
                    Class clazz = null;
                    try {
                        // The screen class is looked up by name under the app's package at run
                        // time; if it is absent the stack trace is printed and no screen opens.
                        clazz = Class.forName(((AppListAdapter3)this.target).context.getPackageName() + ".activities.GameWebview");
                        Intent intent2 = new Intent(((AppListAdapter3)this.target).context, clazz);
                        intent2.putExtra("url", string);
                        intent2.putExtras(bundle4);
                        ((AppListAdapter3)this.target).context.startActivity(intent2);
                    } catch (ClassNotFoundException classNotFoundException) {
                        classNotFoundException.printStackTrace();
                    }
                } else {
                    String string = modelApp3.getAppUrl();
                    Class cls = null;
                    try {
                        cls = Class.forName(((AppListAdapter3)this.target).context.getPackageName() + ".activities.ChromeCustomTab");
                        Intent customTabIntent = new Intent(((AppListAdapter3)this.target).context, cls);
                        customTabIntent.putExtra("url", string);
                        customTabIntent.putExtras(bundle4);
                        ((AppListAdapter3)this.target).context.startActivity(customTabIntent);
                    } catch (ClassNotFoundException classNotFoundException) {
                        classNotFoundException.printStackTrace();
                    }
                }
                // Shown after either launch attempt, including one whose class lookup failed.
                Lite.showRateUsDialog(((AppListAdapter3)this.target).context);
                break;
            case 4:
                Lite.logClickWithAppName("NewsOpen", ((NewsArticle)this.payload).getTitle());
                Class clazz2 = null;
                try {
                    // The banner ad flag is always sent as TRUE here, whereas the app and game
                    // branches take it from the model.
                    clazz2 = Class.forName(((NewsAdapter)this.target).context.getPackageName() + ".activities.NewsWebview");
                    Intent intent3 = new Intent(((NewsAdapter)this.target).context, clazz2);
                    intent3.setFlags(268435456);
                    intent3.putExtra("url", ((NewsArticle)this.payload).getUrl());
                    intent3.putExtra("isBannerAdEnabled", "TRUE");
                    ((NewsAdapter)this.target).context.startActivity(intent3);
                } catch (ClassNotFoundException classNotFoundException) {
                    classNotFoundException.printStackTrace();
                }
                // Runs even when the NewsWebview class was not found.
                Lite.showRateUsDialog(((NewsAdapter)this.target).context);
                break;
            case 9:
                // The choice is stored as check or uncheck under key checkbox in the conditions
                // preferences; commit writes synchronously before the dialog is dismissed, and the
                // dialog closes in both cases.
                if (((CheckBox)this.payload).isChecked()) {
                    SharedPreferences.Editor editor2 = ((WebViewActivity)this.target).getSharedPreferences("conditions", 0).edit();
                    editor2.putString("checkbox", "check");
                    editor2.commit();
                    ((WebViewActivity)this.target).actionBarDialog.dismiss();
                } else {
                    SharedPreferences.Editor editor3 = ((WebViewActivity)this.target).getSharedPreferences("conditions", 0).edit();
                    editor3.putString("checkbox", "uncheck");
                    editor3.commit();
                    ((WebViewActivity)this.target).actionBarDialog.dismiss();
                }
                break;
            case 5:
                // Does nothing until the first media player exists; otherwise it flips muted[0],
                // swaps the icon and sets both channels to 0 or 1, keeping icon, flag and volume
                // in step.
                if (((VideoPagerAdapter)this.target).mediaPlayers[0] != null) {
                    if (!((VideoPagerAdapter)this.target).muted[0]) {
                        ((VideoPagerAdapter)this.target).muted[0] = true;
                        ((ImageView)this.payload).setImageDrawable(((VideoPagerAdapter)this.target).context.getDrawable(R.drawable.mute));
                        ((VideoPagerAdapter)this.target).mediaPlayers[0].setVolume(0.0f, 0.0f);
                    } else {
                        ((VideoPagerAdapter)this.target).muted[0] = false;
                        ((ImageView)this.payload).setImageDrawable(((VideoPagerAdapter)this.target).context.getDrawable(R.drawable.volume));
                        ((VideoPagerAdapter)this.target).mediaPlayers[0].setVolume(1.0f, 1.0f);
                    }
                }
                break;
            case 6:
                // Without an inline player the video opens in a separate YoutubePlayerActivity by
                // id; with one, the id is loaded into it from second 0 and no activity starts.
                if (((YVideoAdapter)this.target).player == null) {
                    Class clazz3 = null;
                    try {
                        clazz3 = Class.forName(((YVideoAdapter)this.target).context.getPackageName() + ".activities.YoutubePlayerActivity");
                        Intent intent4 = new Intent(((YVideoAdapter)this.target).context, clazz3);
                        intent4.setFlags(268435456);
                        intent4.putExtra("yid", ((YVideos)this.payload).getId());
                        // Logging comes only after the class lookup succeeds, so a failed lookup
                        // records nothing.
                        Lite.logClickWithAppName("VideoPlay", ((YVideos)this.payload).getSnippet().getTitle());
                        ((YVideoAdapter)this.target).context.startActivity(intent4);
                    } catch (ClassNotFoundException classNotFoundException) {
                        classNotFoundException.printStackTrace();
                    }
                } else {
                    String string2 = ((YVideos)this.payload).getId();
                    ((WebViewYouTubePlayer)((YVideoAdapter)this.target).player).loadVideo(string2, 0.0f);
                }
                break;
            case 7:
                // Same as code 6, except a rate dialog follows a successful launch; inline
                // playback shows none.
                if (((MixedFeedAdapter)this.target).player == null) {
                    Class clazz4 = null;
                    try {
                        clazz4 = Class.forName(((MixedFeedAdapter)this.target).context.getPackageName() + ".activities.YoutubePlayerActivity");
                        Intent intent5 = new Intent(((MixedFeedAdapter)this.target).context, clazz4);
                        intent5.setFlags(268435456);
                        intent5.putExtra("yid", ((YVideos)this.payload).getId());
                        Lite.logClickWithAppName("VideoPlay", ((YVideos)this.payload).getSnippet().getTitle());
                        ((MixedFeedAdapter)this.target).context.startActivity(intent5);
                        Lite.showRateUsDialog(((MixedFeedAdapter)this.target).context);
                    } catch (ClassNotFoundException classNotFoundException) {
                        classNotFoundException.printStackTrace();
                    }
                } else {
                    String string3 = ((YVideos)this.payload).getId();
                    ((WebViewYouTubePlayer)((MixedFeedAdapter)this.target).player).loadVideo(string3, 0.0f);
                }
                break;
            case 8:
                ((AllDownloader)this.target).downloadTaskButton.setVisibility(View.VISIBLE);
                ((AllDownloader)this.target).downloadButton.setVisibility(View.GONE);
                ((AllDownloader)this.target).progressBar.setVisibility(View.VISIBLE);
                ((AllDownloader)this.target).fileSizeView.setVisibility(View.GONE);
                // The buttons swap and the progress bar shows before permission is asked, so the
                // UI shows a pending download even if permission is refused. Dexter checks both
                // storage permissions and, with onSameThread, reports on the calling thread; the
                // result goes to a listener given the payload string and tag 1, and errors go to a
                // callback tagged 15.
                String s = (String) this.payload;
                // request permissions to download file by dexter api
                Dexter.withActivity((AllDownloader)this.target)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, /*check whether the user has permission to the external storage , this is the permission to the read */
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)      /*check whether the user has permission to the external storage , this is the permission to the write */
                        .withListener(new PermissionResultListener((AllDownloader)this.target, 1, s))
                        .withErrorListener(new TaggedCallback((AllDownloader)this.target, 15))
                        .onSameThread()
                        .check();
                break;
            default:
                OnboardSwipeActivity onBoardSwipeActivity11 = (OnboardSwipeActivity) this.target;
                // currentPage is resynced from the pager first, so pages reached by swiping are
                // counted before stepping.
                onBoardSwipeActivity11.currentPage = onBoardSwipeActivity11.pager.getCurrentItem();
                List onBoardSwipeActivityList = (List) this.payload;
                // Example with a three-item list: item 1 steps to 2 and the buttons stay; item 2
                // steps to 3, which equals the size, so skip and next hide and sign-in shows; at
                // item 3 no step is taken but the button swap repeats.
                if (onBoardSwipeActivity11.currentPage < onBoardSwipeActivityList.size())
                {
                    onBoardSwipeActivity11.currentPage++;
                    onBoardSwipeActivity11.pager.setCurrentItem(onBoardSwipeActivity11.currentPage);
                }
                if (onBoardSwipeActivity11.currentPage == onBoardSwipeActivityList.size())
                {
                    onBoardSwipeActivity11.skipButton.setVisibility(View.INVISIBLE);
                    onBoardSwipeActivity11.nextButton.setVisibility(View.INVISIBLE);
                    onBoardSwipeActivity11.signInButton.setVisibility(View.VISIBLE);
                }
        }
    }
}
