/*
 * Holds a single constant integer resource ID; the private constructor blocks instantiation.
 */
package com.lorretec.by3d.honor;

public final class animator
  
{

  private animator() {
  }
  
     public static final int ksad_design_appbar_state_list_animator=0x7f020000;
}
