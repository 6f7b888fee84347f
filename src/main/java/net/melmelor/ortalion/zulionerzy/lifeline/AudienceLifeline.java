/*
 * Simulates an audience poll for the current question as four coloured bars with percent and
 * letter labels. The constructor builds these widgets once in a group. Each activate call draws
 * fresh percentages that add up to 100, restarts the bar animations and puts the group into the
 * lifeline wheel's result area. activate needs the current screen to be a GameScreen.
 */
package net.melmelor.ortalion.zulionerzy.lifeline;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.screens.GameScreen;
import net.melmelor.ortalion.zulionerzy.ui.DynamicLabel;
import net.melmelor.ortalion.zulionerzy.ui.ProgressBar;

public final class AudienceLifeline extends Lifeline {

    private static String[] optionPrefixes = {"A.", "B.", "C.", "D."};

    private Color[] colors = {
        Color.BLUE, Color.GREEN,
        Color.RED, Color.PURPLE
    };
    private ProgressBar[] bars = new ProgressBar[4];
    private Label[] labels = new Label[4];
    private DynamicLabel[] percentLabels = new DynamicLabel[4];
    private Group group;

    public AudienceLifeline(ZulionerzyGame game) {
        super(game);

        Label.LabelStyle palette
                = new Label.LabelStyle(game.getFont("palette-small"), Color.BLACK);
        group = new Group();
        for(int i=0; i<4; ++i) {
            bars[i] = new ProgressBar();
            bars[i].setColor(Color.RED);
            bars[i].thickenBorder();
            bars[i].setWidth(45f);
            // Each answer has a 75-wide column starting at x 35. The 45-wide bar sits 15 in, which
            // centres it (15 + 45 + 15 = 75).
            bars[i].setPosition(i * 75 + 35 + 15, 80f);
            // activate scales Y by the percent value itself, so a 40% bar is drawn 1.3 × 40 = 52
            // units tall.
            bars[i].setHeight(1.3f);
            group.addActor(bars[i]);
            labels[i] = new Label(optionPrefixes[i], palette);
            labels[i].setPosition(i * 75 + 35, 20f);
            labels[i].setWidth(75f);
            labels[i].setAlignment(Align.center);
            group.addActor(labels[i]);
            percentLabels[i] = new DynamicLabel(bars[i], "100%", palette);
            percentLabels[i].setPosition(i * 75 + 35, 50f);
            percentLabels[i].setWidth(75f);
            percentLabels[i].setAlignment(Align.center);
            group.addActor(percentLabels[i]);
        }
        group.setHeight(210f);
        group.setWidth(370f);
    }

    @Override
    public final void activate() {
        logEvent("Publika");
        game.getSound().playSound("kolo-sciepa");

        GameScreen gs = (GameScreen) game.getScreen();

        ArrayList<Integer> unusedAnswers = new ArrayList<Integer>();
        int correctAnswer = gs.getCurrentAnswerSet().getCorrectIndex();
        ArrayList<Integer> answers = gs.getActiveAnswers();
        unusedAnswers.addAll(answers);
        int[] percents = {0, 0, 0, 0};

        // The correct answer gets a head start that shrinks with later questions
        float accuracy = (16f - gs.getCurrentLevel()) / 15f;
        // accuracy falls from 1 at level 1 to 1/15 at level 15, and random(accuracy) lies in [0,
        // accuracy). The head start is therefore 10 to under 50 on level 1 and under about 12.7 on
        // level 15. For example, level 6 with a draw of 0.5 gives 10 + 20 = 30.
        percents[correctAnswer] = (int) (10f + MathUtils.random(accuracy) * 40f);

        int variants = unusedAnswers.size();
        int currentAnswer;
        for(int i=0; i<variants; ++i) {
            // A random remaining answer takes anywhere from 0 to all of what is still unassigned,
            // inclusive. With 70 left, the picks might take 40, 10, 5 and 3, leaving 12.
            currentAnswer = unusedAnswers.get(MathUtils.random(unusedAnswers.size() - 1));
            percents[currentAnswer] += MathUtils.random(100 - percents[0] - percents[1] - percents[2] - percents[3]);
            // The Integer cast removes by value, not by position, so no answer is picked twice.
            unusedAnswers.remove((Integer) currentAnswer);
        }

        int free = 100 - percents[0] - percents[1] - percents[2] - percents[3];
        for(Integer answer: answers) {
            // This uses integer division: 12 left over four answers adds 3 to each, and inactive
            // answers stay at 0.
            percents[answer] += free / variants;
        }

        // Whatever is left after the even split goes to the correct answer
        int pool = 100 - percents[0] - percents[1] - percents[2] - percents[3];
        // With 13 left, four shares of 3 hand out 12 and this line adds the last 1, so the total
        // is exactly 100.
        percents[correctAnswer] += pool;

        for(int i=0; i<4; ++i) {
            percentLabels[i].setText(String.format("%d%%", percents[i]));
            bars[i].setColor(colors[i]);
            // Resetting the height and clearing old actions makes a repeat activation animate from
            // zero rather than stacking scale actions.
            bars[i].setScaleY(0f);
            bars[i].clearActions();
            float target = percents[i];
            // A bar takes 3 s for 100% and 0.9 s for 30%, so every bar grows at the same rate. A
            // null interpolation makes the pooled action run linearly.
            float duration = 3f * percents[i] / 100f;
            ScaleToAction action = Actions.action(ScaleToAction.class);
            action.setScale(1f, target);
            action.setDuration(duration);
            action.setInterpolation(null);
            bars[i].addAction(action);
        }

        gs.getLifelineWheel().selectLifeline(LifelineType.AUDIENCE);
        gs.getLifelineWheel().showResult(group);
        gs.showLifelineWheel();
    }
}
