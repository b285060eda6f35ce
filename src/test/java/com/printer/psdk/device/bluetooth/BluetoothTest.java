package com.printer.psdk.device.bluetooth;

import static android.Manifest.permission.*;
import static android.bluetooth.BluetoothAdapter.*;
import static android.bluetooth.BluetoothDevice.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.*;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import com.printer.psdk.device.adapter.ConnectedDevice;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BluetoothTest implements DiscoveryListen, BluetoothStateListen, ConnectListener {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BluetoothAdapter adapter = getDefaultAdapter();
    private final BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:AA:BB");
    private final List<String> events = new ArrayList<>();
    private Bluetooth bluetooth;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(Bluetooth.class, "instance", null);
        bluetooth = Bluetooth.getInstance();
        bluetooth.initialize(app);
        shadowOf(adapter).setState(STATE_ON);
        bluetooth.setBluetoothStateListener(this);
    }

    @Test
    public void adapterStateReachesTheStateListener() {
        assertTrue(bluetooth.isEnabledBluetooth());
        shadowOf(adapter).setState(STATE_OFF);
        send(new Intent(ACTION_STATE_CHANGED));
        assertFalse(bluetooth.isEnabledBluetooth());
        shadowOf(adapter).setState(STATE_ON);
        send(new Intent(ACTION_STATE_CHANGED));
        assertEquals(List.of("adapter 10", "adapter 12"), events);
    }

    @Test
    public void discovery() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, BLUETOOTH_SCAN, BLUETOOTH_CONNECT);
        bluetooth.setDiscoveryListener(this);
        bluetooth.startDiscovery();
        assertTrue(adapter.isDiscovering());
        send(new Intent(ACTION_DISCOVERY_STARTED));
        send(new Intent(ACTION_FOUND).putExtra(EXTRA_RSSI, (short) -60));
        bluetooth.stopDiscovery();
        assertFalse(adapter.isDiscovering());
        send(new Intent(ACTION_DISCOVERY_FINISHED));
        assertEquals(List.of("start", "00:11:22:33:AA:BB -60", "stop"), events);
    }

    @Test
    public void discoveryErrorCodes() {
        bluetooth.setDiscoveryListener(this);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        bluetooth.startDiscovery();
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        bluetooth.startDiscovery();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        bluetooth.startDiscovery();
        shadowOf(app).grantPermissions(BLUETOOTH_SCAN);
        bluetooth.startDiscovery();
        assertEquals(List.of("error 1", "error 0", "error 3", "error 4"), events);
        assertFalse(adapter.isDiscovering());
    }

    @Test
    public void bondStateMovesAnIdleConnection() {
        bluetooth.createConnectionClassic(device, this);
        send(new Intent(ACTION_BOND_STATE_CHANGED).putExtra(EXTRA_BOND_STATE, BOND_BONDING));
        send(new Intent(ACTION_BOND_STATE_CHANGED).putExtra(EXTRA_BOND_STATE, BOND_BONDED));
        assertEquals(List.of("state 2", "state 3"), events);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent.putExtra(EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void onDiscoveryStart() { events.add("start"); }
    public void onDiscoveryStop() { events.add("stop"); }
    public void onDeviceFound(BluetoothDevice d, int rssi) { events.add(d.getAddress() + " " + rssi); }
    public void onDiscoveryError(int code, String m) { events.add("error " + code); }
    public void onBluetoothAdapterStateChanged(int state) { events.add("adapter " + state); }
    public void onConnectSuccess(ConnectedDevice d) { }
    public void onConnectFail(String m, Throwable e) { }
    public void onConnectionStateChanged(BluetoothDevice d, int state) { events.add("state " + state); }
}
