/*
 * Contract with one method, findClass, that receives an int type value.
 */
package cn.mellator.zt360.modular.service.zt360;

public interface  IJumpInActivity {
    void findClass(int type);
}
