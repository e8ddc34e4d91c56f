package zenvario.spcl.mobileapp.adapter;

public class EndDateGridCellAdapter {
}
