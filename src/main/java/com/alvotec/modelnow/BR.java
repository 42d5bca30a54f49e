package com.alvotec.modelnow;

/** As the data-binding compiler would generate it: each data-bound layout has one variable. */
public class BR {
  public static final int _all = 0;
  public static final int viewmodel = 1;
}
