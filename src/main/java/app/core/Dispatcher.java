package app.core;

import android.util.Log;
import android.widget.Toast;

import adcache.AdCache;

import adentry.AdEntry;

import adholder.AdHolder;

import ads.AdLoadListener;
import ads.AdSlot;

import com.facebook.internal.l0_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.l_2;
import com.google.firebase.auth.AuthResult;
import com.taltatia.pintolisttwainlabs.AllDownloader;
import com.dornerel.mapobed.InstaVideoDownloaderActivity;
import com.dornerel.mapobed.NormalActivity;

import component.ComponentRef;

import db.Triple;

import fn.Combiner;
import fn.Filter;
import fn.Mapper;
import fn.PairConsumer;
import fn.Sink;

import inject.ValueProvider;

import items.Item;

import java.net.URL;
import java.util.Map;

import net.ErrorListener;
import net.RequestError;

import reduce.Reducer;

/**
 * One object serves several callback interfaces, and target's type depends on which callback is
 * used. A mismatched target fails with ClassCastException at call time.
 */
public final class Dispatcher implements ValueProvider, Reducer, ErrorListener, OnSuccessListener, AdLoadListener, Filter, PairConsumer, Combiner {

    // Selects which of the callbacks below this instance serves.
    public final int kind;

    public final Object target;

    public Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Keys the map by the mapper's result, so a later value with an equal key replaces the earlier
     * one.
     */
    @Override
    public void accept(Object map, Object value) {
        ((Map) map).put(((Mapper) this.target).apply(value), value);
    }

    /**
     * Each item goes to the sink and the accumulator comes back unchanged, so a fold only produces
     * side effects.
     */
    @Override
    public Object combine(Object accumulator, Object element) {
        Item item = (Item) element;
        ((Sink) this.target).accept(item);
        return accumulator;
    }

    @Override
    public void onError(RequestError error) {
        // Kind 4 logs the error and shows the download sheet. Any other kind toasts the error.
        switch (this.kind) {
            case 4:
                Log.d("ERROR", "" + error);
                AllDownloader allDownloader = (AllDownloader) this.target;
                l_2 sheet = AllDownloader.bottomSheet;
                allDownloader.showDownloadSheet();
                return;
            default:
                Toast.makeText((InstaVideoDownloaderActivity) ((androidx.appcompat.app.e_2) this.target).d, "" + error, 0).show();
                return;
        }
    }

    @Override
    public Object get() {
        ComponentRef remoteConfig = ((ServiceHolder) this.target).remoteConfig;
        l0_2.n(remoteConfig);
        return remoteConfig;
    }

    @Override
    public void onAdLoaded() {
        // The triple holds value, slot and cache in that order. Kind 7 stores an AdHolder, other
        // kinds an AdEntry, under the slot's key.
        switch (this.kind) {
            case 7:
                Triple holderTriple = (Triple) this.target;
                ((AdCache) holderTriple.third).entries.put(((AdSlot) holderTriple.second).key, (AdHolder) holderTriple.first);
                return;
            default:
                Triple entryTriple = (Triple) this.target;
                ((AdCache) entryTriple.third).entries.put(((AdSlot) entryTriple.second).key, (AdEntry) entryTriple.first);
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        AuthResult authResult = (AuthResult) result;
        NormalActivity normalActivity = (NormalActivity) this.target;
        normalActivity.logEvent("login_success", "onClick");
        Toast.makeText(normalActivity, "Login Successful", 0).show();
        throw null;
    }

    @Override
    public boolean test(Object candidate) {
        return ((Class) this.target).isInstance(candidate);
    }

    @Override
    public String toString() {
        // Only kind 1 has a URL target. Other kinds keep Object's identity string.
        switch (this.kind) {
            case 1:
                return ((URL) this.target).toString();
            default:
                return super.toString();
        }
    }
}
