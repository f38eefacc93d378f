package api;

import com.norroro.social.network.allinone.models.LiteData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The data-file server. The second argument is a timestamp that keeps caches from answering.
 */
public interface LiteApi {

    @GET("{fileName}")
    Call<LiteData> fetchData(@Path("fileName") String fileName, @Query("t") String timestamp);
}
