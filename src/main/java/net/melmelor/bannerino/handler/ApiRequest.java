/*
 * Base handler for the JSON API. It parses a response of the form {status, data} and passes the
 * data of an "ok" reply to handleBody. Errors, unknown statuses and transport failures become a
 * posted FailureTask.
 */
package net.melmelor.bannerino.handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import net.melmelor.bannerino.Bannerino;

public abstract class ApiRequest implements Net.HttpResponseListener {

    protected Bannerino app;
    protected String command;

    public ApiRequest(Bannerino app, String command) {
        this.app = app;
        this.command = command;
    }

    @Override
    public final void handleHttpResponse(Net.HttpResponse httpResponse) {
        // libGDX may call these listener methods off the render thread, so results reach Bannerino
        // only through posted runnables.
        String response = httpResponse.getResultAsString();
        JsonReader parser = new JsonReader();
        JsonValue root = parser.parse(response);
        String status = root.get("status").asString();

        if (status.equals("error")) {
            String[] strings = root.get("data").asStringArray();
            // The reason is the first string in data, or a default when data is empty.
            fail((strings.length > 0) ? strings[0] : "Unknown error");
        } else if (status.equals("ok")) {
            // The data node is written back to JSON and stripped of its name prefix.
            String data = root.get("data").toString().replace("data:", "");
            handleBody(data);
        } else {
            fail("Unknown status: " + status);
        }

        // Logs the response length in characters for both outcomes.
        Gdx.app.log("Bannerino", "Bannerino response [" + command + "]: " + response.length());
    }

    private void fail(String reason) {
        Gdx.app.postRunnable(new FailureTask(this, reason));
    }

    @Override
    public final void failed(Throwable t) {
        fail(t.getMessage());
    }

    /**
     * A cancelled request reports nothing.
     */
    @Override
    public void cancelled() {
    }

    protected abstract void handleBody(String body);
}
