/*
 * Holds one page index, stored as a boxed Integer and read back as a primitive int.
 */
package com.example.sparkapplication.sparkapplication.MyPage.Fragment;

public class RequestDataModel {
    Integer PageIndex;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }
}
