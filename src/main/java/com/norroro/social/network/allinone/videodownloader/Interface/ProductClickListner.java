/*
 * Callback that receives a clicked View and an int position.
 */
package com.norroro.social.network.allinone.videodownloader.Interface;

import android.view.View;

public interface ProductClickListner {
    void onProductClickListner(View view, int pos);
}
