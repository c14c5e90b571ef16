/*
 * Holds one dimension resource id as a compile-time constant.
 */
package app.resources.ids;

public abstract class DimenIds {
    public static final int id = 2131165375;
}
