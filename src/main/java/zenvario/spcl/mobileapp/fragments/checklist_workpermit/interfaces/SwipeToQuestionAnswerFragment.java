/*
 * No-argument callback; the implementer decides how to move to the question-answer fragment.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

public interface SwipeToQuestionAnswerFragment {
    void swipeToQuestionAnswerFragment();
}
