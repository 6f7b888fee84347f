/*
 * Each activation logs and sounds the phone lifeline and uses a roll scaled by the question level
 * to decide which answers the caller names. The formatted text goes into a wrapping label shown in
 * the lifeline wheel's result area. activate needs the current screen to be a GameScreen.
 */
package net.melmelor.ortalion.zulionerzy.lifeline;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.screens.GameScreen;

/**
 * Phone hint: picks a message set based on the value from MathUtils.random and fills its %s slots with letters
 * for answer indexes.
 */
public final class PhoneLifeline extends Lifeline {

    /**
     * Confident messages have one %s, filled with the correct letter.
     */
    private static String[] confidentMessages = {
        "Nooo.. wienc po naradach tu u nas w Melinie żeśmy się zdecydowoli na odpowieć %s.",
        "Kurde, pytanie cienszkie jest, ale odpowiedź %s wydaje nom się najlepsza!",
        "Jooo, to jest proste jak szyjka z butelki od wina. Oczywiście odpowiedź %s.",
        "Łoo Józek jak możesz nie wiedzieć. Przecie my o tym gadali ostatnio, jasne jak barszcz - %s.",
        "Tu krótka piłka, panie szanowny, nie ma, ten, no, bata i wiadomo, że musi być %s!",
        "Krasnolody z kosmosu mówią mi, że to będzie %s a ja im zawsze wierzę!",
        "W czekoladowym oku dojrzałem byłem odpowiedź %s i pewnym jest jej na dużo procentów.",
        "Nie chce się wierzyć, ale jo żem się o tym w szkole uczył. I pamiętam! %s na bank.",
        "Nasza amelinowa kula analna wskazuje na %s, ona się nigdy nie myli."
    };
    /**
     * Unsure messages have two %s slots, one for the correct answer and one for a wrong answer, in
     * random order.
     */
    private static String[] unsureMessages = {
        "O święty Ortalionie! Trudne... Zenek twierdzi, że to %s, ale Janek mówi, że %s. Nie wiemy na pewno...",
        "Ej, Gieniu, podaj winko.. No w końcu! No winc wahamy się między %s a %s, ale nie na sto procentów.",
        "Hmm.. Hmm.. osobisty alkoholicki instynkt podpowiada mi, że to może być %s, ale może też być i %s...",
        "Kurde, gdzie mój Mars Czerwony? Aaaa.. no tak! Ja to nie wiem, ale to chyba %s. A może %s?",
        "Takie rzeczy to tylko Zdzichu spod piątki wie. Ja ni wiem pewnikiem, ale to będzie albo %s albo %s.",
        "Czarodziejska kula analna podpowiada, że może być albo %s albo %s. Ja bym jej zaufał.",
        "Na trzeźwo bym powiedział %s, a po pijaku %s. Ktoraś z tych odpowiedzi na pewno dobra.",
        "Pewne są ino śmierć i podatki, ale my i tak ich nie płacim. Więc może %s, może %s."
    };
    /**
     * Guess messages have one %s, filled with a random active answer, which may be the correct
     * one.
     */
    private static String[] guessMessages = {
        "Będziem tu u nos w melinie strzelać! Nie wiemy nic, więc mówimy, żebyś wybrał %s!",
        "Kieruj się własną intuicją alkoholika. My nie wiemy, ale może %s?",
        "Strzelamy! Ale uderzenie nie tak pewne jak butelką o mur. Wybierz %s.",
        "Ene due rike fake, torba borba wino smake, i morele bax - %s. Innej metody nie mamy.",
        "Zabijta a ni momy pojęcia, cóż za odpowiedź by tu doć. Fartem może %s, a może i nie.",
        "Jakbymy wiedzieli, to by my sami w Żulionerach startowali. Strzelomy, że %s może.",
        "Bierz co chcesz, nawet deszcz. Nikt w melinie nie wie. Ja bym %s pyknął."
    };
    private static String[] optionLetters = {"A", "B", "C", "D"};
    Label speechLabel;

    public PhoneLifeline(ZulionerzyGame game) {
        super(game);
        speechLabel = new Label("",
                new Label.LabelStyle(game.getFont("palette-small"), Color.BLACK));
        // Filling and wrapping let the label take the whole result area and break long messages
        // across lines.
        speechLabel.setFillParent(true);
        speechLabel.setWrap(true);
    }

    @Override
    public final void activate() {
        logEvent("Telefon");
        game.getSound().playSound("kolo-telefon");

        GameScreen gs = (GameScreen) game.getScreen();
        
        ArrayList<Integer> unusedAnswers = new ArrayList<>();
        String[] messages;
        int correctAnswer = gs.getCurrentAnswerSet().getCorrectIndex();
        int[] answers = new int[2];
        unusedAnswers.addAll(gs.getActiveAnswers());
        // The later the question, the less likely a confident hint
        int roll = MathUtils.random(gs.getCurrentLevel() + 2);
        int variant;
        if (roll < 3) {
            messages = confidentMessages;
            answers[0] = correctAnswer;
        } else if (roll < 8) {
            messages = unsureMessages;
            variant = MathUtils.random(1);
            // variant decides whether the correct letter fills the first or the second %s; the
            // other slot gets a wrong answer.
            answers[variant] = correctAnswer;
            int index = 1;
            // When the correct answer is among the active ones, the loop sets index to it and the
            // Integer cast below removes it by value. The wrong pick then comes from the remaining
            // active answers.
            for (Integer entry : unusedAnswers) {
                if (entry == correctAnswer) {
                    index = entry;
                    break;
                }
            }
            unusedAnswers.remove((Integer) index);
            int wrongPosition = MathUtils.random(unusedAnswers.size() - 1);
            answers[(variant + 1) % 2] = unusedAnswers.get(wrongPosition);
        } else {
            messages = guessMessages;
            int guessPosition = MathUtils.random(unusedAnswers.size() - 1);
            answers[0] = unusedAnswers.get(guessPosition);
        }

        // Extra format arguments are ignored, so one-slot messages use only answers[0]; answers[1]
        // stays 0 there.
        String msg = String.format(messages[MathUtils.random(messages.length - 1)], optionLetters[answers[0]], optionLetters[answers[1]]);
        speechLabel.setText(msg);
        // Shows the phone icon and caption, puts the label in the result area, then asks the
        // screen to show the wheel.
        gs.getLifelineWheel().selectLifeline(LifelineType.PHONE);
        gs.getLifelineWheel().showResult(speechLabel);
        gs.showLifelineWheel();
    }
}
