package zenvario.spcl.mobileapp;

/**
 * This class is created to trigger Data Binding Library explicitly.
 */
public class DataBindingTriggerClass {
}
