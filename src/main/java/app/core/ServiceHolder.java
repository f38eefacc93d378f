/*
 * Groups four shared service references, fixed once in the constructor and exposed as public final
 * fields; FieldProvider reads config and cacheStore from it, and SingletonProvider keeps a
 * reference to it.
 */
package app.core;

import analytics.AnalyticsClient;

import component.ComponentRef;

import config.AppConfig;

public final class ServiceHolder {
    public final AppConfig config;
    public final AnalyticsClient analytics;
    public final ComponentRef remoteConfig;
    public final ComponentRef cacheStore;

    public ServiceHolder(AppConfig config, AnalyticsClient analytics, ComponentRef remoteConfig, ComponentRef cacheStore) {
        this.config = config;
        this.analytics = analytics;
        this.remoteConfig = remoteConfig;
        this.cacheStore = cacheStore;
    }
}
