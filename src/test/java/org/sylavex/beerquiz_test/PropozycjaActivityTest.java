/*
 * Tests the question proposal screen. The screen shows a code that must be typed back before
 * sending. A wrong code gives a toast and leaves the screen open. The right code sends a mail
 * intent wrapped in a chooser and finishes the screen. When no activity can take the intent, an
 * error toast is shown instead.
 */
package org.sylavex.beerquiz_test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PropozycjaActivityTest {

    @Test
    public void wrongCodeAsksAgainAndTheRightOneSendsTheMail() {
        PropozycjaActivity screen = Robolectric.buildActivity(PropozycjaActivity.class).setup().get();
        // Fills the question, the four options and the right answer, in that order.
        fill(screen, "Pytanie?", "A", "B", "C", "D", "B");
        // The typed code differs from the one shown on screen, so sending must be refused.
        type(screen, R.id.editText7, "kod");
        Screens.click(screen, "Wyślij");
        assertEquals("Wpisz poprawny kod", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A refused send starts nothing and keeps the screen open so the user can correct the
        // code.
        assertFalse(screen.isFinishing());

        // Types the code shown on screen and presses Wyślij again.
        sendWithShownCode(screen);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent sits inside the chooser under EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"proposals@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Propozycja pytania Beer Quiz", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body holds the question and the four options, one per line, followed by a line
        // naming the right answer.
        assertEquals("Pytanie?\nA\nB\nC\nD\n dobra odpowiedź: B", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noMailAppShowsAnError() {
        // With activity checking on, a start that resolves to no activity throws instead of being
        // recorded, which drives the error path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PropozycjaActivity screen = Robolectric.buildActivity(PropozycjaActivity.class).setup().get();
        fill(screen, "Pytanie?", "A", "B", "C", "D", "B");
        sendWithShownCode(screen);
        assertEquals("Coś poszło nie tak... :(", ShadowToast.getTextOfLatestToast());
    }

    private static void sendWithShownCode(PropozycjaActivity screen) {
        // Copies the code the screen displays into the code field, so the code always matches.
        type(screen, R.id.editText7, ((TextView) screen.findViewById(R.id.kod)).getText().toString());
        Screens.click(screen, "Wyślij");
    }

    private static void fill(PropozycjaActivity screen, String... fields) {
        // These ids pair by position with the six values passed to fill.
        int[] ids = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6};
        for (int k = 0; k < ids.length; k++) {
            type(screen, ids[k], fields[k]);
        }
    }

    private static void type(PropozycjaActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
