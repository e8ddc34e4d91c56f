package zenvario.spcl.mobileapp.async.common;

public class UploadImageAsync {
}
