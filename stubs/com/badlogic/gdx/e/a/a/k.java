// Stand-in for libGDX's RunnableAction under the shortened name the game calls (e.a.a.k).
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

public class k extends RunnableAction implements a_2 {
}
