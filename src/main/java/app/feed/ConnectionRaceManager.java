/*
 * Tracks, per host, a TCP connection raced against a QUIC handshake and records which side won.
 * onHandshakeStarted registers a TcpRaceConnectCall in pendingCalls; onHandshakeInquired,
 * onHandshakeFailed and onHandshakeFinished then look it up by the same host string and build a
 * ConnectionRecord from the call's state and timestamps. When a race settles, updateRaceState
 * moves the host from pendingCalls to raceResults and updates AltSvcManager's health data for that
 * host. Single map operations are atomic, but a callback's get followed by a later remove is not
 * one step.
 */
package app.feed;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ttnet.quic.TcpRaceConnectCall;

public class ConnectionRaceManager implements ClientCallback {
    public final NetworkHttpClient client;
    /**
     * Race calls still running, keyed by the host string given to onHandshakeStarted; an entry
     * leaves only through updateRaceState.
     */
    public final ConcurrentHashMap<String, TcpRaceConnectCall> pendingCalls = new ConcurrentHashMap();
    /**
     * Latest settled record for each host; a later race for the same host overwrites it.
     */
    public final ConcurrentHashMap<String, ConnectionRecord> raceResults = new ConcurrentHashMap();

    /**
     * The pending call is removed before the result is stored, so later callbacks for the host
     * find no call: onHandshakeInquired then returns true, onHandshakeFailed returns false and
     * onHandshakeFinished does nothing. A QUIC win drops the host's health entry, a TCP win
     * reports record.retries errors for it, and any other result is only stored. The key always
     * uses scheme https and port 443.
     */
    private void updateRaceState(String host, ConnectionRecord record) {
        this.pendingCalls.remove(host);
        this.raceResults.put(host, record);
        if (record.raceResult == RaceResult.QUIC_WON_RACE) {
            AltSvcManager
                    .getInstance()
                    .hostHealth
                    .remove(new HostKey("https", host, 443));
        }else if (record.raceResult == RaceResult.TCP_WON_RACE){
            AltSvcManager
                    .getInstance()
                    .recordErrorForKey(new HostKey("https", host, 443), record.retries);
        }
    }

    /**
     * A finished QUIC handshake always settles the race as a QUIC win, with handshakeTimeMillis
     * set to now and the elapsed time taken as now minus startTimeMillis. Does nothing when no
     * race is pending for the host.
     */
    @Override
    public final void onHandshakeFinished(String str) {
        TcpRaceConnectCall tcpRaceConnectCall = this.pendingCalls.get(str);
        if (tcpRaceConnectCall != null) {
            tcpRaceConnectCall.handshakeTimeMillis = System.currentTimeMillis();
            updateRaceState(str, new ConnectionRecord(tcpRaceConnectCall.host, tcpRaceConnectCall.ips, RaceResult.QUIC_WON_RACE, tcpRaceConnectCall.state, true, tcpRaceConnectCall.connectCostMillis, tcpRaceConnectCall.handshakeTimeMillis - tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.pool, tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.handshakeTimeMillis, tcpRaceConnectCall.dnsTimeMillis, tcpRaceConnectCall.connectStartMillis));
        }
    }

    /**
     * Registers a race only for a non-empty host with at least one IP; anything else is ignored. A
     * second start for the same host replaces the earlier entry in the map.
     */
    @Override
    public final void onHandshakeStarted(String str, String[] strArr) {
        if (!TextUtils.isEmpty(str) && strArr != null && strArr.length != 0) {
            // When the config maps the host to a separate TCP host, the race targets that host and
            // the passed IPs are set to null; the map key stays the original host either way.
            String tcpHost = TtnetConfig.getInstance().getTcpHost(str);
            if (!TextUtils.isEmpty(tcpHost)) {
                strArr = null;
            } else {
                tcpHost = str;
            }
            this.pendingCalls.put(str, new TcpRaceConnectCall(this.client, tcpHost, strArr));
        }
    }

