/*
 * Applies typefaces loaded from the app's assets folder to text widgets, with Roboto-Regular.ttf
 * as the default. Every setter calls getFont, which builds a Typeface from an asset path on each
 * call. Most overloads carry over the widget's current bold or italic style; the ones that take an
 * explicit style, and setEditTextFont with a type, do not.
 */
package com.melvelin.vnsgu.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Fonts {

    public static final String FONT_ROBOTO_REGULAR = "Roboto-Regular.ttf";


    /**
     * type is an asset-relative file name such as FONT_ROBOTO_REGULAR. Nothing here caches the
     * result, so each call goes back to the asset.
     */
    public static Typeface getFont(Context mContext, String type) {

        return Typeface.createFromAsset(mContext.getAssets(), type);
    }

    public static void setTextViewFont(TextView tv, Context context) {

        // A non-null current typeface supplies its style (for example Typeface.BOLD), so the new
        // font keeps it. With no typeface yet, the font is set in its default style.
        if (tv.getTypeface() != null) {
            tv.setTypeface(getFont(context, FONT_ROBOTO_REGULAR), tv.getTypeface().getStyle());
        } else {
            tv.setTypeface(getFont(context, FONT_ROBOTO_REGULAR));
        }


    }

    public static void setEditTextFont(EditText tv, Context context) {

        if (tv.getTypeface() != null) {

            tv.setTypeface(getFont(context, FONT_ROBOTO_REGULAR), tv.getTypeface().getStyle());
        } else {

            tv.setTypeface(getFont(context, FONT_ROBOTO_REGULAR));
        }


    }

    public static void setButtonFont(Button tv, Context context) {

        if (tv.getTypeface() != null) {
            tv.setTypeface(getFont(context, FONT_ROBOTO_REGULAR), tv.getTypeface().getStyle());
        } else {
            tv.setTypeface(getFont(context, FONT_ROBOTO_REGULAR));
        }


    }

    public static void setButtonFont(Button tv, Context context, String type) {

        if (tv.getTypeface() != null) {
            tv.setTypeface(getFont(context, type), tv.getTypeface().getStyle());
        } else {
            tv.setTypeface(getFont(context, type));
        }


    }

    /**
     * The explicit style replaces whatever style the button had.
     */
    public static void setButtonFont(Button tv, Context context, String type, int style) {
        tv.setTypeface(getFont(context, type), style);
    }


    public static void setTextViewFont(TextView tv, Context context, String type) {

        if (tv.getTypeface() != null) {
            tv.setTypeface(getFont(context, type), tv.getTypeface().getStyle());
        } else {
            tv.setTypeface(getFont(context, type));
        }


    }

    public static void setTextViewFont(TextView tv, Context context, String type, int style) {
        tv.setTypeface(getFont(context, type), style);
    }


    /**
     * Unlike the two-argument overload, this drops any current bold or italic style.
     */
    public static void setEditTextFont(EditText tv, Context context, String type) {
        tv.setTypeface(getFont(context, type));
    }

    /**
     * Visits only direct children, so TextViews inside nested ViewGroups are not reached. Buttons
     * and EditTexts are TextView subclasses, so they also pass the instanceof test.
     */
    public static void setAllFonts(ViewGroup v, Context context, String type) {
        for (int i = 0; i < v.getChildCount(); i++) {
            if (v.getChildAt(i) instanceof TextView)
                setTextViewFont((TextView) v.getChildAt(i), context, type);
        }
    }


}
