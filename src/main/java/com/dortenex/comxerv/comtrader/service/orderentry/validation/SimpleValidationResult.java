/*
 * Validation result whose flag is fixed at construction and whose messages are kept in a HashMap
 * from message key string to parameter list. Adding the same key twice keeps only the last
 * parameters, and the keys come back in no set order.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.validation;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SimpleValidationResult implements OrderValidationService.ValidationResult {
    private final CommonOrderValidationService.ValidationFlag validationFlag;
    private final HashMap<String, List<String>> localizedErrorMessageKeysWithParameter;

    public SimpleValidationResult(CommonOrderValidationService.ValidationFlag validationFlag, ValidationMessage localizedErrorMessageKey, List<String> parameterList) {
        this.validationFlag = validationFlag;
        this.localizedErrorMessageKeysWithParameter = new HashMap<>();
        // A null parameterList becomes an empty list, and a null message adds nothing, which
        // leaves a result with no keys.
        this.addLocalizedErrorMessageKey(localizedErrorMessageKey, parameterList == null ? Collections.emptyList() : parameterList);
    }

    public SimpleValidationResult(CommonOrderValidationService.ValidationFlag validationFlag, Set<ValidationMessage> localizedErrorMessageKeys,
                                  Map<ValidationMessage, List<String>> parameterMap) {
        this.validationFlag = validationFlag;
        this.localizedErrorMessageKeysWithParameter = new HashMap<>();
        // parameterMap must be non-null; any key missing from it gets an empty parameter list.
        localizedErrorMessageKeys.forEach(entry -> this.addLocalizedErrorMessageKey(entry,
                parameterMap.containsKey(entry) ? parameterMap.get(entry) : Collections.<String>emptyList()));
    }

    @Override
    public Collection<String> getLocalizedErrorMessageKeys() {
        // Returns the map's live key set rather than a copy, so keys added later show through.
        return this.localizedErrorMessageKeysWithParameter.keySet();
    }

    @Override
    public Object[] getParameters(String localizedErrorMessageKey) {
        // The key must be one from getLocalizedErrorMessageKeys; for an unknown key, get returns
        // null and toArray throws NullPointerException.
        return this.localizedErrorMessageKeysWithParameter.get(localizedErrorMessageKey).toArray();
    }

    @Override
    public void addLocalizedErrorMessageKey(ValidationMessage validationMessage, List<String> parameters) {
        if (validationMessage != null) {
            // Stored under the message's key string, so two constants that share a key collapse
            // into one entry.
            this.localizedErrorMessageKeysWithParameter.put(validationMessage.getMessageKey(), parameters);
        }
    }

    @Override
    public String toString() {
        return "SimpleValidationResult{" +
                "validationFlag=" + validationFlag +
                ", localizedErrorMessageKeysWithParameter=" + localizedErrorMessageKeysWithParameter +
                '}';
    }

    @Override
    public CommonOrderValidationService.ValidationFlag getResult() {
        return this.validationFlag;
    }
}
