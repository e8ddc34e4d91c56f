package zenvario.spcl.mobileapp.listeners;

public class RecyclerItemClickListener {
}
