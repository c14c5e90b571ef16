/*
 * Reads one mask entry from `reader` and builds a `U0.i_2` from four values. It reads key names
 * one at a time and switches on each. "mode", "pt", "o" and "inv" fill the mode, path, opacity and
 * inverted locals. Any key not given stays null, or false for the inverted flag, and is passed to
 * the constructor that way.
 */
package animation.parser;

import java.io.EOFException;

abstract class MaskParser {

    static U0.i_2 parseMask(Y0.c_2 reader,
                              N0.i_2 composition) throws EOFException {
        U0.i_2.a_2 maskMode = null;
        T0.h_2 maskPath = null;
        T0.d_2 opacity = null;
        boolean inverted = false;

        // `r()` is called once before the key loop and `F()` once after it, so the pair brackets
        // the reading of every key of this mask.
        reader.r();
        while (reader.Q()) {
            String name = reader.l0();
            switch (name) {
                case "mode":
                    // The mode arrives as a one-letter code: "a" maps to add, "s" to subtract, "i"
                    // to intersect and "n" to none. For example, "x" falls into the default
                    // branch, which logs through `Z0.f_2.c` and stores `MASK_MODE_ADD`.
                    String modeName = reader.w0();
                    switch (modeName) {
                        case "a":
                            maskMode = U0.i_2.a_2.MASK_MODE_ADD;
                            break;
                        case "s":
                            maskMode = U0.i_2.a_2.MASK_MODE_SUBTRACT;
                            break;
                        case "i":
                            // The intersect code records a message on `composition` and still
                            // stores `MASK_MODE_INTERSECT`.
                            composition.a("Animation contains intersect masks. They are not supported but will be treated like add masks.");
                            maskMode = U0.i_2.a_2.MASK_MODE_INTERSECT;
                            break;
                        case "n":
                            maskMode = U0.i_2.a_2.MASK_MODE_NONE;
                            break;
                        default:
                            Z0.f_2.c("Unknown mask mode " + modeName + ". Defaulting to Add.");
                            maskMode = U0.i_2.a_2.MASK_MODE_ADD;
                    }
                    break;
                case "pt":
                    maskPath = X0.d_2.k(reader, composition);
                    break;
                case "o":
                    opacity = X0.d_2.h(reader, composition);
                    break;
                case "inv":
                    inverted = reader.R();
                    break;
                default:
                    // Keys other than the four handled above are passed to `X0()` and leave the
                    // locals unchanged.
                    reader.X0();
            }
        }
        reader.F();

        return new U0.i_2(maskMode, maskPath, opacity, inverted);
    }
}
