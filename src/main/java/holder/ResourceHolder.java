/*
 * Holds one final Resource reference, plus a class-wide integer default set to zero when the class
 * loads.
 */
package holder;

import common.ModeHandler;

public final class ResourceHolder {

    public static final int DEFAULT_VALUE;

    public final Resource resource;

    static {
        DEFAULT_VALUE = 0;
        new ModeHandler(21);
    }

    public ResourceHolder(Resource resource) {
        this.resource = resource;
    }
}
