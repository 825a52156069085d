/*
 * Robolectric tests that open AllPageActivity on a page id through AllPageActivityTest.open and
 * check what each page shows from the bundled SQLite database. Before every test the database is
 * copied into place, and tests that need one player's figures missing remove rows with delete
 * before opening the page. The helpers text, row and groups flatten the adapters' group and child
 * views into strings, so one assertEquals checks a whole row or the order of all groups. The last
 * test drives the about page's like button online, then offline, through Robolectric's shadows.
 */
package com.brilaro.messivsronaldo.view;

import static com.brilaro.messivsronaldo.view.AllPageActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaro.messivsronaldo.services.DbService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Each page as AllPageActivity shows it, on the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Before
    public void copyBundledDatabase() {
        // This must run first, because delete opens the file with OPEN_READWRITE and no create
        // flag, which throws when the database has not been copied yet.
        new DbService(RuntimeEnvironment.getApplication()).CopyDBFirst();
    }

    private static String text(View view, int id) {
        // Casts whatever view carries the id, so an id absent from the view fails with a
        // NullPointerException and a non-text view fails with a ClassCastException.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Deletes the matching rows from the app's database, as data missing one player's figures. */
    static void delete(String table, String where, String... args) {
        // Uses its own connection and closes it before returning, so the deletion is written and
        // the handle released before the page is opened.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("messivsronaldo").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The ? placeholders take args in order, so only rows matching all three values go; a
        // condition that matches no row is no error.
        db.delete(table, where, args);
        db.close();
    }

    /** A child row: its title, then Messi's and Ronaldo's goals/assists/apps. */
    private static String row(ExpandableListView list, int group, int child) {
        return row(list, group, child, null);
    }

    /** The same, drawn into a row view that the list recycles. */
    private static String row(ExpandableListView list, int group, int child, View recycled) {
        // Joins the title, Messi's goals/assists/apps and Ronaldo's: "~ League ~ 34/12/36 26/5/27"
        // means 34, 12 and 36 for Messi and 26, 5 and 27 for Ronaldo. An empty title makes the
        // string start with a space, and three empty fields give "//".
        View row = list.getExpandableListAdapter().getChildView(group, child, false, recycled, list);
        return text(row, R.id.textView) + " " + text(row, R.id.tvGoalsMessi) + "/" + text(row, R.id.tvAssistsMessi)
                + "/" + text(row, R.id.tvAppsMessi) + " " + text(row, R.id.tvGoalsRonaldo) + "/"
                + text(row, R.id.tvAssistsRonaldo) + "/" + text(row, R.id.tvAppsRonaldo);
    }

    private static String groups(ExpandableListView list, int nameId) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        StringBuilder names = new StringBuilder();
        // Each name gets a trailing ';', so three seasons give "2017-18;2016-17;2015-16;" and an
        // empty adapter gives "". Each group view is built with no view to reuse.
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            names.append(text(adapter.getGroupView(group, false, null, list), nameId)).append(';');
        }
        return names.toString();
    }

    @Test
    public void goalsBySeasonShowTotalsThenEachCompetition() {
        // The deletion must come before open; row(list, 1, 2, recycled) below is where the missing
        // figures show.
        delete("tbl_goals", "seasons = ? and person = ? and category = ?", "2", "2", "2");
        ExpandableListView list = open(4).findViewById(R.id.expandableListView);
        assertEquals("2017-18;2016-17;2015-16;", groups(list, R.id.textView2));
        assertEquals("~ All Compitition ~ 44/17/52 43/8/43", row(list, 0, 0));
        assertEquals("~ League ~ 34/12/36 26/5/27", row(list, 0, 1));
        assertEquals("~ Champions League ~ 6/1/7 16/4/12", row(list, 2, 3));
        // A recycled row keeps none of its last figures for a player with no row here.
        View recycled = list.getExpandableListAdapter().getChildView(0, 1, false, null, list);
        // The recycled view last held the League row, so "//" on Ronaldo's side shows that those
        // three fields were emptied and not left with 26/5/27.
        assertEquals("~ Domestic Cups ~ 5/4/7 //", row(list, 1, 2, recycled));
    }

    @Test
    public void cupsBySeasonShowEachCupUnderItsWinner() {
        AllPageActivity activity = open(5);
        ExpandableListView list = activity.findViewById(R.id.expandableListViewCup);
        assertEquals("2017-18;2016-17;2015-16;", groups(list, R.id.textViewSeasonName));
        String[][] cups = {{"La Liga", "Messi"}, {"Copa del Rey", "Messi"}, {"Champions League", "Ronaldo"}};
        // For each cup of the latest season, only the winner's image gets a background and the
        // other's stays null.
        for (int child = 0; child < cups.length; child++) {
            View row = list.getExpandableListAdapter().getChildView(0, child, false, null, list);
            assertEquals(cups[child][0], text(row, R.id.textViewCupName));
            ImageView messi = row.findViewById(R.id.imageViewCupMessi);
            ImageView ronaldo = row.findViewById(R.id.imageViewCupRonaldo);
            ImageView winner = cups[child][1].equals("Messi") ? messi : ronaldo;
            assertNotNull(winner.getBackground());
            assertNull((winner == messi ? ronaldo : messi).getBackground());
        }
        View copa = list.getExpandableListAdapter().getChildView(0, 1, false, null, list);
        // Robolectric's drawable shadow reports the resource a drawable was loaded from, which
        // proves that the Copa del Rey row uses that cup's own picture.
        assertEquals(R.drawable.cup_copa_del_rey,
                shadowOf(((ImageView) copa.findViewById(R.id.imageViewCupMessi)).getBackground()).getCreatedFromResId());
    }

    @Test
    public void careerGoalsShowCategoriesSevenToTwelve() {
        // The recycled check on group 1 at the end of this test is where this missing row shows.
        delete("tbl_all_goals", "person = ? and category = ?", "2", "8");
        ExpandableListView list = open(3).findViewById(R.id.expandableListViewAllGoal);
        assertEquals("League;Domestic Cups;Champions League;Other Club Cups;International;Career;",
                groups(list, R.id.textView2));
        // Child titles are empty on this page, so each row string starts with a space.
        assertEquals(" 383/163/396 409/115/446", row(list, 0, 0));
        assertEquals(" 617/267/750 656/199/815", row(list, 5, 0));
        View recycled = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        // As on the season page, the reused League row must lose Ronaldo's old numbers.
        assertEquals(" 49/30/64 //", row(list, 1, 0, recycled));
    }

    @Test
    public void internationalGoalsShowYearsLatestFirstWithCategoriesFourToSix() {
        delete("tbl_int_goals", "year = ? and person = ? and category = ?", "2", "2", "5");
        ExpandableListView list = open(6).findViewById(R.id.expandableListViewAllGoal);
        // Children here carry titles such as Friendlies, Qualifiers and Tournaments, not the ~ ~
        // labels of the season page.
        assertEquals("2018;2017;2016;", groups(list, R.id.textView2));
        assertEquals("Friendlies 1/1/3 1/0/2", row(list, 0, 0));
        assertEquals("Tournaments 5/4/5 3/3/7", row(list, 2, 2));
        View recycled = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals("Qualifiers 4/1/5 //", row(list, 1, 1, recycled));
    }

    @Test
    public void bioPagesShowTheirPlayer() {
        // Index 0 is null, so players[id] lines up with page ids 1 and 2.
        String[] players = {null, "Lionel Andrés Messi", "Cristiano Ronaldo"};
        for (int id = 1; id <= 2; id++) {
            ViewGroup bio = (ViewGroup) AllPageActivityTest.page(open(id)).getView();
            // Only the start of the root's first child is checked, so text after the name can
            // change freely.
            assertTrue(((TextView) bio.getChildAt(0)).getText().toString().startsWith(players[id]));
        }
    }

    @Test
    public void aboutBouncesTheVersionAndLikeOpensTheStudioPageOnlyWhenOnline() {
        // Not drawn yet: once drawn, the bounce plays and is cleared.
        AllPageActivity activity = Robolectric.buildActivity(AllPageActivity.class,
                new Intent().putExtra("id", 7)).create().start().get();
        // Only create and start run here, which keeps the version's animation in place to be read.
        TextView version = activity.findViewById(R.id.textView_V);
        assertEquals("Version 1.0", version.getText().toString());
        assertTrue(version.getAnimation().getInterpolator() instanceof BounceInterpolator);

        // Robolectric's connectivity shadow starts with a connected network, so this first click
        // counts as online and must start an activity for the studio page's address.
        activity.findViewById(R.id.btn_like_facebook).performClick();
        assertEquals("https://www.facebook.com/examplestudio",
                shadowOf(activity).getNextStartedActivity().getDataString());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btn_like_facebook).performClick();
        // The first click's intent was already taken off the queue above, so null here means the
        // second click started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Turn on your Internet Connectivity", ShadowToast.getTextOfLatestToast());
    }
}
