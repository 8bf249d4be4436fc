/*
 * Lets a user propose a quiz question by email, guarded by a random number shown on screen.
 * onCreate puts a number in the kod view. wyslij_pytanie_klik compares the user's retyped code
 * with that number. On a match it builds a send intent with the question, four answers and the
 * correct one, then closes the screen; otherwise it shows a toast. Either way a new number
 * replaces the displayed one.
 */
package org.sylavex.beerquiz_test;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class PropozycjaActivity extends ActionBarActivity {

    TextView kod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propozycja);

        kod =  (TextView) findViewById(R.id.kod);

        Random generator = new Random();
        // nextInt(9999) yields 0 to 9998 with no leading zeros, and the check compares strings
        // exactly, so for 42 the user must type 42, not 0042.
        int kod_do_edycji = generator.nextInt(9999);
        kod.setText("" + kod_do_edycji);

    }

    public void wyslij_pytanie_klik (View v){
        EditText pytanie = (EditText) findViewById(R.id.editText1);
        EditText odp1 = (EditText) findViewById(R.id.editText2);
        EditText odp2 = (EditText) findViewById(R.id.editText3);
        EditText odp3 = (EditText) findViewById(R.id.editText4);
        EditText odp4 = (EditText) findViewById(R.id.editText5);
        EditText odp = (EditText) findViewById(R.id.editText6);
        EditText kod_edit = (EditText) findViewById(R.id.editText7);

        String odpowiedz1 = odp1.getText().toString();
        String odpowiedz2 = odp2.getText().toString();
        String odpowiedz3 = odp3.getText().toString();
        String odpowiedz4 = odp4.getText().toString();

        String odpowiedz = odp.getText().toString();

        String pytanie_string = pytanie.getText().toString();

        // The body holds the question and four answers one per line, then a final line labelled
        // with the correct answer.
        String mail = pytanie_string + "\n" + odpowiedz1 + "\n" + odpowiedz2 + "\n" + odpowiedz3 + "\n" + odpowiedz4 + "\n dobra odpowiedź: " + odpowiedz  ;

        String kod_uzytkownika = kod_edit.getText().toString();
        String kod_maszyny = kod.getText().toString();

        // the question is sent only when the user retypes the displayed code
        if (kod_uzytkownika .equals(kod_maszyny)) {

            Intent i = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type marks the content as an email message, so the chooser offers
            // apps that accept that type.
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"proposals@mail.example"});
            i.putExtra(Intent.EXTRA_SUBJECT, "Propozycja pytania Beer Quiz");
            i.putExtra(Intent.EXTRA_TEXT, mail);

            try {
                startActivity(Intent.createChooser(i, "Wysyłanie..."));

            } catch (ActivityNotFoundException e) {
                // Reached when no app can take the intent; the screen still closes just below.
                Toast.makeText(getApplicationContext(),
                        "Coś poszło nie tak... :(", Toast.LENGTH_SHORT).show();

            }

            finish();
        } else {
            Toast.makeText(getApplicationContext(),
                    "Wpisz poprawny kod", Toast.LENGTH_SHORT).show();
        }

        // A fresh code is shown after every attempt, so after a wrong entry the user must type the
        // new number.
        Random generator = new Random();
        int kod_do_edycji = generator.nextInt(9999);
        kod.setText(kod_do_edycji + "");
    }


}
