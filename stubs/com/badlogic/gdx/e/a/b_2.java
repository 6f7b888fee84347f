// Stand-in for libGDX's scene2d Actor under the shortened name the game calls (e.a.b_2).
// An interface, so the short Group, Image, Label and Widget can all be one; its defaults are
// the Actor members the game calls under their short names.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public interface b_2 {
	default void a() { ((Actor) this).remove(); }
	default void b() { ((Actor) this).clearActions(); }
	default boolean g() { return ((Actor) this).isVisible(); }
	default float h() { return ((Actor) this).getX(); }
	default float i() { return ((Actor) this).getY(); }
	// setY with a constant the shrinker dropped: the lifeline buttons' rest height.
	default void j() { ((Actor) this).setY(500f); }
	default float k() { return ((Actor) this).getWidth(); }
	default float l() { return ((Actor) this).getHeight(); }
	default float n() { return ((Actor) this).getOriginX(); }
	default float o() { return ((Actor) this).getOriginY(); }
	default float p() { return ((Actor) this).getScaleX(); }
	default float q() { return ((Actor) this).getScaleY(); }
	// setScaleY with a dropped constant: a bar restarts from nothing.
	default void r() { ((Actor) this).setScaleY(0f); }
	default float s() { return ((Actor) this).getRotation(); }
	// A copy: the game only reads it.
	default com.badlogic.gdx.graphics.b t() { return new com.badlogic.gdx.graphics.b(((Actor) this).getColor()); }
	default void b(float x) { ((Actor) this).setX(x); }
	default void c(float width) { ((Actor) this).setWidth(width); }
	default void d(float height) { ((Actor) this).setHeight(height); }
	// setColor(1, 1, 1, alpha) with the dropped constants.
	default void f(float alpha) { ((Actor) this).setColor(1f, 1f, 1f, alpha); }
	default void a(float x, float y) { ((Actor) this).setPosition(x, y); }
	default void c(float width, float height) { ((Actor) this).setSize(width, height); }
	default void d(float originX, float originY) { ((Actor) this).setOrigin(originX, originY); }
	default void a(float x, float y, float width, float height) { ((Actor) this).setBounds(x, y, width, height); }
	default void a(boolean visible) { ((Actor) this).setVisible(visible); }
	default void a(Touchable touchable) { ((Actor) this).setTouchable(touchable); }
	default void a(Color color) { ((Actor) this).setColor(color); }
	default void a(EventListener listener) { ((Actor) this).addListener(listener); }
	default void a(Action action) { ((Actor) this).addAction(action); }
	default Vector2 b(Vector2 local) { return ((Actor) this).localToStageCoordinates(local); }
}
