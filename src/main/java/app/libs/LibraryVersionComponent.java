/*
 * Each instance pairs a name with a payload whose expected class depends on type: a key object for
 * mode 0, and a ComponentSpec otherwise. A wrong pairing fails with ClassCastException inside
 * create. In mode 0, the name becomes the libraryName of the returned LibraryVersion; in other
 * modes, it labels the trace section.
 */
package app.libs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import app.cache.codec.InstallInfoKey;
import app.components.ComponentSpec;
import app.components.InstanceFactory;
import app.di.DependencyContainer;

public final class LibraryVersionComponent implements InstanceFactory {
    public final int type;
    public final String name;
    public final Object payload;

    public LibraryVersionComponent(String name, Object payload, int type) {
        this.type = type;
        this.name = name;
        this.payload = payload;
    }

    // Type 0 builds a LibraryVersion from the app context; any other type runs the wrapped factory inside a trace section.
    @Override
    public final Object create(DependencyContainer container) {
        switch (this.type) {
            case 0:
                // The payload is cast to DelayedTask and then read as an InstallInfoKey, so it
                // must be both. Its type field picks the value: 3 for target SDK, 4 for min SDK, 5
                // for device kind, and anything else for the installer.
                DelayedTask delayedTask = (DelayedTask) this.payload;
                // Requires a Context registered in the container.
                Context context = (Context) container.get(Context.class);
                switch (((InstallInfoKey) delayedTask).type) {
                    case 3:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        return new LibraryVersion(this.name, applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "");
                    case 4:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // ApplicationInfo has minSdkVersion only from API 24, so older devices get
                        // an empty version.
                        return new LibraryVersion(this.name, applicationInfo2 != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo2.minSdkVersion) : "");
                    case 5:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Checks run in the order television, watch, automotive, then embedded
                        // (API 26 and up only); the first match wins, and a device matching none
                        // gets an empty string.
                        return new LibraryVersion(this.name, context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded");
                    default:
                        // This is null when no installer is recorded, which gives an empty
                        // version; otherwise the name passes through FirebaseCommonRegistrar.a
                        // first.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        return new LibraryVersion(this.name, installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "");
                }
            default:
                ComponentSpec componentSpec = (ComponentSpec) this.payload;
                try {
                    // The finally block ends the section even if the factory throws, keeping the
                    // begin and end calls paired on this thread.
                    Trace.beginSection(this.name);
                    return componentSpec.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
