package zenvario.spcl.mobileapp.model;

/**
 * A header of a home grid; its items are shown while it is expanded.
 */
public class Section {

    private final String name;

    public boolean isExpanded;

    public Section(String name) {
        this.name = name;
        this.isExpanded = true;
    }

    public String getName() {
        return name;
    }
}
