package com.app.one24apkguide;

import android.os.Bundle;

import compat.CompatActivity;

/**
 * The screen that MainActivity.openHome moves on to.
 */
public class HomeActivity extends CompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's content comes only from activity_home; the intent is not read.
        setContentView(R.layout.activity_home);
    }
}
