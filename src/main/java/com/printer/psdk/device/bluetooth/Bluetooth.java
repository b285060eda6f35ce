/*
 * Keeps one process-wide Bluetooth manager that holds the adapter, turns system Bluetooth
 * broadcasts into listener callbacks and owns the open connections. initialize must run before
 * discovery: it stores the application context, fetches the adapter and registers a receiver for
 * adapter state, discovery start and finish, device found and bond changes. startDiscovery checks
 * the adapter, location service and permissions, reporting a failure to the discovery listener,
 * and results then arrive through the receiver. The create methods keep one connection per device
 * address, releasing any earlier one, and the receiver updates those connections' pairing state on
 * bond changes.
 */
package com.printer.psdk.device.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.printer.psdk.device.bluetooth.ble.ConnectionImplBle;
import com.printer.psdk.device.bluetooth.classic.ConnectionImplClassic;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>
 * Bluetooth Management Class.
 * </p>
 * Complete Bluetooth Scanning and Connection Functionality Module.
 *
 */
public class Bluetooth {
    /**
     * volatile so a thread that sees a non-null instance outside the lock also sees it fully
     * constructed, as the double-checked locking in getInstance needs.
     */
    private static volatile Bluetooth instance;
    private Context context;
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Connections keyed by device address; a concurrent map because the receiver iterates it while
     * callers may replace entries from other threads.
     */
    private final Map<String, Connection> connectionMap = new ConcurrentHashMap<>();
    /**
     * Set only by the receiver from the discovery started and finished broadcasts, and cleared
     * when the adapter turns off; startDiscovery reads it to skip starting a second scan.
     */
    private boolean isDiscovering;
    private boolean isInitialized;
    private BroadcastReceiver broadcastReceiver;
    private DiscoveryListen discoveryListen;
    private BluetoothStateListen bluetoothStateListen;

    // Singleton Initialization
    public static Bluetooth getInstance() {
        // Checked once without the lock so the common case takes no lock, and again inside it so
        // two racing threads cannot both create an instance.
        if (instance == null) {
            synchronized (Bluetooth.class) {
                if (instance == null) {
                    instance = new Bluetooth();
                }
            }
        }
        return instance;
    }

    // Return Application Context.
    public Context getContext() {
        return context;
    }

    // Is the Bluetooth module has been initialized?
    public boolean isInitialized() {
        // True only after initialize has finished, since that call sets both the flag and the
        // context.
        return this.isInitialized
                && this.context != null
                && Bluetooth.instance != null;
    }

    /**
     * <p>
     * Bluetooth Management Class Initialization.
     * </p>
     *
     * @param context Context
     */
    public synchronized void initialize(Context context) {
        // A second call returns here, so the first context is kept and the receiver is registered
        // once.
        if (isInitialized()) {
            return;
        }

        // The application context is kept for the life of the singleton and registers the
        // receiver, so no activity is held.
        this.context = context.getApplicationContext();

        //1 Get the BluetoothManager
        BluetoothManager bluetoothManager
                = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

        //2 Get the BluetoothAdapter
        this.bluetoothAdapter = bluetoothManager.getAdapter();

        // Registering only when no receiver exists avoids a second registration that would deliver
        // each broadcast twice.
        if (this.broadcastReceiver == null) {
            this.broadcastReceiver = new BlueBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            this.context.registerReceiver(this.broadcastReceiver, filter);
        }

        this.isInitialized = true;
    }

    // Check whether the Bluetooth is enabled or not.
    public boolean isEnabledBluetooth() {
        // The adapter is null before initialize and on devices whose manager has no adapter; both
        // cases read as disabled.
        if (this.bluetoothAdapter != null) {
            return this.bluetoothAdapter.isEnabled();
        }

        return false;
    }

    /**
     * Must be set before startDiscovery, which reports its failures to this listener directly.
     */
    public void setDiscoveryListener(DiscoveryListen listener) {
        this.discoveryListen = listener;
    }

    public void setBluetoothStateListener(BluetoothStateListen listener) {
        this.bluetoothStateListen = listener;
    }