    public ConnectionRaceManager(NetworkHttpClient cronetEngine2) {
        this.client = cronetEngine2;
    }
    /**
     * Picks the outcome after QUIC fails and returns the record's secure flag, settling the race
     * only when that flag is false. Returns false when no race is pending. The elapsed time in the
     * records is handshakeTimeMillis minus startTimeMillis, for example 1500 - 1200 = 300 ms.
     */
    @Override
    public final boolean onHandshakeFailed(String str, int i, int i2) {
        TcpRaceConnectCall tcpRaceConnectCall = this.pendingCalls.get(str);
        if (tcpRaceConnectCall == null) {
            return false;
        }
        ConnectionRecord connectionRecord;
        tcpRaceConnectCall.handshakeTimeMillis = System.currentTimeMillis();
        // Either code counts as both sides failing. The client is told with -1, and the record
        // carries -999 in place of an error code. The TCP race call is canceled the way
        // RealCall.cancel cancels a call, with -1 ("no reason") as the cancel code.
        if (i2 == -6 || i == 0) {
            tcpRaceConnectCall.cancel(-1);
            connectionRecord = new ConnectionRecord(tcpRaceConnectCall.host, tcpRaceConnectCall.ips, RaceResult.QUIC_TCP_BOTH_FAILED, tcpRaceConnectCall.state, i2, -999, tcpRaceConnectCall.connectCostMillis, tcpRaceConnectCall.handshakeTimeMillis - tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.pool, tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.handshakeTimeMillis, tcpRaceConnectCall.dnsTimeMillis, tcpRaceConnectCall.connectStartMillis);
        } else {
            // Otherwise the TCP call's state decides: IDLE and CONNECTED count as a TCP win
            // carrying i2, CONNECTING stays at QUIC_RACE_INIT with an elapsed time of -1,
            // CONNECTFAILED is a double failure carrying the TCP call's own errorCode, and any
            // other state stays at QUIC_RACE_INIT with false.
            switch (tcpRaceConnectCall.state) {
                case IDLE:
                    connectionRecord = new ConnectionRecord(tcpRaceConnectCall.host, tcpRaceConnectCall.ips, RaceResult.TCP_WON_RACE, tcpRaceConnectCall.state, i2, -1, tcpRaceConnectCall.connectCostMillis, tcpRaceConnectCall.handshakeTimeMillis - tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.pool, tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.handshakeTimeMillis, tcpRaceConnectCall.dnsTimeMillis, tcpRaceConnectCall.connectStartMillis);
                    break;
                case CONNECTING:
                    connectionRecord = new ConnectionRecord(tcpRaceConnectCall.host, tcpRaceConnectCall.ips, RaceResult.QUIC_RACE_INIT, tcpRaceConnectCall.state, true, tcpRaceConnectCall.connectCostMillis, -1, tcpRaceConnectCall.pool, tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.handshakeTimeMillis, tcpRaceConnectCall.dnsTimeMillis, tcpRaceConnectCall.connectStartMillis);
                    break;
                case CONNECTED:
                    connectionRecord = new ConnectionRecord(tcpRaceConnectCall.host, tcpRaceConnectCall.ips, RaceResult.TCP_WON_RACE, tcpRaceConnectCall.state, i2, -1, tcpRaceConnectCall.connectCostMillis, tcpRaceConnectCall.handshakeTimeMillis - tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.pool, tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.handshakeTimeMillis, tcpRaceConnectCall.dnsTimeMillis, tcpRaceConnectCall.connectStartMillis);
                    break;
                case CONNECTFAILED:
                    connectionRecord = new ConnectionRecord(tcpRaceConnectCall.host, tcpRaceConnectCall.ips, RaceResult.QUIC_TCP_BOTH_FAILED, tcpRaceConnectCall.state, i2, tcpRaceConnectCall.errorCode, tcpRaceConnectCall.connectCostMillis, tcpRaceConnectCall.handshakeTimeMillis - tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.pool, tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.handshakeTimeMillis, tcpRaceConnectCall.dnsTimeMillis, tcpRaceConnectCall.connectStartMillis);
                    break;
                default:
                    connectionRecord = new ConnectionRecord(tcpRaceConnectCall.host, tcpRaceConnectCall.ips, RaceResult.QUIC_RACE_INIT, tcpRaceConnectCall.state, false, tcpRaceConnectCall.connectCostMillis, tcpRaceConnectCall.handshakeTimeMillis - tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.pool, tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.handshakeTimeMillis, tcpRaceConnectCall.dnsTimeMillis, tcpRaceConnectCall.connectStartMillis);
                    break;
            }
        }
        if (!connectionRecord.secure) {
            updateRaceState(str, connectionRecord);
        }
        return connectionRecord.secure;
    }

