/*
 * Callback that receives which of four positions, TOP, BOTTOM, LEFT or RIGHT, was clicked.
 */
package com.torvira.utils;

public interface DrawableClickListener {

    public static enum DrawablePosition {TOP, BOTTOM, LEFT, RIGHT}

    void onClick(DrawablePosition target);
}
