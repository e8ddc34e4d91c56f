/*
 * Gson reads the ProcessName and SubProcess keys into these fields; the getters return them as
 * read, and a field stays null when its key is absent.
 */
package com.example.sparkapplication.sparkapplication.SPWay.ResponseModel;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One SP Way process with its sub-processes.
 */
public class SPWayResponseModel {

	@SerializedName("ProcessName")
	private String processName;

	@SerializedName("SubProcess")
	private List<SubProcessItem> subProcess;

	public String getProcessName() {
		return processName;
	}

	public List<SubProcessItem> getSubProcess() {
		return subProcess;
	}
}
