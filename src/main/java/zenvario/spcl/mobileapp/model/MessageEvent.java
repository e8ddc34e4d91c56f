/*
 * Event object carrying one remarks string, set only by the constructor. No setter exists, so the
 * remarks stay fixed afterwards.
 */
package zenvario.spcl.mobileapp.model;

import java.util.ArrayList;

public class MessageEvent {

    private String remarks;

    public ArrayList<String> getRemarksArrayList() {
        return remarksArrayList;
    }

    private ArrayList<String> remarksArrayList;

    public String getRemarks() {
        return remarks;
    }

    public MessageEvent(String remarks){
        this.remarks = remarks;
    }
}
