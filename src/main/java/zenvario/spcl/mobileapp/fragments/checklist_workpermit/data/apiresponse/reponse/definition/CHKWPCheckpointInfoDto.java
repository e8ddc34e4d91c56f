package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.definition;

/**
 * One checkpoint group of a definition (Data). The pages read the group from the definition's
 * JSON directly, so this holds no fields.
 */
class CHKWPCheckpointInfoDto {
}
