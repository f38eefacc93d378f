package com.norroro.social.network.allinone.utils;

import app.ui.DatabaseSession;
import app.ui.ResultBuilder;

import androidx.room.RoomDatabase;

import database.Migration;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ResultBuilder itemDao();
    public abstract DatabaseSession pinToListRecordDao();

    public static final Migration MIGRATION_1_2 = new Migration(1, 2, 7);

    public static final Migration MIGRATION_2_3 = new Migration(2, 3, 8);

    public static final Migration MIGRATION_3_4 = new Migration(3, 4, 9);

}
