package com.norroro.social.network.allinone.videodownloader.model.story;

import java.io.Serializable;

/**
 * The reel feed of a user's full story detail. No caller reads its fields.
 */
public class ReelFeedModel implements Serializable {
}
