/*
 * Abstract base implementing d0_2 that declares no members of its own.
 */
package menu;

import androidx.appcompat.view.menu.d0_2;

public abstract class BaseMenuCallback implements d0_2 {
}
