/*
 * Overloaded click callback: one variant receives an Item model, the other a Section model object.
 */
package zenvario.spcl.mobileapp.listeners;

import zenvario.spcl.mobileapp.model.Item;
import zenvario.spcl.mobileapp.model.Section;

public interface ItemClickListener {
    public void itemClicked(Item item);
    public void itemClicked(Section section);

}
