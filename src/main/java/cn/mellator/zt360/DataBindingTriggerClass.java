/*
 * Declares an empty public class whose body declares no members at all.
 */
package cn.mellator.zt360;

public class DataBindingTriggerClass {}
