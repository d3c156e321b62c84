/*
 * Default font loading: choose the closest font entry for a style, then load that one font through
 * a file into a Typeface. createFromFontFamily also caches the result in TypefaceCompat's shared
 * cache. It records which family produced the result in a map keyed by the Typeface's native
 * handle. Subclasses override the creation methods, and TypefaceCompat.impl decides whose
 * createFromResource runs.
 */
package font.compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v4.media.a_2;
import android.util.Log;

import androidx.fragment.app.p0_2;

import fonts.FontFamilyEntries;
import fonts.FontFileInfo;
import tasks.FontInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceCompatBaseImpl {

    /**
     * Maps a Typeface's native handle to the FontFamilyEntries it came from. Entries are added
     * only for a non-zero handle, and the concurrent map allows access from several threads.
     */
    public final ConcurrentHashMap typefaceById;

    /**
     * Both branches create an empty map, so the argument has no effect here.
     */
    public TypefaceCompatBaseImpl(int i) {
        if (i != 1) {
            typefaceById = new ConcurrentHashMap<>();
            return;
        }
        typefaceById = new ConcurrentHashMap<>();
    }

    // p0_2Var.a selects the entry type: 0 for FontInfo, otherwise FontFileInfo.
    public static Object findBestMatch(Object[] objArr, int i, p0_2 p0_2Var) {
        int i2;
        // The target weight is 700 when style bit 1 is set, else 400, and bit 2 asks for italic.
        int i3 = (i & 1) == 0 ? 400 : 700;
        boolean z2 = (i & 2) != 0;
        Object obj = null;
        int i4 = Integer.MAX_VALUE;
        for (Object obj2 : objArr) {
            int i5 = p0_2Var.a;
            switch (i5) {
                case 0:
                    i2 = ((FontInfo) obj2).weight;
                    break;
                default:
                    i2 = ((FontFileInfo) obj2).weight;
                    break;
            }
            // The score is twice the weight gap plus 1 for an italic mismatch, so weight
            // dominates: for bold upright, a 400 upright entry scores 600 while a 700 italic one
            // scores 1. Ties keep the earliest entry, and an empty array gives null.
            int abs = (Math.abs(i2 - i3) * 2) + (z2 != (i5 != 0 ? ((FontFileInfo) obj2).italic : ((FontInfo) obj2).italic) ? 1 : 0);
            if (obj == null || i4 > abs) {
                obj = obj2;
                i4 = abs;
            }
        }
        return obj;
    }

    public static long getNativeInstance(Typeface typeface) {
        // Zero means no handle. It is returned for a null typeface or when the hidden
        // native_instance field cannot be read, and the caller then skips the map entry.
        if (typeface == null) {
            return 0L;
        }
        try {
            Field declaredField = Typeface.class.getDeclaredField("native_instance");
            declaredField.setAccessible(true);
            return ((Number) declaredField.get(typeface)).longValue();
        } catch (NoSuchFieldException e2) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e2);
            return 0L;
        } catch (IllegalAccessException e3) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e3);
            return 0L;
        }
    }

    public Typeface createFromFontFamily(Context context, FontFamilyEntries fontFamilyEntries, Resources resources, int i) {
        p0_2 p0_2Var = new p0_2(1);
        FontFileInfo fontFileInfo = (FontFileInfo) findBestMatch(fontFamilyEntries.fontFiles, i, p0_2Var);
        if (fontFileInfo == null) {
            return null;
        }
        int i2 = fontFileInfo.resourceId;
        String str = fontFileInfo.fileName;
        // Loading goes through TypefaceCompat.impl, which may be a subclass, rather than this
        // object's own method.
        Typeface createFromResource = TypefaceCompat.impl.createFromResource(context, resources, i2, str, i);
        if (createFromResource != null) {
            // Only a loaded typeface is cached, under a key built from the resources, resource id,
            // file name and style.
            String strCreateCacheKey = TypefaceCompat.createCacheKey(resources, i2, str, 0, i);
            TypefaceCompat.fontCache.put(strCreateCacheKey, createFromResource);
        }
        long nativeInstance = getNativeInstance(createFromResource);
        if (nativeInstance != 0) {
            this.typefaceById.put(nativeInstance, fontFamilyEntries);
        }
        return createFromResource;
    }

    public Typeface createFromFontInfos(Context context, FontInfo[] fontInfoArr, int i) {
        InputStream inputStream = null;
        // An empty array gives null before any matching or I/O.
        if (fontInfoArr.length < 1) {
            return null;
        }
        FontInfo fontInfoFindBestFontInfo = findBestFontInfo(i, fontInfoArr);
        try {
            inputStream = context.getContentResolver().openInputStream(fontInfoFindBestFontInfo.uri);
            return createFromInputStream(context, inputStream);
        } catch (IOException unused) {
            return null;
        } finally {
            // Reached on every exit, including when opening failed and the stream is still null.
            a_2.i(inputStream);
        }
    }

    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        File fileC = a_2.C(context);
        if (fileC == null) {
            return null;
        }
        try {
            // The file is deleted in finally on every path, after Typeface.createFromFile has read
            // it, and a RuntimeException while loading gives null.
            if (a_2.l(fileC, inputStream)) {
                return Typeface.createFromFile(fileC.getPath());
            }
            return null;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            fileC.delete();
        }
    }

    public Typeface createFromResource(Context context, Resources resources, int i, String str, int i2) {
        // Same file pattern as createFromInputStream, but filled from the resource id; the name
        // and style arguments are not used here.
        File fileC = a_2.C(context);
        if (fileC == null) {
            return null;
        }
        try {
            if (a_2.k(fileC, resources, i)) {
                return Typeface.createFromFile(fileC.getPath());
            }
            return null;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            fileC.delete();
        }
    }

    public FontInfo findBestFontInfo(int i, FontInfo[] fontInfoArr) {
        return (FontInfo) findBestMatch(fontInfoArr, i, new p0_2(0));
    }
}
