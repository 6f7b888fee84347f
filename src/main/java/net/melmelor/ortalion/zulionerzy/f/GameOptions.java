/*
 * Holds user settings loaded from the libGDX preferences store "zulionerzy-options" and forwards
 * changes to the game's sound player and question storage. The constructor only reads stored
 * values; nothing is pushed to sound or questions until a setter runs. Setters change memory only,
 * so save must be called to write every field back and flush it. Sound and music each keep a
 * stored volume and an on flag. The player gets the stored volume when the flag is on and 0 when
 * it is off, so switching back on restores the earlier level.
 */
package net.melmelor.ortalion.zulionerzy.f;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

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

    /**
     * Missing keys fall back to the defaults given here: volumes 1, music and sound on, snowflakes
     * on, and the other flags off.
     */
    public GameOptions(final ZulionerzyGame game) {
        this.game = game;

        Preferences prefs = Gdx.app.getPreferences("zulionerzy-options");

        nsfwQuestions = prefs.getBoolean("nsfw-questions", false);
        musicVolume = prefs.getFloat("music-volume", 1.0f);
        soundVolume = prefs.getFloat("sound-volume", 1.0f);
        musicOn = prefs.getBoolean("music-on", true);
        soundOn = prefs.getBoolean("sound-on", true);
        snowflakesEnabled = prefs.getBoolean("enable-snowflakes", true);
        showCorrect = prefs.getBoolean("show-correct", false);
        useAll = prefs.getBoolean("use-all", false);
        nick = prefs.getString("nick");
        achievementLevel = prefs.getInteger("achievement-level");
    }

    public final boolean isMusicOn() {
        return musicOn;
    }

    /**
     * Turning music off sends 0 to the player but keeps musicVolume, which is sent again when
     * music is turned back on.
     */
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

    /**
     * The new flag goes straight to the question storage as well.
     */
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

    /**
     * A negative argument leaves the stored volume untouched and re-applies the current effective
     * level: the stored value if sound is on, 0 if it is off. A non-negative argument is stored as
     * given, even above 1, and reaches the player only while sound is on. The player clamps its
     * own copy, so 1.5 is stored here but plays at 1.
     */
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

    /**
     * Same rules as setSoundVolume, applied to music; the player also updates a track that is
     * already playing at once.
     */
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

    /**
     * Passes the flag to the question storage as its all-levels setting.
     */
    public final void setUseAll(final boolean useAll) {
        this.useAll = useAll;
        game.getQuestionStorage().setAllLevels(useAll);
    }

    /**
     * Writes every field under the same keys the constructor reads. Nick is skipped when null, so
     * whatever nick was stored before stays in place.
     */
    public final void save() {
        Preferences prefs = Gdx.app.getPreferences("zulionerzy-options");

        prefs.putBoolean("music-on", musicOn);
        prefs.putBoolean("sound-on", soundOn);
        prefs.putFloat("music-volume", musicVolume);
        prefs.putFloat("sound-volume", soundVolume);
        prefs.putBoolean("nsfw-questions", nsfwQuestions);
        prefs.putBoolean("enable-snowflakes", snowflakesEnabled);
        prefs.putBoolean("show-correct", showCorrect);
        prefs.putBoolean("use-all", useAll);
        prefs.putInteger("achievement-level", achievementLevel);

        if (nick != null) {
            prefs.putString("nick", nick);
        }

        prefs.flush();
    }
}
