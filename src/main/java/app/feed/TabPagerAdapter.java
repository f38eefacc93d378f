package app.feed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.l1_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are served in list order from the public pages list.
 */
public final class TabPagerAdapter extends l1_2 {
    public List<FragmentTab> pages = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public final int getCount() {
        return pages.size();
    }

    public final CharSequence getPageTitle(int position) {
        // Titles are already upper-cased in FragmentTab, and an index outside pages throws.
        return pages.get(position).title.toUpperCase();
    }
}
