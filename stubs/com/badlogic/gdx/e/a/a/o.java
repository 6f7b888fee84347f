// Stand-in for libGDX's VisibleAction under the shortened name the game calls (e.a.a.o).
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.scenes.scene2d.actions.VisibleAction;

public class o extends VisibleAction implements a_2 {
}
