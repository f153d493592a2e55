/*
 * Edits a settings list of text templates, one template per line in a code area with line numbers.
 * Subclasses supply the two settings keys, the count and length limits, the allowed-character rule
 * and the default text. The constructor loads the FXML and fills the area and checkbox from stored
 * settings. applyChanges drops blank lines, checks count, length and characters, rewrites the area
 * without blank lines, and stores both settings only when no check failed, otherwise it shows one
 * error dialog. cancelChanges reloads stored values, and resetToDefault replaces only the text.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.StringJoiner;

import javafx.fxml.FXML;
import javafx.geometry.Insets;
import javafx.scene.control.CheckBox;
import javafx.scene.layout.BorderPane;

import org.fxmisc.richtext.CodeArea;
import org.fxmisc.richtext.LineNumberFactory;

public abstract class AbstractTemplatesPane extends BorderPane implements SettingsSection {
    /**
     * Despite the constant-style names these are per-instance values set by each subclass through
     * the constructor.
     */
    private final SettingsService.Settings<List<String>> TEMPLATES;
    private final SettingsService.Settings<Boolean> TEMPLATES_FIRST_IS_DEFAULT;
    private final String DEFAULT_TEMPLATE_TEXT;
    private final int MAX_NUM_OF_TEMPLATES;
    private final int MAX_LENGTH_OF_TEMPLATE;
    private final TemplateRegex TEMPLATE_REGEX;

    private final SettingsService settingsService;
    private final UserAlertService userAlertService;

    @FXML protected CodeArea templatesArea;
    @FXML protected CheckBox templateWrapCheckbox;
    @FXML protected CheckBox templateUseFirstAsDefault;

    protected AbstractTemplatesPane(ApplicationContext appContext, SettingsService.Settings<List<String>> templates, SettingsService.Settings<Boolean> firstIsDefault,
                                    int maxNumOfTemplates, int maxLengthOfTemplate, TemplateRegex templateRegex, String defaultTemplateText) {
        this.DEFAULT_TEMPLATE_TEXT = defaultTemplateText;
        this.MAX_NUM_OF_TEMPLATES = maxNumOfTemplates;
        this.MAX_LENGTH_OF_TEMPLATE = maxLengthOfTemplate;
        this.TEMPLATE_REGEX = templateRegex;
        this.TEMPLATES = templates;
        this.TEMPLATES_FIRST_IS_DEFAULT = firstIsDefault;

        settingsService = appContext.getService(SettingsService.class);
        userAlertService = appContext.getService(UserAlertService.class);

        // Must run before the lines below, because the @FXML controls stay null until the
        // component is loaded.
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);

        templatesArea.setPadding(new Insets(0, 1, 0, 0));
        templatesArea.setParagraphGraphicFactory(LineNumberFactory.get(templatesArea));
        templatesArea.setWrapText(false);
        // Joining with "\n" matches the split in applyChanges, so each stored template takes
        // exactly one line.
        templatesArea.appendText(String.join("\n", settingsService.loadSettings(TEMPLATES)));
        templateUseFirstAsDefault.setSelected(settingsService.loadSettings(TEMPLATES_FIRST_IS_DEFAULT));
        // Called last, once the controls exist and hold their loaded values.
        appContext.getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this);
    }

    @Override
    public boolean applyChanges() {
        // The split accepts both "\n" and "\r\n" endings, and whitespace-only lines are dropped;
        // for example "a\n\n  \nb" yields ["a", "b"]. Reported line numbers are positions in this
        // filtered list, which match the area once it is rewritten below.
        List<String> nonEmptyLines = Arrays.stream(templatesArea.getText().split("\n|\r\n"))
                .filter(s -> !s.isBlank())
                .toList();

        StringJoiner longLines = new StringJoiner(",");
        StringJoiner invalidCharacters = new StringJoiner(",");

        List<String> errors = new ArrayList<>();
        for (int i = 0; i < nonEmptyLines.size(); i++) {
            // Only lines strictly longer than the limit are flagged; with a limit of 50 a
            // 50-character line passes.
            if (nonEmptyLines.get(i).length() > MAX_LENGTH_OF_TEMPLATE)
                longLines.add(Integer.toString(i + 1));

            // NO_RESTRICTION is compared by value, so any TemplateRegex with an empty pattern and
            // text skips this check; String.matches requires the whole line to match the pattern.
            if (!TemplateRegex.NO_RESTRICTION.equals(TEMPLATE_REGEX) && !nonEmptyLines.get(i).matches(TEMPLATE_REGEX.regex)) {
                invalidCharacters.add(Integer.toString(i + 1));
            }
        }

        // The count is taken after blank lines are removed, so empty lines never count toward the
        // limit.
        if (nonEmptyLines.size() > MAX_NUM_OF_TEMPLATES)
            errors.add(Util.getLabel("settingsPanel_templatesTab_validationError_tooMany", MAX_NUM_OF_TEMPLATES));

        if (longLines.length() > 0)
            errors.add(Util.getLabel("settingsPanel_templatesTab_validationError_tooLong", longLines.toString(), MAX_LENGTH_OF_TEMPLATE));

        if (invalidCharacters.length() > 0)
            errors.add(Util.getLabel("settingsPanel_templatesTab_validationError_invvalidCharacters", invalidCharacters.toString(), TEMPLATE_REGEX.humanReadableAllowedChars));

        // Clean the empty lines out of the text
        templatesArea.replaceText(String.join("\n", nonEmptyLines));

        // The area has already been rewritten even if validation fails, so the user sees line
        // numbers matching the errors; on failure neither the templates nor the checkbox state is
        // stored.
        if (errors.isEmpty()) {
            settingsService.storeSettings(TEMPLATES, nonEmptyLines);
            settingsService.storeSettings(TEMPLATES_FIRST_IS_DEFAULT, templateUseFirstAsDefault.isSelected());
        } else {
            String errorText = String.join("\n", errors);
            userAlertService.showConfirmationDialog(Util.getLabel("settingsPanel_templatesTab_validationError_title"),
                    Util.getLabel("settingsPanel_templatesTab_validationError_text") + "\n" + errorText,
                    UserAlertService.Flag.ERROR);
        }
        // True only when both settings were stored.
        return errors.isEmpty();
    }

    @Override
    public void cancelChanges() {
        // Discards unsaved edits to both the text and the checkbox.
        templatesArea.replaceText(String.join("\n", settingsService.loadSettings(TEMPLATES)));
        templateUseFirstAsDefault.setSelected(settingsService.loadSettings(TEMPLATES_FIRST_IS_DEFAULT));
    }

    @Override
    public void resetToDefault(){
        // Only the text is replaced; the checkbox is left as is and nothing is stored until
        // applyChanges.
        templatesArea.replaceText(DEFAULT_TEMPLATE_TEXT);
    }

    @FXML
    void templateWrapAction() {
        templatesArea.setWrapText(templateWrapCheckbox.isSelected());
    }

    public static class TemplateRegex {
        /**
         * Sentinel meaning no character check; applyChanges recognises it through equals.
         */
        public static final TemplateRegex NO_RESTRICTION =  new TemplateRegex("", "");

        private final String regex;
        private final String humanReadableAllowedChars;

        public TemplateRegex(String regex, String humanReadableAllowedChars) {
            this.regex = regex;
            this.humanReadableAllowedChars = humanReadableAllowedChars;
        }

        /**
         * Value equality lets a separately built TemplateRegex("", "") also count as
         * NO_RESTRICTION.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TemplateRegex that = (TemplateRegex) o;
            return Objects.equals(regex, that.regex) && Objects.equals(humanReadableAllowedChars, that.humanReadableAllowedChars);
        }

        @Override
        public int hashCode() {
            return Objects.hash(regex, humanReadableAllowedChars);
        }
    }
}
