package net.melmelor.ortalion.zulionerzy.ui;

/**
 * Provides {@link CharSequence text}.
 */
public interface TextSource {
    /**
     * Called once per draw of a DynamicLabel.
     */
    public CharSequence getText();
}
