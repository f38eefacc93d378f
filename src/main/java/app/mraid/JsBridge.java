/*
 * Contract for checking, running and answering named commands with parameters.
 */
package app.mraid;

import java.util.HashMap;

public interface JsBridge {

    boolean isSupported(String str);

    boolean handleCommand(String command, HashMap params);

    String getValue(String key);
}
