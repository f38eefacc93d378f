package permissions;

import android.app.Activity;
import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Dexter's error listener for a permission request. Kind 12: the home screen's storage request
 * (history button) toasts the error.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final Activity activity;
    public final int kind;

    public PermissionErrorListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onError(DexterError error) {
        switch (kind) {
            case 12:
                Toast.makeText(activity, "Error occurred!" + error.toString(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
