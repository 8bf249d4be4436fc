/*
 * Tests the results screen. It stores two earlier scores through the same screen, then opens it
 * with 7 right answers and 392 points. It checks the texts shown and stores a name containing HTML
 * tags. It then checks that the table is shown, that the name is escaped in it, and that rows are
 * ordered by points. Powrót do menu finishes the screen.
 */
package org.sylavex.beerquiz_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WynikActivityTest {

    @Test
    public void firstOkStoresTheScoreAndShowsTheTableBestFirstThenReturnsToMenu() {
        // Earlier scores are saved through the screen itself, so the table below has three rows.
        save("Ola", 50);
        save("Jan", 900);

        WynikActivity wynik = open(7, 392);
        assertEquals("Twój wynik to: 392", ((TextView) wynik.findViewById(R.id.textView1)).getText().toString());
        assertEquals("Liczba poprawnych odpowiedzi: 7/10",
                ((TextView) wynik.findViewById(R.id.textView2)).getText().toString());
        ((EditText) wynik.findViewById(R.id.imie)).setText("<b>Ala</b>");
        // OK saves the score under the typed name and shows the table without leaving the screen.
        Screens.click(wynik, "OK");

        WebView table = (WebView) wynik.findViewById(R.id.webView1);
        assertEquals(View.VISIBLE, table.getVisibility());
        String html = shadowOf(table).getLastLoadDataWithBaseURL().data;
        // The tags in the name appear escaped, so they display as text instead of being read as
        // markup.
        assertTrue(html, html.contains("<td>&lt;b&gt;Ala&lt;/b&gt;</td><td>392</td>"));
        // by points, not by their text: 900, 392, 50
        assertTrue(html, html.indexOf("Jan") < html.indexOf("Ala") && html.indexOf("Ala") < html.indexOf("Ola"));
        assertFalse(wynik.isFinishing());

        Screens.click(wynik, "Powrót do menu");
        assertTrue(wynik.isFinishing());
    }

    /**
     * Opens the results screen with the extras the quiz sends: the count of right answers and the
     * points.
     */
    private static WynikActivity open(int score, int punkty) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WynikActivity.class)
                .putExtra("score", score).putExtra("punkty", punkty);
        return Robolectric.buildActivity(WynikActivity.class, intent).setup().get();
    }

    /**
     * Stores one score under the given name by pressing OK on its own results screen.
     */
    private static void save(String name, int punkty) {
        WynikActivity earlier = open(1, punkty);
        ((EditText) earlier.findViewById(R.id.imie)).setText(name);
        Screens.click(earlier, "OK");
    }
}
