/*
 * Handles the "Summary" reply: it parses the data as Summary objects and posts them, keyed by id,
 * to Bannerino.onSummaries.
 */
package net.melmelor.bannerino.handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;

import java.util.HashMap;

import net.melmelor.bannerino.Bannerino;
import net.melmelor.bannerino.response.Summary;

public final class SummaryRequest extends ApiRequest {

    public SummaryRequest(Bannerino app) {
        super(app, "Summary");
    }

    @Override
    protected final void handleBody(String body) {
        final Summary[] summaries = new Json().fromJson(Summary[].class, body);
        final HashMap summaryMap = new HashMap(summaries.length);

        for (Summary summary : summaries) {
            // Ids are keyed as strings to match BannerCache's map; when an id repeats, the last
            // one is kept.
            summaryMap.put(String.valueOf(summary.id), summary);
        }

        Gdx.app.postRunnable(new SummaryTask(this, summaryMap));
    }
}
