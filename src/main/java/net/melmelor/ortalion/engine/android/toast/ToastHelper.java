/*
 * Builds a long Android toast from the image_toast layout with the given message, placed at the
 * bottom; the view is built once here, and show() can be called afterwards.
 */
package net.melmelor.ortalion.engine.android.toast;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;

import net.melmelor.ortalion.zulionerzy.R;

public final class ToastHelper {
	private Toast toast;
	
	public ToastHelper(Activity activity, String message) {
		
		this.toast = new Toast(activity);
		LayoutInflater inflater = activity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.image_toast, (ViewGroup)activity.findViewById(R.id.toast_layout_root));

		TextView text = (TextView) layout.findViewById(R.id.toast_text);
		text.setText(message);
		
		// The offset scales 145 units of a 480-high frame to the real height, so a 960 px high
		// screen gives 290 px above the bottom.
		toast.setGravity(Gravity.BOTTOM, 0, (int)(Gdx.graphics.getHeight() / 480f * 145));
		toast.setView(layout);
	}
	
	public final void show() {
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}
}
