/*
 * Maps screen orientation codes to enum values: getValue returns LAND for 1 and PORT for any other
 * int, such as 0 or 2.
 */
package com.lanrelor.reunion.core.constant;

public enum Orientation {
    LAND(1),
    PORT(2);
    Orientation(int value) {
        orientation = value;
    }
    private int orientation;

    public static Orientation getValue(int value) {
        if(LAND.getOrientation() == value) {
            return LAND;
        }
        else {
            return PORT;
        }
    }

    public int getOrientation() {
        return orientation;
    }
}
