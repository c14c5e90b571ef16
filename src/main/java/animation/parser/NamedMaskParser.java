/*
 * Reads a name, a mode and a hidden flag from `reader` into a `U0.j_2`, matching keys by their
 * index in a fixed name table.
 */
package animation.parser;

import java.io.EOFException;

abstract class NamedMaskParser  {
    /**
     * The order here sets the indices that `S0` returns: 0 for "nm", 1 for "mm" and 2 for "hd".
     */
    private static final Y0.c_2.a_2 NAMES = Y0.c_2.a_2.a("nm", "mm", "hd"
    );

    static U0.j_2 parseNamedMask(Y0.c_2 reader) throws EOFException {
        String name = null;
        U0.j_2.a_2 mode = null;
        boolean hidden = false;

        while (reader.Q()) {
            switch (reader.S0(NAMES)) {
                case 0:
                    name = reader.w0();
                    break;
                case 1:
                    // The integer read by `g0()` is turned into a mode through `forId`.
                    mode = U0.j_2.a_2.forId(reader.g0());
                    break;
                case 2:
                    hidden = reader.R();
                    break;
                // Any other index calls `T0()` and then `X0()` before the loop continues.
                default:
                    reader.T0();
                    reader.X0();
            }
        }
        return new U0.j_2(name, mode, hidden);
    }
}
