/*
 * Holds the settings for one setup: the engine, array and bitmap pools, memory cache and its size
 * calculator, disk cache factory, several task executors and providers, plus a map and a list. The
 * constructor fills only the map, `b`, `l` and `m`; every other field stays null until assigned.
 */
package com.bumptech.glide;

import androidx.appcompat.app.x_2;
import androidx.lifecycle.z_2;

import cache.DiskCacheFactory;
import cache.MemoryCache;
import cache.MemorySizeCalculator;
import collection.ArrayMap;
import engine.Engine;
import executor.TaskExecutor;
import pool.ArrayPool;
import pool.BitmapPool;
import providers.Provider;

import java.util.List;

public final class f_2 {
    public final x_2 m;
    public final int l;
    public final ArrayMap a;
    public List p;
    public final z_2 b;
    public Engine c;
    public ArrayPool e;
    public BitmapPool d;
    public TaskExecutor o;
    public DiskCacheFactory i;
    public MemoryCache f;
    public MemorySizeCalculator j;
    public Provider k;
    public Provider n;

    public f_2() {
        this.a = new ArrayMap();
        this.b = new z_2(1);
        this.l = 4;
        // The `x_2` receives this holder while its constructor is still running, so it sees fields
        // that are not yet set.
        this.m = new x_2(this, 10);
    }
    public TaskExecutor g;
    public TaskExecutor h;
}
