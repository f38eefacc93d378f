package com.norroro.social.network.allinone.videodownloader.model.story;

import java.io.Serializable;

/**
 * The owner of a story tray. No caller reads its fields.
 */
public class UserModel implements Serializable {
}
