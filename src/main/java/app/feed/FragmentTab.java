/*
 * Pairs a fragment with its tab title, which is stored upper-cased. A null title throws at
 * construction.
 */
package app.feed;

import androidx.fragment.app.Fragment;

public final class FragmentTab {
    public final Fragment fragment;
    public final String title;

    public FragmentTab(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title.toUpperCase();

    }
}
