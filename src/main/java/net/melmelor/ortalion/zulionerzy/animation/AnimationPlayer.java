package net.melmelor.ortalion.zulionerzy.animation;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

import net.melmelor.ortalion.zulionerzy.Screen;
import net.melmelor.ortalion.zulionerzy.f.FloatListener;

// Sorteia animações de uma lista e indica quando a atual deve ser exibida.
public final class AnimationPlayer implements FloatListener {
	private List animations;
	private Animation currentAnimation=null;
	private boolean playing=false;
	private int animationCount=0;
	private float maxDelay;
	private Screen scene;
	public AnimationPlayer(Screen s, float maxDelay) {
		this.scene=s;
		this.maxDelay=maxDelay;
		animations=new ArrayList();
	}
	
	// Registra uma animação (sem duplicatas) e sorteia a próxima a ser reproduzida.
	public final void addAnimation(Animation a) {
		if(!animations.contains(a)) {
			animations.add(a);
			animationCount=animations.size();
		}
		startNext(0);
	}
	
	// Retorna a animação atual somente se ela estiver em reprodução.
	public final Animation getCurrentAnimation() {
		return playing?currentAnimation:null;
	}
	
	// Sorteia a próxima animação e a reinicia após um atraso aleatório.
	private void startNext(float time) {
		float delay=MathUtils.random(0.1f , maxDelay);
		
		int index=MathUtils.random(animationCount-1);
		// Stays false until onChange sees time reach the restart time.
		playing=false;
		currentAnimation=(Animation)animations.get(index);
		currentAnimation.restart(time+delay);
	}
	
	// Passa para outra animação ao fim da atual ou marca a atual como em reprodução quando chega sua hora.
	@Override
	public final void onChange(Screen s, float time) {
		// addAnimation must run before the first change on this screen, since currentAnimation
		// starts as null.
		if(s==this.scene) {
			// Reaching the last frame while playing swaps in the next animation, so that frame shows
			// only until the next change; a one-frame animation is shown for one change first.
			if(playing && currentAnimation.isLastFrame()) {
				startNext(time);
			} else if(currentAnimation.isStartedAt(time)) {
				playing=true;
			}
		}
	}
}
