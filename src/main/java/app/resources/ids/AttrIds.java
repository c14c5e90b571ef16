/*
 * Holds one attribute resource id as a compile-time constant.
 */
package app.resources.ids;

public abstract class AttrIds {
    public static final int id = 2130969033;
}
