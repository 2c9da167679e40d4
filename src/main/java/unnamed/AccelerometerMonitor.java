/*
 * Caches the latest three-axis accelerometer reading and turns it into tilt states. Callers use
 * register() to start receiving sensor events at the normal delay and unregister() to stop. The
 * listener callback overwrites the three shared fields, and the getters and state methods read
 * whatever values arrived last.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * A data steamer for Accelerometer sensor.
 */
public class AccelerometerMonitor implements SensorEventListener {
	private SensorManager sensorManager;
	private Sensor accelerometer;

	// the gravity acceleration
	public static final float GRAVITY = 9.80665f;

	public AccelerometerMonitor(SensorManager sensorManager) {
		this.sensorManager = sensorManager;
		accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}

	public void register() {
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void unregister() {
		sensorManager.unregisterListener(this);
	}

	float accelX, accelY, accelZ;

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Locks so that the three axes are written together as one reading.
		synchronized (this) {
			accelX = event.values[0];
			accelY = event.values[1];
			accelZ = event.values[2];
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public float getAccelXRaw() {
		return accelX;
	}

	public float getAccelY() {
		return accelY;
	}

	public float getAccelZ() {
		return accelZ;
	}

	/**
	 * Get the X tilt state.
	 *
	 * @return 1 above the threshold, 2 below its negative, 0 in between.
	 */
	public int getXState() {
		// The threshold is 0.4 × 9.80665 ≈ 3.92 m/s². X keeps no memory, so any value between the
		// two bounds gives 0.
		if (accelX > GRAVITY * 0.4) return 1;
		if (accelX < -GRAVITY * 0.4) return 2;
		return 0;
	}

	/**
	 * Remembers the last side Y passed beyond the threshold and starts at 1.
	 */
	int yState = 1;

	public int getYState() {
		// Between the bounds the previous state is kept: accelY 5 gives 1, then 0 still gives 1,
		// then -4 gives 2.
		if (accelY > GRAVITY * 0.4) yState = 1;
		else if (accelY < -GRAVITY * 0.4) yState = 2;
		return yState;
	}

	int zState = 1;

	public int getZState() {
		if (accelZ > GRAVITY * 0.4) zState = 1;
		else if (accelZ < -GRAVITY * 0.4) zState = 2;
		return zState;
	}

	/**
	 * Get the X level.
	 *
	 * @return the X level.
	 */
	public int getXLevel() {
		// Returns 1 while accelX lies strictly within about ±4.90 m/s² (half of GRAVITY),
		// otherwise 2.
		if (accelX < GRAVITY * 0.5f && accelX > -GRAVITY * 0.5f) return 1;
		return 2;
	}
}
