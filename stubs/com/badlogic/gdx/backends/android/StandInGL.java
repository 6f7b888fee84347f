// Stand-in for the GL20 of libGDX's Android backend under Robolectric: draws nothing, compiles and links every
// shader and hands out ids, so the real SpriteBatch, Texture, ShapeRenderer and fonts work without a GPU.
package com.badlogic.gdx.backends.android;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import com.badlogic.gdx.graphics.GL20;

final class StandInGL {
	static GL20 create () {
		int[] lastId = {0};
		return (GL20)Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] {GL20.class}, (proxy, method, args) -> {
			String name = method.getName();
			if ((name.startsWith("glGen") || name.startsWith("glCreate")) && method.getReturnType() == int.class) return ++lastId[0];
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
				// Reports 0 active attributes and uniforms, whereas a real driver counts those the
				// program has; any other queried value is 1.
				int pname = (Integer)args[1];
				((IntBuffer)args[2]).put(0, pname == GL20.GL_ACTIVE_ATTRIBUTES || pname == GL20.GL_ACTIVE_UNIFORMS ? 0 : 1);
			}
			if (name.equals("glGetIntegerv") && (Integer)args[0] == GL20.GL_MAX_TEXTURE_SIZE) ((IntBuffer)args[1]).put(0, 4096);
			return zero(method.getReturnType());
		});
	}

	/** The answer of a stand-in method that has nothing to say: "" for strings, zero, false or null. */
	static Object zero (Class<?> type) {
		if (!type.isPrimitive() || type == void.class) return type == String.class ? "" : null;
		return Array.get(Array.newInstance(type, 1), 0);
	}
}
