/*
 * Builds a provider's questions from a JSON document decrypted with a caller-supplied key. A
 * subclass calls loadFromJson once with an input stream; it sets info and fills the questions
 * collection, which getQuestions hands out as is. questions and manager are transient, so
 * serializing a provider writes only its info.
 */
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
        // The decrypted stream is read as UTF-8, with the platform charset used only if UTF-8 is
        // reported unsupported.
        InputStream decryptedStream = StreamCipher.decryptStream(inStream, key, Gdx.app.getType());

        InputStreamReader reader;
        try {
            reader = new InputStreamReader(decryptedStream, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            reader = new InputStreamReader(decryptedStream);
        }

        JsonValue root;
        JsonReader jsr = new JsonReader();
        try {
            root = jsr.parse(reader);
        } catch (Exception e) {
            Log.log("Blad odczytu question providera: " + e.getMessage());
            info = new QuestionSetInfo("Błąd odczytu", 666);
            return;
        }

        if (!root.has("info") || !root.has("questions")) {
            info = new QuestionSetInfo("Błąd odczytu", 666);
            return;
        }


        JsonValue infoJson = root.get("info");


        // name, revision, question, the four answers and both levels must be present; hash, nsfw
        // and author are optional, with defaults null, false and empty.
        info = new QuestionSetInfo(infoJson.get("name").asString(), infoJson.get("revision").asInt());


        JsonValue questionArrayJson = root.get("questions");
        int count = 0;
        for (Iterator it = questionArrayJson.iterator(); it.hasNext();) {
            JsonValue cur = (JsonValue) it.next();

            // A null hash makes Question derive one from the question text.
            String hash = null;
            boolean nsfw = false;
            String author = "";
            if (cur.has("hash")) {
                hash = cur.get("hash").asString();
            }
            if (cur.has("nsfw")) {
                // nsfw is read as a number, and any non-zero value marks the question.
                nsfw = cur.get("nsfw").asInt() != 0;
            }
            if (cur.has("author")) {
                author = cur.get("author").asString();
            }

            // answer1 is stored first, the position ShuffledQuestion reports through
            // getCorrectIndex.
            questions.add(new Question(cur.get("question").asString(),
                    new String[]{
                        cur.get("answer1").asString(),
                        cur.get("answer2").asString(),
                        cur.get("answer3").asString(),
                        cur.get("answer4").asString(),
                    }, cur.get("min_level").asInt(), cur.get("max_level").asInt(), author, nsfw, hash));
            count++;

        }


        // count is the number of parsed question entries.
        info.setCount(count);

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
