/*
 * Each test writes the JSON lists into a temporary folder, serves them with WebApiStub on the port
 * from the messivsronaldo.server property, and launches MainActivity with a chosen stored date and
 * network state. It then waits for the refresh and reads the tables back through DbService. The
 * bundled database starts at version 1 with three seasons, which is why assertions compare against
 * 1 and 3.
 */
package com.brilaro.messivsronaldo.util;

import static com.brilaro.messivsronaldo.StartApp.finishStartUpWork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.brilaro.messivsronaldo.model.GoalTable;
import com.brilaro.messivsronaldo.services.DbService;
import com.brilaro.messivsronaldo.view.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

import server.WebApiStub;

/** The daily refresh as MainActivity starts it, against the web API's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GetVersionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by serve and stopped after each test so the next test can bind the same port; it stays
     * null in tests that never call serve.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves the lists GetVersion reads: a changed 2017-18 row, and season 4 with its year and rows. */
    private void serve(int version, int latestSeason) throws Exception {
        // The folder is fresh for each test, so one test can overwrite a single file after serve
        // without affecting others.
        Path data = folder.getRoot().toPath();
        // version_number decides whether anything is applied, and seasons_number names the newest
        // season; a latestSeason of 4, above the three bundled seasons, adds season 4.
        Files.writeString(data.resolve("JsonDb.json"), "[{\"version_number\":" + version
                + ",\"seasons_number\":" + latestSeason + ",\"seasons_name\":\"2018-19\"}]");
        // The season 3 row changes only goals, from the bundled 34 to 35, as
        // withNoServerTheTablesStayAsTheyWere shows; the two season 4 rows can only land once the
        // new season is added.
        Files.writeString(data.resolve("JsonGoalsList.json"),
                "[{\"seasons\":3,\"person\":1,\"category\":1,\"apps\":36,\"assists\":12,\"goals\":35},"
                + "{\"seasons\":4,\"person\":1,\"category\":1,\"apps\":34,\"assists\":13,\"goals\":36},"
                + "{\"seasons\":4,\"person\":2,\"category\":1,\"apps\":31,\"assists\":8,\"goals\":21}]");
        Files.writeString(data.resolve("JsonCupsList.json"), "[{\"seasons\":4,\"person\":2,\"cup\":5}]");
        Files.writeString(data.resolve("JsonSeasonsList.json"), "[{\"id\":4,\"seasons_name\":\"2018-19\"}]");
        Files.writeString(data.resolve("JsonYearList.json"), "[{\"id\":4,\"year\":\"2019\"}]");
        Files.writeString(data.resolve("JsonAllGoalsList.json"),
                "[{\"person\":1,\"category\":7,\"apps\":430,\"assists\":176,\"goals\":419}]");
        Files.writeString(data.resolve("JsonIntGoalsList.json"),
                "[{\"year\":4,\"person\":1,\"category\":6,\"apps\":6,\"assists\":1,\"goals\":1}]");
        // Only the port of the property's URI is used; the stub listens on it locally.
        int port = URI.create(System.getProperty("messivsronaldo.server")).getPort();
        server = WebApiStub.start(port, data);
    }

    private static MainActivity launch(boolean online, String storedDate) throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // get() returns the activity before any lifecycle call, so network state and preferences
        // can be set before onCreate reads them.
        MainActivity activity = controller.get();
        if (!online) {
            // A null active network makes the device look offline.
            shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        // commit writes synchronously, so the value is in place before setup runs onCreate; any
        // date other than today's lets the refresh run when online.
        activity.getPreferences(Context.MODE_PRIVATE).edit().putString("storedDate", storedDate).commit();
        controller.setup();
        // Waits for the refresh task and runs its main-thread result, so the tables and dialog are
        // final before this returns.
        finishStartUpWork();
        return activity;
    }

    private static String today() {
        // Uses the same MM_dd_yyyy pattern as the stored preference, so this string counts as
        // already refreshed today.
        return new SimpleDateFormat("MM_dd_yyyy").format(new Date());
    }

    private static String goals(Context context) {
        StringBuilder rows = new StringBuilder();
        // Each row renders as season/person/category:apps/assists/goals. For example, season 3,
        // person 1 and category 1 with 36, 12 and 35 gives 3/1/1:36/12/35; the trailing semicolon
        // keeps contains from matching a prefix, such as 35 inside 350.
        for (GoalTable row : new DbService(context).getGoalTable()) {
            rows.append(row.getSeasons()).append('/').append(row.getPerson()).append('/').append(row.getCategory())
                    .append(':').append(row.getApps()).append('/').append(row.getAssists()).append('/')
                    .append(row.getGoals()).append(';');
        }
        return rows.toString();
    }

    private static boolean isVersion(Context context, int version) {
        // Opens a helper for isDbDifferentVersion and closes it afterward, so no connection stays
        // open into the next launch.
        DatabaseHelper helper = new DatabaseHelper(context);
        helper.openDataBase();
        // Negated, so true means the stored version equals the given one.
        boolean same = !new DbService(context).isDbDifferentVersion(helper, version);
        helper.close();
        return same;
    }

    private static void assertRefreshDialogDismissed() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The refresh shows a ProgressDialog; it must be the latest dialog and no longer showing,
        // which proves it was dismissed after the work.
        assertTrue(dialog instanceof ProgressDialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newerVersionUpdatesChangedRowsAddsTheNextSeasonAndStoresTheVersion() throws Exception {
        // Version 2 beats the bundled 1 and season 4 is new, so every list is applied.
        serve(2, 4);
        MainActivity activity = launch(true, "");
        assertRefreshDialogDismissed();
        DbService db = new DbService(activity);
        String goals = goals(activity);
        assertTrue(goals, goals.contains("3/1/1:36/12/35;") && goals.contains("4/2/1:31/8/21;"));
        assertEquals("2018-19", db.getSeasonList().get(0).getSeasonsName());
        assertEquals(2019, db.getYearList().get(0).getYear());
        // The added cup row and int-goal row land at the end of their tables, so the last entry is
        // the one checked.
        assertEquals(5, db.getCupAchivedTable().get(db.getCupAchivedTable().size() - 1).getCup());
        assertEquals(419, db.getAllGoals().get(0).getGoal());
        assertEquals(4, db.getIntGoalTable().get(db.getIntGoalTable().size() - 1).getYear());
        assertTrue(isVersion(activity, 2));

        // This launch stores today's date, so it skips the refresh and shows the latest season
        // from the updated table: 36 and 21 come from the two season 4 rows.
        MainActivity reopened = launch(true, today());
        assertEquals("36", reopened.textViewGoalMessi.getText().toString());
        assertEquals("21", reopened.textViewGoalRonaldo.getText().toString());
    }

    @Test
    public void anEmptyYearIsSkippedAndTheRestStillUpdates() throws Exception {
        serve(2, 4);
        // Replaces only the year list with an empty year; every other list stays as served.
        Files.writeString(folder.getRoot().toPath().resolve("JsonYearList.json"), "[{\"id\":4,\"year\":\"\"}]");
        MainActivity activity = launch(true, "");
        DbService db = new DbService(activity);
        // The year keeps its earlier value, yet the all-goal list and the version still apply, so
        // one bad field does not stop the rest of the refresh.
        assertEquals(2018, db.getYearList().get(0).getYear());
        assertEquals(419, db.getAllGoals().get(0).getGoal());
        assertTrue(isVersion(activity, 2));
    }

    @Test
    public void sameVersionChangesNothing() throws Exception {
        // Version 1 equals the stored one, so nothing is applied even though season 4 is offered.
        serve(1, 4);
        MainActivity activity = launch(true, "");
        assertFalse(goals(activity).contains("3/1/1:36/12/35;"));
        assertEquals(3, new DbService(activity).getSeasonList().size());
    }

    @Test
    public void withoutANewSeasonOnlyKnownRowsChange() throws Exception {
        // A newer version but no new season: the season 3 row updates, while the season 4 rows are
        // not inserted.
        serve(2, 3);
        MainActivity activity = launch(true, "");
        String goals = goals(activity);
        assertTrue(goals.contains("3/1/1:36/12/35;"));
        assertFalse(goals.contains("4/2/1"));
        assertEquals(3, new DbService(activity).getSeasonList().size());
        assertTrue(isVersion(activity, 2));
    }

    @Test
    public void withNoServerTheTablesStayAsTheyWere() throws Exception {
        // serve is not called, so nothing listens on the port; the refresh fails, yet the dialog
        // is still dismissed and the version stays 1.
        MainActivity activity = launch(true, "");
        assertRefreshDialogDismissed();
        assertTrue(goals(activity).contains("3/1/1:36/12/34;"));
        assertEquals(3, new DbService(activity).getSeasonList().size());
        assertTrue(isVersion(activity, 1));
    }

    @Test
    public void noRefreshWhenDoneTodayOrOfflineAndTheDateIsStoredAnyway() throws Exception {
        serve(2, 4);
        // Checked before any launch, so the later nulls mean no dialog was shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity activity = launch(true, today());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(isVersion(activity, 1));

        // Offline with an old date: still no refresh and no dialog, yet the date is saved, as the
        // last assertion shows.
        activity = launch(false, "");
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(isVersion(activity, 1));
        assertEquals(today(), activity.getPreferences(Context.MODE_PRIVATE).getString("storedDate", ""));
    }
}
