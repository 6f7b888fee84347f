package net.melmelor.ortalion.zulionerzy.lifeline;

import com.badlogic.gdx.e.a.a.l;
import com.badlogic.gdx.math.ah;

import java.util.ArrayList;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.screens.GameScreen;
import net.melmelor.ortalion.zulionerzy.ui.DynamicLabel;
import net.melmelor.ortalion.zulionerzy.ui.ProgressBar;

/**
 * Audience poll: one 75-wide column per answer, with percentages that always sum to 100 on
 * activation.
 */
public final class AudienceLifeline extends Lifeline {

    private static String[] optionPrefixes = {"A.", "B.", "C.", "D."};

    private com.badlogic.gdx.graphics.b[] colors = {
        com.badlogic.gdx.graphics.b.g, com.badlogic.gdx.graphics.b.n,
        com.badlogic.gdx.graphics.b.z, com.badlogic.gdx.graphics.b.F
    };
    private ProgressBar[] bars = new ProgressBar[4];
    private com.badlogic.gdx.e.a.b.c[] labels = new com.badlogic.gdx.e.a.b.c[4];
    private DynamicLabel[] percentLabels = new DynamicLabel[4];
    private com.badlogic.gdx.e.a.e group;

    public AudienceLifeline(ZulionerzyGame game) {
        super(game);

        com.badlogic.gdx.e.a.b.d palette
                = new com.badlogic.gdx.e.a.b.d(game.getFont("palette-small"), com.badlogic.gdx.graphics.b.b);
        group = new com.badlogic.gdx.e.a.e();
        for(int i=0; i<4; ++i) {
            bars[i] = new ProgressBar();
            bars[i].a(com.badlogic.gdx.graphics.b.z);
            bars[i].thickenBorder();
            bars[i].c(45f);
            // Bars sit 15 right of their column's label: column 3 has its label at x 260 and its
            // bar at 275.
            bars[i].a(i * 75 + 35 + 15, 80f);
            bars[i].d(1.3f);
            group.b(bars[i]);
            labels[i] = new com.badlogic.gdx.e.a.b.c(optionPrefixes[i], palette);
            labels[i].a(i * 75 + 35, 20f);
            labels[i].c(75f);
            labels[i].d(1);
            group.b(labels[i]);
            percentLabels[i] = new DynamicLabel(bars[i], "100%", palette);
            percentLabels[i].a(i * 75 + 35, 50f);
            percentLabels[i].c(75f);
            percentLabels[i].d(1);
            group.b(percentLabels[i]);
        }
        group.d(210f);
        group.c(370f);
    }

    @Override
    public final void activate() {
        logEvent("Publika");
        game.getSound().playSound("kolo-sciepa");

        GameScreen gs = (GameScreen) game.getScreen();
        GameScreen gs1 = (GameScreen) game.getScreen();

        ArrayList<Integer> unusedAnswers = new ArrayList<Integer>();
        int correctAnswer = gs1.getCurrentAnswerSet().getCorrectIndex();
        ArrayList<Integer> answers = gs1.getActiveAnswers();
        unusedAnswers.addAll(answers);
        // Answers outside the active list stay at 0; only active answers and the correct one gain.
        int[] percents = {0, 0, 0, 0};

        // The correct answer gets a head start that shrinks with later questions
        float accuracy = (16f - gs1.getCurrentLevel()) / 15f;
        // accuracy is 1.0 at question 1 and 1/15 at question 15.
        percents[correctAnswer] = (int) (10f + ah.e(accuracy) * 40f);

        int variants = unusedAnswers.size();
        int currentAnswer;
        // Each pass gives one still-unused answer a share of what is left of 100; removal by value
        // means no answer is picked twice.
        for(int i=0; i<variants; ++i) {
            currentAnswer = unusedAnswers.get(ah.a(unusedAnswers.size() - 1));
            percents[currentAnswer] += ah.a(100 - percents[0] - percents[1] - percents[2] - percents[3]);
            unusedAnswers.remove((Integer) currentAnswer);
        }

        int free = 100 - percents[0] - percents[1] - percents[2] - percents[3];
        for(Integer answer: answers) {
            // free / variants is already int division: with free 10 and 3 answers, each gets 3 and
            // 1 is left over.
            percents[answer] += (int) Math.floor(free / variants);
        }

        // Whatever is left after the even split goes to the correct answer
        int pool = 100 - percents[0] - percents[1] - percents[2] - percents[3];
        percents[correctAnswer] += pool;

        for(int i=0; i<4; ++i) {
            percentLabels[i].a(String.format("%d%%", percents[i]));
            bars[i].a(colors[i]);
            bars[i].r();
            bars[i].b();
            float target = percents[i];
            // Bigger shares fill longer: 3 * 40 / 100 = 1.2 for 40%.
            float duration = 3f * percents[i] / 100f;
            l action = (l) com.badlogic.gdx.e.a.a.a.a(l.class);
            action.c(target);
            action.e(duration);
            action.a((com.badlogic.gdx.math.d) null);
            bars[i].a(action);
        }

        // LifelineWheel.selectLifeline treats this as a 1-based index.
        gs.getHintBar().selectLifeline(LifelineType.AUDIENCE);
        gs.getHintBar().showResult(group);
        gs.showLifelineWheel();
    }
}
