/*
 * Binds each profile migration class as an eager singleton, so Guice builds all of them when the
 * injector is created rather than on first use.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import com.google.inject.AbstractModule;

public class ProfileMigrationModule extends AbstractModule {

	@Override protected void configure() {
		bind(V1000001DelOwnMarketSpread.class).asEagerSingleton();

		bind(V1000002OrderEntryProtectionRuleList.class).asEagerSingleton();
		bind(V1000003SelectedThemePath.class).asEagerSingleton();
		bind(V1000004DelIndicativeOrders.class).asEagerSingleton();
		bind(V1000005DelImpliedPriceRule.class).asEagerSingleton();
		bind(V1000006OrderEntryProtectionRuleList.class).asEagerSingleton();
	}
}
