/*
 * Turns accelerometer readings into shake events for a CShakeView. start registers this listener
 * at UI rate and stop unregisters it. Each reading becomes a force in units of gravity, which must
 * pass both the strength test and the time gate.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.zhui.client2398887.view.CShakeView;

/**
 * Listens to the accelerometer and tells the shake view of a shake: more than twice gravity, at
 * most once a second.
 */
public final class ShakeDetector implements SensorEventListener {
    private SensorManager sensors;
    private CShakeView view;
    /**
     * Time in ms of the last reported shake; it starts at 0, so the first strong reading always
     * passes the one-second gate.
     */
    private long lastShake;

    public ShakeDetector(Context context, CShakeView view) {
        sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.view = view;
    }

    public final void start() {
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public final void stop() {
        sensors.unregisterListener(this);
    }

    public final void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Example: readings 20, 5, 5 give sqrt(450) ≈ 21.2, and divided by 9.81 that is about
        // 2.16, just over the threshold of 2.
        double force = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        if (force > 2 && now - lastShake > 1000) {
            lastShake = now;
            CShakeView.onShake(view);
        }
    }

    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
