package com.norroro.social.network.allinone.utils;

import androidx.room.TypeConverter;

/**
 * Kind of an app entry. The data file and intent extras carry the constant's name; Room columns
 * (Item.itemType, PinToListRecord.itemType) store its ordinal as an integer, so reordering the
 * constants changes what stored rows mean.
 */
public enum ItemType {
    GAME,
    LAUNCHER,
    OTHERS;

    /**
     * Reads a stored itemType column. SQL NULL gives null.
     */
    @TypeConverter
    public static ItemType fromInt(Integer value) {
        return value == null ? null : values()[value];
    }

    /**
     * Value written to an itemType column. A null type is stored as SQL NULL.
     */
    @TypeConverter
    public static Integer toInt(ItemType itemType) {
        return itemType == null ? null : itemType.ordinal();
    }
}
