/*
 * Defines what the game needs from a question store: registering and enabling providers, picking a
 * random question for a level, tracking which questions were used in the current game and which
 * were ever answered, toggling nsfw and all-level filters, persisting state, and keeping a
 * question counter and a level counter.
 */
package net.melmelor.ortalion.zulionerzy.question.manager;

import java.util.Collection;
import java.util.List;

import net.melmelor.ortalion.zulionerzy.question.Question;
import net.melmelor.ortalion.zulionerzy.question.provider.QuestionProvider;

public interface QuestionManager {
    public abstract void forceSave();

    public abstract void addProvider(QuestionProvider p);

    public abstract void enableProvider(QuestionProvider p);

    public abstract void save();

    public abstract Question pickQuestion(int level);

    public abstract void refresh();

    public abstract String getPendingIds();

    public abstract void setPendingIds(String pendingIds);

    public abstract List getAnsweredHashes();

    public abstract void recordAnswered(Question question);

    public abstract void setNsfwAllowed(boolean nsfw);

    public abstract void markAnswered(Question question);

    public abstract void setAllLevels(boolean all);

    public abstract Collection getAllQuestions();

    public abstract void reset(boolean hard);

    public abstract int advanceCounter(int level);

    public abstract void resetLevelCounter();

    public abstract int getCounter();
}
