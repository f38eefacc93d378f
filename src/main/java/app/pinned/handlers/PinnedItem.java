/*
 * Serializable record of one pinned page, holding its link, website, title, date, source and image
 * bytes.
 */
package app.pinned.handlers;

import java.io.Serializable;

public final class PinnedItem implements Serializable {
    public byte[] image;
    public String link;
    public String date;
    public String website;
    public String title;
    public String source;
}
