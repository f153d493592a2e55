package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui;

import com.dortenex.comxerv.comtrader.jfx.overrides.functional.FieldsToOverrideResolver;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;

import org.json.simple.JSONObject;

/**
 * {@link AbstractOverrideGuiStrategy} implementation to handle overrides of menu bar.
 * Also, {@link FieldsToOverrideResolver} is implemented recursively to resolve all
 * items of given instance.
 * @see AbstractOverrideGuiStrategy
 */
public class MenuBarOverrideGuiStrategy extends AbstractOverrideGuiStrategy<MenuBar, MenuItem> {

    public MenuBarOverrideGuiStrategy() {
        // The recursive resolver is only used by the base apply, which this class overrides;
        // removal here goes through applyRecursively instead.
        super(new RecursiveMenuItemResolver(), MenuItem::getId);
    }

    /**
     * Implementation of {@link FieldsToOverrideResolver} which resolves all items recursively
     * to a flattened list.
     */
    protected static class RecursiveMenuItemResolver implements FieldsToOverrideResolver<MenuBar, MenuItem> {

        /**
         * {@inheritDoc}
         */
        @Override
        public List<MenuItem> resolve(MenuBar menuBar) {
            // The returned list is unmodifiable, so base removal on it would throw.
            return menuBar.getMenus()
                    .stream()
                    .flatMap(this::getItemsRecursive)
                    .toList();
        }

        /**
         * Recursively resolves each concrete menu item within given parameter.
         * If the parameter is the {@link Menu} (it can have nested items),
         * all its children are also resolved using same method.
         * @param menuItem Menu item to getting fields from
         * @return Stream of containing all fields to override.
         */
        private Stream<MenuItem> getItemsRecursive(MenuItem menuItem) {
            if (menuItem instanceof Menu) {
                // A menu comes before its own items, so the flattened list is in depth-first
                // pre-order.
                return Stream.concat(
                        Stream.of(menuItem),
                        ((Menu) menuItem).getItems().stream()
                                .flatMap(this::getItemsRecursive));
            } else {
                return Stream.of(menuItem);
            }
        }
    }

    @Override
    public void apply(MenuBar fieldValue, String overrideId, JSONObject json) {
        // A null menu bar is ignored.
        if (fieldValue == null) {
            return;
        }
        Map<String, List<JSONObject>> overrides = groupByKey(json, overrideId);

        // Top-level menus are removed first, so items inside a removed menu are neither checked
        // nor walked.
        fieldValue.getMenus().removeIf(
                menu -> getOverridesForSubfield(menu, overrides)
                        .stream()
                        .anyMatch(this::isRemoveOp));
        // Every remaining top-level entry is a Menu, so its items can be walked without a type
        // check.
        fieldValue.getMenus().forEach(menu -> applyRecursively(menu, overrides));
    }

    private void applyRecursively(Menu menu,
                                  Map<String, List<JSONObject>> overrides) {
        menu.getItems().removeIf(
                menuItem -> getOverridesForSubfield(menuItem, overrides)
                        .stream()
                        .anyMatch(this::isRemoveOp));

        // Recursion goes only into submenus that survived the removal above.
        menu.getItems().stream()
                .filter(Menu.class::isInstance)
                .map(Menu.class::cast)
                .forEach(subMenu -> applyRecursively(subMenu, overrides));
    }
}
