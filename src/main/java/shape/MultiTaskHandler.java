/*
 * Saves successful Retrofit responses as JSON through Gson and AssetUtils. For videos and
 * headlines it also records the fetch time in prefs and publishes a change signal. Failed calls
 * only log, and rejected responses return without writing anything, so earlier files and fetch
 * dates stay as they were.
 */
package shape;

import android.util.Log;

import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.norroro.social.network.allinone.models.NewsTopHeadlinesApiResponse;
import com.norroro.social.network.allinone.models.YVideosAPIResponse;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the data-file, video-list and headline fetches. The value of kind picks
 * the branch in each switch, and any kind not listed falls to default.
 */
public class MultiTaskHandler implements Callback {
	public MultiTaskHandler(int kind) {
		this.kind = kind;
	}
	@Override
	public void onResponse(Call call, Response response) {
		switch (this.kind) {
			case 0:
				// Unlike the other kinds, this branch has no emptiness check, and the file name
				// comes from a string resource.
				if (response.isSuccessful() && response.body() != null) {
					files.AssetUtils.writeFile(Lite.appContext, new com.google.gson.Gson().toJson(response.body()), Lite.appContext.getString(R.string.data_file_name));
				}
				break;
			case 1:
				// An empty list counts as no data, so the previous cache and fetch date are kept.
				if (!response.isSuccessful() || response.body() == null || ((List) response.body()).size() == 0) {
					return;
				} else {
					YVideosAPIResponse yVideosAPIResponse = new YVideosAPIResponse((List) response.body());
					files.AssetUtils.writeFile(Lite.appContext, new com.google.gson.Gson().toJson(yVideosAPIResponse), "yvideos-mpopular.json");
					// The timestamp is stored only after the file write, and only when there were
					// videos.
					prefs.PrefsHelper.putLong(new Date().getTime(), Lite.appContext, "last_videos_fetch_date");
					// Creates the shared instance on first use so publish always has a target.
					if (app.events.SignalObservable.instance == null) {
						app.events.SignalObservable.instance = new app.events.SignalObservable();
					}
					app.events.SignalObservable.instance.publish();
				}
				break;
			default:
				// The body is null-checked first because casting it and calling getTotalResults on
				// null would throw.
				if (response.body() == null) {
					return;
				}
				// A headline response with zero total results is treated as empty and leaves the
				// old file alone.
				if (!response.isSuccessful() || ((NewsTopHeadlinesApiResponse) response.body()).getTotalResults() == 0) {
					return;
				} else {
					files.AssetUtils.writeFile(Lite.appContext, new com.google.gson.Gson().toJson(response.body()), "news-headlines.json");
					prefs.PrefsHelper.putLong(new Date().getTime(), Lite.appContext, "last_news_fetch_date");
					app.events.VoidObservable.getInstance().publish();
				}
				break;
		}
	}
	@Override
	public void onFailure(Call call, Throwable throwable) {
		
		switch (this.kind) {
			case 0:
			Log.d("onFailure_saveNewLiteData", String.valueOf(throwable.getMessage()));
				break;
			case 1:
				Log.d("error_news_failur", String.valueOf(throwable.getMessage()));
				break;
			default:
				Log.d("catch_news", String.valueOf(throwable.getMessage()));
				break;
		}
	}
	/**
	 * Set once at construction: 0 saves the data file, 1 saves videos, and any other value saves
	 * headlines.
	 */
	public final int kind;
}
