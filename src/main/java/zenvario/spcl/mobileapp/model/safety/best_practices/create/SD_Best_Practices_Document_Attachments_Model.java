package zenvario.spcl.mobileapp.model.safety.best_practices.create;

public class SD_Best_Practices_Document_Attachments_Model {
}
