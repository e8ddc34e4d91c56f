/*
 * One callback passing a position along with action, code and modulename strings.
 */
package zenvario.spcl.mobileapp.interfaces.commonsearch;

public interface CommonSearchSubModule_onClicklistner {
    void subModuleClickListner(int position, String action, String code,String modulename);
}
