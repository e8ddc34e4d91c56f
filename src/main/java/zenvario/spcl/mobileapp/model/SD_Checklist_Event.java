/*
 * Wraps a single QuestionResponsesModel given at construction; with no setter, the wrapper keeps
 * that same object reference.
 */
package zenvario.spcl.mobileapp.model;

public class SD_Checklist_Event {
    private QuestionResponsesModel questionResponsesModel;
    public SD_Checklist_Event(QuestionResponsesModel questionResponsesModel) {
        this.questionResponsesModel = questionResponsesModel;
    }

    public QuestionResponsesModel getQuestionResponsesModel(){
        return this.questionResponsesModel;
    }
}
