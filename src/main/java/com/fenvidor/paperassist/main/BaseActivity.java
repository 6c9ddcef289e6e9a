package com.fenvidor.paperassist.main;

import android.app.Activity;

/**
 * Base of every activity of the app except the splash screen.
 */
public class BaseActivity extends Activity {
}
