/*
 * Starts the app the way a launcher does, by resolving the manifest's main launcher activity. It
 * then checks that this activity is the menu and that each of its three buttons starts the
 * expected screen, and that each screen can be set up. A second test checks that the help screen's
 * Powrót button finishes it.
 */
package org.sylavex.beerquiz_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /** The app's start: the manifest's launcher activity, as the README runs it. */
    @Test
    @SuppressWarnings("unchecked")
    public void launcherOpensTheMenuFromWhichEachScreenIsReached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity is resolved from the manifest rather than named, so a change to the
        // launcher entry fails the assertion below.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        Activity menu = Robolectric.buildActivity(start, launch).setup().get();

        ArrayList<View> shown = new ArrayList<>();
        // Collects every touchable view on the screen; the cast below assumes each one is a
        // TextView, such as a button.
        menu.findViewById(android.R.id.content).addTouchables(shown);
        StringBuilder screen = new StringBuilder(start.getSimpleName() + " shows:");
        for (View v : shown) {
            screen.append(" [").append(((TextView) v).getText()).append("]");
        }
        // Prints the launcher screen's labels to the test output before asserting which class it
        // is.
        System.out.println(screen);
        assertEquals(MenuActivity.class, start);

        assertOpens(menu, "Rozpocznij quiz", MainActivity.class);
        assertOpens(menu, "Pomoc", PomocActivity.class);
        assertOpens(menu, "Zaproponuj pytanie", PropozycjaActivity.class);
    }

    @Test
    public void helpClosesWithPowrot() {
        Activity help = Robolectric.buildActivity(PomocActivity.class).setup().get();
        Screens.click(help, "Powrót");
        assertTrue(help.isFinishing());
    }

    /**
     * Clicks the button by its label, checks the class the started intent names, and then builds
     * that screen from the same intent, so a crash during its setup fails the test.
     */
    private static void assertOpens(Activity menu, String button, Class<?> screen) {
        Screens.click(menu, button);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(screen.asSubclass(Activity.class), started).setup();
    }
}
