package org.sylavex.beerquiz_test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

/**
 * The launcher screen. The quiz and results screens finish() back to it with "Powrót do menu".
 */
public class MenuActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
    }

    public void Start_klik (View v){
        startActivity(new Intent(this, MainActivity.class));
    }

    public void Pomoc_klik (View v){
        startActivity(new Intent(this, PomocActivity.class));
    }

    public void Propozycja_klik (View v){
        startActivity(new Intent(this, PropozycjaActivity.class));
    }
}
