/*
 * Holds a single constant raw resource ID; the private constructor blocks instantiation.
 */
package com.lorretec.by3d;

public final class raw
  
{

  private raw() {
  }
  
   public static final int zxing_beep=0x7f0c0000;
}
