/*
 * Turns a value's decimal text into the string that the guarded numbers compare.
 */
package net.melmelor.ortalion.zulionerzy.f.guard;

public interface Hasher {
    String hash(String data);
}
