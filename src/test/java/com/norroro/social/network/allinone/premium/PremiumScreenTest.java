package com.norroro.social.network.allinone.premium;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.activities.PremiumActivity;
import com.norroro.social.network.allinone.activities.PremiumCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import prefs.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.layOut;
import static testsupport.Screens.text;

/**
 * The premium screen: what an unpaid user sees while no store answers, the packs and the
 * purchase button once the store lists them, the premium and trial states, and the
 * "already purchased?" dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumScreenTest {

    private static final BillingResult OK =
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    static PremiumActivity startPremium() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void homeUpgradeButtonOpensThePremiumScreenWhichWaitsForTheStore() {
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle();
        home.findViewById(R.id.btnVC).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());

        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, next).setup().get();
        idle();
        // No store on this machine: the client is not ready, so no pack is queried or listed.
        assertFalse(Lite.billingClient.isReady());
        assertEquals("Premium Membership", premium.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.pb).getVisibility());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.premiumLayout).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.upGradeLayout).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.rewarded_layout).getVisibility());
        assertNull(((RecyclerView) premium.findViewById(R.id.rvPacks)).getAdapter());

        // Without a pack the purchase button does nothing.
        premium.findViewById(R.id.btnPremiumUpgrade).performClick();
        idle();
        assertNull(shadowOf(premium).getNextStartedActivity());
        assertNull(PrefsHelper.getString(premium, "pack_details", null));
        assertFalse(Lite.isPurchased());
    }

    @Test
    public void packsTheStoreListsAreShownAndTheChosenOneGoesToTheBillingFlow() throws Exception {
        PremiumActivity activity = startPremium();
        // The store's answers to the in-app and subscription queries.
        new PremiumCallback(activity, 2).onSkuDetailsResponse(OK, Collections.singletonList(new SkuDetails(
                "{\"productId\":\"lite_lifetime\",\"type\":\"inapp\",\"title\":\"Lifetime (Lite)\","
                        + "\"price\":\"$9.99\",\"price_amount_micros\":9990000,\"price_currency_code\":\"USD\"}")));
        new PremiumCallback(activity, 3).onSkuDetailsResponse(OK, Collections.singletonList(new SkuDetails(
                "{\"productId\":\"lite_yearly\",\"type\":\"subs\",\"title\":\"Yearly (Lite)\","
                        + "\"price\":\"$20.00\",\"price_amount_micros\":20000000,\"price_currency_code\":\"USD\","
                        + "\"introductoryPrice\":\"$5.00\",\"introductoryPriceAmountMicros\":5000000}")));

        assertEquals(View.GONE, activity.findViewById(R.id.pb).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPremiumUpgrade).getVisibility());
        RecyclerView packs = activity.findViewById(R.id.rvPacks);
        layOut(packs);
        assertEquals(2, packs.getChildCount());
        View lifetime = packs.getChildAt(0);
        assertEquals("Lifetime ", text(lifetime, R.id.tvPackName));
        assertEquals("$9.99", text(lifetime, R.id.tvActualPrice));
        // The in-app pack shows the data file's lifetime discount.
        assertEquals("50% OFF", text(lifetime, R.id.tvDiscountText));
        assertTrue(((RadioButton) lifetime.findViewById(R.id.rbPack)).isChecked());
        View yearly = packs.getChildAt(1);
        assertEquals("Yearly ", text(yearly, R.id.tvPackName));
        assertEquals("$5.00", text(yearly, R.id.tvActualPrice));
        assertEquals("$20.00", text(yearly, R.id.tvDisplayPrice));
        // (20 - 5) / 20 of the full price.
        assertEquals("75% OFF", text(yearly, R.id.tvDiscountText));

        yearly.performClick();
        layOut(packs);
        assertFalse(((RadioButton) packs.getChildAt(0).findViewById(R.id.rbPack)).isChecked());
        assertTrue(((RadioButton) packs.getChildAt(1).findViewById(R.id.rbPack)).isChecked());

        activity.findViewById(R.id.btnPremiumUpgrade).performClick();
        idle();
        // The chosen pack is kept for the purchase's return; the store being unavailable, the
        // billing flow ends there and the user stays unpaid.
        assertTrue(PrefsHelper.getString(activity, "pack_details", "").contains("lite_yearly"));
        assertFalse(Lite.isPurchased());
    }

    @Test
    public void aPurchaseTheStoreReportsShowsTheAlreadyPremiumState() throws Exception {
        PremiumActivity activity = startPremium();
        // A pending purchase does not make the user premium.
        new PremiumCallback(activity, 1).onQueryPurchasesResponse(OK,
                Collections.singletonList(purchase(4)));
        assertFalse(Lite.isPurchased());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.premiumLayout).getVisibility());

        new PremiumCallback(activity, 0).onQueryPurchasesResponse(OK, Arrays.asList(purchase(4), purchase(0)));
        assertTrue(Lite.isPurchased());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.upGradeLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.premiumLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnPremiumUpgrade).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pb).getVisibility());
        assertFalse(activity.showTrialOnExit);
    }

    @Test
    public void aRunningTrialShowsWhenItEnds() {
        long end = 1_900_000_000_000L;
        RewardedTrialTest.storeTrial(end, end);
        PremiumActivity activity = startPremium();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.trail_layout_detail).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.premiumLayout).getVisibility());
        String expected = "End at " + new java.text.SimpleDateFormat("hh:mm aaa, d MMM, yyyy")
                .format(new java.util.Date(end));
        assertEquals(expected, text(activity, R.id.trail_des));
    }

    @Test
    public void alreadyPurchasedDialogOpensAfterTwoSecondsAndLeadsToSupport() throws Exception {
        PremiumActivity activity = startPremium();
        activity.findViewById(R.id.tvAlreadyPurchased).performClick();
        Dialog dialog = RateUsDialogTest.awaitLiteDialog();
        assertEquals(ShadowDialog.getLatestDialog(), dialog);

        dialog.findViewById(R.id.tvContactSupport).performClick();
        Intent mail = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertTrue(mail.getData().toString().startsWith("mailto:support@app.example"));
        assertFalse(dialog.isShowing());
    }

    private static Purchase purchase(int storedState) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.norroro.social.network.allinone\","
                + "\"productId\":\"lite_lifetime\",\"purchaseTime\":1700000000000,\"purchaseState\":" + storedState
                + ",\"purchaseToken\":\"token-" + storedState + "\",\"acknowledged\":true}", "signature");
    }
}
