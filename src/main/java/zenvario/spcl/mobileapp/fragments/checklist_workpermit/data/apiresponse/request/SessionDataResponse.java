package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.request;

public class SessionDataResponse {
}
