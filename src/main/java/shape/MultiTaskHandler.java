package shape;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.s2_2;
import com.facebook.Profile;
import com.facebook.a0_2;
import com.facebook.internal.k0_2;
import com.facebook.internal.v0_2;
import com.facebook.internal.w0_2;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.NewsTopHeadlinesApiResponse;
import com.norroro.social.network.allinone.models.YVideosAPIResponse;

import resources.Resource;

import loader.PromoAppsHolder;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.Debug;

/**
 * One class serves many callback interfaces. The value of kind picks the branch in each switch,
 * and any kind not listed falls to default.
 */
public class MultiTaskHandler
implements
	store.FetcherFactory,
	functions.Mapper,
	com.appodeal.ads.utils.l_2,
	NetworkInitializationListener,
	com.appodeal.ads.segments.c_2,
	executors.ThrowableHandler,
	loader.DecoderFactory,
	transcode.Transcoder,
	com.bumptech.glide.manager.m_2,
	videoload.VideoPreloader,
	v0_2,
	com.facebook.internal.q_2,
	w0_2,
	factory.ObjectFactory,
	Callback {
	public MultiTaskHandler(int kind) {
		this.kind = kind;
	}
	public MultiTaskHandler(int kind, Object extra) {
		this.kind = kind;
	}
	/**
	 * Kind 0 gives a concurrent sorted map; every other kind gives a TreeSet.
	 */
	@Override
	public Object createCollection() {
		switch (this.kind) {
			case 0:
				return new ConcurrentSkipListMap<>();
			default:
				return new TreeSet<>();
		}
	}
	public void drawEdge(float length, float center, float interpolation, ShapePath shapePath) {
		shapePath.lineTo(length, 0.0F);
	}
	/**
	 * For kind 9, a null list returns null and an empty list returns an empty ArrayList.
	 */
	@Override
	public Object apply(Object o) {
		switch (this.kind) {
			case 9:
				{
					List list = (List) o;
					ArrayList result = null;
					if (list != null) {
						result = new ArrayList<>(list.size());
						Iterator iterator = list.iterator();
						if (iterator.hasNext()) {
							support.Util.consume(iterator.next());
							throw null;
						}
					}
					return result;
				}
			default:
				return ((k0_2) o).b;
		}
	}
	/**
	 * Wrapping lets any throwable, checked or not, leave as an unchecked exception.
	 */
	@Override
	public void rethrowFailure(Throwable t) {
		throw new RuntimeException("Request threw uncaught throwable", t);
	}
	
	/**
	 * Lookup and insert run under the VideoCache class lock, so two calls with the same key cannot
	 * each create a loader. A null videoInfo returns before the listener is added.
	 */
	public void preloadVideo(Context context, videomodel.VideoInfoModel videoInfo, videoload.VideoLoadListener listener) {
		ConcurrentHashMap loaders = videocache.VideoCache.loaders;
		synchronized (videocache.VideoCache.class) {
			videocache.VideoLoader videoLoader;
			if (videoInfo == null) {
				if (Debug.enabled) {
					
					Debug.logError("Logger", " url\u3001dir and hash is must property   in VideoInfoModel");
					return;
				}
				return;
			}
			videoLoader = (videocache.VideoLoader) videocache.VideoCache.loaders.get(videoInfo.getKey());
			if (videoLoader == null) {
				videoLoader = new videocache.VideoLoader(context, videoInfo);
				videocache.VideoCache.loaders.put(videoInfo.getKey(), videoLoader);
				Debug.logInfo("VideoFileManager", "preloadVideo:  cache size = ", videoInfo.getCacheSize(), videoInfo.getKey());
			}
			videoLoader.addListener(listener);
			Debug.logInfo("VideoFileManager", "preloadVideo:  cache size = ", videoInfo.getCacheSize(), videoInfo.getKey());
		}
	}
	
	@Override
	public loader.Decoder createDecoder(PromoAppsHolder promoAppsHolder) {
		switch (this.kind) {
			case 17:
				return new loader.EmptyDecoder(0);
			case 18:
				return new loader.WrappingDecoder(promoAppsHolder.lookup(Uri.class, AssetFileDescriptor.class), 0);
			default:
				return new loader.WrappingDecoder(promoAppsHolder.lookup(loader.RemoteModel.class, InputStream.class), 1);
		}
	}
	@Override
	public Resource copyToBytes(Resource resource, options.Options options) {
		ByteBuffer byteBuffer = ((decoder.FrameDecoder) ((drawable.AnimatedDrawable) resource.get()).state.loader.decoder).data.asReadOnlyBuffer();
		AtomicReference bufferRef = bytes.ByteBuffers.bufferRef;
		bytes.ArraySlice slice;
		if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
			slice = new bytes.ArraySlice(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
		} else {
			slice = null;
		}
		byte[] data;
		copy: {
			// The backing array is reused only when it spans the whole buffer
			if (slice != null && slice.offset == 0) {
				int length = ((byte[]) slice.data).length;
				if (slice.limit == length) {
					data = byteBuffer.array();
					break copy;
				}
			}
			// Copies from position 0 up to the limit through a separate view, so the source
			// position is left alone. A limit of 10 gives a 10-byte array.
			ByteBuffer readOnlyBuffer = byteBuffer.asReadOnlyBuffer();
			data = new byte[readOnlyBuffer.limit()];
			((Buffer) readOnlyBuffer).position(0);
			readOnlyBuffer.get(data);
		}
		return new bytesresource.BytesResource(data);
	}
	public boolean shouldHighlight(Spannable spannable) {
		
		return false;
	}
	
	/**
	 * Kind 12 inverts Equality.matches. Otherwise this is a divisibility test: 9 against 3 is
	 * true, 10 against 3 is false, and 7.5 against 2.5 is true. An Integer divisor of 0 throws
	 * ArithmeticException. A Float divisor of 0 gives NaN and so false. Other value types are
	 * always false.
	 */
	@Override
	public boolean n(app.ui.DatabaseSession rule, Object obj) {
		boolean divisible = true;
		switch (this.kind) {
			case 12:
				return !comparison.Equality.matches(rule, obj);
			default:
				com.appodeal.ads.segments.i_2 valueType = (com.appodeal.ads.segments.i_2) rule.type;
				com.appodeal.ads.segments.i_2 floatType = com.appodeal.ads.segments.i_2.Float;
				if (valueType == floatType) {
					if (((Float) obj).floatValue() % ((Float) rule.value).floatValue() != 0.0f) {
						divisible = false;
					}
					return divisible;
				} else if (valueType == com.appodeal.ads.segments.i_2.Integer) {
					if (((Integer) obj).intValue() % ((Integer) rule.value).intValue() != 0) {
						divisible = false;
					}
					return divisible;
				} else {
					return false;
				}
		}
	}
	/**
	 * True only for subclasses of BaseMultiTaskHandler.
	 */
	public boolean isSpecialized() {
		if (this instanceof BaseMultiTaskHandler) {
			return true;
		}
		return false;
	}
	@Override
	public void onInitializationFailed(LoadingError loadingError) {
		
	}
	@Override
	public void onInitializationFinished(Object obj) {
		
	}
	@Override
	public void b(com.appodeal.ads.utils.i_2 settings) {
		boolean changed = false;
		// Returns early when settings is null or when both c and b already match the values held
		// in s2_2.
		if (!((settings == null || (settings.c == s2_2.d && TextUtils.equals(settings.b, s2_2.b))) ? false : true)) {
			JSONObject current = s2_2.a;
			return;
		}
		JSONObject current = s2_2.a;
		boolean wasEnabled = s2_2.h();
		s2_2.d = settings.c;
		s2_2.b = settings.b;
		boolean isEnabled = s2_2.h();
		// w_2.b() runs only when h() flips, not on every settings change.
		if (wasEnabled != isEnabled) {
			changed = true;
		}
		if (changed) {
			com.appodeal.ads.w_2.b();
		}
	}
	@Override
	public store.Fetcher createFetcher(store.FetcherConfig config) {
		
		return new storeimpl.DefaultFetcher(config.context, config.name, config.holder, config.enabled);
	}
	/**
	 * Each kind saves its response as JSON to its own file. Kinds 1 and default also stamp the
	 * fetch time and publish afterwards, so observers see the file already written.
	 */
	@Override
	public void onResponse(Call call, Response response) {
		switch (this.kind) {
			case 0:
				if (response.isSuccessful() && response.body() != null) {
					storage.FileStore.saveToFile(Lite.appContext, new com.google.gson.Gson().toJson(response.body()), Lite.appContext.getString(R.string.data_file_name));
				}
				break;
			case 1:
				// A null or empty list is skipped, which keeps the earlier file and fetch date.
				if (!response.isSuccessful() || response.body() == null || ((List) response.body()).size() == 0) {
					return;
				} else {
					YVideosAPIResponse yVideosAPIResponse = new YVideosAPIResponse((List) response.body());
					storage.FileStore.saveToFile(Lite.appContext, new com.google.gson.Gson().toJson(yVideosAPIResponse), "yvideos-mpopular.json");
					prefs.PrefsHelper.putLong(new Date().getTime(), Lite.appContext, "last_videos_fetch_date");
					// The observable is created lazily so publish always has an instance.
					if (app.events.SignalObservable.instance == null) {
						app.events.SignalObservable.instance = new app.events.SignalObservable();
					}
					app.events.SignalObservable.instance.publish();
				}
				break;
			default:
				// Zero total results counts as no data, and nothing is overwritten.
				if (!response.isSuccessful() || ((NewsTopHeadlinesApiResponse) response.body()).getTotalResults() == 0) {
					return;
				} else {
					storage.FileStore.saveToFile(Lite.appContext, new com.google.gson.Gson().toJson(response.body()), "news-headlines.json");
					prefs.PrefsHelper.putLong(new Date().getTime(), Lite.appContext, "last_news_fetch_date");
					app.events.VoidObservable.getInstance().publish();
				}
				break;
		}
	}
	/**
	 * Failures are only logged. Any earlier saved file and fetch date stay as they are.
	 */
	@Override
	public void onFailure(Call call, Throwable throwable) {
		
		switch (this.kind) {
			case 0:
			Log.d((String) "onFailure_saveNewLiteData", String.valueOf(throwable.getMessage()));
				break;
			case 1:
				Log.d((String) "error_news_failur", String.valueOf(throwable.getMessage()));
				break;
			default:
				Log.d((String) "catch_news", String.valueOf(throwable.getMessage()));
				break;
		}
	}
	/**
	 * Nothing happens unless enabled is true.
	 */
	@Override
	public void q(boolean enabled) {
		switch (this.kind) {
			case 27:
				if (!enabled) {
					return;
				}
				ConcurrentHashMap tasks = detection.ModelStore.tasks;
				HashSet behaviors = com.facebook.n_2.a;
				Debug.ensureReady();
				// Preferences are set before the task is scheduled so the task can read them.
				detection.ModelStore.preferences = com.facebook.n_2.i.getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
				androidx.emoji2.text.q_2 task = new androidx.emoji2.text.q_2(12);
				try {
					com.facebook.n_2.a().execute(task);
				} catch (Exception e) {
					// Scheduling failures are ignored
				}
				break;
			default:
				if (!enabled) {
					return;
				}
				((detection.DetectionTask) detection.ModelStore.tasks.get("DATA_DETECTION_ADDRESS")).start(new com.facebook.ads.c_2(this, 4));
				break;
		}
	}
	@Override
	public void d(com.facebook.i_2 error) {
		Log.e("Profile", "Got unexpected exception: " + error);
	}
	@Override
	public void a(JSONObject object) {
		
		String id = object.optString("id");
		if (id == null) {
			return;
		}
		String link = object.optString("link");
		Profile profile = new Profile(id, object.optString("first_name"), object.optString("middle_name"), object.optString("last_name"), object.optString("name"), link != null ? Uri.parse(link) : null);
		a0_2.s().D(profile, true);
	}
	/**
	 * Set once in the constructor. It decides which branch every method takes.
	 */
	public final int kind;
}
