package testsupport;

import android.os.Looper;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.MainActivity;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.fragments.HomeFragment;
import com.norroro.social.network.allinone.videodownloader.DownloadingMethod;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import java.util.Observable;

import app.events.BooleanObservable;
import app.events.IntegerObservable;
import app.events.ListObservable;
import app.events.ListUpdateObservable;
import app.events.SignalObservable;
import app.events.VoidObservable;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Runs before every test (a Robolectric plugin, named in META-INF/services). Each test gets a new
 * Application, but the classes stay loaded for the whole run: the process-wide state the app keeps
 * in static fields is set back here to what a new process starts with.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // Screens of earlier tests are never destroyed: they must not hear this test's events.
        for (Observable events : new Observable[]{VoidObservable.instance, SignalObservable.instance,
                IntegerObservable.instance, ListObservable.instance, ListUpdateObservable.instance,
                BooleanObservable.instance}) {
            if (events != null) {
                events.deleteObservers();
            }
        }
        NewMainActivity.premiumPacks.clear();
        NewMainActivity.interstitialAd = null;
        NewMainActivity.actionType = "video";
        Lite.premiumEnabled = false;
        HomeFragment.autoSuggestEnabled = true;
        // The link downloader's sheet.
        DownloadingMethod.main_Bottom_Sheet = null;
        DownloadingMethod.isMainSheet_Showing = false;
        // The home screen's chat-table query.
        MainActivity.sharedConfigB = null;
        // ButterKnife takes one click per main-looper turn: a static flag that a task it posts sets
        // back, so a click at the end of an earlier test leaves it off. (Before the first test there
        // is no main looper yet, nor a click.)
        if (Looper.getMainLooper() != null) {
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        }
    }
}
