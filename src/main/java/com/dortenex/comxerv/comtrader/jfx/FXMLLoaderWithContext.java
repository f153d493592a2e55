package com.dortenex.comxerv.comtrader.jfx;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.util.Util;

import java.io.IOException;
import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FXMLLoaderWithContext {
    private static final Logger LOG = LoggerFactory.getLogger(FXMLLoaderWithContext.class);

    /**
     * One shared class loader for every FXML load, so class lookups made while parsing views go
     * through the same cache.
     */
    private static final CachingClassLoader CACHING_CLASS_LOADER = CachingClassLoader.getClassLoader();


    private FXMLLoaderWithContext() {
    }

    /**
     * Loads the view defined by the given FXML descriptor and assigns the given application context. All
     * subsequent determinations of the context for the created view (e.g. for a nested <include> controller)
     * will again return the passed in context.
     *
     * @param appContext
     *            the application context to associate with the loaded view
     * @param fxmlLocation
     *            the FXML descriptor for the view
     * @return the root element of the loaded view
     */
    public static Parent load(ApplicationContext appContext, URL fxmlLocation) {
        try {
            // The push happens inside the try so the finally always pops, even when load throws.
            // Without the pop the context would leak to later code on this thread.
            ApplicationContextHolder.push(appContext);
            FXMLLoader fxmlLoader = new FXMLLoader();
            fxmlLoader.setClassLoader(CACHING_CLASS_LOADER);
            fxmlLoader.setLocation(fxmlLocation);
            fxmlLoader.setResources(Util.getLabels());
            // Controllers built during this call, including nested include controllers, read the
            // pushed context through getAppContext.
            return fxmlLoader.load();
        } catch (IOException e) {
            // IOException is wrapped unchecked, so callers need no throws clause; the context is
            // still popped first by the finally.
            throw new RuntimeException(e);
        } finally {
            ApplicationContextHolder.pop();
        }
    }

    /**
     * Loads a custom view, i.e. used with <code>FXMLLoaderWithContext.class.getResource("AbstractComponent.fxml")</code>
     * and assigns the given application context. All subsequent determinations of the context for the
     * created view (e.g. for a nested <include> controller) will again return the passed in context.
     *
     * @param appContext
     *            the application context to associate with the loaded view
     * @param customWindow
     *            the component used as root and controller of the view
     * @param fxmlLocation where fxml can be found
     */
    public static void loadCustomComponent(ApplicationContext appContext, Object customWindow, URL fxmlLocation) {
        FXMLLoader fxmlLoader = new FXMLLoader();
        fxmlLoader.setClassLoader(CACHING_CLASS_LOADER);
        fxmlLoader.setLocation(fxmlLocation);
        fxmlLoader.setResources(Util.getLabels());
        // The component acts as both root and controller, so the FXML must use fx:root and declare
        // no fx:controller of its own.
        fxmlLoader.setRoot(customWindow);
        fxmlLoader.setController(customWindow);

        try {
            // The push happens inside the try, right before the load, so the finally always pops
            // exactly this context.
            ApplicationContextHolder.push(appContext);
            fxmlLoader.load();
        } catch (IOException exception) {
            throw new RuntimeException(exception);
        } finally {
            ApplicationContextHolder.pop();
        }
    }

    /**
     * Loads the fxml named after the component's class for a custom component loaded with given parameters
     * @param appContext the application context to associate with the loaded view
     * @param customWindow the component used as root and controller of the view
     */
    public static void loadCustomComponent(ApplicationContext appContext, Object customWindow) {
        // Looks up the FXML by simple class name, relative to the class's package. For example,
        // GuiMessageRecorder resolves GuiMessageRecorder.fxml next to the class. If no such
        // resource exists, the URL is null.
        final URL fxmlLocation = customWindow.getClass().getResource(customWindow.getClass().getSimpleName() + ".fxml");
        loadCustomComponent(appContext, customWindow, fxmlLocation);
    }
    /**
     * Loads the fxml for a custom component with no application context, not always ok some components might need app context
     * @param customWindow the component used as root and controller of the view
     */
    public static void loadCustomComponent(Object customWindow) {
        // A null context is pushed, so getAppContext returns null during this load even when an
        // outer load has a context active.
        loadCustomComponent(null, customWindow);
    }

    /**
     * Creates a component instance, i.e. a cell instance, with the given application context active.
     *
     * @param componentType
     *            the component type
     * @param appContext
     *            the application context
     * @return an instance of the given component type
     */
    public static Object createComponent(Class<?> componentType, ApplicationContext appContext) {
        // The context is active while the constructor runs, so a constructor can call
        // getAppContext.
        try {
            ApplicationContextHolder.push(appContext);
            return componentType.newInstance();
        } catch (Exception e) {
            LOG.error("Error while creating component " + componentType.getName(), e);
            return null;
        } finally {
            ApplicationContextHolder.pop();
        }
    }

    /**
     * Returns the currently active application context or <code>null</code> if no context is set. This method is
     * intended to be called by FXML controllers for fetching the context associated with their corresponding views
     * from within their initialization method, which is invoked while the FXMLLoader.load() operation is executed.
     * <p>
     * Calling this method at any other time or for other purposes will usually return <code>null</code>.
     *
     * @return the currently active application context or <code>null</code>
     */
    public static ApplicationContext getAppContext() {
        // Only returns a value while a push is active on this same thread. Other threads, and this
        // thread after the matching pop, see null.
        return ApplicationContextHolder.getCurrentValue();
    }

    /**
     * Helper class for associating an application context with the current thread.
     */
    private static final class ApplicationContextHolder {

        /**
         * Each thread's top holder links to the one pushed before it, which forms a stack. This
         * lets nested loads restore the outer context when they finish.
         */
        private static final ThreadLocal<ApplicationContextHolder> CURRENT_VALUE = new ThreadLocal<>();

        private final ApplicationContextHolder previous;

        private final ApplicationContext value;

        private ApplicationContextHolder(ApplicationContext applicationContext) {
            value = applicationContext;
            // Takes the current top before replacing it, so that pop restores exactly this earlier
            // entry.
            previous = CURRENT_VALUE.get();
            CURRENT_VALUE.set(this);
        }

        protected static void push(ApplicationContext applicationContext) {
            new ApplicationContextHolder(applicationContext);
        }

        protected static void pop() {
            // Popping with nothing pushed does nothing. Each pop removes one level, so pushes and
            // pops must be paired.
            if (CURRENT_VALUE.get() != null) {
                CURRENT_VALUE.get().revertToPrevious();
            }
        }

        private void revertToPrevious() {
            CURRENT_VALUE.set(previous);
        }

        protected static ApplicationContext getCurrentValue() {
            // A holder may carry a null value, which looks the same to callers as no holder at
            // all.
            return CURRENT_VALUE.get() != null ? CURRENT_VALUE.get().value : null;
        }
    }
}
