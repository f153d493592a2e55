/*
 * XStream set up to read and write v1 profile objects as XML through the Woodstox driver.
 */
package com.dortenex.m7.comtrader.remote.profilestorage.v1.util;

import com.dortenex.m7.comtrader.remote.profilestorage.v1.data.ComponentData;
import com.dortenex.m7.comtrader.remote.profilestorage.v1.data.Profile;
import com.dortenex.m7.comtrader.remote.profilestorage.v1.data.StageState;
import com.dortenex.m7.comtrader.remote.profilestorage.v1.data.TabState;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.WstxDriver;

public class XStreamForProfiles extends XStream {
    public XStreamForProfiles() {
        super(new WstxDriver());
        // Default security runs first, so only the wildcard-allowed packages below can be
        // deserialized and other types are rejected.
        XStream.setupDefaultSecurity(this);
        this.allowTypesByWildcard(new String[]{
                "com.dortenex.**",
                "com.sun.javafx.**",
                "org.joda.**",
                "javafx.**",
        });
        // Aliases give short element names instead of fully qualified class names; renaming one
        // stops XML written under the old name from mapping back to its class.
        alias("ComponentData", ComponentData.class);
        alias("Profile", Profile.class);
        alias("StageState", StageState.class);
        alias("TabState", TabState.class);
    }
}
