/*
 * Keeps the beer quiz questions in an SQLite table and hands them to the quiz screen as Question
 * objects. The first time the database is opened, the helper creates the table and inserts a fixed
 * set of 57 questions. When the stored version is below 5, it drops the table and builds it again.
 * addQuestion writes through the shared dbase field, which onCreate sets before seeding, while
 * getAllQuestions and rowcount open the database themselves and read every row. MainActivity draws
 * 10 distinct positions from 0 to 56 and looks each one up in the list from getAllQuestions, so
 * that list must hold at least 57 entries.
 */
package org.sylavex.beerquiz_test;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper runs onCreate or onUpgrade on the first getReadableDatabase or
 * getWritableDatabase call, not when the constructor runs, so building a DbHelper does not touch
 * the file.
 */
public class DbHelper extends SQLiteOpenHelper
{
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 5;

    // Database Name
    private static final String DATABASE_NAME = "BeerQuiz";

    // Questions table name
    private static final String TABLE_QUEST = "quest";

    // Questions table column names
    private static final String KEY_ID = "id";
    /**
     * Every row holds one question, its correct answer and four choices, all as TEXT; the answer
     * sits in its own column, separate from the four options.
     */
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    private static final String KEY_OPTD = "optd";

    /**
     * Null until onCreate or getAllQuestions assigns it, so calling addQuestion on a helper whose
     * database was never opened throws a NullPointerException. onCreate stores its argument here
     * because SQLiteOpenHelper refuses to reopen the database from inside onCreate.
     */
    private SQLiteDatabase dbase;

    public DbHelper(Context context) {
        // The null factory gives default cursors; the version 5 is compared with the version
        // stored in the file to choose between onCreate, onUpgrade or neither.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must come before addQuestions, since each addQuestion inserts through dbase and would
        // otherwise have no open database to write to.
        dbase = db;
        // addQuestion never supplies id, so SQLite assigns it; IF NOT EXISTS keeps the statement
        // harmless if the table is already present, while onUpgrade drops the table first so the
        // rebuild starts empty.
        String CREATE_QUIZ_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "+ KEY_QUES +
                " TEXT, "+ KEY_ANSWER +" TEXT, "+ KEY_OPTA+" TEXT, "+ KEY_OPTB+" TEXT, "+ KEY_OPTC+" TEXT, "+ KEY_OPTD+" TEXT)";
        // The column order written here is the order SELECT * returns, which getAllQuestions
        // relies on when it reads by position.
        db.execSQL(CREATE_QUIZ_TABLE);

        // SQLiteOpenHelper runs onCreate inside a transaction, so if any insert throws, the table
        // and the seeded rows are rolled back and the next open tries again from scratch.
        addQuestions();
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        // Create tables again
        onCreate(db);

    }

