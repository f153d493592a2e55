/*
 * Loads GUI override definitions from JSON classpath resources into one shared JSONObject that
 * subclasses read. The constructor parses the resource named by the guiOverrides application
 * property and subscribes to the event bus. When loading finishes, each path from the exchange's
 * system info is parsed and merged in. A logout rebuilds the object from the base resource alone,
 * dropping those merged entries. Values in the object are expected to be JSONArrays, so merging
 * appends arrays under the same key.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides;

import com.dortenex.comxerv.comtrader.core.entity.SystemInfo;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.event.LoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.apache.commons.io.IOUtils;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AbstractOverrideConfigurationsExecutorImpl {

    private final static Logger LOG = LoggerFactory.getLogger(AbstractOverrideConfigurationsExecutorImpl.class);

    public static final String GUI_OVERRIDES_APPLICATION_PROPERTY = "guiOverrides";

    /**
     * Kept as the same instance for the object's whole lifetime: the logout handler clears and
     * refills it rather than replacing it, which is why it can stay final.
     */
    protected final JSONObject overrides;

    final ApplicationConfigurationService applicationConfigurationService;

    public AbstractOverrideConfigurationsExecutorImpl(EventBus eventBus,
            ApplicationConfigurationService applicationConfigurationService) {
        this.applicationConfigurationService = applicationConfigurationService;

        overrides = parseJSONFile(applicationConfigurationService.getApplicationProperty(GUI_OVERRIDES_APPLICATION_PROPERTY));
        eventBus.register(this);
    }

    @Subscribe
    public void handleLogoutEvent(LogoutEvent event) {
        overrides.clear();
        overrides.putAll(parseJSONFile(applicationConfigurationService.getApplicationProperty(GUI_OVERRIDES_APPLICATION_PROPERTY)));
    }

    @Subscribe
    public void handleLoadingFinishedEvent(LoadingFinishedEvent loadingFinishedEvent) {
        SystemInfo systemInfo = loadingFinishedEvent.getSession().getExchange().getSystemInfo();
        List<JSONObject> collect = systemInfo.getOverridePath()
                .stream()
                .map(this::parseJSONFile)
                .collect(Collectors.toList());
        for (JSONObject jsonObject : collect) {
            Set<Map.Entry<String, Object>> entries = jsonObject.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                // A key already present keeps its earlier entries first: base {"x":[a]} merged
                // with {"x":[b]} gives {"x":[a,b]}, so readers that take index 0 see the base
                // entry.
                if (!overrides.containsKey(entry.getKey())) {
                    overrides.put(entry.getKey(), entry.getValue());
                } else {
                    ((JSONArray) overrides.get(entry.getKey())).addAll((JSONArray) entry.getValue());
                }
            }
        }
    }

    public JSONObject parseJSONFile(String guiOverridesPath) {
        LOG.info("Loading GUI overrides: {}", guiOverridesPath);
        // The leading slash makes the path absolute from the classpath root, and a missing
        // resource yields an empty object instead of failing.
        URL overridesResource = AbstractOverrideConfigurationsExecutorImpl.class.getResource("/" + guiOverridesPath);
        if (overridesResource == null) {
            return new JSONObject();
        }

        try (InputStream overridesStream = overridesResource.openStream()) {
            JSONObject json = (JSONObject) JSONValue.parse(IOUtils.toString(overridesStream, StandardCharsets.UTF_8));
            // Only the "overrides" and "includes" members of the file are used. Each include is
            // parsed recursively by path and its arrays are appended under the same keys, e.g.
            // overrides {"x":[1]} with an include holding {"x":[2],"y":[3]} returns
            // {"x":[1,2],"y":[3]}.
            JSONObject parsedOverrides = (JSONObject) json.getOrDefault("overrides", new JSONObject());
            JSONArray parsedIncludes = (JSONArray) json.getOrDefault("includes", new JSONArray());
            parsedIncludes.forEach((Consumer<String>) (String val) -> addJSONEntries(parsedOverrides, parseJSONFile(val)));
            return parsedOverrides;
        } catch (IOException e) {
            // Read errors are logged and then treated like an absent resource.
            LOG.error("Unable to load gui overrides!", e);
            return new JSONObject();
        }
    }

    private void addJSONEntries(JSONObject to, JSONObject from) {
        from.forEach((BiConsumer<Object, Object>) (key, value) -> {
            JSONArray jsonArray = (JSONArray) to.getOrDefault(key, new JSONArray());
            jsonArray.addAll((JSONArray) value);
            to.put(key, jsonArray);
        });
    }
}
