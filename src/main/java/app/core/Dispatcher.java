/*
 * Routes three kinds of asynchronous callback (Volley request errors, Firebase task success and
 * carousel image requests) to the UI object kept in target. Only onErrorResponse branches on kind.
 * The other two callbacks cast target directly, so each kind must be paired with a target of the
 * matching class or the cast throws ClassCastException.
 */
package app.core;

import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.AuthResult;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.fragments.HomeFragment;
import com.norroro.social.network.allinone.models.Banner;
import com.synnapps.carouselview.ImageListener;
import com.taltatia.pintolisttwainlabs.AllDownloader;
import com.dornerel.mapobed.InstaVideoDownloaderActivity;
import com.dornerel.mapobed.NormalActivity;

public final class Dispatcher implements Response.ErrorListener, OnSuccessListener, ImageListener {

    // Selects which of the callbacks below this instance serves.
    public final int kind;

    /**
     * The object the callbacks act on; its class is tied to kind and is checked only by the casts
     * below.
     */
    public final Object target;

    public Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 3: the home carousel's page at position shows that banner's image.
     */
    @Override
    public void setImageForPosition(int position, ImageView imageView) {
        HomeFragment fragment = (HomeFragment) this.target;
        // position comes from the carousel and indexes bannerUrls directly; an index past its end
        // throws.
        Banner banner = (Banner) fragment.bannerUrls.get(position);
        // Glide shows the placeholder drawable until the image at the URL has loaded into the
        // page.
        Glide.with(imageView.getContext()).load(banner.getImageUrl()).placeholder(R.drawable.home_banner_placeholder).into(imageView);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 4:
                Log.d("ERROR", "" + error);
                AllDownloader allDownloader = (AllDownloader) this.target;
                BottomSheetDialog sheet = AllDownloader.bottomSheet;
                // Kind 4 logs the error and shows the downloader's download sheet instead of a
                // toast.
                allDownloader.showDownloadSheet();
                return;
            default:
                // Every kind other than 4 lands here; duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText((InstaVideoDownloaderActivity) ((androidx.appcompat.app.e_2) this.target).d, "" + error, 0).show();
                return;
        }
    }

    /** Kind 5: NormalActivity's Firebase sign-in succeeded. */
    @Override
    public void onSuccess(Object result) {
        AuthResult authResult = (AuthResult) result;
        NormalActivity normalActivity = (NormalActivity) this.target;
        normalActivity.logEvent("login_success", "onClick");
        Toast.makeText(normalActivity, "Login Successful", 0).show();
    }
}
