/*
 * Declares playback, seek, mute and volume operations on a UPnP Device from the CyberLink library;
 * commands report success as a boolean, and queries return their result as a String or int.
 */
package com.branebex.android.cyberlink4.inter;

import org.cybergarage.upnp.Device;

/**
 * Controller
 */
public interface IController {
    boolean play(Device dev, String url);

    boolean stop(Device dev);

    boolean pause(Device dev);

    boolean goon(Device dev, String url);

    boolean seek(Device dev, String pos);

    boolean setMute(Device dev, String DesiredMute);

    String getTransportState(Device dev);

    String getPositionInfo(Device dev);

    String getMediaDuration(Device dev);

    String getMute(Device dev);

    int getMaxVolumeValue(Device dev);

    int getMinVolumeValue(Device dev);

    int getVoice(Device dev);

    boolean setVoice(Device dev, int value);
}
