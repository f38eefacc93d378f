/*
 * A command callback whose result method does nothing, so a sent command's result code is dropped.
 */
package com.cyvalin.uikit.service.internal;

import com.cyvalin.uikit.service.defines.ZegoSendInRoomCommandCallback;

final class EmptyCommandCallback implements ZegoSendInRoomCommandCallback {

    public EmptyCommandCallback() {
    }

    @Override
    public final void onResult(int i) {
    }
}
