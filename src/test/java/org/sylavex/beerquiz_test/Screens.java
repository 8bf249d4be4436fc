package org.sylavex.beerquiz_test;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/** Presses a control the way a user finds it: by the text on it. */
final class Screens {

    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.size() != 1) {
            throw new AssertionError(found.size() + " views show \"" + text + "\"");
        }
        found.get(0).performClick();
    }
}
