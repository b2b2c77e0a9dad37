/*
 * Int constants 0 to 3; with no @Retention, the default CLASS retention applies.
 */
package cn.mellator.zt360.ui.fragment.setting;

public @interface USB {
    int USB0 = 0;
    int USB1 = 1;
    int USB2 = 2;
    int USB3 = 3;
}
