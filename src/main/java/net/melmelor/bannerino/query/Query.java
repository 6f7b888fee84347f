/*
 * Builds a POST request whose JSON body is assembled from string pieces. Subclasses override
 * body() to append their own fields, and toHttpRequest wraps the result in one pair of braces. The
 * URL is read from the system property each time a request is built.
 */
package net.melmelor.bannerino.query;

import com.badlogic.gdx.Net;

/**
 * A request to the Bannerino server: a JSON object posted to the server URL, holding the
 * command, the target and the flags a banner must all have.
 */
public abstract class Query {

    /**
     * The server URL is the system property bannerino.url; by default the stand-in server on this
     * machine.
     */
    public static final String URL_PROPERTY = "bannerino.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8642/";

    private final String command;
    private final String target;
    /**
     * Zero until setFlags is called.
     */
    private long flags;

    protected Query(String command, String target) {
        this.command = command;
        this.target = target;
    }

    public final void setFlags(long flags) {
        this.flags = flags;
    }

    protected String body() {
        // Returns no braces, so a subclass can append ,"key":value pairs before toHttpRequest
        // closes the object.
        return "\"command\":\"" + command + "\",\"target\":\"" + target + "\",\"flags\":" + flags;
    }

    public final Net.HttpRequest toHttpRequest() {
        Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.POST);
        // Read per request, so a changed property affects later requests without rebuilding the
        // query.
        request.setUrl(System.getProperty(URL_PROPERTY, DEFAULT_URL));
        request.setHeader("Content-Type", "application/json");
        request.setContent("{" + body() + "}");
        return request;
    }
}
