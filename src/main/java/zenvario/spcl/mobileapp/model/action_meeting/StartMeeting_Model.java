package zenvario.spcl.mobileapp.model.action_meeting;

/**
 * State of a meeting being started, held by SPCL_Application.
 */
public class StartMeeting_Model {
}
