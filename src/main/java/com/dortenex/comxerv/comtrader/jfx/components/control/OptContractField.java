/*
 * Contract field that only accepts contracts whose product allows on-exchange prearranged trades.
 * The no-argument constructor takes the application context from the FXML loader.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

public class OptContractField extends ContractField {

  public OptContractField(ApplicationContext appContext) {
    super(appContext);
  }

  public OptContractField() {
    this(FXMLLoaderWithContext.getAppContext());
  }

  @Override
  public boolean filterValue(Contract contract) {
    return contract.getProduct().isOnExchangePrearrangedTrade();
  }
}
