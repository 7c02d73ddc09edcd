// Stand-in for the outside Bluetooth/Wi-Fi link SDK's command builder: frames a customised write
// for a link as [command][link id][payload length, 2 bytes big-endian][payload].
package com.sdk.bwdl.StateMachine;

public class BWDLCommandBuilder {
    /** The command byte of a customised write. */
    public static final byte CMD_CUSTOMIZED_WRITE = 0x10;

    public static byte[] buildCustomizedWriteCmd(int linkId, byte[] payload) {
        int length = payload == null ? 0 : payload.length;
        byte[] cmd = new byte[4 + length];
        cmd[0] = CMD_CUSTOMIZED_WRITE;
        cmd[1] = (byte) linkId;
        cmd[2] = (byte) (length >> 8);
        cmd[3] = (byte) length;
        if (length > 0) {
            System.arraycopy(payload, 0, cmd, 4, length);
        }
        return cmd;
    }
}
