/*
 * Builds the content of one application window: a menu bar, a bottom toolbar, order action buttons
 * and a TabPanel in the center, loaded from FXML and wired to services taken from the
 * ApplicationContext. The constructor gathers the services, creates the TabPanel and loads the
 * FXML, and initialize then sets accelerators, edit-mode bindings and label listeners and applies
 * the registered GUI overrides. Most menu handlers simply forward to a service. Window and tab
 * layout are saved and reloaded through WindowStateStorage, keyed by the stage suffix, so each
 * window keeps its own layout.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.MasterLoginModel;
import com.dortenex.comxerv.comtrader.app.login.MasterLoginWindow;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.GuiMessageRecorder;
import com.dortenex.comxerv.comtrader.jfx.GuiMessageSender;
import com.dortenex.comxerv.comtrader.jfx.components.aware.label.LabelKeyAware;
import com.dortenex.comxerv.comtrader.jfx.components.aware.label.LabelKeyAwareMenuItem;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.ClockPanel;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.OnBehalfInfoBox;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbar;
import com.dortenex.comxerv.comtrader.jfx.components.mainpanel.AllOrderActionButtons;
import com.dortenex.comxerv.comtrader.jfx.components.mainpanel.GlobalKeyboardShortcuts;
import com.dortenex.comxerv.comtrader.jfx.components.state.PanelWithBottomToolbarState;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurations;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AllDescendantsByIdOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.BottomToolbarOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.MenuBarOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.service.CloseConfirmationService;
import com.dortenex.comxerv.comtrader.jfx.service.GuiStateService;
import com.dortenex.comxerv.comtrader.jfx.service.MainPanelService;
import com.dortenex.comxerv.comtrader.jfx.service.MasterProfileService;
import com.dortenex.comxerv.comtrader.jfx.service.StageWithSuffix;
import com.dortenex.comxerv.comtrader.jfx.service.WindowStateStorage;
import com.dortenex.comxerv.comtrader.jfx.service.manual.ManualService;
import com.dortenex.comxerv.comtrader.jfx.service.user.ChangePasswordUiService;
import com.dortenex.comxerv.comtrader.service.GlobalOrderbookSettingsService;
import com.dortenex.comxerv.comtrader.service.LogoutService;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.profile.ProfileManager;
import com.dortenex.comxerv.comtrader.service.user.OnBehalfService;
import com.dortenex.comxerv.comtrader.util.FileUtil;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.event.AcceleratorEvent;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import javafx.beans.InvalidationListener;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.WeakChangeListener;
import javafx.fxml.FXML;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Tab;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderPane;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

/**
 * Each entry names a field of this class by string and the strategy used to override it, so
 * renaming bottomToolbar, allOrderActionButtons or menuBar means changing these strings too.
 */
@OverrideGuiConfigurations({
		@OverrideGuiConfiguration(
				field = "bottomToolbar",
				overrideId = "MainPanel",
				strategy = BottomToolbarOverrideGuiStrategy.class
		),
		@OverrideGuiConfiguration(
				field = "allOrderActionButtons",
				overrideId = "AllOrderActionButtons",
				strategy = AllDescendantsByIdOverrideGuiStrategy.class
		),
		@OverrideGuiConfiguration(
				field = "menuBar",
				overrideId = "MainPanel",
				strategy = MenuBarOverrideGuiStrategy.class
		)
})
public class MainPanel extends FXMLBorderPane implements Destroyable {

	// Wraps the owning Stage together with a suffix; the suffix is the key under which this
	// window's layout is stored and loaded.
	private final StageWithSuffix stage;
	private final WindowStateStorage windowStateStorage;

	private final MainPanelService mainPanelService;
	private final MasterProfileService masterProfileService;
	private final ProfileManager profileManager;
	private final GuiStateService guiStateService;
	private final CloseConfirmationService closeConfirmationService;
	private final UserAlertService userAlertService;
	private final OnBehalfService onBehalfService;

	private final TabPanel tabPanel;
	private final MasterLoginModel masterLoginModel;

	@FXML
	private BottomToolbar bottomToolbar;

