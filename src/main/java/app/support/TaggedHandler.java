package app.support;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.appodeal.ads.c3_2;
import com.appodeal.ads.d2;
import com.appodeal.ads.o1_2;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.y0_2;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.o3_2;
import com.google.android.gms.internal.ads.p3_2;
import com.google.android.gms.internal.ads.t6;
import com.google.android.gms.internal.ads.zzbbr;
import com.google.android.gms.internal.ads.zzbcs;
import com.google.android.gms.internal.ads.zzbjc;
import com.google.android.gms.internal.ads.zzbll;
import com.google.android.gms.internal.ads.zzcaa;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.gms.internal.ads.zzcfp;
import com.google.android.gms.internal.ads.zzcgn;
import com.google.android.gms.internal.ads.zzcob;
import com.google.android.gms.internal.ads.zzech;
import com.google.android.gms.internal.ads.zzecj;
import com.google.android.gms.internal.ads.zzezj;
import com.google.android.gms.internal.ads.zzezk;
import com.google.android.gms.internal.ads.zzfbe;
import com.google.android.gms.internal.ads.zzfbi;
import com.google.android.gms.internal.ads.zzfik;
import com.google.android.gms.internal.ads.zzfqt;
import com.google.android.gms.internal.ads.zzfrv;
import com.google.android.gms.internal.ads.zzfya;
import com.google.android.gms.internal.ads.zzgzb;
import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.firebase_auth_api.d4_2;
import com.google.android.gms.internal.firebase_auth_api.zzaae;
import com.google.android.gms.internal.firebase_auth_api.zzabl;
import com.google.android.gms.internal.firebase_auth_api.zzacl;
import com.google.android.gms.internal.firebase_auth_api.zzade;
import com.google.android.gms.internal.firebase_auth_api.zzyh;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzx;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.activities.NewMainActivity;
import com.norroro.social.network.allinone.models.UserModel;

import java.net.URISyntaxException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.handlers.LoginTaskListener;
import app.prefs.PrefsHelper;

import p9.r0_2;
import p9.t0_2;

import va.q0_2;

/**
 * Handler shared by several unrelated callbacks; {@link #tag} selects which behaviour is active
 * and the four object slots hold that behaviour's state.
 */
