/*
 * Callbacks keyed by meeting and member ids; one adds a presence flag.
 */
package zenvario.spcl.mobileapp.interfaces.action_inspection;

public interface DeleteMember_interface {
    void onDeleteMember(int meetingId,int memberId);

    void isCheckMemberIsPresent(int meetingId,int memberId,boolean isPresent);
}
