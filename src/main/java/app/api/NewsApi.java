package app.api;

import com.norroro.social.network.allinone.models.NewsTopHeadlinesApiResponse;
import com.norroro.social.network.allinone.models.yvideos.YVideos;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The news-feed server: per-country headline and popular-video files. The second argument is a
 * timestamp that keeps caches from answering.
 */
public interface NewsApi {

    @GET("{fileName}")
    Call<NewsTopHeadlinesApiResponse> getTopHeadlines(@Path("fileName") String fileName, @Query("t") String timestamp);

    @GET("{fileName}")
    Call<List<YVideos>> getPopularVideos(@Path("fileName") String fileName, @Query("t") String timestamp);
}
