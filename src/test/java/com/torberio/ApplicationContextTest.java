/*
 * Checks three things. The package's launch intent opens AboutActivity. Robolectric builds the app
 * as an ApplicationContext whose static getApplication returns that same instance. Work posted to
 * ApplicationContext.getHandler runs on the main thread.
 */
package com.torberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApplicationContextTest {

    @Test
    public void launcherStartsAboutActivityInApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's launcher entry, so the next assertion
        // fails if another activity becomes the entry point.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

        assertTrue(app instanceof ApplicationContext);
        assertSame(app, activity.getApplication());
        assertSame(app, ApplicationContext.getApplication());
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        // The posted task is only sure to have run once idle() has drained the main looper's
        // queue; ranOn then holds the thread that ran it.
        ApplicationContext.getHandler().post(() -> ranOn.set(Thread.currentThread()));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn.get());
    }
}
