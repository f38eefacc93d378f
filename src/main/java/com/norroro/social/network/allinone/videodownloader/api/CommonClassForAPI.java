package com.norroro.social.network.allinone.videodownloader.api;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.norroro.social.network.allinone.videodownloader.model.TwitterResponse;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the downloader's requests on an I/O thread and hands the answers to the given observer on
 * the main thread. The callers keep one observer for every search, so each call forwards its
 * events to it rather than subscribing it (an observer may be subscribed only once).
 */
public class CommonClassForAPI {
    private static CommonClassForAPI commonClassForAPI;
    private static Activity mActivity;

    public static CommonClassForAPI getInstance(Activity activity) {
        if (commonClassForAPI == null) {
            commonClassForAPI = new CommonClassForAPI();
        }
        mActivity = activity;
        return commonClassForAPI;
    }

    public void callResult(final DisposableObserver<JsonObject> observer, String url, String cookie) {
        deliver(RestClient.getInstance(mActivity).getService().callResult(url, cookie), observer);
    }

    public void callTwitterApi(final DisposableObserver<TwitterResponse> observer, String url, String id) {
        deliver(RestClient.getInstance(mActivity).getService().callTwitterApi(url, id), observer);
    }

    private static <T> void deliver(Observable<T> request, DisposableObserver<T> observer) {
        request.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(mActivity)))
                .subscribe(observer::onNext, observer::onError, observer::onComplete);
    }
}
