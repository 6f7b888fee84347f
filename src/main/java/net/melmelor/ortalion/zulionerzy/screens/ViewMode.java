package net.melmelor.ortalion.zulionerzy.screens;

/**
 * Defines constants for camera modes.
 */
public final class ViewMode {

   /** The Constant MODE_WORLD. */
   public static final int MODE_WORLD = 1;

   /** The Constant MODE_HUD. */
   public static final int MODE_HUD = 2;

   /** All modes. */
   private static final int[] MODES = new int[] { MODE_WORLD,
         MODE_HUD };

   /**
    * Instantiates a new view mode.
    */
   protected ViewMode() {
   }

}
