/*
 * Builds one shared Retrofit setup for the Instagram web base URL, with Gson conversion and
 * RxJava2 call adapters. The private constructor runs once, when the static restClient field is
 * initialised. It configures an OkHttpClient whose first interceptor reads each 200 response body,
 * logs its size and re-wraps it as re-serialized JSON before the logging interceptor runs.
 * getInstance records the caller's Activity in a static field and returns that instance, and
 * getService creates an APIServices proxy from the shared Retrofit.
 */
package com.norroro.social.network.allinone.videodownloader.api;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This Class is used to manage Retrofit method for all api calling.
 */
public class RestClient {
    private static Activity mActivity;
    private static Retrofit retrofit;
    /**
     * Eager static initialisation means the constructor, and so retrofit, is ready before the
     * first getInstance call.
     */
    private static final RestClient restClient = new RestClient();

    private RestClient() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // NONE level keeps headers, cookies and bodies out of the log.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Reading a response may take up to ten minutes, while connecting and sending each allow
        // two.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = null;
                        String responseBody;
                        try {
                            response = chain.proceed(chain.request());
                            // Non-200 responses pass straight through with their body unread.
                            if (response.code() != 200) {
                                return response;
                            }
                            // string() reads the whole body into memory and consumes the stream.
                            responseBody = response.body().string();
                            Log.d("mainresponse", "length " + responseBody.length());

                            Log.d("rsponseCode", "" + response.code());
                        } catch (SocketTimeoutException e) {
                            e.printStackTrace();
                            // The timeout is printed and rethrown, so the call still fails with
                            // the same exception.
                            throw e;
                        }
                        // Re-wrap the consumed body so later interceptors and converters can read it
                        try {
                            // A top-level JSON array or non-JSON text makes this constructor
                            // throw, and the catch below hands back the response object as it
                            // stands. On success the body text is the re-serialized form, which
                            // may differ in whitespace from what the server sent, while the
                            // original content type is kept.
                            JSONObject jsonObject = new JSONObject(responseBody);
                            printMsg("length " + jsonObject.toString().length());
                            ResponseBody body = ResponseBody.create(response.body().contentType(), jsonObject.toString());
                            return response.newBuilder().body(body).build();
                        } catch (Exception e) {
                            Log.d("myerror", "");
                            e.printStackTrace();
                            return response;
                        }
                    }
                })
                .addInterceptor(httpLoggingInterceptor).build();
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.instagram.com/")
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }
    }


    /**
     * This is a singleton  instance for retrofit configuration.
     *
     * @param activity calling activity.
     * @return the shared RestClient instance
     */
    public static RestClient getInstance(Activity activity) {
        // Each call overwrites the stored Activity, but the returned instance is the same every
        // time.
        mActivity = activity;
        return restClient;
    }

    // Logs long text in chunks to stay under the logcat line limit
    private void printMsg(String string) {
        int maxLogSize = 4050;
        // Example: for 9000 characters, 9000/4050 = 2, so i runs from 0 to 2 and logs [0,4050),
        // [4050,8100) and [8100,9000). A length that is an exact multiple, such as 8100, also logs
        // one empty final chunk.
        for (int i = 0; i <= string.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i + 1) * maxLogSize;
            end = Math.min(end, string.length());
            if (end >= string.length()) {
                Log.d("Response::", "" + string.substring(start));
            } else {
                Log.d("Response::", "" + string.substring(start, end));
            }
        }
    }

    public APIServices getService() {
        // A new proxy is built on every call, while the Retrofit instance and client underneath
        // are shared.
        return retrofit.create(APIServices.class);
    }

}
