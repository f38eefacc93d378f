/*
 * Routes a debounced button click to one of four activity methods, chosen by the kind fixed at
 * construction. The activity must be of the type that kind expects, or the cast throws
 * ClassCastException.
 */
package app.handlers;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.activities.PremiumActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class ButtonActionTask extends DebouncingOnClickListener {

    public final AppCompatActivity activity;
    public final Unbinder unbinder;
    public final int kind;

    public ButtonActionTask(Unbinder object2, AppCompatActivity object, int i) {
        this.kind = i;
        this.unbinder = object2;
        this.activity = object;
    }

    @Override
    public final void doClick(View view) {
        int i = this.kind;
        // Kinds 0 to 2 call into PremiumActivity. Every other kind, negative ones included, goes
        // to NewMainActivity.handleUpgrade.
        switch (i) {
            case 0:
                ((PremiumActivity) activity).handleButtonClick();
                return;
            case 1:
                ((PremiumActivity) activity).handleAlreadyPurchased();
                return;
            case 2:
                ((PremiumActivity) activity).showRewardedAd();
                return;
            default:
                ((NewMainActivity) activity).handleUpgrade();
                return;
        }
    }
}
