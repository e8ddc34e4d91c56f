package zenvario.spcl.mobileapp.util;

public class SPCPL_Notification {
}
