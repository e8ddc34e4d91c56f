package zenvario.spcl.mobileapp.model.safety.best_practices.create;

public class SD_Best_Practices_Image_Attachments_Model {
}
