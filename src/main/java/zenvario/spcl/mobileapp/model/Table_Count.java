/*
 * Pairs a table name with two record counts, one labelled server and one local, and is
 * Serializable so instances can be written with Java serialization. The no-argument constructor
 * leaves the name null and both counts at 0, and the three-argument one sets all fields at once
 * without checking for negatives.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

public class Table_Count implements Serializable {
    private String Table_Name;
    private int Server_Count;
    private int Local_Count;

    public Table_Count() {
    }

    public Table_Count(String table_Name, int server_Count, int local_Count) {
        Table_Name = table_Name;
        Server_Count = server_Count;
        Local_Count = local_Count;
    }

    public String getTable_Name() {
        return Table_Name;
    }

    public void setTable_Name(String table_Name) {
        Table_Name = table_Name;
    }

    public int getServer_Count() {
        return Server_Count;
    }

    public void setServer_Count(int server_Count) {
        Server_Count = server_Count;
    }

    public int getLocal_Count() {
        return Local_Count;
    }

    public void setLocal_Count(int local_Count) {
        Local_Count = local_Count;
    }
}
