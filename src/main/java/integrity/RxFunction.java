/*
 * Multi-purpose function object whose kind field selects the behavior, while first and second hold
 * the captured operands. As a Mapper it timestamps values, combines an outer and an inner value,
 * flat-maps with a result combiner, or applies a selector to a stream and moves it to a scheduler.
 * As a completion listener the same kind values mean different things: drop a finished task from a
 * connection's pending set, or open a sign-in or reCAPTCHA URI in a custom tab or a browser.
 */
package integrity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.media.j_2;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;

import functions.Combiner;
import functions.Mapper;
import operators.SourceOperator;
import reactive.EventStream;
import reactive.Source;
import reactive.TaskScheduler;
import tabs.TabIntentBuilder;
import timing.TimestampedValue;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RxFunction implements OnCompleteListener, Mapper {
    public final int kind;
    public final Object first;
    public final Object second;

    public RxFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object value) {
        int currentKind = this.kind;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (currentKind) {
            case 0:
                // Kind 0: first is the TimeUnit and second is the scheduler; getClass fails fast
                // if the scheduler is null.
                TaskScheduler scheduler = (TaskScheduler) secondValue;
                TimeUnit timeUnit = (TimeUnit) firstValue;
                scheduler.getClass();
                return new TimestampedValue(value, TaskScheduler.currentTime(timeUnit), timeUnit);
            case 1:
                // first is the combiner and second is the captured outer value, which is passed as
                // the combiner's first argument.
                return ((Combiner) firstValue).combine(secondValue, value);
            case 2:
                // Kind 2 maps the outer value to an inner source, then wraps that source with a
                // kind-1 function that combines the outer value with whatever value it is applied
                // to; with a summing combiner and an outer value of 5, applying it to 1 gives 6.
                Object mapped = ((Mapper) secondValue).apply(value);
                com.appodeal.ads.services.event_service.internal.g_2.u(mapped, "The mapper returned a null ObservableSource");
                return new SourceOperator((Source) mapped, new RxFunction(1, (Combiner) firstValue, value), 3);
            default:
                // Default kind: first is the selector applied to the whole stream, and second is
                // the scheduler the result is observed on.
                EventStream stream = (EventStream) value;
                Object selected = ((Mapper) firstValue).apply(stream);
                com.appodeal.ads.services.event_service.internal.g_2.u(selected, "The selector returned a null ObservableSource");
                return EventStream.wrap((Source) selected).observeOn((TaskScheduler) secondValue);
        }
    }

    @Override
    public final void onComplete(Task task) {
        String error;
        switch (this.kind) {
            case 0:
                // Kind 0 removes the completed task's source under the same lock that
                // failPendingTasks uses, so the two never change the set at the same time.
                IntegrityServiceConnection connection = (IntegrityServiceConnection) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                synchronized (connection.lock) {
                    connection.pendingTasks.remove(taskCompletionSource);
                }
                return;
            case 1:
                GenericIdpActivity genericIdpActivity = (GenericIdpActivity) this.first;
                String applicationId = (String) this.second;
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                // Kind 1: if no activity can handle a VIEW intent, the error path reports back
                // through zze with a null second argument.
                if (genericIdpActivity.getPackageManager().resolveActivity(viewIntent, 0) == null) {
                    error = "Device cannot resolve intent for: android.intent.action.VIEW";
                } else {
                    List<ResolveInfo> queryIntentServices = genericIdpActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
                    // A custom tab is used only when some app offers the custom tabs service;
                    // otherwise a plain browser VIEW intent carries the application id as an
                    // extra.
                    if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                        j_2 tabIntent = new TabIntentBuilder().build();
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");
                        tabIntent.s(genericIdpActivity, (Uri) task.getResult());
                        return;
                    }
                    Intent browserIntent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                    browserIntent.putExtra("com.android.browser.application_id", applicationId);
                    Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");
                    browserIntent.addFlags(1073741824);
                    browserIntent.addFlags(268435456);
                    genericIdpActivity.startActivity(browserIntent);
                    return;
                }
                Log.e("GenericIdpActivity", error);
                genericIdpActivity.zze(applicationId, null);
                return;
            default:
                RecaptchaActivity recaptchaActivity = (RecaptchaActivity) this.first;
                String recaptchaApplicationId = (String) this.second;
                // The default kind mirrors kind 1 for the reCAPTCHA activity, but it also adds the
                // same two launch flags to the custom tab intent and logs no opening message.
                recaptchaActivity.getClass();
                Intent recaptchaViewIntent = new Intent("android.intent.action.VIEW");
                if (recaptchaActivity.getPackageManager().resolveActivity(recaptchaViewIntent, 0) == null) {
                    error = "Device cannot resolve intent for: android.intent.action.VIEW";
                } else {
                    List<ResolveInfo> customTabServices = recaptchaActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
                    if (customTabServices != null && !customTabServices.isEmpty()) {
                        j_2 recaptchaTabIntent = new TabIntentBuilder().build();
                        ((Intent) recaptchaTabIntent.e).addFlags(1073741824);
                        ((Intent) recaptchaTabIntent.e).addFlags(268435456);
                        recaptchaTabIntent.s(recaptchaActivity, (Uri) task.getResult());
                        return;
                    }
                    Intent recaptchaBrowserIntent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                    recaptchaBrowserIntent.putExtra("com.android.browser.application_id", recaptchaApplicationId);
                    recaptchaBrowserIntent.addFlags(1073741824);
                    recaptchaBrowserIntent.addFlags(268435456);
                    recaptchaActivity.startActivity(recaptchaBrowserIntent);
                    return;
                }
                Log.e("RecaptchaActivity", error);
                recaptchaActivity.zze(recaptchaApplicationId, null);
                return;
        }
    }
}
