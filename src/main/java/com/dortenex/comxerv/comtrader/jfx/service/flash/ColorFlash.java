package com.dortenex.comxerv.comtrader.jfx.service.flash;

public interface ColorFlash {

    /**
     * By default a running flash is left to finish and the new request is dropped.
     */
    default void flash() {
        flash(false);
    }

    /**
     * Starts the flashing for the configured duration.
     * If a flash was started already, this flash can be aborted by {@code abortPreviewsFlash}.
     *
     * @param abortPreviewsFlash Finish previews flash if any and start new flash.
     */
    void flash(boolean abortPreviewsFlash);

    /**
     * If flash is still active, finish flash immediately.
     */
    void abort();

}
