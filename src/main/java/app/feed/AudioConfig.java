package app.feed;

/** How audio is captured: source, sample rate, channels and sample size. */
public class AudioConfig {
    /** MediaRecorder.AudioSource.MIC. */
    public int audioSource = 1;
    public int sampleRate = 44100;
    public int channelCount = 2;
    /** AudioFormat channel mask of channelCount (CHANNEL_IN_STEREO). */
    public int channels = 12;
    public int bitsPerSample = 16;
    public int bitDepth = 16;
    public boolean preferBuiltinMic;
    /** Where the audio comes from: 1 the microphone. */
    public int sourceType;
    public boolean lowLatency;
    /** How captured audio is handed on: 0 a new byte array per read, else the recorder's reused ByteBuffer. */
    public int format;
}
