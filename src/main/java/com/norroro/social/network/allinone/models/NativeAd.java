package com.norroro.social.network.allinone.models;

/**
 * Placeholder put into a feed list where a native ad row goes; the adapters give it its own view
 * type and fill the row from the ads they hold.
 */
public class NativeAd {
}
