/*
 * Routes libGDX input to bindings kept per Screen in three maps. Each map gets a list for every
 * Screen value, and only the list of currentScene, chosen with setScene, is read. Touch and drag
 * positions are unprojected through the game's virtual camera and tested against each binding's
 * rectangle. Key bindings carry their key code in rect.x.
 */
package net.melmelor.ortalion.zulionerzy.input;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Input;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.ZulionerzyGame;
import net.melmelor.ortalion.zulionerzy.f.ResultCallback;
import net.melmelor.ortalion.zulionerzy.screens.Margin;

public final class InputHandler extends InputAdapter {
	private Map dragActions;
	private Map keyActions;
	private ShapeRenderer renderer=new ShapeRenderer();
	private Vector3 touchPoint=new Vector3(0,0,0); // Ponto de toque convertido para as coordenadas do jogo.
	private Screen currentScene=Screen.INTRO;
	private Map touchActions;
	private ZulionerzyGame game;
	
	public InputHandler(ZulionerzyGame game) {
		touchActions=new HashMap();
		dragActions=new HashMap();
		keyActions=new HashMap();
		this.game=game;
		
		// Because every Screen gets an empty list up front, the handlers can cast and iterate
		// without a null check.
		for(Screen s : Screen.values()) {
			touchActions.put(s, new ArrayList());
			dragActions.put(s, new ArrayList());
			keyActions.put(s, new ArrayList());
		}
	}
	
	// Seleciona o conjunto de ações atuais.
	public final void setScene(Screen s) {
		currentScene=s;
	}
	
	public final void addTouchArea(Screen s, InputBinding b) {
		((List)touchActions.get(s)).add(b);
	}
	
	public final void registerKey(Screen s, int keyCode, ResultCallback f) {
		// Only x carries meaning here, the key code; y, width and height are zero and never read
		// for keys.
		InputBinding b=new InputBinding(keyCode,0,0,0,f);
		((List)keyActions.get(s)).add(b);
	}
	
	/**
	 * Drag bindings also go into the touch list, so both touch handlers run them.
	 */
	public final void addDragArea(Screen s, InputBinding b) {
		((List)dragActions.get(s)).add(b);
		addTouchArea(s, b);
	}

	@Override
	public final boolean keyDown(int keyCode) {
		// Only the first binding whose code matches runs, and its handler always receives 0 as the
		// value.
		for(InputBinding b : (List<InputBinding>)keyActions.get(currentScene)) {
			if(b.rect.x==keyCode) {
				b.handler.onResult(game, 0);
				break;
			}
		}
		
		// This switch runs even after a binding matched, so a bound BACK or ESCAPE also reaches
		// the screen's onBack.
		switch(keyCode) {
		case Input.Keys.BACK:
		case Input.Keys.ESCAPE:
			return game.getScreen(currentScene).onBack();
		case Input.Keys.MENU:
		case Input.Keys.P:
			game.getScreen(currentScene).onEnter();
			return true;
		}
		
		// Any other key falls through to InputAdapter, which reports it as unhandled.
		return super.keyDown(keyCode);
	}

	@Override
	public final boolean touchDragged(int x, int y, int pointer) {
		
		touchPoint.x=x;
		touchPoint.y=y;
		// unproject converts window pixels, with y pointing down, into world coordinates in place,
		// and the bindings are tested against those coordinates.
		this.game.getVirtualCamera().unproject(touchPoint);
		
		for(InputBinding b : (List<InputBinding>)dragActions.get(currentScene)) {
			// Unlike keys, every binding that contains the point runs, and each receives the world
			// x coordinate.
			if(isInside((int)touchPoint.x, (int)touchPoint.y, b.rect))
				b.handler.onResult(game, (int)touchPoint.x);
			}
		
		// Returning false leaves the event unconsumed for any later processor.
		return false;
	}
	
	@Override
	public final boolean touchDown(int x, int y, int pointer, int button) {
		touchPoint.x=x;
		touchPoint.y=y;
		this.game.getVirtualCamera().unproject(touchPoint);
		
		for(InputBinding b : (List<InputBinding>)touchActions.get(currentScene)) {
			if(isInside((int)touchPoint.x, (int)touchPoint.y, b.rect))
				b.handler.onResult(game, (int)touchPoint.x);
		}
		
		return false;
	}
	
	/**
	 * Both edges count as inside, so a rect with x 10 and width 20 accepts x from 10 through 30.
	 */
	private static boolean isInside(int x, int y, Margin m) {
		return (x>=m.x
				&& x<=(m.x+m.width)
				&& y>=m.y
				&& y<=(m.y+m.height));
	}
}
