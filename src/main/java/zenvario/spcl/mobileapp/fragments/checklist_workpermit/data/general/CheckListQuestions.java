package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general;

/**
 * One other question of a checklist or work permit, as carried by CheckListQuestionsEventsData to
 * the remarks pages. Those pages only keep the list they receive, so the class holds no fields.
 */
public class CheckListQuestions {
}
