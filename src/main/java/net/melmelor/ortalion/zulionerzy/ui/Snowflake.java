/*
 * Holds one snowflake's state in 640×480 space. update, called each frame with the elapsed time,
 * makes the flake fall, drift sideways in legs of random length, spin, fade out below y 10, and
 * respawn above the screen once its alpha reaches 0.
 */
package net.melmelor.ortalion.zulionerzy.ui;

import com.badlogic.gdx.math.MathUtils;

import java.util.Random;

public final class Snowflake {
    public float x;
    public float y;
    public float scale;
    public float rotation;
    public int spinDirection;

    public float alpha;

    private float spinSpeed;
    public float fallSpeed = 0f;
    public float swayFactor = 0f;
    private float gravity = 10f;
    private int drift; // -1, 0, 1 - left, still, right
    private float swayDistance = 0f; // remaining drift distance

    private float maxAlpha = 0.7f;
    private Random random = new Random();

    public Snowflake() {
        reset();
    }

    private void reset() {
        x = random.nextFloat() * 640;
        y = random.nextFloat() * 480 + 480;
        scale = MathUtils.random(0.5f, 1f);
        rotation = 0;
        spinSpeed = MathUtils.random(10f, 60f);
        spinDirection = MathUtils.randomSign();
        alpha = maxAlpha;
    }

    /**
     * Update location and rotation of the flake.
     */
    public void update(float delta) {
        if (swayDistance <= 0) {
            // nextInt(60) - 30 gives -30 to 29; beyond ±5 it picks a direction, and its size
            // becomes the leg length, so 17 drifts right for 17 units.
            swayDistance = random.nextInt(60) - 30;
            if (swayDistance > 5) {
                drift = 1;
            } else if (swayDistance < -5) {
                drift = -1;
            } else {
                drift = 0;
            }
            swayDistance = Math.abs(swayDistance);

            swayFactor = random.nextFloat() + 0.3f;
            fallSpeed = random.nextFloat() + 0.3f;
        }

        // With delta 0.016, step is 0.16; a fallSpeed of 0.8 lowers the flake by 0.128.
        float step = gravity * delta;
        y -= fallSpeed * step;
        float swayStep = step * swayFactor * 2;
        x += drift * swayStep;
        // The distance runs down even when drift is 0.
        swayDistance -= swayStep;

        if (y < 10) {
            // From the full 0.7, the fade takes 1.4 seconds.
            alpha -= delta / 2;
        }
        if (alpha <= 0) {
            reset();
        }

        rotation += spinSpeed * delta * spinDirection;
    }
}
