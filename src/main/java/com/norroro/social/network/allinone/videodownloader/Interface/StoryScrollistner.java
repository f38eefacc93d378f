/*
 * Callback with a single method that receives only a Context.
 */
package com.norroro.social.network.allinone.videodownloader.Interface;

import android.content.Context;

public interface StoryScrollistner {
    void storyScrollistner(Context context);
}
