package zenvario.spcl.mobileapp.util.commonsearch;

public class CommonSearchBackBottomSheet {
}
