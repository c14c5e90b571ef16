/*
 * Keeps one Path and one anti-aliased black fill Paint. updateSize rebuilds the path for the given
 * size from an optional PathModifier, and both path getters return that stored path. Without a
 * modifier, or when the modifier returns null, the path stays empty after updateSize.
 */
package drawing.path;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class BasePathDrawable implements PathProvider {
    protected final Path path;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PathModifier pathModifier = null;

    public BasePathDrawable() {
        this.path = new Path();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1f);
    }

    @Override
    public boolean hasPath() {
        // True only when a modifier is set and reports itself enabled.
        return pathModifier != null && pathModifier.isEnabled();
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public void updateSize(int width, int height) {
        // The reset comes first, so a null result leaves an empty path rather than the previous
        // shape.
        path.reset();
        Path modifiedPath = createModifiedPath(width, height);
        if (modifiedPath != null) {
            path.set(modifiedPath);
        }
    }

    @Override
    public Path getPath(int width, int height) {
        // Width and height are ignored, and the path is whatever the last updateSize call built.
        return path;
    }

    @Override
    public Path getFullPath() {
        return path;
    }

    protected Path createModifiedPath(int width, int height) {
        if(pathModifier != null) {
            return pathModifier.createPath(width, height);
        }
        return null;
    }

    public void setPathModifier(PathModifier pathModifier) {
        this.pathModifier = pathModifier;
    }

    public interface PathModifier {
        boolean isEnabled();
        Path createPath(int width, int height);
    }
}
