package net.melmelor.ortalion.zulionerzy.f;

import com.badlogic.gdx.x;

import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;

public final class GameOptions {
    private float musicVolume;
    private float soundVolume;

    private boolean musicOn;
    private boolean soundOn;
    private boolean showCorrect;
    private boolean snowflakesEnabled;
    private boolean nsfwQuestions;
    private boolean useAll;
    private String nick;

    private int achievementLevel;

    private ZulionerzyGame game;

    public GameOptions(final ZulionerzyGame game) {
        this.game = game;

        x prefs = com.badlogic.gdx.i.a.a("zulionerzy-options");

        nsfwQuestions = prefs.b("nsfw-questions", false);
        musicVolume = prefs.b("music-volume", 1.0f);
        soundVolume = prefs.b("sound-volume", 1.0f);
        musicOn = prefs.b("music-on", true);
        soundOn = prefs.b("sound-on", true);
        snowflakesEnabled = prefs.b("enable-snowflakes", true);
        showCorrect = prefs.b("show-correct", false);
        useAll = prefs.b("use-all", false);
        nick = prefs.c("nick");
        achievementLevel = prefs.a("achievement-level");
    }

    public final boolean isMusicOn() {
        return musicOn;
    }

    public final void setMusicOn(boolean musicOn) {
        this.musicOn = musicOn;

        if (musicOn) {
            game.getSound().setMusicVolume(musicVolume);
        } else {
            game.getSound().setMusicVolume(0.0f);
        }
    }

    public final void setShowCorrect(final boolean showCorrect) {
        this.showCorrect = showCorrect;
    }

    public final boolean isShowCorrect() {
        return showCorrect;
    }

    public final boolean isSnowflakesEnabled() {
        return snowflakesEnabled;
    }

    public final void setSnowflakesEnabled(final boolean snowflakes) {
        this.snowflakesEnabled = snowflakes;
    }

    public final boolean isNsfwQuestions() {
        return nsfwQuestions;
    }

    public final void setNsfwQuestions(final boolean nsfw) {
        nsfwQuestions = nsfw;
        game.getQuestionStorage().setNsfwAllowed(nsfw);
    }

    public final boolean isSoundOn() {
        return soundOn;
    }

    public final void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;

        if (soundOn) {
            game.getSound().setSoundVolume(soundVolume);
        } else {
            game.getSound().setSoundVolume(0.0f);
        }
    }

    public final float getSoundVolume() {
        return soundVolume;
    }

    public final void setSoundVolume(final float soundVolume) {
        if (soundVolume < 0) {
            if (soundOn) {
                game.getSound().setSoundVolume(this.soundVolume);
            } else {
                game.getSound().setSoundVolume(0.0f);
            }
        } else {
            this.soundVolume = soundVolume;

            if (soundOn) {
                game.getSound().setSoundVolume(soundVolume);
            }
        }
    }

    public final float getMusicVolume() {
        return musicVolume;
    }

    public final void setMusicVolume(final float musicVolume) {
        if (musicVolume < 0) {
            if (musicOn) {
                game.getSound().setMusicVolume(this.musicVolume);
            } else {
                game.getSound().setMusicVolume(0.0f);
            }
        } else {
            this.musicVolume = musicVolume;

            if (musicOn) {
                game.getSound().setMusicVolume(musicVolume);
            }
        }
    }

    public final boolean isUseAll() {
        return useAll;
    }

    public final void setUseAll(final boolean useAll) {
        this.useAll = useAll;
        game.getQuestionStorage().setAllLevels(useAll);
    }

    public final void save() {
        x prefs = com.badlogic.gdx.i.a.a("zulionerzy-options");

        prefs.a("music-on", musicOn);
        prefs.a("sound-on", soundOn);
        prefs.a("music-volume", musicVolume);
        prefs.a("sound-volume", soundVolume);
        prefs.a("nsfw-questions", nsfwQuestions);
        prefs.a("enable-snowflakes", snowflakesEnabled);
        prefs.a("show-correct", showCorrect);
        prefs.a("use-all", useAll);
        prefs.a("achievement-level", achievementLevel);

        if (nick != null) {
            prefs.a("nick", nick);
        }

        prefs.b();
    }
}
