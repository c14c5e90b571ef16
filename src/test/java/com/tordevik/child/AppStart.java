/*
 * Runs the app from its launcher under Robolectric and prints every screen it reaches with its
 * visible texts; nothing is asserted. start() brings up the backend, grants runtime permissions
 * and sets up two content providers. It then loops: idle the main looper, print the screen, and
 * build whichever activity that screen started. print and collect gather the texts by a
 * depth-first walk of the view tree.
 */
package com.tordevik.child;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordevik.child.views.activities.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: Robolectric starts MyApplication and the launcher against the
 * stand-in backend, follows the screens that the app opens, and prints each one with its visible
 * texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Backend.start() reuses a URL already recorded in a system property, so a JVM shared with
        // other tests starts no second server.
        System.out.println("Stand-in backend: " + Backend.start());
        // Granted before launch, so permission checks made during startup find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // the manifest's providers, which a device starts at launch
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.tordevik.child.firebaseinitprovider");
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.tordevik.child.androidx-startup");
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At most five screens are followed; the loop stops sooner when a screen starts nothing or
        // starts an intent with no explicit component.
        for (int step = 0; step < 5; step++) {
            // Two seconds of looper time let posted and delayed work run before the screen is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            print(screen);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            // The next activity is built from the started intent itself, so its extras reach it.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view's subtree is skipped whole, since isShown is false for every descendant of
        // a hidden parent.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
