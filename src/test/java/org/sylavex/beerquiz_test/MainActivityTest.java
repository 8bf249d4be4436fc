/*
 * Drives the quiz screen on Robolectric's paused main looper, moving time with passSeconds to run
 * the countdown. The first test answers ten questions, seven right and three wrong, and checks the
 * intent sent to the results screen. It also checks that the finished quiz's timer stays silent.
 * The second test checks that a quiz left with Back never times out. It also checks that the
 * timeout dialog shows at exactly 90 seconds and that its two buttons restart the quiz or finish
 * it.
 */
package org.sylavex.beerquiz_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tenAnswersOpenTheResultsWithScoreAndPoints() {
        // Maps question text to answer, so the right option can be found for whichever question
        // the screen shows, whatever their order.
        Map<String, String> answers = new HashMap<>();
        for (Question q : new DbHelper(RuntimeEnvironment.getApplication()).getAllQuestions()) {
            answers.put(q.getQUESTION(), q.getANSWER());
        }
        MainActivity quiz = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView zegar = (TextView) quiz.findViewById(R.id.zegar);
        TextView label = (TextView) quiz.findViewById(R.id.ktore_pytanie);
        TextView question = (TextView) quiz.findViewById(R.id.textView1);
        RadioGroup options = (RadioGroup) quiz.findViewById(R.id.radioGroup1);
        int left = Integer.parseInt(zegar.getText().toString());
        // The clock starts at 90 and may already have ticked during setup, so any value from 86 to
        // 90 is accepted.
        assertTrue(left > 85 && left <= 90);
        passSeconds(10);
        left -= 10;
        assertEquals(left + "", zegar.getText().toString());

        Set<String> asked = new HashSet<>();
        for (int n = 1; n <= 10; n++) {
            assertEquals("Pytanie " + n + "/10", label.getText().toString());
            // Set.add returns false on a repeat, so a question shown twice fails here.
            assertTrue("asked twice", asked.add(question.getText().toString()));
            String right = answers.get(question.getText().toString());
            // the first seven answers are right, the last three wrong
            for (int k = 0; k < options.getChildCount(); k++) {
                RadioButton option = (RadioButton) options.getChildAt(k);
                // The comparison <= binds tighter than ==, so this compares two booleans. For n up
                // to 7 it picks the option equal to the answer; after that it picks the first
                // option that differs from it.
                if (option.getText().toString().equals(right) == n <= 7) {
                    option.performClick();
                    break;
                }
            }
            // Dalej moves to the next question; after the tenth it opens the results.
            Screens.click(quiz, "Dalej");
        }

        Intent wynik = shadowOf(quiz).getNextStartedActivity();
        assertEquals(WynikActivity.class.getName(), wynik.getComponent().getClassName());
        assertEquals(7, wynik.getIntExtra("score", -1));
        // Points are left * score * score / 10 in integer arithmetic, evaluated left to right;
        // with 80 seconds left, 80*7*7 = 3920, and 3920/10 = 392.
        assertEquals(left * 7 * 7 / 10, wynik.getIntExtra("punkty", -1));
        assertTrue(quiz.isFinishing());
        // the finished quiz's timer no longer runs out
        passSeconds(90);
        // A dialog here would mean the timer kept running after the quiz finished.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void timeOutOffersAnotherTryOrTheMenu() {
        // a quiz left with Back no longer runs out
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        // Back followed by the full teardown must cancel the countdown, or the 90 seconds below
        // would raise the dialog.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        passSeconds(90);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        MainActivity quiz = Robolectric.buildActivity(MainActivity.class).setup().get();
        passSeconds(89);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The dialog is absent after 89 seconds and present one second later, so the timeout fires
        // exactly at 90.
        passSeconds(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Koniec czasu", shadowOf(dialog).getTitle().toString());
        // The negative button restarts: the quiz finishes and starts a new MainActivity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Zero seconds still runs tasks already due, such as those posted by the click.
        passSeconds(0);
        assertTrue(quiz.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        passSeconds(90);
        // The positive button only finishes, which returns to the screen below without starting
        // another activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        passSeconds(0);
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /**
     * The main looper is paused, so nothing scheduled runs until idleFor moves the clock forward
     * and runs the tasks that come due.
     */
    private static void passSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
