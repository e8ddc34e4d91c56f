package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.definition;

/**
 * One reviewer step of a definition (Data). Nothing reads into it, so it holds no fields.
 */
class CHKWPReviewerProcessDto {
}
