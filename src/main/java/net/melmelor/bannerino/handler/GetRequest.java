/*
 * Handles the "Get" reply: the data body is parsed as an array of Banner and handed on through a
 * posted BannersTask.
 */
package net.melmelor.bannerino.handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;

import net.melmelor.bannerino.Bannerino;
import net.melmelor.bannerino.response.Banner;

public final class GetRequest extends ApiRequest {

    public GetRequest(Bannerino app) {
        super(app, "Get");
    }

    @Override
    protected final void handleBody(String body) {
        final Banner[] banners = new Json().fromJson(Banner[].class, body);

        Gdx.app.postRunnable(new BannersTask(this, banners));
    }
}
