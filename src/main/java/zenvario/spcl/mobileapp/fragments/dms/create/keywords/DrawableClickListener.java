/*
 * Click callback that reports which of four edges was hit: top, bottom, left or right.
 */
package zenvario.spcl.mobileapp.fragments.dms.create.keywords;

public interface DrawableClickListener {

    public static enum DrawablePosition { TOP, BOTTOM, LEFT, RIGHT };

    public void onClick(DrawablePosition target);
}
