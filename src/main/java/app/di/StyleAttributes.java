/*
 * Holds three fixed arrays of style attribute ids. The second array puts two platform foreground
 * attributes in front of one further id.
 */
package app.di;

public final class StyleAttributes {
    public static final int[] ATTRS_PRIMARY = {2130969023, 2130969123};
    public static final int[] ATTRS_SECONDARY = {android.R.attr.foreground, android.R.attr.foregroundGravity, 2130968983};
    public static final int[] ATTRS_TERTIARY = {2130968698};
}
