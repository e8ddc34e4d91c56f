/*
 * Groups a header string with a list of LeftSide_DataSourceDtoList_Model entries, keeping a
 * section title with the items under it. The list reference is stored and returned exactly as
 * given, so changes made through either side appear in both. Both fields stay null until their
 * setters run.
 */
package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;

import zenvario.spcl.mobileapp.model.common_search.filter_model.LeftSide_DataSourceDtoList_Model;

import java.util.ArrayList;

public class LeftSideWithHeader_Model {
    String header;
    ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList;

    /**
     * The list part comes from ArrayList's own toString, which prints each element's toString in
     * order.
     */
    @Override
    public String toString() {
        return "LeftSideWithHeader_Model{" +
                "header='" + header + '\'' +
                ", leftSide_dataSourceDtoList_modelArrayList=" + leftSide_dataSourceDtoList_modelArrayList +
                '}';
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public ArrayList<LeftSide_DataSourceDtoList_Model> getLeftSide_dataSourceDtoList_modelArrayList() {
        return leftSide_dataSourceDtoList_modelArrayList;
    }

    public void setLeftSide_dataSourceDtoList_modelArrayList(ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList) {
        this.leftSide_dataSourceDtoList_modelArrayList = leftSide_dataSourceDtoList_modelArrayList;
    }
}
