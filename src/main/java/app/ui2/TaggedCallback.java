package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.fragments.HomeFragment;
import com.norroro.social.network.allinone.models.Banner;
import com.synnapps.carouselview.ImageClickListener;
import com.taltatia.pintolisttwainlabs.AllDownloader;
import com.dornerel.mapobed.NormalActivity;

import app.home.listeners.BannerItemSwitchMaps;

/**
 * One class serves many callback interfaces. Each method casts target to the type it needs, so a
 * call on an instance built for another purpose throws ClassCastException. kind selects the branch
 * in onSuccess.
 */
public final class TaggedCallback implements PermissionRequestErrorListener, FacebookCallback, ImageClickListener {
    public int kind;
    public Object target;

    public TaggedCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public TaggedCallback(NewMainActivity newMainActivity) {
        this.kind = 3;
        this.target = newMainActivity;
    }

    @Override
    public final void onError(FacebookException error) {
        // String concatenation turns a null error into "null". Duration 0 is Toast.LENGTH_SHORT.
        Toast makeText = Toast.makeText((NormalActivity) this.target, "" + error, 0);
        makeText.show();
        NormalActivity.showErrorSheet((NormalActivity) this.target);
    }

    /**
     * Kind 14: a tap on the home carousel does what the tapped banner's action says with its url.
     */
    @Override
    public final void onClick(int position) {
        HomeFragment fragment = (HomeFragment) this.target;
        Context context = fragment.getContext();
        Banner banner = (Banner) fragment.bannerUrls.get(position);
        if (banner.getAction() == null) {
            return;
        }
        switch (BannerItemSwitchMaps.$SwitchMap$com$lite$social$network$allinone$models$BannerAction[banner.getAction().ordinal()]) {
            case 1:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, banner.getUrl());
                context.startActivity(share);
                break;
            case 2:
                // An app of the data file: web apps and games open in the in-app browser, a
                // messenger app as an installed app.
                if (BannerItemSwitchMaps.$SwitchMap$com$lite$social$network$allinone$utils$ItemType[banner.getItemType().ordinal()] == 3) {
                    Lite.openApp(context, banner.getUrl(), "banner");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("itemType", banner.getItemType().toString());
                    Lite.openWebview(context, banner.getUrl(), bundle);
                }
                break;
            case 3:
                Lite.openApp(context, banner.getUrl(), "banner");
                break;
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(DexterError dexterError) {
        Toast.makeText(((AllDownloader) this.target).getApplicationContext(), "Error occurred!" + dexterError.toString(), 0).show();
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            default:
                LoginResult loginResult = (LoginResult) obj;
                ((NormalActivity) this.target).logEvent("login_success", "onClick");
                Toast.makeText((NormalActivity) this.target, "Login Successful", 0).show();
        }
    }
}
