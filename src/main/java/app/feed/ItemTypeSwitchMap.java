package app.feed;

import com.norroro.social.network.allinone.utils.ItemType;

// Ordinal lookup table used by switch statements over ItemType
public abstract class ItemTypeSwitchMap {
    /**
     * Maps each ItemType ordinal to a 1-based case label, and unlisted constants stay 0. Each
     * assignment is guarded so that a constant missing at runtime leaves its slot at 0 instead of
     * failing class initialisation.
     */
    public static final int[] $SwitchMap$com$lite$social$network$allinone$utils$ItemType = new int[ItemType.values().length];

    static {
        try {
            $SwitchMap$com$lite$social$network$allinone$utils$ItemType[ItemType.LAUNCHER.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            $SwitchMap$com$lite$social$network$allinone$utils$ItemType[ItemType.GAME.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            $SwitchMap$com$lite$social$network$allinone$utils$ItemType[ItemType.OTHERS.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
    }
}
