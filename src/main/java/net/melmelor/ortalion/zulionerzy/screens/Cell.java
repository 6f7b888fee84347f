package net.melmelor.ortalion.zulionerzy.screens;

/**
 * Plain holder for a row, a column and a label, with package-private fields.
 */
public final class Cell {

   /** Line number. */
   int y;

   /** Column number. */
   int x;

   /** Cell label. */
   String text;
}