    /**
     * MainActivity shows getOPTA to getOPTD on the four radio buttons and counts a reply as
     * correct only when getANSWER equals the checked button's text, so each answer must match one
     * of its four options character for character, including Polish letters and spacing. There are
     * 57 calls here, matching the 57 that MainActivity passes to losuj: with fewer rows
     * quesList.get can go out of range, and extra rows are never drawn. Edits reach installed
     * copies only after DATABASE_VERSION is raised, since onCreate runs once per database file.
     */
    public void addQuestions() {Question q1=new Question("Który z tych browarów jest najstarszy?", "Browar Książęcy w Tychach", "Browar Okocim w Brzesku","Browar w Żywcu", "Browar w Jędrzejowie", "Browar Książęcy w Tychach");
        this.addQuestion(q1);
        Question q2=new Question("W jakim niemieckim mieście odbywają się dożynki chmielne – Oktoberfest?", "Berlin", "Frankfurt","Monachium", "Kolonia", "Monachium");
        this.addQuestion(q2);
        Question q3=new Question("Gdzie powstało pierwsze piwo?", "W starożytnym Rzymie","W starożytnej Mezopotamii", "W starożytnej Grecji", "W starożytnym Egipcie", "W starożytnej Mezopotamii");
        this.addQuestion(q3);
        Question q4=new Question("Który z tych gatunków piw są jest z górnej fermentacji?", "Ale","Lager", "Pilzner", "Ice Lager", "Ale");
        this.addQuestion(q4);
        Question q5=new Question("Piwem fermentacji dolnej jest:", "Porter","Piwo pszeniczne", "Stout", "Lager", "Lager");
        this.addQuestion(q5);
        Question q6=new Question("Faro i Lambic są piwami", "Fermentacji spontanicznej","Fermentacji górnej", "Fermentacji dolnej", "Nie poddanymi fermetacji", "Fermentacji spontanicznej");
        this.addQuestion(q6);
        Question q7=new Question("W którym z tych krajów roczne spożycie piwa na osobę jest największe?", "W Polsce","W Austrii", "W Holandii", "W Czechach", "W Czechach");
        this.addQuestion(q7);
        Question q8=new Question("Smadny Mnich i Zlaty Bazant to piwa pochodzenia:", "Niemieckiego","Litewskiego", "Słowackiego", "Polskiego", "Słowackiego");
        this.addQuestion(q8);
        Question q9=new Question("Krombacher i Bitburger to piwa pochodzenia:", "Szwajcarskiego","Belgijskiego", "Angielskiego", "Niemieckiego", "Niemieckiego");
        this.addQuestion(q9);
        Question q10=new Question("Asahi i Yeisu to piwa pochodzenia:", "Szwedzkiego","Indyjskiego", "Japońskiego", "Australijskiego", "Japońskiego");
        this.addQuestion(q10);
        Question q11=new Question("Hobsons i Bombardier to piwa pochodzenia:", "Brytyjskiego","Norweskiego", "Niemieckiego", "Rosyjskiego", "Brytyjskiego");
        this.addQuestion(q11);
        Question q12=new Question("Które z tych piw posiada widget, powodujący powstanie gęstej piany?", "Carlsberg","Guinness", "Heineken", "Tyskie", "Guinness");
        this.addQuestion(q12);
        Question q13=new Question("Jaka ilość chmielu jest potrzebna do wyprodukowania 100 litrów piwa?", "2 g","200 g", "2 kg", "20 kg", "200 g");
        this.addQuestion(q13);
        Question q14=new Question("Ile litrów piwa wypija rocznie statystyczny Polak?", "Około 20","Około 60", "Około 100", "Około 140", "Około 100");
        this.addQuestion(q14);
        Question q15=new Question("W którym wieku powstało Bawarskie Prawo Czystości, które wymieniało składniki jakie wolno było używać do ważenia piwa?", "W XVII","W XVIII", "W XIX", "W XVI", "W XVI");
        this.addQuestion(q15);
        Question q16=new Question("Które składniki według Bawarskiego Prawa Czystości można było używać do ważenia piwa?", "Woda, chmiel, cukier","Woda, drożdże, cukier", "Woda, słód jęczmienny, chmiel", "Słód jęczmienny, drożdże, cukier", "Woda, słód jęczmienny, chmiel");
        this.addQuestion(q16);
        Question q17=new Question("Podstawowy surowiec do produkcji słodu to:", "Cukier","Drożdże", "Chmiel", "Jęczmień", "Jęczmień");
        this.addQuestion(q17);
        Question q18=new Question("Który koncern dominował na polskim rynku piwnym w 2012 roku?", "Kompania Piwowarska","Grupa Żywiec", "Carlsberg Polska", "Van Pur", "Kompania Piwowarska");
        this.addQuestion(q18);
        Question q19=new Question("Estrella Damm i Mahou to piwa pochodenia:", "Włoskiego","Francuskiego", "Hiszpańskiego", "Szwajcarskiego", "Hiszpańskiego");
        this.addQuestion(q19);
        Question q20=new Question("Obołoń i Sławutycz to piwa pochodzenia:", "Bułgarskiego","Ukraińskiego", "Czeskiego", "Słowackiego", "Ukraińskiego");
        this.addQuestion(q20);
        Question q21=new Question("Jaka ilość tlenu może zostać w jednym litrze piwa po jego wyprodukowaniu?", "100 g","1 g", "0,01 g", "0,0001 g", "0,0001 g");
        this.addQuestion(q21);
        Question q22=new Question("Piwo rezane to inaczej:", "Piwo jasne","Piwo ciemne", "Miks piwa jasnego i ciemnego", "Piwo bezalkoholowe", "Miks piwa jasnego i ciemnego");
        this.addQuestion(q22);
        Question q23=new Question("Które miejsce na świecie wśród najczęściej spożywanych napojów zajmuje piwo?", "Pierwsze","Drugie", "Trzecie", "Czwarte", "Trzecie");
        this.addQuestion(q23);
        Question q24=new Question("W którym kraju znajduje się najstarszy browar na świecie?", "W Irlandii","W Belgii", "W Holandii", "W Niemczech", "W Niemczech");
        this.addQuestion(q24);
        Question q25=new Question("W jakim mieście znajduje się najstarszy pub z własnym browarem?", "W Warszawie","W Pradze", "W Berlinie", "W Paryżu", "W Pradze");
        this.addQuestion(q25);
        Question q26=new Question("Budweiser i Lorec to piwa pochodzenia:", "Czeskiego","Włoskiego", "Hiszpańskiego", "Amerykańskiego", "Czeskiego");
        this.addQuestion(q26);
        Question q27=new Question("Jaką ilość dwutlenku węgla można odzyskać w trakcie produkcji jednego hektolitra piwa (12% pełne)?", "20 g","200 g", "2 kg", "20 kg", "2 kg");
        this.addQuestion(q27);
        Question q28=new Question("W którym kraju produkuje się najwięcej piwa rocznie?", "W Chinach","W USA", "W Niemczech", "W Polsce", "W Chinach");
        this.addQuestion(q28);
        Question q29=new Question("Ile browarów znajdowało się w Polsce w 2013 roku?", "Około 50","Około 100", "Około 150", "Około 200", "Około 100");
        this.addQuestion(q29);
        Question q30=new Question("Stiegl i Zipfer to piwa pochodzenia:", "Niemieckiego","Austriackiego", "Holenderskiego", "Norweskiego", "Austriackiego");
        this.addQuestion(q30);
        Question q31=new Question("Którego dnia przypada Międzynarodowy Dzień Piwa i Piwowara?", "14 lutego","20 kwietnia", "5 sierpnia", "1 października", "5 sierpnia");
        this.addQuestion(q31);
        Question q32=new Question("Napój niskoalkoholowy będący połączeniem jasnego piwa oraz lemoniady to:", "Radler","Kwas chlebowy", "Porter bałtycki", "Stout", "Radler");
        this.addQuestion(q32);
        Question q33=new Question("Europejskim miastem, w którym znajduje się największa ilość browarów jest:", "Wiedeń","Dublin", "Monachium", "Bamberg", "Bamberg");
        this.addQuestion(q33);
        Question q34=new Question("Guinness i Beamish to piwa pochodzenia:", "Holenderskiego","Irlandzkiego", "Francuskiego", "Niemieckiego", "Irlandzkiego");
        this.addQuestion(q34);
        Question q35=new Question("Ile kalorii zawiera jedno półlitrowe piwo jasne pełne?", "Mniej niż 100","150-199", "200-250", "więcej niż 250", "200-250");
        this.addQuestion(q35);
        Question q36=new Question("Hobby, w którym przedmiotem zainteresowania są przedmioty związane z piwem to:", "Numizmatyka","Filatelistyka", "Birofilistyka", "Modelarstwo", "Birofilistyka");
        this.addQuestion(q36);
        Question q37=new Question("Peroni i Birra Moretti to piwa pochodzenia:", "Francuskiego","Włoskiego", "Chorwackiego", "Słoweńskiego", "Włoskiego");
        this.addQuestion(q37);
        Question q38=new Question("Rogue i Anchor to piwa pochodzenia:", "Niemieckiego","Australijskiego", "Brytyjskiego", "Amerykańskiego", "Amerykańskiego");
        this.addQuestion(q38);
        Question q39=new Question("Który składnik nadaje piwu kolor?", "Słód jęczmienny","Chmiel", "Drożdże", "Żaden z powyższych", "Słód jęczmienny");
        this.addQuestion(q39);
        Question q40=new Question("Utenos i Kalnapilis to piwa pochodzenia:", "Ukraińskiego","Litewskiego", "Białoruskiego", "Bułgarskiego", "Litewskiego");
        this.addQuestion(q40);
        Question q41=new Question("Który grecki filozof powiedział \"Ten, kto wymyślił piwo, był mędrcem\"?", "Sofokles","Pitagoras", "Platon", "Tales z Miletu", "Platon");
        this.addQuestion(q41);
        Question q42=new Question("Jak długo trwa warzenie brzeczki słodowej?", "Kilka minut","Kilka godzin", "Kilka dni", "Kilka miesięcy", "Kilka godzin");
        this.addQuestion(q42);
        Question q43=new Question("Litrowy kufel popularny w trakcie trwania Oktoberfest to:", "Pokal","Mass", "Snifter", "Tulip", "Mass");
        this.addQuestion(q43);
        Question q44=new Question("W jakiej temperaturze w stopniach Celsjusza najlepiej jest podawać piwo typu lager?", "0-5 stopni","5-10 stopni", "10-15 stopni", "powyżej 15 stopni", "0-5 stopni");
        this.addQuestion(q44);
        Question q45=new Question("Olvi i Lapin Kulta to piwa pochodzenia:", "Szwedzkiego","Fińskiego", "Duńskiego", "Belgijskiego", "Fińskiego");
        this.addQuestion(q45);
        Question q46=new Question("Carlsberg i Fuglsang to piwa pochodzenia:", "Brytyjskiego","Niemieckiego", "Holenderskiego", "Duńskiego", "Duńskiego");
        this.addQuestion(q46);
        Question q47=new Question("Największym producentem piwa na świecie w 2012 roku był:", "Carlsberg","Heineken", "SABMiller", "AB InBev", "AB InBev");
        this.addQuestion(q47);
        Question q48=new Question("Kingfisher i Royal Challenge to piwa pochodzenia:", "Indyjskiego","Amerykańskiego", "Brazylijskiego", "Niemieckiego", "Indyjskiego");
        this.addQuestion(q48);
        Question q49=new Question("Ile hektolitrów piwa wyeksportowano z Polski w 2013 roku?", "200 tysięcy","1 milion", "2,5 miliona", "5 milionów", "2,5 miliona");
        this.addQuestion(q49);
        Question q50=new Question("Które polskie piwo było najczęściej sprzedawane w 2013 roku?", "Żubr","Okocim", "Perła", "Tyskie", "Tyskie");
        this.addQuestion(q50);
        Question q51=new Question("Piwo Space Barley, które powstało z nasion jęczmienia przebywających na Stacji Kosmicznej, powstało w browarze w:", "Tychach","Sapporo", "Londynie", "Brukseli", "Sapporo");
        this.addQuestion(q51);
        Question q52=new Question("Który polski aktor był założycielem satyrycznej Polskiej Partii Przyjaciół Piwa?", "Janusz Gajos","Cezary Pazura", "Janusz Rewiński", "Artur Barciś", "Janusz Rewiński");
        this.addQuestion(q52);
        Question q53=new Question("Które z tych piw nie jest już dostępne w sprzedaży w Polsce?", "Lech Premium","Warka", "Van Pur Premium", "EB", "EB");
        this.addQuestion(q53);
        Question q54=new Question("Jaki smak napoju piwnego Somersby poza jabłkowym jest dostępny w Polsce?", "Jeżynowy","Gruszkowy", "Malinowy", "Brzoskwiniowy", "Jeżynowy");
        this.addQuestion(q54);
        Question q55=new Question("Drink Diesel, zwany w Polsce także „Brzegiem Bałtyku” to połączenie piwa z:", "Lemoniadą","Colą", "Sokiem pomarańczowym", "Sokiem Jabłkowym", "Colą");
        this.addQuestion(q55);
        Question q56=new Question("Jakiej zawartości alkoholu nie może przekroczyć piwo aby zostało uznane za bezalkoholowe?", "0.005%","0.05%", "0.5%", "1%", "0.5%");
        this.addQuestion(q56);
        Question q57=new Question("Pripps Bla i Abro to piwa pochodzenia:", "Niemieckiego","Brytyjskiego", "Duńskiego", "Szwedzkiego", "Szwedzkiego");
        this.addQuestion(q57);
    }
    // Adding new question
    public void addQuestion(Question quest) {
        // Values are keyed by column name, so the put order does not matter here, unlike the
        // positional reads in getAllQuestions.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        values.put(KEY_OPTD, quest.getOPTD());

        // The null second argument is acceptable because values always carries six columns, so the
        // insert is never an empty row.
        dbase.insert(TABLE_QUEST, null, values);
    }

