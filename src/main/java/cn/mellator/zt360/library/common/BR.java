/*
 * Data-binding variable ids: 0 stands for all variables, 1 for viewModel.
 */
package cn.mellator.zt360.library.common;

public class BR {
  public static final int _all = 0;
  public static final int viewModel = 1;
}
