package com.dortenex.ui.jfx.util;

import java.util.Optional;

import javafx.geometry.Bounds;
import javafx.geometry.Point2D;
import javafx.geometry.Rectangle2D;
import javafx.scene.Node;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class StageUtil {

    /**
     * will move the stage to the visible area if there is any non-visible stage area left
     */
    public void moveStageToVisibleArea(Stage stage) {
        // Double.MIN_VALUE is the smallest positive value, not the most negative, so maxX and maxY
        // never drop below zero.
        double maxX = Double.MIN_VALUE;
        double maxY = Double.MIN_VALUE;
        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        // The union of all screen bounds is used, so a stage may still sit in a gap between
        // screens of different sizes.
        for (Screen screen : javafx.stage.Screen.getScreens()) {
            maxX = Math.max(maxX, screen.getBounds().getMaxX());
            maxY = Math.max(maxY, screen.getBounds().getMaxY());
            minX = Math.min(minX, screen.getBounds().getMinX());
            minY = Math.min(minY, screen.getBounds().getMinY());
        }
        //subtract stage dimensions
        maxX = maxX - stage.getWidth();
        maxY = maxY - stage.getHeight();
        
        if(stage.getX() > maxX ){
            stage.setX(maxX);
        }
        if(stage.getY() > maxY ){
            stage.setY(maxY);
        }
        // Minimum checks run after maximum checks, so a stage larger than the area is aligned to
        // its top left edge.
        if(stage.getY() < minY ){
            stage.setY(minY);
        }
        if(stage.getX() < minX ){
            stage.setX(minX);
        }
    }

    /**
     * get the middle point of whatever screen the given node lands on
     * @param node the node (argument may be null)
     * @return coordinates of the middle of the given screen
     */
    public Point2D getMiddleScreenCoordinates(Node node) {
        // A null node, or one not shown on a screen, falls back to the primary screen.
        Optional<Bounds> screenBounds = Optional.ofNullable(node)
                .map(Node::getLayoutBounds)
                .map(bounds -> node.localToScreen(bounds));
        Screen screen = screenBounds.flatMap(this::getScreen).orElse(Screen.getPrimary());
        return getMiddleScreenCoordinates(screen);
    }
    
    private Optional<Screen> getScreen(Bounds screenBounds){
        // If the rectangle spans several screens, the first one returned is used.
        return Screen.getScreensForRectangle(screenBounds.getMinX(), screenBounds.getMinY(), screenBounds.getWidth(), screenBounds.getHeight()).stream().findFirst();
    }
    
    /**
     * get the middle point of the given screen
     * @param screen the screen
     * @return coordinates of the middle of the given screen
     */
    public Point2D getMiddleScreenCoordinates(Screen screen){
        // Visual bounds leave out areas such as task bars, for example 0..1920 by 0..1040 gives
        // (960, 520).
        Rectangle2D bounds = screen.getVisualBounds();
        double middleX = bounds.getMinX()+bounds.getWidth()/2;
        double middleY = bounds.getMinY()+bounds.getHeight()/2;
        return new Point2D(middleX, middleY);
    }
}
