// Stand-in for libGDX's AssetManager under a shortened name (a.e), as AssetLoader.d() hands it out: load b(name, type),
// finishLoading b(), unload b(name). It also loads textures as graphics.s.
package com.badlogic.gdx.a;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.utils.Array;

public class e extends AssetManager {
	public e() {
		setLoader(s.class, new STextureLoader(new InternalFileHandleResolver()));
	}

	public void b(String fileName, Class type) {
		load(fileName, type);
	}

	public void b() {
		finishLoading();
	}

	public void b(String fileName) {
		unload(fileName);
	}

	static final class STextureLoader extends AsynchronousAssetLoader<s, AssetLoaderParameters<s>> {
		STextureLoader(FileHandleResolver resolver) {
			super(resolver);
		}

		@Override
		public void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<s> parameter) {
		}

		@Override
		public s loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<s> parameter) {
			return new s(file);
		}

		@Override
		public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<s> parameter) {
			return null;
		}
	}
}
