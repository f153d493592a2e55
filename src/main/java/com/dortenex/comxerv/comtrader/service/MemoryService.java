package com.dortenex.comxerv.comtrader.service;

import java.util.function.Consumer;

/**
 * Publishes periodic memory status text to registered listeners.
 */
public interface MemoryService {

    /**
     * Register consumers for updates.
     * @param consumer to be registered. consumer won't be called from GUI thread!!!!
     */
    void registerForUpdates(Consumer<String> consumer);

    /**
     * Unregister consumer from receiving updates.
     * @param consumer to be unregistered.
     */
    void unregisterForUpdates(Consumer<String> consumer);

}
