package zenvario.spcl.mobileapp.util;

public class CheckOnline {
}
