/*
 * Runs both launches in one process, so the second start sees the preferences and database the
 * first left behind. Each pass waits for background work before reading the two goal text views.
 */
package com.brilaro.messivsronaldo;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.brilaro.messivsronaldo.view.MainActivity;

import dalvik.system.CloseGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The app's start here, outside the normal test run (mvn test -Dtest=StartApp): Robolectric hosts
 * MainActivity as a device would. It launches the home screen, lets its start-up work finish and
 * prints the two goal counts; then it opens the app again, as its user would, and prints them anew.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // As a device's ActivityThread does: no reports of unclosed cursors.
        CloseGuard.setEnabled(false);
        // A new activity each pass; the date stored by the first pass makes the second skip the
        // refresh, as GetVersionTest shows for a stored date of today.
        for (String launch : new String[] {"First launch", "Second launch"}) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            finishStartUpWork();
            System.out.println(launch + ": Messi " + activity.textViewGoalMessi.getText()
                    + ", Ronaldo " + activity.textViewGoalRonaldo.getText());
        }
    }

    /** Waits for the background work started so far (the daily refresh), then runs what it posted. */
    public static void finishStartUpWork() throws Exception {
        // An empty task queued behind the earlier work. AsyncTask.SERIAL_EXECUTOR runs one task at
        // a time, so once this task completes, everything queued before it has finished.
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        // Waits at most 60 seconds, then throws TimeoutException and fails the run.
        after.get(60, TimeUnit.SECONDS);
        // Results the background work posted to the main looper run only when Robolectric idles
        // it, so this step applies onPostExecute and similar callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
