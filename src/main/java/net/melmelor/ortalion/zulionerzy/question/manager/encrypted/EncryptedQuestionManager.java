/*
 * Keeps the question sets of registered providers, builds per-level pools from the enabled ones,
 * and stores state in an encrypted local file tied to a device id. The constructor reads the file
 * in a fixed order (device id, providers, question lists, answered hashes, then two value/hash
 * counter pairs), and save writes the same order; a device mismatch or read failure starts from
 * empty data. Provider and filter changes set poolDirty, and refresh rebuilds the pools from
 * enabledProviders. markAnswered and setPendingIds then remove used hashes from those pools for
 * the current game.
 */
package net.melmelor.ortalion.zulionerzy.question.manager.encrypted;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import net.melmelor.ortalion.engine.platform.PlatformHandler;
import net.melmelor.ortalion.zulionerzy.question.Question;
import net.melmelor.ortalion.zulionerzy.question.manager.QuestionManager;
import net.melmelor.ortalion.zulionerzy.question.provider.QuestionProvider;
import net.melmelor.ortalion.zulionerzy.f.Log;
import net.melmelor.ortalion.zulionerzy.f.SaltedHasher;
import net.melmelor.ortalion.zulionerzy.f.guard.FallbackSource;
import net.melmelor.ortalion.zulionerzy.f.guard.GuardedInt;

public final class EncryptedQuestionManager implements QuestionManager, FallbackSource {
    /**
     * When true, every question is placed on all levels 1 to 15 instead of its own min/max range.
     */
    private boolean allLevels = false;
    private boolean nsfwAllowed;
    
    /**
     * Provider name to QuestionProvider; persisted, so the revision seen earlier survives
     * restarts.
     */
    private Map providers;
    /**
     * Provider name to that provider's question collection; persisted alongside providers.
     */
    private HashMap providerQuestions;
    
    /**
     * Hashes of questions ever answered, persisted across games; entries may be the older md5 of
     * the question text until upgradeAnsweredHashes replaces them.
     */
    private List answeredHashes;
    /**
     * Set once upgradeAnsweredHashes has run, so its search happens at most once per instance.
     */
    private boolean upgradeDone = false;
    
    /**
     * Holds provider names, not objects, and is not persisted, so pools contain questions only
     * after enableProvider has been called on this instance.
     */
    private Collection enabledProviders = new ArrayList();
    /**
     * Level number to a map of hash to Question for the current game; set by refresh and trimmed
     * as questions are used.
     */
    private HashMap activePools = new HashMap();
    /**
     * Hash to Question for every question of the enabled providers, including nsfw ones left out
     * of the pools; used to map old answered hashes.
     */
    private HashMap byHash;
    /**
     * Per-level maps built by the last rebuild in refresh; activePools is taken from these.
     */
    private HashMap rebuiltPools;
    
    /**
     * Kept with primaryHasher; reset sets it to 0 and advanceCounter raises it by one.
     */
    private GuardedInt questionCounter;
    /**
     * Kept with secondaryHasher; refresh treats a non-zero value as an unfinished game and resets
     * both counters.
     */
    private GuardedInt levelCounter;
    
    /**
     * Starts true so the first refresh builds rebuiltPools before cloning it.
     */
    private boolean poolDirty = true;
    /**
     * Set by setPendingIds so that its own refresh call keeps the counters of a resumed game;
     * refresh clears it again.
     */
    private boolean skipRefresh = false;
    private String deviceId = "";
    private String encryptionKey = "CHANGEME";
    private String path;
    /**
     * Set whenever persisted data changes; save writes only while it is true.
     */
    private boolean dirty;
    /**
     * Hashes used in the current game, in order; cleared by refresh and exposed as text by
     * getPendingIds.
     */
    private ArrayList answeredIds;
    
    /**
     * Both hashers are seeded with the platform device id, so the counter hashes written by save
     * depend on it.
     */
    private final SaltedHasher primaryHasher = new SaltedHasher(PlatformHandler.getInstance().getDeviceId());
    private final SaltedHasher secondaryHasher = new SaltedHasher(PlatformHandler.getInstance().getDeviceId());
    
