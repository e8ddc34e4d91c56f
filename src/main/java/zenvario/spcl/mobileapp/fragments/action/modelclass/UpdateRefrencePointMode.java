/*
 * Pairs an ActionPointReferenceId with a Remark, both text, through getters and setters with no
 * checks; each reads null until set.
 */
package zenvario.spcl.mobileapp.fragments.action.modelclass;

public class UpdateRefrencePointMode {

    private String ActionPointReferenceId;
    private String Remark;


    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getActionPointReferenceId() {
        return ActionPointReferenceId;
    }

    public void setActionPointReferenceId(String actionPointReferenceId) {
        ActionPointReferenceId = actionPointReferenceId;
    }

}
