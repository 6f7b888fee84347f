package net.melmelor.ortalion.zulionerzy.question.provider;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import net.melmelor.ortalion.zulionerzy.question.Question;
import net.melmelor.ortalion.zulionerzy.question.manager.QuestionManager;
import net.melmelor.ortalion.zulionerzy.f.Log;
import net.melmelor.ortalion.zulionerzy.f.StreamCipher;

public abstract class AbstractJsonQuestionProvider implements Serializable, QuestionProvider {

    private static final long serialVersionUID = -8711749637709036438L;

    protected transient QuestionManager manager;

    private transient Collection questions = new ArrayList();
    private QuestionSetInfo info = null;

    /*
     * Tworzy z jsona pytania o podanym kluczu i zapisuje info o secie razem ze zliczonymi pytaniami
     */
    protected final void loadFromJson(InputStream inStream, String key) {
        InputStream hInStream = StreamCipher.decryptStream(inStream, key, Gdx.app.d());

        InputStreamReader reader;
        try {
            reader = new InputStreamReader(hInStream, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            reader = new InputStreamReader(hInStream);
        }

        JsonValue root = null;
        JsonReader jsr = new JsonReader();
        try {
            root = jsr.parse(reader);
        } catch (Exception e) {
            Log.log("Blad odczytu question providera: " + e.getMessage());
            info = new QuestionSetInfo("Błąd odczytu", 666);
            return;
        }

        if (!root.b("info") || !root.b("questions")) {
            return;
        }


        JsonValue infoJson = root.a("info");


        info = new QuestionSetInfo(infoJson.a("name").a(), infoJson.a("revision").e());


        JsonValue questionArrayJson = root.a("questions");
        int ccount = 0;
        for (Iterator it = questionArrayJson.r(); it.hasNext();) {
            JsonValue cur = (JsonValue) it.next();

            String hash = null;
            boolean nsfw = false;
            String author = "";
            if (cur.b("hash")) {
                hash = cur.a("hash").a();
            }
            if (cur.b("nsfw")) {
                nsfw = cur.a("nsfw").e() != 0;
            }
            if (cur.b("author")) {
                author = cur.a("author").a();
            }

            questions.add(new Question(cur.a("question").a(),
                    new String[]{
                        cur.a("answer1").a(),
                        cur.a("answer2").a(),
                        cur.a("answer3").a(),
                        cur.a("answer4").a(),
                    }, cur.a("min_level").e(), cur.a("max_level").e(), author, nsfw, hash));
            ccount++;

        }


        info.setCount(ccount);

    }

    @Override
    public final Collection getQuestions() {
        Log.log("Providing JSON");
        
        return questions;
    }

    @Override
    public final QuestionSetInfo getInfo() {
        return info;
    }

    @Override
    public final void setManager(QuestionManager m) {
        manager = m;
    }
}
