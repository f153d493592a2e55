/*
 * Emulates application-modal stages. While a stage made modal is showing, every other open Stage,
 * including ones opened meanwhile, has its events swallowed by an EventBlocker filter and its
 * scene root grayed out. Hiding the modal stage undoes both. The registry of modal stages keeps
 * them from blocking one another.
 */
package com.dortenex.ui.jfx.util;

import java.util.Map;
import java.util.WeakHashMap;

import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.event.EventType;
import javafx.scene.effect.ColorAdjust;
import javafx.scene.input.MouseEvent;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;

public class ModalStages {

    /**
     * Used as a weak set: values are null and only keys are checked, so a modal stage can be
     * collected once nothing else references it.
     */
    private static final Map<Stage, EventBlocker> modalStages = new WeakHashMap<>();
    private static final ObservableList<Window> allStages = Window.getWindows();
    /**
     * Saturation -1 drains the color, while the brightness and contrast values lighten and flatten
     * the blocked window.
     */
    private static final ColorAdjust DISABLE_EFFECT = new ColorAdjust(0.0, -1.0, 0.2, -0.5);

    private ModalStages(){}
    
    public static void makeModal(Stage stage){
        final EventBlocker eventBlocker = new EventBlocker(stage);
        // Registered before showing so that disableStage skips this stage and it stays usable.
        modalStages.put(stage, null);
        stage.initModality(Modality.APPLICATION_MODAL);

        stage.addEventFilter(WindowEvent.WINDOW_SHOWN, (WindowEvent event) -> disableAllStages(eventBlocker));
        stage.addEventFilter(WindowEvent.WINDOW_HIDDEN, (WindowEvent event) -> enableAllStages(eventBlocker));

        stage.setAlwaysOnTop(true);
    }

    private static void disableAllStages(EventBlocker eventBlocker) {
        allStages.forEach((t) -> disableStage(t, eventBlocker));
        // The listener catches windows opened while the modal stage is up.
        allStages.addListener(eventBlocker);
    }


    private static void disableStage(Window win, EventBlocker eventBlocker) {
        if( !(win instanceof Stage) || modalStages.containsKey(win) ){
            return;
        }
        win.addEventFilter(EventType.ROOT, eventBlocker);
        // add effect to scene
        win.getScene().getRoot().setEffect(DISABLE_EFFECT);
    }

    private static void enableAllStages(EventBlocker eventBlocker) {
        allStages.forEach((t) -> enableStage(t, eventBlocker));
        allStages.removeListener(eventBlocker);
    }

    private static void enableStage(Window win, EventBlocker eventBlocker) {
        if( !(win instanceof Stage)){
            return;
        }
        win.removeEventFilter(EventType.ROOT, eventBlocker);
        win.getScene().getRoot().setEffect(null);
    }

    private static final class EventBlocker implements EventHandler, ListChangeListener<Window> {

        private final Stage stage;

        public EventBlocker(Stage stage) {
            this.stage = stage;
        }
        
        @Override
        public void handle(Event event) {
            //keep the stage on top
            stage.toFront();
            // Every other event is consumed so blocked windows ignore input, and each one also
            // raises the modal stage to the front.
            if( !MouseEvent.MOUSE_EXITED_TARGET.equals(event.getEventType()) ){
                event.consume();
            }
        }

        @Override
        public void onChanged(ListChangeListener.Change<? extends Window> c) {
            // A Change may hold several sub-changes, and only additions matter here.
            while( c.next() ){
                if(c.wasAdded()){
                    c.getAddedSubList().forEach(stage -> disableStage(stage, this));
                }
            }
        }
    }
}