    /**
     * Runs for each registered broadcast, updating the discovery flag and forwarding events to the
     * current listeners and to the matching connection.
     */
    private class BlueBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // May be null for adapter-level actions, which carry no device.
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // With no discovery listener set, only the discovery broadcasts are ignored; adapter
            // state and bond changes still reach the state listener and connections.
            if (discoveryListen == null && !action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)
                    && !action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                return;
            }
            switch (action) {
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED: {// Start scanning the Bluetooth devices.
                    isDiscovering = true;
                    discoveryListen.onDiscoveryStart();
                    break;
                }
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED: {// Finish scanning the Bluetooth devices.
                    isDiscovering = false;
                    discoveryListen.onDiscoveryStop();
                    break;
                }
                case BluetoothAdapter.ACTION_STATE_CHANGED: {// Bluetooth Adaptor is changed.
                    if (bluetoothAdapter != null && bluetoothStateListen != null) {
                        bluetoothStateListen.onBluetoothAdapterStateChanged(bluetoothAdapter.getState());
                        // Once the adapter is off, no scan can be running, so the flag is cleared.
                        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                            isDiscovering = false;
                        }
                    }
                    break;
                }
                case BluetoothDevice.ACTION_FOUND: { // Searched a new Bluetooth device.
                    if (bluetoothDevice != null) {
                        // -120 is kept when the intent has no extras; if extras exist but hold no
                        // RSSI, getShort yields 0.
                        int rssi = -120;
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            rssi = extras.getShort(BluetoothDevice.EXTRA_RSSI);
                        }

                        discoveryListen.onDeviceFound(bluetoothDevice, rssi);
                    }
                }
                break;

                case BluetoothDevice.ACTION_BOND_STATE_CHANGED: { // Bond Status Change
                    if (bluetoothDevice != null) {
                        // A missing bond state reads as -1; it and BOND_NONE fall outside the two
                        // accepted states, so unpairing leaves connection states untouched.
                        int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                        if (!(bondState == BluetoothDevice.BOND_BONDED
                                || bondState == BluetoothDevice.BOND_BONDING)) {
                            break;
                        }

                        // Only the first connection whose device equals the broadcast's device is
                        // updated, and one that is already connected keeps its state.
                        for (Connection connection : getConnections()) {
                            if (bluetoothDevice.equals(connection.getDevice())) {
                                if (!connection.isConnected()) {
                                    connection.setState(
                                            (bondState == BluetoothDevice.BOND_BONDED)
                                                    ? Connection.STATE_PAIRED
                                                    : Connection.STATE_PAIRING
                                    );
                                }
                                break;
                            }
                        }
                    }
                    break;
                }
                default:
            }
        }
    }

    /**
     * On API 28 and above the LocationManager answers directly; older releases read the secure
     * location mode setting, and a missing setting counts as off.
     */
    private boolean isEnabledLocation(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager
                    = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return (locationManager != null && locationManager.isLocationEnabled());
        }

        try {
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return (locationMode != Settings.Secure.LOCATION_MODE_OFF);
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /**
     * Decided by the app's target SDK, not the device's release: targeting Android 10 or higher
     * needs only fine location, while lower targets need both fine and coarse.
     */
    private boolean hasLocationPermission(Context context) {
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion >= Build.VERSION_CODES.Q) {
            return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return (hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    /**
     * The scan and connect permissions exist only from Android 12 (API 31), so earlier releases
     * count them as granted here and in hasConnectPermission.
     */
    private boolean hasScanPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return hasPermission(context, Manifest.permission.BLUETOOTH_SCAN);
        }
        return true;
    }

    public boolean hasConnectPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
        }
        return true;
    }

    /**
     * Before Android 6 permissions are granted at install, so the runtime check is skipped and
     * true is returned.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    // Start scanning the Bluetooth devices.
    public void startDiscovery() {
        // Returns quietly when a scan is already running or Bluetooth is off; the later checks
        // report to the discovery listener, one failure per call, in this order: location service
        // off (1), location permission (0), scan permission (3), connect permission (4). With
        // location off and permissions missing, only code 1 is sent.
        if (isDiscovering || !isEnabledBluetooth()) {
            return;
        }
        if (!isEnabledLocation(this.context)) {
            String message
                    = "Unable to scan for Bluetooth devices, the phone's location service is not turned on.";
            this.discoveryListen.onDiscoveryError(1, message);
            return;
        }

        if (!hasLocationPermission(context)) {
            String message = "Unable to scan for Bluetooth devices, lack location permission.";
            this.discoveryListen.onDiscoveryError(0, message);
            return;
        }
        if (!hasScanPermission(context)) {
            String message = "Unable to scan for Bluetooth devices, lack scan permission.";
            this.discoveryListen.onDiscoveryError(3, message);
            return;
        }
        if (!hasConnectPermission(context)) {
            String message = "Unable to scan for Bluetooth devices, lack connect permission.";
            this.discoveryListen.onDiscoveryError(4, message);
            return;
        }

        // This only requests a scan; isDiscovering and found devices are updated later by the
        // receiver from the resulting broadcasts.
        this.bluetoothAdapter.startDiscovery();
    }

    // Stop scanning the Bluetooth devices.
    public void stopDiscovery() {
        if (this.bluetoothAdapter == null) {
            return;
        }
        // Cancels only when scan permission is held; the discovery flag is cleared later by the
        // finished broadcast, not here.
        if (hasScanPermission(context)) {
            this.bluetoothAdapter.cancelDiscovery();
        }
    }

    public Connection createConnectionClassic(BluetoothDevice device, ConnectListener connectListener) {
        // Any earlier connection for this address is removed and released first, so the map holds
        // one connection per device.
        Connection conn = this.connectionMap.remove(device.getAddress());
        if (conn != null) {
            conn.release();
        }

        conn = new ConnectionImplClassic(this, bluetoothAdapter, device, connectListener);
        this.connectionMap.put(device.getAddress(), conn);
        return conn;
    }

    public Connection createConnectionBle(BluetoothDevice device, ConnectListener connectListener) {
        Connection conn = this.connectionMap.remove(device.getAddress());
        if (conn != null) {
            conn.release();
        }

        // Same replacement as the classic path; the BLE connection also receives the application
        // context.
        conn = new ConnectionImplBle(this.context, this, bluetoothAdapter, device, connectListener);
        this.connectionMap.put(device.getAddress(), conn);
        return conn;
    }

    public Collection<Connection> getConnections() {
        // A live view of the map's values, so it reflects connections added or replaced after the
        // call.
        return connectionMap.values();
    }

}
