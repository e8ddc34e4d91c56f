package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.definition;

/**
 * The options of one response definition of a definition's question (ChkwpDefinationList).
 * Nothing reads into it, so it holds no fields.
 */
class ResponseOptions {
}
