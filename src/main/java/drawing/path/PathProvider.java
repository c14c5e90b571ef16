/*
 * Contract for objects that supply a Path and its Paint, where updateSize rebuilds the path for a
 * new size.
 */
package drawing.path;

import android.graphics.Paint;
import android.graphics.Path;

public interface PathProvider {
    Path getFullPath();
    android.graphics.Path getPath(int width, int height);
    boolean hasPath();
    Paint getPaint();
    void updateSize(int width, int height);
}
