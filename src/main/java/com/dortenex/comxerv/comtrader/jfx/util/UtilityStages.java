/*
 * Keeps one Stage per string key and hands it out through a fluent StageBuilder. A stage is built
 * on the first request for its key: it closes on Escape, is decorated by the WindowService, and is
 * registered on the EventBus so that a LogoutEvent hides it. Later requests for the same key
 * return the cached stage.
 */
package com.dortenex.comxerv.comtrader.jfx.util;

import com.dortenex.comxerv.comtrader.jfx.service.WindowService;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.ui.jfx.util.ModalStages;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

@Singleton
public class UtilityStages {
    private final Map<String, Stage> utilityStages;
    private final WindowService windowService;
    private final EventBus eventBus;

    @Inject
    public UtilityStages(WindowService windowService, EventBus eventBus) {
        this.windowService = windowService;
        this.eventBus = eventBus;
        utilityStages = new HashMap<>();
    }

    public StageBuilder withKey(String key) {
        return new StageBuilder(this, key);
    }

    private Stage getUtilityStage(String key, StageStyle stageStyle, Modality modality) {
        // Style and modality only matter when the key is first seen. A later request with other
        // values gets the existing stage unchanged.
        return utilityStages.computeIfAbsent(key, k -> {
            Stage stage = new CloseOnLogoutStage(stageStyle);
            // A filter sees Escape before the controls inside the stage, and consuming it keeps
            // them from acting on it.
            stage.addEventFilter(KeyEvent.KEY_PRESSED, t -> {
                if (t.getCode() == KeyCode.ESCAPE) {
                    stage.close();
                    t.consume();
                }
            });

            windowService.decorateWindow(stage);
            // Guava scans the stage for @Subscribe methods, so handleLogout receives posted
            // LogoutEvents.
            eventBus.register(stage);
            // initModality is only allowed before a stage is first shown, which holds here because
            // the stage has just been created.
            if (modality == Modality.APPLICATION_MODAL) {
                ModalStages.makeModal(stage);
            } else {
                stage.initModality(modality);
            }

            return stage;
        });
    }

    public static class StageBuilder {
        private StageStyle stageStyle = StageStyle.DECORATED;
        private Modality modality = Modality.NONE;
        private Parent root;

        private final UtilityStages utilityStages;
        private final String key;

        private StageBuilder(UtilityStages utilityStages, String key) {
            this.utilityStages = utilityStages;
            this.key = key;
        }

        public StageBuilder withModality(Modality modality) {
            this.modality = modality;
            return this;
        }

        public StageBuilder withStageStyle(StageStyle stageStyle) {
            this.stageStyle = stageStyle;
            return this;
        }

        public StageBuilder withRoot(Parent root) {
            this.root = root;
            return this;
        }

        public Stage get() {
            // Application-modal stages always get the UTILITY style, whatever withStageStyle set.
            Stage stage = utilityStages.getUtilityStage(key, modality == Modality.APPLICATION_MODAL ? StageStyle.UTILITY : stageStyle, modality);
            if (root != null) {
                // Each get with a root replaces the stage's scene with a new one.
                stage.setScene(new Scene(root));
            }
            return stage;
        }
    }

    private static final class CloseOnLogoutStage extends Stage {
        public CloseOnLogoutStage(StageStyle style) {
            super(style);
        }

        @Subscribe
        public void handleLogout(LogoutEvent event) {
            // The stage is hidden, not removed, so it stays cached and registered and a later
            // request for its key returns it.
            if (this.isShowing()) {
                this.hide();
            }
        }
    }
}