    // Getting All Questions
    public List<Question> getAllQuestions() {
        // If the table has no rows, moveToFirst returns false and this list comes back empty;
        // MainActivity would then fail on its first get.
        List<Question> quesList = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_QUEST;

        // Replaces the handle kept from onCreate. On a fresh install this call is what triggers
        // onCreate, so the seed rows exist before the query runs.
        dbase=getReadableDatabase();
        // There is no ORDER BY, and MainActivity picks questions by their position in the returned
        // list, not by the id column.
        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // do-while is used because moveToFirst has already placed the cursor on a row; a plain
            // while on moveToNext would skip the first question.
            do {
                Question quest = new Question();
                // Indices follow the CREATE column order: 0 id, 1 question, 2 answer, 3 to 6
                // options A to D. Reordering the columns in onCreate without changing these
                // indices would put the answer text into an option or the reverse.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quest.setOPTD(cursor.getString(6));
                // Adding question to list
                quesList.add(quest);                        } while (cursor.moveToNext());
        }
        // Only the cursor is closed; the database handle stays open in dbase.
        cursor.close();

        // return quest list
        return quesList;
    }

    // Getting questions count
    public int rowcount() {
        // Stays 0 only if the query returns no rows; otherwise it is overwritten by getCount.
        int row=0;
        String selectQuery = "SELECT  * FROM " + TABLE_QUEST;
        // Opening the database here can also trigger onCreate, so on a fresh install the count
        // already includes the 57 seeded questions.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // The count comes from pulling every row through the cursor rather than from a COUNT
        // query; with the seed data it returns 57.
        row=cursor.getCount();
        cursor.close();
        return row;
    }

}