	@FXML
	private MenuBar menuBar;

	@FXML
	private LabelKeyAwareMenuItem newDialogMenuItem;
	@FXML
	private LabelKeyAwareMenuItem hideShowProductNavigatorMenuItem;
	@FXML
	private LabelKeyAwareMenuItem saveConfigMenuItem;
	@FXML
	private LabelKeyAwareMenuItem toggleTabsMenuItem;
	@FXML
	private LabelKeyAwareMenuItem editComponentMenuItem;
	@FXML
	private LabelKeyAwareMenuItem exitMenuItem;

	// Help menu
	@FXML
	private LabelKeyAwareMenuItem manualMenuItem;

	@FXML
	private LabelKeyAwareMenuItem recordMessagesMenuItem;
	@FXML
	private OnBehalfInfoBox onBehalfInfoBox;
	@FXML
	private ClockPanel clockPanel;
	@FXML
	private AllOrderActionButtons allOrderActionButtons;

	// Kept as a field because only a WeakChangeListener wrapping it is registered; without this
	// strong reference the listener could be garbage-collected and the menu label would stop
	// following the visibility setting.
	private ChangeListener<Boolean> productNavigatorVisibilityListener;

	// Every service and the TabPanel are assigned before loadFxml, because initialize reads them.
	public MainPanel(ApplicationContext appContext, StageWithSuffix stage) {
		super(appContext);
		this.stage = stage;
		this.windowStateStorage = new WindowStateStorage(appContext);
		this.mainPanelService = appContext.getService(MainPanelService.class);
		this.masterProfileService = appContext.getService(MasterProfileService.class);
		this.profileManager = appContext.getService(ProfileManager.class);
		this.guiStateService = appContext.getService(GuiStateService.class);
		this.closeConfirmationService = appContext.getService(CloseConfirmationService.class);
		this.userAlertService = appContext.getService(UserAlertService.class);
		this.onBehalfService = appContext.getService(OnBehalfService.class);
		this.masterLoginModel = appContext.getService(MasterLoginModel.class);
		// The TabPanel receives this panel as its owner and becomes the center node in initialize.
		this.tabPanel = new TabPanel(appContext, this);
		loadFxml();
	}

