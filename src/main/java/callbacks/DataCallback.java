package callbacks;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.fragments.HomeFragment;
import com.norroro.social.network.allinone.models.MoreApp;

import java.util.ArrayList;

import app.feed.MediaListAdapter;

/**
 * The home tab's Realtime Database reads. Kind 8: the visible "moreapps" entries fill the more-apps
 * list (target: its MediaListAdapter). Kind 9: the stranger-call face images (target: the list
 * they are collected in) fill the three avatars and Lite.itemList, which the friend-finder banners
 * pick from.
 */
public final class DataCallback implements ValueEventListener {
    public final HomeFragment fragment;
    public final Object target;
    public final int kind;

    public DataCallback(HomeFragment fragment, Object target, int kind) {
        this.fragment = fragment;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        switch (kind) {
            case 8: {
                MediaListAdapter adapter = (MediaListAdapter) target;
                adapter.items.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    adapter.items.add(child.getValue(MoreApp.class));
                }
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                ArrayList<String> images = (ArrayList<String>) target;
                images.clear();
                Lite.itemList.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    images.add(String.valueOf(child.getValue()));
                }
                Lite.itemList.addAll(images);
                Log.d("getImage", "got " + images.size());
                if (!images.isEmpty() && fragment.isAdded()) {
                    HomeFragment.loadRandomUsersImages(fragment, images);
                }
                break;
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.d("getImage", error.getMessage());
    }
}
