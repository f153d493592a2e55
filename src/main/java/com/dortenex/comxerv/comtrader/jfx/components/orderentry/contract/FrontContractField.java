/*
 * Front side of a block contract: for validity, it passes its own value as the front and the other
 * field's value as the rear. Suggestions are narrowed to valid block sides that match the selected
 * block product. Once a rear contract is chosen, they must also share its product and start
 * delivery strictly earlier.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry.contract;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

public class FrontContractField extends BlockContractField {

    public FrontContractField() {
        super(FXMLLoaderWithContext.getAppContext());
    }

    public FrontContractField(ApplicationContext appContext) {
        super(appContext);
    }

    @Override
    protected boolean isConsistentWithOther(Contract contract,
                                            Contract other,
                                            Product blockProduct) {

        return this.isFrontAndRearContractConsistent(contract, other, blockProduct);
    }

    @Override
    public boolean filterSuggestion(Contract contract) {
        Contract rearContract = getOther();
        Product product = getBlockProduct();

        // Example: if the rear starts delivery on a given day, a same-product candidate that
        // starts that same day is rejected, because isAfter is strict.
        return super.filterValue(contract) &&
               ( product == null || blockContractService.getBlockProduct(contract.getProduct()).equals(product) ) &&
               ( rearContract == null ||
                ( rearContract.getDeliveryStart().isAfter(contract.getDeliveryStart()) &&
                  rearContract.getProduct().equals(contract.getProduct()) ) );
    }
}