	// Order matters: the stage state is restored first, so the later setMinSize call reads the
	// restored width and height.
	public void initialize() {
		// WindowStateStorage
		windowStateStorage.restoreStageState(getSuffixStage());

		// While edit mode is on, tabs cannot be toggled; the clock and on-behalf boxes below
		// follow the same binding.
		toggleTabsMenuItem.disableProperty().bind(guiStateService.editModeProperty());
		toggleTabsMenuItem.setAccelerator(new KeyCodeCombination(KeyCode.T, KeyCombination.ALT_DOWN));
		editComponentMenuItem.setAccelerator(new KeyCodeCombination(KeyCode.C, KeyCombination.ALT_DOWN));
		exitMenuItem.setAccelerator(new KeyCodeCombination(javafx.scene.input.KeyCode.F4, KeyCombination.ALT_DOWN));
		// Besides the menu accelerator, a key filter on this pane reacts to Alt+F4 with the exit
		// item.
		addEventFilter(KeyEvent.KEY_PRESSED, new AcceleratorEvent(exitMenuItem, javafx.scene.input.KeyCode.F4, KeyCombination.ALT_DOWN));

		recordMessagesMenuItem.setAccelerator(new KeyCodeCombination(KeyCode.R, KeyCombination.CONTROL_DOWN, KeyCombination.ALT_DOWN));

		newDialogMenuItem.setAccelerator(new KeyCodeCombination(KeyCode.N, KeyCombination.ALT_DOWN));
		hideShowProductNavigatorMenuItem.setAccelerator(new KeyCodeCombination(KeyCode.P, KeyCombination.ALT_DOWN));
		saveConfigMenuItem.setAccelerator(new KeyCodeCombination(KeyCode.S, KeyCombination.CONTROL_DOWN));
		manualMenuItem.setAccelerator(new KeyCodeCombination(KeyCode.F1));

		clockPanel.disableProperty().bind(guiStateService.editModeProperty());
		onBehalfInfoBox.disableProperty().bind(guiStateService.editModeProperty());
		// The minimum size is fixed to the stage size at this point, so the content cannot be laid
		// out smaller than the restored window.
		setMinSize(getStage().getWidth(), getStage().getHeight());
		// Global shortcuts are filtered at stage level, so they are seen before any focused
		// control in the window handles the key.
		getStage().addEventFilter(KeyEvent.KEY_PRESSED, getAppContext().getService(GlobalKeyboardShortcuts.class));

		// override gui
		OverrideGuiConfigurationsExecutor overrideGuiConfigurationsExecutor = getAppContext().getService(OverrideGuiConfigurationsExecutor.class);
		// The overrides are applied after the accelerators are set and before the tab and
		// navigator listeners are installed.
		overrideGuiConfigurationsExecutor.registerAndApply(this);

		// tabs handling
		InvalidationListener invalidationListener = observable -> {
			if (tabPanel.getVisibleTabs()) {
				toggleTabsMenuItem.setLabelId("commons_hideTabs");
			} else {
				toggleTabsMenuItem.setLabelId("commons_showTabs");
			}
		};
		tabPanel.visibleTabsProperty().addListener(invalidationListener);
		setCenter(tabPanel);
		// An invalidation listener fires only on later changes, so it is called once by hand with
		// null to set the initial label.
		invalidationListener.invalidated(null);

		// product navigator
		GlobalOrderbookSettingsService globalOrderbookSettings = getAppContext().getService(GlobalOrderbookSettingsService.class);

		// Only the new value is read, which lets the initial call below pass null for the
		// observable and the old value.
		productNavigatorVisibilityListener = (observableValue, aBoolean, newVisibility) -> {
			if (newVisibility) {
				hideShowProductNavigatorMenuItem.setLabelId("commons_hideInstrumentNavigators");
			} else {
				hideShowProductNavigatorMenuItem.setLabelId("comXervClient_menuItem_showProductNavigator");
			}
		};

		// avoid memory leak and register using weak listeners
		WeakChangeListener<Boolean> weakProductNavigatorVisibilityListener = new WeakChangeListener<>(productNavigatorVisibilityListener);
		// Registered weakly so the long-lived settings service does not keep this panel reachable
		// after the window is gone.
		globalOrderbookSettings.visibilityOfProductNavigatorProperty().addListener(weakProductNavigatorVisibilityListener);

		// call to set initial state
		productNavigatorVisibilityListener.changed(null, null, globalOrderbookSettings.getVisibilityOfProductNavigator());
	}

	// If the center is the TabPanel, it is stored directly. Otherwise the center must be a
	// BorderPane whose inner center came from the selected tab: that content is put back into the
	// selected Tab before storing, and toggleTabs is called afterwards to flip tab visibility. Any
	// other center type fails with a ClassCastException.
	public void storeStateInWindowStateStorage() {
		if (getCenter() instanceof TabPanel) {
			windowStateStorage.storeFXmlContent(this.tabPanel, getSuffix());
		} else {
			((Tab) tabPanel.getSelectionModel().getSelectedItem()).setContent(((BorderPane) getCenter()).getCenter());
			windowStateStorage.storeFXmlContent(this.tabPanel, getSuffix());
			toggleTabs();
		}
	}

	public AllOrderActionButtons getAllOrderActionButtons() {
		return allOrderActionButtons;
	}

	@Override
	public void destroy() {
		// The order action buttons are destroyed explicitly before the generic recursive teardown
		// of all children.
		allOrderActionButtons.destroy();
		destroyChildrenRecursively(this);
	}

	// Login menu

	@FXML
	public void showLoginDialog() {
		getAppContext().getService(MasterLoginWindow.class).showLoginWindow();
	}

	@FXML
	public void logout() {
		// The title is reset only after logout has finished.
		getAppContext().getService(LogoutService.class).logout();
		getAppContext().getService(MasterLoginWindow.class).resetTitle();
	}

	@FXML
	public void exit() {
		// Exiting is only requested; the confirmation service decides whether the application
		// closes.
		closeConfirmationService.applicationExitRequested();
	}

