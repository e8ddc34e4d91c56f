package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

import java.util.ArrayList;

import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;

/**
 * Hands the images and documents picked on an attachment page back to the page that holds the point.
 */
public interface inAttachment {

    void onAddAttachment(ArrayList<SD_Best_Practices_Image_Attachments_Model> images,
                         ArrayList<SD_Best_Practices_Document_Attachments_Model> documents);
}
