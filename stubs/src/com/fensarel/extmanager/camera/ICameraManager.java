// Stand-in for the TCL extension SDK's AIDL camera interface (com.fensarel.extmanager).
package com.fensarel.extmanager.camera;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public interface ICameraManager extends IInterface {

    abstract class Stub extends Binder implements ICameraManager {
        private static final String DESCRIPTOR = "com.fensarel.extmanager.camera.ICameraManager";

        /** Only a local implementation can be handed out; there is no remote proxy here. */
        public static ICameraManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ICameraManager ? (ICameraManager) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    String getCameraId() throws RemoteException;

    boolean setAiDoaValue(int value) throws RemoteException;

    int getAiDoaValue() throws RemoteException;

    boolean setAiFrameValue(int value) throws RemoteException;

    int getAiFrameValue() throws RemoteException;

    Map getCameras() throws RemoteException;

    void setCurrentCameraDevice(String cameraId) throws RemoteException;

    boolean isInnerCamera() throws RemoteException;

    boolean setManualFrameValue(int value) throws RemoteException;

    int getManualFrameValue() throws RemoteException;

    List<String> getManualList() throws RemoteException;

    boolean[] getDeviceState() throws RemoteException;

    String addManual() throws RemoteException;

    void updateManual() throws RemoteException;

    void modifyManualName(String id, String name) throws RemoteException;

    void deleteManual(String id) throws RemoteException;

    void setManual(String id) throws RemoteException;

    void resetManual() throws RemoteException;

    String getCurrentManual() throws RemoteException;

    void setControl(int code) throws RemoteException;

    void killCamera() throws RemoteException;
}
