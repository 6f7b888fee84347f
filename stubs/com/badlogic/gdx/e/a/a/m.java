// Stand-in for libGDX's SequenceAction under the shortened name the game calls (e.a.a.m).
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class m extends SequenceAction implements a_2 {
	public void a(a_2 action) { addAction((Action) action); }
}