      /**
       * nsfwAllowed goes through the setter so poolDirty is also set. Each failure path ends in
       * resetData or reset(true), leaving the collections and counters initialised.
       */
      public EncryptedQuestionManager(String path, String deviceId, boolean nsfwAllowed) {
        this.path = path;
        this.deviceId = deviceId;

        this.setNsfwAllowed(nsfwAllowed);
        answeredIds = new ArrayList();

        if (!Gdx.files.local(path).exists()) {
            resetData();
        } else {
            BufferedInputStream fis = null;
            try {
                fis = new BufferedInputStream(Gdx.files.local(path).read());

                // save uses the same key and DES/ECB/PKCS5Padding transformation; changing either
                // makes existing files unreadable, which lands in the outer catch and discards
                // them.
                SecretKeySpec skeySpec = new SecretKeySpec(encryptionKey.getBytes(), "DES");

                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");

                cipher.init(Cipher.DECRYPT_MODE, skeySpec);


                CipherInputStream cipherInputStream = new CipherInputStream(fis, cipher);


                ObjectInputStream inputStream = new ObjectInputStream(cipherInputStream);


                String lastId = (String) inputStream.readObject();


                // A file written under another device id is discarded, not merged.
                if (!lastId.equals(deviceId)) {

                    Log.log("Zapisany identyfikator urządzenia inny niż odczytany. Zaczynamy na czysto.");
                    Log.log("Zapisany devid = " + lastId + ", odczytany = " + deviceId);

                    inputStream.close();
                    resetData();
                } else {

                    // Reads must follow the write order in save exactly; a mismatch throws
                    // ClassCastException, which the outer catch turns into empty data.
                    providers = (HashMap) inputStream.readObject();
                    providerQuestions = (HashMap) inputStream.readObject();
                    answeredHashes = (ArrayList) inputStream.readObject();
                    try {
                        Integer savedValue;
                        String savedHash;
                        // Each counter is stored as its value followed by its hash; the value is
                        // rebuilt into a GuardedInt and the fresh hash compared with the saved
                        // one.
                        savedValue = (Integer) inputStream.readObject();
                        questionCounter = new GuardedInt(savedValue, primaryHasher, (byte) 0);
                        // Registers this manager as the FallbackSource that GuardedInt can ask
                        // through fallbackValue.
                        questionCounter.setFallback(this);
                        savedHash = (String) inputStream.readObject();
                        // A question counter whose hash does not match shows the cheating message
                        // and zeroes both counters; a level counter mismatch below zeroes them
                        // without the message.
                        if (!questionCounter.matchesHash(savedHash)) {
                            reportCheating();
                            reset(true);
                        }
                        savedValue = (Integer) inputStream.readObject();
                        levelCounter = new GuardedInt(savedValue, secondaryHasher, (byte) 0);
                        savedHash = (String) inputStream.readObject();
                        if (!levelCounter.matchesHash(savedHash)) {
                            reset(true);
                        }

                    } catch (Exception e) {
                        Gdx.app.debug("Zulionerzy", "Error reading answer in a row data");
                        reset(true);

                    }

                    inputStream.close();

                }


            } catch (Exception e) {
                Log.log("Initializing empty data in Question Provider");
                resetData();
                e.printStackTrace();
            } finally {
                StreamUtils.closeQuietly(fis);
            }


        }
    }

    /**
     * Replaces all persisted collections with empty ones and zeroes both counters; used for a
     * missing, foreign or unreadable file.
     */
    private void resetData() {

        providers = new HashMap();
        providerQuestions = new HashMap();
        answeredHashes = new ArrayList();

        reset(true);

    }

