package cx.grapho.melarossa.widget;

import android.widget.SeekBar;

/**
 * This class is an abstract implementation of {@link SeekBar.OnSeekBarChangeListener}.
 */
public abstract class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
    /**
     * Make this method abstract.
     */
    @Override
    public abstract void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    /**
     * Tracking start and stop do nothing here, so subclasses only implement onProgressChanged,
     * which stays abstract.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        //NOOP
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        //NOOP
    }

}
