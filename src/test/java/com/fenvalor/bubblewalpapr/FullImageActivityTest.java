/*
 * Tests FullImageActivity, a ViewPager of the wallpapers opened at the "id" extra, under
 * Robolectric. It covers the close button, and the set-as-wallpaper button that starts
 * CropImageActivity with an android.resource Uri. It also covers the favourite buttons, which
 * write through DatabaseHandler and swap visibility, and the interstitial ads. shownPage idles the
 * main looper and then finds the page on screen, because the pager keeps neighbouring pages as
 * children too. The ad checks count log lines written by the InterstitialAd class.
 */
package com.fenvalor.bubblewalpapr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenvalor.bubblewalpapr.DataBase.DatabaseHandler;
import com.fenvalor.bubblewalpapr.Fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullImageActivityTest {

    private static ActivityController<FullImageActivity> open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class).putExtra("id", id);
        // The controller is returned, not the activity, so a test can later pause, stop and
        // destroy it.
        return Robolectric.buildActivity(FullImageActivity.class, intent).setup();
    }

    /** The page that the pager shows: the one laid out at its scroll position. */
    private static View shownPage(FullImageActivity activity) {
        // Running pending main-thread work first makes layout current before child positions are
        // compared.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.full_image_view);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page starts where the pager has scrolled to; for example, with page width
            // W, item 1 has left W and scrollX is W.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static boolean shown(View page, int id) {
        // findViewById gives null for an id the page lacks, so this throws rather than returning
        // false.
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensAtIdAndCloseFinishes() {
        FullImageActivity activity = open(1).get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.full_image_view)).getCurrentItem());

        shownPage(activity).findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setAsWallpaperOpensCropOnThePicture() {
        FullImageActivity activity = open(2).get();
        shownPage(activity).findViewById(R.id.btn_setAsWalpaper).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), started.getComponent().getClassName());
        // The expected Uri names the drawable by its numeric resource id from arr, the array the
        // grid uses, so index 2 matches "id" 2.
        assertEquals("android.resource://com.fenvalor.bubblewalpapr/drawable/" + HomeFragment.arr[2],
                started.getStringExtra("uri"));
    }

    @Test
    public void favoriteIsAddedKeptAndRemoved() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // Favourites are stored under the drawable's resource id written as a decimal string.
        String name = String.valueOf(HomeFragment.arr[1]);
        ActivityController<FullImageActivity> first = open(1);
        View page = shownPage(first.get());
        assertTrue(shown(page, R.id.btn_favorite));
        assertFalse(shown(page, R.id.btn_unfavorite));

        page.findViewById(R.id.btn_favorite).performClick();
        assertEquals("Add to favorite", ShadowToast.getTextOfLatestToast());
        // A separate DatabaseHandler on the same database file checks that the row was really
        // written.
        assertTrue(db.getImageId(name));
        assertTrue(shown(shownPage(first.get()), R.id.btn_unfavorite));
        // Destroying this instance before reopening shows that the button state comes from the
        // database, not from the old activity.
        first.pause().stop().destroy();

        FullImageActivity reopened = open(1).get();
        page = shownPage(reopened);
        assertTrue(shown(page, R.id.btn_unfavorite));
        assertFalse(shown(page, R.id.btn_favorite));
        ViewPager pager = (ViewPager) reopened.findViewById(R.id.full_image_view);
        // Page 0 has no stored favourite, so it must offer the favourite button; passing false
        // moves the pager without animation.
        pager.setCurrentItem(0, false);
        assertTrue(shown(shownPage(reopened), R.id.btn_favorite));
        pager.setCurrentItem(1, false);

        shownPage(reopened).findViewById(R.id.btn_unfavorite).performClick();
        assertEquals("Remove from favorite", ShadowToast.getTextOfLatestToast());
        // Unfavouriting deletes the row, so the lookup now finds nothing.
        assertFalse(db.getImageId(name));
        assertTrue(shown(shownPage(reopened), R.id.btn_favorite));
    }

    @Test
    public void interstitialShownOnCreateAndOnDestroy() {
        ActivityController<FullImageActivity> controller = open(0);
        // The loaded callback is posted to the main looper, so idling is needed before its show is
        // logged.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, countShows());

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, countShows());
        // The ad requested at destroy is bound to the application, not to the dead activity.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("InterstitialAd");
        // Each show line ends with the simple class name of the context the ad was built with.
        assertTrue(logs.get(logs.size() - 1).msg.endsWith(" for Application"));
    }

    private static int countShows() {
        int shows = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            // Only lines starting with "show" count, because loadAd writes under the same tag.
            if (item.msg.startsWith("show")) {
                shows++;
            }
        }
        return shows;
    }
}
