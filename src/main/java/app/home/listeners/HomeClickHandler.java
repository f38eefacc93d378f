/*
 * Dispatches clicks on HomeFragment views by an action code fixed at construction. The codes cover
 * opening downloads behind a storage-permission check, starting a download from the search box or
 * from the copied-link suggestion, showing or hiding suggestions, and opening the profile screen.
 * Any other code shows a help bottom sheet. Cases 2 and 4 share the static
 * HomeFragment.autoSuggestEnabled flag with the focus and window-focus listeners.
 */
package app.home.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.activities.ProfieActivity;
import com.norroro.social.network.allinone.fragments.HomeFragment;
import com.norroro.social.network.allinone.videodownloader.CommonEvents;

import permissions.PermissionErrorListener;

public final class HomeClickHandler implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeClickHandler(HomeFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                FragmentActivity activity = this.fragment.getActivity();
                RelativeLayout relativeLayout = HomeFragment.premiumLayout;
                // Requests both storage permissions through Dexter on the calling thread.
                // StoragePermissionListener decides what follows from the result, and
                // PermissionErrorListener handles request errors.
                Dexter.withActivity(activity).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new StoragePermissionListener(activity)).withErrorListener(new PermissionErrorListener(activity, 12)).onSameThread().check();
                return;
            case 1:
                HomeFragment homeFragment = this.fragment;
                HomeFragment.downloadFromSearch(homeFragment, homeFragment.searchEditText.getText().toString().trim());
                return;
            case 2:
                // Suggestions appear only while the shared static flag is true; case 4 clears it.
                if (HomeFragment.autoSuggestEnabled) {
                    this.fragment.showSuggestion();
                    return;
                }
                return;
            case 3:
                this.fragment.searchEditText.clearFocus();
                this.fragment.suggestionContainer.setVisibility(View.GONE);
                return;
            case 4:
                // Clearing the shared flag first means later focus changes and window-focus
                // regains no longer reopen or recheck the suggestion, because HomeFocusListener
                // and HomeWindowFocusListener test the same flag.
                HomeFragment.autoSuggestEnabled = false;
                CommonEvents.linksugestionclick(this.fragment.copiedText.getText().toString().trim(), this.fragment.getContext());
                HomeFragment.downloadFromSearch(this.fragment, this.fragment.copiedText.getText().toString().trim());
                return;
            case 5:
                HomeFragment homeFragment2 = this.fragment;
                homeFragment2.getClass();
                // Codes 5 and 6 behave the same way; both open ProfieActivity.
                homeFragment2.startActivity(new Intent(this.fragment.getContext(), ProfieActivity.class));
                return;
            case 6:
                HomeFragment homeFragment3 = this.fragment;
                homeFragment3.getClass();
                homeFragment3.startActivity(new Intent(this.fragment.getContext(), ProfieActivity.class));
                return;
            default:
                Lite.logEvent(this.fragment.getActivity(), "friend_how");
                Activity activity2 = this.fragment.getActivity();
                View sheetView = activity2.getLayoutInflater().inflate(R.layout.info_details, null);
                BottomSheetDialog sheet = new BottomSheetDialog(activity2);
                sheet.setContentView(sheetView);
                ImageView close = sheetView.findViewById(R.id.close_sheet);
                // With both calls set to false, back presses and outside taps do not dismiss the
                // sheet.
                sheet.setCancelable(false);
                sheet.setCanceledOnTouchOutside(false);
                sheet.show();
                close.setOnClickListener(new androidx.appcompat.app.e_2(sheet, 8));
                return;
        }
    }
}
