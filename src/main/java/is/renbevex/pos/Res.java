/*
 * Wraps the app's Resources so that four color names and five dimension names come from runtime
 * settings instead of resource files. Colors come from the company in InitActivity.mCompany. Each
 * falls back to a fixed hex value when there is no company, no color, or the value fails to parse,
 * and the transparent variants add a 0x80 alpha. Dimensions come from the Globals application
 * object. Other ids go to the standard Resources lookup, and getDeviceName builds a readable
 * device label from Build fields.
 */
package is.renbevex.pos;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

public class Res extends Resources {
    private Context mContext;
    private Globals mGlobals;

    /**
     * Builds a new Resources over the given one's assets, display metrics and configuration.
     * context.getApplicationContext() must be a Globals, or the cast throws ClassCastException.
     */
    public Res(Resources mResources, Context context) {
        super(mResources.getAssets(), mResources.getDisplayMetrics(), mResources.getConfiguration());
        this.mContext = context;
        this.mGlobals = (Globals) context.getApplicationContext();
    }

    @Override
    public int getColor(int id) throws NotFoundException {
        // Matching is by entry name alone, so any color resource with one of these names is
        // overridden whatever its package. An id with no entry throws NotFoundException before the
        // switch.
        String colorName = this.getResourceEntryName(id);
        switch(colorName) {
            case "colorPrimary":
                if (InitActivity.mCompany != null && InitActivity.mCompany.getPrimaryColor() != null) {
                    try {
                        // Color.parseColor throws IllegalArgumentException on a malformed value.
                        // The catch drops it, and the fixed default below is returned.
                        return Color.parseColor(InitActivity.mCompany.getPrimaryColor());
                    } catch (Exception ignore) {
                    }
                }

                return Color.parseColor("#3F51B5");
            case "colorAccent":
                if (InitActivity.mCompany != null && InitActivity.mCompany.getAccentColor() != null) {
                    try {
                        return Color.parseColor(InitActivity.mCompany.getAccentColor());
                    } catch (Exception ignore) {
                    }
                }

                return Color.parseColor("#FF4081");
            case "colorPrimaryTransparent":
                if (InitActivity.mCompany != null && InitActivity.mCompany.getPrimaryColor() != null) {
                    try {
                        // Replacing '#' with '#80' turns #RRGGBB into #80RRGGBB, the same color at
                        // alpha 0x80, so "#00AA00" becomes "#8000AA00". A color already in
                        // #AARRGGBB form becomes ten digits, fails to parse and falls back to the
                        // default.
                        return Color.parseColor(InitActivity.mCompany.getPrimaryColor().replace("#", "#80"));
                    } catch (Exception ignore) {
                    }
                }

                return Color.parseColor("#803F51B5");
            case "colorAccentTransparent":
                if (InitActivity.mCompany != null && InitActivity.mCompany.getAccentColor() != null) {
                    try {
                        return Color.parseColor(InitActivity.mCompany.getAccentColor().replace("#", "#80"));
                    } catch (Exception ignore) {
                    }
                }

                return Color.parseColor("#80FF4081");
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return super.getColor(id);
                } else {
                    return super.getColor(id);
                }
        }
    }

    @Override
    public int getColor(int id, Theme theme) throws NotFoundException {
        // Uses the same name mapping as getColor(int). Only the fallback differs: it passes the
        // theme on API 23 and later and drops it before that.
        String colorName = this.getResourceEntryName(id);
        switch(colorName) {
            case "colorPrimary":
                if (InitActivity.mCompany != null && InitActivity.mCompany.getPrimaryColor() != null) {
                    try {
                        return Color.parseColor(InitActivity.mCompany.getPrimaryColor());
                    } catch (Exception ignore) {
                    }
                }

                return Color.parseColor("#3F51B5");
            case "colorAccent":
                if (InitActivity.mCompany != null && InitActivity.mCompany.getAccentColor() != null) {
                    try {
                        return Color.parseColor(InitActivity.mCompany.getAccentColor());
                    } catch (Exception ignore) {
                    }
                }

                return Color.parseColor("#FF4081");
            case "colorPrimaryTransparent":
                if (InitActivity.mCompany != null && InitActivity.mCompany.getPrimaryColor() != null) {
                    try {
                        return Color.parseColor(InitActivity.mCompany.getPrimaryColor().replace("#", "#80"));
                    } catch (Exception ignore) {
                    }
                }

                return Color.parseColor("#803F51B5");
            case "colorAccentTransparent":
                if (InitActivity.mCompany != null && InitActivity.mCompany.getAccentColor() != null) {
                    try {
                        return Color.parseColor(InitActivity.mCompany.getAccentColor().replace("#", "#80"));
                    } catch (Exception ignore) {
                    }
                }

                return Color.parseColor("#80FF4081");
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return super.getColor(id, theme);
                } else {
                    return super.getColor(id);
                }
        }
    }

    @Override
    public float getDimension(int id) throws NotFoundException {
        // For these five names, returns the Globals font sizes as Globals gives them, with no
        // conversion by display metrics as the standard lookup does.
        String colorName = this.getResourceEntryName(id);
        switch(colorName) {
            case "baseFontSize":
                return Float.valueOf(mGlobals.getBaseFontSize());
            case "largeFontSize":
                return Float.valueOf(mGlobals.getLargeFontSize());
            case "smallFontSize":
                return Float.valueOf(mGlobals.getSmallFontSize());
            case "primaryButtonFontSize":
                return Float.valueOf(mGlobals.getPrimaryButtonFontSize());
            case "secondaryButtonFontSize":
                return Float.valueOf(mGlobals.getSecondaryButtonFontSize());
            default:
                return super.getDimension(id);
        }
    }

    /**
     * Example: manufacturer "Zeta" and model "Pixel 5" give "Zeta Pixel 5". A model that starts
     * with the manufacturer, as "zeta x1" with "zeta", gives "Zeta X1". startsWith is
     * case-sensitive, and in the else branch the model is not capitalized.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases the first letter of each whitespace-separated word and keeps every other
     * character as is. Non-letters before a word's first letter leave the flag set, so "3d tab"
     * becomes "3D Tab". Null or empty input is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        } else {
            char[] arr = s.toCharArray();
            StringBuilder phrase = new StringBuilder();
            boolean capitalizeNext = true;
            char[] chars = arr;
            int length = arr.length;

            for(int index = 0; index < length; ++index) {
                char c = chars[index];
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c));
                    capitalizeNext = false;
                } else {
                    if (Character.isWhitespace(c)) {
                        capitalizeNext = true;
                    }

                    phrase.append(c);
                }
            }

            return phrase.toString();
        }
    }
}
