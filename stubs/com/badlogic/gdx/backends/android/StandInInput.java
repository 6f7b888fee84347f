// Stand-in for libGDX's AndroidInput under Robolectric: the content View, which hands its touches (pointer 0, screen
// pixels, y from the top) and the Activity's keys (Android key codes) straight to the InputProcessor.
package com.badlogic.gdx.backends.android;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.IntSet;

class StandInInput extends View implements InvocationHandler {
	final Input input = (Input)Proxy.newProxyInstance(Input.class.getClassLoader(), new Class[] {Input.class}, this);
	boolean justTouched;
	private InputProcessor processor;
	private final IntSet caughtKeys = new IntSet();
	private int x, y;
	private boolean touched;

	StandInInput (Context context) {
		super(context);
	}

	public Object invoke (Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		case "setInputProcessor":
			processor = (InputProcessor)args[0];
			return null;
		case "getInputProcessor":
			return processor;
		case "setCatchBackKey":
			return setCatchKey(Keys.BACK, (Boolean)args[0]);
		case "setCatchMenuKey":
			return setCatchKey(Keys.MENU, (Boolean)args[0]);
		case "setCatchKey":
			return setCatchKey((Integer)args[0], (Boolean)args[1]);
		case "isCatchBackKey":
			return caughtKeys.contains(Keys.BACK);
		case "isCatchMenuKey":
			return caughtKeys.contains(Keys.MENU);
		case "isCatchKey":
			return caughtKeys.contains((Integer)args[0]);
		case "getX":
			return x;
		case "getY":
			return y;
		case "isTouched":
			return touched;
		case "justTouched":
			return justTouched;
		}
		// Other Input methods give zero, false, null or "", so isKeyPressed is always false,
		// unlike AndroidInput.
		return StandInGL.zero(method.getReturnType());
	}

	private Object setCatchKey (int keycode, boolean catchKey) {
		if (catchKey) caughtKeys.add(keycode);
		else caughtKeys.remove(keycode);
		return null;
	}

	/**
	 * Calls the processor at once, whereas AndroidInput queues touches until the next frame.
	 */
	public boolean onTouchEvent (MotionEvent event) {
		x = (int)event.getX();
		y = (int)event.getY();
		// Only pointer 0 is tracked; pointer-down and pointer-up actions are ignored, unlike
		// AndroidInput's multi-touch.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touched = justTouched = true;
			if (processor != null) processor.touchDown(x, y, 0, Buttons.LEFT);
			break;
		case MotionEvent.ACTION_MOVE:
			if (processor != null) processor.touchDragged(x, y, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touched = false;
			if (processor != null) processor.touchUp(x, y, 0, Buttons.LEFT);
		}
		return true;
	}

	/** Hands a key to the processor; true when it handled the key or the key is caught. */
	boolean key (boolean down, int keycode) {
		boolean handled = processor != null && (down ? processor.keyDown(keycode) : processor.keyUp(keycode));
		return handled || caughtKeys.contains(keycode);
	}
}
