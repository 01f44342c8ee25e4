/*
 * Starts MainActivity and finds the grid with id home. It checks that the grid has one child per
 * entry of HomeFragment.arr, then clicks the third tile and checks that FullImageActivity was
 * started with "id" 2.
 */
package com.fenvalor.bubblewalpapr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.fenvalor.bubblewalpapr.Fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gridShowsEveryWallpaperAndTapOpensIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridView grid = (GridView) activity.findViewById(R.id.home);

        // A grid creates child views only for items on screen, so this count holds only while
        // every tile fits.
        assertEquals(HomeFragment.arr.length, grid.getChildCount());
        // performItemClick calls the listener directly with position 2; the id argument 0 is
        // ignored by that listener.
        grid.performItemClick(grid.getChildAt(2), 2, 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("id", -1));
    }
}
