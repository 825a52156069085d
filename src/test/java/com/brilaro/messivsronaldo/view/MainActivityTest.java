/*
 * Launches MainActivity in Robolectric and checks the latest-season goal counts read from the
 * bundled database, and the 0 shown when a player has no rows. It also checks that a touch plays
 * and then pauses the clip, and that each button opens AllPageActivity with its page number and
 * finishes.
 */
package com.brilaro.messivsronaldo.view;

import static com.brilaro.messivsronaldo.view.PagesTest.delete;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.VideoView;

import com.brilaro.messivsronaldo.R;
import com.brilaro.messivsronaldo.services.DbService;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsBothPlayersGoalsOfTheLatestSeasonFromTheBundledDatabase() {
        MainActivity activity = launch();
        // The latest bundled season is 3, so these are that season's goals, 44 and 43.
        assertEquals("44", ((TextView) activity.findViewById(R.id.goalTextViewMessi)).getText().toString());
        assertEquals("43", ((TextView) activity.findViewById(R.id.goalTextViewRonaldo)).getText().toString());
    }

    @Test
    public void aPlayerWithNoRowsInTheLatestSeasonHasNoGoals() {
        // Puts the database in place first so the delete below has rows to remove.
        new DbService(RuntimeEnvironment.getApplication()).CopyDBFirst();
        // Removes every season 3 row for person 2, leaving nothing to sum, which shows as 0 while
        // person 1 keeps 44.
        delete("tbl_goals", "seasons = ? and person = ?", "3", "2");
        MainActivity activity = launch();
        assertEquals("44", ((TextView) activity.findViewById(R.id.goalTextViewMessi)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.goalTextViewRonaldo)).getText().toString());
    }

    @Test
    public void touchPlaysThenPausesTheBundledClip() throws Exception {
        MainActivity activity = launch();
        VideoView video = activity.findViewById(R.id.video_view);
        String uri = shadowOf(video).getVideoURIString();
        assertEquals("android.resource://com.brilaro.messivsronaldo.view/2131558401", uri);
        try (InputStream clip = activity.getContentResolver().openInputStream(Uri.parse(uri))) {
            // Reads the resource back through the URI and compares its bytes with the raw clip
            // file, proving the URI resolves to that clip.
            assertArrayEquals(Files.readAllBytes(Paths.get("src/main/res/raw/clip.mp4")), clip.readAllBytes());
        }
        // One ACTION_DOWN event is reused for both touches; each touch toggles playback, first
        // starting and then pausing.
        MotionEvent touch = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);
        video.dispatchTouchEvent(touch);
        assertTrue(video.isPlaying());
        video.dispatchTouchEvent(touch);
        assertFalse(video.isPlaying());
    }

    @Test
    public void eachButtonOpensItsPage() {
        // Pairs of button id and expected page number; pages 3, 6 and 7 are not among them.
        int[][] buttonPages = {{R.id.buttonHome, 0}, {R.id.buttonMessi, 1}, {R.id.buttonRonaldo, 2},
                {R.id.buttonGoals, 4}, {R.id.buttonCups, 5}};
        for (int[] buttonPage : buttonPages) {
            // A fresh activity per button, since each click finishes the activity it runs on.
            MainActivity activity = launch();
            activity.findViewById(buttonPage[0]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(AllPageActivity.class.getName(), started.getComponent().getClassName());
            // A default of -1 means a missing extra fails the check instead of passing as page 0.
            assertEquals(buttonPage[1], started.getIntExtra("id", -1));
            assertTrue(activity.isFinishing());
        }
    }
}
