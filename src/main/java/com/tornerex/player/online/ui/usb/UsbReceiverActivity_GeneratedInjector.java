/*
 * Entry point in the activity component; Hilt_UsbReceiverActivity casts its component to this
 * interface and passes itself to injectUsbReceiverActivity.
 */
package com.tornerex.player.online.ui.usb;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UsbReceiverActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UsbReceiverActivity_GeneratedInjector {
  void injectUsbReceiverActivity(UsbReceiverActivity usbReceiverActivity);
}
