package com.norroro.social.network.allinone.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the splash, the home screen, the in-app browsers and the premium screen.
 */
public class BaseActivity extends AppCompatActivity {
}
