/*
 * Creates panels through FXMLLoaderWithContext.createComponent from a Class, from a class name
 * resolved with Class.forName, or from a clipboard entry. For a clipboard entry, the saved state
 * is restored into the new panel when the panel is a StorableComponent and the state is non-null.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.layout.PanelInClipBoard;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PanelFactory
{
	private  PanelFactory() {
	}

	private static final Logger LOG = LoggerFactory.getLogger(PanelFactory.class);

	public static AbstractPanel createPanel(PanelInClipBoard panelInClipBoard, ApplicationContext applicationContext)
	{
		AbstractPanel panel = createPanel(panelInClipBoard.getPanelClass(), applicationContext);
		// If createPanel returned null, instanceof is false and null is returned without any
		// restore.
		if (panel instanceof StorableComponent && panelInClipBoard.getPanelState() != null)
			((StorableComponent) panel).restoreComponentState(panelInClipBoard.getPanelState());

		return panel;
	}

	public static AbstractPanel createPanel(String className, ApplicationContext appContext)
	{
		try
		{
			// The cast is unchecked, so a class that is found but is not a panel is not rejected
			// at this step; an unknown name is logged and yields null rather than an exception.
			return createPanel((Class<? extends AbstractPanel>) Class.forName(className), appContext);
		}
		catch (ClassNotFoundException e)
		{
			LOG.error("Could not load component class " + className, e);
			return null;
		}
	}

	@SuppressWarnings("WeakerAccess")
	public static AbstractPanel createPanel(Class<? extends AbstractPanel> clazz, ApplicationContext appContext)
	{
		return (AbstractPanel) FXMLLoaderWithContext.createComponent(clazz, appContext);
	}

}
