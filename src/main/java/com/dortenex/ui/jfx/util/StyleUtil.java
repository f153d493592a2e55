package com.dortenex.ui.jfx.util;

import java.util.List;
import java.util.stream.Collectors;

import javafx.css.Styleable;
import javafx.scene.Parent;
import javafx.scene.Scene;

public class StyleUtil
{
    
    /**
     * adds a style class to the node
     * 
     * does NOT add any style class if the given class is already contained
     * 
     * @param node the node to add the class on
     * @param styleClass the class to add
     */
    public static void addStyleClass(Styleable node, String styleClass){
        // The check keeps the class from being added twice, since the style class list allows
        // duplicates.
        if( !node.getStyleClass().contains(styleClass) ){
            node.getStyleClass().add(styleClass);
        }
    }
    
    /**
     * adds multiple style classes to the node
     * @param node the node to add the class on
     * @param styleClasses the classes to add
     */
    public static void addStyleClasses(Styleable node, String... styleClasses){
        for (String styleClass : styleClasses) {
            addStyleClass(node, styleClass);
        }
    }

    /**
     * adds the style class if the condition is true
     * 
     * removes the style class if the condition is false
     * 
     * @param node the node to add / remove class on
     */
    public static void addStyleClass(Styleable node, String styleClass, boolean condition){
        if( condition ){
            addStyleClass(node, styleClass);
        } else {
            // remove deletes only the first match, so a class added twice by other code stays
            // once.
            node.getStyleClass().remove(styleClass);
        }
    }
    
    /**
     * adds the style path to the scene. does NOT add any style source if it is already contained
     *
     * @param scene to add css path on
     * @param cssPath as returned by getClass().getResource(...).toExternalForm()
     */
    public static void addStylePath(Scene scene, String cssPath) {
        if( scene != null && !scene.getStylesheets().contains(cssPath) ){
            scene.getStylesheets().add(cssPath);
        }
    }

    /**
     * adds the style path to the parent. does NOT add any style source if it is already contained
     *
     * @param scene to add css path on
     * @param cssPath as returned by getClass().getResource(...).toExternalForm()
     */
    public static void addStylePath(Parent scene, String cssPath) {
        if( scene != null && !scene.getStylesheets().contains(cssPath) ){
            scene.getStylesheets().add(cssPath);
        }
    }
    
    /**
     * will ensure the node has either the trueClass or the falseClass
     * 
     * will remove the other class if present
     * @param node where to set the class(es) on
     * @param trueClass the style class to set if condition is true
     * @param falseClass the style class to set if false
     * @param condition the condition that decides
     */
    public static void addStyleClass(Styleable node, String trueClass, String falseClass, boolean condition){
        if(condition){
            // The other class is removed first, so the node never ends with both classes.
            node.getStyleClass().remove(falseClass);
            addStyleClass(node, trueClass);
        } else {
            node.getStyleClass().remove(trueClass);
            addStyleClass(node, falseClass);
        }
    }

    /**
     * makes the node's style classes equal to the given ones, touching the node's list only where they differ
     */
public static void setStyleClass(Styleable node, List<String> styleClasses) {
        // Computes what differs, so that a node already holding exactly these classes gets no
        // change events.
        List<String> styleClasses2Remove = node.getStyleClass().stream().filter(s -> !styleClasses.contains(s)).collect(Collectors.toList());
        List<String> styleClasses2Add = styleClasses.stream().filter(s -> !node.getStyleClass().contains(s)).collect(Collectors.toList());        
        // If classes must be both removed and added, a single setAll replaces the whole list in
        // one change, which also adopts the given order and any duplicates in it.
        if( !styleClasses2Remove.isEmpty() && !styleClasses2Add.isEmpty() ){
            node.getStyleClass().setAll(styleClasses);
        } else {
            // When only one kind of change is needed, just that part of the list is changed and
            // the existing order is kept.
            if( !styleClasses2Remove.isEmpty() ){
                node.getStyleClass().removeAll(styleClasses2Remove);
            }
            if( !styleClasses2Add.isEmpty() ){
               node.getStyleClass().addAll(styleClasses2Add); 
            }
        }
    }
}
