// Stand-in for libGDX's Json under the shortened name the banner code uses (utils.t): fromJson a(type, elementType, file),
// toJson a(object, knownType, writer), fromJson a(type, json).
package com.badlogic.gdx.utils;

import java.io.Writer;

import com.badlogic.gdx.files.FileHandle;

public class t extends Json {
	public t() {
	}

	public t(JsonWriter.OutputType outputType) {
		super(outputType);
	}

	public <T> T a(Class<T> type, Class elementType, FileHandle file) {
		return fromJson(type, elementType, file);
	}

	public void a(Object object, Class knownType, Writer writer) {
		toJson(object, knownType, writer);
	}

	public <T> T a(Class<T> type, String json) {
		return fromJson(type, json);
	}
}
