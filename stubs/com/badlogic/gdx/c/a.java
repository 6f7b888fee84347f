// Stand-in for libGDX's FileHandle under the shortened name the game uses (c.a); it hands all I/O to the real handle it wraps
// (so Android asset handles keep working): child a(String), exists d(), mkdirs q(), delete r(), writer(false, cs) e(cs),
// readBytes o(), path i().
package com.badlogic.gdx.c;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;

import com.badlogic.gdx.files.FileHandle;

public class a extends FileHandle {
	private final FileHandle real;

	public a(FileHandle real) {
		super(new File(real.path()), real.type());
		this.real = real;
	}

	public a a(String name) {
		return new a(real.child(name));
	}

	public boolean d() {
		return real.exists();
	}

	public void q() {
		real.mkdirs();
	}

	public boolean r() {
		return real.delete();
	}

	public Writer e(String charset) {
		return real.writer(false, charset);
	}

	public byte[] o() {
		return real.readBytes();
	}

	public String i() {
		return real.path();
	}

	@Override
	public File file() {
		return real.file();
	}

	@Override
	public InputStream read() {
		return real.read();
	}

	@Override
	public byte[] readBytes() {
		return real.readBytes();
	}

	@Override
	public OutputStream write(boolean append) {
		return real.write(append);
	}

	@Override
	public Writer writer(boolean append, String charset) {
		return real.writer(append, charset);
	}

	@Override
	public boolean exists() {
		return real.exists();
	}

	@Override
	public boolean isDirectory() {
		return real.isDirectory();
	}

	@Override
	public FileHandle[] list() {
		return real.list();
	}

	@Override
	public long length() {
		return real.length();
	}

	@Override
	public long lastModified() {
		return real.lastModified();
	}

	@Override
	public FileHandle child(String name) {
		return new a(real.child(name));
	}

	@Override
	public FileHandle sibling(String name) {
		return new a(real.sibling(name));
	}

	@Override
	public FileHandle parent() {
		return new a(real.parent());
	}

	@Override
	public void mkdirs() {
		real.mkdirs();
	}

	@Override
	public boolean delete() {
		return real.delete();
	}
}
