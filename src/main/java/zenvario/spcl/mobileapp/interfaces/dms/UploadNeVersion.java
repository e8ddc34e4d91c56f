/*
 * One callback handing over a single Upload_File object.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

import zenvario.spcl.mobileapp.model.dms.Upload_File;

public interface UploadNeVersion {

    public void Uploded_File(Upload_File path);

}
