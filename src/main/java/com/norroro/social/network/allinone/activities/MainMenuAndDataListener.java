package com.norroro.social.network.allinone.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.ModelApp;

import java.util.Arrays;
import java.util.List;

public final class MainMenuAndDataListener implements ValueEventListener, NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public MainMenuAndDataListener(MainActivity activity) {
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
                Lite.openWebview(activity.context, url, bundle_3);
                break;
            }
            case R.id.rate_us: {
                Lite.logClickEvent("RateUs");
                MainActivity intent = activity;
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
                MainActivity intent = activity;
                Intent intent_2 = new Intent(Intent.ACTION_SEND);
                intent_2.setType("text/plain");
                String value = "Download Lite - the best social and messenger app! Now just one app for all your social networks, messenger apps and games. Click to download now https://play.google.com/store/apps/details?id=com.norroro.social.network.allinone";
                intent_2.putExtra(Intent.EXTRA_TEXT, value);
                intent.startActivity(intent_2);
                break;
            }
            case R.id.privacy_policy: {
                Lite.logClickEvent("PrivacyPolicy");
                Bundle bundle = new Bundle();
                bundle.putString("itemType", "OTHERS");
                String url = "https://www.app.example/privacy-policy";
                Lite.openWebview(activity.context, url, bundle);
                break;
            }
        }
        activity.drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        MainActivity parent = activity;
        try {
            // Converts the snapshot value to a JSON tree, then reads it back as an app array.
            Gson gson = new Gson();
            Object typeToken = dataSnapshot.getValue();
            JsonElement jsonElement;
            if (typeToken == null) {

                jsonElement = JsonNull.INSTANCE;
            } else {
                jsonElement = gson.toJsonTree(typeToken);
            }

            if (!(jsonElement instanceof JsonArray)) {
                throw new IllegalStateException("Not a JSON Array: " + jsonElement);
            }

            JsonArray jSONArray = (JsonArray) jsonElement;

            Gson gson_4 = new Gson();
            ModelApp[] modelApps_2 = gson_4.fromJson(jSONArray, ModelApp[].class);
            List<ModelApp> list = Arrays.asList(modelApps_2);
            parent.apps = list;
            parent.loadApps();
            parent.loadFrequentApps();
            parent.progressBar.setVisibility(View.GONE);
            parent.llFUAsBannerAd.setVisibility(View.VISIBLE);
            parent.shareBannerView.setVisibility(View.VISIBLE);
        } catch (Exception exception) {
            Toast.makeText(parent.context, exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Toast.makeText(activity.context, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
