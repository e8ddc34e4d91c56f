/*
 * A mutable holder for one string, which TypeAdapter shows as one row of text.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dialogModel;

public class TypeMember {

    String meeting;

    public TypeMember(String meeting){
        this.meeting = meeting;
    }

    public void setMeeting(String meeting) {
        this.meeting = meeting;
    }

    public String getMeeting() {
        return meeting;
    }
}
