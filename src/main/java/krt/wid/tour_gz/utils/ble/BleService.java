/*
 * Runs a Bluetooth LE scan as a started service and turns matching iBeacon advertisements into bus
 * events. onStartCommand stops the service when Bluetooth is off, and otherwise scans with
 * mCallback; onDestroy stops that scan. For each advertisement the callback locates the iBeacon
 * marker, extracts UUID, major and minor, and estimates distance from RSSI. It then posts the
 * beacon as JSON only when UUID and major match fixed values.
 */
package krt.wid.tour_gz.utils.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import krt.wid.tour_gz.bean.BleInfo;

import xiaofei.library.hermeseventbus.HermesEventBus;
import unnamed.AppPreferences;
import io.reactivex.disposables.Disposable;
import unnamed.IndexedValue;
import unnamed.JsonUtils;

public class BleService extends Service {


    BluetoothAdapter bluetoothAdapter;
    BluetoothManager bluetoothManager;
    AppPreferences spUtil;


    Disposable mDisposable;

    @Override
    public void onCreate() {
        super.onCreate();
        bluetoothManager = (BluetoothManager) getApplicationContext()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        spUtil = new AppPreferences(this);
    }

    private BluetoothAdapter.LeScanCallback mCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            /**
             * 解析
             */
            int numBytes = 5;
            boolean startByte = false;
            int i;
            // Tries offsets 2 to 5 for the marker at i+2 and i+3. After the break, i anchors every
            // later index. Example: with the marker at bytes 4 and 5, i is 2, the UUID spans bytes
            // 6 to 21, and major sits at 22 and 23.
            for (i = 2; i <= numBytes; i++) {
                if ((scanRecord[i + 2] & 0xff) == 0x02 && //Identifies an iBeacon
                        (scanRecord[i + 3] & 0xff) == 0x15) { //Identifies correct data length
                    startByte = true;
                    break;
                }
            }

            /**
             * 我们将uuid、major、minor、rssi转换成指定类型输出
             */
            if (startByte) {
                byte[] uuidBytes = new byte[16];
                System.arraycopy(scanRecord, i + 4, uuidBytes, 0, 16);
                String hexString = bytesToHex(uuidBytes);

                //UUID detection
                String uuid = hexString.substring(0, 8) + "-" +
                        hexString.substring(8, 12) + "-" +
                        hexString.substring(12, 16) + "-" +
                        hexString.substring(16, 20) + "-" +
                        hexString.substring(20, 32);

                // major
                final int major = (scanRecord[i + 20] & 0xff) * 0x100 + (scanRecord[i + 21] & 0xff);

                // minor
                final int minor = (scanRecord[i + 22] & 0xff) * 0x100 + (scanRecord[i + 23] & 0xff);
                //过滤uuid和major
                if (uuid.equals("B9407F30-F5F8-466E-AFF9-25556B57FE6D"))
                    if (major == 10001) {
                        // Major and minor are read as big-endian 16-bit values, for example bytes
                        // 0x01 and 0x02 give 1*256+2 = 258.
                        BleInfo beacon = new BleInfo();
                        beacon.setUuid(uuid);
                        beacon.setMajor(major);
                        beacon.setMinor(minor);
                        // RssiUtil computes 10^((|rssi| - 50) / 25), so rssi -75 gives 10^1 = 10
                        // and -50 gives 1.
                        beacon.setAccuracy(RssiUtil.getDistance(rssi));
                        // Tag 28 carries the beacon as a JSON string rather than a BleInfo object.
                        HermesEventBus.getDefault().post(new IndexedValue(28, JsonUtils.toJson(beacon)));
                    }
            }
        }
    };


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When Bluetooth is off, the service shows a toast and stops itself, so a later STATE_ON
        // from BleManager's receiver must start it again.
        if (!bluetoothAdapter.isEnabled()) {
            Toast.makeText(this, "蓝牙未开启", Toast.LENGTH_SHORT).show();
            stopSelf();
        } else {
            bluetoothAdapter.startLeScan(mCallback);
        }
        return super.onStartCommand(intent, flags, startId);
    }


    final char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Each byte becomes two uppercase hex digits, high nibble first: 0x3F gives "3F". The 16 UUID
     * bytes therefore yield the 32 characters the UUID split expects.
     */
    private String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the scan using the same callback instance it was started with.
        bluetoothAdapter.stopLeScan(mCallback);
        if (mDisposable != null)
            mDisposable.dispose();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
