package widget;

import android.widget.SeekBar;

/**
 * A seek bar listener whose callbacks do nothing, for listeners that need only some of them.
 */
public abstract class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Overrides need not call super, since each of these does nothing.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
