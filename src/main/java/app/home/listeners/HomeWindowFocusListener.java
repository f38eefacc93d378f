/*
 * Reacts to the fragment's window gaining or losing focus. Losing focus hides the suggestion
 * container, and regaining it rechecks the clipboard while auto-suggest is enabled.
 */
package app.home.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import com.norroro.social.network.allinone.fragments.HomeFragment;

public final class HomeWindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener
{
  public final HomeFragment fragment;

  public HomeWindowFocusListener(HomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onWindowFocusChanged(boolean hasFocus)
  {
    HomeFragment homeFragment = this.fragment;

    if (!hasFocus)
    {
      homeFragment.suggestionContainer.setVisibility(View.GONE);
    }
    else
    {
      // Any exception from the clipboard check is swallowed, so a failure leaves the suggestion as
      // it was instead of ending the focus callback with an error.
      try {
        if (com.norroro.social.network.allinone.fragments.HomeFragment.autoSuggestEnabled)
          homeFragment.checkClipboard();
      }
      catch (Exception ignored) {}
    }
  }
}
