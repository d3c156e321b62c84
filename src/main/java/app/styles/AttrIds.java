/*
 * Holds two shared static int arrays, of two and seven entries, that nothing here reads.
 */
package app.styles;

public abstract class AttrIds {
    public static final int[] primaryAttrs = {
            2130903660, 2130904064
    };
    public static final int[] secondaryAttrs = {
            16842931, 2130903671, 2130903672,
            2130903673, 2130903725, 2130903736, 2130903737
    };
}
