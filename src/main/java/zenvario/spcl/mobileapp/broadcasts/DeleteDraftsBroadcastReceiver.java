/*
 * Clears locally stored drafts when its broadcast arrives. It gathers the record ids of drafted
 * work permits and drafted checklists from the database handler, deletes the offline records
 * linked to each id, and then clears the draft table records.
 */
package zenvario.spcl.mobileapp.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;

import java.util.ArrayList;

public class DeleteDraftsBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SPCL_DatabaseHandler spcl_databaseHandler=new SPCL_DatabaseHandler(context);
        ArrayList<String> draft_wp_record_ids=spcl_databaseHandler.getAllDraftedWorkPermits();
        for (int i=0;i<draft_wp_record_ids.size();i++)
        {
            spcl_databaseHandler.deleteDraftedLinkedOfflineRecord(draft_wp_record_ids.get(i));
        }
        ArrayList<String> draft_chklst_record_ids=spcl_databaseHandler.getAllDraftedChecklists();
        for (int i=0;i<draft_chklst_record_ids.size();i++)
        {
            spcl_databaseHandler.deleteDraftedLinkedOfflineRecord(draft_chklst_record_ids.get(i));
        }
        // Runs only after both loops, so every id has already been fetched before the draft
        // records are cleared.
        spcl_databaseHandler.deleteDraftTableRecords();
    }
}
