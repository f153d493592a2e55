/*
 * Adds parsing of text in the form "id (name)", so subclasses can look entities up by either part.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class EntityWithNameAutoCompleteField<T extends BroadcastEntity> extends EntityAutoCompleteField<T> {
    /**
     * Example: "ABC (Alpha)" gives id "ABC" and name "Alpha". The lazy first group stops at the
     * first " (", so "A (B) (C)" gives id "A" and name "B) (C".
     */
    protected static final Pattern ID_AND_NAME_PATTERN = Pattern.compile("(.*?) \\((.*)\\)");

    public EntityWithNameAutoCompleteField(ApplicationContext appContext) {
        super(appContext);
    }

    protected String getIdFromText(String text) {
        return getMatchingPatternGroup(text, 1);
    }

    protected String getNameFromText(String text) {
        return getMatchingPatternGroup(text, 2);
    }

    private String getMatchingPatternGroup(String text, int group) {
        Matcher matcher = ID_AND_NAME_PATTERN.matcher(text);
        if (matcher.matches()) {
            return matcher.group(group);
        }
        // When the text does not match, the whole text is returned for both the id and the name.
        return text;
    }
}
