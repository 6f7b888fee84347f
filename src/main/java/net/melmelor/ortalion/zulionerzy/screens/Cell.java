package net.melmelor.ortalion.zulionerzy.screens;

/**
 * Plain holder for a row, a column and a label, with package-private fields.
 */
public final class Cell {

   /** Line number. */
   int row;

   /** Column number. */
   int column;

   /** Cell label. */
   String label;
}
