/*
 * Immutable holder of a shape-group list, a separator character, a numeric range and two strings;
 * its hash comes only from the separator, tag and label.
 */
package app.cache;

import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

public class SearchKey {
    private final List<ShapeGroup> items;
    private final String label;
    private final double maxValue;
    private final double minValue;
    private final char separator;
    private final String tag;

    public SearchKey(List<ShapeGroup> items, char separator, double minValue, double maxValue, String label, String tag) {
        this.items = items;
        this.separator = separator;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.label = label;
        this.tag = tag;
    }

    /**
     * Lets a caller compute a key's hash without building one, using the 31-multiplier scheme;
     * e.g. separator 'a' (97) gives (97*31 + tag.hashCode())*31 + label.hashCode(). A null tag or
     * label throws NullPointerException.
     */
    public static int hashOf(char separator, String tag, String label) {
        return (((separator * 31) + tag.hashCode()) * 31) + label.hashCode();
    }

    public List<ShapeGroup> getItems() {
        return this.items;
    }

    public double getMaxValue() {
        return this.maxValue;
    }

    @Override
    public int hashCode() {
        return hashOf(this.separator, this.tag, this.label);
    }
}
