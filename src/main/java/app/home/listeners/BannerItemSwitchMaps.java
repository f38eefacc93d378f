/*
 * Holds two lookup tables that turn the ordinals of BannerAction and ItemType into small case
 * numbers from 1 to 3, so a switch elsewhere can branch on a fixed int. Both arrays are filled
 * once, in the static initializer, when the class first loads.
 */
package app.home.listeners;

import com.norroro.social.network.allinone.models.BannerAction;
import com.norroro.social.network.allinone.utils.ItemType;

public abstract class BannerItemSwitchMaps
{
  /**
   * Sized to the enum's constant count at run time. Entries for constants with no mapping stay 0,
   * which a switch on this table sends to its default branch.
   */
  public static final int[] $SwitchMap$com$lite$social$network$allinone$models$BannerAction = new int[BannerAction.values().length];
  public static final int[] $SwitchMap$com$lite$social$network$allinone$utils$ItemType;

  static
  {
    // Each store is wrapped so that if the named constant is absent at run time
    // (NoSuchFieldError), that entry stays 0 and the remaining entries are still filled.
    try
    {
      $SwitchMap$com$lite$social$network$allinone$models$BannerAction[BannerAction.SHARE.ordinal()] = 1;
    }
    catch (NoSuchFieldError localNoSuchFieldError1)
    {
    }
    try
    {
      $SwitchMap$com$lite$social$network$allinone$models$BannerAction[BannerAction.ACTIVITY_LAUNCH.ordinal()] = 2;
    }
    catch (NoSuchFieldError localNoSuchFieldError2)
    {
    }
    try
    {
      $SwitchMap$com$lite$social$network$allinone$models$BannerAction[BannerAction.ANDROID_APP.ordinal()] = 3;
    }
    catch (NoSuchFieldError localNoSuchFieldError3)
    {
    }
    // The ItemType table is allocated only after all BannerAction entries are set, and it follows
    // the same 1, 2, 3 numbering.
    $SwitchMap$com$lite$social$network$allinone$utils$ItemType = new int[ItemType.values().length];
    try
    {
      $SwitchMap$com$lite$social$network$allinone$utils$ItemType[ItemType.GAME.ordinal()] = 1;
    }
    catch (NoSuchFieldError localNoSuchFieldError4)
    {
    }
    try
    {
      $SwitchMap$com$lite$social$network$allinone$utils$ItemType[ItemType.OTHERS.ordinal()] = 2;
    }
    catch (NoSuchFieldError localNoSuchFieldError5)
    {
    }
    try
    {
      $SwitchMap$com$lite$social$network$allinone$utils$ItemType[ItemType.LAUNCHER.ordinal()] = 3;
    }
    catch (NoSuchFieldError localNoSuchFieldError6)
    {
    }
  }
}
