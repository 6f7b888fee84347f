// Stand-in for libGDX's MoveToAction under the shortened name the game calls (e.a.a.f).
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

public class f extends MoveToAction implements a_2, n {
}
