// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.utils;

/** Ready-made colour lists for data sets. */
public final class ColorTemplate {
    /** Strong material-style hues. */
    public static final int[] MATERIAL_COLORS = {
            0xFF26A69A, 0xFF42A5F5, 0xFFFFA726, 0xFFEF5350
    };
    /** Soft pastel hues. */
    public static final int[] VORDIPLOM_COLORS = {
            0xFFC0FF8C, 0xFFFFF78C, 0xFFFFD08C, 0xFF8CEAFF, 0xFFFF8C9D
    };

    private ColorTemplate() {
    }
}
