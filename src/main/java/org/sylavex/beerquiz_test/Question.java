/*
 * Holds one quiz question as plain mutable fields: the question text, four option texts and the
 * answer. The answer is kept as the text of the right option, not as a letter or an index, so
 * checking a choice is a string comparison against one of the four options.
 */
package org.sylavex.beerquiz_test;

/**
 * One quiz question: its text, four options and the answer, which is the text of the right
 * option. DbHelper stores and loads these; MainActivity shows them.
 */
public class Question {

    /**
     * Row identifier, zero until setID is called; neither constructor sets it.
     */
    private int ID;
    private String QUESTION;
    private String OPTA;
    private String OPTB;
    private String OPTC;
    private String OPTD;
    private String ANSWER;

    /**
     * Leaves every text field null; the setters must fill them before the question is shown or
     * stored.
     */
    public Question() {
    }

    /**
     * The answer should equal one of the four option texts, since that is the only way a choice
     * can match it; DbHelperTest checks this for every seeded question.
     */
    public Question(String QUESTION, String OPTA, String OPTB, String OPTC, String OPTD, String ANSWER) {
        this.QUESTION = QUESTION;
        this.OPTA = OPTA;
        this.OPTB = OPTB;
        this.OPTC = OPTC;
        this.OPTD = OPTD;
        this.ANSWER = ANSWER;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getQUESTION() {
        return QUESTION;
    }

    public void setQUESTION(String QUESTION) {
        this.QUESTION = QUESTION;
    }

    public String getOPTA() {
        return OPTA;
    }

    public void setOPTA(String OPTA) {
        this.OPTA = OPTA;
    }

    public String getOPTB() {
        return OPTB;
    }

    public void setOPTB(String OPTB) {
        this.OPTB = OPTB;
    }

    public String getOPTC() {
        return OPTC;
    }

    public void setOPTC(String OPTC) {
        this.OPTC = OPTC;
    }

    public String getOPTD() {
        return OPTD;
    }

    public void setOPTD(String OPTD) {
        this.OPTD = OPTD;
    }

    public String getANSWER() {
        return ANSWER;
    }

    public void setANSWER(String ANSWER) {
        this.ANSWER = ANSWER;
    }
}
