package zenvario.spcl.mobileapp.ui.view;

public class FlowLayout {
}
