/*
 * Dialog button listener that hides the soft keyboard from the window of the given EditText.
 * showRenameDialog uses it with mode 0 for Cancel, and the typed text is left untouched.
 */
package app.download;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class InputMethodClickListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final InputMethodManager inputMethodManager;
  public final EditText editText;

  public InputMethodClickListener(
      InputMethodManager inputMethodManager, EditText editText, int mode) {
    this.mode = mode;
    this.inputMethodManager = inputMethodManager;
    this.editText = editText;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    // Both branches do the same thing, so mode does not change the outcome. Flag 0 asks for an
    // unconditional hide.
    switch (mode) {
      // cancel button of the rename dialog
      case 0 -> {
        final var inputMethodManager = this.inputMethodManager;
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
      }

      default -> {
        final var inputMethodManager = this.inputMethodManager;
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
      }
    }
  }
}
