/*
 * Checks where the launcher MainActivity routes the app under three stored states: a first launch
 * goes to login and clears a forced-update flag, a student past first launch goes to
 * BottomNavActivity, and a half-finished sync stays on the launcher showing SyncFragment. Each
 * test sets preferences first, then launch() grants permissions, builds MainActivity and idles the
 * main looper before the assertions read what it started.
 */
package com.tordevik.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.prefs.GlobalPrefs;
import app.prefs.WelcomePrefs;
import com.tordevik.child.views.activities.BottomNavActivity;
import com.tordevik.child.views.activities.LoginActivity;
import com.tordevik.child.views.activities.MainActivity;
import com.tordevik.child.views.fragments.SyncFragment;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTest {

    /**
     * Started once for the class, before any test, so the app's backend setting points at the
     * running server.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void firstLaunchRoutesFromTheLauncherToLoginAndAsksForUpdates() {
        Application app = RuntimeEnvironment.getApplication();
        // Forced update is set first so the test can see the update check clear it.
        new WelcomePrefs(app).setForceUpdate(true);

        MainActivity main = launch();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // the stand-in's app-setting answer asks no update of a build that sends no version
        TestSupportKt.waitUntil("the update check", () -> !new WelcomePrefs(app).isForceUpdate());
    }

    @Test
    public void aSignedInStudentGoesStraightHome() {
        // Only the first-time flag is cleared; the test expects that alone to route to
        // BottomNavActivity.
        new WelcomePrefs(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);

        MainActivity main = launch();

        assertEquals(BottomNavActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSyncLeftHalfDoneResumesOnTheLauncher() {
        new GlobalPrefs(RuntimeEnvironment.getApplication()).setBoolean("half_synced", true);

        MainActivity main = launch();

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof SyncFragment);
        // No activity is started while the sync resumes.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds of looper time let the launcher's posted work run before the tests read the
        // next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main;
    }
}
