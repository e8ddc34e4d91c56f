/*
 * Callback told which Section changed and whether that section is now open or closed.
 */
package zenvario.spcl.mobileapp.listeners;

import zenvario.spcl.mobileapp.model.Section;

public interface SectionStateChangeListener {

        void onSectionStateChanged(Section section, boolean isOpen);
}
