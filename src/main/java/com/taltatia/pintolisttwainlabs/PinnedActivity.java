/*
 * Shows saved links from the MYPinnedDatabase table in PinToList.db, highest ID first, each with a
 * day label. onCreate builds the hidden share/delete bottom sheet before the LinkAdapter, because
 * the adapter reads the static bottomSheet when it is constructed. It checks sqlite_master for the
 * table, turns each row into a PinnedItem, and shows the empty message when the table is missing
 * or has no rows. The adapter, list, sheet, buttons and message are static fields, so other code
 * sees the instances from the most recent onCreate.
 */
package com.taltatia.pintolisttwainlabs;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pinned.handlers.PinnedItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norroro.social.network.allinone.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PinnedActivity extends AppCompatActivity {

    public static LinearLayout deleteButton;
    public static LinkAdapter adapter;
    public String today;
    public static RecyclerView recyclerView;
    public static LinearLayout shareButton;
    public static BottomSheetDialog bottomSheet;
    public static RelativeLayout emptymsg;
    /**
     * Filled in onCreate and passed to LinkAdapter by reference.
     */
    public final ArrayList pinnedItems=new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinned);

        emptymsg = findViewById(R.id.emptymsg);



        new AdRequest.Builder().build();

        //Creating view for the pop up window using LayoutInflater
        final View view = getLayoutInflater().inflate(R.layout.bottomsheet, null);

        //Creating the bottomsheetdialog and setting the view for pop up
        bottomSheet =new BottomSheetDialog(this);
        bottomSheet.setContentView(view);

        // Looked up through the dialog after setContentView, so these are the sheet's own share
        // and delete views.
        shareButton=bottomSheet.findViewById(R.id.share);
        deleteButton=bottomSheet.findViewById(R.id.delete);

        bottomSheet.hide();

        /*
         * Getting the Time: Today
         */
        SimpleDateFormat sdf = new SimpleDateFormat("dd LLL yyyy", Locale.getDefault());
        Date date = new Date();
        // today uses the same "dd LLL yyyy" pattern as the stored dates, so both parse to midnight
        // values whose difference is in whole days.
        today = sdf.format(date);


        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Created only after bottomSheet is set above, because LinkAdapter reads it during
        // construction; rows added below reach the adapter through the shared list.
        adapter = new LinkAdapter(this,pinnedItems);
        SQLiteDatabase k_db;
        k_db = this.openOrCreateDatabase("PinToList.db", MODE_PRIVATE, null);
        boolean exists = false;
        // The table counts as existing when sqlite_master returns any row for its name;
        // try-with-resources closes this cursor.
        try (Cursor cursor = k_db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'MYPinnedDatabase'", null)) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    exists = true;
                }
            }
        }


        if (exists) {
            //When MYPinnedDatabase already exists the saved
            //links inside it are loaded into the recyclerview
            Cursor cursor = k_db.rawQuery("SELECT*FROM MYPinnedDatabase ORDER BY ID DESC", null);

            if (!cursor.equals(null)) {

                // Columns are read by position: 0 title, 1 site, 2 date text, 3 pinned date in "dd
                // LLL yyyy", 4 link, 5 thumbnail blob.
                while (cursor.moveToNext()) {
                    String title = cursor.getString(0);
                    String site = cursor.getString(1);
                    String p = cursor.getString(2);
                    String q = cursor.getString(3);
                    String link = cursor.getString(4);
                    byte[] thumbnail= cursor.getBlob(5);


                    SimpleDateFormat format = new SimpleDateFormat("dd LLL yyyy", Locale.getDefault());


                    Date date1; //Today
                    Date date2; //Date on which the link was pinned
                    long difference = 0;
                    try {
                        // converting the milliseconds difference to days
                        date1 = format.parse(today);
                        date2 = format.parse(q);
                        // Example: a gap of 86,400,000 ms converts to 1 day, and because
                        // DAYS.convert truncates, 129,600,000 ms is also 1. If either parse fails,
                        // difference stays 0 and the row is labelled Today.
                        long diff = date1.getTime() - date2.getTime();
                        difference = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    int  days = (int) difference;
                    // This local shadows the today field only from this line on, so the parse
                    // above still used the field's formatted date.
                    String today = "Today";
                    String yesterday = "Yesterday";
                    PinnedItem pinnedItem = new PinnedItem();
                    pinnedItem.date=p;
                    pinnedItem.website=site;
                    pinnedItem.source=link;
                    pinnedItem.image=thumbnail;
                    //This condition will label the pinned links based on the days
                    if (days == 0) {
                        pinnedItem.link= today;
                    } else if (days == 1) {
                        pinnedItem.link= yesterday;

                    } else {
                        pinnedItem.link= q;

                    }
                    pinnedItem.title=title;

                    pinnedItems.add(pinnedItem);

                }



                Cursor countCursor = k_db.rawQuery("SELECT count(*) FROM MYPinnedDatabase", null);
                countCursor.moveToFirst();//this helps us inorder to display an "empty" msg in the activity
                int count = countCursor.getInt(0);
                // Whether to show the empty message is decided from a separate row count, not from
                // pinnedItems.
                if (count>0) {
                    emptymsg.setVisibility(View.GONE);//when table contains atleast one row
                }
                else {
                    emptymsg.setVisibility(View.VISIBLE);//when table does not contains any row
                }
            }
            else{
                emptymsg.setVisibility(View.VISIBLE);//when table does not contains any row
            }
        }
        else

        {

            emptymsg.setVisibility(View.VISIBLE);//when table does not contains any row
        }

        // Set after loading, so the first layout pass already sees every row.
        recyclerView.setAdapter(adapter);




    }


}
