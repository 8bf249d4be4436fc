/*
 * Shows the help layout and closes itself when Powrot_klik runs, returning to whatever screen
 * started it.
 */
package org.sylavex.beerquiz_test;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

public class PomocActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pomoc);

    }

    public void Powrot_klik (View v){
        finish();
    }
}
