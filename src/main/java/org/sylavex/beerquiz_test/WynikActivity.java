/*
 * Shows the points and the count of correct answers passed in the launching intent's extras. On
 * the first button press it saves the typed name with the points to a SQLite high-score table,
 * then renders every stored row as an HTML table in a WebView, best first. A second press closes
 * the screen. The database is opened in onResume and closed in onPause, so ok_klik relies on the
 * activity being resumed.
 */
package org.sylavex.beerquiz_test;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class WynikActivity extends Activity {

	TextView wynik, ile_dobrych;
	EditText imie;
	Button przycisk;
	WebView webView1;
	/**
	 * Counts button presses: 0 means the score is not saved yet; after the first press it is 1, so
	 * later presses only finish.
	 */
	int klik = 0;

	public static final String DATABASE_NAME = "highscores.db";
	public static final String HIGH_SCORE_TABLE = "highscore";
	public static final String COLUMN_ID = "ID";
	public static final String COLUMN_NAME = "NAME";
	public static final String COLUMN_SCORE = "SCORE";
	private SQLiteDatabase scoreDB;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wynik);

		AdView adView = (AdView) findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Both extras are required because getExtras() is used directly; "score" is shown out of
		// 10 and "punkty" is the points total.
		int score = getIntent().getExtras().getInt("score");
		int punkty = getIntent().getExtras().getInt("punkty");

		wynik = (TextView) findViewById(R.id.textView1);
		ile_dobrych = (TextView) findViewById(R.id.textView2);

		wynik.setText("Twój wynik to: " + punkty);
		ile_dobrych.setText("Liczba poprawnych odpowiedzi: " + score + "/10");

	}

	public void ok_klik(View v) {

		if (klik == 0) {

			imie = (EditText) findViewById(R.id.imie);
			webView1 = (WebView) findViewById(R.id.webView1);
			webView1.setVisibility(View.VISIBLE);
			przycisk = (Button) findViewById(R.id.button1);
			String name = imie.getText().toString();
			// The stored value is the "punkty" extra, the same number shown as the result, not the
			// count of correct answers.
			int score = getIntent().getExtras().getInt("punkty");

			ContentValues values = new ContentValues();
			values.put(COLUMN_NAME, name);
			values.put(COLUMN_SCORE, score);
			scoreDB.insert(HIGH_SCORE_TABLE, null, values);
			// Fetches all rows ordered by SCORE ascending; the row just inserted guarantees the
			// cursor is not empty.
			Cursor c = scoreDB.query(HIGH_SCORE_TABLE, new String[] {
					COLUMN_NAME, COLUMN_SCORE }, null, null, null, null,
					COLUMN_SCORE);
			StringBuilder builder = new StringBuilder();
			builder.append("<html>");
			builder.append("<body><body bgcolor=\"#CC9900\"><body text=\"#ffffff\">");
			builder.append("<h1>Najlepsze wyniki</h1>");
			builder.append("<table>");
			// rows are sorted by score ascending, so walk from the last one to list the best first
			c.moveToLast();
			for (int i = c.getCount() - 1; i >= 0; i--) {
				String rowName = c.getString(0);
				builder.append("<tr>");
				builder.append("<td>");
				// Names are typed by users, so they are HTML-escaped before going into the markup;
				// scores come from an INT column.
				builder.append(rowName == null ? null : TextUtils.htmlEncode(rowName));
				builder.append("</td>");
				builder.append("<td>");
				builder.append(c.getString(1));
				builder.append("</td>");
				builder.append("</tr>");
				c.moveToPrevious();
			}
			builder.append("</table></html>");
			webView1.loadDataWithBaseURL(null, builder.toString(), "text/html", "utf-8", null);

			c.close();

			przycisk.setText("Powrót do menu");
			imie.setVisibility(View.INVISIBLE);
			klik++;
		} else {
			finish();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		scoreDB = openOrCreateDatabase(DATABASE_NAME,
				SQLiteDatabase.CREATE_IF_NECESSARY, null);
		// ID is INTEGER PRIMARY KEY, so SQLite assigns it when insert leaves it out.
		scoreDB.execSQL("CREATE TABLE IF NOT EXISTS highscore (ID INTEGER PRIMARY KEY, NAME VARCHAR, SCORE INT)");
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (scoreDB.isOpen()) {
			scoreDB.close();
		}
	}

}
