// Stand-in for libGDX's AndroidApplication under Robolectric, which has no GL surface: GL draws nothing (StandInGL),
// the content is a plain View of 640x480 (StandInInput) and frames are rendered from the main Looper about every
// 16 ms while the Activity is resumed.
package com.badlogic.gdx.backends.android;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Graphics.GraphicsType;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.net.NetJavaImpl;
import com.badlogic.gdx.net.NetJavaServerSocketImpl;
import com.badlogic.gdx.net.NetJavaSocketImpl;
import com.badlogic.gdx.net.ServerSocket;
import com.badlogic.gdx.net.ServerSocketHints;
import com.badlogic.gdx.net.Socket;
import com.badlogic.gdx.net.SocketHints;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;

public class AndroidApplication extends Activity implements Application, Files, Net {
	private ApplicationListener listener;
	private GL20 gl;
	private Graphics graphics;
	private Audio audio;
	private StandInInput view;
	private final NetJavaImpl net = new NetJavaImpl();
	private final ArrayList<Runnable> runnables = new ArrayList<Runnable>();
	private final ArrayList<LifecycleListener> lifecycleListeners = new ArrayList<LifecycleListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		public void run () {
			render();
			handler.postDelayed(this, 16);
		}
	};
	private int width, height, fps, frames, logLevel = LOG_INFO;
	private long frameId, lastFrameTime, fpsStart;
	private float delta;
	private boolean paused;
	private ApplicationLogger applicationLogger;

	/** Sets up Gdx, shows the content View and calls create() and resize(); call it from onCreate. */
	public void initialize (ApplicationListener listener, AndroidApplicationConfiguration config) {
		// The config argument is never read here, while libGDX's initialize applies it
		// (accelerometer, compass, wakelock and others).
		GdxNativesLoader.load();
		this.listener = listener;
		gl = StandInGL.create();
		view = new StandInInput(this);
		setContentView(view, new ViewGroup.LayoutParams(640, 480));
		graphics = (Graphics)Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class[] {Graphics.class},
			(proxy, method, args) -> {
				switch (method.getName()) {
				case "getWidth":
				case "getBackBufferWidth":
					return width();
				case "getHeight":
				case "getBackBufferHeight":
					return height();
				case "getDeltaTime":
				case "getRawDeltaTime":
					return delta;
				case "getFrameId":
					return frameId;
				case "getFramesPerSecond":
					return fps;
				case "getGL20":
					return gl;
				case "getType":
					return GraphicsType.AndroidGL;
				case "isContinuousRendering":
					return true;
				}
				return StandInGL.zero(method.getReturnType());
			});
		audio = new StandInAudio();
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.files = this;
		Gdx.input = view.input;
		Gdx.audio = audio;
		Gdx.net = this;
		lastFrameTime = fpsStart = SystemClock.uptimeMillis();
		listener.create();
		listener.resize(width = width(), height = height());
	}

	private int width () {
		return view.getWidth() > 0 ? view.getWidth() : 640;
	}

	private int height () {
		return view.getHeight() > 0 ? view.getHeight() : 480;
	}

	private void render () {
		long now = SystemClock.uptimeMillis();
		delta = (now - lastFrameTime) / 1000f;
		lastFrameTime = now;
		if (now - fpsStart >= 1000) {
			fps = frames;
			frames = 0;
			fpsStart = now;
		}
		frames++;
		if (width() != width || height() != height) listener.resize(width = width(), height = height());
		Runnable[] tasks;
		synchronized (runnables) {
			tasks = runnables.toArray(new Runnable[0]);
			runnables.clear();
		}
		for (Runnable task : tasks)
			task.run();
		listener.render();
		frameId++;
		view.justTouched = false;
	}

	private LifecycleListener[] lifecycleListeners () {
		synchronized (lifecycleListeners) {
			return lifecycleListeners.toArray(new LifecycleListener[0]);
		}
	}

	protected void onResume () {
		super.onResume();
		if (paused) {
			paused = false;
			for (LifecycleListener lifecycleListener : lifecycleListeners())
				lifecycleListener.resume();
			listener.resume();
		}
		handler.post(frame);
	}

	protected void onPause () {
		handler.removeCallbacks(frame);
		paused = true;
		for (LifecycleListener lifecycleListener : lifecycleListeners())
			lifecycleListener.pause();
		listener.pause();
		super.onPause();
	}

	protected void onDestroy () {
		for (LifecycleListener lifecycleListener : lifecycleListeners())
			lifecycleListener.dispose();
		listener.dispose();
		super.onDestroy();
	}

	public boolean onKeyDown (int keyCode, KeyEvent event) {
		return view.key(true, keyCode) || super.onKeyDown(keyCode, event);
	}

	public boolean onKeyUp (int keyCode, KeyEvent event) {
		return view.key(false, keyCode) || super.onKeyUp(keyCode, event);
	}

	public ApplicationListener getApplicationListener () {
		return listener;
	}

	public Graphics getGraphics () {
		return graphics;
	}

	public Audio getAudio () {
		return audio;
	}

	public Input getInput () {
		return view.input;
	}

	public Files getFiles () {
		return this;
	}

	public Net getNet () {
		return this;
	}

	public void log (String tag, String message) {
		// Log output goes to System.out and System.err instead of Android's Log as in libGDX, and
		// a logger given to setApplicationLogger is stored but never used.
		if (logLevel >= LOG_INFO) System.out.println(tag + ": " + message);
	}

	public void log (String tag, String message, Throwable exception) {
		if (logLevel >= LOG_INFO) {
			System.out.println(tag + ": " + message);
			exception.printStackTrace(System.out);
		}
	}

	public void error (String tag, String message) {
		if (logLevel >= LOG_ERROR) System.err.println(tag + ": " + message);
	}

	public void error (String tag, String message, Throwable exception) {
		if (logLevel >= LOG_ERROR) {
			System.err.println(tag + ": " + message);
			exception.printStackTrace();
		}
	}

	public void debug (String tag, String message) {
		if (logLevel >= LOG_DEBUG) System.out.println(tag + ": " + message);
	}

	public void debug (String tag, String message, Throwable exception) {
		if (logLevel >= LOG_DEBUG) {
			System.out.println(tag + ": " + message);
			exception.printStackTrace(System.out);
		}
	}

	public void setLogLevel (int logLevel) {
		this.logLevel = logLevel;
	}

	public int getLogLevel () {
		return logLevel;
	}

	public void setApplicationLogger (ApplicationLogger applicationLogger) {
		this.applicationLogger = applicationLogger;
	}

	public ApplicationLogger getApplicationLogger () {
		return applicationLogger;
	}

	public ApplicationType getType () {
		return ApplicationType.Android;
	}

	public int getVersion () {
		// Always 0 here; libGDX returns the device's API level.
		return 0;
	}

	public long getJavaHeap () {
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}

	public long getNativeHeap () {
		// libGDX reports native heap use from Android's Debug class; this stub repeats the Java
		// heap.
		return getJavaHeap();
	}

	public Preferences getPreferences (String name) {
		return new SharedPreferencesPrefs(getSharedPreferences(name, MODE_PRIVATE));
	}

	public Clipboard getClipboard () {
		// Returns null here, while libGDX returns an Android clipboard.
		return null;
	}

	public void postRunnable (Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
	}

	public void exit () {
		finish();
	}

	public void addLifecycleListener (LifecycleListener lifecycleListener) {
		synchronized (lifecycleListeners) {
			lifecycleListeners.add(lifecycleListener);
		}
	}

	public void removeLifecycleListener (LifecycleListener lifecycleListener) {
		synchronized (lifecycleListeners) {
			lifecycleListeners.remove(lifecycleListener);
		}
	}

	public FileHandle getFileHandle (String path, FileType type) {
		switch (type) {
		case Classpath:
			return classpath(path);
		case Internal:
			return internal(path);
		case External:
			return external(path);
		case Local:
			return local(path);
		default:
			return absolute(path);
		}
	}

	public FileHandle classpath (String path) {
		return new FileHandle(path, FileType.Classpath) {};
	}

	public FileHandle internal (String path) {
		return new AssetFileHandle(getAssets(), new File(path));
	}

	public FileHandle external (String path) {
		return new FileHandle(new File(getExternalStoragePath(), path));
	}

	public FileHandle absolute (String path) {
		return new FileHandle(path);
	}

	public FileHandle local (String path) {
		return new FileHandle(new File(getFilesDir(), path));
	}

	public String getExternalStoragePath () {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public boolean isExternalStorageAvailable () {
		// Always true here; libGDX checks that external storage is mounted.
		return true;
	}

	public String getLocalStoragePath () {
		return getFilesDir().getAbsolutePath();
	}

	public boolean isLocalStorageAvailable () {
		return true;
	}

	public void sendHttpRequest (HttpRequest httpRequest, HttpResponseListener httpResponseListener) {
		net.sendHttpRequest(httpRequest, httpResponseListener);
	}

	public void cancelHttpRequest (HttpRequest httpRequest) {
		net.cancelHttpRequest(httpRequest);
	}

	public ServerSocket newServerSocket (Protocol protocol, String hostname, int port, ServerSocketHints hints) {
		return new NetJavaServerSocketImpl(protocol, hostname, port, hints);
	}

	public ServerSocket newServerSocket (Protocol protocol, int port, ServerSocketHints hints) {
		return new NetJavaServerSocketImpl(protocol, port, hints);
	}

	public Socket newClientSocket (Protocol protocol, String host, int port, SocketHints hints) {
		return new NetJavaSocketImpl(protocol, host, port, hints);
	}

	public boolean openURI (String URI) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URI)));
			return true;
		} catch (ActivityNotFoundException ex) {
			return false;
		}
	}
}
