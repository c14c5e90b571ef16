/*
 * Checks whether the reader's next token is `BEGIN_OBJECT`, passes that flag to `X0.t_2.c` and
 * wraps the resulting keyframe with `composition` in a `Q0.i_2`.
 */
package animation.parser;

import java.io.EOFException;

abstract class ShapeContentParser {

    static Q0.i_2 parseShapeContent(Y0.c_2 reader, N0.i_2 composition) throws EOFException {
        final boolean isObject = reader.D0() == Y0.c_2.b_2.BEGIN_OBJECT;
        a1.a_2 keyframe = X0.t_2.c(reader, composition, Z0.l_2.e(),
                X0.A_2.a, isObject, false);
        return new Q0.i_2(composition, keyframe);
    }
}
