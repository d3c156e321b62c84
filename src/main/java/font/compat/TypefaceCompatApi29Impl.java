/*
 * Builds Typefaces with the public Font and FontFamily builders, from a font family resource, from
 * content URIs or from a single font resource. Fonts that fail to load are skipped, and null comes
 * back when none load or anything else throws. Each result takes its style from the loaded font
 * closest to the requested style bits. The stream and best-FontInfo methods throw, since the path
 * that used them is overridden here.
 */
package font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.j1_2;

import fonts.FontFamilyEntries;
import fonts.FontFileInfo;
import tasks.FontInfo;

import java.io.IOException;
import java.io.InputStream;

public final class TypefaceCompatApi29Impl extends TypefaceCompatBaseImpl {
    public TypefaceCompatApi29Impl() {
        // The base constructor creates the typeface map for any argument value.
        super(0);
    }

    public static Font findBestFont(FontFamily fontFamily, int i) {
        // Bit 1 of the style requests bold (weight 700, else 400) and bit 2 requests italic; for
        // example, style 3 becomes weight 700, italic.
        FontStyle fontStyle = new FontStyle((i & 1) != 0 ? 700 : 400, (i & 2) != 0 ? FontStyle.FONT_SLANT_ITALIC : 0);
        Font font = fontFamily.getFont(0);
        int styleDistance = styleDistance(fontStyle, font.getStyle());
        // getFont(0) needs a non-empty family, which the builders here guarantee. The strict
        // comparison keeps the earliest font on ties. For bold upright, a 400 upright font scores
        // 3 and a 700 italic font scores 2, so the italic one wins.
        for (int i2 = 1; i2 < fontFamily.getSize(); i2++) {
            Font font2 = fontFamily.getFont(i2);
            int styleDistance2 = styleDistance(fontStyle, font2.getStyle());
            if (styleDistance2 < styleDistance) {
                font = font2;
                styleDistance = styleDistance2;
            }
        }
        return font;
    }

    // One point per 100 weight units, two more when the slant differs.
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        return (Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100) + (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }

    @Override // font.compat.TypefaceCompatBaseImpl
    public final Typeface createFromFontFamily(Context context, FontFamilyEntries fontFamilyEntries, Resources resources, int i) {
        try {
            FontFamily.Builder builder = null;
            for (FontFileInfo fontFileInfo : fontFamilyEntries.fontFiles) {
                try {
                    // A file that throws IOException while loading is skipped, so the family holds
                    // only the fonts that loaded; the first one seeds the builder.
                    Font build = new Font.Builder(resources, fontFileInfo.resourceId).setWeight(fontFileInfo.weight).setSlant(fontFileInfo.italic ? 1 : 0).setTtcIndex(fontFileInfo.ttcIndex).setFontVariationSettings(fontFileInfo.variationSettings).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(build);
                    } else {
                        builder.addFont(build);
                    }
                } catch (IOException unused) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily build2 = builder.build();
            // The returned Typeface uses the style of the family font nearest the request, not the
            // raw request itself.
            return new Typeface.CustomFallbackBuilder(build2).setStyle(findBestFont(build2, i).getStyle()).build();
        } catch (Exception unused2) {
            return null;
        }
    }

    @Override // font.compat.TypefaceCompatBaseImpl
    public final Typeface createFromFontInfos(Context context, FontInfo[] fontInfoArr, int i) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (FontInfo fontInfo : fontInfoArr) {
                try {
                    // Each URI is opened read-only, and a null descriptor skips that entry.
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontInfo.uri, "r", null);
                    if (openFileDescriptor == null) {
                        continue;
                    }
                    try {
                        Font build = new Font.Builder(openFileDescriptor).setWeight(fontInfo.weight).setSlant(fontInfo.italic ? 1 : 0).setTtcIndex(fontInfo.ttcIndex).build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(build);
                        } else {
                            builder.addFont(build);
                        }
                    } catch (Throwable th) {
                        try {
                            // If building the font fails, the descriptor is closed before the
                            // failure is rethrown. An IOException then only skips this entry,
                            // while other exceptions reach the outer catch and give null.
                            openFileDescriptor.close();
                        } catch (Throwable th2) {
                            j1_2.w(th, th2);
                        }
                        throw th;
                    }
                    // On success the descriptor is closed right after the Font is built.
                    openFileDescriptor.close();
                } catch (IOException unused2) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily build2 = builder.build();
            return new Typeface.CustomFallbackBuilder(build2).setStyle(findBestFont(build2, i).getStyle()).build();
        } catch (Exception unused3) {
            return null;
        }
    }

    @Override // font.compat.TypefaceCompatBaseImpl
    public final Typeface createFromInputStream(Context context, InputStream inputStream) {
        // Never usable on this implementation; callers must go through the resource or font-info
        // methods instead.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override // font.compat.TypefaceCompatBaseImpl
    public final Typeface createFromResource(Context context, Resources resources, int i, String str, int i2) {
        try {
            // The name and style arguments are unused; the style comes from the font file itself.
            Font build = new Font.Builder(resources, i).build();
            FontFamily build2 = new FontFamily.Builder(build).build();
            return new Typeface.CustomFallbackBuilder(build2).setStyle(build.getStyle()).build();
        } catch (Exception unused) {
            return null;
        }
    }

    @Override // font.compat.TypefaceCompatBaseImpl
    public final FontInfo findBestFontInfo(int i, FontInfo[] fontInfoArr) {
        // Throws because createFromFontInfos here does its own matching with findBestFont.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
