package theme.attrs;

/**
 * The ids are in ascending order, as obtainStyledAttributes expects for styleable arrays.
 */
public abstract class ThemeAttrs {
    // Styleable attribute ids: three framework attributes followed by app attributes.
    public static final int[] attrIds = new int[]{
            android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability,
            2130903518, 2130903519, 2130903520, 2130903521,
            2130903522, 2130903670, 2130903977, 2130904035, 2130904046
    };
}
