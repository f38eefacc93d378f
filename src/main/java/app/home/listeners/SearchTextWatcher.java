/*
 * Debounces text changes for either a HomeFragment (mode 0) or an AllDownloader (mode 1). Each
 * edit cancels the current Timer and schedules a task on a new one. The task receives this watcher
 * plus a code that depends on the mode: 2 for mode 0 and 3 for mode 1.
 */
package app.home.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.appodeal.ads.b5_2;
import com.norroro.social.network.allinone.fragments.HomeFragment;
import com.taltatia.pintolisttwainlabs.AllDownloader;

import java.util.Timer;

public final class SearchTextWatcher implements TextWatcher
{
  /**
   * Replaced on each edit because a cancelled Timer cannot schedule again. For example, edits at 0
   * ms and 300 ms cancel the first task, so a single task runs at about 800 ms.
   */
  public Timer timer;
  public final int mode;
  public final Object owner;

  public SearchTextWatcher(HomeFragment fragment)
  {
    mode = 0;
    this.owner = fragment;
    this.timer = new Timer();
  }

  public SearchTextWatcher(AllDownloader downloader)
  {
    mode = 1;
    this.owner = downloader;
    this.timer = new Timer();
  }

  // Debounces input: the scheduled task only runs once typing pauses for 500 ms
  @Override
  public void afterTextChanged(Editable s)
  {
    switch (mode)
    {
      case 0:
        timer.cancel();
        timer = new Timer();
        // The scheduled task runs on the Timer's own background thread, not on the UI thread.
        timer.schedule(new b5_2(this, 2), 500);
        break;

      default:
        timer.cancel();
        timer = new Timer();
        timer.schedule(new b5_2(this, 3), 500);
        break;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
