// Stand-in for libGDX's scene2d Action as a type (e.a.a_2). The factory's short actions
// (e.a.a.*) implement it, so they can be held in one field and handed back to SequenceAction.
package com.badlogic.gdx.e.a;

public interface a_2 {
}
