/*
 * Integer ids for data-binding variables: 0 for _all, 1 for viewModel.
 */
package cn.mellator.zt360.module.shop;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
