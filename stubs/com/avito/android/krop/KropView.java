// Stand-in for krop's KropView (com.avito.android, not served): a plain container for the image to crop.
package com.avito.android.krop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KropView extends FrameLayout {
    public KropView(Context context) {
        super(context);
    }

    public KropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
