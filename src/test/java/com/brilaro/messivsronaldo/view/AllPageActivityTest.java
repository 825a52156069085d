/*
 * Opens AllPageActivity with each page number and checks which fragment lands in the container. It
 * also checks that the action bar menu reaches the same pages, that ad views request ads, and how
 * the rate dialog's buttons behave. PAGES is indexed by page number, mirroring the activity's
 * switch.
 */
package com.brilaro.messivsronaldo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.brilaro.messivsronaldo.services.DbService;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AllPageActivityTest {

    /**
     * Index equals page number, so PAGES[4] is GoalContentFragment, the page for id 4.
     */
    static final Class<?>[] PAGES = {HomeFragment.class, MessiBioFragment.class, RonaldoBioFragment.class,
            AllGoalsContentFragment.class, GoalContentFragment.class, CupContentFragment.class,
            IntGoalsContentFragment.class, AboutContentFragment.class};

    /** The app reaches its pages from MainActivity, which has put the bundled database in place. */
    @Before
    public void copyBundledDatabase() {
        new DbService(RuntimeEnvironment.getApplication()).CopyDBFirst();
    }

    static AllPageActivity open(int id) {
        Intent intent = new Intent().putExtra("id", id);
        // setup drives create, start and resume, so the page's transaction has been committed by
        // the time the activity is returned.
        return Robolectric.buildActivity(AllPageActivity.class, intent).setup().get();
    }

    static Fragment page(AllPageActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
    }

    @Test
    public void showsThePageOfEachId() {
        for (int id = 0; id < PAGES.length; id++) {
            assertEquals(PAGES[id], page(open(id)).getClass());
        }
    }

    @Test
    public void actionBarMenuReachesEveryPage() {
        AllPageActivity activity = open(0);
        // The menu is reached through the action bar, so its presence is checked first.
        assertNotNull(activity.getSupportActionBar());
        RoboMenu menu = new RoboMenu(activity);
        // Inflates into a RoboMenu so items can be indexed; there must be exactly one item per
        // page.
        activity.onCreateOptionsMenu(menu);
        assertEquals(PAGES.length, menu.size());
        // Walks backward so the first click, on the last page, moves away from the home page shown
        // at start; that way every click must change the container to count.
        for (int id = PAGES.length - 1; id >= 0; id--) {
            MenuItem item = menu.getItem(id);
            shadowOf(activity).clickMenuItem(item.getItemId());
            // clickMenuItem only queues the replace, so pending transactions run before the
            // container is read.
            activity.getSupportFragmentManager().executePendingTransactions();
            assertEquals(item.getTitle().toString(), PAGES[id], page(activity).getClass());
        }
    }

    @Test
    public void everyPageWithAnAdViewRequestsAnAd() {
        // Leaves out the last page, AboutContentFragment; every other page's adView must hold a
        // request.
        for (int id = 0; id < PAGES.length - 1; id++) {
            AdView adView = page(open(id)).getView().findViewById(R.id.adView);
            assertNotNull(PAGES[id].getSimpleName(), adView.getRequest());
        }
    }

    private static View rateButton(Dialog dialog, String text) {
        // Finds a button by its text prefix among the dialog's touchable views, so no button ids
        // are needed; the test fails if none matches.
        for (View button : dialog.getWindow().getDecorView().getTouchables()) {
            if (button instanceof TextView && ((TextView) button).getText().toString().startsWith(text)) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void rateDialogOpensTheStorePageOrJustCloses() {
        AllPageActivity activity = open(0);
        // The first open already shows the rate dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Rate must start an activity whose data is the store page and close the dialog.
        rateButton(dialog, "Rate").performClick();
        assertEquals("market://details?id=com.brilaro.messivsronaldo.view",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // With no app-store application on the device, "Rate" just closes the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities makes startActivity fail when nothing resolves the intent, so Rate hits
        // that failure here and must still close the dialog.
        open(0);
        dialog = ShadowDialog.getLatestDialog();
        rateButton(dialog, "Rate").performClick();
        assertFalse(dialog.isShowing());

        // Both other buttons close the dialog without starting any activity.
        for (String close : new String[] {"Remind me later", "No, thanks"}) {
            activity = open(0);
            dialog = ShadowDialog.getLatestDialog();
            rateButton(dialog, close).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        }
        // "No, thanks" is kept: the next launch shows no dialog.
        open(0);
        // assertSame against the last dialog from the loop shows this launch opened no new one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
