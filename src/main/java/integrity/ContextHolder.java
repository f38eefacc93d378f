/*
 * Wraps one untyped value and exposes it through several callback and provider interfaces, each of
 * which casts the value to the type it expects: a Messenger, a dialog fragment, a JSONObject, an
 * h2_2 or a String. Each instance must therefore be built with a value that matches the interface
 * it is used through, or the call fails with ClassCastException. The getters for application,
 * device, restricted and user data ignore the value and return shared static fields.
 */
package integrity;

import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g1_2;
import androidx.fragment.app.h2_2;
import androidx.lifecycle.b0_2;

import com.appodeal.ads.ApdServiceInitParams;
import com.appodeal.ads.ApdServiceInitializationListener;
import com.appodeal.ads.ApplicationData;
import com.appodeal.ads.DeviceData;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.UserPersonalData;
import com.appodeal.ads.b3_2;
import com.appodeal.ads.e5_2;
import com.appodeal.ads.h5_2;
import com.appodeal.ads.m5_2;
import com.appodeal.ads.r1_2;
import com.appodeal.ads.t4_2;
import com.appodeal.ads.w4_2;
import com.appodeal.ads.w_2;

import org.json.JSONObject;

import json.JsonDataSource;
import provider.ValueSupplier;

public final class ContextHolder implements ValueFactory, b0_2, ValueSupplier, ApdServiceInitializationListener, t4_2, ApdServiceInitParams, JsonDataSource {

    public Object value;

    public ContextHolder(Object value) {
        this.value = value;
    }

    @Override
    public final Object provide() {
        return this.value;
    }

    /**
     * Valid only when the held value is a Messenger.
     */
    public IBinder getBinder() {
        return ((Messenger) this.value).getBinder();
    }

    @Override
    public final void c(LoadingError loadingError) {
        // The loading error is ignored; the work is handed to w4_2.a as a t_2 runnable that wraps
        // this holder.
        w4_2.a(new com.appodeal.ads.t_2(this, 6));
    }

    @Override
    public final void e(Object observed) {
        // Runs only for a non-null observed value, and sets the content view only when the
        // fragment's j flag is true and its n field is non-null.
        if (((androidx.lifecycle.s_2) observed) != null) {
            androidx.fragment.app.p_2 dialogFragment = (androidx.fragment.app.p_2) this.value;
            if (dialogFragment.j) {
                View view = dialogFragment.requireView();
                // A view that already has a parent is rejected before it reaches setContentView.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (dialogFragment.n != null) {
                    if (FragmentManager.isLoggingEnabled(3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.n);
                    }
                    dialogFragment.n.setContentView(view);
                }
            }
        }
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final ApplicationData getApplicationData() {
        return e5_2.b;
    }

    @Override
    public final DeviceData getDeviceData() {
        return g1_2.f;
    }

    @Override
    public final JSONObject getJsonData() {
        return (JSONObject) this.value;
    }

    @Override
    public final RestrictedData getRestrictedData() {
        return b3_2.a;
    }

    @Override
    public final UserPersonalData getUserPersonalData() {
        return h5_2.c;
    }

    @Override
    public final boolean isTestMode() {
        // getClass is called only to fail fast when e5_2.b is null; the returned flag comes from
        // w_2.a.
        e5_2.b.getClass();
        return w_2.a;
    }

    @Override
    public final void onCancel() {
        ((h2_2) this.value).a();
    }

    @Override
    public final void onInitializationFailed(LoadingError loadingError) {
        String message;
        // With a value of "Ads", an error whose toString is "timeout" and whose code is 3, the
        // message is "[Ads]: TIMEOUT (3)"; a null error logs just "Ads".
        if (loadingError == null) {
            message = String.format("%s", (String) this.value);
        } else {
            message = String.format("[%s]: %s (%s)", (String) this.value, loadingError.toString().toUpperCase(), Integer.valueOf(loadingError.getCode()));
        }
        com.appodeal.ads.utils.Log.log("Service", "Initialize Failed", message);
    }

    @Override
    public final void onInitializationFinished() {
        com.appodeal.ads.utils.Log.log("Service", "Initialize", String.format("[%s]: Success", m5_2.i((String) this.value)));
    }

    /**
     * The mode argument is accepted but not stored, so this behaves like the one-argument
     * constructor.
     */
    public ContextHolder(Object value, int mode) {
        this.value = value;
    }

    @Override
    public final void a(JSONObject jsonObject) {
        w4_2.a(new r1_2(2, this, jsonObject));
    }
}
