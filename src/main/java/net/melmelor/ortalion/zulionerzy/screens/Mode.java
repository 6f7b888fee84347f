/*
 * The two modes for the easter-egg screen; BonusTrigger selects KWEJK.
 */
package net.melmelor.ortalion.zulionerzy.screens;

public enum Mode {
   DEMOTY, KWEJK
}
