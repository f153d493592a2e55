/*
 * Saves and restores window geometry and tab layouts in the current user profile, keyed by a
 * suffix string per stage. Geometry moves between a Stage and a StageState through
 * restoreStageState and getStageState, and saveStageStates writes one entry per given stage after
 * clearing the profile's stages. Tab layouts are saved by turning each ContentTab's content into
 * FXML text with an escaped title. They are restored by writing that text, behind a fixed import
 * header, to a temporary file, loading it with FXMLLoaderWithContext and adding the resulting tabs
 * plus a plus tab. A StageState already stored for a suffix is updated in place rather than
 * replaced.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.ContentTab;
import com.dortenex.comxerv.comtrader.jfx.components.ConvertableToFxml;
import com.dortenex.comxerv.comtrader.jfx.components.TabPanel;
import com.dortenex.comxerv.comtrader.service.profile.ProfileManager;
import com.dortenex.comxerv.comtrader.service.profile.StageState;
import com.dortenex.comxerv.comtrader.service.profile.TabState;
import com.dortenex.comxerv.comtrader.service.profile.UserProfile;
import com.dortenex.ui.jfx.util.StageUtil;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.stage.Stage;

import org.apache.commons.io.FileUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WindowStateStorage {

    private static final Logger LOG = LoggerFactory.getLogger(WindowStateStorage.class);

    private final ProfileManager profileManager;
    private final StageUtil stageUtil;

    /**
     * Both collaborators are looked up once, but getCurrentProfile is called in every operation,
     * so each call works on whichever profile is current at that moment.
     */
    public WindowStateStorage(final ApplicationContext appContext) {
        this.profileManager = appContext.getService(ProfileManager.class);
        this.stageUtil = appContext.getService(StageUtil.class);
    }

    public void restoreStageState(StageWithSuffix stageWithSuffix){
        Stage stage = stageWithSuffix.getStage();
        String suffix = stageWithSuffix.getSuffix();
        final StageState stageState = profileManager.getCurrentProfile().getStageState(suffix);
        if (stageState != null) {
            stage.setX(stageState.getX());
            stage.setY(stageState.getY());
            stage.setHeight(stageState.getHeight());
            stage.setWidth(stageState.getWidth());
            stage.setFullScreen(stageState.isFullScreen());
            stage.setMaximized(stageState.isMaximized());
            stageUtil.moveStageToVisibleArea(stage);
        }else {
            stage.setX(0);
            stage.setY(0);
            stage.setWidth(800);
            stage.setHeight(600);
            stage.setFullScreen(false);
            stage.setMaximized(false);
        }
    }

    protected StageState getStageState(StageWithSuffix stageWithSuffix) {
        String suffix = stageWithSuffix.getSuffix();
        Stage stage = stageWithSuffix.getStage();
        final StageState storedStageState = profileManager.getCurrentProfile().getStageState(suffix);
        // Reusing the stored instance keeps fields this method does not set, such as tabs and the
        // selected tab; coordinates are truncated to int, so an x of 120.7 is stored as 120.
        final StageState stageState = storedStageState == null ? new StageState() : storedStageState;
        stageState.setX((int)stage.getX());
        stageState.setY((int)stage.getY());
        stageState.setWidth((int)stage.getWidth());
        stageState.setHeight((int)stage.getHeight());
        stageState.setFullScreen(stage.isFullScreen());
        stageState.setMaximized(stage.isMaximized());
        return stageState;
    }

    public void storeFXmlContent(final TabPanel tabPanel, final String suffix){
        final StageState stageState = getStageState(tabPanel, suffix);
        profileManager.getCurrentProfile().setStageState(suffix, stageState);
    }

    private StageState getStageState(final TabPanel tabPanel, final String suffix) {
        final StageState storedStageState = profileManager.getCurrentProfile().getStageState(suffix);
        final StageState stageState = storedStageState == null ? new StageState() : storedStageState;

        List<TabState> tabs = Lists.newArrayList();
        // Only ContentTab tabs are recorded; any other tab type is skipped.
        tabPanel.getTabs().stream()
            .filter(tab -> tab instanceof ContentTab)
            .forEach(tab -> {
                ContentTab contentTab = (ContentTab) tab;
                TabState tabState = new TabState();
                Node tabContent = contentTab.getContent();
                // Content that is not ConvertableToFxml leaves a TabState with a title but null
                // content, and loadFXmlContent filters such entries out.
                if (tabContent instanceof ConvertableToFxml) {

                    tabState.setContent(buildFxml((ConvertableToFxml) tabContent));
                }
                // Java escaping is reversed by unescapeJava on load, so a newline in a title is
                // stored as backslash-n and comes back as a newline.
                tabState.setTitle(StringEscapeUtils.escapeJava(contentTab.getText()));
                tabs.add(tabState);
            });
        stageState.setTabs(tabs);
        // The index counts every tab in the panel and is -1 when nothing is selected.
        stageState.setSelectedTab(tabPanel.getSelectionModel().getSelectedIndex());
        stageState.setVisibleTabs(tabPanel.getVisibleTabs());

        return stageState;
    }

    public void loadFXmlContent(final ApplicationContext appContext, final String suffix, final TabPanel target) {
        final StageState storedStageState = profileManager.getCurrentProfile().getStageState(suffix);
        if (storedStageState != null) {
            storedStageState.getTabs().stream()
                    .filter(tabState -> tabState.getContent() != null)
                    .map(tabState -> createContentTab(tabState.getContent(), StringEscapeUtils.unescapeJava(tabState.getTitle()), appContext))
                    .forEach(target.getTabs()::add);
            final int selectedTab = storedStageState.getSelectedTab();
            // Skips selection when the stored index is past the tabs now present, for example a
            // stored 3 with only 2 tabs.
            if (selectedTab < target.getTabs().size()) {
                target.getSelectionModel().select(selectedTab);
            }
            target.setVisibleTabs(storedStageState.isVisibleTabs());
        }
        // The plus tab is added in every case, including when no state is stored for the suffix.
        target.addPlusTab(true);
    }

    public void saveStageStates(final Set<StageWithSuffix> stages) {
        final UserProfile currentProfile = profileManager.getCurrentProfile();
        // Clearing runs before the lambda reads each suffix's stored state, and only the stages in
        // the given set are written back afterwards.
        currentProfile.clearStages();
        stages.stream()
                .forEach(stageWithSuffix -> currentProfile.setStageState(stageWithSuffix.getSuffix(), getStageState(stageWithSuffix)));
    }

    protected Set<String> getSuffixSet() {
        // Returns a copy, so callers can change the set without touching the profile's stage map.
        return new HashSet<>(profileManager.getCurrentProfile().getStages().keySet());
    }

    /**
     * Prepended to every loaded FXML text so that stored content can name classes from these
     * packages without qualifying them.
     */
    private void addImports(final StringBuilder fxmlContent) {
        fxmlContent.append("<?import javafx.scene.control.*?>\n");
        fxmlContent.append("<?import javafx.scene.layout.*?>\n");
        fxmlContent.append("<?import javafx.scene.shape.*?>\n");
        fxmlContent.append("<?import com.dortenex.comxerv.comtrader.jfx.components.*?>\n");
        fxmlContent.append("<?import com.dortenex.comxerv.comtrader.jfx.components.layout.*?>\n");
        fxmlContent.append("<?import com.dortenex.comxerv.comtrader.jfx.components.orderbook.*?>\n");
    }

    private String buildFxml(final ConvertableToFxml rootNode) {
        // Puts a line break after every '>' character, so "<A><B/>" becomes "<A>\n<B/>\n".
        return rootNode.generateFxml().replaceAll(">", ">\n");
    }

    private ContentTab createContentTab(final String content, final String title, final ApplicationContext appContext) {
        try {
            // The guard means the whitespace collapsing, which is only for logging, runs only when
            // debug output is on.
            if (LOG.isDebugEnabled()) {
                LOG.debug("Content: {}", content.replaceAll("\\s+", " "));
            }

            File tmpFxmlFile = File.createTempFile("fxml_", ".fxml");
            LOG.debug("created tmp-file: {}", tmpFxmlFile.getAbsoluteFile());

            final StringBuilder builder = new StringBuilder();
            addImports(builder);
            builder.append(content);
            FileUtils.write(tmpFxmlFile, builder.toString(), StandardCharsets.UTF_8);
            ContentTab contentTab = new ContentTab(appContext);
            Parent tabContent;
            try {
                tabContent = FXMLLoaderWithContext.load(appContext, tmpFxmlFile.toURI().toURL());
            } finally {
                // The temporary file is removed whether or not loading succeeds.
                deleteFile(tmpFxmlFile);
            }

            contentTab.setContent(tabContent);
            // Called only after the content is set and before the title, on a tab that is not yet
            // in the panel.
            contentTab.registerStorableComponents();
            contentTab.setText(title);

            return contentTab;

        } catch (IOException e) {
            LOG.error("Could not load tab content FXML", e);
            // IOExceptions from creating, writing or loading the file are rethrown unchecked,
            // which stops the stream in loadFXmlContent at the first failing tab.
            throw new RuntimeException(e);
        }
    }

    private void deleteFile(final File file) {
        try {
            Files.delete(file.toPath());
        } catch (IOException e) {
            // A failed delete is only logged, so the temporary file remains on disk and tab
            // loading still goes ahead.
            LOG.error("Could not delete temporary file {}", file.getAbsolutePath());
        }
    }

}
