package zenvario.spcl.mobileapp.dms;

import static org.junit.Assert.assertEquals;

import android.widget.CompoundButton;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.dms.create.sharewith.Multiple_User_List;
import zenvario.spcl.mobileapp.fragments.dms.create.sharewith.Share_With_Main_Fragment__Edit;
import zenvario.spcl.mobileapp.fragments.dms.create.sharewith.Sharewith_SPCPL_User_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_Attachment_DMS_Fragment;

/** D2: an own document is shared with a colleague, with upload rights. */
@RunWith(RobolectricTestRunner.class)
public class DocumentShareTest {

    @Test
    public void shareADocumentWithAUser() {
        AppDriver app = Ui.dms();
        Edit_Attachment_DMS_Fragment files = Ui.files(app, Ui.open(app, "DOC-0003", R.id.radio_Corporate_one));
        Ui.tap(app, files, R.id.btn_share);
        Share_With_Main_Fragment__Edit share = Ui.waitFor(app, Share_With_Main_Fragment__Edit.class);
        Sharewith_SPCPL_User_Fragment users = Ui.waitFor(app, Sharewith_SPCPL_User_Fragment.class);
        Ui.settle(app);
        Ui.tap(app, users, R.id.textView_User);
        Multiple_User_List list = Ui.waitFor(app, Multiple_User_List.class);
        Ui.settle(app);
        Ui.type(list, R.id.search, "Meena");
        Ui.settle(app);
        Ui.row(app, "Meena Welder", R.id.checkbox_Selection);
        Ui.tap(app, list, R.id.button_Done);
        ((CompoundButton) share.getView().findViewById(R.id.switchButton)).setChecked(true);
        Ui.tap(app, share, R.id.button_Share);
        Ui.waitToast(app, "Document shared successfully.");
        JsonObject shared = Ui.last("DmsShares");
        assertEquals(3, shared.get("DocumentId").getAsInt());
        assertEquals(105, shared.get("TargetId").getAsInt());
        assertEquals("Upload", shared.get("AccessType").getAsString());
    }
}
