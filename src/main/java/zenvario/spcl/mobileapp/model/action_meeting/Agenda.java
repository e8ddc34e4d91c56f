/*
 * Holds one agenda item: its text plus the action request, agenda and user ids it is tied to. It
 * extends android.database.Observable as a raw type, but no setter registers or notifies
 * observers, so edits are silent.
 */
package zenvario.spcl.mobileapp.model.action_meeting;

import android.database.Observable;

public class Agenda extends Observable {

    private int ActionRequestId;
    private String Agenda;
    private int AgendaId;
    private int UserId;


    public int getActionRequestId() {
        return ActionRequestId;
    }

    public void setActionRequestId(int actionRequestId) {
        ActionRequestId = actionRequestId;
    }

    public int getAgendaId() {
        return AgendaId;
    }

    public void setAgendaId(int agendaId) {
        AgendaId = agendaId;
    }

    public String getAgenda() {
        return Agenda;
    }

    public void setAgenda(String agenda) {
        Agenda = agenda;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
