/*
 * Backs a tabbed pager with a mutable list of FragmentTab pages. Each tab's fragment and title
 * come from the list, in list order.
 */
package app.feed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Pages must be added before the pager reads the count, or notifyDataSetChanged must be called
     * afterwards. getItem returns the stored fragment instance, not a new one.
     */
    public List<FragmentTab> pages = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public final Fragment getItem(int position) {
        return pages.get(position).fragment;
    }

    public final int getCount() {
        return pages.size();
    }

    public final CharSequence getPageTitle(int position) {
        // FragmentTab already upper-cases the title, so this second call changes nothing.
        return pages.get(position).title.toUpperCase();
    }
}