    /**
     * Registers a loaded provider under its set name and stores its question collection in
     * providerQuestions. A name already present is replaced only when its revision differs, so the
     * same revision keeps the persisted copy. Unloaded providers still get setManager but are
     * otherwise ignored, and nothing here enables the provider.
     */
    @Override
    public final void addProvider(QuestionProvider p) {
        if (p == null) {
            throw new NullPointerException("heh2");
        }
        String id = p.getInfo().getName();

        p.setManager(this);
        if (p.isLoaded()) {
            // Provider nie istnieje w mapie - dodajemy.
            if (!providers.containsKey(id)) {
                dirty = true;

                providers.put(id, p);
                Collection qs = p.getQuestions();
                providerQuestions.put(id, qs);
                
                poolDirty=true;
            } else {
                // Provider istnieje w mapie - sprawdzamy numery wersji.
                if (((QuestionProvider) providers.get(id)).getInfo().getRevision() != p.getInfo().getRevision()) {
                    dirty = true;

                    providers.remove(id);
                    providers.put(id, p);

                    Collection qs = p.getQuestions();
                    providerQuestions.put(id, qs);
                    poolDirty=true;
                }
            }

        }
    }

    /**
     * Records the hash for the current game and removes the question from each level pool it was
     * placed in. The range is computed with allLevels exactly as refresh does; e.g. a question
     * with levels 3 to 5 leaves pools 3, 4 and 5.
     */
    @Override
    public final void markAnswered(Question q) {
        dirty = true;
        int firstLevel = allLevels ? 1 : q.getMinLevel();
        int lastLevel = allLevels ? 15 : q.getMaxLevel();

   
        String hash = q.getHash();
        answeredIds.add(hash);
        for (int i = firstLevel; i <= lastLevel; i++) {
            ((HashMap) activePools.get(i)).remove(hash);

        }

    }

