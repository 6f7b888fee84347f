// Stand-in for libGDX's AlphaAction under the shortened name (e.a.a.b).
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public class b extends AlphaAction implements a_2, n {
}
