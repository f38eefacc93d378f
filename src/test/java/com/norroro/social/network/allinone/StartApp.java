package com.norroro.social.network.allinone;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import testsupport.LocalServer;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.find;
import static testsupport.Screens.idle;

/**
 * The start command (README): launches the manifest's launcher activity in Robolectric, the host,
 * follows each activity it starts, prints each screen's activity name and visible texts (and those
 * of each tab) and saves a PNG of each under target/screens/. The news feed host the splash fetches
 * from is answered on this machine with the sample files of src/test/resources/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (LocalServer newsFeed = LocalServer.start()) {
            for (String name : new String[]{"news-top-headlines-ww.json", "yvideos-most-popular-ww.json"}) {
                newsFeed.serve("/" + name, new String(Files.readAllBytes(Paths.get(
                        StartApp.class.getResource("/start/" + name).toURI())), StandardCharsets.UTF_8));
            }
            run();
        }
    }

    private void run() throws Exception {
        Lite app = (Lite) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            settle();
            Activity activity = controller.get();
            View root = activity.getWindow().getDecorView().getRootView();
            show(root, type.getName(), new File(screens, screen + "-" + type.getSimpleName() + ".png"));
            TabLayout tabs = find(root, TabLayout.class);
            for (int tab = 1; tabs != null && tab < tabs.getTabCount(); tab++) {
                tabs.getTabAt(tab).select();
                settle();
                String name = String.valueOf(tabs.getTabAt(tab).getText());
                show(root, type.getName() + " tab " + name,
                        new File(screens, screen + "-" + type.getSimpleName() + "-" + name + ".png"));
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            intent = next != null && next.getComponent() != null && isOurs(app, next.getComponent()) ? next : null;
        }
    }

    /** Lets posted work and answers from the local news feed reach the main looper. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            idle();
            Thread.sleep(50);
        }
    }

    private static void show(View root, String title, File png) throws Exception {
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen: " + title + texts);
        save(root, png);
    }

    private static boolean isOurs(Lite app, ComponentName component) {
        try {
            app.getPackageManager().getActivityInfo(component, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
