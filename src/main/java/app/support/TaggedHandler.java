/*
 * Handles a lookup under "profiles/<id>" in the realtime database and keeps lazily cached
 * permission checks, all through four untyped object slots. Constructors fill the slots, and each
 * method casts them to what it needs. The lookup callbacks expect primary to be the id String,
 * secondary the Activity, tertiary a FirebaseAuth and quaternary a FirebaseDatabase, which is
 * exactly how the four-argument Activity constructor fills them. When a profile exists,
 * onDataChange refreshes it and starts the connect flow at once. Otherwise it, or onCancelled,
 * writes a profile and leaves the next step to a LoginTaskListener.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.models.UserModel;

import app.handlers.LoginTaskListener;
import app.ui.GoogleLoginHelper;
import prefs.PrefsHelper;

/**
 * Handler shared by several unrelated callbacks; {@link #tag} selects which behaviour is active
 * and the four object slots hold that behaviour's state.
 */
public final class TaggedHandler implements ValueEventListener {

	/**
	 * Set once by a constructor; the Activity constructor always uses 19.
	 */
	public final int tag;
	public Object primary;
	public Object secondary;
	public Object tertiary;
	public Object quaternary;

	/**
	 * Leaves every slot null, so both permission methods compute their answer on the first call.
	 */
	public TaggedHandler(int tag, int unused) {
		this.tag = tag;
	}

	/**
	 * The first call stores the result in tertiary as a Boolean; later calls reuse it and ignore
	 * their context. A result of 0 is PackageManager.PERMISSION_GRANTED. If the permission was
	 * denied, every call logs at level 3 (DEBUG) when that level is enabled.
	 */
	public final boolean hasNetworkStatePermission(Context context) {
		if ((Boolean) tertiary == null) {
			boolean granted = true;
			if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") != 0) {
				granted = false;
			}
			tertiary = granted;
		}
		if (!(Boolean) tertiary && android.util.Log.isLoggable("FirebaseMessaging", 3)) {
			android.util.Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
		}
		return (Boolean) tertiary;
	}

	/**
	 * Works like hasNetworkStatePermission, but caches the WAKE_LOCK result in secondary.
	 */
	public final boolean hasWakeLockPermission(Context context) {
		if ((Boolean) secondary == null) {
			secondary = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
		}
		if (!(Boolean) secondary && android.util.Log.isLoggable("FirebaseMessaging", 3)) {
			android.util.Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
		}
		return (Boolean) secondary;
	}

	@Override
	public final void onCancelled(DatabaseError databaseError) {

		// A failed read still writes a profile. With Google login on and a user signed in, it
		// writes a full UserModel; with Google login off, it writes the "sociallite" string.
		// Listener codes 2 and 3 keep these completions apart from the 0 and 1 used in
		// onDataChange. With Google login on and no signed-in user, nothing is written.
		if (Lite.isGoogleLoginEnabled((Activity) secondary)) {
			if (((FirebaseAuth) tertiary).getCurrentUser() != null) {
				UserModel user = new UserModel(((FirebaseAuth) tertiary).getCurrentUser().getDisplayName(),
						((FirebaseAuth) tertiary).getCurrentUser().getEmail(), (String) primary,
						GoogleLoginHelper.photoUrlOf(((FirebaseAuth) tertiary).getCurrentUser()));
				FirebaseDatabase databaseProvider = (FirebaseDatabase) quaternary;
				databaseProvider.getReference().child("profiles").child((String) primary).setValue(user).addOnCompleteListener(
						new LoginTaskListener(TaggedHandler.this, 2));
			}
		} else {
			((FirebaseDatabase) quaternary).getReference().child("profiles").child((String) primary).setValue("sociallite").addOnCompleteListener(
					new LoginTaskListener(TaggedHandler.this, 3));
		}
	}

	@Override
	public final void onDataChange(DataSnapshot dataSnapshot) {
		// An existing profile ends the wait: the dialog is dismissed and the profile is rewritten
		// without waiting for completion, and then the connect flow starts.
		if (dataSnapshot.exists()) {
			android.util.Log.d("userid", dataSnapshot.toString());

			Lite.dismissProgressDialog();

			if (Lite.isGoogleLoginEnabled((Activity) secondary)) {
				if (((FirebaseAuth) tertiary).getCurrentUser() != null) {
					android.util.Log.d("userid", dataSnapshot.toString());
					((FirebaseDatabase) quaternary).getReference("profiles").child((String) primary).setValue(
							new UserModel(((FirebaseAuth) tertiary).getCurrentUser().getDisplayName(),
									((FirebaseAuth) tertiary).getCurrentUser().getEmail(),
									(String) primary, GoogleLoginHelper.photoUrlOf(((FirebaseAuth) tertiary).getCurrentUser())));
					NewMainActivity.showAdThenConnect((Activity) secondary, (String) primary);
				} else {
					Toast.makeText((Activity) secondary, "Unable to connecting", Toast.LENGTH_SHORT).show();
				}
			} else {
				NewMainActivity.showAdThenConnect((Activity) secondary, (String) primary);
				// Only this branch sets "is_login", and only after the connect flow has started.
				PrefsHelper.putBoolean((Activity) secondary, "is_login", true);
			}
		} else {
			// No profile exists yet. The progress dialog is not dismissed here; the listener gets
			// code 0 or 1 and decides what comes next.
			if (Lite.isGoogleLoginEnabled((Activity) secondary)) {
				if (((FirebaseAuth) tertiary).getCurrentUser() != null) {
					UserModel user = new UserModel(((FirebaseAuth) tertiary).getCurrentUser().getDisplayName(),
							((FirebaseAuth) tertiary).getCurrentUser().getEmail(), (String) primary,
							GoogleLoginHelper.photoUrlOf(((FirebaseAuth) tertiary).getCurrentUser()));
					FirebaseDatabase databaseProvider = (FirebaseDatabase) quaternary;
					databaseProvider.getReference().child("profiles").child((String) primary).setValue(user).addOnCompleteListener(
							new LoginTaskListener(TaggedHandler.this, 0));
				}
			} else {
				FirebaseDatabase databaseProvider = (FirebaseDatabase) quaternary;
				databaseProvider.getReference().child("profiles").child((String) primary).setValue("sociallite").addOnCompleteListener(
						new LoginTaskListener(TaggedHandler.this, 1));
			}
		}
	}

	/**
	 * The parameter order differs from the slot order: quaternary comes before secondary and
	 * tertiary.
	 */
	public TaggedHandler(int tag, String primary, Object quaternary, Object secondary, Object tertiary) {
		this.tag = tag;
		this.quaternary = quaternary;
		this.secondary = secondary;
		this.primary = primary;
		this.tertiary = tertiary;
	}

	public TaggedHandler(Activity activity, FirebaseAuth firebaseAuth, FirebaseDatabase database, String str) {
		this.tag = 19;
		this.secondary = activity;
		this.tertiary = firebaseAuth;
		this.quaternary = database;
		this.primary = str;
	}

	/**
	 * Fills the slots in positional order, with the tag given last.
	 */
	public TaggedHandler(Object first, Object second, Object third, Object fourth, int i) {
		this.tag = i;
		this.primary = first;
		this.secondary = second;
		this.tertiary = third;
		this.quaternary = fourth;
	}
}
