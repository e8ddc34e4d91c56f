package zenvario.spcl.mobileapp.model;

public class Item {
}
