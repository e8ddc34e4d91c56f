package zenvario.spcl.mobileapp.customviews;

public class SD_ImageDraw {
}
