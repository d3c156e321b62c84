/*
 * Creates a Typeface from a single native font family object by calling the non-public
 * Typeface.createFromFamiliesWithDefault through reflection.
 */
package font.compat;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCompatApi26Impl extends TypefaceCompatImpl {
    @Override
    public final Typeface createTypefaceFromFamily(Object obj) {
        try {
            // The one family is wrapped in a one-element array because the reflected method takes
            // an array of families; the int arguments are both -1.
            Object newInstance = Array.newInstance(FONT_FAMILY_CLASS, 1);
            Array.set(newInstance, 0, obj);
            return (Typeface) CREATE_FROM_FAMILIES_METHOD.invoke(null, new Object[]{newInstance, "sans-serif", -1, -1});
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method findCreateFromFamiliesMethod(Class cls) throws NoSuchMethodException {
        // A throwaway one-element array yields the array Class needed in the parameter list, and
        // setAccessible allows calling the non-public method.
        Object newInstance = Array.newInstance(cls, 1);
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{newInstance.getClass(), String.class, Integer.TYPE, Integer.TYPE});
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
