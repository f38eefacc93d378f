package com.norroro.social.network.allinone.videodownloader.model.story;

import java.io.Serializable;

/**
 * One story item of a tray. No caller reads its fields.
 */
public class ItemModel implements Serializable {
}
