// Stand-in for the DaVinCi library (osp.leobert.android.davinci), which no package registry
// serves: an expression that describes a background drawable. Sizes are "<n>dp", "<n>px" or a
// bare number (dp); colours are "#RRGGBB"/"#AARRGGBB" or "@name" for the colour resource name.
package osp.leobert.android.davinci;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

public abstract class DaVinCiExpression {

    public static Shape shape() {
        return new Shape();
    }

    abstract Drawable toDrawable(Context context);

    static float toPx(Context context, String size) {
        String value = size.trim();
        if (value.endsWith("px")) return Float.parseFloat(value.substring(0, value.length() - 2));
        if (value.endsWith("dp")) value = value.substring(0, value.length() - 2);
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(value),
                context.getResources().getDisplayMetrics());
    }

    /**
     * The colour a "#..." or "@name" string stands for; a name without a colour resource gives
     * transparent.
     */
    static int toColor(Context context, String color) {
        if (color.startsWith("@")) {
            int id = context.getResources().getIdentifier(color.substring(1), "color", context.getPackageName());
            return id == 0 ? Color.TRANSPARENT : context.getColor(id);
        }
        return Color.parseColor(color);
    }

    public static class Shape extends DaVinCiExpression {
        private int shape = GradientDrawable.RECTANGLE;
        private String corner;
        private float[] corners;
        private String solid;
        private String strokeWidth;
        private String strokeColor;
        private String gradientStart;
        private String gradientEnd;
        private int gradientAngle;

        Shape() {
        }

        public Shape rectAngle() {
            shape = GradientDrawable.RECTANGLE;
            return this;
        }

        public Shape corner(String size) {
            corner = size;
            corners = null;
            return this;
        }

        public Shape corner(int dp) {
            return corner(String.valueOf(dp));
        }

        /**
         * Radii of the left-top, right-top, right-bottom and left-bottom corners, in dp.
         */
        public Shape corners(int leftTop, int rightTop, int rightBottom, int leftBottom) {
            corners = new float[]{leftTop, rightTop, rightBottom, leftBottom};
            corner = null;
            return this;
        }

        public Shape solid(String color) {
            solid = color;
            return this;
        }

        public Shape stroke(String width, String color) {
            strokeWidth = width;
            strokeColor = color;
            return this;
        }

        /**
         * A linear gradient from start to end colour, at angle degrees (0: left to right).
         */
        public Shape gradient(String startColor, String endColor, int angle) {
            gradientStart = startColor;
            gradientEnd = endColor;
            gradientAngle = angle;
            return this;
        }

        @Override
        Drawable toDrawable(Context context) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape);
            if (corner != null) {
                drawable.setCornerRadius(toPx(context, corner));
            } else if (corners != null) {
                float[] radii = new float[8];
                for (int i = 0; i < 4; i++) {
                    float px = toPx(context, String.valueOf(corners[i]));
                    radii[2 * i] = px;
                    radii[2 * i + 1] = px;
                }
                drawable.setCornerRadii(radii);
            }
            if (gradientStart != null) {
                drawable.setColors(new int[]{toColor(context, gradientStart), toColor(context, gradientEnd)});
                drawable.setOrientation(orientation(gradientAngle));
            } else if (solid != null) {
                drawable.setColor(toColor(context, solid));
            }
            if (strokeWidth != null) {
                drawable.setStroke(Math.round(toPx(context, strokeWidth)), toColor(context, strokeColor));
            }
            return drawable;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            switch (((angle % 360) + 360) % 360) {
                case 45:
                    return GradientDrawable.Orientation.BL_TR;
                case 90:
                    return GradientDrawable.Orientation.BOTTOM_TOP;
                case 135:
                    return GradientDrawable.Orientation.BR_TL;
                case 180:
                    return GradientDrawable.Orientation.RIGHT_LEFT;
                case 225:
                    return GradientDrawable.Orientation.TR_BL;
                case 270:
                    return GradientDrawable.Orientation.TOP_BOTTOM;
                case 315:
                    return GradientDrawable.Orientation.TL_BR;
                default:
                    return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
