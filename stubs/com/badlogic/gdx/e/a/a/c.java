// Stand-in for libGDX's DelayAction under the shortened name the game calls (e.a.a.c).
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

public class c extends DelayAction implements a_2 {
}
