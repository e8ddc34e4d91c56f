/*
 * Callback carrying a closure flag and remark text to its caller.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

public interface Closure_Remark_Interface {
    void Closure_Remark_Interface(boolean isClosure, String remarkString);
}
