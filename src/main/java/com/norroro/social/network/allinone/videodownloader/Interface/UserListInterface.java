/*
 * Callback with one method, userListShow, that receives only a Context.
 */
package com.norroro.social.network.allinone.videodownloader.Interface;

import android.content.Context;

public interface UserListInterface {
    void userListShow(Context context);
}
