/*
 * Empty final class with no members or behavior.
 */
package net.melmelor.ortalion.zulionerzy.f;

public final class Stub {
}
