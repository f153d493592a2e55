/*
 * JAXB-bound holder for a list of server name strings, read and written through the field directly
 * because of FIELD access.
 */
package org.apache.cxf.configuration.security;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServerNames", namespace = "http://cxf.apache.org/configuration/security", propOrder = {
    "serverName"
})
public class ServerNames {

    @XmlElement(namespace = "http://cxf.apache.org/configuration/security")
    protected List<String> serverName;

    public List<String> getServerName() {
        // The list is created lazily, and the returned list is the live field, so callers add
        // names by changing it.
        if (this.serverName == null) {
            this.serverName = new ArrayList<String>();
        }
        return this.serverName;
    }

    public boolean isSetServerName() {
        // False both when the list was never created and when it is empty.
        return ((this.serverName!= null)&&(!this.serverName.isEmpty()));
    }

    public void unsetServerName() {
        this.serverName = null;
    }

}
