/*
 * A source of questions: the manager calls setManager, checks isLoaded, then reads getInfo for
 * name and revision and getQuestions for the set.
 */
package net.melmelor.ortalion.zulionerzy.question.provider;

import java.util.Collection;

import net.melmelor.ortalion.zulionerzy.question.manager.QuestionManager;

public interface QuestionProvider {
    public abstract void setManager(QuestionManager m);

    public abstract boolean isLoaded();

    public abstract Collection getQuestions();

    public abstract QuestionSetInfo getInfo();
}
