package com.norroro.social.network.allinone.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.events.ListObservable;
import app.events.ListUpdateObservable;
import prefs.PrefsHelper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.strangerscalling.activites.ConnectingActivity;

import java.util.ArrayList;
import java.util.List;

public final class NewMainCallbacks implements
        ValueEventListener,
        NavigationView.OnNavigationItemSelectedListener,
        SkuDetailsResponseListener,
        PurchasesResponseListener,
        MaxAdListener {

    public final int kind;
    public final NewMainActivity activity;

    public NewMainCallbacks(NewMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.about_us: {
                Lite.logClickEvent("AboutUs");
                Bundle bundle_3 = new Bundle();
                bundle_3.putString("itemType", "OTHERS");
                String url = "https://www.app.example/home";
                Lite.openWebview(NewMainActivity.instance, url, bundle_3);
                break;
            }
            case R.id.setting_page: {
                Lite.openSettings();
                break;
            }
            case R.id.rate_us: {
                Lite.logClickEvent("RateUs");
                NewMainActivity intent = activity;
                Lite.logClickEvent("RateUs");
                intent.startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.norroro.social.network.allinone")
                        )
                );
                break;
            }
            case R.id.help_feedback: {
                Lite.logClickEvent("HelpFeedback");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String value_2 = "mailto:support@app.example?&subject=Lite Messenger - Help and Feedback";
                Uri uri = Uri.parse(value_2);
                intent.setData(uri);
                activity.startActivity(intent);
                break;
            }
            case R.id.share_app: {
                Lite.logClickEvent("ShareNav");
                NewMainActivity intent = activity;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String extraText = "Download Lite - the best social and messenger app! Now just one app for all your social networks, messenger apps and games. Click to download now http://link.example/download";
                shareIntent.putExtra(Intent.EXTRA_TEXT, extraText);
                intent.startActivity(shareIntent);
                break;
            }
            case R.id.privacy_policy: {
                Lite.logClickEvent("PrivacyPolicy");
                Bundle bundle = new Bundle();
                bundle.putString("itemType", "OTHERS");
                String url = "https://www.app.example/privacy-policy";
                Lite.openWebview(NewMainActivity.instance, url, bundle);
                break;
            }
        }

        activity.drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public void onAdClicked(MaxAd a) {

    }

    @Override
    public void onAdDisplayFailed(
            MaxAd a,
            MaxError b
    ) {
        // The stranger-connect interstitial goes on to the connecting screen as if closed.
        if (kind == 7) {
            onAdHidden(a);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd a) {
        switch (kind) {
            case 8: {
                activity.loadExitAd();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        switch (kind) {
            case 8: {
                String messengerAppExit = "messenger_appexit_ad";
                activity.showExitAd = false;
                boolean b = PrefsHelper.isEnabled(activity, messengerAppExit);
                if (b && !activity.showExitAd) {
                    activity.showExitDialog();
                }
                break;
            }
            default: {
                Intent intent = new Intent(NewMainActivity.instance, ConnectingActivity.class);
                intent.putExtra("id", NewMainActivity.androidId);
                intent.putExtra("action_type", NewMainActivity.actionType);
                intent.putExtra("main_image_url", NewMainActivity.defaultImageUrl);
                intent.putExtra("profile", "");
                intent.putExtra("source", "home");
                intent.putExtra("user_id", NewMainActivity.androidId);
                activity.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onAdLoadFailed(
            String a,
            MaxError b
    ) {

    }

    @Override
    public void onAdLoaded(MaxAd a) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        switch (kind) {
            case 0: {
                NewMainActivity parent = activity;
                NewMainActivity.loadCircleImage(parent);
                long long_ = dataSnapshot.getChildrenCount();
                Log.d("childlenght", long_ + "");
                Object typeToken = dataSnapshot.getValue();
                Log.d("snapshotdata", typeToken + "");
                if (dataSnapshot.getChildrenCount() > 0) {
                    if (Lite.shouldShowNotification()) {
                        Lite.logEvent(parent, "friend_notif_shown");
                        parent.stranger_call_layout_notification.setVisibility(View.VISIBLE);
                    }
                } else {
                    parent.stranger_call_layout_notification.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                NewMainActivity parent = activity;
                NewMainActivity.loadCircleImage(parent);
                long childlenght = dataSnapshot.getChildrenCount();
                Log.d("childlenght", childlenght + "");
                Object snapshotdata = dataSnapshot.getValue();
                Log.d("snapshotdata", snapshotdata + "");
                if (dataSnapshot.getChildrenCount() > 0) {
                    if (Lite.shouldShowNotification()) {
                        NewMainActivity.actionType = "chat";
                        Lite.incrementNotificationCount();
                        Lite.logEvent(NewMainActivity.instance, "friend_notif_shown");
                        parent.camIcon.setImageResource(R.drawable.baseline_chat_bubble_24);
                        parent.stranger_call_layout_notification.setVisibility(View.VISIBLE);
                    }
                } else {
                    parent.stranger_call_layout_notification.setVisibility(View.GONE);
                }
                break;
            }
            default:
                // Fetches the data file again when the server's version is newer than the stored one.
                try {
                    Object value = dataSnapshot.getValue();
                    int remoteVersion = ((Long) value).intValue();
                    boolean b = remoteVersion > Lite.loadLiteData().getVersion();
                    if (b) {
                        Lite.fetchRemoteData();
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    Toast.makeText(NewMainActivity.instance, message, Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        switch (kind) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default:
                Toast.makeText(NewMainActivity.instance, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        switch (kind) {
            case 3: {
                list.size();
                for (int i = 0; i < list.size(); i++) {
                    boolean isPurchase = list.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED;
                    if (isPurchase) {
                        activity.adFlag = true;
                        Log.d("isPremiumMember", "true");
                        String value = "isPurchased";
                        PrefsHelper.putBoolean(NewMainActivity.instance, value, true);
                        return;
                    }
                }
                // No in-app purchase found, so the subscriptions are checked next.
                NewMainActivity od = activity;
                NewMainCallbacks queryListCallback = new NewMainCallbacks(od, 4);
                String value_2 = "subs";
                NewMainActivity.billingClient.queryPurchasesAsync(value_2, queryListCallback);
                break;
            }
            default: {
                NewMainActivity od = activity;
                list.size();
                for (int i = 0; i < list.size(); i++) {
                    Purchase purchase = (Purchase) list.get(i);
                    boolean isPurchase = purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
                    if (isPurchase) {
                        Log.d("isPremiumMember", "true2");
                        String value = "isPurchased";
                        PrefsHelper.putBoolean(NewMainActivity.instance, value, true);
                        od.adFlag = true;
                        return;
                    }
                }
                od.adFlag = false;
                String value = "isPurchased";
                PrefsHelper.putBoolean(NewMainActivity.instance, value, false);
                SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
                ArrayList<String> list_2 = new ArrayList<>();
                String messengerLifeTimePack = Lite.loadLiteData()
                        .getPremiumInfoMessenger()
                        .getLifeTimePackInfo()
                        .getSkuId();
                list_2.add(messengerLifeTimePack);
                String value_2 = "inapp";
                paramsBuilder.setType(value_2);
                paramsBuilder.setSkusList(new ArrayList<>(list_2));
                NewMainCallbacks queryListCallback = new NewMainCallbacks(od, 5);
                NewMainActivity.billingClient.querySkuDetailsAsync(paramsBuilder.build(), queryListCallback);
                ArrayList<String> subsList = new ArrayList<>();
                String messengerSubPack = Lite.loadLiteData()
                        .getPremiumInfoMessenger()
                        .getSubPackInfo()
                        .getSkuId();
                subsList.add(messengerSubPack);

                paramsBuilder.setSkusList(new ArrayList<>(subsList));

                String value_3 = "subs";
                paramsBuilder.setType(value_3);

                NewMainCallbacks queryListCallback_2 = new NewMainCallbacks(od, 6);
                NewMainActivity.billingClient.querySkuDetailsAsync(paramsBuilder.build(), queryListCallback_2);
                Log.d("skuList", subsList.size() + "");
            }
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
        ArrayList list = skuDetails == null ? new ArrayList() : new ArrayList(skuDetails);
        switch (kind) {
            case 5:
                ListObservable.getInstance().publish(list);
                break;
            default:
                ListUpdateObservable.getInstance().publish(list);
                break;
        }
    }

}
