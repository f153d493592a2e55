/*
 * Presents one agreement as a tab, using a scroll-aware web view created from the agreement's
 * resource as its content. The paging and loading queries all delegate to that view, which is how
 * EulaPanel drives its agree button.
 */
package com.dortenex.comxerv.comtrader.jfx.components.eula;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.web.ScrollAwareWebView;
import com.dortenex.comxerv.comtrader.jfx.components.control.web.ScrollAwareWebViewFactory;
import com.dortenex.comxerv.comtrader.service.EulaService;
import com.dortenex.comxerv.comtrader.service.LocalService;

import java.util.Locale;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.scene.control.Tab;

/**
 * A tab of the EULA dialogue that shows the agreement text.
 */
public class EulaTab extends Tab {
  private final EulaService.Eula eula;
  private final ScrollAwareWebView eulaView;

  protected EulaTab(ApplicationContext applicationContext, EulaService.Eula eula) {
    this.eulaView = applicationContext.getService(ScrollAwareWebViewFactory.class)
        .create(eula.getResource());
    this.eula = eula;
    Locale eulaLocale = eula.getLocale();
    // The title gives the language in its own locale, then in the configured locale. For example,
    // a German agreement viewed with English configured is titled "Deutsch (German)".
    setText(eulaLocale.getDisplayLanguage(eulaLocale)
        + " ("
        + eulaLocale.getDisplayLanguage(applicationContext.getService(LocalService.class).getConfiguredLocale())
        + ")"
    );
    setContent(eulaView);
  }

  public EulaService.Eula getEula() {
    return this.eula;
  }

  public ReadOnlyBooleanProperty canPageDownProperty() {
    return this.eulaView.canPageDownProperty();
  }

  public boolean canPageDown() {
    return this.eulaView.canPageDown();
  }

  public void pageDown() {
    this.eulaView.pageDown();
  }

  public ReadOnlyBooleanProperty finishedLoadingProperty() {
    return eulaView.finishedLoadingProperty();
  }

  public Boolean isFinishedLoading() {
    return this.eulaView.isFinishedLoading();
  }
}
