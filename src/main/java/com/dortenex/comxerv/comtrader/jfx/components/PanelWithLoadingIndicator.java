/*
 * Runtime-visible type annotation listing the broadcast entity classes tied to a panel's loading
 * indicator and the rule class consulted for showing it; with no arguments it lists no entities
 * and uses AlwaysTrueShowLoadingIndicatorRule.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.jfx.components.control.AlwaysTrueShowLoadingIndicatorRule;
import com.dortenex.comxerv.comtrader.jfx.components.control.ShowLoadingIndicatorRule;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PanelWithLoadingIndicator
{
	public Class<? extends BroadcastEntity>[] entityClasses() default {};

	public Class<? extends ShowLoadingIndicatorRule> showLoadingIndicatorRule() default AlwaysTrueShowLoadingIndicatorRule.class;
}
