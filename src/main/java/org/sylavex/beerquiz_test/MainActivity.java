package org.sylavex.beerquiz_test;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Random;

public class MainActivity extends ActionBarActivity
{

    Question currentQ;
    TextView txtQuestion, zegar, pytanie;
    RadioButton rda, rdb, rdc, rdd;
    Button butNext;

    List<Question> quesList;
    int score = 0;
    int qid = 0;
    /**
     * Ten distinct list positions are drawn in onCreate. The length 10 must match the klik<10
     * check and the "/10" label.
     */
    int pytania[] = new int[10];



    /**
     * The timer starts when the activity object is built, before onCreate runs: 90 s in total, one
     * tick per second. zegar shows whole seconds left, and Button_klik parses that text back to
     * compute points, so zegar must hold only the number. onDestroy cancels it, so a quiz left
     * before its end shows no dialog.
     */
    CountDownTimer timer = new CountDownTimer (90000,1000){
        public void onTick(long millisUntilFinished) {
            zegar.setText(millisUntilFinished /1000 + "");
        }
        public void onFinish() {
            koniec();
        }
    }.start();
    /**
     * i counts questions shown. Because setQuestionView increments it after display, i also
     * indexes the next entry of pytania. klik counts submitted answers.
     */
    int i = 0;
    int klik = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 57 must equal the number of rows DbHelper.addQuestions inserts, because the drawn values
        // index quesList directly.
        losuj(pytania, 57);

        DbHelper db = new DbHelper(this);
        quesList = db.getAllQuestions();
        qid=pytania[0];
        currentQ = quesList.get(qid);

        txtQuestion = (TextView) findViewById(R.id.textView1);
        rda = (RadioButton) findViewById(R.id.radio1);
        rdb = (RadioButton) findViewById(R.id.radio2);
        rdc = (RadioButton) findViewById(R.id.radio3);
        rdd = (RadioButton) findViewById(R.id.radio4);
        butNext = (Button) findViewById(R.id.button1);
        zegar = (TextView) findViewById(R.id.zegar);
        pytanie = (TextView) findViewById(R.id.ktore_pytanie);

        setQuestionView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    public void koniec ()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Koniec czasu");
        alertDialogBuilder
                .setMessage("Upłynął czas przeznaczony na rozwiązanie quizu.")
                .setPositiveButton("Powrót do menu",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        finish();
                    }
                })
                .setNegativeButton("Spróbuj jeszcze raz",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        finish();
                        Intent intent = new Intent (MainActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();


        alertDialog.show();

    }

    // Fills losowanie with distinct random indices from 0 to liczba-1
    private void losuj(int[] losowanie, int liczba)
    {
        int[] data = new int[liczba];
        int wylosowano=0;

        Random generator = new Random();

        for (int i=0;i<data.length;i++)
        {
            data[i]=i;
        }

        for (int i=0;i<losowanie.length;i++)
        {
            // Picks from the not-yet-drawn values at the front of data, then swaps the pick into
            // the tail so it cannot come up again. The bound shrinks by one per draw and must stay
            // positive, so losowanie must not be longer than liczba. With 10 and 57 the bound goes
            // from 57 down to 48.
            int miejsce = generator.nextInt(data.length-wylosowano);
            losowanie[i]=data[miejsce];
            data[miejsce]=data[data.length-1-wylosowano];
            data[data.length-1-wylosowano]=losowanie[i];

            wylosowano++;
        }
    }

    private void setQuestionView()
    {
        // Keeps an option checked, so Button_klik always finds a checked radio button.
        rda.setChecked(true);
        txtQuestion.setText(currentQ.getQUESTION());
        rda.setText(currentQ.getOPTA());
        rdb.setText(currentQ.getOPTB());
        rdc.setText(currentQ.getOPTC());
        rdd.setText(currentQ.getOPTD());
        i++;
        pytanie.setText("Pytanie "+i+"/10");
    }

    public void Button_klik (View v)
    {
        RadioGroup grp = (RadioGroup) findViewById(R.id.radioGroup1);
        RadioButton answer = (RadioButton) findViewById(grp.getCheckedRadioButtonId());
        klik++;
        // The tenth click scores the last question and ends the quiz instead of reading
        // pytania[10], which is past the end of the array.
        if(klik<10)
        {
            if (currentQ.getANSWER().equals(answer.getText()))
            {
                score++;
            }
            qid=pytania[i];
            currentQ = quesList.get(qid);
            setQuestionView();
        }
        else
        {
            if (currentQ.getANSWER().equals(answer.getText()))
            {
                score++;
            }
            finish();
            // Cancelling the timer stops onFinish from opening the time-out dialog after the
            // results are shown.
            timer.cancel();
            // Points scale with the seconds left and the square of correct answers
            int punkty =( Integer.parseInt(zegar.getText().toString())*score*score)/10;

            Intent intent = new Intent(this, WynikActivity.class);
            Bundle b = new Bundle();
            b.putInt("score", score);
            intent.putExtras(b);
            Bundle a = new Bundle();
            a.putInt("punkty", punkty);
            intent.putExtras(a);
            startActivity (intent);

        }

    }
}