public final class TaggedHandler implements com.appodeal.ads.utils.s_2, z6.b_2,
		zzfya, zzezj, zzabl, u9.o_2, nb.b_2, cb.n_2 {

	public static TaggedHandler instance;
	public final int tag;
	public Object primary;
	public Object secondary;
	public Object tertiary;
	public Object quaternary;

	/**
	 * The second argument is ignored, and all four slots start null.
	 */
	public TaggedHandler(int tag, int unused) {
		this.tag = tag;
	}

	/**
	 * The instance is created on the first call with tag 0. synchronized ensures concurrent first
	 * callers share one instance.
	 */
	public static synchronized TaggedHandler getInstance() {
		if (instance == null) {
			instance = new TaggedHandler(0);
		}
		return instance;
	}

	/**
	 * Tag 5 slots: quaternary is the logger, then primary, secondary and tertiary are passed to C
	 * here and to F in b().
	 */
	@Override
	public final void a() {
		o1_2 logger = (o1_2) quaternary;
		Log.debug(logger.t, "VisibilityTracker", "onViewTrackingFinished");

		c3_2 adViewManager = (c3_2) primary;
		d2 nativeAdCache = (d2) secondary;
		y0_2 response1 = (y0_2) tertiary;

		adViewManager.b.C(nativeAdCache, response1, null);
	}

	@Override
	public final void b() {
		o1_2 logger = (o1_2) quaternary;
		Log.debug(logger.t, "VisibilityTracker", "onViewShown");

		c3_2 adViewManager = (c3_2) primary;
		d2 nativeAdCache = (d2) secondary;
		y0_2 response = (y0_2) tertiary;

		adViewManager.b.F(nativeAdCache, response, null);
	}

	@Override
	public final androidx.appcompat.app.y_2 c() {
		return (androidx.appcompat.app.y_2) primary;
	}

	/**
	 * Slots used: tertiary is platform, primary is version, quaternary is buildVersion and
	 * secondary is jailbroken. All four must be non-null.
	 */
	public final q0_2 build() {
		String missingProperties = "";

		if ((Integer) tertiary == null) {
			missingProperties = missingProperties + " platform";
		}

		if ((String) primary == null) {
			missingProperties = missingProperties + " version";
		}

		if ((String) quaternary == null) {
			missingProperties = p3.k_2.i(missingProperties, " buildVersion");
		}

		if ((Boolean) secondary == null) {
			missingProperties = p3.k_2.i(missingProperties, " jailbroken");
		}

		// Every absent field is collected before throwing, so one message names them all. With
		// platform and jailbroken null it reads "Missing required properties: platform
		// jailbroken".
		if (!missingProperties.isEmpty()) {
			throw new IllegalStateException("Missing required properties:".concat(missingProperties));
		} else {
			return new q0_2((Integer) tertiary, (String) primary, (String) quaternary, (Boolean) secondary);
		}
	}

	// Depth-first visit that appends each node after its dependencies and rejects cycles.
	public final void topologicalVisit(Object obj, ArrayList sortedList, HashSet visiting) {
		// Finished nodes are skipped first, so a node shared by two parents is emitted once and is
		// not taken for a cycle.
		if (sortedList.contains(obj)) {
			return;
		}
		// visiting holds only the nodes on the current path, so meeting one of them again means a
		// cycle.
		if (visiting.contains(obj)) {
			throw new RuntimeException("This graph contains cyclic dependencies");
		}
		visiting.add(obj);
		r.i_2 graph = (r.i_2) secondary;
		// A node with no entry in the map has no children and is appended at once.
		ArrayList children = (ArrayList) graph.getOrDefault(obj, null);
		if (children != null) {
			for (int i = 0, size = children.size(); i < size; ++i) {
				Object child = children.get(i);
				topologicalVisit(child, sortedList, visiting);
			}
		}
		// The node leaves visiting before it is appended, so a later path through it does not
		// throw. For edges A→B, A→C and B→C, visiting A yields C, B, A.
		visiting.remove(obj);
		sortedList.add(obj);
	}

	@Override
	public final pb.m_2 g(pb.m_2 mutation, pb.m_2 root, j9.h_2 subMutation) {
		pb.m_2 filtered;
		if (root.c.j0()) {
			filtered = new pb.m_2(pb.k_2.g, (pb.l_2) secondary);
		} else {
			filtered = new pb.m_2(root.c.i0(pb.k_2.g), root.e, root.d);
			for (pb.q_2 child : (Iterable<pb.q_2>) root) {
				// Children outside the range are set to pb.k_2.g on the copy, so primary and the
				// caller see only in-range children.
				if (!isInRange(child)) {
					filtered = filtered.g(child.a, pb.k_2.g);
				}
			}
		}
		((androidx.appcompat.app.y_2) primary).g(mutation, filtered, subMutation);
		return filtered;
	}

	@Override
	public final Object get() {
		pg.a_2 context = (pg.a_2) primary;
		Context context1 = (Context) context.get();

		pg.a_2 firebaseApp = (pg.a_2) secondary;
		d7.d_2 firebaseApp1 = (d7.d_2) firebaseApp.get();

		pg.a_2 subscribersProvider = (pg.a_2) tertiary;
		c7.a_2 subscribersProvider1 = (c7.a_2) subscribersProvider.get();

		pg.a_2 heartbeatInfo = (pg.a_2) quaternary;
		f7.a_2 heartbeatInfo1 = (f7.a_2) heartbeatInfo.get();

		// A new object is built on each call, and each of the four providers is queried every
		// time.
		return new c7.c_2(context1, firebaseApp1, subscribersProvider1);
	}

	public final boolean hasNetworkStatePermission(Context context) {
		// The first answer is cached in tertiary, and later calls never re-check it. tertiary must
		// be null or a Boolean before the first call. 0 is PackageManager.PERMISSION_GRANTED.
		if ((Boolean) tertiary == null) {
			boolean granted = true;
			if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") != 0) {
				granted = false;
			}
			tertiary = granted;
		}
		// Level 3 is Log.DEBUG, so the hint is written only when debug logging is enabled for the
		// tag.
		if (!(Boolean) tertiary && android.util.Log.isLoggable("FirebaseMessaging", 3)) {
			android.util.Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
		}
		return (Boolean) tertiary;
	}

	public final boolean hasWakeLockPermission(Context context) {
		// This is the same caching as the network check, held in secondary instead.
		if ((Boolean) secondary == null) {
			secondary = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
		}
		if (!(Boolean) secondary && android.util.Log.isLoggable("FirebaseMessaging", 3)) {
			android.util.Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
		}
		return (Boolean) secondary;
	}

	@Override
	public final void onCancelled(cb.c_2 databaseError) {

		if (Lite.isGoogleLoginEnabled((Activity) secondary)) {
			// With Google login on but no current user, nothing is written and no message is
			// shown.
			if (((FirebaseAuth) tertiary).f != null) {
				UserModel user = new UserModel(((zzx) ((FirebaseAuth) tertiary).f).d.e,
						((zzx) ((FirebaseAuth) tertiary).f).d.h, (String) primary,
						((FirebaseAuth) tertiary).f.getPhotoUrl().toString());
				cb.g_2 databaseProvider = (cb.g_2) quaternary;
				// The second LoginTaskListener argument tells the four writes apart. 0 and 1 come
				// from onDataChange, 2 and 3 from onCancelled.
				databaseProvider.b().n("profiles").n((String) primary).q(user).addOnCompleteListener(
						new LoginTaskListener(TaggedHandler.this, 2));
			}
		} else {
			((cb.g_2) quaternary).b().n("profiles").n((String) primary).q("sociallite").addOnCompleteListener(
					new LoginTaskListener(TaggedHandler.this, 3));
		}
	}

	@Override
	public final void onDataChange(cb.b_2 dataSnapshot) {
		// Slots for tag 19: secondary is the activity, tertiary is the auth instance, quaternary
		// is the database and primary is the profile key.
		if (dataSnapshot.b()) {
			android.util.Log.d("userid", dataSnapshot.toString());

			Lite.dismissProgressDialog();

			// This profile write has no completion listener, so connecting starts without waiting
			// for it.
			if (Lite.isGoogleLoginEnabled((Activity) secondary)) {
				if (((FirebaseAuth) tertiary).f != null) {
					android.util.Log.d("userid", dataSnapshot.toString());
					((cb.g_2) quaternary).c("profiles").n((String) primary).q(
							new UserModel(((zzx) ((FirebaseAuth) tertiary).f).d.e,
									((zzx) ((FirebaseAuth) tertiary).f).d.h,
									(String) primary, ((FirebaseAuth) tertiary).f.getPhotoUrl().toString()));
					NewMainActivity.showAdThenConnect((Activity) secondary, (String) primary);
				} else {
					Toast.makeText((Activity) secondary, "Unable to connecting", Toast.LENGTH_SHORT).show();
				}
			} else {
				NewMainActivity.showAdThenConnect((Activity) secondary, (String) primary);
				// is_login is set only on the non-Google path, after connecting has started.
				PrefsHelper.putBoolean((Activity) secondary, "is_login", true);
			}
		} else {
			if (Lite.isGoogleLoginEnabled((Activity) secondary)) {
				if (((FirebaseAuth) tertiary).f != null) {
					UserModel user = new UserModel(((zzx) ((FirebaseAuth) tertiary).f).d.e,
							((zzx) ((FirebaseAuth) tertiary).f).d.h, (String) primary,
							((FirebaseAuth) tertiary).f.getPhotoUrl().toString());
					cb.g_2 databaseProvider = (cb.g_2) quaternary;
					databaseProvider.b().n("profiles").n((String) primary).q(user).addOnCompleteListener(
							new LoginTaskListener(TaggedHandler.this, 0));
				}
			} else {
				cb.g_2 databaseProvider = (cb.g_2) quaternary;
				databaseProvider.b().n("profiles").n((String) primary).q("sociallite").addOnCompleteListener(
						new LoginTaskListener(TaggedHandler.this, 1));
			}
		}
	}

	@Override
	public final pb.l_2 s() {
		return (pb.l_2) secondary;
	}

	@Override
	public final pb.m_2 v(pb.m_2 eventCache, pb.c_2 accountCacheKey, pb.t_2 accountSentAtISO,
						  hb.h_2 currentAccountCacheKey, nb.a_2 device,
						  j9.h_2 eventState) {
		pb.t_2 ignore = pb.k_2.g;
		pb.c_2 subObjects = accountCacheKey;

		// An out-of-range child is passed on as pb.k_2.g rather than with its own value.
		if (!isInRange(new pb.q_2(subObjects, accountSentAtISO))) {
			accountSentAtISO = ignore;
		}

		return ((androidx.appcompat.app.y_2) primary).v(eventCache, accountCacheKey, accountSentAtISO, currentAccountCacheKey, device, eventState);
	}

	@Override
	public final pb.m_2 a(pb.m_2 mutation, pb.t_2 ignore) {
		return mutation;
	}

	// True when the node lies between the start bound (tertiary) and the end bound (quaternary).
	public final boolean isInRange(pb.q_2 range) {
		// Both bounds are inclusive, so a node equal to the start or the end counts as in range.
		return ((pb.l_2) secondary).compare((pb.q_2) tertiary, range) <= 0 && ((pb.l_2) secondary).compare(range, (pb.q_2) quaternary) <= 0;
	}

	@Override
	public final boolean o() {
		return true;
	}

	public final void addAnimator(int[] iArr, ValueAnimator valueAnimator)
	{
		qg.l_2 pair = new qg.l_2(iArr, valueAnimator);
		// Every animator gets the shared listener from quaternary before it is stored with its int
		// array in primary.
		valueAnimator.addListener((Animator.AnimatorListener) quaternary);
		ArrayList<qg.l_2> arrayList =
				(ArrayList<qg.l_2>) primary;
		arrayList.add(pair);
	}

	@Override
	public final zzezj zza(zzq it) {
		// getClass() throws NullPointerException on null, so a null argument is never stored.
		// Returning this allows chained calls.
		it.getClass();
		this.quaternary = it;
		return this;
	}

	@Override
	public final void zza(Throwable throwable) {
		// Only tags 8 and 9 report the failure; every other tag drops it.
		switch (this.tag) {
			case 8:
				zzt.zzo().zzu(throwable, "OpenGmsgHandler.attributionReportingManager");
				return;
			case 9:
				zzcaa.zzj("Failed to parse gmsg params for: ".concat(String.valueOf((Uri) this.tertiary)));
				return;
			default:
				return;
		}
	}

	@Override
	public final void zza(String message) {
		Status status = com.facebook.appevents.j_2.K(message);
		((zzaae) this.tertiary).zzh(status);
	}

	@Override
	public final zzezj zzb(String it) {
		it.getClass();
		this.primary = it;
		return this;
	}

	@Override
	public final zzezj zzc(Context it) {
		it.getClass();
		this.tertiary = it;
		return this;
	}

	@Override
	public final zzezk zzd() {
		// Context, String and zzq must be set through zzc, zzb and zza first. The t6 in secondary
		// comes from the tag 10 constructor.
		zzgzb.zzc((Context) this.tertiary, Context.class);
		zzgzb.zzc((String) this.primary, String.class);
		zzgzb.zzc((zzq) this.quaternary, zzq.class);

		i2.l_2 component = new i2.l_2(
				(t6) (this.secondary),
				(Context) (this.tertiary),
				(String) (this.primary),
				(zzq) (this.quaternary));
		return component;
	}

	@Override
	public final Object zza_3() {
		// The providers are called in slot order, and the casts fix the type each result must
		// have.
		Object first = ((u9.o_2) primary).zza_3();
		Object second = ((u9.o_2) secondary).zza_3();
		Object third = ((u9.o_2) tertiary).zza_3();
		r9.c_2 fourth = (r9.c_2) ((u9.o_2) quaternary).zza_3();
		return new t0_2((r0_2) first, (p9.q_2) second, (p9.w_2) third, fourth);
	}

	@Override
	public final void zzb(Object obj) {
		// Tag 8 runs an open action and tag 9 forwards a gmsg map. Tag 11 handles a string value,
		// and any other tag sends an email-credential request.
		if (this.tag != 8) {
			if (this.tag != 9) {
				if (this.tag != 11) {
					zzade response = (zzade) obj;
					zzacl request = new zzacl((EmailAuthCredential) this.secondary, response.zze(),
							(String) this.primary);
					zzyh api = (zzyh) this.quaternary;
					zzaae callback = (zzaae) this.tertiary;
					api.getClass();
					Preconditions.checkNotNull(request);
					Preconditions.checkNotNull(callback);
					d4_2 apiCallback = new d4_2(api, callback, 2);
					api.a.zzc(request, apiCallback);
					return;
				} else {
					String value = (String) obj;
					zzcfi webView = (zzcfi) this.primary;
					if (!webView.zzD().zzaj) {
						if (((Boolean) zzba.zzc().zzb(zzbbr.zzjo)).booleanValue()) {
							((zzcob) this.secondary).zzi(value, (zzfik) this.tertiary, zzay.zze());
							return;
						}
						((zzfik) this.tertiary).zzc(value, null);
						return;
					}
					long currentTimeMillis = zzt.zzB().currentTimeMillis();
					String responseValue = ((zzcfi) this.primary).zzP().zzb;
					int reportType;
					if (!zzt.zzo().zzx(((zzcfi) this.primary).getContext())) {
						if (!((Boolean) zzba.zzc().zzb(zzbbr.zzgg)).booleanValue()
								|| !((zzcfi) this.primary).zzD().zzT) {
							reportType = 1;
						} else {
							reportType = 2;
						}
					} else {
						reportType = 2;
					}
					zzecj report = new zzecj(currentTimeMillis, responseValue, value, reportType);
					((zzech) this.quaternary).zzd(report);
					return;
				}
			} else {
				Map map = (Map) obj;
				zzcfp gmsgHandler = (zzcfp) this.quaternary;
				List list = (List) this.secondary;
				String key = (String) this.primary;
				int i = zzcfp.zzb;
				gmsgHandler.c(map, list, key);
				return;
			}
		} else {
			String url = (String) obj;
			zzbjc handler = (zzbjc) this.quaternary;
			zza target = (zza) this.secondary;
			Map params = (Map) this.tertiary;
			String action = (String) this.primary;
			handler.getClass();
			zzcfi webView = (zzcfi) target;
			zzfbe adConfig = webView.zzD();
			zzfbi adResponse = webView.zzP();
			int useCustomTab = 0;
			String responseValue;
			boolean attributionEnabled;
			// Without both the config and the response, attribution stays off and the response
			// value is the empty string.
			if (adConfig != null && adResponse != null) {
				attributionEnabled = adConfig.zzaj;
				responseValue = adResponse.zzb;
			} else {
				responseValue = "";
				attributionEnabled = false;
			}
			boolean scEnabled;
			// sc is turned off only when the flag is on and the param is exactly "0". Any other
			// value, or no value, keeps it on.
			if ((Boolean) zzba.zzc().zzb(zzbbr.zzjJ) && params.containsKey("sc") && ((String) params.get("sc")).equals("0")) {
				scEnabled = false;
			} else {
				scEnabled = true;
			}
			if ("expand".equalsIgnoreCase(action)) {
				if (webView.zzaA()) {
					zzcaa.zzj("Cannot expand WebView that is already expanded.");
				} else {
					handler.e(false);
					((zzcgn) target).zzaF(zzbjc.zzf(params), zzbjc.zzb(params), scEnabled);
				}
			} else if ("webapp".equalsIgnoreCase(action)) {
				handler.e(false);
				if (url != null) {
					((zzcgn) target).zzaG(zzbjc.zzf(params), zzbjc.zzb(params), url, scEnabled);
				} else {
					((zzcgn) target).zzaH(zzbjc.zzf(params), zzbjc.zzb(params), (String) params.get("html"), (String) params.get("baseurl"), scEnabled);
				}
			} else {
				boolean isCustomTab = "chrome_custom_tab".equalsIgnoreCase(action);
				zzech reportingManager = handler.f;
				if (isCustomTab) {
					Context context = webView.getContext();
					// Custom tabs are used only when enabled and, if an allow list is set, this package is on it.
					customTabCheck:
					{
						if ((Boolean) zzba.zzc().zzb(zzbbr.zzer)) {
							if ((Boolean) zzba.zzc().zzb(zzbbr.zzex)) {
								zze.zza("User opt out chrome custom tab.");
							} else if ((Boolean) zzba.zzc().zzb(zzbbr.zzev)) {
								String allowedPackages = (String) zzba.zzc().zzb(zzbbr.zzew);
								if (!allowedPackages.isEmpty() && context != null) {
									String packageName = context.getPackageName();
									Iterator iterator = zzfrv.zzc(zzfqt.zzc(';')).zzd(allowedPackages).iterator();
									do {
										if (!iterator.hasNext()) {
											// If no entry equals the package name exactly, the
											// labelled block is left with useCustomTab still 0. An
											// empty allow list or a null context also leaves it at
											// 0.
											break customTabCheck;
										}
									} while (!((String) iterator.next()).equals(packageName));
									useCustomTab = 1;
								}
							} else {
								useCustomTab = 1;
							}
						}
					}
					boolean customTabsSupported = zzbcs.zzg(webView.getContext());
					if (useCustomTab != 0) {
						if (customTabsSupported) {
							handler.e(true);
							if (TextUtils.isEmpty(url)) {
								zzcaa.zzj("Cannot open browser with null or empty url");
								// An empty url ends the action after handler.g(7), and no browser
								// fallback is tried.
								handler.g(7);
								return;
							}
							Uri uri = Uri.parse(url);
							Uri resolvedUri = zzbjc.b(zzbjc.a(webView.getContext(), webView.zzI(), uri, webView.zzF(), webView.zzi()));
							// A true result from handler.f means the url was taken by that path,
							// so no custom tab is opened.
							if (attributionEnabled && reportingManager != null && handler.f(target, webView.getContext(), resolvedUri.toString(), responseValue)) {
								return;
							}
							handler.h = new o3_2(handler);
							((zzcgn) target).zzaD(new zzc((Intent) null, resolvedUri.toString(), (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, ObjectWrapper.wrap(handler.h).asBinder(), true), scEnabled);
							return;
						}
						// A custom tab was wanted but is unsupported, so handler.g(4) runs and the
						// code falls through to the system-browser call below. The same path is
						// taken when custom tabs were never enabled.
						handler.g(4);
					}
					params.put("use_first_package", "true");
					params.put("use_running_process", "true");
					handler.d(target, params, attributionEnabled, responseValue, scEnabled);
				} else if ("app".equalsIgnoreCase(action) && "true".equalsIgnoreCase((String) params.get("system_browser"))) {
					handler.d(target, params, attributionEnabled, responseValue, scEnabled);
				} else if ("open_app".equalsIgnoreCase(action)) {
					if (!((Boolean) zzba.zzc().zzb(zzbbr.zzhS)).booleanValue()) {
						return;
					}
					handler.e(true);
					String packageName = (String) params.get("p");
					if (packageName == null) {
						zzcaa.zzj("Package name missing from open app action.");
						return;
					} else if (!attributionEnabled || reportingManager == null || !handler.f(target, webView.getContext(), packageName, responseValue)) {
						PackageManager packageManager = webView.getContext().getPackageManager();
						if (packageManager == null) {
							zzcaa.zzj("Cannot get package manager from open app action.");
							return;
						}
						Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
						if (launchIntentForPackage != null) {
							((zzcgn) target).zzaD(new zzc(launchIntentForPackage, handler.h), scEnabled);
							return;
						}
						// If the package has no launch intent, the action ends without a message.
						return;
					} else {
						return;
					}
				} else {
					handler.e(true);
					String intentUrl = (String) params.get("intent_url");
					Intent intent;
					if (!TextUtils.isEmpty(intentUrl)) {
						try {
							// A malformed intent_url is logged and treated as absent, so the plain
							// url path below is used instead.
							intent = Intent.parseUri(intentUrl, 0);
						} catch (URISyntaxException e) {
							zzcaa.zzh("Error parsing the url: ".concat(String.valueOf(intentUrl)), e);
							intent = null;
						}
					} else {
						intent = null;
					}
					if (intent != null && intent.getData() != null) {
						Uri data = intent.getData();
						if (!Uri.EMPTY.equals(data)) {
							Uri resolvedData = zzbjc.b(zzbjc.a(webView.getContext(), webView.zzI(), data, webView.zzF(), webView.zzi()));
							if (!TextUtils.isEmpty(intent.getType())) {
								if (((Boolean) zzba.zzc().zzb(zzbbr.zzhT)).booleanValue()) {
									// Intent.setData clears any MIME type already on the intent,
									// so only the setDataAndType branch keeps the type that
									// intent_url declared.
									intent.setDataAndType(resolvedData, intent.getType());
								} else {
									intent.setData(resolvedData);
								}
							} else {
								intent.setData(resolvedData);
							}
						}
					}
					int asyncIntent;
					// All three must hold: the flag is on, the action is "intent_async" in any
					// case, and an event_id is present.
					if (((Boolean) zzba.zzc().zzb(zzbbr.zzih)).booleanValue() && "intent_async".equalsIgnoreCase(action) && params.containsKey("event_id")) {
						asyncIntent = 1;
					} else {
						asyncIntent = 0;
					}
					HashMap results = new HashMap<>();
					if (asyncIntent != 0) {
						// The async handler captures the original scEnabled value. The direct open
						// then runs with false, so the flag takes effect once, through that
						// handler.
						handler.h = new p3_2(scEnabled, target, results, params);
						scEnabled = false;
					}
					if (intent != null) {
						// When handler.f returns true here, nothing is launched. An async request
						// is still answered at once, with its event_id mapped to true under
						// "openIntentAsync".
						if (attributionEnabled && reportingManager != null && handler.f(target, webView.getContext(), intent.getData().toString(), responseValue)) {
							if (asyncIntent != 0) {
								results.put((String) params.get("event_id"), Boolean.TRUE);
								((zzbll) target).zzd("openIntentAsync", results);
							}
						} else {
							((zzcgn) target).zzaD(new zzc(intent, handler.h), scEnabled);
						}
					} else {
						if (!TextUtils.isEmpty(url)) {
							Uri uri = Uri.parse(url);
							// The url is resolved before both the attribution check and the
							// fallback open, so each sees the same string.
							url = zzbjc.b(zzbjc.a(webView.getContext(), webView.zzI(), uri, webView.zzF(), webView.zzi())).toString();
						}
						if (attributionEnabled && reportingManager != null && handler.f(target, webView.getContext(), url, responseValue)) {
							if (asyncIntent != 0) {
								results.put((String) params.get("event_id"), Boolean.TRUE);
								((zzbll) target).zzd("openIntentAsync", results);
							}
						} else {
							((zzcgn) target).zzaD(new zzc((String) params.get("i"), url, (String) params.get("m"), (String) params.get("p"), (String) params.get("c"), (String) params.get("f"), (String) params.get("e"), handler.h), scEnabled);
						}
					}
				}
			}
			return;
		}
	}

	/**
	 * The arguments do not follow slot order. They go to primary, quaternary, secondary and
	 * tertiary, in that order.
	 */
	public TaggedHandler(int tag, String primary, Object quaternary, Object secondary, Object tertiary) {
		this.tag = tag;
		this.quaternary = quaternary;
		this.secondary = secondary;
		this.primary = primary;
		this.tertiary = tertiary;
	}

	public TaggedHandler(o1_2 logger, c3_2 adViewManager, d2 nativeAdCache, y0_2 response) {
		this.tag = 5;
		this.quaternary = logger;
		this.primary = adViewManager;
		this.secondary = nativeAdCache;
		this.tertiary = response;
	}

	public TaggedHandler(zzbjc handler, zza target, Map params, String action) {
		this.tag = 8;
		this.quaternary = handler;
		this.secondary = target;
		this.tertiary = params;
		this.primary = action;
	}

	public TaggedHandler(t6 component) {
		this.tag = 10;
		this.secondary = component;
	}

	public TaggedHandler(zzvs source, boolean[] flags) {
		this.tag = 12;
		this.primary = source;
		this.secondary = flags;
		// Both arrays are sized to source.zzc and start all false.
		this.tertiary = new boolean[source.zzc];
		this.quaternary = new boolean[source.zzc];
	}

	public TaggedHandler(Typeface typeface, e1.b_2 metadataList) {
		this.tag = 3;
		this.quaternary = typeface;
		this.primary = metadataList;
		this.tertiary = new androidx.emoji2.text.z_2(1024);
		// Two chars are reserved per entry because a code point needs at most two UTF-16 chars.
		// Entry i starts at i << 1, so 3 entries give 6 chars and entry 2 sits at index 4. A
		// single-char code point leaves its second slot as 0.
		this.secondary = new char[(((e1.b_2) this.primary).c() << 1)];
		for (int i = 0, count = ((e1.b_2) this.primary).c(); i < count; ++i) {
			androidx.emoji2.text.r_2 metadata = new androidx.emoji2.text.r_2(this, i);
			Character.toChars(metadata.c(), (char[]) this.secondary, i << 1);
			// This check runs before insertion, since a length of 0 would pass -1 as the end
			// index.
			com.facebook.login.v_2.h(metadata.b() > 0, "invalid metadata codepoint length");
			androidx.emoji2.text.z_2 root = (androidx.emoji2.text.z_2) this.tertiary;
			root.a(metadata, 0, metadata.b() - 1);
		}
	}

	public TaggedHandler(mb.g_2 queryParams) {
		this.tag = 18;
		pb.l_2 index = queryParams.g;
		this.primary = new androidx.appcompat.app.y_2(index, 28);
		this.secondary = index;
		pb.q_2 start;
		// With no start bound the range opens at pb.q_2.c. With no end bound it closes at
		// queryParams.g.d().
		if (queryParams.i()) {
			pb.c_2 startName = queryParams.d();
			start = queryParams.g.c(startName, queryParams.e());
		} else {
			queryParams.g.getClass();
			start = pb.q_2.c;
		}
		this.tertiary = start;
		pb.q_2 end;
		if (queryParams.g()) {
			pb.c_2 endName = queryParams.b();
			end = queryParams.g.c(endName, queryParams.c());
		} else {
			end = queryParams.g.d();
		}
		this.quaternary = end;
	}

	public TaggedHandler(Activity activity, FirebaseAuth firebaseAuth, cb.g_2 database, String str) {
		this.tag = 19;
		this.secondary = activity;
		this.tertiary = firebaseAuth;
		this.quaternary = database;
		this.primary = str;
	}

	public TaggedHandler(int i) {
		this.tag = i;
		// Tags 2, 4 and 14 fill the slots with their own containers, and 17 leaves all four null.
		// Any other tag, including 0 from getInstance, gets only an ArrayDeque in quaternary.
		if (i != 2) {
			if (i != 4) {
				if (i != 14) {
					if (i != 17) {
						this.primary = null;
						this.secondary = null;
						this.tertiary = null;
						this.quaternary = new ArrayDeque<>();
						return;
					}
					return;
				}
				this.primary = new ArrayList<>();
				this.secondary = null;
				this.tertiary = null;
				this.quaternary = new e2.p_2(this, 6);
				return;
			}
			this.primary = new r.b_2();
			this.secondary = new SparseArray<>();
			this.tertiary = new r.d_2();
			this.quaternary = new r.b_2();
			return;
		}
		this.primary = new t.e_2(10, 1);
		this.secondary = new r.i_2();
		this.tertiary = new ArrayList<>();
		this.quaternary = new HashSet<>();
	}

	/**
	 * The arguments are taken in slot order.
	 */
	public TaggedHandler(Object first, Object second, Object third, Object fourth, int i) {
		this.tag = i;
		this.primary = first;
		this.secondary = second;
		this.tertiary = third;
		this.quaternary = fourth;
	}
}
