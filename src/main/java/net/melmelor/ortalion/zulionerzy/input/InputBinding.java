package net.melmelor.ortalion.zulionerzy.input;

import net.melmelor.ortalion.zulionerzy.f.ResultCallback;
import net.melmelor.ortalion.zulionerzy.screens.Margin;

// Associa uma área retangular (ou um código de tecla em x) a um callback.
public final class InputBinding {
	public Margin rect;
	public ResultCallback handler;
	public InputBinding(Margin rect, ResultCallback handler) {
		this.rect=rect;
		this.handler=handler;
	}
	/**
	 * For key bindings the key code goes in x and the other values are 0.
	 */
	public InputBinding(int x, int y, int width, int height, ResultCallback handler) {
		this.rect=new Margin(x,y,width,height);
		this.handler=handler;
	}
	public InputBinding(float x, float y, float width, float height, ResultCallback handler) {
		this.rect=new Margin(x,y,width,height);
		this.handler=handler;
	}
}
