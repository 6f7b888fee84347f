/*
 * The four payout outcomes, in declared order from LOOSE to WIN.
 */
package net.melmelor.ortalion.zulionerzy.screens;

public enum Payout {
   LOOSE, GUARANTEED_10, GUARANTEED_320, WIN
}
