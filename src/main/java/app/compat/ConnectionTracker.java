/*
 * Binds and unbinds Android services, remembering each ServiceConnection it binds in a
 * process-wide map so that a later unbind releases the registered connection and drops it from the
 * map. getInstance lazily creates one shared tracker with double-checked locking on lock.
 * Connections that are z_2 instances bypass the map on both paths. bind refuses a package whose
 * application flags carry the bit its warning calls STOPPED, and it removes the map entry again
 * when binding fails or throws.
 */
package app.compat;

import E4.c_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import x4.r_2;
import x4.z_2;

public final class ConnectionTracker {
    /**
     * Volatile so that the unlocked read in getInstance sees a fully constructed tracker.
     */
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    /**
     * Maps each tracked connection to itself; bind adds entries, and unbind or a failed bind
     * removes them.
     */
    public final ConcurrentHashMap bindings = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        r_2.g(connectionTracker);
        return connectionTracker;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // A tracked connection is unbound through its stored value and removed in the finally
        // block even when unbindService throws; the early returns keep the fallback unbind below
        // from running a second time.
        if (!(serviceConnection instanceof z_2)) {
            ConcurrentHashMap concurrentHashMap = this.bindings;
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    Object obj = concurrentHashMap.get(serviceConnection);
                    try {
                        context.unbindService((ServiceConnection) obj);
                        return;
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                        return;
                    }
                } finally {
                    concurrentHashMap.remove(serviceConnection);
                }
            }
        }
        // Reached for z_2 connections and for untracked ones; the same three exception types are
        // swallowed here too.
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        }
    }

    public final boolean bind(Context context, String str, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // A missing package is ignored and binding goes ahead; only a found package with
                // the flag bit set makes bind return false without binding.
                if ((c_2.a(context).a_2.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        boolean bound = true;
        if (serviceConnection instanceof z_2) {
            if (executor == null) {
                executor = null;
            }
            // The executor overload of bindService exists only from API 29, so older devices and a
            // null executor use the three-argument form.
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bound = context.bindService(intent, flags, executor, serviceConnection);
            } else {
                bound = context.bindService(intent, serviceConnection, flags);
            }
        } else {
            ConcurrentHashMap concurrentHashMap = this.bindings;
            // putIfAbsent keeps any earlier entry; the warning fires only when that entry is a
            // different object that the map treats as the same key.
            ServiceConnection existing = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (existing != null && serviceConnection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, flags, executor, serviceConnection);
                } else {
                    bound = context.bindService(intent, serviceConnection, flags);
                }
                // A false result or any thrown error removes the entry added above, and a thrown
                // error is rethrown after that cleanup.
                if (!bound) {
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                }
            } catch (Throwable e) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw e;
            }
        }
        return bound;
    }
}