    /**
     * Called while QUIC is still handshaking; returns true when no race is pending. Stamps
     * dnsTimeMillis with the current time, may start the TCP connect, and settles the race only
     * when the record's secure flag is false.
     */
    @Override
    public final boolean onHandshakeInquired(String str) {
        TcpRaceConnectCall tcpRaceConnectCall = this.pendingCalls.get(str);
        if (tcpRaceConnectCall == null) {
            return true;
        }
        ConnectionRecord connectionRecord;
        tcpRaceConnectCall.dnsTimeMillis = System.currentTimeMillis();
        switch (tcpRaceConnectCall.state) {
            case IDLE:
                // The TCP connect starts only once the wait since startTimeMillis is over
                // delayTcpRace. Example: start 1000, now 1350 and delay 300 give 350 > 300, so it
                // starts; at now 1250 it is left for a later inquiry. The record built next uses
                // QUIC_RACE_INIT in both cases.
                if (System.currentTimeMillis() - tcpRaceConnectCall.startTimeMillis > TtnetConfig.getInstance().delayTcpRace.get()) {
                    tcpRaceConnectCall.startConnect();
                }
                connectionRecord = new ConnectionRecord(tcpRaceConnectCall.host, tcpRaceConnectCall.ips, RaceResult.QUIC_RACE_INIT, tcpRaceConnectCall.state, true, tcpRaceConnectCall.connectCostMillis, -1, tcpRaceConnectCall.pool, tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.handshakeTimeMillis, tcpRaceConnectCall.dnsTimeMillis, tcpRaceConnectCall.connectStartMillis);
                break;
            case CONNECTING:
                connectionRecord = new ConnectionRecord(tcpRaceConnectCall.host, tcpRaceConnectCall.ips, RaceResult.QUIC_RACE_INIT, tcpRaceConnectCall.state, true, tcpRaceConnectCall.connectCostMillis, -1, tcpRaceConnectCall.pool, tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.handshakeTimeMillis, tcpRaceConnectCall.dnsTimeMillis, tcpRaceConnectCall.connectStartMillis);
                break;
            case CONNECTED:
                // A TCP connection that is already up wins the race: handshakeTimeMillis becomes
                // now, so the elapsed time runs from start to this inquiry, and -9 is passed in
                // the slot where onHandshakeFailed passes i2.
                tcpRaceConnectCall.handshakeTimeMillis = System.currentTimeMillis();
                connectionRecord = new ConnectionRecord(tcpRaceConnectCall.host, tcpRaceConnectCall.ips, RaceResult.TCP_WON_RACE, tcpRaceConnectCall.state, -9, -1, tcpRaceConnectCall.connectCostMillis, tcpRaceConnectCall.handshakeTimeMillis - tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.pool, tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.handshakeTimeMillis, tcpRaceConnectCall.dnsTimeMillis, tcpRaceConnectCall.connectStartMillis);
                break;
            case CONNECTFAILED:
                connectionRecord = new ConnectionRecord(tcpRaceConnectCall.host, tcpRaceConnectCall.ips, RaceResult.QUIC_RACE_INIT, tcpRaceConnectCall.state, true, tcpRaceConnectCall.connectCostMillis, -1, tcpRaceConnectCall.pool, tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.handshakeTimeMillis, tcpRaceConnectCall.dnsTimeMillis, tcpRaceConnectCall.connectStartMillis);
                break;
            default:
                connectionRecord = new ConnectionRecord(tcpRaceConnectCall.host, tcpRaceConnectCall.ips, RaceResult.QUIC_RACE_INIT, tcpRaceConnectCall.state, true, tcpRaceConnectCall.connectCostMillis, -1, tcpRaceConnectCall.pool, tcpRaceConnectCall.startTimeMillis, tcpRaceConnectCall.handshakeTimeMillis, tcpRaceConnectCall.dnsTimeMillis, tcpRaceConnectCall.connectStartMillis);
                break;
        }
        if (!connectionRecord.secure) {
            updateRaceState(str, connectionRecord);
        }
        return connectionRecord.secure;
    }

}
