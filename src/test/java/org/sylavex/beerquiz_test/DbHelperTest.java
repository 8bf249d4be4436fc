/*
 * Checks DbHelper on a Robolectric application context. A fresh database holds 57 seeded
 * questions, and each answer must match one of that question's options. Adding a question raises
 * rowcount to 58. Lowering the stored version to 4 makes the next helper rebuild the data, back to
 * 57.
 */
package org.sylavex.beerquiz_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Test
    public void newDatabaseHoldsTheSeededQuestionsAndAnUpgradeReseedsThem() {
        Application app = RuntimeEnvironment.getApplication();
        DbHelper db = new DbHelper(app);
        List<Question> questions = db.getAllQuestions();
        assertEquals(57, questions.size());
        for (Question q : questions) {
            // The message is the question text, so a failure names the question whose answer is
            // none of its options.
            assertTrue(q.getQUESTION(), Arrays.asList(q.getOPTA(), q.getOPTB(), q.getOPTC(), q.getOPTD())
                    .contains(q.getANSWER()));
        }

        db.addQuestion(new Question("Pytanie?", "A", "B", "C", "D", "C"));
        assertEquals(58, db.rowcount());

        // An installed database of an older version is dropped and seeded again on the next open.
        db.getWritableDatabase().setVersion(4);
        // Closing forces the next helper to reopen the file and read the lowered version, which
        // takes the reseeding path.
        db.close();
        assertEquals(57, new DbHelper(app).getAllQuestions().size());
    }
}
