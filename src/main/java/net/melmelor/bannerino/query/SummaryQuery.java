/*
 * Sends only the base body: command Summary with the target and flags.
 */
package net.melmelor.bannerino.query;

/**
 * Asks for the id, version and image MD5 of every banner of the target that has the flags.
 */
public final class SummaryQuery extends Query {

    public SummaryQuery(String target) {
        super("Summary", target);
    }
}
