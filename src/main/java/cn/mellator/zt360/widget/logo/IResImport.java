/*
 * Supplies a logo file path and fallback drawable id, in landscape and portrait forms.
 */
package cn.mellator.zt360.widget.logo;

public interface IResImport {
    String getResPath();

    int getDefaultRes();

    String getPortraitResPath();

    int getPortraitDefaultRes();
}
