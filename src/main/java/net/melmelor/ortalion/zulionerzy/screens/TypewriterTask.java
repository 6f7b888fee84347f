package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.utils.Timer;

// Revela o texto do histórico letra a letra (efeito de máquina de escrever).
final class TypewriterTask extends Timer.Task{
	final HistoryScreen screen;
	TypewriterTask(HistoryScreen s){
		screen=s;
	}
	@Override
	public final void run() {
		// Post-increment: a run with charIndex 0 shows nothing and the next shows one character.
		// charIndex must stay within the length of HISTORY_TEXT.
		screen.title.setText(HistoryScreen.HISTORY_TEXT.substring(0, screen.charIndex++));
	}
}