	// File menu

	@FXML
	public void editComponent() {
		// Toggles edit mode on or off, while finishEditMode below only ever turns it off.
		guiStateService.toggleEditMode();
	}

	@FXML
	public void finishEditMode() {
		guiStateService.stopEditMode();
	}

	@FXML
	public void newDialog() {
		// Opens a new main panel that starts in edit mode.
		mainPanelService.createMainPanelAndSetToEdit();
	}

	public String getSuffix() {
		return stage.getSuffix();
	}

	@FXML
	public void restoreSavedMainPanels() {
		masterProfileService.loadSavedProfile(true);
	}

	/**
	 * Initial placeholders of components were created before,
	 * now we have to fill correct data into them
	 */
	public void restoreComponents() {
		// The current toolbar state is read first and applied again after the labels are reloaded,
		// so reloading does not lose the toolbar item settings.
		PanelWithBottomToolbarState state = getGeneralState();

		restoreMenuLabels();
		restoreState(state);

		// Tabs are made visible and all tabs removed before the stored content for this suffix is
		// loaded, so loaded tabs do not mix with old ones. Only ContentTab instances then restore
		// their components; other tabs are skipped.
		tabPanel.setVisibleTabs(true);
		tabPanel.removeAllTabs();
		windowStateStorage.loadFXmlContent(getAppContext(), getSuffix(), tabPanel);
		tabPanel.getTabs().stream()
				.filter(ContentTab.class::isInstance)
				.map(ContentTab.class::cast)
				.forEach(ContentTab::restoreComponents);

		// Restoring always leaves the window out of edit mode.
		guiStateService.stopEditMode();
	}

	private void restoreMenuLabels() {
		allOrderActionButtons.restoreLabels();
		menuBar.getMenus().forEach(this::restoreMenuItemLabel);
	}

	// A Menu is itself a MenuItem, so this recursion reloads labels in submenus of any depth;
	// items that are not LabelKeyAware keep their text.
	private void restoreMenuItemLabel(MenuItem menuItem) {
		if (menuItem instanceof LabelKeyAware) {
			((LabelKeyAware) menuItem).reloadLabel();
		}
		if (menuItem instanceof Menu) {
			((Menu) menuItem).getItems().forEach(this::restoreMenuItemLabel);
		}
	}

	/**
	 * Default layout creation
	 */
	@FXML
	public void defaultMainPanels() {
		masterProfileService.loadDefaultProfile(true);
	}

	// Debugging menu

	@FXML
	public void recordMessages() {
		getAppContext().getService(GuiMessageRecorder.class).activateRecording();
	}

	@FXML
	public void sendMessage() {
		getAppContext().getService(GuiMessageSender.class).showDialog();
	}

	@FXML
	public void openSettings() {
		SettingsPanel settingsPanel = new SettingsPanel(getAppContext());
		settingsPanel.showSettingsPanel();
	}

	@FXML
	public void retrieveLogs() {
		FileUtil.openLogFileFolder();
	}

	// Settings menu

	@FXML
	public void exportProfile() {
		FileChooser fileChooser = new FileChooser();
		fileChooser.setTitle(Util.getLabel("commons_exportProfile"));
		// The suggested file name is the master username plus ".xml", for example "trader1.xml".
		fileChooser.setInitialFileName(masterLoginModel.getMasterUsername() + ".xml");
		FileChooser.ExtensionFilter xmlFilter = new FileChooser.ExtensionFilter(Util.getLabel("commons_xmlFilesFilter"), "*.xml");
		FileChooser.ExtensionFilter allFilter = new FileChooser.ExtensionFilter(Util.getLabel("commons_allFiles"), "*.*");
		fileChooser.getExtensionFilters().addAll(xmlFilter, allFilter);

		// A new decorated Stage is used as the dialog owner; the dialog returns null when
		// cancelled, and nothing is exported then.
		File exportFile = fileChooser.showSaveDialog(new Stage(StageStyle.DECORATED));
		if (exportFile != null) {
			profileManager.exportProfile(exportFile);
		}
	}

