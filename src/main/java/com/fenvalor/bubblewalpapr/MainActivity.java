package com.fenvalor.bubblewalpapr;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher activity: its layout holds HomeFragment, the grid of wallpapers.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds HomeFragment, whose grid has the id R.id.home.
        setContentView(R.layout.activity_main);
    }
}
