package com.zennovik.apk;

import android.app.Activity;

/** The screen that SplashActivity opens once the splash ad is done. */
public class LoadSconedActivity extends Activity {
}
