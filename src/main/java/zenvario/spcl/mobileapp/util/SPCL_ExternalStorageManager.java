package zenvario.spcl.mobileapp.util;

public class SPCL_ExternalStorageManager {
}
