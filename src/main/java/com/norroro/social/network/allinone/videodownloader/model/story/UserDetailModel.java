package com.norroro.social.network.allinone.videodownloader.model.story;

import java.io.Serializable;

/**
 * The user part of a user's full story detail. No caller reads its fields.
 */
public class UserDetailModel implements Serializable {
}
