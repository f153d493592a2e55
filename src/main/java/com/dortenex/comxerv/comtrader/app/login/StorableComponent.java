package com.dortenex.comxerv.comtrader.app.login;

/**
 * This interface provides way to store this element state refere to {@link #getPersistentId() }.
 * This element state can be restored back by {@link #restoreComponentState(Object) } method.
 *
 */
public interface StorableComponent<T> {
    /**
     * Returns current state of this component, this state can be stored in persistent storage.
     */
    T getComponentState();

    /**
     * Restore state of this component.
     * @param componentState
     */
    void restoreComponentState(T componentState);

    /**
     * Returns ID of this component that remains the same between application lifecycles. This ID is used to identify
     * object store in application configuration.
     */
    String getPersistentId();
}
