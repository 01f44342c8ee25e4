package com.fenvalor.bubblewalpapr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The full-screen page's image view; the page shows its image as the view's background.
 */
public class TouchImageView extends ImageView {

    /**
     * This two-argument constructor lets layouts inflate the view from XML.
     */
    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
