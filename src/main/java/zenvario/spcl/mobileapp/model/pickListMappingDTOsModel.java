/*
 * Holds one pick-list mapping row linking a parent item ID and a child item ID under its own
 * mapping ID, all stored as strings with plain accessors.
 */
package zenvario.spcl.mobileapp.model;

public class pickListMappingDTOsModel {
    private String PickListItemMappingId;
    private String PickListItemParentId;
    private String PickListItemChildId;

    /**
     * Argument order is mapping ID, then parent ID, then child ID; swapping the last two would
     * quietly link the items the other way round, since all three are Strings and the compiler
     * cannot catch it.
     */
    public pickListMappingDTOsModel(String pickListItemMappingId, String pickListItemParentId, String pickListItemChildId) {
        PickListItemMappingId = pickListItemMappingId;
        PickListItemParentId = pickListItemParentId;
        PickListItemChildId = pickListItemChildId;
    }

    /**
     * Leaves all three fields null until the setters run.
     */
    public pickListMappingDTOsModel() {
    }

    public String getPickListItemMappingId() {
        return PickListItemMappingId;
    }

    public void setPickListItemMappingId(String pickListItemMappingId) {
        PickListItemMappingId = pickListItemMappingId;
    }

    public String getPickListItemParentId() {
        return PickListItemParentId;
    }

    public void setPickListItemParentId(String pickListItemParentId) {
        PickListItemParentId = pickListItemParentId;
    }

    public String getPickListItemChildId() {
        return PickListItemChildId;
    }

    public void setPickListItemChildId(String pickListItemChildId) {
        PickListItemChildId = pickListItemChildId;
    }
}
