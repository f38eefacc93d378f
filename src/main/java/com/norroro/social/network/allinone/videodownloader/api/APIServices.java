package com.norroro.social.network.allinone.videodownloader.api;

import com.google.gson.JsonObject;
import com.norroro.social.network.allinone.videodownloader.model.TwitterResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The downloader's Retrofit service: an Instagram post's JSON, read with the signed-in user's
 * cookie, and the media list of a tweet from the lookup endpoint.
 */
public interface APIServices {
    @GET
    Observable<JsonObject> callResult(@Url String url, @Header("Cookie") String cookie);

    @FormUrlEncoded
    @POST
    Observable<TwitterResponse> callTwitterApi(@Url String url, @Field("id") String id);
}
