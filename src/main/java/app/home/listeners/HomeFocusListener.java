/*
 * Shows the fragment's link suggestion when the watched view gains focus, but only while the
 * shared HomeFragment.autoSuggestEnabled flag is set; losing focus does nothing.
 */
package app.home.listeners;

import android.view.View;

import com.norroro.social.network.allinone.fragments.HomeFragment;

public final class HomeFocusListener implements View.OnFocusChangeListener
{
  public final HomeFragment fragment;

  public HomeFocusListener(HomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus)
  {
    if (hasFocus && HomeFragment.autoSuggestEnabled)
      this.fragment.showSuggestion();
  }
}
