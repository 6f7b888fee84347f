package net.melmelor.bannerino.handler;

import com.badlogic.gdx.i;
import com.badlogic.gdx.utils.y;
import com.badlogic.gdx.utils.z;
import com.badlogic.gdx.v;
import com.badlogic.gdx.w;

import net.melmelor.bannerino.Bannerino;

public abstract class ApiRequest implements w {

    protected Bannerino app;
    protected String command;

    public ApiRequest(Bannerino app, String command) {
        this.app = app;
        this.command = command;
    }

    /**
     * An "error" status reports the first data string, or "Unknown error" if there is none. Any
     * status other than "ok" or "error" fails with that status. Either way the response length is
     * logged last.
     */
    @Override
    public final void a(v httpResponse) {
        String response = httpResponse.a();
        y parser = new y();
        z root = parser.a(response);
        String status = root.a("status").a();

        if (status.equals("error")) {
            String[] strings = root.a("data").i();
            fail((strings.length > 0) ? strings[0] : "Unknown error");
        } else if (status.equals("ok")) {
            // The data node is written back to JSON and stripped of its name prefix.
            String data = root.a("data").toString().replace("data:", "");
            handleBody(data);
        } else {
            fail("Unknown status: " + status);
        }

        i.a.a("Bannerino", "Bannerino response [" + command + "]: " + response.length());
    }

    private void fail(String reason) {
        i.a.a(new FailureTask(this, reason));
    }

    /**
     * A transport failure is reported with the exception message as its reason.
     */
    @Override
    public final void a(Throwable t) {
        fail(t.getMessage());
    }

    protected abstract void handleBody(String body);
}
