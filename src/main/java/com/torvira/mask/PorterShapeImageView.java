package com.torvira.mask;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The shape-masked image view of android-shape-imageview under the name the item layouts use; the
 * shape comes from app:siShape.
 */
public class PorterShapeImageView extends com.github.siyamed.shapeimageview.mask.PorterShapeImageView {

    public PorterShapeImageView(Context context) {
        super(context);
    }

    public PorterShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PorterShapeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
