/*
 * A mutable record of one banner's id, version and image MD5.
 */
package net.melmelor.bannerino.response;

/**
 * What the Summary command tells of one banner.
 */
public class Summary {
    public int id;
    public int version;
    public String imageMD5;
}
