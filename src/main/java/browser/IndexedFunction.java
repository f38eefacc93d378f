package browser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dornerel.mapobed.PrivateActivity;
import com.norroro.social.network.allinone.activities.AppWebview;
import com.taltatia.pintolisttwainlabs.WebViewActivity;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Chrome client shared by the app's browsers. kind picks the branch and the type target is cast
 * to; kind 1 is AppWebview, kind 2 the pin-to-list browser, kind 3 the private browser.
 */
public final class IndexedFunction extends WebChromeClient {
    public final int kind;
    public final Object target;

    public IndexedFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        switch (this.kind) {
            case 3: {
                PrivateActivity activity = (PrivateActivity) this.target;
                activity.progressBar.setProgress(newProgress);
                activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        switch (this.kind) {
            case 2:
                // The page's icon is the pin's image when the page has no og:image.
                ((WebViewActivity) this.target).thumbnailCopy = icon;
                break;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // The chosen file (or the photo taken) comes back to the activity's onActivityResult under
        // request code 1.
        switch (this.kind) {
            case 1: {
                AppWebview activity = (AppWebview) this.target;
                if (activity.filePathCallback != null) {
                    activity.filePathCallback.onReceiveValue(null);
                }
                activity.filePathCallback = filePathCallback;
                activity.cameraImagePath = startChooser(activity, params, () -> AppWebview.createImageFile(activity));
                return true;
            }
            case 3: {
                PrivateActivity activity = (PrivateActivity) this.target;
                if (activity.filePathCallback != null) {
                    activity.filePathCallback.onReceiveValue(null);
                }
                activity.filePathCallback = filePathCallback;
                activity.cameraPath = startChooser(activity, params, () -> PrivateActivity.createImageFile(activity));
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Starts the file chooser, offering a photo taken into a new image file as well when one can be
     * made. Returns that photo's path ("file:..."), or null without one.
     */
    private static String startChooser(Activity activity, FileChooserParams params, Callable<File> imageFile) {
        Intent[] extra = new Intent[0];
        String photoPath = null;
        try {
            File photo = imageFile.call();
            Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePicture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
            extra = new Intent[]{takePicture};
            photoPath = "file:" + photo.getAbsolutePath();
        } catch (Exception e) {
            // No image file: the chooser offers files only.
        }
        Intent chooser = Intent.createChooser(params.createIntent(), "File Chooser");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extra);
        activity.startActivityForResult(chooser, 1);
        return photoPath;
    }
}
