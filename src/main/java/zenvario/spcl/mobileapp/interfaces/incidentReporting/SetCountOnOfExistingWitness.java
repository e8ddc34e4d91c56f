/*
 * One callback passing a single int count.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

public interface SetCountOnOfExistingWitness {
    void setExistingWitnessCount(int count);
}
