package com.dortenex.comxerv.comtrader.module;

import com.google.inject.Binder;
import com.google.inject.Module;

import java.util.ServiceLoader;

/**
 * Dynamic module, allowing modules from other jars to be loaded using java SPI mechanism
 *
 */
public class DynamicModule implements Module
{
    @Override
    public void configure(final Binder binder)
    {
        // Every Module listed through the Java service loader on the classpath configures the same
        // binder, so a binding that duplicates one made elsewhere makes injector creation fail. No
        // provider files means nothing is added.
        ServiceLoader.load(Module.class).iterator().forEachRemaining(
           module -> module.configure(binder)
        );
    }
}
