/*
 * Wraps the camera functions of a remote service behind one shared instance: each public method
 * makes sure the ICameraManager proxy exists, forwards the call over Binder, and turns a missing
 * service or a RemoteException into a fixed fallback value. The proxy is fetched lazily from
 * BinderPool, and a death recipient clears it when the remote side dies, so the next call fetches
 * it again. getManualList turns the service's delimited strings into ManualModel objects.
 * setControl picks a code from three parallel tables, using a type and a press state.
 */
package com.fensarel.extmanager.camera;

import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;
import com.fensarel.extmanager.camera.model.ManualModel;
import com.fensarel.extmanager.util.MyLogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TCameraManager {

    public static final String TAG = "EXT-TCameraManager";

    /**
     * volatile makes the double-checked locking in getInstance work, so a thread that sees a
     * non-null value also sees a fully constructed object.
     */
    public static volatile TCameraManager sInstance;
    /**
     * Shared by every method; null means the service was not ready yet or its process died, and
     * each method then calls getService again before forwarding.
     */
    public ICameraManager mCameraManagerProxy;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static TCameraManager getInstance() {
        if (sInstance == null) {
            synchronized (TCameraManager.class) {
                if (sInstance == null) {
                    sInstance = new TCameraManager();
                }
            }
        }
        return sInstance;
    }

    public TCameraManager() {
        // A failed first connection is not fatal: the proxy stays null and every later call
        // retries.
        getService();
    }

    /**
     * Does nothing while a proxy is held. Otherwise it asks BinderPool for the binder under key 3;
     * if none is available yet, it logs and returns with the field still null.
     */
    public final void getService() {
        if (mCameraManagerProxy == null) {
            mCameraManagerProxy = ICameraManager.Stub.asInterface(BinderPool.getInstance().queryBinder(3));
            if (mCameraManagerProxy == null) {
                Log.w(TAG, "ext service has not init finish, ICameraManager is null");
                return;
            }
            try {
                // If the binder is already dead, linkToDeath throws RemoteException; the proxy is
                // then dropped so the next call fetches it again.
                mCameraManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        MyLogUtils.w(TAG, "binderDied: ");
                        // Runs on a binder thread when the remote process dies; unlinking and
                        // nulling the field makes the next call reconnect through getService.
                        mCameraManagerProxy.asBinder().unlinkToDeath(this, 0);
                        mCameraManagerProxy = null;
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
                mCameraManagerProxy = null;
            }
        }
    }

    /**
     * 获取当前相机设备Id
     */
    public String getCameraId() {
        // Every forwarding method below follows the same steps: reconnect if needed, forward, and
        // otherwise return a fallback, here null.
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.getCameraId();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean setAiDoaValue(int value) {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                // Returns false both when the service is unreachable and when it reports failure,
                // so the caller cannot tell the two apart.
                return proxy.setAiDoaValue(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getAiDoaValue() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.getAiDoaValue();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 is returned when there is no proxy or the call throws.
        return -1;
    }

    public boolean setAiFrameValue(int value) {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.setAiFrameValue(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getAiFrameValue() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.getAiFrameValue();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取连接相机设备列表
     */
    public Map getCameras() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                // Raw Map as declared by the interface; null when the service is unreachable.
                return proxy.getCameras();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 切换当前连接的相机
     * @param cameraId
     */
    public void setCurrentCameraDevice(String cameraId) {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                // Returns nothing, so a missing service or a RemoteException passes silently.
                proxy.setCurrentCameraDevice(cameraId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否使用内建相机
     */
    public boolean isInnerCamera() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.isInnerCamera();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // false here also covers the case where the service could not be reached.
        return false;
    }

    /**
     * 设置手动对焦值
     * @param value
     */
    public boolean setManualFrameValue(int value) {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.setManualFrameValue(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取手动对焦值
     */
    public int getManualFrameValue() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.getManualFrameValue();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取存在的构图
     */
    public List<ManualModel> getManualList() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                // A null or empty list from the service yields null, not an empty list.
                List<String> list = proxy.getManualList();
                if (list == null || list.size() <= 0) {
                    return null;
                }
                List<ManualModel> models = new ArrayList<>();
                for (String str : list) {
                    // Each entry has three fields joined by "-,-". For example "a-,-@null-,-b"
                    // splits into ["a", "@null", "b"] and becomes ManualModel("a", "", "b").
                    // Entries with fewer than three parts are skipped and any parts past the third
                    // are ignored, so if every entry is malformed the result is an empty list.
                    String[] arr = str.split("-,-");
                    if (2 < arr.length) {
                        models.add(new ManualModel(arr[0], "@null".equals(arr[1]) ? "" : arr[1], arr[2]));
                    }
                }
                return models;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前设备状态
     */
    public boolean[] getDeviceState() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.getDeviceState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The fallback is an empty array, not null, so callers must check the length before
        // indexing.
        return new boolean[0];
    }

    /**
     * 添加构图
     */
    public String addManual() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                // Returns what the service gives back for the new entry, or null when unreachable.
                return proxy.addManual();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存构图信息
     */
    public void updateManual() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                // Takes no arguments; what it saves is decided on the service side.
                proxy.updateManual();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 新建/更新构图备注
     * @param id
     * @param name
     */
    public void modifyManualName(String id, String name) {
        // Rejects an empty id, an empty name, or a name longer than five characters before any
        // remote call; for example "ABCDEF" has length 6 and is dropped silently.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name) || name.length() > 5) {
            return;
        }
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                proxy.modifyManualName(id, name);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除构图
     * @param id
     */
    public void deleteManual(String id) {
        // An empty or null id returns at once without contacting the service.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                proxy.deleteManual(id);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用已存在的构图
     * @param id
     */
    public void setManual(String id) {
        // Same guard as deleteManual: an empty id sends nothing.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                proxy.setManual(id);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 还原拍摄
     */
    public void resetManual() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                // Fire-and-forget like the other void calls; failures are only printed.
                proxy.resetManual();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前picture id
     */
    public String getCurrentManual() {
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                return proxy.getCurrentManual();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Unlike most getters here, the fallback is an empty string rather than null.
        return "";
    }

    /**
     * Ai控制相关
     */
    public static final int top = 1;
    /**
     * The type values follow the order of the code tables: left 0, top 1, right 2, down 3, add 4,
     * reduce 5. This is not the order in which they are declared.
     */
    public static final int left = 0;
    public static final int right = 2;
    public static final int down = 3;

    public static final int add = 4;
    public static final int reduce = 5;

    /**
     * The state selects the table: single uses singleClick, start uses longClickStart, stop uses
     * longClickStop.
     */
    public static final int single = 0;
    public static final int start = 1;
    public static final int stop = 2;

    // Control codes indexed by the type constants above (left, top, right, down, add, reduce)
    public final int[] singleClick = {196866, 65794, 262402, 131330, 65795, 131331};
    /**
     * The three tables run in parallel: one index gives the code for the same type in each state.
     */
    public final int[] longClickStart = {197122, 66050, 262658, 131586, 66051, 131587};
    public final int[] longClickStop = {197378, 66306, 262914, 131842, 66307, 131843};

    /**
     * Ai设备控制
     * @param type
     * @param state
     */
    public void setControl(int type, int state) {
        // type must be 0 to 5 because it indexes the tables directly. For example type right (2)
        // with state start (1) sends longClickStart[2]. A state other than 0, 1 or 2 matches no
        // case and sends nothing.
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                switch (state) {
                    case single:
                        proxy.setControl(singleClick[type]);
                        break;
                    case start:
                        proxy.setControl(longClickStart[type]);
                        break;
                    case stop:
                        proxy.setControl(longClickStop[type]);
                        break;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放CameraDevices
     */
    public void killCamera() {
        // Like the other void calls, it gives no result, so the caller cannot see whether the
        // release reached the service.
        try {
            if (mCameraManagerProxy == null) {
                getService();
            }
            ICameraManager proxy = mCameraManagerProxy;
            if (proxy != null) {
                proxy.killCamera();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