    /**
     * Writes the device id, providers, providerQuestions, answeredHashes and the two value/hash
     * counter pairs in the order the constructor reads them. dirty is cleared only after close
     * succeeds, so a failed write is retried by the next save; the checked exceptions are printed,
     * not rethrown.
     */
    @Override
    public final void save() {

        if (dirty) {
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(Gdx.files.local(path).write(false));

                SecretKeySpec skeySpec = new SecretKeySpec(
                        encryptionKey.getBytes(), "DES");

                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

                CipherOutputStream cipherOutputStream = new CipherOutputStream(bos, cipher);

                ObjectOutputStream outputStream = new ObjectOutputStream(cipherOutputStream);

                outputStream.writeObject(deviceId);

                outputStream.writeObject(providers);
                outputStream.writeObject(providerQuestions);
                outputStream.writeObject(answeredHashes);

                outputStream.writeObject(questionCounter.getValue());
                outputStream.writeObject(questionCounter.getHash());

                outputStream.writeObject(levelCounter.getValue());
                outputStream.writeObject(levelCounter.getHash());

                // Closing the object stream also closes the cipher stream, which writes the final
                // padded block; the quiet close in finally covers the error paths.
                outputStream.close();
                dirty = false;
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                StreamUtils.closeQuietly(bos);
            }


        }

    }

    /**
     * Writes even when dirty is false, e.g. to store counters, which advanceCounter changes
     * without setting dirty.
     */
    @Override
    public final void forceSave() {
        dirty = true;
        save();
    }

    /**
     * Registers the provider first if its name is unknown, then enables it by name. A name already
     * in providers is not passed to addProvider here, so the stored questions are used even if the
     * revision differs.
     */
    @Override
    public final void enableProvider(QuestionProvider p) {
        String id = p.getInfo().getName();
        if (p.isLoaded()) {
            if (!providers.containsKey(id)) {
                addProvider(p);
            }
            if (!enabledProviders.contains(id)) {
                dirty = true;
                enabledProviders.add(id);
                poolDirty=true;
            }
        }
    }

    /**
     * Collects the questions of every registered provider, enabled or not, into a new list; the
     * nsfw and level filters are not applied.
     */
    @Override
    public final Collection getAllQuestions() {
        Collection out = new ArrayList();
        for (Collection hc : (Collection<Collection>) providerQuestions.values()) {
            out.addAll(hc);
        }
        return out;
    }

    /**
     * Draws uniformly from the current pool of the given level, which must be 1 to 15 because no
     * other level has a map. An empty pool yields a placeholder question with the correct answer
     * first, its hash derived from its text.
     */
    @Override
    public final Question pickQuestion(int level) {

        Question out;

        int size = ((HashMap) activePools.get(level)).size();

        if (size > 0) {
            // MathUtils.random(n) includes n, so size - 1 gives indexes 0 to size - 1; a pool of 3
            // picks 0, 1 or 2.
            int idx = MathUtils.random(size - 1);

            // The pool's values are copied into an array on every call, so the cost grows with
            // pool size.
            out = ((Question[]) ((HashMap) activePools.get(level)).values().toArray(new Question[size]))[idx];

        } else {
            out = new Question("Brak dostępnych pytań na ten poziom. Prosimy o zgłoszenie buga.", new String[]{"poprawna", "błędna", "błędna", "błędna"});
        }

        return out;
    }

    /**
     * Prepares the pools for a new game. Unless called from setPendingIds, a non-zero level
     * counter resets both counters. When poolDirty is set, it builds one map per level from the
     * enabled providers, leaves out nsfw questions when they are not allowed, and indexes all
     * questions by hash. The current game's used list is then cleared and activePools taken from
     * rebuiltPools.
     */
    @Override
    public final void refresh() {

        int lc = levelCounter.getValue();
        if (!skipRefresh && lc != 0) {
            reset(true);
        }


        skipRefresh = false;

        if (poolDirty) {
            rebuiltPools = new HashMap();
            
            byHash = new HashMap();
            
            for (int i = 1; i <= 15; i++) {
                HashMap newLevelMap = new HashMap();
                rebuiltPools.put(i, newLevelMap);
            }

            for (String p : (Collection<String>) enabledProviders) {
                // Names enter enabledProviders only through enableProvider, which registers a
                // loaded provider first, so each has an entry here.
                Collection questionList = (Collection) providerQuestions.get(p);

                for (Question q : (Collection<Question>) questionList) {
                    
                    // Indexed before the nsfw filter so that upgradeAnsweredHashes can also match
                    // nsfw questions answered earlier.
                    byHash.put(q.getHash(), q);
                    
                    if (!nsfwAllowed && q.isNsfw()) {
                        continue;
                    }

                    int lastLevel = allLevels ? 15 : q.getMaxLevel();

                    int firstLevel = allLevels ? 1 : q.getMinLevel();

                    // A question with levels 2 to 4 goes into maps 2, 3 and 4 under its hash; an
                    // equal hash overwrites, so each pool holds one question per hash.
                    for (int i = firstLevel; i <= lastLevel; ++i) {
                        ((HashMap) rebuiltPools.get(i)).put(q.getHash(), q);
                       
                    }

                }

            }
            
            upgradeAnsweredHashes();
        }
        
        answeredIds.clear();
        // clone copies only the outer map; the per-level maps inside are the same objects as in
        // rebuiltPools, so removals by markAnswered and setPendingIds also show there.
        activePools = (HashMap) rebuiltPools.clone();
        
        

    }

    /**
     * Strips the brackets from List.toString to give comma-and-space separated hashes; e.g. [a, b]
     * becomes "a, b".
     */
    @Override
    public final String getPendingIds() {
        return Arrays.asList(answeredIds.toArray()).toString().replaceAll("^\\[|\\]$", "");
    }

    /**
     * Resumes a game in progress: rebuilds the pools without resetting counters, then splits the
     * text on commas and removes each piece from every level pool.
     */
    @Override
    public final void setPendingIds(String pendingIds) {
        skipRefresh = true;
        refresh();

        answeredIds = new ArrayList(Arrays.asList(pendingIds.split(",")));




          for (int i = 1; i <= 15; i++) {
        
            for (String s : (ArrayList<String>) answeredIds) {             
                ((HashMap) activePools.get(i)).remove(s);
            }

        }
        
    }

    /**
     * Takes effect at the next refresh, which rebuilds the pools because poolDirty is set.
     */
    @Override
    public final void setNsfwAllowed(boolean nsfw) {
        nsfwAllowed = nsfw;
        poolDirty=true;
    }

    /**
     * Takes effect at the next refresh, which rebuilds the pools because poolDirty is set.
     */
    @Override
    public final void setAllLevels(boolean all) {
        allLevels = all;
        poolDirty=true;
    }

    /**
     * Adds the question's hash to the permanent list unless that hash or the md5 of its text is
     * already there, so a question recorded before the hash upgrade is not added twice.
     */
    @Override
    public final void recordAnswered(Question q){
        if (!answeredHashes.contains(q.getHash())) {
            if(!answeredHashes.contains(SaltedHasher.md5(q.getText()))) {
                dirty = true;
                answeredHashes.add(q.getHash());
            }
        }
    }

    /**
     * Replaces the question counter with a fresh zero GuardedInt and registers the fallback again;
     * hard also zeroes the level counter, which never receives a fallback.
     */
    @Override
    public final void reset(boolean hard) {
        questionCounter = new GuardedInt(0,primaryHasher,(byte) 0);
        questionCounter.setFallback(this);
        if (hard) {
            levelCounter = new GuardedInt(0,secondaryHasher,(byte) 0);
        }
    }
    
    /**
     * Raises the question count by one, stores the level reached and returns the new count, e.g. 4
     * becomes 5. dirty is not set, so the change is written only by forceSave or a save after
     * another change.
     */
    @Override
    public final int advanceCounter(int newLevel) {
        questionCounter.setValue(questionCounter.getValue() + 1);
        levelCounter.setValue(newLevel);
        return questionCounter.getValue();
    }

    @Override
    public final void resetLevelCounter() {
        levelCounter.setValue(0);
    }

    @Override
    public final int getCounter() {
        return questionCounter.getValue();
    }
    
    private static void reportCheating() {
        Log.log("Cheating detected");
        PlatformHandler.getInstance().showMessage("Oszukujemy? Nieładnie, nieładnie. Za karę zaczniemy od nowa, co? No, a teraz już grzecznie zapraszamy do gry.");
    }

    @Override
    public final List getAnsweredHashes() {
        return answeredHashes;
    }

    /**
     * Reached through the FallbackSource registered on the question counter; shows the cheating
     * message and supplies 0.
     */
    @Override
    public final int fallbackValue() {
        reportCheating();
        return 0;
    }
    
    /**
     * Converts answered entries stored as the md5 of a question's text into that question's
     * current hash. Only the first entry is probed: if it is a known hash, the whole list counts
     * as current. Otherwise byHash is scanned, stopping once every entry has a match; entries with
     * no matching question stay unchanged. refresh calls this after byHash is built.
     */
    private void upgradeAnsweredHashes() {
        if (upgradeDone || answeredHashes.size() == 0) {
            return;
        }
        // Sprawdzenie, czy potrzebne są upgrady.
        if (!byHash.containsKey(answeredHashes.get(0))) {
            Gdx.app.log("Questions","Answered upgrade necessary");
            // Jest potrzeba upgrade'u - iterujemy.
            HashMap upgradedHashes = new HashMap(answeredHashes.size());
            for(Question q : (Collection<Question>)byHash.values()) {
                String textHash = SaltedHasher.md5(q.getText());
                if (answeredHashes.contains(textHash)) {
                    upgradedHashes.put(textHash, q.getHash());
                    
                    if(upgradedHashes.size() == answeredHashes.size()) {
                        break;
                    }
                }
            }
            // Replacing after the scan avoids changing answeredHashes while contains runs on it;
            // replaced entries move to the end of the list.
            for (Map.Entry en : (Set<Map.Entry>)upgradedHashes.entrySet()) {
                answeredHashes.remove(en.getKey());
                answeredHashes.add(en.getValue());
                Gdx.app.log("Questions","Upgraded " + (String)en.getKey() + " to " + (String)en.getValue());
            }
            
        } else {
            Gdx.app.log("Questions","Answered upgrade not necessary");
        }
        upgradeDone = true;
    }
}
