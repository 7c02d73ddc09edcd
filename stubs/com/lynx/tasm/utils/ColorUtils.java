// Stand-in for the outside hybrid page framework (Lynx): reads CSS colours.
package com.lynx.tasm.utils;

import android.graphics.Color;

public class ColorUtils {
    /**
     * Parses #rgb, #rgba, #rrggbb, #rrggbbaa, rgb(r, g, b), rgba(r, g, b, a) and colour names
     * into an ARGB int; anything else throws IllegalArgumentException.
     */
    public static int L(String css) {
        String s = css.trim().toLowerCase(java.util.Locale.ROOT);
        if (s.startsWith("#")) {
            String hex = s.substring(1);
            if (hex.length() == 3 || hex.length() == 4) {
                StringBuilder sb = new StringBuilder();
                for (char c : hex.toCharArray()) {
                    sb.append(c).append(c);
                }
                hex = sb.toString();
            }
            if (hex.length() == 6) {
                return (int) (0xFF000000L | Long.parseLong(hex, 16));
            }
            if (hex.length() == 8) {
                long rgba = Long.parseLong(hex, 16);
                return (int) (((rgba & 0xFF) << 24) | (rgba >>> 8));
            }
            throw new IllegalArgumentException("Bad color: " + css);
        }
        if (s.startsWith("rgb")) {
            String[] parts = s.substring(s.indexOf('(') + 1, s.lastIndexOf(')')).split(",");
            int r = Integer.parseInt(parts[0].trim());
            int g = Integer.parseInt(parts[1].trim());
            int b = Integer.parseInt(parts[2].trim());
            int a = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
            return Color.argb(a, r, g, b);
        }
        return Color.parseColor(s);
    }
}
