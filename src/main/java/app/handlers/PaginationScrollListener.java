/*
 * Infinite-scroll trigger for two lists, chosen by constructor. Kind 0 serves CountriesActivity
 * and checks when the scroll state changes; kind 1 serves VideosFragment and checks on every
 * scroll step. Each reads counts from the LinearLayoutManager and tests whether the user is near
 * the end. It then sets a flag on the target so only one request is in flight, and starts the next
 * load. Each callback returns at once for the other kind.
 */
package app.handlers;

import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norroro.social.network.allinone.activities.CountriesActivity;
import com.norroro.social.network.allinone.fragments.VideosFragment;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;
    public final LinearLayoutManager layoutManager;

    public PaginationScrollListener(final CountriesActivity activity, final LinearLayoutManager layoutManager) {
        kind = 0;
        target = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        switch (kind) {
            default:
                return;
            case 0:
                final CountriesActivity activity = (CountriesActivity) this.target;
                // childCount is the number of rows currently laid out.
                activity.pendingLoadStart = this.layoutManager.getChildCount();
                // itemCount is the total number of items in the adapter.
                activity.pendingLoadEnd = this.layoutManager.getItemCount();
                final int firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();
                // A grown item count means the previous page has arrived
                if (activity.hasMorePages && activity.pendingLoadEnd > activity.pageIndex) {
                    // hasMorePages works here as the in-flight flag. Example: with pageIndex 20
                    // and the item count now 40, the flag clears and 40 becomes the new baseline.
                    activity.hasMorePages = false;
                    activity.pageIndex = activity.pendingLoadEnd;
                }
                // Request the next page once the end of the list comes within the threshold
                if (!activity.hasMorePages && activity.pendingLoadEnd - activity.pendingLoadStart <= firstVisibleItem + activity.pageSize) {
                    // Example: with 40 items, 10 laid out, first visible 25 and pageSize 5, 40 -
                    // 10 = 30 is at most 25 + 5, so the range nextStart..nextEnd is requested.
                    activity.hasMorePages = true;
                    activity.loadCountries(activity.nextStart, activity.nextEnd);
                    return;
                }
                break;
        }
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        switch (kind) {
            default:
                return;
            case 1:
                final LinearLayoutManager layoutManager = this.layoutManager;
                final int visibleItemCount = layoutManager.getChildCount();
                final int totalItemCount = layoutManager.getItemCount();
                final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                final VideosFragment fragment = (VideosFragment) this.target;
                // Example: 10 rows visible from position 30 of 40 gives 40 >= 40, so a load
                // starts; position -1, when nothing is laid out, is excluded.
                if (!fragment.isLoading && !fragment.isLastPage && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                    Log.d("grk", "Load More Items " + fragment.currentPage);
                    // The flag and page number change before the delay, so scroll events during
                    // that second do not start a second load.
                    fragment.isLoading = true;
                    ++fragment.currentPage;
                    // The load runnable is posted one second later through a Handler on the
                    // current thread's looper.
                    new Handler().postDelayed(new com.facebook.ads.c_2(fragment, 25), 1000L);
                }
                break;
        }
    }

    public PaginationScrollListener(final VideosFragment fragment, final LinearLayoutManager layoutManager) {
        kind = 1;
        target = fragment;
        this.layoutManager = layoutManager;
    }
}
