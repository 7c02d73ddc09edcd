/*
 * Shared record for one link, created by ControlLink and read by its DataLinks and state machines.
 * It holds the config, the ids, the protocol listener, the peer devices and the two state
 * machines. Its accessors all lock one object, so reads and writes through them stay consistent
 * across threads.
 */
package app.feed;

import com.sdk.bwdl.BWDLDevice;
import com.sdk.bwdl.StateMachine.ControlLinkSM;
import com.sdk.bwdl.StateMachine.DataLinkSM;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class LinkProperties{

    public AdvConfig config;
    public short shortId;
    public String label;
    public ControlLink controlLink;
    public ControlLinkListenerBase protocol;

    public final Object lock = new Object();
    public BWDLDevice device;

    // 持有数据链路状态机
    public DataLinkSM dataLinkSm;

    // 持有控制链路状态机
    public ControlLinkSM controlLinkSm;

    // 数据链路的id
    public short linkId;

    // 连接的设备
    public BWDLDevice peerDevice;

    /**
     * Payloads keyed by link kind; getPayload returns null for a kind with no entry.
     */
    public final ConcurrentMap<LinkType, byte[]> dataByType = new ConcurrentHashMap<>();


    public LinkProperties(AdvConfig config, short shortId, ControlLink controlLink){
        this.config = config;
        // label and protocol are copied from the config here. shortId takes the constructor value,
        // while linkId stays 0 until setLinkId is called.
        this.label = config.key;
        this.protocol = config.target;
        this.shortId = shortId;
        this.controlLink = controlLink;
    }

    /**
     * 统一获取 ControlLinkSM
     */
    public final ControlLinkSM getControlLinkSm() {
        synchronized (lock) {
            return controlLinkSm;
        }
    }

    /**
     * 统一设置 对端设备
     */
    public final void setDevice(BWDLDevice device) {
        synchronized (lock) {
            this.device = device;
        }
    }

    /**
     * 统一设置 ControlLinkSM
     */
    public final void setControlLinkSm(ControlLinkSM controlLinkSm) {
        synchronized (lock) {
            this.controlLinkSm = controlLinkSm;
        }
    }

    /** The data-link state-machine listener set through setListener; null when none. */
    public DataLinkSM.IDataLinkSMListener listener;

    /**
     * Puts listener on this link's data-link state machine in place of the one there before (at
     * first the DataLink's own smListener); null only takes that one off (DataLinkStateListener
     * detaches itself this way on disconnect).
     */
    public final void setListener(DataLinkSM.IDataLinkSMListener listener) {
        synchronized (lock) {
            if (this.dataLinkSm != null) {
                // The listener to replace is the one set here before; when none was set, it is the
                // DataLink's own smListener, reached through the state machine.
                this.dataLinkSm.removeDataLinkSMListener(this.listener != null ? this.listener : this.dataLinkSm.mDataLink.smListener);
                this.dataLinkSm.setDataLinkSMListener(listener);
            }
            // While dataLinkSm is still null, only the field is stored, and setDataLinkSm does not
            // install it later, so this must run after setDataLinkSm.
            this.listener = listener;
        }
    }

    /**
     * 统一设置 DataLinkSM
     */
    public final void setDataLinkSm(DataLinkSM dataLinkSm) {
        synchronized (lock) {
            this.dataLinkSm = dataLinkSm;
        }
    }

    /**
     * 统一设置 DataLinkId
     */
    public final void setLinkId(short linkId) {
        synchronized (lock) {
            this.linkId = linkId;
        }
    }

    public final byte[] getPayload(LinkType linkType) {
        synchronized (lock) {
            return dataByType.get(linkType);
        }
    }

    public final DataLinkSM getDataLinkSm() {
        synchronized (lock) {
            return dataLinkSm;
        }
    }

    /**
     * 统一设置 对端设备
     */
    public final void setPeerDevice(BWDLDevice device) {
        synchronized (lock) {
            this.peerDevice = device;
        }
    }

    /**
     * 统一获取 DataLinkId
     */
    public final short getLinkId() {
        synchronized (lock) {
            return linkId;
        }
    }

    /**
     * 统一获取 对端设备
     */
    public final BWDLDevice getPeerDevice() {
        synchronized (lock) {
            return peerDevice;
        }
    }

    /**
     * 统一获取 对端设备
     */
    public final BWDLDevice getDevice() {
        synchronized (lock) {
            return device;
        }
    }

    public final AdvConfig getConfig() {
        synchronized (lock) {
            return config;
        }
    }

}
