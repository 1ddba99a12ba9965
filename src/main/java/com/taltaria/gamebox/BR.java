/*
 * Integer ids of the bindable variables; setVariable and the mapper's id-to-name table use these
 * same numbers, so they must stay in step.
 */
package com.taltaria.gamebox;

public class BR {
  public static final int _all = 0;

  public static final int data = 3;

  public static final int game = 5;

  public static final int gameList = 6;

  public static final int gold = 8;

  public static final int isH5 = 10;

  public static final int isHot = 11;

  public static final int listener = 13;
}
