package zenvario.spcl.mobileapp.util;

public class SectionedExpandableLayoutHelper {
}
