// Stand-in for libGDX's AndroidFileHandle under Robolectric: an internal file, read from the app's assets.
package com.badlogic.gdx.backends.android;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * list() and isDirectory() aren't overridden, so they fall to FileHandle's file-system code,
 * whereas libGDX's AndroidFileHandle answers them from the AssetManager for internal files.
 */
class AssetFileHandle extends FileHandle {
	private final AssetManager assets;

	AssetFileHandle (AssetManager assets, File file) {
		super(file, FileType.Internal);
		this.assets = assets;
	}

	public FileHandle child (String name) {
		return new AssetFileHandle(assets, file.getPath().length() == 0 ? new File(name) : new File(file, name));
	}

	public FileHandle sibling (String name) {
		return new AssetFileHandle(assets, new File(file.getParent(), name));
	}

	public FileHandle parent () {
		File parent = file.getParentFile();
		return new AssetFileHandle(assets, parent == null ? new File("") : parent);
	}

	public InputStream read () {
		try {
			return assets.open(path());
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error reading file: " + file + " (Internal)", ex);
		}
	}

	public boolean exists () {
		try {
			assets.open(path()).close();
			return true;
		} catch (Exception ex) {
			try {
				return assets.list(path()).length > 0;
			} catch (Exception ignored) {
				return false;
			}
		}
	}

	public long length () {
		byte[] buffer = new byte[8192];
		long length = 0;
		try (InputStream in = read()) {
			for (int n; (n = in.read(buffer)) > 0;)
				length += n;
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error reading file: " + file + " (Internal)", ex);
		}
		return length;
	}
}
