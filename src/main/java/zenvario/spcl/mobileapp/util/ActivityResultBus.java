package zenvario.spcl.mobileapp.util;

public class ActivityResultBus {
}
