/*
 * A plain mutable record held in a Banner's areas array, with no checks on its values.
 */
package net.melmelor.bannerino.response;

/**
 * A touch area of a banner, in banner pixels. url may be null: the action is then only tracked.
 */
public class Area {
    public int x;
    public int y;
    public int w;
    public int h;
    public String action;
    public String url;
}
