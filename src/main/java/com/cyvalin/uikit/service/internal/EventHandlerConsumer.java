/*
 * A consumer that applies one of four UIKitCore handler methods to each engine event handler it
 * receives, and passes along the stored boolean; the action code chooses the method.
 */
package com.cyvalin.uikit.service.internal;

import com.cyvalin.uikit.service.express.IExpressEngineEventHandler;

public final class EventHandlerConsumer implements functions.Consumer {

    public final int action;
    public final boolean enabled;


    public EventHandlerConsumer(boolean enabled, int i2) {
        this.action = i2;
        this.enabled = enabled;
    }


    @Override
    public final void accept(Object obj) {
        int action = this.action;
        boolean enabled = this.enabled;
        // The cast throws ClassCastException if the consumer runs over items that are not engine
        // event handlers.
        IExpressEngineEventHandler iExpressEngineEventHandler = (IExpressEngineEventHandler) obj;
        // Actions 0, 1 and 2 each select their own method; any other value, negative ones
        // included, falls through to relayToHandler.
        switch (action) {
            case 0:
                UIKitCore.dispatchToHandler(iExpressEngineEventHandler, enabled);
                return;
            case 1:
                UIKitCore.forwardToHandler(iExpressEngineEventHandler, enabled);
                return;
            case 2:
                UIKitCore.deliverToHandler(iExpressEngineEventHandler, enabled);
                return;
            default:
                UIKitCore.relayToHandler(iExpressEngineEventHandler, enabled);
                return;
        }
    }
}
