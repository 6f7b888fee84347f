// Stand-in for libGDX's Net.HttpResponseListener under the shortened name the banner requests implement (w): handleHttpResponse a(v), failed a(Throwable).
package com.badlogic.gdx;

public interface w extends Net.HttpResponseListener {
	void a(v response);

	void a(Throwable t);

	@Override
	default void handleHttpResponse(Net.HttpResponse response) {
		a(new v(response));
	}

	@Override
	default void failed(Throwable t) {
		a(t);
	}

	@Override
	default void cancelled() {
	}
}
