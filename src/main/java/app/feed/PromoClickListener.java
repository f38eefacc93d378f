/*
 * Click listener shared by two adapters and chosen by the action code. Code 0 treats the stored
 * object as a MediaListAdapter and opens a promoted app. Any other code treats it as a
 * BannerPagerAdapter and starts a billing purchase for the SkuDetails at the position. The stored
 * object must match the code, or the cast throws on click.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import prefs.PrefsHelper;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.models.MoreApp;

import java.util.ArrayList;

public final class PromoClickListener implements View.OnClickListener {
    public final int action;
    public final Object adapter;
    public final int position;

    /**
     * Argument order differs from field order: the first int is the position and the second is the
     * action.
     */
    public PromoClickListener(int i, int i2, Object obj) {
        this.action = i2;
        this.adapter = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList;
        int i = this.action;
        int i2 = this.position;
        Object obj = this.adapter;
        switch (i) {
            case 0:
                MediaListAdapter mediaListAdapter = (MediaListAdapter) obj;
                PackageManager packageManager = mediaListAdapter.context.getPackageManager();
                Context context = mediaListAdapter.context;
                arrayList = mediaListAdapter.items;
                // Logs the promo open with the app's name and id before either launch attempt, so
                // the event is recorded even if the launch fails.
                Lite.logFirebaseEvent(context, "app_name", "app_order", ((MoreApp) arrayList.get(i2)).getAppname(), "" + ((MoreApp) arrayList.get(i2)).getId(), "promo_app_open");
                // open the installed app, otherwise its store page
                try {
                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(((MoreApp) ((MediaListAdapter) obj).items.get(i2)).getApp_package());
                    // A null launch intent means the package is not installed or has no launcher
                    // activity; throwing NameNotFoundException routes that case into the same
                    // fallback, which opens the app's URL with ACTION_VIEW.
                    if (launchIntentForPackage == null) {
                        throw new PackageManager.NameNotFoundException();
                    }
                    launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
                    ((MediaListAdapter) obj).context.startActivity(launchIntentForPackage);
                    return;
                } catch (PackageManager.NameNotFoundException unused) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(((MoreApp) arrayList.get(i2)).getUrl()));
                    mediaListAdapter.context.startActivity(intent);
                    return;
                }
            default:
                BannerPagerAdapter bannerPagerAdapter = (BannerPagerAdapter) obj;
                SkuDetails product = (SkuDetails) bannerPagerAdapter.banners.get(i2);
                // The banner adapter's context must be an Activity, because launchBillingFlow
                // needs one.
                Activity activity = (Activity) bannerPagerAdapter.context;
                NewMainActivity newMainActivity = NewMainActivity.instance;
                try {
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(product);
                    BillingFlowParams params = builder.build();
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "home");
                    bundle.putString("packSku", product.getSku());
                    Lite.logEventWithBundle(bundle, "BTN_GET_PREMIUM", "OnClick");
                    // The chosen product is saved as Gson JSON under pack_details in preferences
                    // before the billing flow opens.
                    PrefsHelper.save(NewMainActivity.instance, "pack_details", new Gson().toJson(product));
                    NewMainActivity.billingClient.launchBillingFlow(activity, params);
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