	@FXML
	public void importProfile() {
		FileChooser fileChooser = new FileChooser();
		fileChooser.setTitle(Util.getLabel("commons_importProfile"));
		FileChooser.ExtensionFilter xmlFilter = new FileChooser.ExtensionFilter(Util.getLabel("commons_xmlFilesFilter"), "*.xml");
		FileChooser.ExtensionFilter allFilter = new FileChooser.ExtensionFilter(Util.getLabel("commons_allFiles"), "*.*");
		fileChooser.getExtensionFilters().addAll(xmlFilter, allFilter);
		// Unlike export, import preselects the XML filter.
		fileChooser.setSelectedExtensionFilter(xmlFilter);

		File importFile = fileChooser.showOpenDialog(new Stage(StageStyle.DECORATED));
		// The chosen file must exist before the profile is imported and loaded; a cancelled dialog
		// gives null and does nothing.
		if (importFile != null && importFile.exists()) {
			masterProfileService.importAndLoadProfile(importFile);
		}
	}

	@FXML
	public void saveConfiguration() {
		masterProfileService.saveConfiguration();
	}

	// The latch is passed to the TabPanel, which is responsible for counting it down when all tabs
	// have been displayed.
	public void forceDisplayAllTabs(CountDownLatch countDownOnFinished) {
		tabPanel.forceDisplayAllTabs(countDownOnFinished);
	}

	public TabPanel getTabPanel() {
		return tabPanel;
	}

	public Stage getStage() {
		return stage.getStage();
	}

	public StageWithSuffix getSuffixStage() {
		return stage;
	}

	// Window menu

	@FXML
	public void hideShowProductNavigator() {
		GlobalOrderbookSettingsService globalOrderbookSettingsService = getAppContext().getService(GlobalOrderbookSettingsService.class);
		// Flips the global setting; the label change follows through the listener registered in
		// initialize.
		Boolean visibleOfProductNavigator = globalOrderbookSettingsService.getVisibilityOfProductNavigator();
		globalOrderbookSettingsService.setVisibilityOfProductNavigator(!visibleOfProductNavigator);
	}

	// Help menu

	@FXML
	public void openAboutDialog() {
		getAppContext().getService(AboutPanel.class).showDialog();
	}

	@FXML
	public void openManualDialog() {
		getAppContext().getService(ManualService.class).showManual();
	}

	// vse ostatne

	@FXML
	public void toggleTabs() {
		// Flips the TabPanel's visibility; the menu label follows through the invalidation
		// listener from initialize.
		tabPanel.setVisibleTabs(!tabPanel.getVisibleTabs());
	}


	// Captures only the bottom toolbar's state.
	public PanelWithBottomToolbarState getGeneralState() {
		return new PanelWithBottomToolbarState(
				bottomToolbar.getState()
		);
	}

	public void restoreState(PanelWithBottomToolbarState state) {
		// A null state is ignored, leaving the toolbar as it is.
		if (state != null) {
			bottomToolbar.applyToolbarItemState(state.getBottomToolbarStoredState());
		}
	}

	@FXML
	public void changePasswordMenuItem() {
		// While acting on behalf of another user, password change is refused with a warning
		// instead of opening the dialog.
		if (onBehalfService.getOnBehalfUser() != null) {
			userAlertService.showConfirmationDialog(Util.getLabel("commons_changePasswordError"),
					Util.getLabel("commons_changePasswordOnBehalf"),
					UserAlertService.Flag.WARNING);
		} else {
			getAppContext().getService(ChangePasswordUiService.class).showChangePasswordUi(stage.getStage());
		}
	}

	@FXML
	public void totpPasswordMenuItem() {
		// Unlike the change-password item, no on-behalf check is made before the TOTP dialog
		// opens.
		getAppContext().getService(ChangePasswordUiService.class).showTotpPasswordUi(stage.getStage());
	}

	// *** internal getters for Override GUI configuration ***

	public BottomToolbar getBottomToolbar() {
		return bottomToolbar;
	}

	public MenuBar getMenuBar() {
		return menuBar;
	}
}
