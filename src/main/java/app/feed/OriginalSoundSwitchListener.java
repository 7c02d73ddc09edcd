/*
 * Keeps the voice-over's original-sound switch in the edit parameters and sets the voice volume to
 * 1 or 0. The new volume is applied only when the preview is ready and no recording is running.
 */
package app.feed;

import android.widget.CompoundButton;

public final class OriginalSoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public VoiceOverFragment owner;

    public OriginalSoundSwitchListener(VoiceOverFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        owner.editParam.needOriginalSound = checked;
        owner.editParam.voiceVolume = (checked ? 1.0f : 0.0f);
        if (owner.isPreviewReady() && !owner.isRecording)
            owner.applyVolume(null, owner.editParam.voiceVolume);
    }
}
