/*
 * Rotation angles in degrees: CW entries are positive and CCW entries are negative.
 */
package com.alvotec.modelnow.utils.extentions

enum class RotateValues(val value:Float) {
    R_0(0F),
    CW_45(45F),
    CW_90(90F),
    CW_135(135F),
    CW_180(180F),
    CCW_45(-45F),
    CCW_90(-90F),
    CCW_135(-135F),
    CCW_180(-180F)
}
