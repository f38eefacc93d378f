/*
 * Home screen: asks for write-storage permission at launch, creates the download folder when the
 * permission is already granted, and wires four site buttons and two action bar items to
 * listeners. Each button gets WebLinkClickListener with its own mode number, and the menu items
 * get NavigationMenuListener with modes 0 and 1. The menu items are kept in static fields.
 */
package com.taltatia.pintolisttwainlabs;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.pinned.handlers.ButtonIds;
import app.pinned.handlers.NavigationMenuListener;
import app.pinned.handlers.PermissionDialogListener;
import app.pinned.handlers.WebLinkClickListener;

import com.norroro.social.network.allinone.R;

import java.io.File;

public class MainActivity extends AppCompatActivity {
    public Button facebook, insta,  youtube,wikipedia;
    /**
     * Static, so they hold the items from the most recent onCreateOptionsMenu call.
     */
    public static MenuItem bookmarkItem, download;
    public final String facebookUrl="https://www.facebook.com";
    public final String instagramUrl="https://www.instagram.com/";
    public final String twitterUrl="https://twitter.com/";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        //Checking if Permission is granted to access memory or not at App's initial launch
        boolean granted=false;
        // granted reflects only the state at launch; a permission granted later through the
        // request below does not create the folder in this method.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        {

            granted=true;

        }
        else
        {

            // The rationale dialog's confirm button goes to PermissionDialogListener with mode 2;
            // when no rationale is needed, the system request is sent directly with request code
            // 123.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle("Permission necessary");
                builder.setMessage("Write Storage permission is necessary to Download Images and Videos!!!");
                builder.setPositiveButton(android.R.string.yes, new PermissionDialogListener(this, 2));
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(this,  new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123 );
            }
        }


        if(granted==true)
        {
            //memory is accessible when permission is granted

            //Code for creating folder for storing images and videos



            String myDir= Environment.getExternalStorageDirectory().getAbsolutePath() + "/LiteDownloader/";

            //Create folder if not created
            boolean exists = (new File(myDir)).exists();
            // exists is true if the folder was already there or mkdir made it; mkdir creates only
            // the last path segment.
            if (!exists){

                exists = (new File(myDir)).mkdir();

            }

            if(exists){
                Log.d("Folder","Already Created");

            }

        }

        // getSupportActionBar() returns null when the theme has no action bar, so these calls
        // depend on one being present.
        getSupportActionBar().setElevation(0);

        getSupportActionBar().setTitle(getString(R.string.app_name));





        // Three buttons use ids from ButtonIds and one uses R.id; a missing view makes the
        // listener setup below throw.
        facebook= findViewById(ButtonIds.fb);

        insta= findViewById(R.id.insta);

        youtube=findViewById(ButtonIds.yt);

        wikipedia=findViewById(ButtonIds.wiki);



        facebook.setOnClickListener(new WebLinkClickListener(this,0));

        insta.setOnClickListener(new WebLinkClickListener(this,1));

        wikipedia.setOnClickListener(new WebLinkClickListener(this,2));

        youtube.setOnClickListener(new WebLinkClickListener(this,3));



    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.actionbar, menu);
        bookmarkItem = menu.findItem(R.id.bookmark);
        download = menu.findItem(R.id.dwnload);
        // The download item is made visible here whatever the menu resource's default is.
        download.setVisible(true);

        download.setOnMenuItemClickListener(new NavigationMenuListener(this,0));

        bookmarkItem.setOnMenuItemClickListener(new NavigationMenuListener(this,1));


        return true;
    }


}
