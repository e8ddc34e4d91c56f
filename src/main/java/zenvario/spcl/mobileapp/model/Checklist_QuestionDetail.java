/*
 * Exposes a question and its answer as two strings through getters only.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A checklist question and its answer.
 */
public class Checklist_QuestionDetail implements Serializable {

    private String answer;
    private String question;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }
}
