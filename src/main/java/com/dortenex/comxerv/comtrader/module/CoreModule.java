/*
 * Guice module that maps the application context and data model factory interfaces to their
 * implementations, and registers the exchange service lookup class as itself.
 */
package com.dortenex.comxerv.comtrader.module;

import com.dortenex.comxerv.comtrader.app.ApplicationContextImpl;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.DataModelFactory;
import com.dortenex.comxerv.comtrader.datamodel.DataModelFactoryImpl;
import com.dortenex.comxerv.comtrader.util.ExchangeSpecificServiceLookup;
import com.google.inject.AbstractModule;

public class CoreModule extends AbstractModule
{
   @Override
   protected void configure()
   {
      bind(ApplicationContext.class).to(ApplicationContextImpl.class);
      bind(DataModelFactory.class).to(DataModelFactoryImpl.class);
      // An untargetted binding: the class is injected as itself, and declaring it lets Guice check
      // its dependencies when the injector is created.
      bind(ExchangeSpecificServiceLookup.class);
   }
}
