/*
 * Static configuration: analytics and ad unit identifiers, achievement names and score thresholds,
 * two interface colors, and helpers that pick identifiers and sort map entries. adUnitId and
 * analyticsId turn the integer codes from AdType, AdNetwork and BannerMode into array indexes by
 * subtracting one. sortByValue relies on ValueComparator to order entries largest value first.
 */
package net.melmelor.ortalion.zulionerzy.f;

import com.badlogic.gdx.graphics.Color;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class GameConfig {
    public static final String[] analyticsIds = {
        "UA-00000000-1",
        "UA-00000000-2"
    };

    public static final String[] achievementNames = {
        "Achievement - Żul 25",
        "Achievement - Żul 50",
        "Achievement - Żul 100",
        "Achievement - Żul 250",
        "Achievement - Żul 500",
        "Achievement - Żul 1000"
    };

    public static final String[] achievementNamesAlt = {
        "Achievement - Bez trzymanki 25",
        "Achievement - Bez trzymanki 50",
        "Achievement - Bez trzymanki 100",
        "Achievement - Bez trzymanki 250"
    };

    public static final int[] achievementThresholds = {
        25,
        50,
        100,
        250
    };

    public static final String[][] adUnitIds = {
        {"ca-app-pub-0000000000000000/0000000000"}
    };

    public static final int buildMode = BannerMode.MODE_MULTI;

    public static final Color orangeColor = new Color(1.0f, 0.8f, 0.01f, 1.0f);
    public static final Color greenColor = new Color(0.482f, 1.0f, 0.251f, 1.0f);

    /**
     * Only ADMOB with INTERSTITIAL is handled. It picks a random entry from row type - 1, and
     * since that row holds one ID, the result is always that ID. Any other pair is logged and null
     * is returned.
     */
    public static String adUnitId(final int type, final int network) {
        String id = null;
        int unitIndex;

        if (network == AdNetwork.ADMOB && type == AdType.INTERSTITIAL) {
            unitIndex = new Random().nextInt(adUnitIds[type - 1].length);
            id = adUnitIds[type - 1][unitIndex];
        } else {
            Log.log("Unknown ad network or ad type");
        }

        return id;
    }

    /**
     * buildMode is MODE_MULTI (2), so this returns analyticsIds[1].
     */
    public static String analyticsId() {
        return analyticsIds[buildMode - 1];
    }

    /**
     * Returns a new map whose iteration order follows the values, largest first, so {x=1, y=3,
     * z=2} yields y, z, x. Collections.sort is stable, so entries with equal values keep the
     * source map's order. The values must be Comparable with each other.
     */
    public static Map sortByValue(Map map) {
        final List list = new LinkedList(map.entrySet());

        Collections.sort(list, new ValueComparator());

        final Map result = new LinkedHashMap();
        Iterator iterator = list.iterator();
        Map.Entry entry;

        while (iterator.hasNext()) {
            entry = (Map.Entry)iterator.next();
            result.put(entry.getKey(), entry.getValue());
        }

        return result;
    }
}
