/*
 * A TextView subclass that switches itself to the Roboto regular asset font once any of its
 * constructors finishes, keeping any style its attributes set.
 */
package com.melvelin.vnsgu.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TxtViewScreenTitle extends TextView
{

    public TxtViewScreenTitle(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    public TxtViewScreenTitle(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public TxtViewScreenTitle(Context context)
    {
        super(context);
        init(context);
    }

    void init(Context context)
    {

        // Skipped when isInEditMode() is true, as in layout previews, so no asset font is loaded
        // there.
        if (!this.isInEditMode())
        {
            Fonts.setTextViewFont(this,context);
        }
    }
}
