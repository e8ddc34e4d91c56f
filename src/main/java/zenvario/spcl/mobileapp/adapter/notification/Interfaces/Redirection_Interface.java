/*
 * Redirects to an observation screen, with one entry point for quality observations and one for
 * HSE, each taking ids, flags, dates, a priority and an observation list.
 */
package zenvario.spcl.mobileapp.adapter.notification.Interfaces;

import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;

import java.util.ArrayList;

public interface Redirection_Interface {
    void call_QualityObservation(String inspectionId, String moduleId, boolean isAllowedRedirect, boolean isRead, String projectName, String toString, String createdOnDate, String createdOnTime, String toString1, String description, int priorityDescrptn, ArrayList<Quality_Inspection_Observation_Model> observation_modelArrayList);

    /**
     * Argument order differs from call_QualityObservation: the fifth string is inspectionID, and
     * projectName sits in the description slot.
     */
    void call_hseObservation(String inspectionId, String moduleId, boolean isAllowedRedirect, boolean isRead, String inspectionID, String toString, String createdOnDate, String createdOnTime, String toString1, String projectName, int priorityDescrptn, ArrayList<Quality_Inspection_Observation_Model> observation_modelArrayList);
}
