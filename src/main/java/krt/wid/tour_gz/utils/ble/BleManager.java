/*
 * Wraps the Bluetooth adapter for one activity. It reports and switches on the adapter and starts
 * BleService. Once its receiver is registered, it starts the service again whenever the adapter
 * reports STATE_ON. The receiverRegistered flag pairs register and unregister, so unregistering
 * twice, or before registering, does nothing.
 */
package krt.wid.tour_gz.utils.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BleManager {
    public Activity activity;
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothManager bluetoothManager;
    public static final int REQUEST_CODE = 105;

    public BleManager(Activity activity) {
        this.activity = activity;
        bluetoothManager = (BluetoothManager) activity.getApplicationContext()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter returns null on devices without Bluetooth, and isOpenBlue reports false in
        // that case.
        mBluetoothAdapter = bluetoothManager.getAdapter();
    }

    public void start(){
        activity.startService(new Intent(activity,BleService.class));
    }

    /**
     * Turns the adapter on directly instead of asking the user. The outcome arrives later as
     * ACTION_STATE_CHANGED, which mReceiver turns into start() when registered.
     */
    public void openBlueTooth() {
        // 请求打开蓝牙
        mBluetoothAdapter.enable();
    }

    public boolean isOpenBlue() {
        if (mBluetoothAdapter != null) {
            return mBluetoothAdapter.isEnabled();
        }
        return false;
    }

    public void registerBlueToothReciver() {
        // 注册接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        activity.registerReceiver(mReceiver, filter);
        receiverRegistered = true;
    }

    /**
     * Guards unregisterBlueToothReciver, since unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    private boolean receiverRegistered;

    public void unregisterBlueToothReciver() {
        if (receiverRegistered) {
            activity.unregisterReceiver(mReceiver);
            receiverRegistered = false;
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Only STATE_ON starts the scan service; the other states and the ERROR fallback
                // are ignored.
                switch (blueState) {
                    case BluetoothAdapter.STATE_ON:
                        start();
                        break;
                }
            }
        }
    };
}
