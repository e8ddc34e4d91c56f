package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

/**
 * Delete the note or agenda line at this position.
 */
public interface Notes_Delete_Item {

    void notes_Delete_Position(int position);
}
