/*
 * Holds one quiz question: its text, four answers in stored order, the inclusive level range it
 * may appear on, an nsfw flag, an author and an identifying hash. When no hash is supplied, the
 * constructor derives one from the text with SaltedHasher.md5, so questions built from the same
 * text share a hash. Instances are Serializable and are persisted inside the manager's saved
 * provider data.
 */
package net.melmelor.ortalion.zulionerzy.question;

import java.io.Serializable;

import net.melmelor.ortalion.zulionerzy.f.SaltedHasher;

public final class Question implements Serializable {

    private static final long serialVersionUID = 1305580256907685965L;
    private String text;
    /**
     * The initial four-slot array is replaced by whatever the constructor receives, and getAnswers
     * returns that same array rather than a copy.
     */
    private String[] answers = new String[4];
    private int minLevel;
    private int maxLevel;
    // NOT_SAFE_FOR_WORK
    private boolean nsfw;
    private String author;

    private String hash;

    public Question(String text, String[] answers) {
        // The byte argument only selects the private overload, which supplies the defaults: levels
        // 1 to 15, an empty author, not nsfw, and a hash derived from the text.
        this(text,answers,(byte)0);
    }
    
    private Question(String text, String[] answers,byte dummy)
    {
        this(text,answers,1,15,"",false,null);
    }

    public Question(String text, String[] answers, int minLevel, int maxLevel, String author, boolean nsfw, String hash) {
        this.text = text;
        this.answers = answers;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.nsfw = nsfw;
        this.author = author;
        
        if(hash==null)
        {
            this.hash = SaltedHasher.md5(text);
        }
        else
        {
            this.hash=hash;
        }

    }

    public final String getText() {
        return this.text;
    }

    public final String[] getAnswers() {
        return this.answers;
    }

    public final String getHash() {
        return hash;
    }
    
    public final int getMinLevel()
    {
        return minLevel;
    }
    
    public final int getMaxLevel()
    {
        return maxLevel;
    }
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("Question: ");
        sb.append(this.text);
        sb.append(", MinLevel: ");
        sb.append(minLevel);
        sb.append(", MaxLevel: ");
        sb.append(maxLevel);
        sb.append("\n");
        // Assumes at least four answers; a shorter array makes this loop throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 4; ++i) {
            sb.append("Answer").append(i).append(": ").append(this.answers[i]).append("\n");
        }

        sb.append("Hash: ").append(hash);

        return sb.toString();
    }

    public final boolean isNsfw() {
        return nsfw;
    }

    public final String getAuthor() {
        return author;
    }
}
