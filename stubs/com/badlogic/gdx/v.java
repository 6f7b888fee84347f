// Stand-in for libGDX's Net.HttpResponse under the shortened name the banner requests receive (v): getResultAsString a().
package com.badlogic.gdx;

public final class v {
	private final Net.HttpResponse response;

	public v(Net.HttpResponse response) {
		this.response = response;
	}

	public String a() {
		return response.getResultAsString();
	}
}
