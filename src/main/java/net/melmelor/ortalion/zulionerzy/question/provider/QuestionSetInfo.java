/*
 * Serializable identity of a question set: its name, a revision that the manager compares to
 * decide whether to replace a stored set, and the number of questions parsed.
 */
package net.melmelor.ortalion.zulionerzy.question.provider;

import java.io.Serializable;

public final class QuestionSetInfo implements Serializable {

    
    private static final long serialVersionUID = -8219845869240979156L;
    private String name;
    private int revision;
    private int count;

    public final String getName() {
        return name;
    }

    public QuestionSetInfo(String name, int revision) {
        this.name = name;
        this.revision = revision;

        this.count = 0;
    }


    public final int getRevision() {
        return revision;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
